/*
 * Lists ships page by page with keyword search, date or tonnage sorting, pull-to-refresh and
 * load-more, and lets the user act on each ship. Every query sends the shared keyword, sortField,
 * sortAscending and pageIndex fields to ShipListPresenter.queryShips, which answers through
 * showShips or showError. Row actions open ShipUploadImageActivity or ShipFileInfoActivity with
 * the ship number, or go through a camera-permission check to a record-or-pick video dialog.
 * onActivityResult uploads the video from that dialog with presenter.uploadImages, and
 * onImagesUploaded reports the result.
 */
package com.cq.mgs.uiactivity.ship;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.cq.mgs.R;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.h.ship.ShipListPresenter;
import com.cq.mgs.h.ship.ShipListView;
import com.cq.mgs.customview.PtrClassicRefreshLayout;
import com.cq.mgs.customview.PullRefreshFooter;
import com.cq.mgs.customview.divider.DividerItemDecoration;
import com.cq.mgs.entity.goods.ShipData;
import com.cq.mgs.uiactivity.ship.adapter.ShipInteractionAdapter;
import com.cq.mgs.util.CameraUtil;
import com.cq.mgs.util.DialogUtil;
import com.cq.mgs.util.ScreenUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import pub.devrel.easypermissions.EasyPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * 大船互动
 */
public class ShipListActivity extends BaseMvpActivity<ShipListPresenter> implements ShipListView {
    @BindView(R.id.commonTitleTV)
    TextView commonTitleTV;
    @BindView(R.id.commonBackLL)
    LinearLayout commonBackLL;
    @BindView(R.id.edShipKey)
    EditText edShipKey;
    @BindView(R.id.imShipSeach)
    ImageView imShipSeach;
    @BindView(R.id.llData)
    LinearLayout llData;
    @BindView(R.id.tvData)
    TextView tvData;
    @BindView(R.id.vData)
    View vData;
    @BindView(R.id.llLoading)
    LinearLayout llLoading;
    @BindView(R.id.tvLoading)
    TextView tvLoading;
    @BindView(R.id.ivLoading)
    ImageView ivLoading;
    @BindView(R.id.vLoading)
    View vLoading;
    @BindView(R.id.ssrlShip)
    PtrClassicRefreshLayout ssrlShip;
    @BindView(R.id.reShip)
    SwipeMenuRecyclerView reShip;
    @BindView(R.id.ivData)
    ImageView ivData;
    @BindView(R.id.emptyCouponTipTV)
    TextView emptyCouponTipTV;

    /**
     * Request code passed to EasyPermissions for the camera and storage request;
     * permissionCallback ignores it.
     */
    private int permissionRequestCode = 2;
    /**
     * Upload kind sent with an upload: the row upload action sets "1" before opening
     * ShipUploadImageActivity, and the video action sets "2".
     */
    private String uploadFlowType = null;
    /**
     * Ship number of the row last tapped for upload; onActivityResult reads it later, so it must
     * be set before the recorder or picker opens.
     */
    private String flowNo = null;
    /**
     * 1-based page number; search, sort and refresh reset it to 1, load-more increments it, and
     * showShips replaces rows instead of appending only while it is 1.
     */
    private int pageIndex = 1;
    private String keyword = null;
    /**
     * Sort key sent to the presenter, "date" or "tonnage"; the two toggle flags below keep each
     * tab's direction, and tapping one tab resets the other tab's flag to false.
     */
    private String sortField = "date";
    /**
     * Direction flag sent with every query; a sort tap copies the tapped tab's toggle flag into
     * it.
     */
    private boolean sortAscending = true;
    private boolean dateSortDesc = false;
    private boolean tonnageSortDesc = false;

