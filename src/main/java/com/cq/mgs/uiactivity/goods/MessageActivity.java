/*
 * Collects arrival details for the shipment passed in the Intent under "shipgoods": an arrival
 * date from a date pop-up, optional tonnage and port, a large ship picked in ShipInfoListActivity,
 * and an optional deposit. A single click listener routes the back, submit, ship-selection,
 * deposit-checkbox and date-field clicks. submit checks the inputs in order, stops at the first
 * failure with a logged message, then passes everything to ShipArrivalPresenter; onSubmitSuccess
 * logs a confirmation and closes the screen.
 */
package com.cq.mgs.uiactivity.goods;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cq.mgs.R;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.h.ship.ShipArrivalPresenter;
import com.cq.mgs.h.ship.ShipArrivalView;
import com.cq.mgs.entity.goods.BoatInfo;
import com.cq.mgs.entity.goods.ShipData;
import com.cq.mgs.popwindow.birthday.BirthdayPopWindow;
import com.cq.mgs.uiactivity.goods.shipmessage.ShipInfoListActivity;
import com.cq.mgs.util.InputValidator;
import com.cq.mgs.util.StatusBarUtil;

public class MessageActivity extends BaseMvpActivity<ShipArrivalPresenter> implements ShipArrivalView {

    @BindView(R.id.commonTitleTV)
    TextView commonTitleTV;
    @BindView(R.id.commonBackLL)
    LinearLayout commonBackLL;

    // 到港信息
    @BindView(R.id.edShipArrivalDate)
    TextView edShipArrivalDate;

    @BindView(R.id.edEstimateTonnage)
    EditText edEstimateTonnage;

    @BindView(R.id.edPort)
    EditText edPort;

    @BindView(R.id.cbMonry)
    CheckBox cbMonry;
    @BindView(R.id.edMoney)
    EditText edMoney;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    // 选择的大船名
    @BindView(R.id.llShipName)
    LinearLayout llShipName;
    @BindView(R.id.tvShipName)
    TextView tvShipName;

    // 是否支付定金
    private int payMoney = 0;

    /**
     * Set only by onActivityResult from the ship list; submit refuses to continue while it is
     * null.
     */
    private BoatInfo selectedBoat;     // 获取到的大船

    private ShipData shipData = null;

    @Override
    public void showError(String errorMessage) {
        logError(errorMessage);
    }

    // 到港信息提交成功
    @Override
    public void onSubmitSuccess() {
        logError("信息已确认");
        finish();
    }

    @Override
    protected void init() {
        // The shipment being confirmed; its ship number is sent with the submission.
        shipData = (ShipData) (getIntent().getParcelableExtra("shipgoods"));
        // The deposit amount field stays hidden until the checkbox is ticked.
        edMoney.setVisibility(View.GONE);
        commonBackLL.setOnClickListener(clickListener);
        tvSubmit.setOnClickListener(clickListener);
        llShipName.setOnClickListener(clickListener);
        cbMonry.setOnClickListener(clickListener);
        edShipArrivalDate.setOnClickListener(clickListener);

        commonTitleTV.setText("信息确认");
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_message;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 matches the ShipInfoListActivity launch in clickListener. A cancelled
        // result or one without data keeps the previous selection.
        switch (requestCode) {
            case 2:
                if (data != null) {
                    if (resultCode == Activity.RESULT_OK) {
                        Parcelable parcelable = data.getParcelableExtra("shipmessage");
                        selectedBoat = (BoatInfo) parcelable;
                        String shipName = "大船名：" + selectedBoat.getShipName();
                        tvShipName.setText(shipName);
                    }
                }
                break;
        }
    }

    @Override
    protected ShipArrivalPresenter createPresenter() {
        return new ShipArrivalPresenter(this);
    }

    private BirthdayPopWindow datePicker = null;

    private BirthdayPopWindow.BirthdayListener datePickerListener = new BirthdayPopWindow.BirthdayListener() {
        @Override
        public void onDateChosen(String date) {
            edShipArrivalDate.setText(date);
        }

        @Override
        public void onDateError(String err) {
            logError(err);
        }
    };

    /**
     * The pop-up is built once and reused. Each time it is shown, the window is dimmed to 0.6
     * alpha, and a dismiss listener restores full alpha.
     */
    private void showDatePicker() {
        if (null == datePicker) {
            datePicker = new BirthdayPopWindow(this, datePickerListener, "到港日期", true);
        }
        datePicker.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        StatusBarUtil.setBackgroundAlpha(0.6f, this);
        datePicker.setOnDismissListener(() -> {
            StatusBarUtil.setBackgroundAlpha(1f, this);
        });
    }

    private void submit() {
        String shipArrivalDate = edShipArrivalDate.getText().toString();
        String estimateTonnage = edEstimateTonnage.getText().toString();
        String port = edPort.getText().toString();
        String money = edMoney.getText().toString();

        // 校验数据
        if (shipArrivalDate.isEmpty()) {
            logError("请选择到港日期");
            return;
        }

        InputValidator inputValidator = InputValidator.INSTANCE;
        // Tonnage is optional. When given, it must pass the character check and then parse as a
        // double; otherwise the same invalid-text message is shown. Empty tonnage is sent as 0.
        if (!estimateTonnage.isEmpty() && !inputValidator.isAlphanumericOrChinese(estimateTonnage)) {
            logError(getResources().getString(R.string.text_hint_invalid_text));
            return;
        }
        double tonnage = 0;
        if (!estimateTonnage.isEmpty()) {
            try {
                tonnage = Double.parseDouble(estimateTonnage);
            } catch (NumberFormatException e) {
                logError(getResources().getString(R.string.text_hint_invalid_text));
                return;
            }
        }

        if (!port.isEmpty() && !inputValidator.isAlphanumericOrChinese(port)) {
            logError(getResources().getString(R.string.text_hint_invalid_text));
            return;
        }

        if (selectedBoat == null) {
            logError("请选择大船");
            return;
        }

        // An empty amount is rejected only while the deposit box is checked; otherwise it is sent
        // as "0".
        if (payMoney == 1 && money.isEmpty()) {
            logError("请填写定金");
            return;
        }

        if(money.isEmpty()) {
            money = "0";
        }

        // The shipment's number and the chosen boat's flow number are passed to the presenter
        // together with the checked fields.
        String shipNO_bulk = shipData.getShipNO();
        String shipNO_boat = selectedBoat.getFlowNO();
        presenter.submitArrival(shipNO_bulk, shipNO_boat,
            shipArrivalDate, payMoney,
            tonnage, port, money);
    }

    // 按钮监听器
    private View.OnClickListener clickListener = view -> {
        switch (view.getId()) {
            case R.id.commonBackLL:
                finish();
                break;
            case R.id.tvSubmit:
                submit();
                break;
            case R.id.llShipName:   // 选择大船
                Intent intent = new Intent(MessageActivity.this, ShipInfoListActivity.class);
                // Request code 2 is the one onActivityResult checks for the chosen boat.
                startActivityForResult(intent, 2);
                break;
            case R.id.cbMonry:  // 定金
                // The checkbox state after the click sets payMoney and the visibility of the
                // amount field.
                if (cbMonry.isChecked()) {
                    payMoney = 1;
                    edMoney.setVisibility(View.VISIBLE);
                } else {
                    payMoney = 0;
                    edMoney.setVisibility(View.GONE);
                }
                break;
            case R.id.edShipArrivalDate:
                showDatePicker();
                break;
            default:
                break;
        }
    };
}
