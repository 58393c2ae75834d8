/*
 * Holds the result of an update check: the version text, a message, a force flag and an Android
 * download link, each with a getter and a setter.
 */
package com.cq.mgs.entity.version;

public final class VersionEntity {

    public final String getVersion() {
        return this.Version;
    }

    public final void setVersion(String version) {

        this.Version = version;
    }

    public final String getMessage() {
        return this.Message;
    }

    public final void setMessage(String message) {

        this.Message = message;
    }


    /**
     * Returns false until setIsForce is called, because a boolean field defaults to false.
     */
    public final boolean getIsForce() {
        return this.IsForce;
    }

    public final void setIsForce(boolean isForce) {

        this.IsForce = isForce;
    }

    public final String getAndroidDownLoadUrl() {
        return this.AndroidDownLoadUrl;
    }

    public final void setAndroidDownLoadUrl(String androidDownLoadUrl) {

        this.AndroidDownLoadUrl = androidDownLoadUrl;
    }

    private String Version;//版本号
    private String Message;//响应消息
    private boolean IsForce;//是否强制更新
    private String AndroidDownLoadUrl;//安卓apk下载
}
