package com.cq.mgs.account;

/**
 * The key and environment name that RequestSigner signs every request with.
 */
public final class ApiKeyConfig {
    private static final String SIGN_KEY = "cq-mgs-android";
    private static final String ENVIRONMENT = "release";

    private ApiKeyConfig() {
    }

    public static String getSignKey() {
        return SIGN_KEY;
    }

    public static String getEnvironment() {
        return ENVIRONMENT;
    }
}
