/*
 * Runs the login screen, which offers three ways to sign in: user name and password, phone number
 * with an SMS code, and WeChat. onCreate must call bindViews before bindListeners, because the
 * listeners use the lateinit view fields. It then fills in saved credentials from encrypted
 * preferences and registers a receiver for WeChat auth results. Button clicks check the input,
 * show a loading indicator and hand the request to LoginPresenter. The presenter replies through
 * the WeChatLoginView callbacks: onSmsCodeReceived, onNeedBindPhone, onLoginSuccess and showError.
 * The smsCode and smsLoginMode fields carry state between those callbacks and the click handler.
 */
package com.cq.mgs.uiactivity.reglogin

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.cq.mgs.R
import com.cq.mgs.account.AppSession
import com.cq.mgs.account2.LoginPresenter
import com.cq.mgs.account2.WeChatLoginView
import com.cq.mgs.api.ApiUrls
import com.cq.mgs.base.BaseMvpActivity
import com.cq.mgs.entity.my.SMSCodeEntity
import com.cq.mgs.uiactivity.webview.CQWebViewActivity
import com.cq.mgs.util.InputValidator
import com.cq.mgs.util.KeyboardHelper
import com.cq.mgs.util.PrefsUtil
import com.cq.mgs.util.jpush.JPushHelper
import com.cq.mgs.util.widget.VerifyCodeTimer
import com.cq.mgs.wxapi.WXEntryActivity
import com.cq.mgs.wxapi.WeChatUtil

import java.nio.charset.StandardCharsets
import java.util.UUID

