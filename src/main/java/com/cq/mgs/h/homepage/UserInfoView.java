package com.cq.mgs.h.homepage;

import com.cq.mgs.entity.homepage.UserInfoEntity;

/**
 * 用户信息视图接口
 */
public interface UserInfoView {
    /**
     * 显示用户信息
     */
    void showUserInfo(UserInfoEntity userInfoEntity);

    /**
     * Receives the submitted device id after a successful submit.
     */
    void onCaptchaSent(String code);

    /**
     * Receives the submitted device id after a successful bind.
     */
    void onBindSuccess(String msg);

    /**
     * 显示错误提示
     */
    void showError(String msg);

    void setOnSitePurchase(boolean onSitePurchase);
}
