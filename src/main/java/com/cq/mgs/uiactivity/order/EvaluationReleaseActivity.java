/*
 * Screen for writing a product review: a text of up to 500 characters, a 1–5 star rating, an
 * anonymous toggle, and photos taken with the camera or picked from the gallery. onCreate inflates
 * the binding and then calls initViews, which reads the intent extras and wires every listener.
 * Adding a photo runs through a permission check, a choice dialog, a camera or gallery activity
 * result, a crop step, and finally addCroppedImage, which updates the list shared with the photo
 * grid. SubmitClickListener reads the collected state through the static accessors and hands it to
 * CommentPresenter. A successful submit comes back through onCommentSubmitted, which closes the
 * screen.
 */
package com.cq.mgs.uiactivity.order;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.cq.mgs.R;
import com.cq.mgs.ViewIds;
import com.cq.mgs.activity.ActivityStack;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.h.order.comment.CommentPresenter;
import com.cq.mgs.h.order.comment.CommentView;
import com.cq.mgs.databinding.ActivityEvaluationReleaseBinding;
import com.cq.mgs.listener.MaxLengthWatcher;
import com.cq.mgs.uiactivity.order.adapter.PhotoReleaseAdapter;
import com.cq.mgs.util.CameraUtil;
import com.cq.mgs.util.DialogUtil;
import com.cq.mgs.util.GlideUtil;
import com.yalantis.ucrop.UCrop;

import kotlin.jvm.internal.Intrinsics;
import pub.devrel.easypermissions.EasyPermissions;

import java.util.ArrayList;
import java.util.List;

public final class EvaluationReleaseActivity extends BaseMvpActivity<CommentPresenter> implements CommentView {
    private ActivityEvaluationReleaseBinding binding;

    private String productId;
    private String productImage;
    /**
     * Starts as "" and initViews replaces a missing extra with "", so the id read at submit is not
     * null.
     */
    private String orderId = "";
    private String flowNo;

    private PhotoReleaseAdapter photoAdapter;
    private final List<ImageView> starViews = new ArrayList<>();

    /**
     * Stays 0 until a star is tapped, then holds 1 to 5; SubmitClickListener refuses to submit
     * while it is 0.
     */
    private int starCount;
    private boolean anonymous;
    /**
     * The int form of the anonymous choice, kept equal to anonymous ? 1 : 0 by
     * AnonymousToggleClickListener; this value is the one submitted.
     */
    private int anonymousFlag;

    /**
     * Target file of a camera capture, set just before the camera is launched so the 101 result
     * and addCroppedImage can find the photo.
     */
    private String imagePath = "";
    /**
     * The same list instance is given to PhotoReleaseAdapter and returned by getImagePaths, so
     * edits here show in the grid after notifyDataSetChanged and are what gets submitted.
     */
    private final List<String> imagePaths = new ArrayList<>();

    private final String[] permissions = new String[]{
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    };

    private final int permissionRequestCode = 10;
    /**
     * -1 means a new photo is appended; any other value is the grid position whose photo gets
     * overwritten.
     */
    private int replaceIndex = -1;

