package com.cq.mgs.account2;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.my.SMSCodeEntity;

import g.a.a.d.c;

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

        putCommonParams(requestMap);
        executeRequest(apiService.resetPassword(AppSession.Companion.getInstance().getPageUrl(), requestMap), new c<DataEntity<String>>() {
            @Override
            public void a(DataEntity<String> t) {
                if (mvpView != null) {
                    mvpView.onResetSuccess();
                }
            }
        }, new c<Throwable>() {
            @Override
            public void a(Throwable t) {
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
        params.put("Token", "");
        params.put("Action", "");
        Map<String, Object> signParams = signParams(params);

        executeRequest(apiService.getSmsCode(signParams, params), new c<DataEntity<SMSCodeEntity>>() {
            @Override
            public void a(DataEntity<SMSCodeEntity> t) {
                if (mvpView != null) {
                    mvpView.onSmsCodeReceived(t != null ? t.getData() : null);
                }
            }
        }, new c<Throwable>() {
            @Override
            public void a(Throwable t) {
                if (mvpView != null) {
                    mvpView.showSmsCodeError(t != null ? t.getMessage() : null);
                }
            }
        });
    }

}
