/*
 * Resets a password for a phone number in three steps: request an SMS code, type the new password
 * twice, then submit. onCreate must call findViews before setListeners, because setListeners uses
 * the views that findViews assigns and also creates the countdown timer. Tapping "get code" starts
 * the countdown and asks the presenter for a code. The presenter answers through
 * onSmsCodeReceived, which stores the code, or through showSmsCodeError. Submitting checks the
 * input against that stored code and calls resetPassword, and onResetSuccess closes the screen.
 */
package com.cq.mgs.uiactivity.reglogin;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cq.mgs.R;
import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.account2.PasswordResetPresenter;
import com.cq.mgs.account2.PasswordResetView;
import com.cq.mgs.entity.my.SMSCodeEntity;
import com.cq.mgs.util.InputValidator;
import com.cq.mgs.util.KeyboardHelper;
import com.cq.mgs.util.widget.VerifyCodeTimer;

import java.util.Objects;

import kotlin.text.StringsKt;

public final class ForgetPwdActivity extends BaseMvpActivity<PasswordResetPresenter> implements PasswordResetView {

    private ConstraintLayout containerLayout;
    private ImageView closeImage;
    private EditText userNamePhoneEdit, verifyCodeEdit, newPwdEdit, confirmPwdEdit;
    private TextView getVerifyCodeText;
    private CheckBox seeNewPwdCheck, seeConfirmPwdCheck;
    private Button commitButton;
    private VerifyCodeTimer countDownTimer;
    /**
     * Set only in onSmsCodeReceived. A blank typed code is rejected by the length check, so it
     * never reaches the comparison with this field.
     */
    private String smsCode = "";

