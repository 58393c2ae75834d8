/*
 * Collects a new large-ship record from a form and sends it through BoatInfoPresenter.addBoat.
 * getLayoutId2 names the form layout, createPresenter supplies a presenter bound to this activity
 * as its view, and init wires the back button, title and submit button. The submit handler checks
 * fields in a fixed order, stops at the first failure and shows that failure's message through
 * logError. Only when every check passes does it show the loading indicator and call addBoat.
 * Results come back through the BoatInfoView callbacks: onBoatAdded closes the screen, and
 * showError leaves the form open.
 */
package com.cq.mgs.uiactivity.goods.addshipmessage;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cq.mgs.R;
import com.cq.mgs.entity.goods.BoatEntityInfo;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.h.ship.boat.BoatInfoPresenter;
import com.cq.mgs.h.ship.boat.BoatInfoView;
import com.cq.mgs.util.InputValidator;
import com.cq.mgs.util.NumberUtil;

public class AddShipInfoActivity extends BaseMvpActivity<BoatInfoPresenter> implements BoatInfoView {

    @BindView(R.id.commonTitleTV)
    TextView commonTitleTV;
    @BindView(R.id.commonBackLL)
    LinearLayout commonBackLL;
    @BindView(R.id.edShipName)
    EditText edShipName;
    @BindView(R.id.edShipTonnage)
    EditText edShipTonnage;
    @BindView(R.id.edShipContact)
    EditText edShipContact;
    @BindView(R.id.edShipCaptain)
    EditText edShipCaptain;
    @BindView(R.id.edShipWidth)
    EditText edShipWidth;
    @BindView(R.id.edShipDeep)
    EditText edShipDeep;
    @BindView(R.id.edShipPhone)
    EditText edShipPhone;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    @Override
    protected void init() {
        commonBackLL.setOnClickListener(view -> finish());
        commonTitleTV.setText("新增大船信息");
        tvSubmit.setOnClickListener(view -> submitNewShip());
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_add_ship_message;
    }

    @Override
    protected BoatInfoPresenter createPresenter() {
        return new BoatInfoPresenter(this);
    }

    /**
     * The order of the checks decides which message appears when several fields are wrong; for
     * example, an empty name together with an empty tonnage reports only the name.
     */
    private void submitNewShip() {
        String shipName = edShipName.getText().toString();
        String shipTonnage = edShipTonnage.getText().toString();
        String shipContact = edShipContact.getText().toString();
        String shipPhone = edShipPhone.getText().toString();
        // The edShipCaptain text is passed as contractorName, and showBoat fills the same field
        // from getShipLong.
        String contractorName = edShipCaptain.getText().toString();
        String shipWidth = edShipWidth.getText().toString();
        String shipHeight = edShipDeep.getText().toString();

        if (shipName.isEmpty()) {
            logError("请输入船名");
            return;
        }
        // Name and contact share one invalid-text message from resources, so the message does not
        // say which field failed.
        if (!InputValidator.INSTANCE.isAlphanumericOrChinese(shipName)) {
            logError(getResources().getString(R.string.text_hint_invalid_text));
            return;
        }
        if (shipTonnage.isEmpty()) {
            logError("请输入大船吨位");
            return;
        }
        // The phone has no separate empty check; isChinaMobile alone decides whether empty input
        // passes.
        if (!InputValidator.INSTANCE.isChinaMobile(shipPhone)) {
            logError("请输入正确手机号");
            return;
        }
        if (shipContact.isEmpty()) {
            logError("请输入联系人");
            return;
        }
        if (!InputValidator.INSTANCE.isAlphanumericOrChinese(shipContact)) {
            logError(getResources().getString(R.string.text_hint_invalid_text));
            return;
        }
        if (contractorName.isEmpty()) {
            logError("请输入船长");
            return;
        }
        if (shipWidth.isEmpty()) {
            logError("请输入船宽");
            return;
        }
        if (shipHeight.isEmpty()) {
            logError("请输入船深");
            return;
        }

        // The loading indicator is shown before the request starts. onBoatAdded, showBoat and
        // showError dismiss it.
        showLoading2();
        // Arguments go in the order name, tonnage, contact, phone, captain, width, depth, and
        // swapping two of these strings would still compile.
        presenter.addBoat(shipName, shipTonnage, shipContact, shipPhone, contractorName, shipWidth, shipHeight);
    }

    @Override
    public void showBoat(BoatEntityInfo boatEntityInfo) {
        // Fills the form from a loaded record, formatting tonnage and the three dimensions through
        // NumberUtil.formatDecimalString with 2 as its second argument. A null record leaves the
        // form as it is.
        dismissLoading();
        if (boatEntityInfo != null) {
            edShipName.setText(boatEntityInfo.getShipName());
            edShipTonnage.setText(NumberUtil.formatDecimalString(boatEntityInfo.getTonnage(), 2));
            edShipContact.setText(boatEntityInfo.getLinkMan());
            edShipPhone.setText(boatEntityInfo.getLinkPhone());
            edShipCaptain.setText(NumberUtil.formatDecimalString(boatEntityInfo.getShipLong(), 2));
            edShipWidth.setText(NumberUtil.formatDecimalString(boatEntityInfo.getShipWeigth(), 2));
            edShipDeep.setText(NumberUtil.formatDecimalString(boatEntityInfo.getShipHegight(), 2));
        }
    }

    @Override
    public void onBoatUpdated() {
        logError("修改成功");
        finish();
    }

    @Override
    public void onBoatAdded() {
        dismissLoading();
        logError("添加大船成功");
        finish();
    }

    /**
     * The form stays open after an error and keeps what was typed.
     */
    @Override
    public void showError(String message) {
        dismissLoading();
        logError(message);
    }
}
