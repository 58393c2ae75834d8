/*
 * A personal-registration screen that collects a user name or email, a password entered twice, a
 * phone number and an SMS code, plus two agreement checkboxes, and submits them through
 * RegisterPresenter. Every text change or checkbox toggle re-runs updateRegisterButton, so the
 * register button is enabled only while all five fields are non-blank and both boxes are ticked.
 * Requesting a code starts a countdown and asks the presenter to send it; the presenter later
 * delivers the code through onSmsCodeReceived, which stores it in smsCode for comparison at submit
 * time. Submission success lands in onBindSuccess and failures in showError.
 */
package com.cq.mgs.uiactivity.reglogin;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.cq.mgs.R;
import com.cq.mgs.api.ApiUrls;
import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.account2.BindPhoneView;
import com.cq.mgs.account2.RegisterPresenter;
import com.cq.mgs.entity.my.SMSCodeEntity;
import com.cq.mgs.uiactivity.webview.CQWebViewActivity;
import com.cq.mgs.util.DialogUtil;
import com.cq.mgs.util.KeyboardHelper;
import com.cq.mgs.util.PrefsUtil;
import com.cq.mgs.util.widget.VerifyCodeTimer;

import kotlin.text.StringsKt;

/**
 * description 个人注册页面
 */
public final class RegPersonalActivity extends BaseMvpActivity<RegisterPresenter> implements BindPhoneView {

    // 组件库
    private ConstraintLayout containerLayout;
    private ImageView closeView;
    private EditText userNameEmailInput;
    private EditText passwordInput;
    private CheckBox seePasswordCheck;
    private CheckBox seeConfirmPasswordCheck;
    private EditText confirmPasswordInput;

    private EditText userPhoneInput;
    private EditText verifyCodeInput;
    private TextView getVerifyCodeView;
    private TextView agreeServiceView;
    private TextView agreeLegalView;
    private CheckBox agreeServiceCheck;
    private CheckBox agreeLegalCheck;
    private Button registerButton;

    //短信验证码
    private String smsCode = "";

