/*
 * Callbacks through which UserAddressPresenter delivers the address list or an error message.
 */
package com.cq.mgs.h.address;

import com.cq.mgs.entity.address.UserAddressEntity;

import java.util.List;

public interface UserAddressView {

    void showUserAddresses(List<UserAddressEntity> data);

    void onError(String string);

}
