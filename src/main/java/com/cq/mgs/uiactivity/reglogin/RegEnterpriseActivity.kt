/*
 * Runs a registration form that either creates a new enterprise account or moves the signed-in
 * user to an enterprise user, chosen by the int extra "enterprise_users" read in onCreate.
 * findViews binds the views and setListeners wires them. A single click listener sends taps to the
 * SMS request, the terms page, image picking or submission. Picking a license image goes through a
 * permission check, a camera-or-gallery dialog, then a UCrop step whose output URI is stored in
 * the slot named by licenseType. Submission checks fields through CompanyRegisterPresenter, which
 * reports back through the CompanyRegisterView callbacks near the end.
 */
package com.cq.mgs.uiactivity.reglogin

import android.Manifest
import android.annotation.TargetApi
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.cq.mgs.R
import com.cq.mgs.account.AppSession.UserManager
import com.cq.mgs.account2.CompanyRegisterPresenter
import com.cq.mgs.account2.CompanyRegisterView
import com.cq.mgs.api.ApiUrls
import com.cq.mgs.base.BaseMvpActivity
import com.cq.mgs.entity.my.SMSCodeEntity
import com.cq.mgs.uiactivity.webview.CQWebViewActivity
import com.cq.mgs.util.CameraUtil
import com.cq.mgs.util.DialogUtil
import com.cq.mgs.util.GlideUtil
import com.cq.mgs.util.KeyboardHelper
import com.cq.mgs.util.widget.VerifyCodeTimer
import com.yalantis.ucrop.UCrop

import java.io.File

/**
 * 企业注册
 */
class RegEnterpriseActivity : BaseMvpActivity<CompanyRegisterPresenter>(), CompanyRegisterView {

