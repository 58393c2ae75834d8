/*
 * Validates the company registration form and sends it, along with the SMS code request, to the
 * server through the base class's apiService. Each validator checks its field in a fixed order. At
 * the first failed rule it shows a toast from a string resource and returns false, so the caller
 * runs them one by one and stops at the first false. The submit methods do no checking of their
 * own and expect validated input and existing files. They send the text fields both as multipart
 * form parts and as a map passed through signParams, then report the outcome to mvpView, which is
 * null-checked before every callback.
 */
package com.cq.mgs.account2;

import android.content.Context;
import android.net.Uri;

import com.cq.mgs.R;
import com.cq.mgs.base.BasePresenter;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.my.SMSCodeEntity;
import com.cq.mgs.util.InputValidator;
import com.cq.mgs.util.ToastUtils;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 企业注册Presenter
 * 功能：处理企业用户注册全流程，包括：
 * 1. 表单验证参数校验
 * 2. 文件上传体验证码处理
 * 3. 网络请求管理
 */
public final class CompanyRegisterPresenter extends BasePresenter<CompanyRegisterView> {

    public CompanyRegisterPresenter(CompanyRegisterView mvpView) {
        super(mvpView);
    }

    /**
     * 验证用户账号有效性
     *
     * @param context  上下文对象
     * @param userName 待验证的用户账号
     * @return true-通过 false-不通过
     * @see InputValidator#isAlphanumericOrChinese 中英文校验
     */
    public boolean validateUserName(Context context, String userName) {
        // Blankness is tested before length, so an input of only spaces gets the "please enter"
        // message rather than the "invalid" one.
        if (StringsKt.isBlank(userName)) {
            ToastUtils.INSTANCE.showShortToast(context.getResources().getString(R.string.text_input_user_name));
            return false;
        }
        // Length must be 2 to 20 inclusive, counted in Java chars, so one common Chinese character
        // counts as 1. For example, "a" fails and a 21-character name fails, each before the
        // character-set check runs.
        if (userName.length() < 2 || userName.length() > 20 || !InputValidator.INSTANCE.isAlphanumericOrChinese(userName)) {
            ToastUtils.INSTANCE.showShortToast(context.getResources().getString(R.string.text_hint_invalid_user_name));
            return false;
        }
        return true;
    }

    /**
     * 密码合规性检查
     *
     * @param password 新密码
     * @param confirmPassword 确认密码
     * @return true-验证通过 false-验证失败
     * @see InputValidator#isStrongPassword
     */
    public boolean validatePassword(Context context, String password, String confirmPassword) {
        // Strength is checked first, so the mismatch toast only appears once the first password
        // passes; a strong password with a different confirmation fails at the next check.
        if (!InputValidator.INSTANCE.isStrongPassword(password)) {
            ToastUtils.INSTANCE.showShortToast(context.getResources().getString(R.string.text_hint_invalid_pwd));
            return false;
        }
        // Intrinsics.areEqual is a null-tolerant equals. A null confirmation fails against any
        // non-null password.
        if (!Intrinsics.areEqual(confirmPassword, password)) {
            ToastUtils.INSTANCE.showShortToast(context.getResources().getString(R.string.text_input_different_passwords));
            return false;
        }
        return true;
    }

    /**
     * 企业名称合法性验证
     * @业务规则：
     * 1. 不可为空
     * 2. 需通过字符集校验
     * @see InputValidator#isAlphanumericOrChinese 字符集校验
     */
    public boolean validateCompanyName(Context context, String companyName) {
        if (StringsKt.isBlank(companyName)) {
            ToastUtils.INSTANCE.showShortToast(context.getResources().getString(R.string.text_input_company_name));
            return false;
        }
        // Unlike validateUserName, there is no length limit here; any non-blank name made of
        // accepted characters passes.
        if (!InputValidator.INSTANCE.isAlphanumericOrChinese(companyName)) {
            ToastUtils.INSTANCE.showShortToast(context.getResources().getString(R.string.text_hint_invalid_company_name));
            return false;
        }
        return true;
    }

    /**
     * 验证手机号码格式有效性
     *
     * @param context 上下文对象，用于获取字符串资源
     * @param mobile 待验证的手机号码
     * @return true-格式正确 false-格式错误
     * @see InputValidator#isChinaMobile 手机号校验
     */
    public boolean validateMobileInput(Context context, String mobile) {
        if (!InputValidator.INSTANCE.isChinaMobile(mobile)) {
            ToastUtils.INSTANCE.showShortToast(context.getResources().getString(R.string.text_input_valid_phone));
            return false;
        }
        return true;
    }

