package com.cq.mgs.uiactivity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cq.mgs.R;
import com.cq.mgs.base.BaseActivity;
import com.cq.mgs.uiactivity.my.couponlist.PayEarnestFragment;

public final class PayMoneyActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_money);

		((ImageView) findViewById(R.id.backIV)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		Bundle extras = getIntent().getExtras();
		// These defaults hold when the extras are absent: payType 0 and an empty id.
		int payType = 0;
		String id = "";

		if (extras != null) {
			payType = extras.getInt("payType");
		}

		extras = getIntent().getExtras();
		if (extras != null) {
			// A null "common_id" keeps the empty default, so the factory never receives null.
			String commonId = extras.getString("common_id");
			if (commonId != null) {
				id = commonId;
			}
		}

		// A fragment restored from saved state already occupies the container
		if (getSupportFragmentManager().findFragmentById(R.id.frameLayout) != null) {
			return;
		}

		// Show the payment fragment, adding it to the container first if needed
		PayEarnestFragment fragment = PayEarnestFragment.Factory.newInstance(payType, id);
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		if (fragment.isAdded()) {
			transaction.show(fragment);
			fragment.onLoadData();
		} else {
			transaction.add(R.id.frameLayout, fragment);
			transaction.show(fragment);
		}

		FragmentManager supportFragmentManager = getSupportFragmentManager();
		// The transaction is committed only when isStateSaved() returns false. Otherwise the fragment is not
		// shown.
		if (!supportFragmentManager.isStateSaved()) {
			transaction.commit();
		}
	}
}
