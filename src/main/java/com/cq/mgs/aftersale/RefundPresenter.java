/*
 * Drives the after-sale return screen: it fetches refund info, preloads express companies and
 * return types into two lists, shows one bottom popup for picking from either, and submits the
 * return details. Picks flow back through ExpressSelectListener to the view. initPopup must run
 * before either show method; otherwise setData is skipped and no popup appears. The popup gets
 * whatever the lists hold when it opens, so the loads should finish first.
 */
package com.cq.mgs.aftersale;

import android.app.Activity;
import android.view.Gravity;
import android.widget.PopupWindow;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;
import com.cq.mgs.entity.aftersale.AfterSaleInfoEntity;
import com.cq.mgs.entity.easyLive.UnitInfo;
import com.cq.mgs.popwindow.UnitPopupWindow;
import com.cq.mgs.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;

public final class RefundPresenter extends BasePresenter<RefundView> {

    /**
     * Created once by initPopup and reused for both pickers; only the title and list change on
     * each show.
     */
    private UnitPopupWindow popupWindow;
    /**
     * Filled by loadExpressCompanies; results are appended, so loading twice duplicates every
     * entry.
     */
    private ArrayList<UnitInfo> expressCompanies = new ArrayList<>();
    /**
     * Filled by loadReturnTypes, with the same append behaviour.
     */
    private ArrayList<UnitInfo> returnTypes = new ArrayList<>();
    /**
     * Built with the view given to the constructor, so every pick is delivered to that view.
     */
    private final ExpressSelectListener selectListener;

    public RefundPresenter(RefundView view) {
        super(view);
        selectListener = new ExpressSelectListener(view);
    }

    /**
     * 获取售后信息
     * @param orderID 订单编号
     */
    public void fetchAfterSaleInfo(String orderID) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("OrderID", orderID);
        // Adds the shared parameters from BasePresenter after the order ID; the token travels as a
        // separate call argument.
        putCommonParams(params);
        executeRequest(apiService.getOrderRefund(AppSession.Companion.getInstance().getLoginToken(), params), entity -> {
            if (view != null) {
                view.showAfterSaleInfo(entity.getData());
            }
        }, throwable -> {
            if (view != null)
                view.showError(throwable.getMessage());
        });
    }

    /**
     * 加载退货方式
     */
    public void loadReturnTypes() {
        HashMap<String, Object> params = new HashMap<>();
        putCommonParams(params);
        executeRequest(apiService.getReturnTypes(
                AppSession.Companion.getInstance().getLoginToken(),
                params
        ), data -> {
            // Touches no UI, so no view check is needed; a null data list would make addAll throw.
            returnTypes.addAll(data.getData());
        }, throwable -> {
            if (view != null)
                view.showError(throwable.getMessage());
        });
    }

    /**
     * 加载快递公司
     */
    public void loadExpressCompanies() {
        HashMap<String, Object> params = new HashMap<>();
        putCommonParams(params);
        executeRequest(apiService.getExpressList(
                AppSession.Companion.getInstance().getLoginToken(),
                params
        ), data -> {
            expressCompanies.addAll(data.getData());
        }, throwable -> {
            if (view != null)
                view.showError(throwable.getMessage());
        });
    }

    public void initPopup(Activity activity) {
        // Repeated calls keep the first window, and with it the first activity passed in.
        if (popupWindow == null)
            popupWindow = new UnitPopupWindow(activity, selectListener);
    }

    /**
     * 显示快递公司选择popup
     * @param activity 执行activity
     */
    public void showExpressPopup(Activity activity) {
        // The title set here is the key ExpressSelectListener switches on when an item is picked.
        if (popupWindow != null)
            popupWindow.setData("快递公司", expressCompanies);
        showPopup(activity, popupWindow);
    }

    /**
     * 显示退货方式选择popup
     * @param activity 执行activity
     */
    public void showReturnTypePopup(Activity activity) {
        // This title routes the pick to onReturnTypeSelected.
        if (popupWindow != null)
            popupWindow.setData("退货方式", returnTypes);
        showPopup(activity, popupWindow);
    }

    public void submitReturn(
            String returnId,
            String expressNo,
            String expressName,
            String doorTime,
            String returnType
    ) {
        // All five fields are sent exactly as given, nulls included; no field is checked here.
        HashMap<String, Object> params = new HashMap<>();
        params.put("ReturnID", returnId);
        params.put("ExpressNo", expressNo);
        params.put("ExpressName", expressName);
        params.put("DoorTime", doorTime);
        params.put("ReturnType", returnType);
        putCommonParams(params);
        executeRequest(apiService.updateRefundReturn(
                AppSession.Companion.getInstance().getLoginToken(),
                params
        ), data -> {
            if (view != null) view.onReturnSubmitted();
        }, throwable -> {
            if (view != null) view.showError(throwable.getMessage());
        });
    }

    /**
     * Anchors the window at the bottom of the activity's decor view and dims the background to 0.6
     * alpha. It then registers a listener that restores alpha 1 when the popup is dismissed.
     */
    private void showPopup(Activity activity, PopupWindow popupWindow) {
        // 从底部弹出
        if (popupWindow != null)
            popupWindow.showAtLocation(
                    activity.getWindow().getDecorView(),
                    Gravity.BOTTOM, 0, 0
            );

        // 背景变暗
        StatusBarUtil.setBackgroundAlpha(0.6f, activity);
        // Setting the listener on every show replaces the previous one, so the restore always
        // targets the activity from the latest call.
        if (popupWindow != null)
            popupWindow.setOnDismissListener(new PopupDismissListener(activity));
    }
}
