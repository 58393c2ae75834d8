/*
 * Settings menu screen. onCreate inflates and stores the view binding, then calls
 * bindClickListeners, which depends on it. bindClickListeners shows or hides the invoice rows
 * according to the subscription state and gives each row a listener. Most rows simply start
 * another screen; the logout row asks the OperationPresenter to perform its operation, and
 * onSuccess then clears the login state in AppSession and in encrypted preferences before closing.
 * Errors are shown as a short toast.
 */
package com.cq.mgs.uiactivity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.user.OperationPresenter;
import com.cq.mgs.user.OperationView;
import com.cq.mgs.databinding.ActivitySettingsBinding;
import com.cq.mgs.uiactivity.my.DeleteUserActivity;
import com.cq.mgs.uiactivity.reglogin.RegEnterpriseActivity;
import com.cq.mgs.uiactivity.ticket.TicketListActivity;
import com.cq.mgs.uiactivity.useraddress.AddressManageActivity;
import com.cq.mgs.util.PrefsUtil;

public final class SettingActivity extends BaseMvpActivity<OperationPresenter> implements OperationView {
    /**
     * Assigned in onCreate before bindClickListeners reads it.
     */
    private ActivitySettingsBinding binding;

    private final void bindClickListeners() {
        int visibility;
        ActivitySettingsBinding activitySettingBinding = this.binding;
        // The subscription flag is read once here, so the rows keep this visibility until the
        // screen is created again.
        boolean isSubscribed = AppSession.Companion.getInstance().isSubscribed();
        View view = activitySettingBinding.invoiceBottomLine;
        // 0 is View.VISIBLE and 8 is View.GONE; the divider line and the ticket qualification row
        // both take the same value.
        if (isSubscribed) {
            visibility = 0;
        } else {
            visibility = 8;
        }
        view.setVisibility(visibility);
        LinearLayout linearLayout = activitySettingBinding.llIncreaseTicketQualification;
        linearLayout.setVisibility(visibility);
        activitySettingBinding.commonBackLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SettingActivity.this.finish();
            }
        });
        activitySettingBinding.llAboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SettingActivity.this.startActivity(new Intent(SettingActivity.this, AboutCQActivity.class));
            }
        });
        activitySettingBinding.llAddressManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SettingActivity.this.startActivity(new Intent(SettingActivity.this, AddressManageActivity.class));
            }
        });
        activitySettingBinding.llChangePwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SettingActivity.this.startActivity(new Intent(SettingActivity.this, ChangePwdActivity.class));
            }
        });
        activitySettingBinding.llPersonalProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SettingActivity.this.startActivity(new Intent(SettingActivity.this, PersonalProfileActivity.class));
            }
        });
        activitySettingBinding.llLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // No screen starts here; the result comes back through onSuccess or showError.
                SettingActivity.this.presenter.performOperation();
            }
        });
        activitySettingBinding.llIncreaseTicketQualification.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SettingActivity.this.startActivity(new Intent(SettingActivity.this, TicketListActivity.class));
            }
        });
        activitySettingBinding.llEnterpriseCertification.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent intent = new Intent(SettingActivity.this, RegEnterpriseActivity.class);
                // Sends an extra with the value 2 for the enterprise registration screen to read.
                intent.putExtra("enterprise_users", 2);
                SettingActivity.this.startActivity(intent);
            }
        });
        activitySettingBinding.llFeedBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SettingActivity.this.startActivity(new Intent(SettingActivity.this, FeedBackActivity.class));
            }
        });
        activitySettingBinding.llDeleteUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SettingActivity.this.startActivity(new Intent(SettingActivity.this, DeleteUserActivity.class));
            }
        });
    }

    @Override
    public void onSuccess() {
        // Clears the in-memory session and the stored encrypted preferences, so neither one still
        // holds the token or the customer-ordering flag.
        AppSession.Companion.getInstance().setLoginToken("");
        AppSession.Companion.getInstance().setUserInfo(null);
        AppSession.Companion.getInstance().setOrderingForCustomer(false);
        PrefsUtil.putEncryptedString(this, "preference_login_token", "");
        PrefsUtil.putEncryptedString(this, "preference_is_instead", "");
        finish();
    }

    @Override
    public void showError(String str) {
        // 0 is Toast.LENGTH_SHORT. Nothing is dismissed here, since this screen shows no loading
        // indicator.
        Toast.makeText(this, str, 0).show();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding must be assigned before bindClickListeners runs, because that method
        // dereferences it.
        ActivitySettingsBinding settingsBinding = ActivitySettingsBinding.inflate(getLayoutInflater());
        this.binding = settingsBinding;
        setContentView(settingsBinding.getRoot());
        bindClickListeners();
    }

    @Override
    protected OperationPresenter createPresenter() {
        // Gives the presenter this activity as the OperationView it reports to.
        return new OperationPresenter(this);
    }
}
