/*
 * Loads user-related state for a UserInfoView. refreshLoginFlags records subscription in the
 * session, submitDevice sends a device id to two endpoints, and loadUserInfo shows the profile.
 * Every call adds the common parameters and the session login token. Success callbacks return
 * early when getView yields null, and several failures go to shared singleton consumers that
 * ignore them.
 */
package com.cq.mgs.h.homepage;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.homepage.UserInfoEntity;
import com.cq.mgs.base.BasePresenter;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class UserPresenter extends BasePresenter<UserInfoView> {
   public UserPresenter(UserInfoView mvpView) {
      super(mvpView);
   }

   /**
    * The inner consumers call this static accessor so they read the current view field when a
    * reply arrives, not a value captured when the request began.
    */
   public static final UserInfoView getView(UserPresenter presenter) {
      return (UserInfoView)presenter.view;
   }

   public final void refreshLoginFlags() {
      HashMap<String, Object> params = new HashMap<>();
      this.putCommonParams(params);
      // Whether the showInvoice request succeeds or fails, not its content, sets the session's
      // subscribed flag, through SubscribeOnConsumer or SubscribeOffConsumer.
      this.executeRequestQuiet(this.apiService.showInvoice(AppSession.Companion.getInstance().getLoginToken(), params), SubscribeOnConsumer.INSTANCE, SubscribeOffConsumer.INSTANCE, false);
   }

   /**
    * Sends one params map holding DeviceID and the common parameters to two independent requests,
    * whose replies can arrive in either order. The first reports on-site purchase and, when isOK
    * is true, calls onCaptchaSent; the second calls onBindSuccess.
    */
   public final void submitDevice(final String uniqueId) {
      HashMap<String, Object> params = new HashMap<>();
      params.put("DeviceID", uniqueId);
      this.putCommonParams(params);
      this.executeRequestSilently(this.apiService.getDevicePlaceOrderMenu(AppSession.Companion.getInstance().getLoginToken(), params), new Consumer<DataEntity<String>>() {
         @Override
         public final void accept(DataEntity<String> it) {
            if(getView(UserPresenter.this) == null) {
               return;
            }

            UserInfoView view = getView(UserPresenter.this);
            if(view != null) {
               // The on-site purchase flag is applied even when isOK is false; only onCaptchaSent
               // waits for an OK reply.
               view.setOnSitePurchase(it.isOnSitePurchase());
            }

            if(it.isOK()) {
               UserInfoView okView = getView(UserPresenter.this);
               if (okView != null) {
                  okView.onCaptchaSent(uniqueId);
               }
            }
         }
      }, SubmitDeviceErrorConsumer.INSTANCE, false);
      this.executeRequestQuiet(this.apiService.getPackageMenu(AppSession.Companion.getInstance().getLoginToken(), params), new Consumer<DataEntity<String>>() {
         @Override
         public final void accept(DataEntity<String> it) {
            if(getView(UserPresenter.this) == null) {
               return;
            }

            UserInfoView view = getView(UserPresenter.this);
            if (view != null) {
               // Called for any delivered reply; its status is not checked.
               view.onBindSuccess(uniqueId);
            }
         }
      }, SubmitBindErrorConsumer.INSTANCE, false);
   }

   public final void loadUserInfo() {
      HashMap<String, Object> params = new HashMap<>();
      this.putCommonParams(params);
      this.executeRequestQuiet(this.apiService.getUserInfo(AppSession.Companion.getInstance().getLoginToken(), params), new Consumer<DataEntity<UserInfoEntity>>() {
         @Override
         public final void accept(DataEntity<UserInfoEntity> it) {
            if(getView(UserPresenter.this) == null) {
               return;
            }

            UserInfoView view = getView(UserPresenter.this);
            // This follows the early-return test, so it can only throw if getView changes between
            // the two reads.
            Intrinsics.checkNotNull(view);
            view.showUserInfo((UserInfoEntity)it.getData());
         }
      }, new Consumer<Throwable>() {
         @Override
         public final void accept(Throwable it) {
            if(getView(UserPresenter.this) == null) {
               return;
            }

            UserInfoView view = getView(UserPresenter.this);
            Intrinsics.checkNotNull(view);
            view.showError(it.getMessage());
         }
      }, false);
   }
}
