/*
 * Callbacks for SignPresenter: the sign-in state, sign-in success, and error text.
 */
package com.cq.mgs.h.sign;

import com.cq.mgs.entity.my.SignEntity;

public interface SignView {

    void showSign(SignEntity data);

    void onSignSuccess();

    void onError(String string);

}
