/*
 * Holds one payment reply: three strings that start empty, a share flag that starts false, and two
 * payloads of the same type T that stay null until set.
 */
package com.cq.mgs.entity.order;

public final class PayDoEntity<T> {
    private String CodeUrl = "";
    private String PayNo = "";
    private String ShareUrl = "";
    /**
     * Boxed Boolean, so setIsShare(null) is stored and getIsShare can then return null; unboxing
     * that result would throw.
     */
    private Boolean IsShare = false;
    private T Info;
    private T PrePayInfo;

    public final String getCodeUrl() {
        return CodeUrl;
    }

    public final T getInfo() {
        return Info;
    }

    public final void setInfo(T t) {
        Info = t;
    }

    public final T getPrePayInfo() {
        return PrePayInfo;
    }

    public final void setPrePayInfo(T t) {
        PrePayInfo = t;
    }

    public final void setCodeUrl(String codeUrl) {
        CodeUrl = codeUrl;
    }

    public final String getPayNo() {
        return PayNo;
    }

    public final void setPayNo(String payNo) {
        PayNo = payNo;
    }

    public final String getShareUrl() {
        return ShareUrl;
    }

    public final void setShareUrl(String shareUrl) {
        ShareUrl = shareUrl;
    }

    public final Boolean getIsShare() {
        return IsShare;
    }

    public final void setIsShare(Boolean bool) {
        IsShare = bool;
    }
}
