/*
 * Lets the user pick a mooring area from a list fetched by MooringAreaPresenter, saves the choice
 * in the app session and in encrypted preferences, and returns it to the caller as the activity
 * result. onCreate inflates the view binding, sets up the list, gets the LocationManager and at
 * once asks for areas with coordinates 0,0; the relocate button repeats that request. A location
 * path also exists: requestLocation, reached when permissions are granted or a provider is
 * enabled, uses the last known fix or registers locationListener, whose first fix loads areas by
 * coordinates and removes the updates. Results arrive in showMooringAreas, which refills
 * mooringAreaList, refreshes the adapter and stops location updates. The public static helpers
 * forward to private members for the anonymous listeners.
 */
package com.cq.mgs.uiactivity.homepage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.databinding.MooringAreaBinding;
import com.cq.mgs.entity.homepage.MooringAreaEntity;
import com.cq.mgs.h.homepage.MooringAreaPresenter;
import com.cq.mgs.h.homepage.MooringAreaView;
import com.cq.mgs.uiactivity.homepage.adapter.MooringAdapter;
import com.cq.mgs.util.PrefsUtil;

import pub.devrel.easypermissions.EasyPermissions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MooringAreaActivity extends BaseMvpActivity<MooringAreaPresenter> implements MooringAreaView {
    private MooringAreaBinding binding;
    private MooringAdapter adapter;
    private LocationManager locationManager;
    /**
     * Provider name for location queries; while it is empty, requestLocation registers no updates.
     */
    private String provider = "";
    /**
     * Cleared by the first fix that locationListener handles, so later fixes do not start another
     * load.
     */
    private boolean needLocate = true;
    /**
     * Passed to the adapter in initView; showMooringAreas clears and refills this same list and
     * then notifies the adapter.
     */
    private final ArrayList<MooringAreaEntity> mooringAreaList = new ArrayList<>();
    /**
     * All of these are checked and requested together, and a copy of the array is passed each
     * time.
     */
    private final String[] permissions = new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_NETWORK_STATE", "android.permission.ACCESS_WIFI_STATE", "android.permission.CHANGE_WIFI_STATE", "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS"};
    private final MooringAdapter.MooringListener itemClickListener = new MooringAdapter.MooringListener() {
        @Override
        public void onItemSelected(int position) {
            // A position outside 0 to size-1 is ignored, and the screen stays open.
            if (position >= 0 && position < MooringAreaActivity.getMooringAreaList(MooringAreaActivity.this).size()) {
                Object item = MooringAreaActivity.getMooringAreaList(MooringAreaActivity.this).get(position);
                MooringAreaEntity entity = (MooringAreaEntity) item;
                // ID and name are saved separately; a null one leaves the earlier session and
                // preference value as it was.
                if (entity.getStoreID() != null) {
                    String storeId = entity.getStoreID();
                    AppSession session = AppSession.Companion.getInstance();
                    session.setAreaId(storeId);
                    PrefsUtil.putEncryptedString(MooringAreaActivity.this, "preference_area_id", storeId);
                }

                if (entity.getStoreName() != null) {
                    String storeName = entity.getStoreName();
                    AppSession session = AppSession.Companion.getInstance();
                    session.setAreaName(storeName);
                    PrefsUtil.putEncryptedString(MooringAreaActivity.this, "preference_area_name", storeName);
                    TextView locationHintTV = MooringAreaActivity.getBinding(MooringAreaActivity.this).locationHintTV;
                    locationHintTV.setText("已选择区域");
                    TextView locationCityTV = MooringAreaActivity.getBinding(MooringAreaActivity.this).locationCityTV;
                    locationCityTV.setText(storeName);
                }

                Intent data = new Intent(MooringAreaActivity.this, HomeActivity.class);
                data.putExtra("area", entity);
                // -1 is RESULT_OK; the caller receives the chosen entity under the extra "area".
                MooringAreaActivity.this.setResult(-1, data);
                MooringAreaActivity.this.finish();
            }
        }
    };

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            int id = v.getId();
            // Only the back and relocate views act; a click from any other id does nothing.
            if (id != R.id.backIV) {
                if (id == R.id.relocationTV) {
                    MooringAreaActivity.relocate(MooringAreaActivity.this);
                }
            } else {
                MooringAreaActivity.this.finish();
            }
        }
    };
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Check and clear together, so only the first fix after needLocate is set leads to a
            // load.
            if (MooringAreaActivity.isNeedLocate(MooringAreaActivity.this)) {
                MooringAreaActivity.setNeedLocate(MooringAreaActivity.this, false);
                MooringAreaActivity.this.showLoading2();
                MooringAreaPresenter mooringAreaPresenter = MooringAreaActivity.getPresenter(MooringAreaActivity.this);
                mooringAreaPresenter.loadMooringAreas(location.getLatitude(), location.getLongitude());
                Log.d("debug_listener_location", location.toString());
                // Removes the listener once a fix has been used, so no further updates arrive.
                MooringAreaActivity.stopLocationAfterFix(MooringAreaActivity.this);
            }
        }

        @Override
        public void onProviderEnabled(String provider) {
            // Runs requestLocation again, which checks the permissions once more before it uses
            // the provider.
            MooringAreaActivity.startLocation(MooringAreaActivity.this);
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };
    private final EasyPermissions.PermissionCallbacks permissionCallback = new EasyPermissions.PermissionCallbacks() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            // With the permissions granted, the location request is retried from the start.
            MooringAreaActivity.startLocation(MooringAreaActivity.this);
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> perms) {
            // A refusal is only reported through logError; no area is loaded on this path.
            MooringAreaActivity.showToastMessage(MooringAreaActivity.this, "请求权限失败，请设置");
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] strings, int[] ints) {
        }
    };

    @SuppressLint({"MissingPermission"})
    private final void requestLocation() {
        // All seven permissions must be held; if any is missing, all of them are requested with
        // request code 1, and the answer comes back through onRequestPermissionsResult.
        if (EasyPermissions.hasPermissions(this, Arrays.copyOf(permissions, permissions.length))) {
            Location lastKnownLocation = locationManager.getLastKnownLocation(provider);
            // A cached fix is used at once and no listener is registered.
            if ((lastKnownLocation != null)) {
                showLoading2();
                double latitude = lastKnownLocation.getLatitude();
                double longitude = lastKnownLocation.getLongitude();
                presenter.loadMooringAreas(latitude, longitude);
                Log.d("debug_location", lastKnownLocation.toString());
            } else if (!provider.equals("")) {
                LocationManager manager = this.locationManager;
                if (manager != null) {
                    // Asks for updates at least 100 ms apart with no minimum distance; the first
                    // fix is handled in locationListener.
                    manager.requestLocationUpdates(provider, 100L, 0.0F, locationListener);
                }
            }
        } else {
            String rationale = this.getResources().getString(R.string.text_permission_rationale_gps);
            EasyPermissions.requestPermissions(this, rationale, 1, Arrays.copyOf(permissions, permissions.length));
        }

    }

    private final void stopLocationUpdates() {
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }

    }

    /**
     * These static helpers each forward to one private member so the listener objects above can
     * reach the activity's state.
     */
    public static final void relocate(MooringAreaActivity activity) {
        activity.loadNearby();
    }

    public static final MooringAreaBinding getBinding(MooringAreaActivity activity) {
        return activity.binding;
    }

    /**
     * Returns a raw ArrayList, which is why the item listener casts each element to
     * MooringAreaEntity.
     */
    public static final ArrayList getMooringAreaList(MooringAreaActivity activity) {
        return activity.mooringAreaList;
    }

    public static final MooringAreaPresenter getPresenter(MooringAreaActivity activity) {
        return activity.presenter;
    }

    public static final boolean isNeedLocate(MooringAreaActivity activity) {
        return activity.needLocate;
    }

    public static final void startLocation(MooringAreaActivity activity) {
        activity.requestLocation();
    }

    public static final void setNeedLocate(MooringAreaActivity activity, boolean needLocate) {
        activity.needLocate = needLocate;
    }

    public static final void stopLocationAfterFix(MooringAreaActivity activity) {
        activity.stopLocationUpdates();
    }

    public static final void showToastMessage(MooringAreaActivity activity, String msg) {
        activity.logError(msg);
    }

    // Loads the areas without a location fix
    private final void loadNearby() {
        showLoading2();
        presenter.loadMooringAreas(0.0D, 0.0D);
    }

    private final void initView() {
        MooringAreaBinding areaBinding = this.binding;

        areaBinding.titleTV.setText("请选择停靠区域");
        RecyclerView mooringAreaRV = areaBinding.mooringAreaRV;
        mooringAreaRV.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the same list instance that showMooringAreas later refills.
        adapter = new MooringAdapter(this, itemClickListener, mooringAreaList);
        mooringAreaRV = areaBinding.mooringAreaRV;
        mooringAreaRV.setAdapter(this.adapter);
        areaBinding.backIV.setOnClickListener(clickListener);
        areaBinding.relocationTV.setOnClickListener(clickListener);
    }

    @Override
    public void showError(String error) {
        // Closes the loading view opened by loadNearby or requestLocation before the message is
        // logged.
        dismissLoading();
        logError(error);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MooringAreaBinding inflated = MooringAreaBinding.inflate(this.getLayoutInflater());
        // binding must be set before initView, which reads it.
        this.binding = inflated;
        setContentView(inflated.getRoot());
        initView();
        // The manager is fetched after the views are set up and is used only by the location path.
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // The first load does not wait for a location fix or for permissions.
        loadNearby();
    }

    @Override
    protected void onDestroy() {
        // Removes the listener before teardown so it does not outlive the activity.
        stopLocationUpdates();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on permissionCallback.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this.permissionCallback);
    }

    @Override
    public void showMooringAreas(List<MooringAreaEntity> areasList) {
        dismissLoading();
        // A null list leaves the areas already shown unchanged.
        if (areasList != null) {
            mooringAreaList.clear();
            mooringAreaList.addAll(areasList);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

        }
        // Location updates are stopped after every response, including a null list.
        stopLocationUpdates();
    }

    @Override
    protected MooringAreaPresenter createPresenter() {
        return new MooringAreaPresenter(this);
    }
}
