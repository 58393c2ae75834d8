/*
 * Runs the registration screen through BindPhoneView. The check methods validate the phone, SMS
 * code, user name and passwords locally, and each shows a short toast for the first rule that
 * fails. sendSmsCode and registerUser send requests through the inherited apiService and
 * executeRequest. Each callback reads mvpView into a local and calls it only when it is non-null,
 * reporting success through onSmsCodeReceived or onBindSuccess and failure through showError.
 */
package com.cq.mgs.account2;

import android.content.Context;

import com.cq.mgs.R;
import com.cq.mgs.account.AppSession;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.my.SMSCodeEntity;
import com.cq.mgs.base.BasePresenter;
import com.cq.mgs.util.InputValidator;
import com.cq.mgs.util.ToastUtils;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.HashMap;

/**
 * <p>
 * 注册的逻辑处理类
 */
public final class RegisterPresenter extends BasePresenter<BindPhoneView> {

    public RegisterPresenter(BindPhoneView mvpView) {
        super(mvpView);
    }

    /**
     * Packs the five form fields into the request body with an empty Token entry, while the
     * AppSession.UserManager login token is sent as a separate argument. On success the payload is
     * ignored and only onBindSuccess is signalled.
     */
    public final void registerUser(String userName, String passOne,
                                   String passTwo, String mobile,
                                   String area) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("UserName", userName);
        params.put("PassOne", passOne);
        params.put("PassTwo", passTwo);
        params.put("Mobile", mobile);
        params.put("AreaID", area);
        params.put("Token", "");
        executeRequest(apiService.registerUser(AppSession.UserManager.getInstance().getLoginToken(), params), new Consumer<DataEntity<String>>() {
            @Override
            public final void accept(DataEntity<String> entity) {
                BindPhoneView view = mvpView;
                if (view != null) {
                    view.onBindSuccess();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable th) {
                BindPhoneView view = mvpView;
                if (view != null) {
                    // th is guarded, so showError can receive null when there is no throwable or
                    // its message is null.
                    view.showError(th != null ? th.getMessage() : null);
                }
            }
        });
    }

    /**
     * 请求服务器获取短信验证码
     */
    public final void sendSmsCode(String phone) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("Mobile", phone);
        // Common parameters are added first, so the map is complete when signParams reads it, and
        // that same map is then sent as the body.
        putCommonParams(params);
        executeRequest(apiService.sendUserCode(signParams(params), params), new Consumer<DataEntity<SMSCodeEntity>>() {
            @Override
            public final void accept(DataEntity<SMSCodeEntity> entity) {
                BindPhoneView view = mvpView;
                if (view != null) {
                    // Passes the response data, or null when the entity itself is null, so the
                    // view must accept a null SMS code entity.
                    view.onSmsCodeReceived(entity != null ? entity.getData() : null);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable th) {
                BindPhoneView view = mvpView;
                if (view != null) {
                    view.showError(th != null ? th.getMessage() : null);
                }
            }
        });
    }

    /**
     * 检测手机号码是否合法
     */
    public final boolean checkPhone(Context context, String mobile) {
        boolean chinaMobile = InputValidator.INSTANCE.isChinaMobile(mobile);
        if (!chinaMobile) {
            ToastUtils.INSTANCE.showShortToast(context.getResources().getString(R.string.text_input_valid_phone));
        }
        return chinaMobile;
    }

    /**
     * 检测短信验证码是否合法
     */
    public final boolean checkSmsCode(Context context, String code,
                                      String mReceiveCode) {
        boolean notEmpty = false;
        // code must be non-null; an empty string gets the missing-code toast and returns false.
        if (code.length() > 0) {
            notEmpty = true;
        }
        if (!notEmpty) {
            ToastUtils.INSTANCE.showShortToast(context.getResources().getString(R.string.text_input_sms_code));
        } else if (!Intrinsics.areEqual(code, mReceiveCode)) {
            ToastUtils.INSTANCE.showShortToast(context.getResources().getString(R.string.text_input_valid_sms_code));
        } else {
            return true;
        }
        return false;
    }

    /**
     * 校验用户名是否合法：长度为2~20个字符。
     */
    public final boolean checkUserName(Context context, String userName) {
        // Stops at the first failure. Blank input, including all spaces, gets the enter-name
        // toast. Otherwise the length must be 2 to 20 UTF-16 chars, so "a" fails, then the
        // character check runs. Length and character failures share one toast.
        if (StringsKt.isBlank(userName)) {
            ToastUtils.INSTANCE.showShortToast(context.getResources().getString(R.string.text_input_user_name));
        } else if (userName.length() < 2 || userName.length() > 20) {
            ToastUtils.INSTANCE.showShortToast(context.getResources().getString(R.string.text_hint_invalid_user_name));
        } else if (!InputValidator.INSTANCE.isAlphanumericOrChinese(userName)) {
            ToastUtils.INSTANCE.showShortToast(context.getResources().getString(R.string.text_hint_invalid_user_name));
        } else {
            return true;
        }
        return false;
    }

    /**
     * 检测密码是否合法，以及两次输入的密码是否一致。
     */
    public final boolean checkPassword(Context context, String password,
                                       String confirmPassword) {
        // Strength is checked before the match, so a weak password shows only the strength toast
        // even when the confirmation also differs.
        if (!InputValidator.INSTANCE.isStrongPassword(password)) {
            ToastUtils.INSTANCE.showShortToast(context.getResources().getString(R.string.text_hint_invalid_pwd));
        } else if (!Intrinsics.areEqual(confirmPassword, password)) {
            ToastUtils.INSTANCE.showShortToast(context.getResources().getString(R.string.text_input_different_passwords));
        } else {
            return true;
        }
        return false;
    }
}
