/*
 * Turns the result Intent of a picker into URIs and uploads a recorded file as a multipart
 * request. parseUris does not touch the network. uploadRecording builds the file part and form
 * fields, signs a sorted copy of the same fields with signParams, and sends both through
 * executeRequestQuiet, reporting back to the RecordingView.
 */
package com.cq.mgs.presenter.recording;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class RecordingUploadPresenter extends BasePresenter<RecordingView> {

    public RecordingUploadPresenter(RecordingView view) {
        super(view);
    }

    public final Uri[] parseUris(@NonNull Intent data) {

        String dataString = data.getDataString();
        ClipData clipData = data.getClipData();
        // Clip data wins over the data string when both are present; with neither, an empty array
        // is returned rather than null.
        Uri[] dataUris = new Uri[0];
        if (clipData != null) {
            dataUris = new Uri[clipData.getItemCount()];
            for (int i = 0, count = clipData.getItemCount(); i < count; i++) {
                ClipData.Item item = clipData.getItemAt(i);
                // ClipData.Item.getUri returns null for items that carry only text or an intent,
                // so entries of this array can be null.
                dataUris[i] = item.getUri();
            }
        } else if (dataString != null) {
            dataUris = new Uri[]{Uri.parse(dataString)};
        }
        return dataUris;
    }


    public final void uploadRecording(@Nullable File file, long timestamp) {
        if (file == null) {
            if (view != null) view.showError("没有录音文件");
            return;
        }
        List<MultipartBody.Part> parts = new ArrayList<>();
        // 构建要上传的文件
        MediaType mediaType = MediaType.parse("multipart/form-data; charset=utf-8");
        RequestBody fileBody = RequestBody.create(mediaType, file);
        // The file name serves as both the form field name and the uploaded file name.
        parts.add(MultipartBody.Part.createFormData(file.getName(), file.getName(), fileBody));
        parts.add(MultipartBody.Part.createFormData("Token", AppSession.Companion.getInstance().getLoginToken()));
        parts.add(MultipartBody.Part.createFormData("AreaID", AppSession.Companion.getInstance().getAreaId()));
        parts.add(MultipartBody.Part.createFormData("Action", ""));

        // A TreeMap iterates keys in sorted order (Action, AreaID, Token), so signParams sees the
        // same fields in a fixed order each time.
        final Map<String, Object> params = new TreeMap<>();
        params.put("Token", AppSession.Companion.getInstance().getLoginToken());
        params.put("AreaID", AppSession.Companion.getInstance().getAreaId());
        params.put("Action", "");

        Map<String, Object> sign = signParams(params);

        executeRequestQuiet(apiService.uploadVideoAudio(sign, parts), entity -> {
            // The timestamp given to uploadRecording comes back unchanged as the tag, which lets
            // the view tell which upload finished.
            if (view != null) view.onUploadSuccess(entity, timestamp);
        }, throwable -> {
            if (view != null) view.showError(throwable.getMessage());
        }, false);
    }


}
