/*
 * Updates the user's nickname, birthday and optional head image, then mirrors the change into the
 * session's cached user info. updateProfile fills a sorted map with the text fields and token for
 * signParams, plus a parallel list of multipart parts holding the same fields and the image. On
 * success it writes the submitted values into AppSession's user object before notifying the
 * ProfileEditView. The screen therefore reads updated data when onProfileUpdated runs.
 */
package com.cq.mgs.user;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.homepage.UserInfoEntity;

import io.reactivex.rxjava3.functions.Consumer;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.util.ArrayList;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class ProfileEditPresenter extends BasePresenter<ProfileEditView> {

    public ProfileEditPresenter(@NotNull ProfileEditView view) {
        super(view);
    }

    public final void updateProfile(@NotNull String nickName,
                                    @NotNull String birthday,
                                    String headImgPath) {
        TreeMap<String, Object> stringObjectTreeMap = new TreeMap<>();
        stringObjectTreeMap.put("NickName", nickName);
        stringObjectTreeMap.put("Birthday",birthday);
        // The login token goes into both the signed map and the multipart body.
        stringObjectTreeMap.put("Token", AppSession.Companion.getInstance().getLoginToken());
        ArrayList<MultipartBody.Part> list = new ArrayList<>();
        list.add(MultipartBody.Part.createFormData("NickName", nickName));
        list.add(MultipartBody.Part.createFormData("Birthday", birthday));
        list.add(MultipartBody.Part.createFormData("Token", AppSession.Companion.getInstance().getLoginToken()));
        // A null or empty path sends no HeadImgUrl part, leaving only the three text parts.
        if(!(headImgPath == null || headImgPath.length() <= 0)) {
            File file = new File(headImgPath);
            MediaType mediaType = MediaType.parse("multipart/form-data; charset=utf-8");
            RequestBody requestFile = RequestBody.create(mediaType,file);
            MultipartBody.Part bodyPart =
                    MultipartBody.Part.createFormData("HeadImgUrl", file.getName(),requestFile);
            list.add(bodyPart);
        }

        executeRequest(apiService.updateUserInfo(signParams(stringObjectTreeMap),list),
                new Consumer<DataEntity<Object>>() {
                    @Override
                    public final void accept(DataEntity<Object> t) {
                        // The cached user is updated from the method's arguments, not from the
                        // response, whose body is not read. If the session has no user info, the
                        // cache is left alone but the view is still notified.
                        UserInfoEntity userInfoEntity = AppSession.Companion.getInstance().getUserInfo();
                        if (userInfoEntity != null) {
                            userInfoEntity.setNickName(nickName);
                        }

                        if (userInfoEntity != null) {
                            userInfoEntity.setBirthday(birthday);
                        }

                        if (userInfoEntity != null && headImgPath != null && headImgPath.length() > 0) {
                            // The local image path is stored as the head image. With no new image
                            // the previous one stays, as the server keeps it.
                            userInfoEntity.setHeadImgurl(headImgPath);
                        }

                        ProfileEditView view = ProfileEditPresenter.this.view;
                        if (view != null) {
                            view.onProfileUpdated();
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable throwable) {
                        ProfileEditView view = ProfileEditPresenter.this.view;
                        if (view != null) {
                            // A null throwable or null message becomes the text "null" on the
                            // screen.
                            view.showError(String.valueOf(throwable != null ? throwable.getMessage() : null));
                        }
                    }
                }
        );
    }

}
