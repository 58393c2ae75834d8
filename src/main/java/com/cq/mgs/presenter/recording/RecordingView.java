package com.cq.mgs.presenter.recording;

import androidx.annotation.NonNull;

import com.cq.mgs.entity.DataEntity;

/**
 * Callbacks for RecordingUploadPresenter: the upload reply with the caller's timestamp tag, or an
 * error.
 */
public interface RecordingView {
    void onUploadSuccess(@NonNull DataEntity<String> data, long tag);
    void showError(String errInfo);
}
