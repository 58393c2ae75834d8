/*
 * Getter names keep the fields' snake_case; either field reads null if never set.
 */
package com.cq.mgs.entity.wechat;

/**
 * WeChat's reply to the code-for-token exchange. Field names are WeChat's own.
 */
public class WeChatAuthEntity {

    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
