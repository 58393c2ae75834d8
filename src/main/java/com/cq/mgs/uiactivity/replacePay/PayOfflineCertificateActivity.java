/*
 * Lets the user attach photos of an offline transfer as payment proof and upload them with a
 * remark for one order. init reads the order number, amount, payment way and whether several
 * images are allowed from the intent extras. selectedImages backs a three-column picture grid and
 * keeps a placeholder slot that opens the picker. A tap checks storage and camera permissions,
 * then the picker dialog starts a camera capture or a gallery pick. Either result is cropped with
 * UCrop, and the cropped file's path is inserted into or replaced in selectedImages. Confirm drops
 * empty paths and sends the rest to PayProofPresenter; on success it opens PaySuccessActivity with
 * the same order extras.
 */
package com.cq.mgs.uiactivity.replacePay;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cq.mgs.R;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.h.payment.PayProofPresenter;
import com.cq.mgs.h.payment.PayProofView;
import com.cq.mgs.uiactivity.createorder.PaySuccessActivity;
import com.cq.mgs.uiactivity.replacePay.adapter.PicsPayOfflineAdapter;
import com.cq.mgs.util.CameraUtil;
import com.cq.mgs.util.DialogUtil;
import com.cq.mgs.util.KeyboardHelper;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;
import java.util.List;

/**
 * 线下转账上传凭证
 */

public class PayOfflineCertificateActivity extends BaseMvpActivity<PayProofPresenter> implements PayProofView {
    @BindView(R.id.commonTitleTV)
    TextView commonTitleTV;
    @BindView(R.id.commonBackLL)
    LinearLayout commonBackLL;
    @BindView(R.id.payOrderIDTV)
    TextView payOrderIDTV;
    @BindView(R.id.picsRecyclerView)
    RecyclerView picsRecyclerView;
    @BindView(R.id.remarkET)
    EditText remarkET;
    @BindView(R.id.confirmBtn)
    Button confirmBtn;
    @BindView(R.id.addCertificateLL)
    LinearLayout addCertificateLL;
    /**
     * All three must be granted before the picker opens; onRequestPermissionsResult refuses if any
     * is denied.
     */
    private String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * Tags the permission request so onRequestPermissionsResult ignores answers to other requests.
     */
    private int permissionRequestCode = 10;
    /**
     * -1 means the next cropped image is inserted; any other value is the grid entry it replaces.
     */
    private int selectedImageIndex = -1;
    private PicsPayOfflineAdapter picsAdapter;
    private String payMoney = "";//支付金额
    private String orderNo = "";//支付订单号
    private String payWay = "";//支付方式
    /**
     * Passed to the grid adapter in init; each change here is followed by notifyDataSetChanged.
     */
    private ArrayList<String> selectedImages = new ArrayList<>();
    /**
     * Marks the add-picture slot; init puts it in the list and deletions put it back.
     */
    private String placeholderPath = "";
    /**
     * Set when the camera is chosen and read again when the capture result returns.
     */
    private String cameraImagePath = "";
    private boolean allowMultiImages = false;
    /**
     * Starts at 10, then becomes 10 or 1 after the first cropped image, depending on
     * allowMultiImages.
     */
    private int maxImageCount = 10;
    /**
     * 处理图片选择事件
     */
    private PicsPayOfflineAdapter.OnPicActionListener picsAdapterListener = new PicsPayOfflineAdapter.OnPicActionListener() {
        /**
         * 选择图片
         * @param position 图片索引
         */
        @Override
        public void onPicClick(int position) {
            // Ignores out-of-range taps and null entries.
            if (position < 0 || position >= selectedImages.size() || selectedImages.get(position) == null) {
                return;
            }
            // An empty entry is the add slot, so the next image is inserted; tapping a photo makes
            // the next image replace it.
            if (selectedImages.get(position).length() == 0) {
                selectedImageIndex = -1;
            } else {
                selectedImageIndex = position;
            }
            // From Android 6.0 runtime permissions apply, so the picker waits for the permission
            // check; older versions open it at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(permissionRequestCode, permissions);
                return;
            }
            openImagePicker();
        }

