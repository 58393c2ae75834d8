/*
 * Submits user feedback with an optional attached file, and loads the list of feedback types.
 * submitFeedback builds two parallel forms of the same three text fields: multipart parts for the
 * body, and a sorted map that signParams turns into the parameter map sent alongside.
 * loadFeedbackTypes sends only common parameters with the login token. Both methods report through
 * the FeedbackView.
 */
package com.cq.mgs.user;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.feedback.FeedBackTypeEntity;

import io.reactivex.rxjava3.functions.Consumer;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 意见反馈
 */
public final class FeedbackPresenter extends BasePresenter<FeedbackView> {

    public FeedbackPresenter(FeedbackView view){
        super(view);
    }

    public final void submitFeedback(@NotNull String feedBackType,
                                     @NotNull String content,
                                     @NotNull String phone,
                                     String filePath){
        ArrayList<MultipartBody.Part> list = new ArrayList<>();
        MediaType mediaType;
        // This one media type is used for the attached file's body, whatever the file's real
        // content type.
        mediaType = MediaType.Companion.parse("multipart/form-data; charset=utf-8");
        list.add(MultipartBody.Part.Companion.createFormData("FeedBackType", feedBackType));
        list.add(MultipartBody.Part.Companion.createFormData("Content", content));
        list.add(MultipartBody.Part.Companion.createFormData("Phone", phone));
        // A null or empty path adds no file part, so the request carries only the three text
        // parts.
        if(filePath == null || filePath.length() == 0) {
        } else {
            File file = new File(filePath);
            RequestBody requestFile = RequestBody.Companion.create(mediaType, file);
            MultipartBody.Part bodyPart =
                MultipartBody.Part.Companion.createFormData(file.getName(), file.getName(), requestFile);
            list.add(bodyPart);
        }

        // TreeMap keeps keys sorted, so this map iterates as Content, FeedBackType, Phone. It
        // holds only the text fields, not the file.
        Map<String, Object> map = new TreeMap<>();
        map.put("FeedBackType", feedBackType);
        map.put("Content", content);
        map.put("Phone", phone);
        // The signed result replaces the map and is passed with the parts to submitFeedBack.
        map = signParams(map);

        executeRequest(apiService.submitFeedBack(map, list),
            new Consumer<DataEntity<String>>() {
                @Override
                public final void accept(DataEntity<String> it) {
                    FeedbackView view = FeedbackPresenter.this.view;
                    if (view != null) {
                        view.onFeedbackSubmitted();
                    }
                }
            },

            new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable it) {
                    FeedbackView view = FeedbackPresenter.this.view;
                    if (view != null) {
                        // A null throwable or null message reaches the view as the text "null".
                        view.showError(String.valueOf(it != null ? it.getMessage() : null));
                    }
                }
            }
        );
    }

    public final void loadFeedbackTypes(){
        HashMap<String, Object> params = new HashMap<>();
        // Only the common parameters are sent; the type list needs no other input.
        putCommonParams(params);
        executeRequest(apiService.getFeedbackTypes(AppSession.Companion.getInstance().getLoginToken(), params ),

            new Consumer<DataEntity<List<FeedBackTypeEntity>>>() {
                @Override
                public final void accept(DataEntity<List<FeedBackTypeEntity>> it) {
                    FeedbackView view = FeedbackPresenter.this.view;
                    if (view != null) {
                        view.showFeedbackTypes(it.getData());
                    }
                }
            },

            new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable it) {
                    FeedbackView view = FeedbackPresenter.this.view;
                    if (view != null) {
                        view.showError(String.valueOf(it != null ? it.getMessage() : null));
                    }
                }
            }
        );

    }

}
