package com.cq.mgs.wxapi;

import com.cq.mgs.CQApplication;
import com.cq.mgs.account.AppSession;
import com.cq.mgs.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信开放平台：向微信注册本应用的 AppID，并发起授权登录。
 * 授权结果由微信回到 WXEntryActivity，再广播给登录页。
 */
public class WeChatUtil {

    private static IWXAPI api;

    /**
     * 第一次使用时创建并注册，之后一直用同一个。
     */
    static IWXAPI getWXAPI() {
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
}
