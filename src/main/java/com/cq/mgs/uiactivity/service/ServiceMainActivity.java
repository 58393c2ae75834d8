/*
 * Shows a grid of service categories and opens a detail screen when one is tapped. onCreate binds
 * the layout, wires two adapters through setupViews and then asks the presenter for categories.
 * The presenter answers through showCategories or showError. The list it delivers is split: the
 * first category's children fill a three-column grid, and the remaining categories fill a
 * one-column list.
 */
package com.cq.mgs.uiactivity.service;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.cq.mgs.R;
import com.cq.mgs.databinding.ActivityServiceMainBinding;
import com.cq.mgs.entity.service.RenovationCategoryEntity;
import com.cq.mgs.h.BaseMvpActivity;
import com.cq.mgs.mvp.service.ServiceMainPresenter;
import com.cq.mgs.mvp.service.ServiceMainView;
import com.cq.mgs.uiactivity.service.adapter.CategoryAdapter;
import com.cq.mgs.uiactivity.service.adapter.HeaderCategoryAdapter;
import com.cq.mgs.util.StatusBarUtil;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

public final class ServiceMainActivity extends BaseMvpActivity<ServiceMainPresenter> implements ServiceMainView {

    private ActivityServiceMainBinding binding;
    /**
     * Holds the most recent list from the presenter, replaced in full on each delivery, so the
     * adapters read a copy that this activity owns.
     */
    private ArrayList<RenovationCategoryEntity> categories = new ArrayList<>();
    private CategoryAdapter categoryAdapter;
    private HeaderCategoryAdapter headerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must be assigned before setupViews reads its views.
        binding = (ActivityServiceMainBinding) DataBindingUtil.setContentView(this, R.layout.activity_service_main);

        StatusBarUtil.setStatusBar(this);

        // The adapters are built before categories are requested, but showCategories still checks
        // them for null.
        setupViews();
        initFeatures();
    }

    @Override
    protected ServiceMainPresenter createPresenter() {
        return new ServiceMainPresenter(this);
    }

    private void initFeatures() {
        presenter.fetchCategories();
    }

    public final void setupViews() {
        binding.u.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                finish();
            }
        });

        // Both adapters send a tap to openCleaningPage; returning Unit satisfies the Kotlin
        // function type the adapter expects.
        categoryAdapter = new CategoryAdapter(category -> {
            openCleaningPage((RenovationCategoryEntity) category);
            return Unit.INSTANCE;
        });
        categoryAdapter.setContext(this);
        binding.t.setAdapter(categoryAdapter);
        binding.t.setLayoutManager(new GridLayoutManager(this, 3));

        headerAdapter = new HeaderCategoryAdapter(category -> {
            openCleaningPage((RenovationCategoryEntity) category);
            return Unit.INSTANCE;
        });
        headerAdapter.setContext(this);
        binding.s.setAdapter(headerAdapter);
        binding.s.setLayoutManager(new GridLayoutManager(this, 1));
    }

    private final void openCleaningPage(final RenovationCategoryEntity category) {
        String id = category.getID();
        // Only an empty ID stops here; a null ID skips this check and still opens the page with a
        // null "ID" extra. The hash switch only narrows the cases, and equals makes the decision.
        if (id != null) {
            switch (id.hashCode()) {
                case 0:
                    if (id.equals("")) {
                        return;
                    }
                    break;
            }
        }

        Intent intent = new Intent(this, ServiceCleaningActivity.class);
        intent.putExtra("ID", category.getID());
        intent.putExtra("title", category.getCategoriesName());
        startActivity(intent);
    }


    @Override
    public void showCategories(List<RenovationCategoryEntity> list) {
        // A null list is ignored, so the previously shown data stays.
        if (list != null) {
            categories.clear();
            categories.addAll(list);

            // With four categories, the first one's children fill the grid and drop(categories, 1)
            // gives the other three to headerAdapter; an empty list leaves the grid unchanged and
            // gives headerAdapter an empty list.
            if (categoryAdapter != null && !categories.isEmpty()) {
                categoryAdapter.setData(categories.get(0).getChildren());
            }
            if (headerAdapter != null) {
                headerAdapter.setData(CollectionsKt.drop(categories, 1));
            }
        }
    }

    @Override
    public void showError(String string) {
        hideLoading();
        showToast(string);
    }
}
