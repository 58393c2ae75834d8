package com.cq.mgs.account;

import com.cq.mgs.CQApplication;
import com.cq.mgs.R;
import com.cq.mgs.entity.homepage.UserInfoEntity;

/**
 * The one holder of the session state that screens and requests share. It lives in memory;
 * GuideActivity restores the saved parts from PrefsUtil at start and LoginActivity saves them.
 * Reached as AppSession.Companion.getInstance(), AppSession.getInstance(), getSharedInstance(),
 * getSession(), AppSession.UserManager.getInstance() and, from Kotlin, AppSession.instance.
 */
public final class AppSession {
    public static final AppSession instance = new AppSession();
    public static final Companion Companion = new Companion();

    /** The package name, sent as "Token" with the common parameters. */
    private String packageName = "";
    /** The login token the server gave, sent as the authorization header; "" when logged out. */
    private String loginToken = "";
    /** The chosen area (store) id, sent as "AreaID". */
    private String areaId = "";
    /** The chosen area name. */
    private String areaName = "";
    private String shareTitle = "";
    private String shareContent = "";
    /** The device id sent as "DeviceID". */
    private String deviceId = "";
    /** The version name, sent as "DSVersion". */
    private String versionName;
    private long timestamp;
    private UserInfoEntity userInfo;
    private boolean subscribed;
    /** True while ordering for another user. */
    private boolean orderingForCustomer;
    private boolean hasUnread;

    private AppSession() {
    }

    public static AppSession getInstance() {
        return instance;
    }

    public static AppSession getSharedInstance() {
        return instance;
    }

    public static AppSession getSession() {
        return instance;
    }

    public static final class Companion {
        private Companion() {
        }

        public AppSession getInstance() {
            return instance;
        }
    }

    public static final class UserManager {
        private UserManager() {
        }

        public static AppSession getInstance() {
            return instance;
        }
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public UserInfoEntity getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoEntity userInfo) {
        this.userInfo = userInfo;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    public boolean isOrderingForCustomer() {
        return orderingForCustomer;
    }

    public void setOrderingForCustomer(boolean orderingForCustomer) {
        this.orderingForCustomer = orderingForCustomer;
    }

    public boolean getHasUnread() {
        return hasUnread;
    }

    public void setHasUnread(boolean hasUnread) {
        this.hasUnread = hasUnread;
    }

    public String getWechatAppId() {
        return CQApplication.getInstance().getString(R.string.wechat_app_id);
    }

    public String getWechatAppSecret() {
        return CQApplication.getInstance().getString(R.string.wechat_app_secret);
    }

    public String getFileProviderAuthority() {
        return CQApplication.getInstance().getPackageName() + ".fileprovider";
    }
}
