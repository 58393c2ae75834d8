/*
 * Screen for editing the user name. ButterKnife binds the back row, title, name field and confirm
 * view from the layout given by getLayoutId. init sets the title, makes the back row close the
 * screen, and prefills the name field from the current session's user info.
 */
package com.cq.mgs.uiactivity.setting;

import android.annotation.SuppressLint;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cq.mgs.R;
import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.ButterKnifeActivity;
import com.cq.mgs.entity.homepage.UserInfoEntity;

@SuppressLint("NonConstantResourceId")
public class ModifyUsernameActivity extends ButterKnifeActivity {
    @BindView(R.id.commonBackLL)
    LinearLayout commonBackLL;
    @BindView(R.id.commonTitleTV)
    TextView commonTitleTV;
    @BindView(R.id.ed_username)
    EditText ed_username;
    @BindView(R.id.tv_sure)
    TextView tv_sure;

    private void fillUsername() {
        // When the session holds no user info, the field is left as the layout defines it.
        UserInfoEntity userInfoEntity = AppSession.getSharedInstance().getUserInfo();
        if (userInfoEntity != null) {
            ed_username.setText(userInfoEntity.getUserName());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_username;
    }

    @Override
    protected void init() {
        commonTitleTV.setText("修改用户名");
        commonBackLL.setOnClickListener(view -> {
            finish();
        });
        fillUsername();
    }
}
