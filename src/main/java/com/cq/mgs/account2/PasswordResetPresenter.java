/*
 * Sends the password reset request and the SMS code request for the reset screen, and reports each
 * result to a PasswordResetView. resetPassword does not compare passOne with passTwo or check the
 * mobile, so the caller must validate first. Both methods send a params map, and SMS failures use
 * their own showSmsCodeError callback apart from showError.
 */
package com.cq.mgs.account2;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.my.SMSCodeEntity;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * 密码重置Presenter
 * 功能：密码重置、验证码获取
 */
public final class PasswordResetPresenter extends BasePresenter<PasswordResetView> {

    public PasswordResetPresenter(PasswordResetView mvpView) {
        super(mvpView);
    }
    /**
     * 重置用户登录密码
     *
     * @param mobile  用户手机号
     * @param passOne 新密码
     * @param passTwo 确认新密码
     * @param areaId  区域标识
     */
    public void resetPassword(String mobile, String passOne, String passTwo, String areaId) {
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("Mobile", mobile);
        requestMap.put("PassOne", passOne);
        requestMap.put("PassTwo", passTwo);
        requestMap.put("AreaID", areaId);

        // Common parameters are merged into the same map before sending. The current login token
        // from AppSession is passed as the first argument.
        putCommonParams(requestMap);
        executeRequest(apiService.changeUserPass(AppSession.Companion.getInstance().getLoginToken(), requestMap), new Consumer<DataEntity<String>>() {
            @Override
            public void accept(DataEntity<String> t) {
                if (mvpView != null) {
                    // The response data is not read. Any successful response only triggers
                    // onResetSuccess.
                    mvpView.onResetSuccess();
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

    /**
     * 获取验证码
     *
     * @param phone 手机号
     */
    public void sendSmsCode(String phone) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("Mobile", phone);
        // Token and Action are placed in params before signParams, so they are in both the signed
        // map and the map sent.
        params.put("Token", "");
        params.put("Action", "");
        Map<String, Object> signParams = signParams(params);

        executeRequest(apiService.sendUserCode(signParams, params), new Consumer<DataEntity<SMSCodeEntity>>() {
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
                    // Failures are sent to showSmsCodeError, so the view can handle them apart
                    // from reset errors.
                    mvpView.showSmsCodeError(t != null ? t.getMessage() : null);
                }
            }
        });
    }

}
