/*
 * Holds one lazily created IWXAPI, registered with the app id from AppSession, and builds the
 * auth, pay and share requests sent through it. Each public entry first checks that WeChat is
 * installed; if not, it shows a toast and returns. WeChat answers through WXEntryActivity and
 * WXPayEntryActivity, which get the same IWXAPI from getWXAPI. shareWebpageAsync fetches the
 * thumbnail on the background executor before handing off to shareWebpage.
 */
package com.cq.mgs.wxapi;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.cq.mgs.CQApplication;
import com.cq.mgs.R;
import com.cq.mgs.account.AppSession;
import com.cq.mgs.util.LogUtil;
import com.cq.mgs.util.ThreadPools;
import com.cq.mgs.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信开放平台：向微信注册本应用的 AppID，并发起授权登录、支付和分享。
 * 授权、分享结果由微信回到 WXEntryActivity，支付结果回到 WXPayEntryActivity，再广播给各页面。
 */
public class WeChatUtil {

    /** 分享缩略图边长（像素），压缩后不超过微信的 64KB 限制 */
    private static final int THUMB_SIZE = 150;

    /**
     * Created by getWXAPI on first use and kept for the rest of the process.
     */
    private static IWXAPI api;

    /**
     * 第一次使用时创建并注册，之后一直用同一个。
     */
    static IWXAPI getWXAPI() {
        // The app id is read only once, so a later change in AppSession isn't picked up by the
        // cached instance.
        if (api == null) {
            String appId = AppSession.getSharedInstance().getWechatAppId();
            api = WXAPIFactory.createWXAPI(CQApplication.getInstance(), appId, true);
            api.registerApp(appId);
        }
        return api;
    }

    /**
     * 微信授权登录
     */
    public static void sendAuthRequest() {
        IWXAPI wxApi = getWXAPI();
        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.INSTANCE.showShortToast("您还未安装微信客户端");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "cq_mgs_login";
        wxApi.sendReq(req);
    }

    /**
     * 未安装微信时提示并返回 false
     */
    private static boolean checkInstalled(IWXAPI wxApi) {
        // Shared by the pay and share entries; sendAuthRequest makes the same check inline.
        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.INSTANCE.showShortToast("您还未安装微信客户端");
            return false;
        }
        return true;
    }

    /**
     * 微信支付：参数取自服务端返回的预支付单，结果回到 WXPayEntryActivity
     */
    public static void sendPayRequest(String appId, String partnerId, String prepayId, String nonceStr, String timeStamp, String sign) {
        IWXAPI wxApi = getWXAPI();
        if (!checkInstalled(wxApi)) {
            return;
        }
        // Every value except packageValue comes unchanged from the server's prepay order.
        // packageValue is the fixed value this request takes.
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.packageValue = "Sign=WXPay";
        req.sign = sign;
        wxApi.sendReq(req);
    }

    /**
     * 把订单以小程序卡片发给微信好友，请对方代付
     */
    public static void shareMiniProgram(String orderId, String payMoney, Bitmap thumb) {
        IWXAPI wxApi = getWXAPI();
        if (!checkInstalled(wxApi)) {
            return;
        }
        Context context = CQApplication.getInstance();
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = context.getString(R.string.wechat_mini_program_url);
        miniProgram.userName = context.getString(R.string.wechat_mini_program_id);
        // The path resource is filled with orderId and then payMoney, so both reach the mini
        // program through its path.
        miniProgram.path = context.getString(R.string.wechat_mini_program_pay_path, orderId, payMoney);
        // The released mini program is opened, not a trial or developer build.
        miniProgram.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        WXMediaMessage msg = new WXMediaMessage(miniProgram);
        msg.title = context.getString(R.string.wechat_mini_program_pay_title, payMoney);
        msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // WeChat returns the transaction with its response, which tells which request the answer
        // belongs to.
        req.transaction = "miniProgram";
        req.message = msg;
        // Only a chat session is offered here, never the timeline.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
    }

    /**
     * 分享网页给微信好友，timeline 为 true 时分享到朋友圈
     */
    public static void shareWebpage(String url, String title, String description, Bitmap thumb, boolean timeline, String transaction) {
        IWXAPI wxApi = getWXAPI();
        if (!checkInstalled(wxApi)) {
            return;
        }
        WXMediaMessage msg = new WXMediaMessage(new WXWebpageObject(url));
        msg.title = title;
        msg.description = description;
        // The thumbnail is optional; without it the share goes out with no image.
        if (thumb != null) {
            msg.setThumbImage(thumb);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = transaction;
        req.message = msg;
        req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
    }

    /**
     * 先在后台线程下载缩略图再分享网页；图片取不到时不带缩略图分享
     */
    public static void shareWebpageAsync(String url, String title, String description, String imageUrl, boolean timeline) {
        // Checked before leaving the calling thread, so the toast is shown from that thread.
        if (!checkInstalled(getWXAPI())) {
            return;
        }
        ThreadPools.getInstance().getBackgroundExecutor().execute(() -> {
            Bitmap thumb = null;
            try {
                // get blocks until Glide has the bitmap, which is why this runs on the background
                // executor. The bitmap is requested at THUMB_SIZE on each side.
                thumb = Glide.with(CQApplication.getInstance()).asBitmap().load(imageUrl).submit(THUMB_SIZE, THUMB_SIZE).get();
            } catch (Exception e) {
                // A load failure is only logged: thumb stays null and the page is shared without
                // an image.
                LogUtil.logError("WeChatUtil", "thumb load failed: " + e.getMessage());
            }
            // shareWebpage checks for WeChat again and sends from this worker thread, with
            // transaction webPage.
            shareWebpage(url, title, description, thumb, timeline, "webPage");
        });
    }
}
