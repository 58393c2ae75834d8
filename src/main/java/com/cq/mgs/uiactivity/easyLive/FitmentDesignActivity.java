/*
 * Shows a renovation design screen whose title and header picture depend on the FitmentType extra,
 * with a button that opens an area picker. On create it reads the type, asks the presenter for the
 * base area list and the unit list, and then sets up the views. showBaseAreas and showUnits
 * replace the provinces and units lists whenever a non-null result arrives. The action button
 * builds a new AreaPickerDialog from those two lists on each tap.
 */
package com.cq.mgs.uiactivity.easyLive;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cq.mgs.R;
import com.cq.mgs.ViewIds;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.h.home.AreaUnitPresenter;
import com.cq.mgs.h.home.AreaUnitView;
import com.cq.mgs.databinding.ButtonImageBinding;
import com.cq.mgs.entity.address.ProvinceAreaEntity;
import com.cq.mgs.entity.easyLive.UnitInfo;
import com.cq.mgs.uiactivity.easyLive.areapicker.AreaPickerDialog;
import com.cq.mgs.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public final class FitmentDesignActivity extends BaseMvpActivity<AreaUnitPresenter> implements AreaUnitView {
   private ButtonImageBinding binding;
   private final ArrayList<UnitInfo> units = new ArrayList<>();
   private final ArrayList<ProvinceAreaEntity> provinces = new ArrayList<>();
   private String fitmentType = "";
   private AreaPickerDialog picker;

   private final void setupViews() {
      View header = this.binding.secondView;
      ImageView imageView = (ImageView) header.findViewById(ViewIds.ivBack);
      imageView.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            FitmentDesignActivity.this.finish();
         }
      });
      header = this.binding.secondView;
      TextView titleView = (TextView) header.findViewById(ViewIds.tvTitle);
      titleView.setText(this.fitmentType);
      String type = this.fitmentType;
      // Only the exact type 新房装修 gets the new-house picture; any other value, including the empty
      // default, gets the old-house one.
      if (type.equals("新房装修")) {
         imageView = this.binding.iconImage;
         imageView.setImageResource(R.drawable.background_new_house);
      } else {
         imageView = this.binding.iconImage;
         imageView.setImageResource(R.drawable.background_old_house);
      }

      this.binding.actionButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            FitmentDesignActivity.this.showPicker();
         }
      });
   }

   private final void loadData() {
      // Both requests go out together, and each result arrives separately through showBaseAreas or
      // showUnits.
      this.presenter.loadBaseAreas(this);
      this.presenter.loadUnits();
   }

   private final void showPicker() {
      // A new dialog is built on every tap and receives the lists as they stand at that moment. If
      // a response has not arrived yet, that list is still empty.
      AreaPickerDialog dialog = new AreaPickerDialog(this.provinces, this.units);
      this.picker = dialog;
      AreaPickerDialog current = this.picker;
      if (current != null) {
         current.show(this.getSupportFragmentManager(), "");
      }

   }

   @Override
   public void onError(String error) {
      this.dismissLoading();
      this.logError(error);
   }

   @Override
   public void showBaseAreas(List<ProvinceAreaEntity> list) {
      this.dismissLoading();
      // A null list leaves the provinces loaded earlier in place rather than clearing them.
      if (list != null) {
         this.provinces.clear();
         this.provinces.addAll(list);
      }

   }

   @Override
   public void showUnits(List<UnitInfo> list) {
      this.dismissLoading();
      if (list != null) {
         this.units.clear();
         this.units.addAll(list);
      }

   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_fitment_design);
      this.binding = (ButtonImageBinding) contentBinding;
      StatusBarUtil.setStatusBar(this);
      Intent intent = this.getIntent();
      // type stays empty when the intent, its extras or the FitmentType key is missing, and the
      // empty value then selects the old-house picture.
      String type = "";
      if (intent != null) {
         Bundle extras = intent.getExtras();
         if (extras != null) {
            String value = extras.getString("FitmentType");
            if (value != null) {
               type = value;
            }
         }
      }

      this.fitmentType = type;
      this.loadData();
      this.setupViews();
   }

   @Override
   protected AreaUnitPresenter createPresenter() {
      return new AreaUnitPresenter(this);
   }
}
