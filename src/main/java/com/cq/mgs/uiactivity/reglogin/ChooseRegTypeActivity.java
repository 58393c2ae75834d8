/*
 * Shows a screen where the user chooses enterprise or personal registration. onCreate sets the
 * layout and then binds the views and click handlers. Each choice opens the matching registration
 * activity and then finishes this one, so pressing back there does not return to this chooser.
 */
package com.cq.mgs.uiactivity.reglogin;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cq.mgs.R;
import com.cq.mgs.base.BaseActivity;

/*
 * 选择注册类型 个人用户/企业用户
 * */
public final class ChooseRegTypeActivity extends BaseActivity {
    private TextView titleView;
    private LinearLayout backLayout, personalRegLayout, enterpriseRegLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_reg_type);
        initViews();
    }

    private void initViews() {
        titleView = findViewById(R.id.commonTitleTV);
        backLayout = findViewById(R.id.commonBackLL);
        enterpriseRegLayout = findViewById(R.id.enterpriseRegLL);
        personalRegLayout = findViewById(R.id.personalRegLL);

        titleView.setText("选择注册类型");
        backLayout.setOnClickListener(view -> finish());

        enterpriseRegLayout.setOnClickListener(v -> {
            // Only the enterprise path sends an extra: the integer 1 under "enterprise_users". The
            // personal path starts its activity with no extras.
            Intent intent = new Intent(ChooseRegTypeActivity.this, RegEnterpriseActivity.class);
            intent.putExtra("enterprise_users", 1);
            startActivity(intent);
            finish();
        });

        personalRegLayout.setOnClickListener(v -> {
            Intent intent = new Intent(ChooseRegTypeActivity.this, RegPersonalActivity.class);
            startActivity(intent);
            finish();
        });
    }
}
