package com.cq.mgs.account2;

import com.cq.mgs.entity.my.SMSCodeEntity;

/**
 * 密码重置View
 */
public interface PasswordResetView {
    /**
     * 重置密码
     */
    void onResetSuccess();

    /**
     * 请求错误
     */
    void showError(String msg);

    /**
     * sms code
     */
    void onSmsCodeReceived(SMSCodeEntity data);

    /**
     * sms code error
     */
    void showSmsCodeError(String msg);
}
