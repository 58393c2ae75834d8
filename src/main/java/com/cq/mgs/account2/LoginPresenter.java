/*
 * Runs three login routes against apiService and reports to a WeChatLoginView. The first is a
 * phone login, the second a user-name and password login, and the third a WeChat chain. That chain
 * runs requestWeChatAccessToken → fetchWeChatUserInfo → loginByUnionId and then calls either
 * onLoginSuccess or onNeedBindPhone. The WeChat profile fields are filled only by a successful
 * fetchWeChatUserInfo, and bindPhone later sends them. So bindPhone must come after that step, or
 * it sends the fields' initial values. Phone and password logins save the returned token into
 * AppSession, and the WeChat routes only hand it to the view.
 */
package com.cq.mgs.account2;

import android.content.Context;

import com.cq.mgs.R;
import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.my.SMSCodeEntity;
import com.cq.mgs.entity.wechat.WeChatAuthEntity;
import com.cq.mgs.entity.wechat.WeChatUserInfoEntity;
import com.cq.mgs.util.InputValidator;
import com.cq.mgs.util.ToastUtils;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public final class LoginPresenter extends BasePresenter<WeChatLoginView> {

    // 临时存储的微信用户信息
    private String unionId = "";
    /**
     * Set together with unionId only when the user-info call returns errcode 0. They are read back
     * by bindWeChatPhone.
     */
    private String headImg = "";
    private String nickName = "";
    /**
     * The base address can be overridden with the system property shop.wechat.baseUrl and must end
     * with a slash. The trailing "?" lets query parameters be appended directly.
     */
    private final String wechatTokenUrl = System.getProperty("shop.wechat.baseUrl", "https://api.weixin.qq.com/") + "sns/oauth2/access_token?";
    private final String wechatUserInfoUrl = System.getProperty("shop.wechat.baseUrl", "https://api.weixin.qq.com/") + "sns/userinfo?";

    public LoginPresenter(WeChatLoginView mvpView) {
        super(mvpView);
    }

    /**
     * Only the phone format is checked. On failure it shows a toast and returns false, so the
     * caller should skip loginByPhone.
     */
    public boolean validateMobile(Context context, String mobile) {
        if (!InputValidator.INSTANCE.isChinaMobile(mobile)) {
            ToastUtils.INSTANCE.showShortToast(context.getResources().getString(R.string.text_input_valid_phone));
            return false;
        }
        return true;
    }

    public void loginByPhone(String phone, String areaId) {
        Map<String, Object> params = new HashMap<>();
        params.put("Phone", phone);
        params.put("AreaID", areaId);
        // The device ID and the current login token are both read from the AppSession singleton
        // when the call is made.
        params.put("DeviceID", AppSession.Companion.getInstance().getDeviceId());

        executeRequestQuiet(apiService.loginByPhone(AppSession.Companion.getInstance().getLoginToken(), params), new Consumer<DataEntity<SMSCodeEntity>>() {
            @Override
            public void accept(DataEntity<SMSCodeEntity> t) {
                // The token from the response is saved before the view is told, even if it is
                // null. The view then gets an empty password, since this route has none.
                AppSession.Companion.getInstance().setLoginToken(t.getToken());
                if (mvpView != null) {
                    mvpView.onLoginSuccess(phone, "", t.getToken());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) {
                if (mvpView != null) {
                    mvpView.showError(t != null ? t.getMessage() : null);
                }
            }
        }, false);
    }

    public void loginByPassword(String userName, String password) {
        Map<String, Object> params = new HashMap<>();
        params.put("UserName", userName);
        params.put("Password", password);
        params.put("DeviceID", AppSession.Companion.getInstance().getDeviceId());

        executeRequestQuiet(apiService.loginByUserName(AppSession.Companion.getInstance().getLoginToken(), params), new Consumer<DataEntity<String>>() {
            @Override
            public void accept(DataEntity<String> t) {
                AppSession.Companion.getInstance().setLoginToken(t.getToken());
                if (mvpView != null) {
                    // AppSession stores the raw token, while the view gets "" when the token is
                    // null.
                    mvpView.onLoginSuccess(userName, password, t.getToken() != null ? t.getToken() : "");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) {
                if (mvpView != null) {
                    mvpView.showError(t != null ? t.getMessage() : null);
                }
            }
        }, false);
    }

    /**
     * Public entry for the WeChat bind step. It relies on the profile fields that
     * fetchWeChatUserInfo cached.
     */
    public void bindPhone(String phone) {
        bindWeChatPhone(phone);
    }

    /**
     * Unlike the other presenters' sendSmsCode, no common parameters are added. Errors go to
     * showError because WeChatLoginView has no separate SMS error callback.
     */
    public void sendSmsCode(String phone, String areaId) {
        Map<String, Object> params = new HashMap<>();
        params.put("Mobile", phone);
        params.put("AreaID", areaId);

        executeRequestQuiet(apiService.sendUserCode(signParams(params), params), new Consumer<DataEntity<SMSCodeEntity>>() {
            @Override
            public void accept(DataEntity<SMSCodeEntity> t) {
                if (mvpView != null) {
                    mvpView.onSmsCodeReceived(t != null ? t.getData() : null);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) {
                if (mvpView != null) {
                    mvpView.showError(t != null ? t.getMessage() : null);
                }
            }
        }, false);
    }

    /**
     * 使用微信返回的 code 换取 access_token
     */
    public void requestWeChatAccessToken(String code) {
        String appId = AppSession.Companion.getInstance().getWechatAppId();
        String appSecret = AppSession.Companion.getInstance().getWechatAppSecret();

        // The values are appended as they are, without URL encoding, so each must already be safe
        // in a query. For example, code "abc" ends the URL with
        // "&code=abc&grant_type=authorization_code".
        String url = wechatTokenUrl + "appid=" + appId
                + "&secret=" + appSecret
                + "&code=" + code
                + "&grant_type=authorization_code";

        doSimpleRequest(apiService.getWeChatAuth(url), new Consumer<WeChatAuthEntity>() {
            @Override
            public void accept(WeChatAuthEntity t) {
                // On success it goes straight to the user-info step with the returned access token
                // and openid.
                fetchWeChatUserInfo(t.getAccess_token(), t.getOpenid());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) {
                if (t != null) {
                    t.printStackTrace();
                }
                if (mvpView != null) {
                    mvpView.showError("微信获取code失败：\n" + (t != null ? t.getMessage() : null));
                }
            }
        });
    }

    /**
     * 使用 access_token 与 openid 获取用户信息
     */
    private void fetchWeChatUserInfo(String accessToken, String openId) {
        String url = wechatUserInfoUrl + "openid=" + openId + "&access_token=" + accessToken;

        doSimpleRequest(apiService.getWeChatUserInfo(url), new Consumer<WeChatUserInfoEntity>() {
            @Override
            public void accept(WeChatUserInfoEntity t) {
                // Only errcode 0 counts as success. The profile fields are cached before
                // loginByUnionId, so a later bindPhone can send them.
                if (t != null && t.getErrcode() == 0) {
                    unionId = t.getUnionid();
                    headImg = t.getHeadimgurl();
                    nickName = t.getNickname();

                    loginByUnionId(t.getUnionid());
                } else {
                    if (mvpView != null) {
                        mvpView.showError("微信获取UserInfo失败：\n" + (t != null ? t.getErrmsg() : null));
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) {
                if (t != null) {
                    t.printStackTrace();
                }
                String errMsg = t != null ? t.getMessage() : null;
                if (mvpView != null) {
                    mvpView.showError("微信获取UserInfo失败：\n" + errMsg);
                }
            }
        });
    }


    // region 使用 UnionID 登录
    private void loginByUnionId(String unionId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("UnionID", unionId);
        params.put("DeviceID", AppSession.Companion.getInstance().getDeviceId());
        putCommonParams(params);

        doSimpleRequest(apiService.loginByWechat(AppSession.Companion.getInstance().getLoginToken(), params), new Consumer<DataEntity<String>>() {
            @Override
            public void accept(DataEntity<String> t) {
                // Status 333 on the success path means the WeChat account needs a phone binding.
                // Any other status is treated as a login, with empty user name and password and
                // the token or "".
                if (t.getStatusCode() == 333) {
                    if (mvpView != null) {
                        mvpView.onNeedBindPhone();
                    }
                } else {
                    if (mvpView != null) {
                        mvpView.onLoginSuccess("", "", t.getToken() == null ? "" : t.getToken());
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) {
                if (mvpView != null) {
                    mvpView.showError(t != null ? t.getMessage() : null);
                }
            }
        });
    }

    // endregion

    // region 绑定微信手机号
    private void bindWeChatPhone(String mobile) {
        // Sends the cached unionId, avatar and nickname together with the entered mobile. The
        // result is reported through onLoginSuccess like the other routes, and the token is not
        // saved into AppSession.
        HashMap<String, Object> params = new HashMap<>();
        params.put("UnionID", unionId);
        params.put("Mobile", mobile);
        params.put("HeadImg", headImg);
        params.put("NickName", nickName);
        params.put("DeviceID", AppSession.Companion.getInstance().getDeviceId());
        putCommonParams(params);

        doSimpleRequest(apiService.registerByWechat(AppSession.Companion.getInstance().getLoginToken(), params), new Consumer<DataEntity<String>>() {
            @Override
            public void accept(DataEntity<String> t) {
                if (mvpView != null) {
                    mvpView.onLoginSuccess("", "", t != null && t.getToken() != null ? t.getToken() : "");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) {
                if (mvpView != null) {
                    mvpView.showError(t != null ? t.getMessage() : null);
                }
            }
        });
    }
    // endregion
}