    //验证码获取倒计时类
    private VerifyCodeTimer verifyCodeTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before bindViews, because every findViewById there looks up
        // an id in it.
        setContentView(R.layout.activity_reg_personal);
        // Views are bound before setListeners runs, since the listeners are attached to these
        // fields and would hit null otherwise.
        bindViews();
        setListeners();
    }

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }

    /**
     * 绑定所有组件
     */
    private void bindViews() {
        containerLayout = findViewById(R.id.containerCL);
        closeView = findViewById(R.id.closeIV);
        userNameEmailInput = findViewById(R.id.userNameEmailET);
        passwordInput = findViewById(R.id.passwordET);
        seePasswordCheck = findViewById(R.id.seePwdCB);
        seeConfirmPasswordCheck = findViewById(R.id.seeConfirmPwdCB);
        confirmPasswordInput = findViewById(R.id.confirmPasswordET);
        userPhoneInput = findViewById(R.id.userPhoneET);
        verifyCodeInput = findViewById(R.id.verifyCodeET);
        getVerifyCodeView = findViewById(R.id.getVerifyCodeTV);
        agreeServiceCheck = findViewById(R.id.agreeServiceCB);
        agreeLegalCheck = findViewById(R.id.agreeLegalCB);
        agreeServiceView = findViewById(R.id.agreeServiceTV);
        agreeLegalView = findViewById(R.id.agreeLegalTV);
        registerButton = findViewById(R.id.registerBtn);

        // 设置字体颜色
        SpannableString serviceAgreementStr = new SpannableString(getResources().getString(R.string.text_hint_agree_cq_service));
        SpannableString legalAgreementStr = new SpannableString(getResources().getString(R.string.text_hint_agree_cq_legal));

        // One color span object is applied to both agreement texts, each colored from index 6 up
        // to its end.
        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.red_2));
        // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the span start takes the color and text
        // appended at the end does not; a string shorter than 6 characters would make setSpan
        // throw.
        serviceAgreementStr.setSpan(span, 6, serviceAgreementStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        legalAgreementStr.setSpan(span, 6, legalAgreementStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        agreeServiceView.setText(serviceAgreementStr);
        agreeLegalView.setText(legalAgreementStr);
    }

    /**
     * 输入框改变的回调者
     */
    private final TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            // Shared by all five inputs, so any edit in any of them re-evaluates the whole form
            // rather than the field that changed.
            updateRegisterButton();
        }

        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        }
    };

    /**
     * 更新注册按钮状态
     */
    private void updateRegisterButton() {
        // This local smsCode holds what the user typed and hides the field of the same name, which
        // holds the server-sent code.
        String userName = userNameEmailInput.getText().toString();
        String smsCode = verifyCodeInput.getText().toString();
        String password = passwordInput.getText().toString();
        String userPhone = userPhoneInput.getText().toString();
        String confirmPwd = confirmPasswordInput.getText().toString();
        boolean isAgreeService = agreeServiceCheck.isChecked();
        boolean isAgreeLegal = agreeLegalCheck.isChecked();

        // isBlank treats whitespace-only input as empty, so typing only spaces into any field
        // keeps the button disabled.
        if (StringsKt.isBlank(userName) || StringsKt.isBlank(smsCode) || StringsKt.isBlank(password) || StringsKt.isBlank(userPhone) || StringsKt.isBlank(confirmPwd) || !isAgreeService || !isAgreeLegal) {
            registerButton.setEnabled(false);
            registerButton.setClickable(false);
        } else {
            registerButton.setEnabled(true);
            registerButton.setClickable(true);
        }
    }

    /**
     * 设置事件监听
     */
    private void setListeners() {
        // All clicks go to one listener that branches on the view id, so a new clickable view also
        // needs a case there.
        containerLayout.setOnClickListener(clickListener);
        closeView.setOnClickListener(clickListener);
        getVerifyCodeView.setOnClickListener(clickListener);
        registerButton.setOnClickListener(clickListener);
        agreeServiceView.setOnClickListener(clickListener);
        agreeLegalView.setOnClickListener(clickListener);
        // Counts down 60 seconds in 1-second ticks and is given the get-code view.
        verifyCodeTimer = new VerifyCodeTimer(60 * 1000, 1000, getVerifyCodeView);

        userNameEmailInput.addTextChangedListener(inputWatcher);
        confirmPasswordInput.addTextChangedListener(inputWatcher);
        passwordInput.addTextChangedListener(inputWatcher);
        verifyCodeInput.addTextChangedListener(inputWatcher);
        userPhoneInput.addTextChangedListener(inputWatcher);

        // 服务协议复选框改变事件监听
        agreeServiceCheck.setOnCheckedChangeListener((compoundButton, b) -> {
            // Ticking or clearing an agreement box gives the same re-check as a text edit, so
            // unticking disables the button at once.
            updateRegisterButton();
        });
        // 协议复选框改变事件监听
        agreeLegalCheck.setOnCheckedChangeListener((compoundButton, b) -> {
            updateRegisterButton();
        });
        //输入密码是否可见
        seePasswordCheck.setOnCheckedChangeListener((compoundButton, b) -> {
            // When checked the password shows in plain text, and when unchecked it is masked
            // again.
            passwordInput.setTransformationMethod(b ? HideReturnsTransformationMethod.getInstance()
                    : PasswordTransformationMethod.getInstance());
        });
        //输入确认密码是否可见
        seeConfirmPasswordCheck.setOnCheckedChangeListener((compoundButton, b) -> {
            confirmPasswordInput.setTransformationMethod(b ? HideReturnsTransformationMethod.getInstance()
                    : PasswordTransformationMethod.getInstance());
        });
    }

    /**
     * 所有的点击事件
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Ids with no matching case fall out of the switch and do nothing.
            switch (v.getId()) {
                // 容器
                case R.id.containerCL:
                    // A tap on the background container hides the soft keyboard.
                    KeyboardHelper.INSTANCE.hideKeyboard(RegPersonalActivity.this, v);
                    break;
                case R.id.closeIV:
                    //关闭当前页面
                    finish();
                    break;
                // 获取验证码按钮
                case R.id.getVerifyCodeTV:
                    String phone = userPhoneInput.getText().toString();
                    // The countdown starts and the request is sent only when the presenter accepts
                    // the phone number; a rejected number leaves the timer idle.
                    if (presenter.checkPhone(RegPersonalActivity.this, phone)) {
                        // The timer is started before the request goes out, so the countdown runs
                        // even if sending later fails.
                        if (verifyCodeTimer != null) verifyCodeTimer.start();
                        //向后台发送获取验证码请求，获取验证码
                        presenter.sendSmsCode(phone);
                    }
                    break;

                case R.id.agreeServiceTV:  // 服务协议
                case R.id.agreeLegalTV: // 协议
                    Intent intent = new Intent(RegPersonalActivity.this, CQWebViewActivity.class);
                    // Both agreement links share this branch; the id picks which URL the web view
                    // loads, and show_app_title is passed to it along with the URL.
                    String url = v.getId() == R.id.agreeServiceTV ?
                            ApiUrls.serviceAgreementUrl :
                            ApiUrls.legalUrl;
                    intent.putExtra("url", url);
                    intent.putExtra("show_app_title", true);
                    startActivity(intent);
                    break;

                // 注册按钮
                case R.id.registerBtn:
                    String userName = userNameEmailInput.getText().toString();
                    String password = passwordInput.getText().toString();
                    String confirmPwd = confirmPasswordInput.getText().toString();
                    String userInputPhone = userPhoneInput.getText().toString();
                    String inputSmsCode = verifyCodeInput.getText().toString();

                    // The checks short-circuit in order (user name, password pair, SMS code,
                    // phone), so only the first failing check runs and later ones are skipped. The
                    // typed code is compared with the stored smsCode, which stays empty until
                    // onSmsCodeReceived sets it.
                    if (!presenter.checkUserName(RegPersonalActivity.this, userName)
                            || !presenter.checkPassword(RegPersonalActivity.this, password, confirmPwd)
                            || !presenter.checkSmsCode(RegPersonalActivity.this, inputSmsCode, smsCode)
                            || !presenter.checkPhone(RegPersonalActivity.this, userInputPhone)) {
                        // This return leaves onClick early, so no loading indicator is shown for
                        // invalid input.
                        return;
                    }
                    // The loading indicator is shown before the request and hidden again in
                    // onBindSuccess or showError.
                    showLoading2();

                    //调用注册接口
                    presenter.registerUser(userName, password, confirmPwd, userInputPhone, AppSession.getInstance().getAreaId());
                    break;
            }
        }
    };

    /**
     * 失去焦点，隐藏软件盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the initial press is handled, so the keyboard check runs once per gesture, not on
        // every move event.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            KeyboardHelper.INSTANCE.hideKeyboardOnOutsideTouch(ev, v, this);
        }
        // The event is always passed on to super, so hiding the keyboard never swallows the touch.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 注册成功
     */
    @Override
    public void onBindSuccess() {
        // An encrypted agree_service flag is saved as true only once registration has succeeded,
        // because the agreements were required to submit.
        PrefsUtil.putEncryptedBoolean(RegPersonalActivity.this, "agree_service", true);
        dismissLoading();
        logError(getString(R.string.reg_success));
        // The screen closes after a successful registration.
        finish();
    }

    /**
     * 显示错误信息
     */
    @Override
    public void showError(String msg) {
        dismissLoading();
        // One exact server message for an already-registered phone is replaced with a longer
        // explanation of how to recover the account, ending with the support number from
        // resources; any other text is shown as is.
        if ("手机号码已存在".equals(msg)) {
            msg = "您的手机号码已经进行过注册，可能是以下情况：\n" +
                    "1.您忘记了密码，可以返回登录界面使用短信验证码登录，或点击忘记密码进行修改密码。\n" +
                    "2.您注销了账号，若您想继续使用注销过的账号，您需要主动联系客服进行说明，电话：" + getResources().getString(R.string.text_phone_number);
        } else {
            // A null message is replaced with the literal "error" so the dialog always has text.
            msg = msg == null ? "error" : msg;
        }
        DialogUtil.showTip(this, msg);
    }

    @Override
    public void onSmsCodeReceived(SMSCodeEntity entity) {
        // A null entity or a null code both leave smsCode as an empty string, never null, so the
        // later comparison at submit time always has a string to compare.
        String code = entity != null ? entity.getCode() : null;
        this.smsCode = code != null ? code : "";
    }
}
