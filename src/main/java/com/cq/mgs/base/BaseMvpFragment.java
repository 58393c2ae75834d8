/*
 * Base fragment with a presenter. onCreateView inflates and binds the layout when getLayoutId3()
 * is nonzero. onViewCreated creates and attaches the presenter, builds the loading dialog and
 * calls initView(). onDestroyView unbinds the views and detaches the presenter, and onPause is
 * forwarded to the presenter. The toast, message and loading helpers all use the fragment's
 * context.
 */
package com.cq.mgs.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cq.mgs.dialog.LoadingDialog;
import com.cq.mgs.util.DialogUtil;

public abstract class BaseMvpFragment<P extends Presenter> extends Fragment {

    protected P presenter;

    private View rootView;

    private Unbinder unbinder;

    private LoadingDialog loadingDialog;

    protected abstract P createPresenter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (getLayoutId3() != 0) {
            rootView = inflater.inflate(getLayoutId3(), container, false);
            unbinder = ButterKnife.bind(this, rootView);
            return rootView;
        }
        // With no layout id, no views are bound and unbinder stays null, which onDestroyView
        // checks for.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // A new presenter is created each time the view is created, so a fragment whose view is
        // rebuilt gets a fresh one.
        presenter = createPresenter();
        presenter.attachView();

        loadingDialog = new LoadingDialog(getContext());
        loadingDialog.setMessage("");

        // initView() runs only when this class inflated the layout itself.
        if (getLayoutId3() != 0) {
            initView();
        }

        super.onViewCreated(view, savedInstanceState);
    }

    protected int getLayoutId3() {
        return 0;
    }

    protected void initView() {
    }

    public void onLoadData() {
    }

    public void showTip(String msg) {
        // This fallback text is shown when msg is null, and a missing context skips the toast
        // entirely.
        String tip = "toast错误:msg == null";
        if (msg != null) {
            tip = msg;
        }
        if (getContext() != null) {
            Toast.makeText(getContext(), tip, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (unbinder != null) {
            unbinder.unbind();
        }

        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    public void showToast2(String msg) {
        DialogUtil.showMessage(getContext(), msg);
    }

    public void showLoading3() {

        if (!com.bumptech.glide.util.Util.isOnMainThread()) {
            return;
        }

        // The dialog is created here if onViewCreated has not built one, and the isShowing check
        // stops a second show.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }

        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Unlike showLoading3, dismissal runs without the Util.isOnMainThread() check.
     */
    public void dismissLoading() {

        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
