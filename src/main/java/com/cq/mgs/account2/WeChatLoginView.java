/*
 * Callbacks LoginPresenter drives: login result with token, phone-binding prompt, errors, SMS code
 * data.
 */
package com.cq.mgs.account2;

import com.cq.mgs.entity.my.SMSCodeEntity;

public interface WeChatLoginView {
    void onLoginSuccess(String userName, String password, String token);
    void onNeedBindPhone();
    void showError(String errorMsg);
    void onSmsCodeReceived(SMSCodeEntity data);
}
