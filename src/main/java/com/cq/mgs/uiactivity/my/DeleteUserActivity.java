/*
 * Lets a signed-in user request account deletion by entering a phone number and pressing the
 * submit button three times in a row with a valid mainland mobile number. The remaining count is
 * shown in the button label. An invalid number or a failed request resets the count to 3. On the
 * third valid press, the request is sent through the feedback presenter with both the session's
 * phone and the typed phone. Success greys out and disables the button.
 */
package com.cq.mgs.uiactivity.my;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.cq.mgs.R;
import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.user.FeedbackPresenter;
import com.cq.mgs.user.FeedbackView;
import com.cq.mgs.entity.feedback.FeedBackTypeEntity;
import com.cq.mgs.entity.homepage.UserInfoEntity;
import com.cq.mgs.util.InputValidator;
import com.cq.mgs.util.KeyboardUtil;

import java.util.List;

public final class DeleteUserActivity extends BaseMvpActivity<FeedbackPresenter> implements FeedbackView {

    private EditText phoneEditText;
    private TextView commitButton;
    private ImageView backImageView;

    /**
     * Counts down valid presses: 3 → 2 → 1 → 0, and reaching 0 submits.
     */
    private int remainingAttempts = 3; // 初始剩余尝试次数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_user);
        initViews();
    }

    @Override
    protected FeedbackPresenter createPresenter() {
        return new FeedbackPresenter(this);
    }

    /**
     * Feedback types aren't used on this screen, so this callback does nothing.
     */
    @Override
    public void showFeedbackTypes(List<FeedBackTypeEntity> feedBackList) {

    }

    @Override
    public void onFeedbackSubmitted() {
        dismissLoading();
        // The button is turned into a disabled grey "submitted" label so the request cannot be
        // sent again from this screen.
        commitButton.setFocusable(true);
        commitButton.setFocusableInTouchMode(true);
        commitButton.setText("已经提交申请");
        commitButton.setBackgroundResource(R.drawable.grey_stroke_corner_20dp);
        commitButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.grey_700, getTheme()));
        commitButton.setEnabled(false);
        logError("已经提交申请");
    }

    @Override
    public void showError(String error) {
        dismissLoading();
        // A failed request restarts the full three-press confirmation.
        remainingAttempts = 3;
        commitButton.setText(String.format("申请注销账号(" + remainingAttempts + ")", new Object[0]));
        logError("申请出现问题了，您可以在“首页-我的-联系客服”来申请注销账号");
    }

    public void initViews() {
        phoneEditText = findViewById(R.id.editPhone);
        commitButton = findViewById(R.id.commitBtn);
        backImageView = findViewById(R.id.backIV);
        commitButton.setText(String.format("申请注销账号(" + remainingAttempts + ")", new Object[0]));


        backImageView.setOnClickListener(view -> finish());

        commitButton.setOnClickListener(view -> {
            KeyboardUtil.hideSoftKeyBoard(DeleteUserActivity.this, 0, null);
            String phone = phoneEditText.getText().toString();

            // Any invalid number resets the count, so the three presses must be consecutive valid
            // ones.
            if (!InputValidator.INSTANCE.isChinaMobile(phone)) {
                logInfo("请输入正确手机号");
                remainingAttempts = 3;
                commitButton.setText(String.format("申请注销账号(" + remainingAttempts + ")", new Object[0]));
                return;
            }

            remainingAttempts--; // 减少剩余尝试次数


            if (remainingAttempts != 0) {
                commitButton.setText(String.format("申请注销账号(" + remainingAttempts + ")", new Object[0]));
            } else {
                showLoading2();
                // 连续确认后提交注销申请
                commitButton.setText(String.format("申请注销账号", new Object[0]));
                UserInfoEntity userInfo = AppSession.Companion.getInstance().getUserInfo();
                // Falls back to "" when there is no user info or phone, so the message always
                // holds both numbers for comparison.
                String userPhone = userInfo == null || userInfo.getPhone() == null ? "" : userInfo.getPhone();
                String feedbackContent = "注销账号！手机号：" + userPhone + "；输入手机号：" + phoneEditText.getText();
                // The count stays at 0 after this, so only showError's reset allows another
                // attempt.
                presenter.submitFeedback("3", feedbackContent, phoneEditText.getText().toString(), null);

            }
        });
    }
}
