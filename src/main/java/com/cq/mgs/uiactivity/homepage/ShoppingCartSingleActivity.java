package com.cq.mgs.uiactivity.homepage;

import android.os.Bundle;

import androidx.fragment.app.n;
import androidx.fragment.app.x;

import com.cq.mgs.R;
import com.cq.mgs.base.ButterKnifeActivity;
import com.cq.mgs.uiactivity.homepage.cart.ShoppingCartFragment;

public final class ShoppingCartSingleActivity extends ButterKnifeActivity {
    private final ShoppingCartFragment shopCartFragment = new ShoppingCartFragment();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopping_cart_single;
    }

    @Override
    protected void init() {
        // Arguments are set on the fragment before the transaction below references it;
        // "showBackView" is true for this standalone screen.
        Bundle args = new Bundle();
        args.putBoolean("showBackView", true);
        shopCartFragment.setArguments(args);
        x transaction = getSupportFragmentManager().m();
        n supportFragmentManager;
        if (this.shopCartFragment.isAdded()) {
            transaction.u(this.shopCartFragment);
            // refreshCart is called only when the fragment is already added; on first add this
            // code does not call it.
            shopCartFragment.refreshCart();
        } else {
            transaction.b(R.id.frameLayout, this.shopCartFragment);
            transaction.u(this.shopCartFragment);
        }

        supportFragmentManager = this.getSupportFragmentManager();
        if (!supportFragmentManager.D0()) {
            transaction.i();
        }
    }
}
