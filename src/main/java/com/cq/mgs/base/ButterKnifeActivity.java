/*
 * Base activity that sets the subclass layout, runs the BaseActivity setup, binds ButterKnife
 * views and calls init(), then unbinds on destroy.
 */
package com.cq.mgs.base;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class ButterKnifeActivity extends BaseActivity {

    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content is set before binding so that ButterKnife finds the layout's views.
        setContentView(getLayoutId());
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

}
