/*
 * Receives pages of agent users, a bind result with its token and mobile, or error text.
 */
package com.cq.mgs.base.mvp2;

import com.cq.mgs.entity.my.OrderAgentUserInfo;

import java.util.ArrayList;

public interface OrderAgentView {

    void showAgentUsers(ArrayList<OrderAgentUserInfo> users);

    void onBindSuccess(String token, String mobile);

    void showError(String msg);
}
