/*
 * Lists user addresses and, when started with the "for_result" extra true, lets a row tap choose
 * one and return it to the caller. onCreate reads the extras and wires the views, and each
 * onResume asks UserAddressPresenter to load addresses for the session's area id. The view
 * callbacks showUserAddresses and onError each hide the loading indicator. In pick mode, leaving
 * by the back arrow or the back key asks for confirmation first and then returns RESULT_CANCELED
 * with the current selection.
 */
package com.cq.mgs.uiactivity.useraddress;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.h.address.UserAddressPresenter;
import com.cq.mgs.h.address.UserAddressView;
import com.cq.mgs.customview.divider.DividerItemDecoration;
import com.cq.mgs.entity.address.UserAddressEntity;
import com.cq.mgs.uiactivity.useraddress.adapter.AddressAdapter;
import com.cq.mgs.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

public final class AddressManageActivity extends BaseMvpActivity<UserAddressPresenter> implements UserAddressView {
    private TextView titleView;
    private ImageView rightIconView;
    private LinearLayout backLayout;
    private RecyclerView addressListView;
    private AddressAdapter adapter;

    /**
     * Handed to the adapter by reference, so loads refill it in place; reassigning the field would
     * leave the adapter showing the old list.
     */
    private ArrayList<UserAddressEntity> addresses = new ArrayList<UserAddressEntity>();
    /**
     * Pick mode; false when the extra is absent. Decides whether row taps return a result and
     * whether leaving asks first.
     */
    private boolean forResult;
    /**
     * Comes from the "address_entity" extra, is re-pointed after each load, and is what a
     * cancelled pick sends back.
     */
    private UserAddressEntity selectedAddress;
    // True until the empty-list hint has been shown once
    private boolean emptyHintShown = true;


    /**
     * Runs after setContentView so the lookups succeed; each view is null-checked, so a missing id
     * only skips that setup.
     */
    private void initViews() {
        titleView = findViewById(R.id.commonTitleTV);
        rightIconView = findViewById(R.id.commonRightIV);
        backLayout = findViewById(R.id.commonBackLL);
        addressListView = findViewById(R.id.addressListRV);

        if (titleView != null) {
            titleView.setText("地址管理");
        }
        if (backLayout != null) {
            backLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In pick mode the cancel button only dismisses; confirming returns the
                    // selection with RESULT_CANCELED and finishes.
                    if (forResult) {
                        DialogUtil.showCustomDialog(AddressManageActivity.this, "温馨提示",
                                "您并未选择收货地址，确定要返回吗？",
                                "取消", "确定",
                                DismissClickListener.INSTANCE,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        Intent intent = new Intent();
                                        intent.putExtra("address_entity", selectedAddress);
                                        setResult(RESULT_CANCELED, intent);
                                        AddressManageActivity.this.finish();
                                    }
                                });
                    } else {
                        AddressManageActivity.this.finish();
                    }
                }
            });
        }
        if (rightIconView != null) {
            rightIconView.setImageResource(R.drawable.ic_add_black_24dp);
        }
        if (rightIconView != null) {
            rightIconView.setVisibility(View.VISIBLE);
        }
        if (rightIconView != null) {
            rightIconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On return, onResume reloads the list, so a newly added address appears.
                    startActivity(new Intent(AddressManageActivity.this, AddUserAddressActivity.class));
                }
            });
        }

        adapter = new AddressAdapter(AddressManageActivity.this, addresses, itemClickListener);
        if (addressListView != null) {
            addressListView.setLayoutManager(new LinearLayoutManager(AddressManageActivity.this));
        }
        if (addressListView != null) {
            addressListView.addItemDecoration(new DividerItemDecoration(this, 0));
        }
        if (addressListView != null) {
            addressListView.setAdapter(adapter);
        }
    }

    /**
     * Outside pick mode taps do nothing; in pick mode the tapped entry is returned with RESULT_OK
     * and the activity finishes.
     */
    private final AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            if (forResult) {
                Intent intent = new Intent();
                selectedAddress = addresses.get(position);
                intent.putExtra("address_entity", selectedAddress);
                setResult(RESULT_OK, intent);
                AddressManageActivity.this.finish();
            }
        }
    };

    /**
     * A null list leaves the rows untouched; otherwise the rows are replaced and the selection is
     * re-pointed by ID, e.g. a selection with ID 7 becomes the reloaded entry with ID 7, or null
     * if none has that ID.
     */
    @Override
    public void showUserAddresses(List<UserAddressEntity> userAddressEntities) {
        dismissLoading();
        if (userAddressEntities != null) {
            addresses.clear();
            addresses.addAll(userAddressEntities);
            if (selectedAddress != null) {
                UserAddressEntity selected = null;
                for (UserAddressEntity entity : addresses) {
                    if (entity.getID() == selectedAddress.getID()) {
                        selected = entity;
                        break;
                    }
                }
                selectedAddress = selected;
            }

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        // Only the first empty result opens the add screen, via a simulated tap on the add icon;
        // without the flag, returning from that screen with the list still empty would reload in
        // onResume and open it again.
        if (userAddressEntities != null && userAddressEntities.size() == 0 && emptyHintShown) {
            emptyHintShown = false;
            logError("暂无地址，请添加");
            if (rightIconView != null) {
                rightIconView.callOnClick();
            }
        }
    }

    @Override
    protected UserAddressPresenter createPresenter() {
        return new UserAddressPresenter(this);
    }

    /**
     * The list keeps whatever it held before the failed load.
     */
    @Override
    public void onError(String msg) {
        dismissLoading();
        logError(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_address);
        Intent selected = getIntent();
        Bundle sBundle = selected != null ? selected.getExtras() : null;

        forResult = sBundle != null ? sBundle.getBoolean("for_result") : false;
        Intent intent = getIntent();
        Bundle bundle = intent != null ? intent.getExtras() : null;

        // Null when no address was passed.
        selectedAddress = bundle != null ? (UserAddressEntity) bundle.getParcelable("address_entity") : null;
        initViews();
    }

    /**
     * Runs on first start and on every return from the add or edit screens, keeping the list
     * current.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showLoading2();
        presenter.loadUserAddresses(AppSession.Companion
                .getInstance()
                .getAreaId());
    }

    /**
     * Mirrors the back arrow in pick mode, except that confirming goes through the superclass back
     * handling instead of finish().
     */
    @Override
    public void onBackPressed() {
        if (forResult) {
            DialogUtil.showCustomDialog(AddressManageActivity.this, "温馨提示",
                    "您并未选择收货地址，确定要返回吗？",
                    "取消", "确定",
                    DismissBackClickListener.INSTANCE,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent();
                            intent.putExtra("address_entity", selectedAddress);
                            setResult(RESULT_CANCELED, intent);
                            AddressManageActivity.super.onBackPressed();
                        }
                    });
        } else {
            super.onBackPressed();
        }
    }
}