    private void setListeners() {
        containerLayout.setOnClickListener(clickListener);
        closeImage.setOnClickListener(clickListener);
        getVerifyCodeText.setOnClickListener(clickListener);
        commitButton.setOnClickListener(clickListener);

        // The timer gets 60 * 1000 = 60000 ms in total with a 1000 ms interval, which is about 60
        // ticks, and it is bound to the get-code text view.
        countDownTimer = new VerifyCodeTimer(60 * 1000, 1000, getVerifyCodeText);

        seeNewPwdCheck.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // When checked, HideReturnsTransformationMethod shows the password as plain text. When
            // unchecked, PasswordTransformationMethod masks it again.
            newPwdEdit.setTransformationMethod(isChecked ?
                    HideReturnsTransformationMethod.getInstance() :
                    PasswordTransformationMethod.getInstance());
        });

        seeConfirmPwdCheck.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            confirmPwdEdit.setTransformationMethod(isChecked ?
                    HideReturnsTransformationMethod.getInstance() :
                    PasswordTransformationMethod.getInstance());
        });
    }

    private void findViews() {
        containerLayout = findViewById(R.id.containerCL);
        closeImage = findViewById(R.id.closeIV);
        userNamePhoneEdit = findViewById(R.id.userNamePhoneET);
        verifyCodeEdit = findViewById(R.id.verifyCodeET);
        getVerifyCodeText = findViewById(R.id.getVerifyCodeTV);
        seeNewPwdCheck = findViewById(R.id.seeNewPwdCB);
        seeConfirmPwdCheck = findViewById(R.id.seeConfirmPwdCB);
        newPwdEdit = findViewById(R.id.newPwdET);
        confirmPwdEdit = findViewById(R.id.confirmPwdET);
        commitButton = findViewById(R.id.changePwdCommitBtn);

        // All four fields share one watcher, so afterTextChanged runs after an edit in any of
        // them.
        verifyCodeEdit.addTextChangedListener(pwdTextWatcher);
        newPwdEdit.addTextChangedListener(pwdTextWatcher);
        confirmPwdEdit.addTextChangedListener(pwdTextWatcher);
        userNamePhoneEdit.addTextChangedListener(pwdTextWatcher);
    }

    /**
     * A single listener handles the background, close, get-code and submit views, choosing the
     * action by view id.
     */
    private final View.OnClickListener clickListener = view -> {
        switch (view.getId()) {
            case R.id.containerCL:
                KeyboardHelper.INSTANCE.hideKeyboard(ForgetPwdActivity.this, view);
                break;
            case R.id.closeIV:
                finish();
                break;
            case R.id.getVerifyCodeTV:
                String userPhone = userNamePhoneEdit.getText().toString();
                //1.校验手机号码
                if (!InputValidator.INSTANCE.isChinaMobile(userPhone)) {
                    showToast("请输入正确手机号");
                    return;
                }
                //2.发起请求
                //1）启动计时器,每隔一秒提示/修改文本内容
                //2）获取验证码
                if (countDownTimer != null) {
                    // The timer starts before the request goes out. If sending fails,
                    // showSmsCodeError calls onFinish on the timer to reset its text.
                    countDownTimer.start();
                }
                presenter.sendSmsCode(userPhone);
                break;
            case R.id.changePwdCommitBtn:
                String phoneNumber = userNamePhoneEdit.getText().toString();
                String newPwd = newPwdEdit.getText().toString();
                String confirmPwd = confirmPwdEdit.getText().toString();
                String verifyCode = verifyCodeEdit.getText().toString();
                // The checks run in this order: phone number, password strength, code present,
                // code equal to smsCode, confirmation matches. The first failure shows one toast
                // and returns, so each tap gives at most one message.
                if (!InputValidator.INSTANCE.isChinaMobile(phoneNumber)) {
                    showToast("请输入正确手机号");
                    return;
                }
                if (!InputValidator.INSTANCE.isStrongPassword(newPwd)) {
                    showToast(getResources().getString(R.string.text_hint_invalid_new_pwd));
                    return;
                }
                if (verifyCode.length() > 0) {
                    if (!Objects.equals(verifyCode, smsCode)) {
                        showToast("请输入正确的验证码");
                        return;
                    }
                } else {
                    showToast("请输入验证码");
                    return;
                }
                //两次输入密码不一致
                if (!Objects.equals(confirmPwd, newPwd)) {
                    showToast("两次输入的密码不一致，请重新输入");
                    return;
                }
                //请求服务器
                showLoading2();
                // Sends both passwords and the area id taken from AppSession.
                presenter.resetPassword(phoneNumber, newPwd, confirmPwd, AppSession.Companion.getInstance().getAreaId());
                break;
            default:
                break;
        }
    };

    private final TextWatcher pwdTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { //输入前的监听

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {//输入中的监听

        }

        @Override
        public void afterTextChanged(Editable editable) { //输入后的监听
            String number = userNamePhoneEdit.getText().toString();
            String code = verifyCodeEdit.getText().toString();
            String newPwd = newPwdEdit.getText().toString();
            // editable holds the text of whichever field was just edited, so this value comes from
            // that field and not always from confirmPwdEdit.
            String confirmNewPwd = String.valueOf(editable);
            // If the edited text fails isAlphanumericOrChinese, a toast is shown and the method
            // returns without changing the button.
            if (!InputValidator.INSTANCE.isAlphanumericOrChinese(String.valueOf(editable))) {
                showToast(getResources().getString(R.string.text_hint_invalid_text));
                return;
            }

            // Both branches end with the button enabled and clickable.
            if (StringsKt.isBlank(number) || StringsKt.isBlank(code) || StringsKt.isBlank(newPwd) || StringsKt.isBlank(confirmNewPwd)) {
                commitButton.setEnabled(true);
                commitButton.setClickable(true);
            } else {
                // 按钮可点击的代码
                commitButton.setEnabled(true);
                commitButton.setClickable(true);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        findViews();
        setListeners();
    }

    @Override
    protected PasswordResetPresenter createPresenter() {
        return new PasswordResetPresenter(this);
    }

    @Override
    public void onResetSuccess() {
        // Clears the loading shown on submit, then closes the screen.
        dismissLoading();
        showToast("修改密码成功!");
        finish();
    }

    @Override
    public void showSmsCodeError(String errorMsg) {
        dismissLoading();
        showToast(errorMsg);
        //重置文字controlView
        if (countDownTimer != null) countDownTimer.onFinish();
    }

    @Override
    public void showError(String errorMsg) {
        dismissLoading();
        showToast(errorMsg);
    }

    @Override
    public void onSmsCodeReceived(SMSCodeEntity smsCodeEntity) {
        dismissLoading();
        // A null entity goes to showSmsCodeError, which hides loading, shows the message and
        // resets the timer.
        if (smsCodeEntity != null) {
            smsCode = smsCodeEntity.getCode();
        } else {
            showSmsCodeError("APP:获取验证码出错,请重试");
        }
    }
}