    /**
     * Receives results forwarded from onRequestPermissionsResult: a grant opens the photo choice
     * dialog, a denial shows a toast.
     */
    private final EasyPermissions.PermissionCallbacks permissionCallbacks = new EasyPermissions.PermissionCallbacks() {
        @Override
        public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
            onStoragePermissionGranted(EvaluationReleaseActivity.this);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] strings, @NonNull int[] ints) {
        }

        @Override
        public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
            showMessage(EvaluationReleaseActivity.this, getString(R.string.text_permission_camera_photo));
        }
    };

    /**
     * Resolves the cropped image to a file path and rejects an empty path or one already in the
     * list. For example, with [a, b] and replaceIndex 1, a new path c gives [a, c]; with
     * replaceIndex -1 it gives [a, b, c].
     */
    private void addCroppedImage(Uri resultUri) {
        // With no uri it uses the camera capture path; otherwise the path is resolved from the uri
        // through CameraUtil.
        String imagePath = resultUri == null ? this.imagePath : CameraUtil.getRealPathFromUri(this, resultUri, true);
        if (!TextUtils.isEmpty(imagePath)) {
            boolean exists = false;
            for (String path : this.imagePaths) {
                if (Intrinsics.areEqual(path, imagePath)) {
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                if (-1 == replaceIndex) {
                    this.imagePaths.add(imagePath);
                } else {
                    // replaceIndex must be a valid index into imagePaths here, because List.set
                    // throws for a position outside the list.
                    this.imagePaths.set(replaceIndex, imagePath);
                }

                // Once there is a photo, the single add icon gives way to the grid.
                binding.imAddIcon.setVisibility(View.GONE);
                binding.rvSubmit.setVisibility(View.VISIBLE);

                if (photoAdapter != null) {
                    photoAdapter.notifyDataSetChanged();
                }
            } else {
                showMessage(this, "照片已存在");
            }
        } else {
            showMessage(this, "无法使用当前图片，请选择其他图片");
        }
    }

    /**
     * Must run after binding is inflated. It wires the header's back button and submit button, the
     * photo grid, the anonymous toggle and the five stars.
     */
    private void initViews() {
        productId = getIntent().getStringExtra("product_id");
        productImage = getIntent().getStringExtra("product_img");
        String orderIdExtra = getIntent().getStringExtra("OrderID");
        orderId = orderIdExtra == null ? "" : orderIdExtra;
        flowNo = getIntent().getStringExtra("FlowNo");

        // Limits the review text to 500 characters.
        binding.edReason.addTextChangedListener(new MaxLengthWatcher(500));

        View headerLayout = binding.headerLayout;
        ((TextView) headerLayout.findViewById(ViewIds.commonTitleTV)).setText("发表评价");

        headerLayout.findViewById(ViewIds.commonBackLL).setOnClickListener(v -> finish());

        headerLayout.findViewById(ViewIds.commonRightTV).setVisibility(View.VISIBLE);
        ((TextView) headerLayout.findViewById(ViewIds.commonRightTV)).setText("提交");
        ((TextView) headerLayout.findViewById(ViewIds.commonRightTV))
            .setTextColor(ResourcesCompat.getColor(getResources(), R.color.red_1, getTheme()));

        ((TextView) headerLayout.findViewById(ViewIds.commonRightTV)).setOnClickListener(new SubmitClickListener(binding, this));

        photoAdapter = new PhotoReleaseAdapter(this, imagePaths);
        // Lays the photos out four per row.
        binding.rvSubmit.setLayoutManager(new GridLayoutManager(this, 4));
        binding.rvSubmit.setAdapter(photoAdapter);

        GlideUtil.loadPlaceholderCrossFade(this, productImage, binding.secondImage);

        // When there are no photos yet, the grid is hidden and the add icon opens the picker,
        // asking for storage and camera permissions first if they are missing.
        if (imagePaths.size() == 0) {
            binding.rvSubmit.setVisibility(View.GONE);
            binding.imAddIcon.setOnClickListener(v -> {
                if (EasyPermissions.hasPermissions(EvaluationReleaseActivity.this, permissions)) {
                    onStoragePermissionGranted(EvaluationReleaseActivity.this);
                } else {
                    EasyPermissions.requestPermissions(EvaluationReleaseActivity.this, "申请文件读写权限",
                        permissionRequestCode, permissions);
                }
            });
        } else {
            binding.imAddIcon.setVisibility(View.GONE);
        }

        if (photoAdapter != null) {
            photoAdapter.setListener(new PhotoReleaseAdapter.PhotoClickListener() {
                @Override
                public void onPhotoClick(int position) {
                    // replaceIndex is recorded only on this branch; if permission has to be
                    // requested, the later grant callback opens the dialog with replaceIndex
                    // unchanged.
                    if (EasyPermissions.hasPermissions(EvaluationReleaseActivity.this, permissions)) {
                        replaceIndex = position;
                        onStoragePermissionGranted(EvaluationReleaseActivity.this);
                    } else {
                        EasyPermissions.requestPermissions(EvaluationReleaseActivity.this, "申请文件读写权限",
                            permissionRequestCode, permissions);
                    }
                }
            });
        }

        binding.thirdImage.setOnClickListener(new AnonymousToggleClickListener(binding, this));

        // The order of insertion sets each star's index: fourthImage is star 1 and eighthImage is
        // star 5, and renderStars depends on this order.
        starViews.add(binding.fourthImage);
        starViews.add(binding.fifthImage);
        starViews.add(binding.sixthImage);
        starViews.add(binding.seventhImage);
        starViews.add(binding.eighthImage);

        binding.fourthImage.setOnClickListener(v -> {
            starCount = 1;
            renderStars(starCount);
        });

        binding.fifthImage.setOnClickListener(v -> {
            starCount = 2;
            renderStars(starCount);
        });

        binding.sixthImage.setOnClickListener(v -> {
            starCount = 3;
            renderStars(starCount);
        });

        binding.seventhImage.setOnClickListener(v -> {
            starCount = 4;
            renderStars(starCount);
        });

        binding.eighthImage.setOnClickListener(v -> {
            starCount = 5;
            renderStars(starCount);
        });
    }

    /**
     * Greys every star and then paints the first rating stars red; for example, 3 gives indices 0
     * to 2 red and 3 to 4 grey. A rating below 1 leaves the stars untouched, and callers only pass
     * 1 to 5, which keeps starViews.get in range.
     */
    private void renderStars(int rating) {
        if (rating - 1 >= 0) {
            for (int i = 0; i < starViews.size(); i++) {
                ImageView imageView = starViews.get(i);
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.icon_evaluation_star_hui);
                }
            }
            for (int i = 0; i < rating; i++) {
                ImageView imageView = starViews.get(i);
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.icon_evaluation_star_red);
                }
            }
        }
    }

    /**
     * Choice 0 launches the camera with request code 101, and choice 1 opens the gallery picker.
     */
    private void showPhotoChoiceDialog() {
        DialogUtil.showPickImageDialog(this, (dialog, which) -> {
            if (which == 0) {
                // The timestamp gives each capture its own file name, so earlier photos are not
                // overwritten.
                String tmpPicName = "cq" + System.currentTimeMillis() + ".png";
                imagePath = CameraUtil.getPhotoPath(this, tmpPicName);
                CameraUtil.startImageCaptureForResult(this, 101, imagePath);
            } else if (which == 1) {
                CameraUtil.pickImage(this);
            }
        });
    }

    // Accessors used by the click listeners in this package.
    public static final void setAnonymousFlag(EvaluationReleaseActivity activity, int anonymousFlag) {
        activity.anonymousFlag = anonymousFlag;
    }

    public static final void setAnonymous(EvaluationReleaseActivity activity, boolean anonymous) {
        activity.anonymous = anonymous;
    }

    public static final void onStoragePermissionGranted(EvaluationReleaseActivity activity) {
        activity.showPhotoChoiceDialog();
    }

    public static final void showMessage(EvaluationReleaseActivity activity, String message) {
        activity.showToast(message);
    }

    public static final String getFlowNo(EvaluationReleaseActivity activity) {
        return activity.flowNo;
    }

    public static final int getAnonymousFlag(EvaluationReleaseActivity activity) {
        return activity.anonymousFlag;
    }

    public static final CommentPresenter getPresenter(EvaluationReleaseActivity activity) {
        return activity.presenter;
    }

    public static final String getOrderId(EvaluationReleaseActivity activity) {
        return activity.orderId;
    }

    public static final String getProductId(EvaluationReleaseActivity activity) {
        return activity.productId;
    }

    public static final boolean isAnonymous(EvaluationReleaseActivity activity) {
        return activity.anonymous;
    }

    public static final int getStarCount(EvaluationReleaseActivity activity) {
        return activity.starCount;
    }

    /**
     * Returns the live list rather than a copy, so the presenter receives exactly the photos shown
     * in the grid.
     */
    public static final List<String> getImagePaths(EvaluationReleaseActivity activity) {
        return activity.imagePaths;
    }

    @Override
    protected CommentPresenter createPresenter() {
        return new CommentPresenter(this);
    }

    /**
     * Hides the loading indicator that SubmitClickListener showed, and asks ActivityStack to
     * finish EvaluationActivity before closing this screen.
     */
    @Override
    public void onCommentSubmitted() {
        dismissLoading();
        showToast("评价成功");
        ActivityStack.getInstance().finishTopOfClass(EvaluationActivity.class);
        finish();
    }

    @Override
    public void showError(String error) {
        showToast(error);
    }

    @Override
    public void showCommentError(String error) {
        showToast(error);
    }

    /**
     * Camera (101) and gallery (102) results are both sent to cropping, and the crop result (69)
     * adds the image. A resultCode of -1 is Activity.RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // crop result
            case 69:
                // With no data the method returns before resultCode is checked, so no error toast
                // appears in that case.
                if (data == null) {
                    return;
                }
                if (-1 == resultCode) {
                    Uri resultUri = UCrop.getOutput(data);
                    if (resultUri != null) {
                        addCroppedImage(resultUri);
                    }
                } else {
                    Throwable throwable = UCrop.getError(data);
                    if (throwable != null) {
                        throwable.printStackTrace();
                    }
                    showToast("切图出现错误");
                }
                break;
            // photo taken with the camera
            case 101:
                if (-1 == resultCode) {
                    // Uses the imagePath stored when the camera was launched, since a capture
                    // result carries the photo in that file.
                    Uri uriForPath = CameraUtil.getUriForPath(this, imagePath);
                    if (uriForPath != null) {
                        CameraUtil.cropToNewFile(this, uriForPath);
                    }
                }
                break;
            // image picked from the gallery
            case 102:
                if (-1 == resultCode && data != null) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        CameraUtil.cropToNewFile(this, uri);
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEvaluationReleaseBinding.inflate(getLayoutInflater());
        // The content view has to be set from the binding before initViews looks up views through
        // it.
        setContentView(binding.getRoot());
        initViews();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Routes the system result into permissionCallbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionCallbacks);
    }
}
