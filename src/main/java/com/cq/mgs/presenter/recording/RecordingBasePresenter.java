/*
 * Abstract activity base that creates a RecordingUploadPresenter with itself as the RecordingView,
 * leaving the view callbacks to subclasses.
 */
package com.cq.mgs.presenter.recording;

import com.cq.mgs.base.BaseMvpActivity;

public abstract class RecordingBasePresenter extends BaseMvpActivity<RecordingUploadPresenter> implements RecordingView {

    @Override
    protected RecordingUploadPresenter createPresenter() {
        return new RecordingUploadPresenter(this);
    }

}
