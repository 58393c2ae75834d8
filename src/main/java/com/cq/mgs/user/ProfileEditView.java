/*
 * Callbacks the profile edit screen implements for a completed update or an error message.
 */
package com.cq.mgs.user;

/**
 * 编辑个人信息
 */
public interface ProfileEditView{
    void onProfileUpdated();
    void showError(String msg);
}