    /**
     * Checks the code the user typed against the code the caller got earlier and passes in as
     * mReceiveCode. Both an empty entry and a mismatch return false with different toasts.
     */
    public boolean validateSmsCode(Context context, String code, String mReceiveCode) {
        // Only the empty string is caught here, and a whitespace-only entry falls through to the
        // comparison. A null code throws NullPointerException instead of returning false.
        if (code.length() <= 0) {
            ToastUtils.INSTANCE.showShortToast(context.getResources().getString(R.string.text_input_sms_code));
            return false;
        }
        // The comparison is exact and case-sensitive. If mReceiveCode is null, any non-empty code
        // fails here.
        if (!Intrinsics.areEqual(code, mReceiveCode)) {
            ToastUtils.INSTANCE.showShortToast(context.getResources().getString(R.string.text_input_valid_sms_code));
            return false;
        }
        return true;
    }

    /**
     * 社会信用代码合法性验证
     * @业务规则：
     * 1. 不可为空
     * 2. 必须为18位字符
     */
    public boolean validateSocialCode(Context context, String socialCode) {
        if (StringsKt.isBlank(socialCode)) {
            ToastUtils.INSTANCE.showShortToast(context.getResources().getString(R.string.text_input_social_code));
            return false;
        }
        // Exactly 18 chars are required, and nothing checks the character set. For example, a 17-
        // or 19-character value fails, and any 18 characters pass.
        if (socialCode.length() != 18) {
            ToastUtils.INSTANCE.showShortToast(context.getResources().getString(R.string.text_input_valid_social_code));
            return false;
        }
        return true;
    }

    /**
     * 银行账号合法性验证
     * @业务规则：
     * 1. 不可为空
     * 2. 位数必须>=10
     */
    public boolean validateBankNumber(Context context, String bankNumber) {
        if (StringsKt.isBlank(bankNumber)) {
            ToastUtils.INSTANCE.showShortToast(context.getResources().getString(R.string.text_input_bank_number));
            return false;
        }
        // There is only a lower bound of 10 chars. No upper limit or digit check is applied, so
        // "123456789" fails and "abcdefghij" passes.
        if (bankNumber.length() < 10) {
            ToastUtils.INSTANCE.showShortToast(context.getResources().getString(R.string.text_input_valid_bank_number));
            return false;
        }
        return true;
    }

    /**
     * 验证营业执照合法性验证
     * @业务规则：
     * 1. 不可为空
     * 2. 文件必须存在
     */
    public boolean validateBusinessLicence(Context context, Uri businessLicenceUri) {
        if (businessLicenceUri == null) {
            ToastUtils.INSTANCE.showShortToast(context.getResources().getString(R.string.text_input_business_licence_picture));
            return false;
        }
        // The Uri's path component is used directly as a filesystem path. Only a Uri whose path
        // names an existing file on disk passes, such as a file Uri of a saved picture.
        File businessLicenceFile = new File(businessLicenceUri.getPath());
        if (!businessLicenceFile.exists()) {
            ToastUtils.INSTANCE.showShortToast(context.getResources().getString(R.string.text_input_valid_business_licence_picture));
            return false;
        }
        return true;
    }

    /**
     * 验证银行开户许可证合法性验证
     * @业务规则：
     * 1. 不可为空
     * 2. 文件必须存在
     */
    public boolean validateBankLicence(Context context, Uri bankLicenceUri) {
        if (bankLicenceUri == null) {
            ToastUtils.INSTANCE.showShortToast(context.getResources().getString(R.string.text_input_bank_licence_picture));
            return false;
        }
        // This is the same path-as-file test as validateBusinessLicence. The caller must supply a
        // Uri whose getPath points to a real file.
        File bankLicenceFile = new File(bankLicenceUri.getPath());
        if (!bankLicenceFile.exists()) {
            ToastUtils.INSTANCE.showShortToast(context.getResources().getString(R.string.text_input_valid_bank_licence_picture));
            return false;
        }
        return true;
    }

