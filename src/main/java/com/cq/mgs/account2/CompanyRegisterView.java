package com.cq.mgs.account2;

import com.cq.mgs.entity.my.SMSCodeEntity;

/**
 * 企业注册View
 */
public interface CompanyRegisterView {
    /**
     * 请求错误
     */
    void showError(String msg);

    /**
     * 注册
     */
    void onRegisterSuccess();

    /**
     * 提交认证
     */
    void onUploadSuccess();

    /**
     * sms code
     */
    void onSmsCodeReceived(SMSCodeEntity data);

    /**
     * sms code error
     */
    void showSmsCodeError(String msg);
}
