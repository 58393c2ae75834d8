/*
 * Drives a screen for editing one existing delivery address that the launching Intent passes in.
 * It fills the form from that entity and asks the presenter for the province list that feeds the
 * area picker. On save it checks the fields and sends an update map to the presenter. Presenter
 * callbacks close the loading state and then report a message or finish the screen. A single click
 * listener dispatches every button by view id, and all handlers look up views through a lazily
 * built id-to-View cache.
 */
package com.cq.mgs.uiactivity.useraddress;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.loader.app.LoaderManager;

import com.cq.mgs.R;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.h.address.AreaPresenter;
import com.cq.mgs.h.address.AreaView;
import com.cq.mgs.entity.address.ProvinceAreaEntity;
import com.cq.mgs.entity.address.UserAddressEntity;
import com.cq.mgs.util.ContactLoaderCallbacks;
import com.cq.mgs.util.DialogUtil;
import com.cq.mgs.util.InputValidator;
import com.cq.mgs.util.StatusBarUtil;
import com.cq.mgs.address.AreaPickerPopup;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * describe 此页面处理设置默认地址和编辑收货地址过程
 */
public final class EditUserAddressActivity extends BaseMvpActivity<AreaPresenter> implements AreaView {

    /**
     * Fixed tag values that are written into selectedTag when the matching checkbox becomes
     * checked.
     */
    private final String tagHome = "Home";
    private final String tagCompany = "Company";
    private final String tagSchool = "School";

    /**
     * Copied from the entity in onCreate and sent as the ID entry of the update map.
     */
    private int addressId;
    /**
     * Value the caller passes under key_number, defaulting to 0 when absent. When it equals 1 the
     * delete action is refused instead of showing the confirm dialog.
     */
    private int keyNumber;

    @Override
    protected AreaPresenter createPresenter() {
        return new AreaPresenter(this);
    }

    /**
     * Holds one of the three fixed tags or the confirmed custom tag text. It is empty when a
     * checkbox is unchecked or a new tag is being typed.
     */
    private String selectedTag;

    private UserAddressEntity addressEntity;
    /**
     * Text of the custom tag confirmed from the tag input. It is cleared when the tag is reopened
     * for editing.
     */
    private String addedTag = ("");

    // location
    private String areaCode = ("");
    /**
     * Refilled in place by showProvinces, which also pushes it to a picker that already exists.
     */
    private ArrayList<ProvinceAreaEntity> provinces = new ArrayList<>();
    /**
     * Created on the first showAreaPicker call and reused after that.
     */
    private AreaPickerPopup areaPopup;

    // default address
    private String isDefault = ("0");

