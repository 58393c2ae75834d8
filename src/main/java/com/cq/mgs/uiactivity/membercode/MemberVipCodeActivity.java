/*
 * Shows a member-code screen: it styles the title bar, then loads the member's code images. init
 * runs setupViews, shows a loading indicator and asks QrCodePresenter for the code of the area
 * kept in AppSession. The presenter answers through the QrCodeView callbacks. showQrCode hides the
 * indicator and loads the avatar, QR code and barcode images, while showError hides it and logs
 * the error code. ButterKnife binds the views through the _ViewBinding class.
 */
package com.cq.mgs.uiactivity.membercode;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.cq.mgs.R;
import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.base.qrcode.QrCodePresenter;
import com.cq.mgs.base.qrcode.QrCodeView;
import com.cq.mgs.entity.membercode.QrCodeEntity;
import com.cq.mgs.util.GlideUtil;

public class MemberVipCodeActivity extends BaseMvpActivity<QrCodePresenter> implements QrCodeView {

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
    @BindView(R.id.vipCodeIcon)
    ImageView vipCodeIcon;
    @BindView(R.id.vipCodeBarCodeIcon)
    ImageView vipCodeBarCodeIcon;
    @BindView(R.id.vipCodeBarCodeText)
    TextView vipCodeBarCodeText;
    @BindView(R.id.vipQRCode)
    ImageView vipQRCode;

    @Override
    protected void init() {
        setupViews();
        // The indicator is shown before the request, and both callbacks below dismiss it.
        showLoading2();
        // The area id is read from the shared session object when the screen starts.
        presenter.loadQrCode(AppSession.getSharedInstance().getAreaId());
    }


    /**
     * 在 init 中调用，用于设置页面样式
     */
    private void setupViews() {
        commonLine.setVisibility(View.GONE);
        commonRightIV.setVisibility(View.GONE);
        commonBackIV.setImageResource(R.drawable.icon_back_weight);
        commonContainerCL.setBackgroundColor(getResources().getColor(R.color.red_1));
        commonTitleTV.setText("会员码");
        commonTitleTV.setTextColor(getResources().getColor(R.color.white));
        commonBackLL.setOnClickListener(v -> finish());
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_member_vip_code;
    }

    @Override
    protected QrCodePresenter createPresenter() {
        return new QrCodePresenter(this);
    }

    @Override
    public void showError(String errorCode) {
        dismissLoading();
        // On failure the error is only logged, and the image views keep what they had.
        logError(errorCode);
    }

    @Override
    public void showQrCode(QrCodeEntity qrCodeEntity) {
        dismissLoading();
        // The avatar goes through loadImage; both code images below use loadImageSimple.
        GlideUtil.loadImage(this, qrCodeEntity.getHeadImg(), vipCodeIcon);

        // Both codes are loaded by Glide from values in the entity, not drawn on the device.
        GlideUtil.loadImageSimple(this, qrCodeEntity.getQrCode(), vipQRCode);
        GlideUtil.loadImageSimple(this, qrCodeEntity.getBarCode(), vipCodeBarCodeIcon);
    }
}
