/*
 * Single-field holder; callers must parse CalculateMoney before doing arithmetic on it.
 */
package com.cq.mgs.entity.homepage;

/**
 * The cart total the server computed. It is text and starts as an empty string.
 */
public final class CartComputeResultEntity {
    private String CalculateMoney = "";

    public final String getCalculateMoney() {
        return CalculateMoney;
    }
}