    /**
     * Request codes matched in onRequestPermissionsResult and onActivityResult respectively.
     */
    private final int contactsPermissionRequest = 1;
    private final int pickContactRequest = 11;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initViews, because findView resolves ids through findViewById on this
        // layout.
        setContentView(R.layout.activity_edit_old_user_address);
        initViews();
        Intent intentAddress = getIntent();
        // Precondition: the caller must supply address_entity. The requireNonNull on the addressId
        // line throws NullPointerException without it.
        addressEntity = intentAddress != null ? (UserAddressEntity) intentAddress.getParcelableExtra("address_entity") : null;
        Intent intent = getIntent();
        keyNumber = intent != null ? intent.getIntExtra("key_number", 0) : 0;
        // Falls back to an empty string. An empty code makes saveAddress open the area picker
        // instead of submitting.
        areaCode = null != addressEntity && addressEntity.getAreaCode() != null ? addressEntity.getAreaCode() : "";
        addressId = Objects.requireNonNull(addressEntity).getID();
        // Runs after initViews, so the setChecked call in fillForm fires the switch listener. For
        // a default address this sets isDefault to "1" before any save.
        fillForm(addressEntity);
        // Province data arrives later through showProvinces.
        presenter.loadBaseAreas(this);
    }
    @Override
    public void showProvinces(List<ProvinceAreaEntity> data) {
        dismissLoading();
        // Null data leaves the existing province list unchanged, so an open picker keeps its
        // current entries.
        if (data != null) {
            provinces.clear();
            provinces.addAll(data);
            AreaPickerPopup areaPopup = this.areaPopup;
            if (areaPopup != null) {
                areaPopup.setProvinces(provinces);
            }
        }
    }

    @Override
    public void onAddSuccess() {
    }

    @Override
    public void onUpdateSuccess() {
        // Reports the saved message through logError and closes the screen, returning to the
        // caller.
        dismissLoading();
        logError(getResources().getString(R.string.text_hint_detail_address_saved));
        finish();
    }

    @Override
    public void onDeleteSuccess() {
        // The delete result comes back here after the confirm dialog's positive button.
        dismissLoading();
        logInfo(getResources().getString(R.string.text_hint_delete_succeed));
        finish();
    }

    @Override
    public void onError(String msg) {
        // Stops the loading indicator started for the failed request and shows the presenter's
        // message.
        dismissLoading();
        logError(msg);
    }
    private void onSaveClicked(){
        saveAddress();
    }
    /**
     * Checks the form in order: a blank name, then the phone through InputValidator.isChinaMobile,
     * then a blank area or detail address. The first failing check reports its message and nothing
     * is sent. Valid values are written into addressEntity before the area code check, so they
     * stay on the entity even when the picker opens instead.
     */
    private void saveAddress() {
        if(addressEntity == null){
            logError("编辑页面中 mAddressEntity == null");
            return;
        }
        String userName = ((EditText) findView(R.id.userNameET)).getText().toString();
        String phone = ((EditText) findView(R.id.userPhoneET)).getText().toString();
        TextView tv_location = (TextView) findView(R.id.locationAreaTV);
        String location = tv_location.getText().toString();
        String detailAddress = ((EditText) findView(R.id.detailAddressET)).getText().toString();
        if (StringsKt.isBlank(userName)) {
            logError(getResources().getString(R.string.text_hint_invalid_delivery_name));
            return;
        }
        if (InputValidator.INSTANCE.isChinaMobile(phone)) {
            if (!(StringsKt.isBlank(location)) && !(StringsKt.isBlank(detailAddress))) {
                Objects.requireNonNull(addressEntity).setReceiver(userName);
                Objects.requireNonNull(addressEntity).setMobile(phone);
                Objects.requireNonNull(addressEntity).setArea(location);
                Objects.requireNonNull(addressEntity).setAddress(detailAddress);
                // An empty code means no area was ever chosen from the picker. The picker opens
                // and this save stops, so the user must press save again after choosing.
                if ("".equals(areaCode)) {
                    showAreaPicker();
                    return;
                }

                showLoading2();
                // IsDefault is the string "0" or "1" kept by the switch listener. For example,
                // with the switch on and a code chosen, the map carries IsDefault "1" and that
                // AreaCode.
                HashMap<String, Object> data = new HashMap<String, Object>();
                data.put("ID", addressId);
                data.put("Receiver", userName);
                data.put("Mobile", phone);
                data.put("Area", location);
                data.put("Address", detailAddress);
                data.put("IsDefault", isDefault);
                data.put("AreaCode", areaCode);
                presenter.updateArea(data);
            } else {
                logError(getResources().getString(R.string.text_input_delivery_address));
            }
        } else {
            logError(getResources().getString(R.string.text_input_valid_phone));
        }

    }
    /**
     * Sets the title bar, wires every clickable view to the shared clickListener, and attaches the
     * default switch listener and the tag input watcher.
     */
    private void initViews() {
        ((TextView) findView(R.id.commonTitleTV)).setText("编辑收货地址");
        ((TextView) findView(R.id.commonRightTV)).setText("删除");
        ((TextView) findView(R.id.commonRightTV)).setVisibility(View.VISIBLE);
        ((TextView) findView(R.id.commonRightTV)).setTextColor(Color.LTGRAY);
        ((LinearLayout) findView(R.id.commonBackLL)).setOnClickListener(clickListener);
        ((TextView) findView(R.id.commonRightTV)).setOnClickListener(clickListener);
        ((ImageView) findView(R.id.userContactsIV)).setOnClickListener(clickListener);
        ((CheckBox) findView(R.id.tagHomeCB)).setOnClickListener(clickListener);
        ((CheckBox) findView(R.id.tagCompanyCB)).setOnClickListener(clickListener);
        ((CheckBox) findView(R.id.tagSchoolCB)).setOnClickListener(clickListener);
        ((LinearLayout) findView(R.id.locationAreaLL)).setOnClickListener(clickListener);
        ((TextView) findView(R.id.addTagTV)).setOnClickListener(clickListener);
        ((TextView) findView(R.id.addTagInputConfirmTV)).setOnClickListener(clickListener);
        ((LinearLayout) findView(R.id.tagAddedLL)).setOnClickListener(clickListener);
        ((TextView) findView(R.id.tagAddedEditTV)).setOnClickListener(clickListener);
        ((Button) findView(R.id.saveAddressBtn)).setOnClickListener(clickListener);
        ((Switch) findView(R.id.setAsDefaultAddressSwitch)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Keeps the string sent on save and the entity's int flag in step.
                if (isChecked) {
                    isDefault = String.valueOf(1);
                    if (addressEntity != null) {
                        addressEntity.setIsDefault(1);
                    }
                } else {
                    if (addressEntity != null) {
                        addressEntity.setIsDefault(0);
                    }
                    isDefault = String.valueOf(0);
                }
            }
        });

        // The same watcher instance is removed in onDestroy.
        EditText tagInputET = (EditText) findView(R.id.addTagInputET);
        tagInputET.addTextChangedListener(tagTextWatcher);
    }

    private void fillForm(UserAddressEntity addressEntity) {
        // The entity's values go straight into the fields. The switch reflects IsDefault equal to
        // 1.
        if(addressEntity != null) {
            ((EditText) findView(R.id.userNameET)).setText(addressEntity.getReceiver());
            ((EditText) findView(R.id.userPhoneET)).setText(addressEntity.getMobile());
            ((TextView) findView(R.id.locationAreaTV)).setText(addressEntity.getArea());
            ((EditText) findView(R.id.detailAddressET)).setText(addressEntity.getAddress());
            ((Switch) findView(R.id.setAsDefaultAddressSwitch)).setChecked(this.addressEntity != null && 1 == this.addressEntity.getIsDefault());
        }
    }

    /**
     * Shows the picker at the bottom of the decor view and dims the window to 0.6 alpha. The
     * dismiss listener restores alpha 1.0 and is set again on each show, replacing the previous
     * one.
     */
    final private void showAreaPicker() {
        if (areaPopup == null) {
            areaPopup = new AreaPickerPopup(this,provinces, addressSelectListener);
        }

        PopupWindow popup = areaPopup;
        if (popup != null) {
            Window window = getWindow();
            popup.showAtLocation(window.getDecorView(), Gravity.BOTTOM, 0, 0);
        }

        StatusBarUtil.setBackgroundAlpha(0.6F, this);
        popup = areaPopup;
        if (popup != null) {
            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public final void onDismiss() {
                    StatusBarUtil.setBackgroundAlpha(1.0F, EditUserAddressActivity.this);
                }
            });
        }
    }

    private void requestDelete() {
        showDeleteConfirm();
    }

    /**
     * The negative button has no listener, so it only closes the dialog. The positive button
     * starts deletion of the current entity's ID.
     */
    private void showDeleteConfirm() {
        AlertDialog.Builder builder =
                new AlertDialog.Builder(EditUserAddressActivity.this);
        builder.setTitle(getTitle());
        builder.setMessage("确认要删除吗?");
        builder.setNegativeButton("否", null);
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                // The outcome arrives through onDeleteSuccess or onError.
                presenter.deleteArea(addressEntity != null ? Integer.valueOf(addressEntity.getID()) : null);
            }
        });
        builder.show();
    }
    /**
     * Requests a phone contact item. The result returns to onActivityResult under
     * pickContactRequest.
     */
    private void pickContact() {
        Intent pickContact = new Intent(Intent.ACTION_GET_CONTENT);
        pickContact.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
        startActivityForResult(pickContact, pickContactRequest);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick that carries data is handled. A cancel or any other request code
        // is ignored.
        if (data != null && requestCode == pickContactRequest && resultCode == RESULT_OK) {
            Uri file = data.getData();
            Objects.requireNonNull(file);
            ContactLoaderCallbacks pickHandler = new ContactLoaderCallbacks(this, file, contactCallback);
            // restartLoader with id 0 replaces any earlier load, so a second pick reloads with the
            // new uri. contactCallback then fills the name and phone fields.
            LoaderManager.getInstance(this).restartLoader(0, (Bundle)null, pickHandler);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Goes through findView, which returns the cached view, and detaches the watcher added in
        // initViews.
        EditText tagInputET = (EditText) findView(R.id.addTagInputET);
        tagInputET.removeTextChangedListener(tagTextWatcher);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == contactsPermissionRequest) {
            // Used as a boolean flag: it is set to 1 on the first permission that needs a
            // rationale, and the loop stops there.
            byte hasUserRejected = 0;
            for (String permission: permissions) {
                boolean should = shouldShowRequestPermissionRationale(permission);
                if (should) {
                    hasUserRejected = 1;
                    break;
                }
            }
            if (hasUserRejected != 0) {
                DialogUtil.showPermissionMessage(this, "此操作需要读取联系人的权限");
            }
            else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickContact();
            }
            else {
                DialogUtil.showTip(this, "此操作需要读取联系人的权限");
            }
        }
    }

    /**
     * Looks up the tag views on every click, which is cheap because findView caches them. It then
     * dispatches on the clicked view's id.
     */
    private final View.OnClickListener clickListener = (new View.OnClickListener(){
        @Override
        public final void onClick(View it) {
            LinearLayout tagAddedLL = (LinearLayout) findView(R.id.tagAddedLL);
            ConstraintLayout addTagInputCL = (ConstraintLayout) findView(R.id.addTagInputCL);
            TextView tagAddedEditTV = (TextView) findView(R.id.tagAddedEditTV);
            TextView tagAddedTV = (TextView) findView(R.id.tagAddedTV);
            CheckBox tagHomeCB = (CheckBox) findView(R.id.tagHomeCB);
            CheckBox tagCompanyCB = (CheckBox) findView(R.id.tagCompanyCB);
            CheckBox tagSchoolCB = (CheckBox) findView(R.id.tagSchoolCB);
            TextView addTagTv = (TextView) findView(R.id.addTagTV);
            switch (it.getId()) {
                // Hides the input and shows the custom tag with the typed text as the selected
                // tag. If that tag is not selected yet, a simulated click on tagAddedLL runs that
                // branch, which selects it and unchecks the fixed tags.
                case R.id.addTagInputConfirmTV:
                    addTagInputCL.setVisibility(View.GONE);
                    tagAddedLL.setVisibility(View.VISIBLE);
                    addedTag = ((EditText) findView(R.id.addTagInputET)).getText().toString();
                    tagAddedTV.setText(addedTag);
                    selectedTag = addedTag;
                    if (!tagAddedEditTV.isSelected()) {
                        tagAddedLL.performClick();
                        break;
                    }
                    break;
                // Starting a new custom tag unchecks every fixed tag, clears the selection, hides
                // the add link and shows the input.
                case R.id.addTagTV:
                    tagHomeCB.setChecked(false);
                    tagCompanyCB.setChecked(false);
                    tagSchoolCB.setChecked(false);
                    selectedTag = "";
                    addTagTv.setVisibility(View.GONE);
                    addTagInputCL.setVisibility(View.VISIBLE);
                    break;
                case R.id.locationAreaLL:
                    showAreaPicker();
                    break;
                case R.id.commonBackLL:
                    finish();
                    break;
                case R.id.commonRightTV:
                    // 只剩一个地址时不允许删除
                    if (keyNumber != 1) {
                        requestDelete();
                    }
                    else {
                        logError("唯一地址不可删除");
                    }
                    break;
                case R.id.saveAddressBtn:
                    onSaveClicked();
                    break;
                // Checking one fixed tag unchecks the other two and deselects the custom tag, so
                // at most one tag looks active. Unchecking it clears selectedTag. The company and
                // school cases follow the same pattern.
                case R.id.tagHomeCB:
                    if (tagHomeCB.isChecked()) {
                        tagAddedEditTV.setSelected(false);
                        tagCompanyCB.setChecked(false);
                        tagSchoolCB.setChecked(false);
                        selectedTag = tagHome;
                    }
                    else {
                        selectedTag = "";
                    }
                    break;
                case R.id.tagCompanyCB:
                    if (tagCompanyCB.isChecked()) {
                        tagAddedEditTV.setSelected(false);
                        tagHomeCB.setChecked(false);
                        tagSchoolCB.setChecked(false);
                        selectedTag = tagCompany;
                    }
                    else {
                        selectedTag = "";
                    }
                    break;
                case R.id.tagSchoolCB:
                    if (tagSchoolCB.isChecked()) {
                        tagAddedEditTV.setSelected(false);
                        tagHomeCB.setChecked(false);
                        tagCompanyCB.setChecked(false);
                        selectedTag = tagSchool;
                    }
                    else {
                        selectedTag = "";
                    }
                    break;
                // Toggles the custom tag's selected state, and selecting it unchecks the fixed
                // tags. This branch does not itself change selectedTag.
                case R.id.tagAddedLL:
                    if (tagAddedEditTV.isSelected()) {
                        tagAddedEditTV.setSelected(false);
                    }
                    else {
                        tagAddedEditTV.setSelected(true);
                        tagHomeCB.setChecked(false);
                        tagCompanyCB.setChecked(false);
                        tagSchoolCB.setChecked(false);
                    }
                    break;
                // Reopens the input for the custom tag and clears the stored tag text and its
                // label.
                case R.id.tagAddedEditTV:
                    addTagInputCL.setVisibility(View.VISIBLE);
                    tagAddedLL.setVisibility(View.GONE);
                    addedTag = "";
                    tagAddedTV.setText(addedTag);
                    break;
                // Without READ_CONTACTS, API 23 and above sends the runtime request and continues
                // in onRequestPermissionsResult. Below API 23 nothing happens. With the permission
                // already granted, the picker opens at once.
                case R.id.userContactsIV:
                    if (ContextCompat.checkSelfPermission(EditUserAddressActivity.this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS},contactsPermissionRequest);
                        }
                        else {
                            break;
                        }
                    }
                    else {
                        pickContact();
                    }
                    break;
            }
        }
    });

    /**
     * Keeps the confirm button enabled only while the tag input is non-empty. Typing one character
     * enables it, and deleting that character disables it again.
     */
    private final TextWatcher tagTextWatcher = (new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            TextView confirmTV = (TextView) findView(R.id.addTagInputConfirmTV);
            confirmTV.setEnabled(!(s == null || s.length() == 0));
        }
    });

    /**
     * Receives the picker's choice and shows the three names joined by single spaces, so A, B and
     * C become "A B C". It also stores the area code that saveAddress checks.
     */
    private final AreaPickerPopup.AddressSelectListener addressSelectListener = new AreaPickerPopup.AddressSelectListener() {
        @Override
        public void onAddressSelected(String provinceName, String cityName, String districtName, String areaCode) {
            TextView locationAreaTV = (TextView) findView(R.id.locationAreaTV);
            String format = "%s %s %s";
            Object[] args = {provinceName, cityName, districtName};
            String text = String.format(format, Arrays.copyOf(args, args.length));
            locationAreaTV.setText((CharSequence) text);
            EditUserAddressActivity.this.areaCode = areaCode;
        }
    };

    /**
     * Fills only the name and phone fields from the loaded contact. The other fields keep their
     * values.
     */
    private final ContactLoaderCallbacks.ContactCallback contactCallback = new ContactLoaderCallbacks.ContactCallback() {
        @Override
        public void onContactPicked(String username, String phone) {
            ((EditText) findView(R.id.userNameET)).setText(username);
            ((EditText) findView(R.id.userPhoneET)).setText(phone);
        }
    };
    /**
     * Raw map from boxed int view ids to views, used by findView and built on first use.
     */
    private HashMap viewCache;

    /**
     * describe 根据id从缓存中获取View
     * @param viewId 控件id
     * @return 对应的View
     */
    public View findView(int viewId) {
        // A null result from findViewById is stored too. Because get then returns null, later
        // lookups for that id call findViewById again.
        if (viewCache == null) {
            viewCache = (new HashMap<>());
        }
        View view = (View) viewCache.get(viewId);
        if (view == null) {
            view = (View)this.findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }
}
