/*
 * Shows an order's items for customisation, lets the user attach a camera or gallery image to one
 * custom option, and submits the chosen options through OrderSubmitPresenter. Submissions carry a
 * type: "0" for a temporary save, "1" for drawing generation (through GenerateImageClickListener)
 * and "2" for confirming the drawing. onCreate reads the item list from the "entity_list" JSON
 * extra, plus the order id, the "Status" flag and the existing drawing URL, and then initViews
 * wires the buttons and the adapter. Attaching an image is a chain: record the option's indices,
 * check permissions, open the camera or gallery, upload, and then showImageUrl writes the returned
 * URL into that option. The presenter callbacks hide the "createNow" banner and the loading
 * indicator.
 */
package com.cq.mgs.uiactivity.order;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cq.mgs.databinding.CustomServiceBinding;
import com.cq.mgs.entity.order.OrderCustomerModeInfo;
import com.cq.mgs.entity.orderInfor.OrderItems;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.h.order.OrderSubmitPresenter;
import com.cq.mgs.h.order.OrderSubmitView;
import com.cq.mgs.uiactivity.order.adapter.OrderProductAdapter;
import com.cq.mgs.util.CameraUtil;
import com.cq.mgs.util.DialogUtil;
import com.cq.mgs.util.DialogUtil2;
import com.cq.mgs.util.KeyboardUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import pub.devrel.easypermissions.EasyPermissions;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class CustomServiceActivity extends BaseMvpActivity<OrderSubmitPresenter> implements OrderSubmitView, EasyPermissions.PermissionCallbacks {
    /**
     * Passed to EasyPermissions when asking for access; the answer comes back through
     * onRequestPermissionsResult.
     */
    private final int REQUEST_CODE = 1231;
    /**
     * All three must be granted before the camera/gallery choice dialog is shown.
     */
    private final String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    private String orderId = "", customImg = "";
    private ArrayList<OrderItems> orderItems = new ArrayList<>();
    /**
     * A value of -1 means no option is waiting for an uploaded image; showImageUrl acts only when
     * both indices are set.
     */
    private int selectedGroupIndex = -1, selectedChildIndex = -1;

    private CustomServiceBinding binding;
    /**
     * Taken from the "Status" extra. When true, the bottom action bar is visible and adding cut
     * ways is enabled. A type "2" result sets it to false.
     */
    private boolean isReadOnly;

    /**
     * Holds the file to upload, either returned by CameraUtil.takePhoto before the camera opens or
     * resolved from the gallery Uri.
     */
    private String imagePath = "";
    private OrderProductAdapter adapter;

    // Accessors used by GenerateImageClickListener
    public static OrderSubmitPresenter presenterOf(CustomServiceActivity activity) {
        return activity.presenter;
    }

    public static String orderIdOf(CustomServiceActivity activity) {
        return activity.orderId;
    }

    public static ArrayList<OrderCustomerModeInfo> customItemsOf(CustomServiceActivity activity) {
        // The list is rebuilt on every call, so it reflects the quantities at the moment of the
        // click.
        return activity.collectSelectedCustomItems();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CustomServiceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // 获取 Intent 数据
        String strB = getIntent().getStringExtra("entity_list");
        // A missing extra becomes an empty string, and the null check below covers Gson returning
        // null for it.
        strB = strB == null ? "" : strB;

        Type arrayType = new OrderItemListToken().getType();
        Gson gson = new GsonBuilder().create();
        orderItems = gson.fromJson(strB, arrayType);
        if (orderItems == null) {
            orderItems = new ArrayList<>();
        }
        // 初始化数据
        for (OrderItems item : orderItems) {
            item.setSelect();
        }

        orderId = getIntent().getStringExtra("order_id");
        orderId = orderId == null ? "" : orderId;

        isReadOnly = getIntent().getBooleanExtra("Status", false);

        customImg = getIntent().getStringExtra("CustomImg") == null ? "" : getIntent().getStringExtra("CustomImg");

        // finish() only schedules closing, so initViews still runs with the empty order id or
        // empty list.
        if (orderId.isEmpty() || orderItems.size() <= 0) {
            logInfo("没有可定制的商品");
            finish();
        }
        initViews();
    }

    @Override
    protected OrderSubmitPresenter createPresenter() {
        return new OrderSubmitPresenter(this);
    }

    private void initViews() {
        CustomServiceBinding binding = this.binding;

        binding.titleLayout.setFocusable(true);
        binding.titleLayout.setFocusableInTouchMode(true);
        if (isReadOnly) {
            binding.notEdit.setVisibility(View.GONE);
            binding.lookDrawingLayout.setVisibility(View.GONE);
            binding.bottomLayout.setVisibility(View.VISIBLE);
        } else {
            binding.notEdit.setVisibility(View.VISIBLE);
            binding.lookDrawingLayout.setVisibility(View.VISIBLE);
            binding.bottomLayout.setVisibility(View.GONE);
        }
        binding.backIcon.setOnClickListener(v -> {
            finish();
        });

        binding.tempSaveText.setOnClickListener(v -> {
            showLoading2();
            // Type "0" is a temporary save; showSubmitResult reports "暂存成功" for it. Only options
            // with a quantity above zero are sent.
            presenter.submitOrderItems(orderId, "0", collectSelectedCustomItems());
        });

        binding.createDrawingText.setOnClickListener(new GenerateImageClickListener(binding, this));

        binding.confirmDrawingText.setOnClickListener(v -> {
            // Confirming sends type "2". The dialog warns that the drawing cannot be changed
            // afterwards, and a successful result switches the layout in showSubmitResult.
            DialogUtil.showCustomDialog(CustomServiceActivity.this,
                    "提示", "请确保与客户确认过此图纸，确认图纸后无法再次更改",
                    "确认图纸", "返回",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            showLoading2();
                            presenter.submitOrderItems(orderId, "2", collectSelectedCustomItems());
                        }
                    },
                    (dialog, which) -> dialog.dismiss());
        });

        binding.lookDrawingText.setOnClickListener(v -> {
            // customImg comes from the "CustomImg" extra, or from the URL returned after the
            // drawing is confirmed.
            if (customImg.length() > 0) {
                DialogUtil2.INSTANCE.showImageDialog(CustomServiceActivity.this, customImg);
            } else {
                logInfo("无法查看图纸，请尝试在返回后重试");
            }
        });

        // The indices stored here must survive the permission request and the camera/gallery round
        // trip, because showImageUrl uses them only after the upload finishes.
        adapter = new OrderProductAdapter(new OrderProductAdapter.CutWayListener() {
            @Override
            public void onCutWaySelected(int groupIndex, int childIndex) {
                selectedGroupIndex = groupIndex;
                selectedChildIndex = childIndex;
                checkPermissions();
            }
        });

        adapter.setContext(this);
        adapter.setOrderId(orderId);
        // The flag is passed straight through, so adding cut ways is enabled exactly when "Status"
        // was true.
        adapter.setAddCutWayEnabled(isReadOnly);
        binding.productRV.setAdapter(adapter);
        binding.productRV.setLayoutManager(new LinearLayoutManager(this));
        adapter.setProductList(orderItems);
    }


    /**
     * Walks every item's custom options, skips null lists and keeps options whose quantity is
     * above zero. For example, item A with options of qty 2 and 0 plus item B with a null list
     * yields one entry.
     */
    private ArrayList<OrderCustomerModeInfo> collectSelectedCustomItems() {
        ArrayList<OrderCustomerModeInfo> selectedItems = new ArrayList<>();
        for (OrderItems item : orderItems) {
            ArrayList<OrderCustomerModeInfo> customItem = item.getCustomItem();
            if (customItem != null) {
                for (OrderCustomerModeInfo customInfo : customItem) {
                    if (customInfo.getQty() > 0) {
                        selectedItems.add(customInfo);
                    }
                }
            }
        }
        return selectedItems;
    }


    private void checkPermissions() {
        // When access is granted, choice 0 in the dialog opens the camera and choice 1 opens the
        // gallery. Otherwise access is requested, and onPermissionsGranted calls this method
        // again.
        if (EasyPermissions.hasPermissions(this, permissions)) {
            DialogUtil.showPickImageDialog(this, (dialog, which) -> {

                switch (which) {
                    case 0: {
                        // The camera result does not carry the file path, so the path returned
                        // here is kept for the upload in case 101 below.
                        imagePath = CameraUtil.takePhoto(this);
                        break;
                    }
                    case 1: {
                        CameraUtil.pickImage(this);
                        break;
                    }
                    default:
                        break;
                }
            });
        } else {
            EasyPermissions.requestPermissions(this, "申请文件读写及相机权限", REQUEST_CODE, permissions);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result does nothing, and the selected indices stay as they were.
        switch (requestCode) {
            // photo taken with the camera
            case 101: {
                if (resultCode == Activity.RESULT_OK) {
                    showLoading2();
                    binding.createNow.setVisibility(View.VISIBLE);
                    binding.createNow.setText("图片上传中...");
                    // The upload answer arrives in showImageUrl on success or in showError on
                    // failure.
                    presenter.uploadImage(imagePath);
                }
                break;
            }
            // picture picked from the gallery
            case 102: {
                if (resultCode == Activity.RESULT_OK) {
                    if (data == null) {
                        // Returns before any loading is shown, so no UI state needs undoing.
                        return;
                    }
                    Uri resultUri = data.getData();
                    if (resultUri == null) {
                        return;
                    }
                    imagePath = CameraUtil.getRealPathFromUri(this, resultUri, true);
                    showLoading2();
                    binding.createNow.setVisibility(View.VISIBLE);
                    binding.createNow.setText("图片上传中...");
                    presenter.uploadImage(imagePath);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the raw result into a call to onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Re-running the check shows the picker once all permissions are held; if only some were
        // granted, it asks again for the rest.
        checkPermissions();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        logInfo("未授权，无法拍照和获取手机图片");
    }


    @Override
    public void showError(String strErrorMsg) {
        // The error path leaves selectedGroupIndex and selectedChildIndex unchanged.
        binding.createNow.setVisibility(View.GONE);
        dismissLoading();
        if (strErrorMsg != null) {
            logError(strErrorMsg);
        }
    }

    @Override
    public void showSubmitResult(String customImg, String type) {
        binding.createNow.setVisibility(View.GONE);
        dismissLoading();
        String errorMessage = "";
        switch (type) {
            case "0":
                errorMessage = "暂存成功";
                break;
            case "1":
                // For type "1" the generated drawing is shown and the method returns without a
                // message; a null URL falls through to the failure text.
                if (customImg != null) {
                    DialogUtil2.INSTANCE.showImageDialog(this, customImg);
                    return;
                } else {
                    errorMessage = "图纸转换失败，请联系客服获取";
                }
                break;
            // After confirmation the new drawing URL is stored only if it is non-empty. The views
            // are switched to the layout used when "Status" is false, and adding cut ways is
            // disabled.
            case "2":
                logError("已确认图纸");
                if (customImg != null && customImg.length() > 0) {
                    this.customImg = customImg;
                }
                isReadOnly = false;
                binding.notEdit.setVisibility(View.VISIBLE);
                binding.lookDrawingLayout.setVisibility(View.VISIBLE);
                binding.bottomLayout.setVisibility(View.GONE);
                adapter.setAddCutWayEnabled(false);
                adapter.notifyDataSetChanged();
                binding.lookDrawingLayout.setFocusable(true);
                binding.lookDrawingLayout.setFocusableInTouchMode(true);
                KeyboardUtil.hideSoftKeyBoard(this, 0, null);
                return;
            // Unknown types return silently without logging anything.
            default:
                return;
        }
        logError(errorMessage);
    }


    @Override
    public void showImageUrl(String imgUrl) {
        binding.createNow.setVisibility(View.GONE);
        dismissLoading();
        if (selectedGroupIndex != -1 && selectedChildIndex != -1) {
            ArrayList<OrderCustomerModeInfo> customItem = orderItems.get(selectedGroupIndex).getCustomItem();
            if (customItem == null) {
                customItem = new ArrayList<>();
            }
            OrderCustomerModeInfo mode = customItem.get(selectedChildIndex);
            mode.setImgUrl(imgUrl);
            // Only the group's row is refreshed. Resetting the indices keeps a later upload from
            // writing to the same option.
            adapter.notifyItemChanged(selectedGroupIndex);
            selectedGroupIndex = -1;
            selectedChildIndex = -1;
        }
    }
}
