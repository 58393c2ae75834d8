/*
 * Screen for changing the account password. On commit it reads the three password fields and
 * checks them locally in a fixed order; only when all checks pass does it show a loading indicator
 * and hand the values to the ChangePasswordPresenter built in createPresenter. The presenter
 * answers through the PasswordView callbacks: onPasswordChanged closes the screen and showError
 * keeps it open, and both dismiss the indicator shown before the request. Three check boxes each
 * toggle whether one field's text is masked. Every view is reached through a lazily created
 * id-to-view cache.
 */
package com.cq.mgs.uiactivity.setting;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cq.mgs.R;
import com.cq.mgs.ViewIds;
import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.user.ChangePasswordPresenter;
import com.cq.mgs.user.PasswordView;
import com.cq.mgs.util.InputValidator;

import java.util.HashMap;

public final class ChangePwdActivity extends BaseMvpActivity<ChangePasswordPresenter> implements PasswordView {
    /**
     * Maps a view id to the View found for it; stays null until the first lookup creates it.
     */
    private HashMap _$_findViewCache;

    @Override
    public void onPasswordChanged() {
        // Dismisses the indicator shown in the commit handler before the request, then reports
        // success and closes the screen.
        dismissLoading();
        logError("密码修改成功");
        finish();
    }

    @Override
    public void showError(String str) {
        // The error path keeps the screen open with the typed values, so the user can correct them
        // and commit again.
        dismissLoading();
        logError(str);
    }

    /**
     * Calls findViewById only the first time an id is asked for and returns the stored View
     * afterwards. A null result is stored as well, but get also returns null for it, so a missing
     * view is looked up again on every call.
     */
    public View _$_findCachedViewById(int i2) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i2));
        if (view == null) {
            view = findViewById(i2);
            this._$_findViewCache.put(Integer.valueOf(i2), view);
        }
        return view;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_change_pwd);
        TextView titleView = (TextView) _$_findCachedViewById(ViewIds.commonTitleTV);
        titleView.setText("修改密码");
        ((LinearLayout) _$_findCachedViewById(ViewIds.commonBackLL)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ChangePwdActivity.this.finish();
            }
        });
        ((Button) _$_findCachedViewById(ViewIds.changePwdCommitBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The fields are read when the button is pressed, so the values match the current
                // text rather than any earlier state.
                EditText oldPwdEditText = (EditText) _$_findCachedViewById(ViewIds.oldPwdET);
                String oldPwd = oldPwdEditText.getText().toString();
                EditText newPwdEditText = (EditText) _$_findCachedViewById(ViewIds.newPwdET);
                String newPwd = newPwdEditText.getText().toString();
                EditText confirmPwdEditText = (EditText) _$_findCachedViewById(ViewIds.newConfirmPwdET);
                String confirmPwd = confirmPwdEditText.getText().toString();
                // Checks run in order and stop at the first failure: empty current password, then
                // new-password strength, then confirmation match. A weak new password is therefore
                // reported even when the confirmation also differs.
                if (oldPwd.length() == 0) {
                    logError("请输入当前密码");
                    return;
                }
                if (!InputValidator.INSTANCE.isStrongPassword(newPwd)) {
                    logError(getResources().getString(R.string.text_hint_invalid_new_pwd));
                    return;
                }
                if (!confirmPwd.equals(newPwd)) {
                    logError("新密码和确认密码不一致");
                    return;
                }
                showLoading2();
                // The confirmation goes to the presenter along with the new password even though
                // it was already checked equal here; the package name from the app session is the
                // last argument.
                presenter.changePassword(oldPwd, newPwd, confirmPwd, AppSession.Companion.getInstance().getPackageName());
            }
        });
        ((CheckBox) _$_findCachedViewById(ViewIds.seeOldPwdCB)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                EditText editText = (EditText) _$_findCachedViewById(ViewIds.oldPwdET);
                TransformationMethod method;
                // Checked shows the text unmasked; unchecked masks it again as password dots.
                if (isChecked) {
                    method = HideReturnsTransformationMethod.getInstance();
                } else {
                    method = PasswordTransformationMethod.getInstance();
                }
                editText.setTransformationMethod(method);
                // Puts the cursor after the last character and focuses the field, so typing
                // continues at the end after the toggle.
                editText.setSelection(editText.getText().toString().length());
                editText.requestFocus();
            }
        });
        ((CheckBox) _$_findCachedViewById(ViewIds.seeNewPwdCB)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                // Same toggle as the current-password box, applied to the new-password field.
                EditText editText = (EditText) _$_findCachedViewById(ViewIds.newPwdET);
                TransformationMethod method;
                if (isChecked) {
                    method = HideReturnsTransformationMethod.getInstance();
                } else {
                    method = PasswordTransformationMethod.getInstance();
                }
                editText.setTransformationMethod(method);
                editText.setSelection(editText.getText().toString().length());
                editText.requestFocus();
            }
        });
        ((CheckBox) _$_findCachedViewById(ViewIds.seeConfirmPwdCB)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                // Same toggle again, applied to the confirmation field.
                EditText editText = (EditText) _$_findCachedViewById(ViewIds.newConfirmPwdET);
                TransformationMethod method;
                if (isChecked) {
                    method = HideReturnsTransformationMethod.getInstance();
                } else {
                    method = PasswordTransformationMethod.getInstance();
                }
                editText.setTransformationMethod(method);
                editText.setSelection(editText.getText().toString().length());
                editText.requestFocus();
            }
        });
    }

    @Override
    protected ChangePasswordPresenter createPresenter() {
        // Passes this activity as the PasswordView the presenter reports its results to.
        return new ChangePasswordPresenter(this);
    }
}
