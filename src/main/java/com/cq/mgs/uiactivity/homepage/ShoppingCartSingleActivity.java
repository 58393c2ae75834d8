/*
 * Shows the shopping cart fragment by itself in R.id.frameLayout, with the "showBackView" argument
 * set to true. init returns early when the container already holds a fragment; otherwise it adds
 * and shows the fragment held in the field. The transaction is committed only while the fragment
 * manager's state is not saved.
 */
package com.cq.mgs.uiactivity.homepage;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cq.mgs.R;
import com.cq.mgs.base.ButterKnifeActivity;
import com.cq.mgs.uiactivity.homepage.cart.ShoppingCartFragment;

public final class ShoppingCartSingleActivity extends ButterKnifeActivity {
    /**
     * A new fragment is created with each activity instance, so on the first init isAdded is false
     * and the add branch is taken.
     */
    private final ShoppingCartFragment shopCartFragment = new ShoppingCartFragment();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopping_cart_single;
    }

    @Override
    protected void init() {
        // A fragment restored from saved state already occupies the container
        if (getSupportFragmentManager().findFragmentById(R.id.frameLayout) != null) {
            return;
        }
        Bundle args = new Bundle();
        args.putBoolean("showBackView", true);
        // Arguments are set before the fragment is added, while it is still unattached.
        shopCartFragment.setArguments(args);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        FragmentManager supportFragmentManager;
        if (this.shopCartFragment.isAdded()) {
            transaction.show(this.shopCartFragment);
            // The cart is reloaded only when the fragment is already added; on first add its own
            // onResume loads it.
            shopCartFragment.onLoadData();
        } else {
            // Adds the fragment to the container; it is shown in the same transaction.
            transaction.add(R.id.frameLayout, this.shopCartFragment);
            transaction.show(this.shopCartFragment);
        }

        supportFragmentManager = this.getSupportFragmentManager();
        // Committing after the state has been saved would throw, so in that case the transaction
        // is dropped.
        if (!supportFragmentManager.isStateSaved()) {
            transaction.commit();
        }
    }
}
