/*
 * Collects a new delivery address from the user and sends it to the server: receiver name, phone,
 * an area chosen from a province picker, a street address, a tag choice and a default flag. When
 * the screen is created it asks the presenter for the base areas. The result arrives in
 * showProvinces, which refills the province list that the picker popup shares. Tapping the
 * contacts icon checks or requests READ_CONTACTS, then opens a phone-item picker, and a loader
 * callback fills the name and phone fields. Saving checks the fields and passes a request map to
 * the presenter, which reports back through onAddSuccess or onError.
 */
package com.cq.mgs.uiactivity.useraddress;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.loader.app.LoaderManager;

import com.cq.mgs.R;
import com.cq.mgs.ViewIds;
import com.cq.mgs.account.AppSession;
import com.cq.mgs.entity.address.ProvinceAreaEntity;
import com.cq.mgs.entity.address.UserAddressEntity;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.h.address.AreaPresenter;
import com.cq.mgs.h.address.AreaView;
import com.cq.mgs.util.ContactLoaderCallbacks;
import com.cq.mgs.util.DialogUtil;
import com.cq.mgs.util.InputValidator;
import com.cq.mgs.util.KeyboardHelper;
import com.cq.mgs.util.StatusBarUtil;
import com.cq.mgs.address.AreaPickerPopup;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class AddUserAddressActivity extends BaseMvpActivity<AreaPresenter>
        implements AreaView {

    /**
     * Follows the default-address switch: 1 when it is checked, 0 otherwise, and 0 until the
     * switch first changes. It is sent as IsDefault.
     */
    private int isDefault;

    /**
     * Raw map from a view id (boxed Integer) to its View. It is created lazily inside
     * getCachedView.
     */
    private HashMap viewCache;
    /**
     * Created on the first tap on the area row, using the provinces list. showProvinces pushes
     * later data into it only once it exists.
     */
    private AreaPickerPopup areaPopup;
    /**
     * Matched in onRequestPermissionsResult to tell this contacts request apart from others.
     */
    private final int contactsPermissionRequestCode = 1;
    /**
     * Matched in onActivityResult to recognise the result of the contact picker.
     */
    private final int contactPickRequestCode = 11;
    private final String homeTagLabel = "Home";
    private final String companyTagLabel = "Company";
    private final String schoolTagLabel = "School";
    /**
     * Text confirmed in the custom-tag input. It is cleared again when the user taps the edit
     * control on the custom tag.
     */
    private String customTag = "";
    /**
     * Set by the picker listener and sent as AreaCode. It stays empty until an area has been
     * picked.
     */
    private String areaCode = "";
    /**
     * Label of the tag currently chosen. It starts null, and "" means a tag was cleared.
     */
    private String selectedTag;
    private UserAddressEntity addressEntity = new UserAddressEntity();
    /**
     * Refilled in place by showProvinces rather than replaced, so it stays the same reference that
     * was handed to the popup.
     */
    private ArrayList<ProvinceAreaEntity> provinces = new ArrayList<>();

    /**
     * One listener serves every clickable view registered in initViews and branches on the view
     * id.
     */
    private final View.OnClickListener clickListener = it -> {
        switch (it.getId()) {
            case R.id.commonBackLL:
                finish();
                break;

            case R.id.commonRightTV:
                saveAddress();
                break;

            case R.id.userContactsIV:
                // When permission is missing, a runtime request is made only on API 23 or higher.
                // Below that level the tap does nothing.
                if (ContextCompat.checkSelfPermission(AddUserAddressActivity.this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, contactsPermissionRequestCode);
                    }
                } else {
                    launchContactIntent();
                }
                break;

            case R.id.tagHomeCB:
                // The three preset checkboxes behave like a radio group. Checking one unchecks the
                // other two and deselects the custom tag. For example, with Home checked, tapping
                // Company gives Home unchecked and selectedTag "Company". Unchecking the current
                // box leaves selectedTag as "".
                if (((CheckBox) getCachedView(ViewIds.tagHomeCB)).isChecked()) {
                    ((TextView) getCachedView(ViewIds.tagAddedEditTV)).setSelected(false);
                    ((CheckBox) getCachedView(ViewIds.tagCompanyCB)).setChecked(false);
                    ((CheckBox) getCachedView(ViewIds.tagSchoolCB)).setChecked(false);
                    selectedTag = homeTagLabel;
                } else {
                    selectedTag = "";
                }
                break;

            case R.id.tagCompanyCB:
                if (((CheckBox) getCachedView(ViewIds.tagCompanyCB)).isChecked()) {
                    ((TextView) getCachedView(ViewIds.tagAddedEditTV)).setSelected(false);
                    ((CheckBox) getCachedView(ViewIds.tagHomeCB)).setChecked(false);
                    ((CheckBox) getCachedView(ViewIds.tagSchoolCB)).setChecked(false);
                    selectedTag = companyTagLabel;
                } else {
                    selectedTag = "";
                }
                break;

            case R.id.tagSchoolCB:
                if (((CheckBox) getCachedView(ViewIds.tagSchoolCB)).isChecked()) {
                    ((TextView) getCachedView(ViewIds.tagAddedEditTV)).setSelected(false);
                    ((CheckBox) getCachedView(ViewIds.tagHomeCB)).setChecked(false);
                    ((CheckBox) getCachedView(ViewIds.tagCompanyCB)).setChecked(false);
                    selectedTag = schoolTagLabel;
                } else {
                    selectedTag = "";
                }
                break;

            case R.id.locationAreaLL:
                showAreaPopup();
                break;

            // Clears every preset tag and swaps the add-tag button for the text input.
            case R.id.addTagTV:
                ((CheckBox) getCachedView(ViewIds.tagHomeCB)).setChecked(false);
                ((CheckBox) getCachedView(ViewIds.tagCompanyCB)).setChecked(false);
                ((CheckBox) getCachedView(ViewIds.tagSchoolCB)).setChecked(false);
                selectedTag = "";
                ((TextView) getCachedView(ViewIds.addTagTV)).setVisibility(View.GONE);
                ((ConstraintLayout) getCachedView(ViewIds.addTagInputCL)).setVisibility(View.VISIBLE);
                break;

            case R.id.addTagInputConfirmTV:
                ((ConstraintLayout) getCachedView(ViewIds.addTagInputCL)).setVisibility(View.GONE);
                ((LinearLayout) getCachedView(ViewIds.tagAddedLL)).setVisibility(View.VISIBLE);
                // The confirm button is disabled whenever this input becomes empty (see the
                // watcher in initViews).
                customTag = ((EditText) getCachedView(ViewIds.addTagInputET)).getText().toString();
                ((TextView) getCachedView(ViewIds.tagAddedTV)).setText(customTag);
                selectedTag = customTag;

                // If the custom tag is not yet selected, the click runs the tagAddedLL case below.
                // That case marks it selected and unchecks the presets.
                if (!((TextView) getCachedView(ViewIds.tagAddedEditTV)).isSelected()) {
                    ((LinearLayout) getCachedView(ViewIds.tagAddedLL)).performClick();
                }
                break;

            // Returns to the input and blanks customTag and its label. selectedTag keeps its
            // previous value.
            case R.id.tagAddedEditTV:
                ((ConstraintLayout) getCachedView(ViewIds.addTagInputCL)).setVisibility(View.VISIBLE);
                ((LinearLayout) getCachedView(ViewIds.tagAddedLL)).setVisibility(View.GONE);
                customTag = "";
                ((TextView) getCachedView(ViewIds.tagAddedTV)).setText(customTag);
                break;

            // Toggles whether the custom tag is selected, using the selected state of
            // tagAddedEditTV. Selecting it unchecks all presets. Deselecting does not change
            // selectedTag.
            case R.id.tagAddedLL:
                if (((TextView) getCachedView(ViewIds.tagAddedEditTV)).isSelected()) {
                    ((TextView) getCachedView(ViewIds.tagAddedEditTV)).setSelected(false);
                } else {
                    ((TextView) getCachedView(ViewIds.tagAddedEditTV)).setSelected(true);
                    ((CheckBox) getCachedView(ViewIds.tagHomeCB)).setChecked(false);
                    ((CheckBox) getCachedView(ViewIds.tagCompanyCB)).setChecked(false);
                    ((CheckBox) getCachedView(ViewIds.tagSchoolCB)).setChecked(false);
                }
                break;
        }
    };

    @Override
    protected AreaPresenter createPresenter() {
        return new AreaPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_user_address);
        initViews();
        // The base areas come back asynchronously through showProvinces, which also dismisses any
        // loading indicator.
        presenter.loadBaseAreas(this);
    }

    private void launchContactIntent() {
        // Asks for a phone-number item. The reply comes back with contactPickRequestCode and is
        // handled in onActivityResult.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
        startActivityForResult(intent, contactPickRequestCode);
    }

    private void initViews() {
        ((TextView) getCachedView(ViewIds.commonTitleTV)).setText("新建地址");
        ((TextView) getCachedView(ViewIds.commonRightTV)).setText("保存");
        ((TextView) getCachedView(ViewIds.commonRightTV)).setVisibility(View.VISIBLE);
        ((LinearLayout) getCachedView(ViewIds.commonBackLL)).setOnClickListener(clickListener);
        ((TextView) getCachedView(ViewIds.commonRightTV)).setOnClickListener(clickListener);
        ((ImageView) getCachedView(ViewIds.userContactsIV)).setOnClickListener(clickListener);
        ((CheckBox) getCachedView(ViewIds.tagHomeCB)).setOnClickListener(clickListener);
        ((CheckBox) getCachedView(ViewIds.tagCompanyCB)).setOnClickListener(clickListener);
        ((CheckBox) getCachedView(ViewIds.tagSchoolCB)).setOnClickListener(clickListener);
        ((LinearLayout) getCachedView(ViewIds.locationAreaLL)).setOnClickListener(clickListener);
        ((TextView) getCachedView(ViewIds.addTagTV)).setOnClickListener(clickListener);
        ((TextView) getCachedView(ViewIds.addTagInputConfirmTV)).setOnClickListener(clickListener);
        ((LinearLayout) getCachedView(ViewIds.tagAddedLL)).setOnClickListener(clickListener);
        ((TextView) getCachedView(ViewIds.tagAddedEditTV)).setOnClickListener(clickListener);
        ((Switch) getCachedView(ViewIds.setAsDefaultAddressSwitch)).setOnCheckedChangeListener((compoundButton, b) -> {
            // Writes the same 0/1 value to the entity and to the field that saveAddress sends.
            int code = b ? 1 : 0;
            addressEntity.setIsDefault(code);
            isDefault = code;
        });

        ((EditText) getCachedView(ViewIds.addTagInputET)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            // Enables confirm only when the text is non-null and non-empty, so an empty custom tag
            // cannot be confirmed through the button.
            @Override
            public void afterTextChanged(Editable editable) {
                ((TextView) getCachedView(ViewIds.addTagInputConfirmTV)).setEnabled(!(editable == null || editable.length() == 0));
            }
        });
    }

    /**
     * Reads the four inputs and validates them in order: name, then phone, then area and street
     * address. The first failure shows its message through logError and returns before any loading
     * indicator appears. For example, a name of only spaces is blank, so nothing else is checked.
     */
    private void saveAddress() {
        String userName = ((EditText) getCachedView(ViewIds.userNameET)).getText().toString();
        String userPhone = ((EditText) getCachedView(ViewIds.userPhoneET)).getText().toString();
        String userArea = ((TextView) getCachedView(ViewIds.locationAreaTV)).getText().toString();
        String detailAdd = ((EditText) getCachedView(ViewIds.detailAddressET)).getText().toString();

        if (StringsKt.isBlank(userName)) {
            logError(getResources().getString(R.string.text_hint_invalid_delivery_name));
            return;
        }

        // The phone must pass InputValidator.isChinaMobile, not just be non-empty.
        if (!InputValidator.INSTANCE.isChinaMobile(userPhone)) {
            logError(getResources().getString(R.string.text_input_valid_phone));
            return;
        }

        if (StringsKt.isBlank(userArea) || StringsKt.isBlank(detailAdd)) {
            logError(getResources().getString(R.string.text_input_delivery_address));
            return;
        }

        addressEntity.setReceiver(userName);
        addressEntity.setMobile(userPhone);
        addressEntity.setArea(userArea);
        addressEntity.setAddress(detailAdd);
        // The loading indicator shown here is dismissed in onAddSuccess or onError.
        showLoading2();

        // The request is built from the local strings and isDefault rather than read back from
        // addressEntity. ID 0 is sent, and the session's area id goes as a separate argument.
        final HashMap<String, Object> body = new HashMap<>();
        body.put("ID", 0);
        body.put("Receiver", userName);
        body.put("Mobile", userPhone);
        body.put("Area", userArea);
        body.put("Address", detailAdd);
        body.put("IsDefault", isDefault);
        body.put("AreaCode", areaCode);
        ((AreaPresenter) presenter).addArea(body, AppSession.getInstance().getAreaId());
    }

    private void showAreaPopup() {
        // The popup is built once. Later taps reuse it, and new province data reaches it through
        // showProvinces.
        if (areaPopup == null) {
            areaPopup = new AreaPickerPopup(this, provinces, areaSelectListener);
        }

        // Hides the keyboard, passing the phone field, before the popup covers the bottom of the
        // window.
        KeyboardHelper.INSTANCE.hideKeyboard(this, (EditText) getCachedView(ViewIds.userPhoneET));
        if (areaPopup != null)
            areaPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        // Dim the window while the area picker is showing
        StatusBarUtil.setBackgroundAlpha(0.6f, this);

        if (areaPopup != null)
            areaPopup.setOnDismissListener(() -> StatusBarUtil.setBackgroundAlpha(1f, this));
    }

    /**
     * Runs when the contact loader returns a result. It overwrites whatever is already in the name
     * and phone fields.
     */
    private final ContactLoaderCallbacks.ContactCallback contactCallback = new ContactLoaderCallbacks.ContactCallback() {
        @Override
        public void onContactPicked(String username, String phone) {
            ((EditText) getCachedView(ViewIds.userNameET)).setText(username);
            ((EditText) getCachedView(ViewIds.userPhoneET)).setText(phone);
        }
    };

    private final AreaPickerPopup.AddressSelectListener areaSelectListener = new AreaPickerPopup.AddressSelectListener() {
        @Override
        public void onAddressSelected(String provinceName, String cityName, String districtName, String areaCode) {
            // The three names are joined with single spaces. For example, "A", "B", "C" become "A
            // B C", and that text is what saveAddress sends as Area.
            String address = String.format("%s %s %s", provinceName, cityName, districtName);
            ((TextView) getCachedView(ViewIds.locationAreaTV)).setText(address);
            // The qualified field reference is needed because the parameter has the same name as
            // the field.
            AddUserAddressActivity.this.areaCode = areaCode;
        }
    };

    @Override
    public void onAddSuccess() {
        dismissLoading();
        logError(getResources().getString(R.string.text_hint_detail_address_added));
        finish();
    }

    @Override
    public void onError(String message) {
        dismissLoading();
        logError(message);
    }

    @Override
    public void onDeleteSuccess() {

    }

    @Override
    public void onUpdateSuccess() {

    }

    /**
     * Looks in the cache first and calls findViewById only on a miss, storing what it finds. A
     * null result is stored too, but it reads back as a miss, so the next call searches again.
     */
    public View getCachedView(int id) {
        View v = null;
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        v = (View) viewCache.get(id);
        if (v == null) {
            v = findViewById(id);
            viewCache.put(id, v);
        }

        return v;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful pick that carries a data URI. A cancelled or empty result does
        // nothing.
        if (requestCode == contactPickRequestCode &&
                resultCode == Activity.RESULT_OK &&
                data != null &&
                data.getData() != null) {
            Uri contactUri = data.getData();
            ContactLoaderCallbacks contactCallbacks = new ContactLoaderCallbacks(this, contactUri, contactCallback);
            // restartLoader with id 0 and new callbacks makes each pick query its own URI instead
            // of returning the previous loader's result.
            LoaderManager.getInstance(this).restartLoader(0, null, contactCallbacks);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The rationale check comes first: if the system would show a rationale for any requested
        // permission, an explanation dialog appears instead. Otherwise a grant in the first result
        // opens the picker, and any other outcome shows a short tip.
        if (requestCode == contactsPermissionRequestCode) {
            boolean noAccessError = false;
            for (String permission : permissions) {
                boolean showRationale = shouldShowRequestPermissionRationale(permission);
                if (showRationale) {
                    noAccessError = true;
                }
            }
            if (noAccessError) {
                DialogUtil.showPermissionMessage(this, "此操作需要读取联系人的权限");
            } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                launchContactIntent();
            } else {
                DialogUtil.showTip(this, "此操作需要读取联系人的权限");
            }
        }
    }

    @Override
    public void showProvinces(List<ProvinceAreaEntity> areaList) {
        dismissLoading();
        // A null list leaves the current provinces unchanged. The loading indicator has already
        // been dismissed above.
        if (areaList == null) {
            return;
        }
        provinces.clear();
        provinces.addAll(areaList);
        if (areaPopup != null)
            areaPopup.setProvinces(provinces);
    }
}