    /**
     * 提交企业资质认证
     * @param bankFile      开户许可证电子版
     * @param businessFile  营业执照电子版
     * @业务流程：
     * 1. 构建Multipart请求体
     * 2. 附加文本参数到Part
     * 3. 封装文件到multipart/form-data
     * @network 使用OkHttp封装请求
     */
    public void submitCompanyUpload(String userName, String companyName, String socialCode, String bankNumber, File businessFile, File bankFile) {
        // 准备 multipart 请求体
        List<MultipartBody.Part> partList = new ArrayList<>();
        // The four text fields go in as their own form parts ahead of the two file parts, and the
        // list order is the part order in the request.
        partList.add(MultipartBody.Part.Companion.createFormData("UserName", userName));
        partList.add(MultipartBody.Part.Companion.createFormData("CompanyName", companyName));
        partList.add(MultipartBody.Part.Companion.createFormData("Code", socialCode));
        partList.add(MultipartBody.Part.Companion.createFormData("Bank", bankNumber));

        // The one media type is reused for both file bodies. The part names for the two images are
        // fixed server field names.
        MediaType mediaType = MediaType.Companion.parse("multipart/form-data; charset=utf-8");
        RequestBody businessRequestBody = RequestBody.Companion.create(mediaType, businessFile);
        RequestBody bankRequestBody = RequestBody.Companion.create(mediaType, bankFile);
        // The form-data filename is taken from File.getName, so the server sees the local file
        // name, not a path.
        MultipartBody.Part businessPart = MultipartBody.Part.Companion.createFormData("ImgBusinessLicence", businessFile.getName(), businessRequestBody);
        MultipartBody.Part bankPart = MultipartBody.Part.Companion.createFormData("ImgBankLicence", bankFile.getName(), bankRequestBody);
        partList.add(businessPart);
        partList.add(bankPart);

        // This map mirrors the text parts but not the files, so signParams works on the same text
        // values the parts carry.
        HashMap<String, Object> params = new HashMap<>();
        params.put("UserName", userName);
        params.put("CompanyName", companyName);
        params.put("Code", socialCode);
        params.put("Bank", bankNumber);
        Map<String, Object> signParams = signParams(params);

        // The signed map and the part list go to changeUserCompany together. On success the
        // response data is ignored and only onUploadSuccess is called.
        executeRequest(apiService.changeUserCompany(signParams, partList), new Consumer<DataEntity<String>>() {
            @Override
            public void accept(DataEntity<String> t) {
                if (mvpView != null) {
                    mvpView.onUploadSuccess();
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
     * Does the same as submitCompanyUpload but adds both passwords and the mobile. It builds a
     * single MultipartBody with FORM type instead of a list of parts, and the SMS code is not part
     * of either body.
     */
    public void submitRegistration(String userName,
                                   String password,
                                   String confirmPassword,
                                   String companyName,
                                   String mobile,
                                   String socialCode,
                                   String bankNumber,
                                   File businessFile,
                                   File bankFile) {
        // 准备 multipart 请求体
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // The order of these addFormDataPart calls is the order of the parts in the built body.
        multipartBuilder.addFormDataPart("UserName", userName);
        multipartBuilder.addFormDataPart("PassOne", password);
        multipartBuilder.addFormDataPart("PassTwo", confirmPassword);
        multipartBuilder.addFormDataPart("CompanyName", companyName);
        multipartBuilder.addFormDataPart("Mobile", mobile);
        multipartBuilder.addFormDataPart("Code", socialCode);
        multipartBuilder.addFormDataPart("Bank", bankNumber);

        MediaType mediaType = MediaType.Companion.parse("multipart/form-data; charset=utf-8");
        RequestBody businessRequestBody = RequestBody.Companion.create(mediaType, businessFile);
        RequestBody bankRequestBody = RequestBody.Companion.create(mediaType, bankFile);
        multipartBuilder.addFormDataPart("ImgBusinessLicence", businessFile.getName(), businessRequestBody);
        multipartBuilder.addFormDataPart("ImgBankLicence", bankFile.getName(), bankRequestBody);

        // The seven text values are copied into a plain map for signParams. The map keys match the
        // form part names one for one.
        HashMap<String, Object> params = new HashMap<>();
        params.put("UserName", userName);
        params.put("PassOne", password);
        params.put("PassTwo", confirmPassword);
        params.put("CompanyName", companyName);
        params.put("Mobile", mobile);
        params.put("Code", socialCode);
        params.put("Bank", bankNumber);
        Map<String, Object> signParams = signParams(params);

        // The body is built at call time, after all parts are added, and the response data is
        // ignored. Success only triggers onRegisterSuccess.
        executeRequest(apiService.registerEnterprise(signParams, multipartBuilder.build()), new Consumer<DataEntity<String>>() {
            @Override
            public void accept(DataEntity<String> t) {
                if (mvpView != null) {
                    mvpView.onRegisterSuccess();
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
     * 发送短信验证码
     * @param phone 目标手机号码
     */
    public void sendSmsCode(String phone) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("Mobile", phone);
        // putCommonParams runs before signParams, so whatever it adds to params is already there
        // when the signed map is made.
        putCommonParams(params);
        Map<String, Object> signParams = signParams(params);

        // The same params map is passed both signed and as is. Failures go to showSmsCodeError
        // rather than showError, so the view can tell SMS errors apart from submit errors.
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
                    mvpView.showSmsCodeError(t != null ? t.getMessage() : null);
                }
            }
        });
    }

}
