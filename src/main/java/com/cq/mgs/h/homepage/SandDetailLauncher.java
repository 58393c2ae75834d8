/*
 * Deferred action handed to VersionPresenter.checkSandPermission as a Kotlin Function0. It starts
 * SandProductDetailActivity with the product id, SKU and store id taken from an
 * HtmlInvokeExtraEntity.
 */
package com.cq.mgs.h.homepage;

import android.app.Activity;
import android.content.Intent;

import com.cq.mgs.entity.jpush.HtmlInvokeExtraEntity;
import com.cq.mgs.uiactivity.productInfo.SandProductDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Opens the sand product detail page once the permission check has passed.
 */
final class SandDetailLauncher extends Lambda implements Function0 {
   /**
    * Held until the permission reply arrives, which can be well after construction, because the
    * activity is needed to start the detail page.
    */
   final Activity activity;
   final HtmlInvokeExtraEntity entity;

   SandDetailLauncher(Activity activity, HtmlInvokeExtraEntity entity) {
      // Arity 0 matches Function0, whose invoke takes no arguments.
      super(0);
      this.activity = activity;
      this.entity = entity;
   }

   public final void launch() {
      Intent intent = new Intent(this.activity, SandProductDetailActivity.class);
      intent.putExtra("ID", this.entity.getPid());
      intent.putExtra("SKU", this.entity.getSku());
      intent.putExtra("StoreID", this.entity.getStoreID());
      intent.putExtra("product_detail_type", true);
      this.activity.startActivity(intent);
   }

   @Override
   public Object invoke() {
      // Kotlin callers expect Unit from a Function0<Unit>, so launch's void result is replaced
      // with Unit.INSTANCE.
      this.launch();
      return Unit.INSTANCE;
   }
}
