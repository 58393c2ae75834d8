/*
 * Lets the signed-in user edit their profile and save the nickname, birthday and avatar through
 * ProfileEditPresenter. On create it fills the nickname, birthday, username and avatar views from
 * AppSession. The birthday comes from a bottom popup, and the avatar comes from camera or gallery.
 * Avatar flow: a tap on the header row checks permissions on API 23 and up and opens a choice
 * dialog, onActivityResult sends the image into a UCrop crop, and the crop result sets photoPath
 * and redraws the avatar. Save validates the nickname, shows a loading indicator and calls the
 * presenter, which replies through showError or onProfileUpdated; both dismiss that indicator.
 */
package com.cq.mgs.uiactivity.setting

import android.Manifest
import android.annotation.TargetApi
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.cq.mgs.R
import com.cq.mgs.ViewIds
import com.cq.mgs.account.AppSession
import com.cq.mgs.base.BaseMvpActivity
import com.cq.mgs.user.ProfileEditPresenter
import com.cq.mgs.user.ProfileEditView
import com.cq.mgs.popwindow.birthday.BirthdayPopWindow
import com.cq.mgs.util.CameraUtil
import com.cq.mgs.util.DialogUtil
import com.cq.mgs.util.GlideUtil
import com.cq.mgs.util.InputValidator
import com.cq.mgs.util.StatusBarUtil
import com.cq.mgs.util.ToastUtils
import com.yalantis.ucrop.UCrop

class PersonalProfileActivity : BaseMvpActivity<ProfileEditPresenter>(), ProfileEditView {