class LoginActivity : BaseMvpActivity<LoginPresenter>(), WeChatLoginView {
    /**
     * Receives the result of the WeChat authorization, which arrives as a broadcast whose action
     * is WXEntryActivity's class name (see onCreate). A non-zero result code or a missing token is
     * shown as an error; otherwise the token goes to the presenter, which continues the login.
     */
    private val wechatLoginReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            val type: Int? = intent?.getIntExtra(WXEntryActivity.TOKEN_RESULT_CODE, 0)
            val message: String? = intent?.getStringExtra(WXEntryActivity.TOKEN_RESULT_DESC)
            val accessToken: String? = intent?.getStringExtra(WXEntryActivity.TOKEN_RESULT_ACCESS)
            // type is null only when the intent itself is null. Example: a result code of 0 with
            // token "abc" calls requestWeChatAccessToken("abc"), while a code of 2 or an empty
            // token logs the description extra instead.
            if (type == null || type != 0 || accessToken.isNullOrEmpty()) {
                logError(message)
            } else {
                presenter.requestWeChatAccessToken(accessToken)
            }
        }
    }

    /**
     * Nullable because it is created in bindListeners, not at construction.
     */
    private var countDownTimer: VerifyCodeTimer? = null
    private lateinit var containerLayout: ConstraintLayout
    private lateinit var closeImage: ImageView
    private lateinit var userNamePhoneEdit: EditText
    private lateinit var smsPhoneEdit: EditText
    private lateinit var passwordEdit: EditText
    private lateinit var smsCodeEdit: EditText
    private lateinit var clearPasswordIcon: ImageView
    private lateinit var clearUserNameIcon: ImageView
    private lateinit var seePasswordCheck: CheckBox
    private lateinit var loginButton: Button
    private lateinit var registerView: TextView
    private lateinit var forgetPasswordView: TextView
    private lateinit var wechatLoginLayout: LinearLayout
    private lateinit var servicePrivacyView: TextView
    private lateinit var loginTypeCheck: CheckBox
    private lateinit var smsLoginLayout: LinearLayout
    private lateinit var passwordLoginLayout: LinearLayout
    private lateinit var verifyCodeView: TextView
    private lateinit var titleTipView: TextView
    /**
     * Handles clicks for every clickable view registered in bindListeners. It picks the view by
     * id, so a view needs both a registration and a branch here to respond.
     */
    private val clickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            var messageId: Int
            when (v.id) {
                R.id.containerCL -> KeyboardHelper.hideKeyboard(this@LoginActivity, v)
                R.id.closeIV -> finish()
                // A checked loginTypeCheck means SMS mode is showing, so the phone and code fields
                // are checked rather than user name and password. Each failed check shows a
                // message and returns before showLoading2, so no loading indicator is left open.
                R.id.loginBtn -> if (loginTypeCheck.isChecked) {
                    val phone: String = smsPhoneEdit.text.toString()
                    val code: String = smsCodeEdit.text.toString()
                    if (!InputValidator.INSTANCE.isChinaMobile(phone)) {
                        messageId = R.string.text_input_valid_phone
                        logError(resources.getString(messageId))
                        return
                    } else if (code.isEmpty()) {
                        messageId = R.string.text_input_sms_code
                        logError(resources.getString(messageId))
                        return
                    } else if (code.isNotEmpty() && code != smsCode) {
                        messageId = R.string.text_input_valid_sms_code
                        logError(resources.getString(messageId))
                        return
                    }
                    showLoading2()
                    // onNeedBindPhone sets smsLoginMode. In that case the same button binds the
                    // phone number to the pending account instead of starting a phone login.
                    if (smsLoginMode) {
                        presenter.bindPhone(phone)
                    } else {
                        presenter.loginByPhone(phone, AppSession.instance.areaId)
                    }
                } else {
                    val userName: String = userNamePhoneEdit.text.toString()
                    val password: String = passwordEdit.text.toString()
                    if (userName.isEmpty()) {
                        messageId = R.string.text_empty_user_name_phone
                        logError(resources.getString(messageId))
                        return
                    } else if (userName.length > 20 || !InputValidator.INSTANCE.isAlphanumericOrChinese(userName)) {
                        messageId = R.string.text_hint_invalid_user_name
                        logError(resources.getString(messageId))
                        return
                    } else if (password.isEmpty()) {
                        messageId = R.string.text_input_password
                        logError(resources.getString(messageId))
                        return
                    }
                    showLoading2()
                    presenter.loginByPassword(userName, password)
                }
                R.id.registerTV -> {
                    val regPersonal = Intent(this@LoginActivity, RegPersonalActivity::class.java)
                    startActivity(regPersonal)
                }
                R.id.forgetPwdTV -> {
                    val forgetPassword =
                        Intent(this@LoginActivity, ForgetPwdActivity::class.java)
                    startActivity(forgetPassword)
                }
                // Only starts the WeChat request. The result comes back through
                // wechatLoginReceiver.
                R.id.loginByWeChatLL -> WeChatUtil.sendAuthRequest()
                R.id.clearUserNameIV -> userNamePhoneEdit.setText("")
                R.id.clearPwdIV -> passwordEdit.setText("")
                R.id.getVerifyCodeTV -> sendSmsCode()
                R.id.servicePrivacy -> {
                    val infoWebView = Intent(this@LoginActivity, CQWebViewActivity::class.java)
                    infoWebView.putExtra("url", ApiUrls.serviceListUrl)
                    infoWebView.putExtra("show_app_title", true)
                    startActivity(infoWebView)
                }
            }
        }
    }
    /**
     * Holds the code from the most recent onSmsCodeReceived callback, or an empty string when that
     * entity or its code was null.
     */
    private var smsCode: String = ""
    /**
     * Set once by onNeedBindPhone and never cleared in this class, so every later SMS submit goes
     * to bindPhone.
     */
    private var smsLoginMode: Boolean = false
    /**
     * Attached to all four input fields. It reads the pair of fields for the current mode, not
     * only the field that changed, so typing in a hidden field still re-checks the visible pair.
     */
    private val loginTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            var name: String
            var pwd: String
            if (loginTypeCheck.isChecked) {
                name = smsPhoneEdit.text.toString()
                pwd = smsCodeEdit.text.toString()
            } else {
                name = userNamePhoneEdit.text.toString()
                pwd = passwordEdit.text.toString()
            }
            updateLoginButtonState(name, pwd)
        }
    }
    /**
     * Shows a clear icon only while its field has text. It is attached to both the user name and
     * password fields, so a change in either one refreshes both icons.
     */
    private val passwordTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            val name: Editable? = userNamePhoneEdit.text
            if (name.isNullOrEmpty()) {
                clearUserNameIcon.visibility = View.GONE
            } else {
                clearUserNameIcon.visibility = View.VISIBLE
            }
            val pwd: Editable? = passwordEdit.text
            if (pwd.isNullOrEmpty()) {
                clearPasswordIcon.visibility = View.GONE
            } else {
                clearPasswordIcon.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Both values must have a non-whitespace character. For example, a name of "   " disables the
     * button even though the field is not empty.
     */
    private fun updateLoginButtonState(name: String, pwd: String) {
        if (name.isBlank() || pwd.isBlank()) {
            loginButton.isEnabled = false
            loginButton.isClickable = false
        } else {
            loginButton.isEnabled = true
            loginButton.isClickable = true
        }
    }

    /**
     * Turns the device's ANDROID_ID into a name-based UUID built from its UTF-8 bytes, so the same
     * id always gives the same UUID string.
     */
    private fun generateDeviceId(): String {
        val androidId: String? = Settings.System.getString(
            this.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        // Returns an empty string when the id is missing or equals this fixed constant. The caller
        // then stores that empty value as the device id.
        if ("9774d56d682e549c" == androidId || androidId.isNullOrEmpty()) {
            return ""
        }
        val uuid: UUID = UUID.nameUUIDFromBytes(
            androidId.toByteArray(StandardCharsets.UTF_8)
        )
        return uuid.toString()
    }

    /**
     * Stops before the timer and the request when validateMobile rejects the number. Otherwise the
     * countdown starts first and the code request is sent right after.
     */
    private fun sendSmsCode() {
        val phone: String = smsPhoneEdit.text.toString()
        if (!presenter.validateMobile(this, phone)) {
            return
        }
        // The safe call skips the countdown only if bindListeners has not run yet.
        countDownTimer?.start()
        presenter.sendSmsCode(phone, AppSession.instance.areaId)
    }

    /**
     * Wires every click target to the shared clickListener, adds the text watchers and creates the
     * countdown timer. Views must already be bound, because each lateinit field is read here.
     */
    private fun bindListeners() {
        containerLayout.setOnClickListener(clickListener)
        closeImage.setOnClickListener(clickListener)
        loginButton.setOnClickListener(clickListener)
        registerView.setOnClickListener(clickListener)
        forgetPasswordView.setOnClickListener(clickListener)
        wechatLoginLayout.setOnClickListener(clickListener)
        verifyCodeView.setOnClickListener(clickListener)
        clearPasswordIcon.setOnClickListener(clickListener)
        clearUserNameIcon.setOnClickListener(clickListener)
        servicePrivacyView.setOnClickListener(clickListener)
        // user name changed
        userNamePhoneEdit.addTextChangedListener(loginTextWatcher)
        // password changed
        passwordEdit.addTextChangedListener(loginTextWatcher)
        // sms login phone changed
        smsPhoneEdit.addTextChangedListener(loginTextWatcher)
        // sms login code changed
        smsCodeEdit.addTextChangedListener(loginTextWatcher)
        // switch login type
        loginTypeCheck.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            // Switches which layout is visible and changes the checkbox label to name the other
            // mode. It then re-evaluates the login button from the newly visible fields, because
            // the watcher only runs on text changes.
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                var name: String
                var pwd: String
                if (isChecked) {
                    loginTypeCheck.text = resources.getString(R.string.text_hint_login_by_name_pwd)
                    passwordLoginLayout.visibility = View.GONE
                    forgetPasswordView.visibility = View.GONE
                    smsLoginLayout.visibility = View.VISIBLE
                    pwd = smsCodeEdit.text.toString()
                    name = smsPhoneEdit.text.toString()
                } else {
                    loginTypeCheck.text =
                        resources.getString(R.string.text_hint_login_by_phone_code)
                    passwordLoginLayout.visibility = View.VISIBLE
                    forgetPasswordView.visibility = View.VISIBLE
                    smsLoginLayout.visibility = View.GONE
                    pwd = passwordEdit.text.toString()
                    name = userNamePhoneEdit.text.toString()
                }
                updateLoginButtonState(name, pwd)
            }
        })
        // 验证码倒计时
        countDownTimer = VerifyCodeTimer(60000, 1000, verifyCodeView)
        // to see password?
        seePasswordCheck.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            // Checked shows the password as plain text; unchecked masks it again.
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                passwordEdit.transformationMethod = if (isChecked) {
                    HideReturnsTransformationMethod.getInstance()
                } else {
                    PasswordTransformationMethod.getInstance()
                }
            }
        })
        // These watchers are added after loginTextWatcher, so both run on each edit of these two
        // fields.
        userNamePhoneEdit.addTextChangedListener(passwordTextWatcher)
        passwordEdit.addTextChangedListener(passwordTextWatcher)
    }

    /**
     * Generates an id only when the session's device id is empty, so an id that is already set is
     * kept.
     */
    private fun ensureDeviceId() {
        val pushId: String = AppSession.instance.deviceId
        if (pushId == "") {
            AppSession.instance.deviceId = generateDeviceId()
        }
    }

    /**
     * Looks up every view the screen uses from activity_login. The ids must exist in that layout,
     * or the lateinit fields stay unset and later access fails.
     */
    private fun bindViews() {
        containerLayout = findViewById(R.id.containerCL)
        closeImage = findViewById(R.id.closeIV)
        userNamePhoneEdit = findViewById(R.id.userNamePhoneET)
        passwordEdit = findViewById(R.id.passwordET)
        loginButton = findViewById(R.id.loginBtn)
        registerView = findViewById(R.id.registerTV)
        forgetPasswordView = findViewById(R.id.forgetPwdTV)
        wechatLoginLayout = findViewById(R.id.loginByWeChatLL)
        smsPhoneEdit = findViewById(R.id.smsLoginPhoneET)
        smsCodeEdit = findViewById(R.id.smsLoginCodeET)
        loginTypeCheck = findViewById(R.id.changeLoginTypeCB)
        smsLoginLayout = findViewById(R.id.phoneSmsLL)
        passwordLoginLayout = findViewById(R.id.phonePwdLL)
        verifyCodeView = findViewById(R.id.getVerifyCodeTV)
        seePasswordCheck = findViewById(R.id.seePwdCB)
        clearPasswordIcon = findViewById(R.id.clearPwdIV)
        clearUserNameIcon = findViewById(R.id.clearUserNameIV)
        titleTipView = findViewById(R.id.titleTip)
        servicePrivacyView = findViewById(R.id.servicePrivacy)
        // Sets the mode-switch label to a grey with 153 for each of red, green and blue.
        loginTypeCheck.setTextColor(Color.rgb(153, 153, 153))
    }

    /**
     * Called by the presenter when the account still needs a phone number bound to it. It hides
     * the password mode, the mode switch, forgot-password and register, and forces SMS mode. It
     * sets smsLoginMode so the next valid submit goes to bindPhone, and relabels the login button
     * with a fixed text.
     */
    override fun onNeedBindPhone() {
        smsLoginMode = true
        titleTipView.visibility = View.VISIBLE
        passwordLoginLayout.visibility = View.GONE
        loginTypeCheck.visibility = View.GONE
        forgetPasswordView.visibility = View.GONE
        registerView.visibility = View.GONE
        smsLoginLayout.visibility = View.VISIBLE
        // Changing isChecked fires the listener from bindListeners when the state actually
        // changes, which also runs its layout and button updates.
        loginTypeCheck.isChecked = true
        updateLoginButtonState(userNamePhoneEdit.text.toString(), passwordEdit.text.toString())
        loginButton.text = "手机验证"
    }

    /**
     * Passes this activity to the presenter as the view it reports results to.
     */
    override fun createPresenter(): LoginPresenter {
        return LoginPresenter(this)
    }

    /**
     * The order matters: the device id is ensured before any request, views are bound before
     * listeners, and listeners exist before the saved text is restored.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        // Runs before any presenter request, so AppSession holds a device id once login starts.
        ensureDeviceId()
        bindViews()
        bindListeners()
        // Get login user name and password
        userNamePhoneEdit.setText(
            PrefsUtil.getEncryptedString(this, "preference_login_phone")
        )
        // Restoring the saved text fires the watchers added earlier, so the clear icons update.
        // The button state is still set explicitly afterwards from the restored values.
        passwordEdit.setText(PrefsUtil.getEncryptedString(this, "preference_login_pwd"))
        val userName: String = userNamePhoneEdit.text.toString()
        val password: String = passwordEdit.text.toString()
        // 更新按钮状态
        updateLoginButtonState(userName, password)
        // 微信登录
        val intentFilter = IntentFilter()
        // The action is the class name of WXEntryActivity, so only broadcasts sent with that exact
        // action reach wechatLoginReceiver.
        intentFilter.addAction(WXEntryActivity::class.java.name)
        // On API 33 and later the receiver is registered as not exported, so other apps cannot
        // deliver broadcasts to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(wechatLoginReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(wechatLoginReceiver, intentFilter)
        }
    }

    /**
     * Stores the code so the login click handler can compare the user's input against it.
     */
    override fun onSmsCodeReceived(entity: SMSCodeEntity?) {
        smsCode = entity?.code ?: ""
    }

    /**
     * Saves the token, the name or phone and the password in encrypted preferences; onCreate reads
     * the name and password back next time. It clears the ordering-for-customer state, returns
     * RESULT_OK with the launching intent, then closes the screen.
     */
    override fun onLoginSuccess(namePhone: String, pwd: String, token: String) {
        AppSession.instance.loginToken = token
        // The push alias comes from whichever field matches the current mode: the SMS phone field
        // or the user name field.
        JPushHelper.setAlias(this, if (loginTypeCheck.isChecked) smsPhoneEdit.text.toString() else userNamePhoneEdit.text.toString())
        PrefsUtil.putEncryptedString(this@LoginActivity, "preference_login_token", token)
        PrefsUtil.putEncryptedString(this@LoginActivity, "preference_login_phone", namePhone)
        PrefsUtil.putEncryptedString(this@LoginActivity, "preference_login_pwd", pwd)
        PrefsUtil.putEncryptedBoolean(this@LoginActivity, "agree_service", true)
        AppSession.instance.setOrderingForCustomer(false)
        PrefsUtil.putEncryptedString(this@LoginActivity, "preference_is_instead", "")
        // Set before finish() so the caller receives the result when this activity closes.
        setResult(Activity.RESULT_OK, intent)
        logError("登录成功")
        dismissLoading()
        finish()
    }

    /**
     * Always closes the loading indicator first. A null message is replaced with a fixed fallback
     * text.
     */
    override fun showError(errorMessage: String?) {
        dismissLoading()
        val message: String = errorMessage ?: "未知错误，请尝试其他方式登录"
        val subMsg = "当前用户被冻结或者被删除，请联系管理员"
        // Only when the message exactly equals this account-status text is the support phone
        // number from resources added to the toast.
        if (subMsg == message) {
            showToast3(message + " 电话：" + resources.getString(R.string.text_phone_number))
        } else {
            showToast3(message)
        }
    }

    /**
     * Unregisters the receiver that onCreate registered, so each registration has a matching
     * unregister. It also detaches loginTextWatcher from all four fields.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(wechatLoginReceiver)
        userNamePhoneEdit.removeTextChangedListener(loginTextWatcher)
        passwordEdit.removeTextChangedListener(loginTextWatcher)
        smsPhoneEdit.removeTextChangedListener(loginTextWatcher)
        smsCodeEdit.removeTextChangedListener(loginTextWatcher)
    }
}
