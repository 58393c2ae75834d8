/*
 * Loads an existing large-ship record, shows it in the same form layout as the add screen, and
 * sends edits through BoatInfoPresenter.updateBoat. init wires the back, title and submit
 * controls, reads the FlowNO extra that the ship list supplies, and asks the presenter to load
 * that boat. The loaded record arrives in showBoat. Submitting runs the same checks in the same
 * order as the add screen, then calls updateBoat with the stored flowNo. Unlike the add screen,
 * this one shows no loading indicator around its requests.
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

public class EditShipInfoActivity extends BaseMvpActivity<BoatInfoPresenter> implements BoatInfoView {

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

    /**
     * Set once in init. getStringExtra gives null when the intent lacks the extra, and that null
     * is then passed to both loadBoat and updateBoat.
     */
    private String flowNo = null;

    @Override
    protected void init() {
        commonBackLL.setOnClickListener(view -> finish());
        commonTitleTV.setText("编辑大船信息");
        tvSubmit.setOnClickListener(view -> submitEdit());

        flowNo = getIntent().getStringExtra("FlowNO");
        // Called after the listeners are wired, so the form can be used while the record loads;
        // any text typed before showBoat arrives is overwritten.
        presenter.loadBoat(flowNo);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_add_ship_message;
    }

    @Override
    protected BoatInfoPresenter createPresenter() {
        return new BoatInfoPresenter(this);
    }

    @Override
    public void showBoat(BoatEntityInfo boatEntityInfo) {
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

    /**
     * Only the first failing check is reported. Once all checks pass, the flowNo read in init is
     * sent along so the presenter updates that record.
     */
    private void submitEdit() {
        String shipName = edShipName.getText().toString();
        String shipTonnage = edShipTonnage.getText().toString();
        String shipContact = edShipContact.getText().toString();
        String shipPhone = edShipPhone.getText().toString();
        String contractorName = edShipCaptain.getText().toString();
        String shipWidth = edShipWidth.getText().toString();
        String shipHeight = edShipDeep.getText().toString();

        if (shipName.isEmpty()) {
            logError("请输入船名");
            return;
        }
        if (!InputValidator.INSTANCE.isAlphanumericOrChinese(shipName)) {
            logError(getResources().getString(R.string.text_hint_invalid_text));
            return;
        }
        if (shipTonnage.isEmpty()) {
            logError("请输入大船吨位");
            return;
        }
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

        // The argument order after flowNo matches the addBoat call on the add screen.
        presenter.updateBoat(flowNo, shipName, shipTonnage, shipContact, shipPhone, contractorName, shipWidth, shipHeight);
    }


    @Override
    public void onBoatUpdated() {
        logError("修改成功");
        finish();
    }

    /**
     * Required by BoatInfoView; this screen itself calls only loadBoat and updateBoat.
     */
    @Override
    public void onBoatAdded() {
        logError("添加大船成功");
        finish();
    }

    /**
     * The form stays open with its input, so the user can correct it and submit again.
     */
    @Override
    public void showError(String errMsg) {
        logError(errMsg);
    }
}
