/*
 * Callbacks a phone-binding screen receives: success, an error message, and SMS code data.
 */
package com.cq.mgs.account2;

import com.cq.mgs.entity.my.SMSCodeEntity;

public interface BindPhoneView {
    void onBindSuccess();
    void showError(String errorMsg);
    void onSmsCodeReceived(SMSCodeEntity data);
}
