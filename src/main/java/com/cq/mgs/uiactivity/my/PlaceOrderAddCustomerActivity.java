/*
 * Takes a customer's phone and name and logs in as that customer through LoginPresenter. The
 * submit button checks the phone with InputValidator and then the name, before calling
 * presenter.login and showing loading. onLoginSuccess or showError ends the loading. On success
 * the token and an ordering-for-customer flag go to AppSession, the phone becomes the push alias,
 * encrypted preferences are written and HomeActivity is started.
 */
package com.cq.mgs.uiactivity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cq.mgs.ViewIds;
import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.base.mvp2.LoginPresenter;
import com.cq.mgs.base.mvp2.LoginView;
import com.cq.mgs.databinding.ActivityInsteadOfUserOrderBinding;
import com.cq.mgs.uiactivity.homepage.HomeActivity;
import com.cq.mgs.util.DialogUtil;
import com.cq.mgs.util.InputValidator;
import com.cq.mgs.util.PrefsUtil;
import com.cq.mgs.util.jpush.JPushHelper;

public final class PlaceOrderAddCustomerActivity extends BaseMvpActivity<LoginPresenter> implements LoginView {

	private ActivityInsteadOfUserOrderBinding binding;

	private void bindViews() {
		View view = binding.commonHeader;
		LinearLayout backLayout = (LinearLayout) view.findViewById(ViewIds.commonBackLL);
		backLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		View view2 = binding.commonHeader;
		TextView titleView = (TextView) view2.findViewById(ViewIds.commonTitleTV);
		titleView.setText("创建客户");

		// Clears the phone input
		binding.imageView1.setOnClickListener(view1 -> binding.phoneET.getText().clear());

		// Validates the input and creates the customer
		binding.textView1.setOnClickListener(view1 -> {
			String phone = binding.phoneET.getText().toString();
			String name = binding.nameET.getText().toString();

			if (InputValidator.INSTANCE.isChinaMobile(phone)) {
				if (name.length() == 0) {
					showToast("请输入客户姓名");
					return;
				}
				presenter.login(phone, name);

				showLoading2();
			} else {
				DialogUtil.showTip(this, "手机号格式错误！");
			}
		});
	}

	@Override
	public void showError(String error) {
		dismissLoading();
		// A null error only dismisses loading, with no toast.
		if (error != null) {
			showToast(error);
		}
	}

	@Override
	public void onLoginSuccess(String token) {
		// The token goes both to AppSession through setLoginToken and to preferences under
		// "preference_login_token".
		AppSession.Companion.getInstance().setLoginToken(token);
		AppSession.Companion.getInstance().setOrderingForCustomer(true);
		JPushHelper jpushHelper = JPushHelper.INSTANCE;
		EditText phoneEdit = binding.phoneET;
		// The alias is read from the phone field when the login succeeds.
		jpushHelper.setAlias(this, phoneEdit.getText().toString());

		PrefsUtil.putEncryptedString(this, "preference_login_token", token);
		// All three encrypted entries are written on every success: "preference_is_instead" is set
		// to "1" and "agree_service" to true.
		PrefsUtil.putEncryptedString(this, "preference_is_instead", "1");
		PrefsUtil.putEncryptedBoolean(this, "agree_service", true);
		// The launching intent is returned as this activity's result before HomeActivity starts.
		setResult(-1, getIntent());

		showToast("代下单登录成功");
		dismissLoading();
		Intent intent = new Intent(this, HomeActivity.class);
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityInsteadOfUserOrderBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		bindViews();
	}

	@Override
	protected LoginPresenter createPresenter() {
		return new LoginPresenter(this);
	}
}