    private ArrayList<ShipData> shipList = new ArrayList<>();
    private ShipInteractionAdapter shipListAdapter = null;
    /**
     * File the current capture is written to; it must survive until onActivityResult uploads it
     * under request code 103.
     */
    private String videoPath = "";
    /**
     * hasPermissions must report all three as granted before the video dialog opens directly.
     */
    private String[] cameraPermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};
    /**
     * Receives the result that onRequestPermissionsResult forwards to EasyPermissions: a grant
     * goes straight to the video dialog, a denial only shows a message.
     */
    private EasyPermissions.PermissionCallbacks permissionCallback = new EasyPermissions.PermissionCallbacks() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            openVideoRecorder();
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> perms) {
            logError("请求权限失败，请重新申请");
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                               int[] grantResults) {

        }
    };

    @Override
    protected ShipListPresenter createPresenter() {
        return new ShipListPresenter(this);
    }

    private void initRecyclerView() {
        // Row callbacks keep the ship number and upload kind in fields because the video flow
        // finishes later in onActivityResult.
        shipListAdapter = new ShipInteractionAdapter(this, shipList, new ShipInteractionAdapter.OnShipActionListener() {
            @Override
            public void onUploadClick(String shipNo) {
                uploadFlowType = "1";
                flowNo = shipNo;
                Intent intent = new Intent(ShipListActivity.this, ShipUploadImageActivity.class);
                intent.putExtra("FlowNO",flowNo);
                startActivity(intent);
            }

            @Override
            public void onDownloadClick(String shipNo) {
                // This action leads to the video dialog, at once if the permissions are held,
                // otherwise after the permission request is granted.
                uploadFlowType = "2";
                flowNo = shipNo;
                if (EasyPermissions.hasPermissions(ShipListActivity.this, cameraPermissions)) {
                    openVideoRecorder();
                } else {
                    EasyPermissions.requestPermissions(ShipListActivity.this, "申请相机权限", permissionRequestCode, cameraPermissions);
                }
            }

            @Override
            public void onVideoClick(String shipNo) {
                Intent intent = new Intent(ShipListActivity.this, ShipFileInfoActivity.class);
                intent.putExtra("shipList",shipNo);
                startActivity(intent);
            }
        });
        reShip.setLayoutManager(new LinearLayoutManager(this));
        // 8 dp converted to pixels for the divider size, so the spacing looks the same at any
        // screen density.
        int size = ScreenUtils.INSTANCE.dpToPx(this, 8.0F);
        reShip.addItemDecoration(new DividerItemDecoration(this, 0,
                size, R.color.line_light));
        reShip.setAdapter(shipListAdapter);
    }

    @Override
    protected void init() {
        commonBackLL.setOnClickListener(view -> finish());
        commonTitleTV.setText("大船互动");
        selectSortTab(tvData, vData);
        // The adapter must exist before the first query, because showShips calls
        // notifyDataSetChanged on it.
        initRecyclerView();
        showLoading2();
        presenter.queryShips(keyword, sortField, sortAscending, pageIndex);
        llData.setOnClickListener(clickListener);
        llLoading.setOnClickListener(clickListener);
        imShipSeach.setOnClickListener(clickListener);
        // The PullRefreshFooter is the refresh header and is also registered as a UI handler, so
        // it gets the pull and refresh state changes.
        PullRefreshFooter header = new PullRefreshFooter(this);
        ssrlShip.setHeaderView(header);
        ssrlShip.addPtrUIHandler(header);
        ssrlShip.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull refresh takes the box's current text as the keyword and reloads from page
                // 1 without calling showLoading2.
                keyword = edShipKey.getText().toString();
                pageIndex = 1;
                presenter.queryShips(keyword, sortField, sortAscending, pageIndex);
            }
        });
        // Only the keyboard's search action starts a query; returning false leaves the event
        // unconsumed.
        edShipKey.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                keyword = edShipKey.getText().toString();
                pageIndex = 1;
                showLoading2();
                presenter.queryShips(keyword, sortField, sortAscending, pageIndex);
            }
            return false;
        });
        reShip.setLoadMoreListener(() -> {
            // The counter moves forward before the request, so showShips appends the result
            // instead of replacing the list.
            pageIndex++;
            presenter.queryShips(keyword, sortField, sortAscending, pageIndex);
        });
    }

    private View.OnClickListener clickListener = view -> {
        switch (view.getId()) {
            case R.id.imShipSeach:
                keyword = edShipKey.getText().toString();
                pageIndex = 1;
                showLoading2();
                presenter.queryShips(keyword, sortField, sortAscending, pageIndex);
                break;
            case R.id.llData:
                selectSortTab(tvData, vData);
                // Each tap flips the date direction: starting from false, dateSortDesc becomes
                // true, the red-up arrow shows and sortAscending stays true; a second tap makes
                // both false and shows the red-down arrow.
                dateSortDesc = !dateSortDesc;
                sortField = "date";
                // Clearing the tonnage flag and arrow means a later tonnage tap starts again from
                // true.
                tonnageSortDesc = false;
                ivLoading.setImageResource(R.drawable.icon_arrows_black_up_black_down);
                if (dateSortDesc) {
                    ivData.setImageResource(R.drawable.icon_arrows_red_up_black_down);
                } else {
                    ivData.setImageResource(R.drawable.icon_arrows_red_down_black_up);
                }
                pageIndex = 1;
                sortAscending = dateSortDesc;
                presenter.queryShips(keyword, sortField, sortAscending, pageIndex);
                break;
            case R.id.llLoading:
                selectSortTab(tvLoading, vLoading);
                // Same steps as the date branch, for the tonnage tab, clearing the date flag and
                // arrow instead.
                tonnageSortDesc = !tonnageSortDesc;
                sortField = "tonnage";
                dateSortDesc = false;
                ivData.setImageResource(R.drawable.icon_arrows_black_up_black_down);
                if (tonnageSortDesc) {
                    ivLoading.setImageResource(R.drawable.icon_arrows_red_up_black_down);
                } else {
                    ivLoading.setImageResource(R.drawable.icon_arrows_red_down_black_up);
                }
                pageIndex = 1;
                sortAscending = tonnageSortDesc;
                presenter.queryShips(keyword, sortField, sortAscending, pageIndex);
                break;
        }
    };

    /**
     * Sets both tab labels back to the normal text color and both underlines to white, then paints
     * the chosen pair red, so only one tab looks active.
     */
    private void selectSortTab(TextView textView, View view) {
        tvData.setTextColor(getResources().getColor(R.color.blackCQ1));
        tvLoading.setTextColor(getResources().getColor(R.color.blackCQ1));
        vData.setBackgroundColor(getResources().getColor(R.color.white));
        vLoading.setBackgroundColor(getResources().getColor(R.color.white));
        textView.setTextColor(getResources().getColor(R.color.red_1));
        view.setBackgroundColor(getResources().getColor(R.color.red_1));
    }

    @Override
    public void showShips(List<ShipData> shipDataList) {
        // The pull refresh and the loading display both end first, whether or not data came back.
        ssrlShip.refreshComplete();
        dismissLoading();
        // A null list keeps the current rows; on page 1 the new rows replace them, and on any
        // later page they are appended.
        if (shipDataList != null) {
            if (1 == pageIndex) {
                shipList.clear();
            }
            shipList.addAll(shipDataList);
            shipListAdapter.notifyDataSetChanged();
        }
        // loadMoreFinish takes whether the list is empty and whether more pages may follow. An
        // empty list shows the empty tip, and a non-empty page keeps load-more open. An empty or
        // null later page closes load-more and shows "没有数据了" (no more data).
        if (shipList.isEmpty()) {
            reShip.loadMoreFinish(true, false);
            emptyCouponTipTV.setVisibility(View.VISIBLE);
        } else {
            if (shipDataList == null || shipDataList.isEmpty()) {
                reShip.loadMoreFinish(false, false);
                logError("没有数据了");
            } else {
                reShip.loadMoreFinish(false, true);
            }
            emptyCouponTipTV.setVisibility(View.GONE);
        }
    }


    @Override
    protected int getLayoutId2() {
        return R.layout.activity_ship_interaction;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 103 is handled as a finished capture saved at videoPath, and 104 as a
        // picked video whose content URI becomes a file path. Both send a one-item list to the
        // presenter with flowNo and uploadFlowType.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 103:
                    ArrayList<String> videos = new ArrayList<>();
                    videos.add(videoPath);
                    showLoading2();
                    presenter.uploadImages(flowNo, videos, uploadFlowType);
                    break;
                case 104:
                    // A picked result with no Intent or no URI uploads nothing.
                    if (data == null) {
                        return;
                    }
                    Uri uri = data.getData();
                    if (uri != null) {
                        String path = CameraUtil.getRealPathFromUri(ShipListActivity.this, uri, true);
                        ArrayList<String> videos1 = new ArrayList<>();
                        videos1.add(path);
                        showLoading2();
                        presenter.uploadImages(flowNo, videos1, uploadFlowType);
                    }
                    break;
            }
        } else if (resultCode == RESULT_CANCELED) {
            // A cancelled capture or pick asks the user to choose a file.
            logError("请选择文件");
        }
    }

    private void openVideoRecorder() {
        // Item 0 records into a new file named "cq" plus the millisecond clock plus ".mp4", kept
        // in videoPath for the upload; item 1 opens a video picker.
        DialogUtil.showPickVideoDialog(ShipListActivity.this, (dialog, i) -> {
            switch (i) {
                case 0:
                    videoPath = CameraUtil.getPhotoPath(ShipListActivity.this, "cq" + System.currentTimeMillis() + ".mp4");
                    CameraUtil.startVideoCapture(ShipListActivity.this, videoPath);
                    break;
                case 1:
                    CameraUtil.pickVideo(ShipListActivity.this);
                    break;
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions must get the raw result here in order to call permissionCallback.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionCallback);
    }

    @Override
    public void showError(String msg) {
        // Ends both the loading display and the pull refresh, so neither stays running after a
        // failed request.
        dismissLoading();
        ssrlShip.refreshComplete();
        logError(msg);
    }

    @Override
    public void onImagesUploaded() {
        dismissLoading();
        logError("上传成功");
    }
}