    /**
     * Created in setListeners and null until then, hence the safe calls on it.
     */
    private var verifyCodeTimer: VerifyCodeTimer? = null
    /**
     * Which license slot the next cropped image fills: 0 for the business license, 1 for the bank
     * license. It is set on tap and read later in onActivityResult, so the slot tapped last
     * receives the image.
     */
    private var licenseType: Int = 0
    /**
     * Crop output URIs, null until a crop succeeds; the presenter's licence validators check both
     * before any submission.
     */
    private var businessLicenseUri: Uri? = null
    private var bankLicenseUri: Uri? = null
    private lateinit var containerLayout: ConstraintLayout
    private lateinit var closeImageView: ImageView
    private lateinit var userNameEmailEditText: EditText
    private lateinit var passwordEditText: EditText
    private lateinit var confirmPasswordEditText: EditText
    private lateinit var seePasswordCheckBox: CheckBox
    private lateinit var seeConfirmPasswordCheckBox: CheckBox
    private lateinit var companyNameEditText: EditText
    private lateinit var socialCodeEditText: EditText
    private lateinit var bankNumberEditText: EditText
    private lateinit var userPhoneEditText: EditText
    private lateinit var verifyCodeEditText: EditText
    private lateinit var getVerifyCodeTextView: TextView
    private lateinit var uploadBusinessLicenseTextView: TextView
    private lateinit var uploadBankLicenseTextView: TextView
    private lateinit var businessLicenseImageView: ImageView
    private lateinit var bankLicenseImageView: ImageView
    private lateinit var agreeServiceCheckBox: CheckBox
    private lateinit var agreeServiceTextView: TextView
    private lateinit var registerButton: Button
    /**
     * Only the entries not yet granted are requested; see requestPermissionsIfNeeded.
     */
    private val requiredPermissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )
    /**
     * Matched in onRequestPermissionsResult to pick out this screen's own permission request.
     */
    private val permissionRequestCode: Int = 10
    /**
     * Code from the latest SMS response, passed to validateSmsCode along with what the user typed;
     * empty until a response arrives.
     */
    private var verifyCode: String = ""
    /**
     * 1 means full new-account registration, 2 means switching the logged-in user to enterprise;
     * any other value makes the register button do nothing.
     */
    private var userType: Int = 1

    /**
     * One listener serves every clickable view, dispatched on the tapped view's id.
     */
    private val clickListener = View.OnClickListener {
        when (it.id) {
            R.id.closeIV -> {
                this@RegEnterpriseActivity.finish()
            }

            // Tapping the background hides the soft keyboard.
            R.id.containerCL -> {
                KeyboardHelper.hideKeyboard(this@RegEnterpriseActivity, it)
            }

            R.id.getVerifyCodeTV -> {
                val userPhone = userPhoneEditText.text.toString()
                // A blank number shows a message and leaves the timer idle. Otherwise the
                // countdown starts before the request is sent, and showSmsCodeError ends it if the
                // request fails.
                if (userPhone.isBlank()) {
                    logError("请输入手机号")
                } else {
                    verifyCodeTimer?.start()
                    presenter.sendSmsCode(userPhone)
                }
            }

            R.id.agreeServiceTV -> {
                // Opens the terms page in the in-app web view, with its title bar shown.
                val clauseUrl = ApiUrls.getClauseUrl()
                val intent = Intent(this@RegEnterpriseActivity, CQWebViewActivity::class.java)
                intent.putExtra("url", clauseUrl)
                intent.putExtra("show_app_title", true)
                startActivity(intent)
            }

            R.id.businessLicenseIV,
            R.id.uploadBusinessLicenseTV -> {
                // licenseType must be set before the permission request, because the image comes
                // back later through onActivityResult and is filed by this value.
                licenseType = 0
                // Runtime permission requests start at API 23; below that the image-source dialog
                // opens straight away.
                if (Build.VERSION.SDK_INT >= 23) {
                    requestPermissionsIfNeeded(permissionRequestCode, requiredPermissions)
                } else {
                    showPermissionSettingDialog()
                }
            }

            R.id.bankLicenseIV,
            R.id.uploadBankLicenseTV -> {
                licenseType = 1
                if (Build.VERSION.SDK_INT >= 23) {
                    requestPermissionsIfNeeded(permissionRequestCode, requiredPermissions)
                } else {
                    showPermissionSettingDialog()
                }
            }

            R.id.registerBtn -> {
                // userType comes from the launching intent; 2 submits only company data for the
                // logged-in user.
                when (userType) {
                    1 -> {
                        submitUserInfo()
                    }
                    // 更换企业用户
                    2 -> {
                        submitEnterpriseInfo()
                    }
                }
            }
        }
    }

    /**
     * Collects only the permissions not yet granted; for example, if both storage permissions are
     * granted but CAMERA is not, a one-element array holding CAMERA is requested. When nothing is
     * missing, the image-source dialog opens at once instead of waiting for a callback.
     */
    private fun requestPermissionsIfNeeded(requestCode: Int, permissions: Array<String>) {
        val findRequestPermissions = ArrayList<String>()

        for (permission in permissions) {
            val checkPermission = ContextCompat.checkSelfPermission(this, permission)
            if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                findRequestPermissions.add(permission)
            }
        }

        if (findRequestPermissions.isEmpty()) {
            showPermissionSettingDialog()
        } else {
            ActivityCompat.requestPermissions(this, findRequestPermissions.toTypedArray(), requestCode)
        }
    }

    /**
     * Called only from the agreement checkbox listener, so before the first toggle the button
     * keeps whatever state the layout gave it.
     */
    private fun updateRegisterButtonState() {
        val checked = agreeServiceCheckBox.isChecked
        registerButton.isEnabled = checked
        registerButton.isClickable = checked
    }

    /**
     * Path for userType 2. The user name comes from the session rather than the hidden name field.
     * Password, phone and SMS checks are skipped because those inputs are hidden in this mode.
     */
    private fun submitEnterpriseInfo() {
        val userInfo = UserManager.getInstance().userInfo
        val userName = userInfo?.userName
        if (userName.isNullOrEmpty()) {
            logError(resources.getString(R.string.text_empty_user_name))
            return
        }
        val companyName = companyNameEditText.text.toString()
        val socialCode = socialCodeEditText.text.toString()
        val bankNumber = bankNumberEditText.text.toString()
        // Each validator receives the activity and returns false to stop. The first failing check
        // ends the method, so later fields are not examined.
        if (!presenter.validateUserName(this, userName)) {
            return
        }
        if (!presenter.validateCompanyName(this, companyName)) {
            return
        }
        if (!presenter.validateSocialCode(this, socialCode)) {
            return
        }
        if (!presenter.validateBankNumber(this, bankNumber)) {
            return
        }
        if (!presenter.validateBusinessLicence(this, businessLicenseUri)) {
            return
        }
        if (!presenter.validateBankLicence(this, bankLicenseUri)) {
            return
        }
        val businessLicenseFile = File(businessLicenseUri?.path)
        val bankLicenseFile = File(bankLicenseUri?.path)
        // The loading indicator appears only after every check passes; showError dismisses it,
        // while onUploadSuccess closes the screen.
        showLoading2()
        presenter.submitCompanyUpload(
            userName, companyName, socialCode, bankNumber,
            businessLicenseFile, bankLicenseFile
        )
    }

    /**
     * Path for userType 1: checks every field in a fixed order, stops at the first failure, and
     * otherwise sends one registration request with both license files.
     */
    private fun submitUserInfo() {
        val userName = userNameEmailEditText.text.toString()
        val pwd = passwordEditText.text.toString()
        val confirmPwd = confirmPasswordEditText.text.toString()
        val companyName = companyNameEditText.text.toString()
        val userPhone = userPhoneEditText.text.toString()
        val socialCode = socialCodeEditText.text.toString()
        val bankNumber = bankNumberEditText.text.toString()
        val code = verifyCodeEditText.text.toString()

        // 检查用户姓名
        if (!presenter.validateUserName(this, userName)) {
            return
        }
        // 检查密码
        if (!presenter.validatePassword(this, pwd, confirmPwd)) {
            return
        }
        if (!presenter.validateCompanyName(this, companyName)) {
            return
        }
        if (!presenter.validateMobileInput(this, userPhone)) {
            return
        }
        if (!presenter.validateSocialCode(this, socialCode)) {
            return
        }
        if (!presenter.validateBankNumber(this, bankNumber)) {
            return
        }
        // Compares the typed code with the one stored by onSmsCodeReceived, so a code has to be
        // requested before this check can pass.
        if (!presenter.validateSmsCode(this, code, verifyCode)) {
            return
        }
        if (!presenter.validateBusinessLicence(this, businessLicenseUri)) {
            return
        }
        if (!presenter.validateBankLicence(this, bankLicenseUri)) {
            return
        }
        // 企业营业执照
        val businessLicenseFile = File(businessLicenseUri?.path)
        // 企业开户许可证
        val bankLicenseFile = File(bankLicenseUri?.path)
        // 开始请求数据
        showLoading2()
        presenter.submitRegistration(
            userName, pwd, confirmPwd, companyName, userPhone,
            socialCode, bankNumber, businessLicenseFile, bankLicenseFile
        )
    }

    /**
     * Must run after findViews, because every lateinit view used here is assigned there.
     */
    private fun setListeners() = kotlin.run {
        containerLayout.setOnClickListener(clickListener)
        closeImageView.setOnClickListener(clickListener)
        businessLicenseImageView.setOnClickListener(clickListener)
        bankLicenseImageView.setOnClickListener(clickListener)
        getVerifyCodeTextView.setOnClickListener(clickListener)
        agreeServiceTextView.setOnClickListener(clickListener)
        uploadBusinessLicenseTextView.setOnClickListener(clickListener)
        uploadBankLicenseTextView.setOnClickListener(clickListener)
        registerButton.setOnClickListener(clickListener)

        // Built with 60000 and 1000 and bound to the get-code text view; the click listener starts
        // it on each valid code request.
        this@RegEnterpriseActivity.verifyCodeTimer =
            VerifyCodeTimer(60000, 1000, getVerifyCodeTextView)

        agreeServiceCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            updateRegisterButtonState()
        }

        // Checked shows the password as plain text and unchecked masks it again; the confirm field
        // has its own toggle below.
        seePasswordCheckBox.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                passwordEditText.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                passwordEditText.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }

        seeConfirmPasswordCheckBox.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                confirmPasswordEditText.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                confirmPasswordEditText.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }
    }

    /**
     * Binds all views and styles the agreement text. It reads userType, so onCreate has to set
     * that first.
     */
    private fun findViews() = kotlin.run {
        containerLayout = findViewById(R.id.containerCL)
        closeImageView = findViewById(R.id.closeIV)
        userNameEmailEditText = findViewById(R.id.userNameEmailET)
        passwordEditText = findViewById(R.id.passwordET)
        confirmPasswordEditText = findViewById(R.id.confirmPasswordET)
        seePasswordCheckBox = findViewById(R.id.seePwdCB)
        seeConfirmPasswordCheckBox = findViewById(R.id.seeConfirmPwdCB)
        companyNameEditText = findViewById(R.id.companyNameET)
        socialCodeEditText = findViewById(R.id.socialCodeET)
        bankNumberEditText = findViewById(R.id.bankNumberET)
        userPhoneEditText = findViewById(R.id.userPhoneET)
        verifyCodeEditText = findViewById(R.id.verifyCodeET)
        getVerifyCodeTextView = findViewById(R.id.getVerifyCodeTV)

        uploadBusinessLicenseTextView = findViewById(R.id.uploadBusinessLicenseTV)
        businessLicenseImageView = findViewById(R.id.businessLicenseIV)
        uploadBankLicenseTextView = findViewById(R.id.uploadBankLicenseTV)
        bankLicenseImageView = findViewById(R.id.bankLicenseIV)

        agreeServiceCheckBox = findViewById(R.id.agreeServiceCB)
        agreeServiceTextView = findViewById(R.id.agreeServiceTV)
        registerButton = findViewById(R.id.registerBtn)

        // 同意《服务条款》
        val ssb = SpannableString(resources.getString(R.string.text_hint_agree_cq_service))
        // The red colour covers index 2 through the end of the string, and the first two
        // characters keep the default text colour.
        val redSpan = ForegroundColorSpan(ContextCompat.getColor(this@RegEnterpriseActivity, R.color.red_1))
        // 这里start end 是为了取 《服务条款》
        ssb.setSpan(redSpan, 2, ssb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        agreeServiceTextView.setText(ssb)
        // 更换企业用户
        if (userType == 2) {
            userNameEmailEditText.visibility = View.GONE
            passwordEditText.visibility = View.GONE
            confirmPasswordEditText.visibility = View.GONE
            userPhoneEditText.visibility = View.GONE
            verifyCodeEditText.visibility = View.GONE
            getVerifyCodeTextView.visibility = View.GONE
            seePasswordCheckBox.visibility = View.GONE
            seeConfirmPasswordCheckBox.visibility = View.GONE
            registerButton.setText(R.string.change_to_enterprise_user)
        }
    }

    /**
     * Opens the pick-image dialog: choice 0 starts the camera and 1 the gallery. Both return
     * through onActivityResult.
     */
    private fun showPermissionSettingDialog() {
        DialogUtil.showPickImageDialog(this@RegEnterpriseActivity,
            object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    when (which) {
                        0 -> {
                            CameraUtil.takePhoto(this@RegEnterpriseActivity)
                        }

                        1 -> {
                            CameraUtil.pickImage(this@RegEnterpriseActivity)
                        }
                    }
                }
            })
    }

    /**
     * The upgrade succeeded, so "1" is written into the cached session user's userType, letting
     * later reads of the session see the new type; then the screen closes.
     */
    override fun onUploadSuccess() {
        logError(getString(R.string.change_enterprise_user_success))
        val userInfo = UserManager.getInstance().userInfo
        userInfo?.userType = "1"
        this@RegEnterpriseActivity.finish()
    }

    override fun createPresenter(): CompanyRegisterPresenter {
        return CompanyRegisterPresenter(this)
    }

    /**
     * Shows the success message and closes the screen.
     */
    override fun onRegisterSuccess() {
        logError(getString(R.string.reg_success))
        this@RegEnterpriseActivity.finish()
    }

    /**
     * Clears the loading state started by a submit, then shows the message as a toast.
     */
    override fun showError(message: String?) {
        dismissLoading()
        showToast3(message)
    }

    /**
     * Also calls onFinish on the countdown timer directly instead of letting the countdown run
     * out.
     */
    override fun showSmsCodeError(message: String?) {
        dismissLoading()
        showToast3(message)
        verifyCodeTimer?.onFinish()
    }

    override fun onSmsCodeReceived(smsCodeEntity: SMSCodeEntity?) {
        // A null entity or a null code leaves verifyCode empty.
        this.verifyCode = smsCodeEntity?.code ?: ""
    }

    /**
     * Handles three stages. A camera return (101) or gallery return (102) feeds the image into
     * cropping, and the UCrop result stores the cropped URI in the slot named by licenseType.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null data intent is ignored for crop results, since both the output URI and the error
        // are read from it.
        if (requestCode == UCrop.REQUEST_CROP) {
            if (data == null) {
                return
            }
            if (resultCode == Activity.RESULT_OK) {
                val uri = UCrop.getOutput(data)
                // A null output resets that slot, hiding the preview and showing the upload prompt
                // again. Otherwise Glide loads the preview and the prompt is hidden.
                when (licenseType) {
                    0 -> {
                        businessLicenseUri = uri
                        if (uri == null) {
                            businessLicenseImageView.visibility = View.GONE
                            uploadBusinessLicenseTextView.visibility = View.VISIBLE
                        } else {
                            GlideUtil.loadUri(this, uri, businessLicenseImageView)
                            businessLicenseImageView.visibility = View.VISIBLE
                            uploadBusinessLicenseTextView.visibility = View.GONE
                        }
                    }

                    1 -> {
                        bankLicenseUri = uri
                        if (uri == null) {
                            bankLicenseImageView.visibility = View.GONE
                            uploadBankLicenseTextView.visibility = View.VISIBLE
                        } else {
                            GlideUtil.loadUri(this, uri, bankLicenseImageView)
                            bankLicenseImageView.visibility = View.VISIBLE
                            uploadBankLicenseTextView.visibility = View.GONE
                        }
                    }
                }
            } else {
                // Cancelled or failed crops end up here. getError may return null, so the logged
                // message can be null too.
                val cropError = UCrop.getError(data)
                cropError?.printStackTrace()
                logError(cropError?.message)
            }
        } else {
            when (requestCode) {
                101 -> {
                    if (resultCode != Activity.RESULT_OK) {
                        return
                    }
                    // The camera result carries no image in the intent, so the photo is read from
                    // CameraUtil's temp URI instead.
                    val tempPhotoUri = CameraUtil.getTempPhotoUri(this)
                    if (tempPhotoUri == null) {
                        return
                    }
                    CameraUtil.cropToNewFile(this, tempPhotoUri)
                }

                102 -> {
                    if (resultCode != Activity.RESULT_OK) {
                        return
                    }
                    if (data == null) {
                        return
                    }
                    // The gallery returns the chosen image's URI as the intent data.
                    val pickPhotoUri = data.data
                    if (pickPhotoUri == null) {
                        return
                    }
                    CameraUtil.cropToNewFile(this, pickPhotoUri)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reg_enterprise)
        // Read before findViews, which hides fields based on it; defaults to 1 when the extra is
        // absent.
        userType = this@RegEnterpriseActivity.intent.getIntExtra("enterprise_users", 1)
        findViews()
        setListeners()
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String?>,
        grantResults: IntArray
    ) {
        // Any single denial shows the camera/photo permission message, and the image-source dialog
        // opens only when none is denied. An empty grantResults array leaves hasDenied false, so
        // the dialog opens in that case too.
        if (requestCode == permissionRequestCode) {
            var hasDenied = false
            for (grantResult in grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    hasDenied = true
                }
            }

            if (hasDenied) {
                logError(resources.getString(R.string.text_permission_camera_photo))
            } else {
                showPermissionSettingDialog()
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
