/*
 * Shows a membership-code screen and, in the code here, only styles its shared title bar. init
 * runs setupViews, which hides the divider and right icon, puts a white title on a red bar and
 * makes the back area close the screen. The fields are views from the layout named by
 * getLayoutId2, and ButterKnife fills them in through the matching _ViewBinding class.
 */
package com.cq.mgs.uiactivity.membercode;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.cq.mgs.R;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.base.contract2.ContractPresenter;
import com.cq.mgs.base.contract2.ContractView;

public class MemberShipCodeActivity extends BaseMvpActivity<ContractPresenter> implements ContractView {

    @BindView(R.id.commonContainerCL)
    ConstraintLayout commonContainerCL;
    @BindView(R.id.commonBackIV)
    ImageView commonBackIV;
    @BindView(R.id.commonRightIV)
    ImageView commonRightIV;
    @BindView(R.id.commonTitleTV)
    TextView commonTitleTV;
    @BindView(R.id.commonBackLL)
    LinearLayout commonBackLL;
    @BindView(R.id.commonLine)
    View commonLine;
    @BindView(R.id.shipQRCode)
    ImageView shipQRCode;
    @BindView(R.id.shipName)
    TextView shipName;


    @Override
    protected void init() {
        setupViews();
    }

    /**
     * 在 init 中调用
     */
    private void setupViews() {
        // The divider and right icon belong to the shared title bar layout, so they are hidden
        // here.
        commonLine.setVisibility(View.GONE);
        commonRightIV.setVisibility(View.GONE);
        commonBackIV.setImageResource(R.drawable.icon_back_weight);
        commonContainerCL.setBackgroundColor(getResources().getColor(R.color.red_1));
        commonTitleTV.setText("大船码");
        commonTitleTV.setTextColor(getResources().getColor(R.color.white));
        // Tapping anywhere in the back area finishes the activity, not only the icon.
        commonBackLL.setOnClickListener(v -> finish());
    }


    @Override
    protected int getLayoutId2() {
        return R.layout.activity_member_ship_code;
    }

    @Override
    protected ContractPresenter createPresenter() {
        // The presenter is given this activity as its view; nothing in this class calls it.
        return new ContractPresenter(this);
    }

}
