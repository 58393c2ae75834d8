/*
 * Base activity for screens with a presenter. onCreate inflates the optional layout, creates and
 * attaches the presenter, prepares a loading dialog and binds ButterKnife views. It then runs the
 * BaseActivity setup and finally init(). Pause, resume and destroy are forwarded to the presenter,
 * and the presenter is detached on destroy. Calls to show or dismiss the loading dialog are
 * ignored when made off the main thread.
 */
package com.cq.mgs.base;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cq.mgs.dialog.LoadingDialog;
import com.cq.mgs.util.DialogUtil;
import com.cq.mgs.util.ToastUtils;

public abstract class BaseMvpActivity<P extends Presenter> extends BaseActivity {

    protected P presenter;

    private LoadingDialog loadingDialog;

    private Unbinder unbinder;

    protected abstract P createPresenter();

    protected int getLayoutId2() {
        return 0;
    }

    protected void init() {
    }

    protected <T extends View> T findView(int viewId) {
        return super.findViewById(viewId);
    }

    public void showToast3(String msg) {
        DialogUtil.showMessage(this, msg);
    }

    public void showToast(String msg) {
        DialogUtil.showMessage(this, msg);
    }

    protected void logInfo(String msg) {
        ToastUtils.INSTANCE.showInfo(msg);
    }

    protected void logError(String msg) {
        ToastUtils.INSTANCE.showError(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // A zero layout id means the subclass sets its own content; binding below needs the layout
        // already in place to find its views.
        if (getLayoutId2() != 0) {
            setContentView(getLayoutId2());
        }
        presenter = createPresenter();
        presenter.attachView();

        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage("");

        unbinder = ButterKnife.bind(this);

        super.onCreate(savedInstanceState);

        // init() runs last, after the presenter, the dialog and the bound views exist.
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter and unbinder are non-null here because onCreate always assigns both before any
        // destroy.
        presenter.detachView();
        unbinder.unbind();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.resume();
    }

    public void showLoading2() {

        // Nothing is shown off the main thread.
        if (!com.bumptech.glide.util.Util.isOnMainThread()) {
            return;
        }

        // The dialog is recreated if null so that a call still shows one, and the isShowing check
        // prevents a second show on top of the first.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }

        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void showLoading() {
        showLoading2();
    }

    public void dismissLoading() {

        if (!com.bumptech.glide.util.Util.isOnMainThread()) {
            return;
        }

        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
