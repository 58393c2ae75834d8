/*
 * Callbacks a password change screen implements for success or an error message.
 */
package com.cq.mgs.user;

/**
 * 密码
 */
public interface PasswordView {
    void onPasswordChanged();
    void showError(String msg);
}
