/*
 * Receives WeChat's callback intents through the shared IWXAPI, turns auth and share responses
 * into broadcasts limited to this app, then closes. handleIntent calls onReq or onResp, and an
 * intent it can't handle closes the screen at once. Auth results carry a code, a text and the auth
 * code. Share results carry the SDK's error code and text along with the response type.
 */
package com.cq.mgs.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信回调页：微信授权登录或分享后回到这里，把结果用广播（action 为本类类名）发回登录页或收银台，然后关闭。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /** 结果码，0 为成功 */
    public static final String TOKEN_RESULT_CODE = "token_result_code";
    /** 结果说明 */
    public static final String TOKEN_RESULT_DESC = "token_result_desc";
    /** 授权得到的 code，用来换取 access_token */
    public static final String TOKEN_RESULT_ACCESS = "token_result_access";
    /** 分享、支付结果码，0 为成功 */
    public static final String KEY_ERR_CODE = "err_code";
    /** 分享、支付结果说明 */
    public static final String KEY_ERR_STR = "err_str";
    /** 响应类型（ConstantsAPI.COMMAND_*），2 为分享 */
    public static final String KEY_RESP_TYPE = "resp_type";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent returns false for an intent WeChat can't parse, and nothing else would then
        // close the screen.
        if (!WeChatUtil.getWXAPI().handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Kept as the current intent, so getIntent matches the one just handled.
        setIntent(intent);
        if (!WeChatUtil.getWXAPI().handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests from WeChat aren't acted on; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            String desc;
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    desc = "微信授权成功";
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    desc = "已取消微信登录";
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    desc = "微信授权被拒绝";
                    break;
                default:
                    // Any other code keeps WeChat's own text, falling back to a generic failure
                    // message when that text is null.
                    desc = resp.errStr != null ? resp.errStr : "微信登录失败";
                    break;
            }
            Intent intent = new Intent(WXEntryActivity.class.getName());
            // The package limits delivery to receivers inside this app.
            intent.setPackage(getPackageName());
            intent.putExtra(TOKEN_RESULT_CODE, resp.errCode);
            intent.putExtra(TOKEN_RESULT_DESC, desc);
            intent.putExtra(TOKEN_RESULT_ACCESS, ((SendAuth.Resp) resp).code);
            sendBroadcast(intent);
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            Intent intent = new Intent(WXEntryActivity.class.getName());
            intent.setPackage(getPackageName());
            intent.putExtra(KEY_ERR_CODE, resp.errCode);
            intent.putExtra(KEY_ERR_STR, resp.errStr);
            intent.putExtra(KEY_RESP_TYPE, resp.getType());
            sendBroadcast(intent);
        }
        finish();
    }
}
