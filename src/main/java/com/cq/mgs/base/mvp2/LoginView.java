/*
 * Receives the outcome of LoginPresenter.login: a token on success, otherwise error text.
 */
package com.cq.mgs.base.mvp2;

public interface LoginView {

    void onLoginSuccess(String token);

    void showError(String error);
}
