/*
 * Feedback form screen. onCreate wires one shared click listener, a length warning on the content
 * field and a four-column grid of feedback types, then asks the FeedbackPresenter for the types.
 * The presenter delivers them to showFeedbackTypes, which refills the list the adapter displays.
 * Tapping the image slot opens the gallery, first asking for storage permissions on API 23 and
 * above; a picked image's path is stored and previewed. Submitting reads the selected type, the
 * phone and the content, validates them, and sends them with the optional image path. Success
 * closes the screen, and each presenter callback dismisses the loading indicator.
 */
package com.cq.mgs.uiactivity.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.ViewIds;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.user.FeedbackPresenter;
import com.cq.mgs.user.FeedbackView;
import com.cq.mgs.entity.feedback.FeedBackTypeEntity;
import com.cq.mgs.uiactivity.setting.feedback.FeedBackTypeAdapter;
import com.cq.mgs.util.CameraUtil;
import com.cq.mgs.util.GlideUtil;
import com.cq.mgs.util.InputValidator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class FeedBackActivity extends BaseMvpActivity<FeedbackPresenter> implements FeedbackView {
    private HashMap _$_findViewCache;
    /**
     * File path of the picked image; null until one is chosen, and passed as it is on submit.
     */
    private String imagePath;
    /**
     * Created in onCreate before the types request is sent, so it exists when showFeedbackTypes
     * notifies it.
     */
    private FeedBackTypeAdapter typeAdapter;
    private final String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    /**
     * Request code that onRequestPermissionsResult matches against.
     */
    private final int requestCode = 10;
    /**
     * Value of the chosen type. It is filled only at submit time, and if it is still empty then,
     * validation fails.
     */
    private String feedbackType = "";
    /**
     * The adapter receives this same list instance, so showFeedbackTypes refills it in place
     * instead of replacing it.
     */
    private ArrayList<FeedBackTypeEntity> types = new ArrayList<>();
    /**
     * A single listener serves the back, submit and image views and dispatches on the view id.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            int id = view.getId();
            if (id == R.id.commonBackLL) {
                FeedBackActivity.this.finish();
            } else if (id == R.id.confirmBtn) {
                submitFeedbackForm();
            } else if (id == R.id.ivErrorImage) {
                // Runtime permission requests exist from API 23; below that the gallery opens
                // directly.
                if (Build.VERSION.SDK_INT >= 23) {
                    checkAndRequestPermissions(requestCode, permissions);
                } else {
                    openGallery();
                }
            }
        }
    };

    /**
     * Opens the gallery at once when every permission is already granted (0 is
     * PERMISSION_GRANTED). Otherwise it requests all of them together, and the answer arrives in
     * onRequestPermissionsResult under the given code.
     */
    private final void checkAndRequestPermissions(int i2, String[] strArr) {
        boolean allGranted = true;
        for (String permission : strArr) {
            if (ContextCompat.checkSelfPermission(this, permission) != 0) {
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            openGallery();
        } else {
            ActivityCompat.requestPermissions(this, strArr, i2);
        }
    }

    private final void submitFeedbackForm() {
        EditText editText = (EditText) _$_findCachedViewById(ViewIds.etErrorInput);
        String obj = editText.getText().toString();
        EditText editText2 = (EditText) _$_findCachedViewById(ViewIds.etPhone);
        String obj2 = editText2.getText().toString();
        FeedBackTypeAdapter feedBackTypeAdapter = this.typeAdapter;
        // -1 means no type is selected; any other position indexes the types list the adapter was
        // built on.
        if (feedBackTypeAdapter.getSelectedPosition() != -1) {
            this.feedbackType = this.types.get(feedBackTypeAdapter.getSelectedPosition()).getItemValue();
        }
        // Validation order is phone first (it must pass the mobile-number check), then non-empty
        // content, then a chosen type; only the first failure is reported.
        if (!InputValidator.INSTANCE.isChinaMobile(obj2)) {
            logError(getResources().getString(R.string.text_input_valid_telephone));
        } else if (obj.length() == 0) {
            logError(getResources().getString(R.string.text_input_valid_content));
        } else if (this.feedbackType.length() == 0) {
            logError(getResources().getString(R.string.text_choose_feed_back_type));
        } else {
            showLoading2();
            // imagePath is null here when no image was picked.
            this.presenter.submitFeedback(this.feedbackType, obj, obj2, this.imagePath);
        }
    }

    private final void openGallery() {
        CameraUtil.pickImage(this);
    }

    @Override
    public void showError(String str) {
        dismissLoading();
        logError(str);
    }

    public View _$_findCachedViewById(int i2) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i2));
        if (view == null) {
            view = findViewById(i2);
            this._$_findViewCache.put(Integer.valueOf(i2), view);
        }
        return view;
    }

    @Override
    protected void onActivityResult(int i2, int i3, Intent intent) {
        super.onActivityResult(i2, i3, intent);
        // Handles only request code 102 with RESULT_OK (-1). A cancelled pick or missing data
        // leaves the earlier image and path unchanged.
        if (i2 == 102 && -1 == i3) {
            Uri uri = null;
            if (intent != null) {
                uri = intent.getData();
            }
            if (uri != null) {
                // Turns the content URI into a file path for the upload, then loads that path into
                // the image slot as a preview.
                this.imagePath = CameraUtil.getRealPathFromUri(this, uri, true);
                GlideUtil.loadImageSimple(this, this.imagePath, (ImageView) _$_findCachedViewById(ViewIds.ivErrorImage));
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_feed_back);
        TextView titleView = (TextView) _$_findCachedViewById(ViewIds.commonTitleTV);
        titleView.setText("功能反馈");
        ((LinearLayout) _$_findCachedViewById(ViewIds.commonBackLL)).setOnClickListener(this.clickListener);
        ((Button) _$_findCachedViewById(ViewIds.confirmBtn)).setOnClickListener(this.clickListener);
        ((ImageView) _$_findCachedViewById(ViewIds.ivErrorImage)).setOnClickListener(this.clickListener);
        // setAutofillHints exists only from API 26, so the call is guarded.
        if (Build.VERSION.SDK_INT >= 26) {
            ((EditText) _$_findCachedViewById(ViewIds.etPhone)).setAutofillHints("phone");
        }
        EditText errorInput = (EditText) _$_findCachedViewById(ViewIds.etErrorInput);
        errorInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Warns once the content passes 255 characters. The text is not cut, and each
                // further change above the limit warns again.
                if (editable.length() > 255) {
                    logError("超过最大字数!");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
        });
        this.typeAdapter = new FeedBackTypeAdapter(this.types);
        RecyclerView typesView = (RecyclerView) _$_findCachedViewById(ViewIds.rvTypes);
        // Lays the types out four per row.
        typesView.setLayoutManager(new GridLayoutManager(this, 4));
        typesView.setAdapter(this.typeAdapter);
        // Turns off multi-touch splitting, so two type cells cannot take touches at the same time.
        typesView.setMotionEventSplittingEnabled(false);
        // The loading indicator stays up until showFeedbackTypes or showError dismisses it.
        showLoading2();
        this.presenter.loadFeedbackTypes();
    }

    @Override
    public void onRequestPermissionsResult(int i2, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(i2, permissions, grantResults);
        // Results for other request codes are ignored. The gallery opens only when every entry in
        // grantResults is granted; otherwise a message is logged.
        if (i2 == this.requestCode) {
            boolean allGranted = true;
            for (int result : grantResults) {
                if (result != 0) {
                    allGranted = false;
                    break;
                }
            }
            if (allGranted) {
                openGallery();
                return;
            }
            logError("需要权限才能打开相册");
        }
    }

    @Override
    protected FeedbackPresenter createPresenter() {
        return new FeedbackPresenter(this);
    }

    @Override
    public void onFeedbackSubmitted() {
        dismissLoading();
        logError("提交成功");
        finish();
    }

    @Override
    public void showFeedbackTypes(List<FeedBackTypeEntity> list) {
        // Replaces the contents of the shared list in place and tells the adapter to redraw the
        // grid.
        dismissLoading();
        this.types.clear();
        this.types.addAll(list);
        FeedBackTypeAdapter feedBackTypeAdapter = this.typeAdapter;
        feedBackTypeAdapter.notifyDataSetChanged();
    }
}
