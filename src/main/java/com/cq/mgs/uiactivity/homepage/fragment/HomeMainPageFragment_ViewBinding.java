/*
 * Connects the home main page fragment's eighteen view fields to views in its inflated layout and
 * detaches them again. The constructor looks up every view at once, so the layout must hold each
 * id. unbind drops the fragment reference, nulls every field and can run only once per binding.
 */
package com.cq.mgs.uiactivity.homepage.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.cq.mgs.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class HomeMainPageFragment_ViewBinding implements Unbinder {
    private HomeMainPageFragment target;

    /**
     * source is the root of the fragment's layout, and each assignment overwrites the matching
     * field of target.
     */
    public HomeMainPageFragment_ViewBinding(HomeMainPageFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view is not of the named
        // class. A layout change that drops or retypes one of these views therefore fails here, at
        // binding time, rather than at first use.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", PtrClassicFrameLayout.class);
        target.homePageMainContainerCL = Utils.findRequiredViewAsType(source, R.id.homePageMainContainerCL, "field 'homePageMainContainerCL'", ConstraintLayout.class);
        target.homePageSearchContainerCL = Utils.findRequiredViewAsType(source, R.id.homePageSearchContainerCL, "field 'homePageSearchContainerCL'", ConstraintLayout.class);
        target.homePageSearchET = Utils.findRequiredViewAsType(source, R.id.homePageSearchET, "field 'homePageSearchET'", EditText.class);
        target.homePageSearchDelIV = Utils.findRequiredViewAsType(source, R.id.homePageSearchDelIV, "field 'homePageSearchDelIV'", ImageView.class);
        target.homePageSearchIV = Utils.findRequiredViewAsType(source, R.id.homePageSearchIV, "field 'homePageSearchIV'", ImageView.class);
        target.homePageScanIV = Utils.findRequiredViewAsType(source, R.id.homePageScanIV, "field 'homePageScanIV'", ImageView.class);
        // Only this view is fetched with findRequiredView and no cast, so any View subclass under
        // this id is accepted.
        target.searchLineView = Utils.findRequiredView(source, R.id.searchLineView, "field 'searchLineView'");
        target.homePageScrollView = Utils.findRequiredViewAsType(source, R.id.homePageScrollView, "field 'homePageScrollView'", NestedScrollView.class);
        // Library widgets such as ConvenientBanner are type-checked the same way, so the layout
        // must use these classes or subclasses of them.
        target.homePageMainBanner1 = Utils.findRequiredViewAsType(source, R.id.homePageMainBanner1, "field 'homePageMainBanner1'", ConvenientBanner.class);
        target.homePageMainBanner2 = Utils.findRequiredViewAsType(source, R.id.homePageMainBanner2, "field 'homePageMainBanner2'", ConvenientBanner.class);
        target.homePageClassItemRV = Utils.findRequiredViewAsType(source, R.id.homePageClassItemRV, "field 'homePageClassItemRV'", RecyclerView.class);
        target.hotProductsRV = Utils.findRequiredViewAsType(source, R.id.hotProductsRV, "field 'hotProductsRV'", RecyclerView.class);
        target.mooringAreaLL = Utils.findRequiredViewAsType(source, R.id.mooringAreaLL, "field 'mooringAreaLL'", LinearLayout.class);
        target.mooringAreaIV = Utils.findRequiredViewAsType(source, R.id.mooringAreaIV, "field 'mooringAreaIV'", ImageView.class);
        target.mooringAreaTV = Utils.findRequiredViewAsType(source, R.id.mooringAreaTV, "field 'mooringAreaTV'", TextView.class);
        target.tvScanIt = Utils.findRequiredViewAsType(source, R.id.tvScanIt, "field 'tvScanIt'", TextView.class);
        // The id here differs from the field name: scanLL is read from ll_scan_it, and the error
        // text names the field, not the id.
        target.scanLL = Utils.findRequiredViewAsType(source, R.id.ll_scan_it, "field 'scanLL'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copying target to a local and nulling the member first makes a repeated unbind hit the
        // null check and throw IllegalStateException.
        HomeMainPageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field releases the fragment's references to the view tree; the fields must
        // not be read after this.
        target.refreshLayout = null;
        target.homePageMainContainerCL = null;
        target.homePageSearchContainerCL = null;
        target.homePageSearchET = null;
        target.homePageSearchDelIV = null;
        target.homePageSearchIV = null;
        target.homePageScanIV = null;
        target.searchLineView = null;
        target.homePageScrollView = null;
        target.homePageMainBanner1 = null;
        target.homePageMainBanner2 = null;
        target.homePageClassItemRV = null;
        target.hotProductsRV = null;
        target.mooringAreaLL = null;
        target.mooringAreaIV = null;
        target.mooringAreaTV = null;
        target.tvScanIt = null;
        target.scanLL = null;
    }
}
