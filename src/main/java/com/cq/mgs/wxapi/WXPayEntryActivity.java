/*
 * Receives WeChat's pay callback through the shared IWXAPI, broadcasts the pay result within this
 * app, and closes.
 */
package com.cq.mgs.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信支付回调页：微信支付结束后回到这里，把结果用广播（action 为本类类名）发回收银台，然后关闭。
 * 结果码 0 为支付成功，其余（取消、失败）按微信报告的原样发回。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An intent WeChat can't handle closes the screen straight away.
        if (!WeChatUtil.getWXAPI().handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Kept as the current intent, so getIntent matches the one handled.
        setIntent(intent);
        if (!WeChatUtil.getWXAPI().handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // The action is this class's name, not WXEntryActivity's, so pay results reach only
            // receivers registered for it. The extras reuse WXEntryActivity's keys.
            Intent intent = new Intent(WXPayEntryActivity.class.getName());
            intent.setPackage(getPackageName());
            intent.putExtra(WXEntryActivity.KEY_ERR_CODE, resp.errCode);
            intent.putExtra(WXEntryActivity.KEY_ERR_STR, resp.errStr);
            intent.putExtra(WXEntryActivity.KEY_RESP_TYPE, resp.getType());
            sendBroadcast(intent);
        }
        // Every response closes the screen, whether it was broadcast or not.
        finish();
    }
}