        /**
         * 删除图片
         * @param position 图片索引
         */
        @Override
        public void onPicDelete(int position) {
            hideKeyboard();
            AlertDialog.Builder builder = new AlertDialog.Builder(PayOfflineCertificateActivity.this);
            builder.setTitle("提示");
            builder.setMessage("请确认是否删除这张图片");
            builder.setPositiveButton("确定", (dialog, which) -> {
                // Removes by the index captured when delete was tapped, once the user confirms.
                selectedImages.remove(position);
                // Puts the add slot back when room frees up; e.g. in single-image mode [photo]
                // becomes [] and then [placeholder].
                if (selectedImages.size() < maxImageCount && !selectedImages.contains(placeholderPath)) {
                    selectedImages.add(placeholderPath);
                }
                if (picsAdapter != null) {
                    picsAdapter.notifyDataSetChanged();
                }
            });
            builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
            builder.show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri;
        // Camera and gallery results both go on to cropping; only the crop result changes the
        // list.
        switch (requestCode) {
            case 101: // 拍照
                if (Activity.RESULT_OK != resultCode) {
                    return;
                }
                // Turns the path chosen in openImagePicker into a Uri for the cropper.
                uri = CameraUtil.getUriForPath(this, this.cameraImagePath);
                if (uri == null) {
                    return;
                }
                CameraUtil.cropToNewFile(this, uri);
                break;
            case 102: // 从相册选取
                if (Activity.RESULT_OK != resultCode) {
                    return;
                }
                if (data == null) {
                    return;
                }
                uri = data.getData();
                if (uri == null) {
                    return;
                }
                CameraUtil.cropToNewFile(this, uri);
                break;
            case UCrop.REQUEST_CROP: // 切图完成
                if (data == null) {
                    return;
                }
                // A failed or cancelled crop prints UCrop's error, if there is one, and shows a
                // message.
                if (Activity.RESULT_OK == resultCode) {
                    Uri srcUri = UCrop.getOutput(data);
                    if (srcUri == null) {
                        return;
                    }
                    handleCroppedImage(srcUri);
                } else {
                    final Throwable cropError = UCrop.getError(data);
                    if (cropError != null) {
                        cropError.printStackTrace();
                    }
                    logError("切图出现错误");
                }
                break;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode) {
            boolean hasDenied = false;
            // Any entry that is not granted counts as a denial.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    hasDenied = true;
                }
            }
            if (hasDenied) {
                logError(getString(R.string.text_permission_camera_photo));
            } else {
                openImagePicker();
            }
        }
    }

    /**
     * 切图完成之后执行图片处理流程
     *
     * @param srcUri 图片 Uri
     */
    private void handleCroppedImage(Uri srcUri) {
        String imagePath;
        if (srcUri == null) {
            imagePath = this.cameraImagePath;
        } else {
            // Resolves the cropped Uri to a file path; a null path shows an error and leaves the
            // list unchanged.
            imagePath = CameraUtil.getRealPathFromUri(this, srcUri, true);
        }
        if (imagePath == null) {
            logError("无法使用当前图片，请选择其他图片");
            return;
        }
        // A path already in the list is rejected with a message.
        if (!selectedImages.contains(imagePath)) {
            if (-1 == selectedImageIndex) {
                // Inserts before the last entry so the add slot stays at the end, clamped to 0 for
                // an empty list; e.g. [a, placeholder] plus b gives [a, b, placeholder].
                int selectedLastIndex = selectedImages.size() - 1;
                selectedLastIndex = selectedLastIndex < 0 ? 0 : selectedLastIndex;
                selectedImages.add(selectedLastIndex, imagePath);
            } else {
                selectedImages.set(selectedImageIndex, imagePath);
            }
            if (picsAdapter != null) {
                maxImageCount = allowMultiImages ? 10 : 1;
                // Past the limit, the add slot is removed; in single-image mode [photo,
                // placeholder] has size 2 > 1 and leaves [photo], while multi mode drops it at the
                // eleventh entry.
                if (selectedImages.size() > maxImageCount) {
                    for (int i = selectedImages.size() - 1; i >= 0; i--) {
                        if (selectedImages.get(i).equals(placeholderPath)) {
                            selectedImages.remove(i);
                        }
                    }
                }
                picsAdapter.notifyDataSetChanged();
            }
        } else {
            logError("照片已存在");
        }
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        KeyboardHelper.INSTANCE.hideKeyboard(this, remarkET);
    }

    /**
     * 打开图片选择器
     */
    private void openImagePicker() {
        DialogUtil.showPickImageDialog(this, (dialog, which) -> {
            switch (which) {
                case 0: // 拍照
                    // A timestamped name gives each capture its own file.
                    cameraImagePath = CameraUtil.getPhotoPath(this, "cq" + System.currentTimeMillis() + ".png");
                    // Request code 101 routes the capture to the camera case in onActivityResult.
                    CameraUtil.startImageCaptureForResult(PayOfflineCertificateActivity.this, 101, cameraImagePath);
                    break;
                case 1: // 选择照片
                    CameraUtil.pickImage(PayOfflineCertificateActivity.this);
                    break;
            }
        });
    }

    private void requestPermissions(int requestCode, String[] permissions) {
        List<String> list = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                list.add(permission);
            }
        }
        // With nothing left to ask for, the picker opens at once; otherwise the user's answer
        // arrives in onRequestPermissionsResult.
        if (list.size() == 0) {
            openImagePicker();
        } else {
            String[] requestPermissions = new String[list.size()];
            list.toArray(requestPermissions);
            ActivityCompat.requestPermissions(this, requestPermissions, requestCode);
        }
    }

    @Override
    public void onSuccess() {
        dismissLoading();
        // Passes on the extras read in init under the same keys.
        Intent intent = new Intent(this, PaySuccessActivity.class);
        intent.putExtra("order_no", orderNo);
        intent.putExtra("pay_money", payMoney);
        intent.putExtra("pay_way", payWay);
        startActivity(intent);
        logError("凭证已经上传");
    }

    @Override
    public void showError(String msg) {
        dismissLoading();
        logError(msg);
    }

    @Override
    protected void init() {
        commonTitleTV.setText("上传凭证");
        if (getIntent().getExtras() != null) {
            orderNo = getIntent().getExtras().getString("order_no", "");
            payMoney = getIntent().getExtras().getString("pay_money", "");
            payWay = getIntent().getExtras().getString("pay_way", "");
            allowMultiImages = getIntent().getExtras().getBoolean("can_upload_multi_images", false);
        }
        // The list starts with only the add slot.
        selectedImages.add(placeholderPath);
        picsAdapter = new PicsPayOfflineAdapter(this, selectedImages, picsAdapterListener);
        picsRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        picsRecyclerView.setAdapter(picsAdapter);

        commonBackLL.setOnClickListener(v -> finish());
        picsRecyclerView.setOnClickListener(v -> {
            openImagePicker();
        });
        /**
         * 确定按钮
         */
        confirmBtn.setOnClickListener(v -> {
            String remarks = remarkET.getText().toString();
            showLoading2();
            // Filters a copy, so the grid list keeps its add slot if the upload fails.
            ArrayList<String> realImages = new ArrayList<>(selectedImages);
            for (int i = realImages.size() - 1; i >= 0; i--) {
                if (realImages.get(i).equals("")) {
                    realImages.remove(i);
                }
            }
            // Loading was shown before this check, so the empty case dismisses it; otherwise
            // onSuccess or showError does.
            if (realImages.size() == 0) {
                logError("请上传凭证");
                dismissLoading();
                return;
            }
            presenter.uploadPayProof(payMoney, remarks, orderNo, realImages);
        });
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_pay_offline_certificate;
    }

    @Override
    protected PayProofPresenter createPresenter() {
        return new PayProofPresenter(this);
    }
}
