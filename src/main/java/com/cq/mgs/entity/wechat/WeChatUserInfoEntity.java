/*
 * Read-only holder for a user profile reply; each string reads null when absent.
 */
package com.cq.mgs.entity.wechat;

/**
 * WeChat's user info reply. Field names are WeChat's own. errcode stays 0 on success, since WeChat
 * sends errcode and errmsg only on failure.
 */
public class WeChatUserInfoEntity {

    /**
     * A primitive int, so an unset errcode reads 0, the same as an explicit 0.
     */
    private int errcode;
    private String errmsg;
    private String unionid;
    private String nickname;
    private String headimgurl;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