    /**
     * Built on the first showBirthdayPicker call and reused on every later one.
     */
    private var popupWindow: BirthdayPopWindow? = null
    /**
     * Request code for the permission request in requestPermissionsIfNeeded;
     * onRequestPermissionsResult only reacts to this value.
     */
    private val REQUEST_CODE: Int = 10
    private val permissions: Array<String> = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )

    /**
     * Dims the window to 0.6 alpha while the popup is shown, and the dismiss listener restores
     * full alpha. The listener is set again on every call, replacing the previous one.
     */
    private fun showBirthdayPicker() {
        if (popupWindow == null) {
            popupWindow = BirthdayPopWindow(
                this,
                birthListener,
                this.resources.getString(R.string.text_hint_choose_ur_birth),
                false
            )
        }
        popupWindow?.showAtLocation(this.window.decorView, Gravity.BOTTOM, 0, 0)
        StatusBarUtil.setBackgroundAlpha(0.6f, this)
        popupWindow?.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                StatusBarUtil.setBackgroundAlpha(1f, this@PersonalProfileActivity)
            }
        })
    }

    /**
     * Filled from the session user in loadUserInfo. The save handler declares its own local of the
     * same name read from birthdayTV, so that local is what gets sent.
     */
    private var birthday: String = ""
    /**
     * Starts empty and is set only by a finished crop. It becomes null if UCrop returns no output
     * URI, and it is passed to updateProfile unchanged.
     */
    private var photoPath: String? = ""

    /**
     * A chosen date is only written into birthdayTV; saving later reads it back from that view.
     */
    private val birthListener = object : BirthdayPopWindow.BirthdayListener {
        override fun onDateChosen(birth: String) {
            val birthdayTV = findViewById<TextView>(ViewIds.birthdayTV)
            birthdayTV.text = birth
        }

        override fun onDateError(errorMsg: String) {
            logError(errorMsg)
        }
    }

    /**
     * Dialog index 0 starts the camera through CameraUtil and 1 starts the gallery picker; any
     * other index does nothing.
     */
    private fun showPhotoChoiceDialog() {
        DialogUtil.showPickImageDialog(this, object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                when (which) {
                    0 -> CameraUtil.takePhoto(this@PersonalProfileActivity)
                    1 -> CameraUtil.pickImage(this@PersonalProfileActivity)
                }
            }
        })
    }

    /**
     * Asks only for permissions not yet granted. For example, if CAMERA is granted but both
     * storage permissions are not, only the two storage permissions are requested. When nothing is
     * missing the dialog opens at once; otherwise it opens later from onRequestPermissionsResult.
     */
    private fun requestPermissionsIfNeeded(requestCode: Int, permissions: Array<String>) {
        val needRequest = ArrayList<String>()
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                needRequest.add(permission)
            }
        }
        if (needRequest.size == 0) {
            showPhotoChoiceDialog()
        } else {
            val permissionArray = needRequest.toTypedArray()
            ActivityCompat.requestPermissions(this, permissionArray, requestCode)
        }
    }


    /**
     * With no session user, logs an error and leaves every view as laid out.
     */
    private fun loadUserInfo() {
        val userInfo = AppSession.getInstance().getUserInfo()
        if (userInfo != null) {
            GlideUtil.loadImage(this, userInfo.headImgurl, findViewById(ViewIds.headImageIV))
            findViewById<EditText>(ViewIds.userNickNameET).setText(userInfo.nickName)
            birthday = userInfo.birthday
            findViewById<TextView>(ViewIds.birthdayTV).text = birthday
            findViewById<TextView>(ViewIds.tv_username).text = userInfo.userName
        } else {
            logError("用户信息为空")
        }
    }

    override fun showError(msg: String) {
        dismissLoading()
        logError(msg)
    }

    override fun onProfileUpdated() {
        dismissLoading()
        logError("保存成功")
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // The capture result carries no image, so the photo is read from
            // CameraUtil.getTempPhotoUri. A cancelled capture or a missing URI stops here.
            101 -> {
                if (Activity.RESULT_OK != resultCode) {
                    return
                }
                val uri = CameraUtil.getTempPhotoUri(this)
                if (uri == null) {
                    return
                }
                CameraUtil.cropToNewFile(this, uri)
                return
            }
            // The gallery image URI comes from data.data. A cancel, missing data or null URI means
            // nothing is cropped.
            102 -> {
                if (Activity.RESULT_OK != resultCode) {
                    return
                }
                if (data == null) {
                    return
                }
                val uri = data.data
                if (uri == null) {
                    return
                }
                CameraUtil.cropToNewFile(this, uri)
                return
            }
            // Handles the result through UCrop.getOutput and UCrop.getError. On success the
            // cropped file's path becomes photoPath and is shown in headImageIV. Otherwise the
            // crop error is printed and logged. Null data is ignored.
            69 -> {
                if (data != null) {
                    if (resultCode == Activity.RESULT_OK) {
                        var resultUri = UCrop.getOutput(data)
                        photoPath = resultUri?.path
                        GlideUtil.loadImage(
                            this@PersonalProfileActivity,
                            photoPath,
                            findViewById<ImageView>(ViewIds.headImageIV)
                        )
                    } else {
                        var cropError = UCrop.getError(data)
                        cropError?.printStackTrace()
                        logError(cropError?.message)
                    }
                    return
                }
                return
            }
            else -> {
                return
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any findViewById in this method, since every lookup depends on this
        // layout.
        setContentView(R.layout.activity_personal_profile)
        findViewById<TextView>(ViewIds.commonTitleTV).text = "个人资料"
        findViewById<LinearLayout>(ViewIds.commonBackLL)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    finish()
                }
            })
        findViewById<TextView>(ViewIds.commonRightTV).text = "保存"

        findViewById<TextView>(ViewIds.commonRightTV).visibility = View.VISIBLE
        findViewById<TextView>(ViewIds.commonRightTV).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                // Both values are read at click time, so typed edits and a date picked from the
                // popup are included.
                val nickName = findViewById<EditText>(ViewIds.userNickNameET).text.toString()
                val birthday = findViewById<TextView>(ViewIds.birthdayTV).text.toString()
                // An empty nickname logs the resource hint. A name shorter than two characters,
                // such as "a", or one that fails InputValidator shows the invalid-name toast
                // instead. Neither case reaches the presenter.
                if (nickName.length == 0) {
                    logError(this@PersonalProfileActivity.resources.getString(R.string.text_input_user_nick_name))
                    return
                }
                if (nickName.length < 2 || !InputValidator.INSTANCE.isAlphanumericOrChinese(nickName)) {
                    ToastUtils.showShortToast(
                        this@PersonalProfileActivity.resources.getString(R.string.text_hint_invalid_user_nick_name)
                    )
                    return
                }
                // This loading indicator stays up until showError or onProfileUpdated dismisses
                // it.
                showLoading2()
                presenter.updateProfile(nickName, birthday, photoPath)
            }
        })

        // Runs after the save listener is set but before any user input, so the views hold the
        // stored profile until edited.
        loadUserInfo()

        findViewById<TextView>(ViewIds.birthdayTV).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showBirthdayPicker()
            }
        })
        findViewById<LinearLayout>(ViewIds.headImageLL)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Below API 23 these permissions are granted at install time, so the dialog
                    // opens without a runtime check.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissionsIfNeeded(REQUEST_CODE, permissions)
                    } else {
                        showPhotoChoiceDialog()
                    }
                }
            })
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Any single denial logs the camera/photo hint and skips the dialog. An empty grantResults
        // array contains no denial, so the dialog opens in that case.
        if (requestCode == REQUEST_CODE) {
            var requestAgain = false
            for (result in grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    requestAgain = true
                }
            }
            if (requestAgain) {
                logError(getString(R.string.text_permission_camera_photo))
            } else {
                showPhotoChoiceDialog()
            }
        }
        // Called after the handling above, so other request codes only reach the base class.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun createPresenter(): ProfileEditPresenter {
        return ProfileEditPresenter(this)
    }
}
