/*
 * Shows a non-cancelable prompt that either downloads a new APK or installs one already cached,
 * depending on stored state. On construction it strips "v" from the server version and compares it
 * with the version saved under LOCAL_APK_VERSION after the last finished download; a match plus an
 * existing cached update.apk puts the dialog into install mode. The download button's listener
 * reads installReady to choose between installing the cached file and starting a download through
 * UpdateManager. The download callback then moves the layout through downloading, progress,
 * failure and completion, where it records the version and starts installation. A forced update
 * hides both the cancel button and the no-remind box.
 */
package com.cq.mgs.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.TextView
import com.cq.mgs.R
import com.cq.mgs.entity.version.VersionEntity
import com.cq.mgs.util.PrefsUtil
import com.cq.mgs.util.ToastUtils
import com.cq.mgs.util.UpdateManager
import com.maning.updatelibrary.InstallUtils.DownloadCallBack
import com.maning.updatelibrary.utils.MNUtils
import java.io.File

/**
 * @类名称: UpdateDialog
 * @类功能: 单独的版本更新弹窗
 */
class UpdateDialog(activity: Activity, versionEntity: VersionEntity) :
    AlertDialog(activity) {

    /**
     * True only when the cached APK matches the remote version; DownloadClickListener reads it to
     * choose install over download, and the re-download button resets it.
     */
    private var installReady = false
    private val progressBar: ProgressBar
    private val titleView: TextView
    private val messageView: TextView
    private val downloadButton: Button
    private val cancelButton: Button
    private val noRemindCheckBox: CheckBox
    private val reDownloadButton: Button
    /**
     * Server version with every "v" or "V" removed and then trimmed, so " V1.2.0" becomes "1.2.0";
     * it is compared with and written to the same preference keys.
     */
    private val remoteVersion: String
    val versionEntity: VersionEntity

    init {
        val contentView = LayoutInflater.from(activity).inflate(
            R.layout.dialog_update_progress,
            null,
            false
        )
        setView(contentView)
        this.versionEntity = versionEntity
        // With both flags off, neither the back key nor an outside touch closes the dialog; only
        // the cancel button or a finished non-forced download dismisses it.
        setCancelable(false)
        setCanceledOnTouchOutside(false) // 禁止点击外部取消
        progressBar = contentView.findViewById(R.id.updateProgress)
        titleView = contentView.findViewById(R.id.tvDialogTitle)
        messageView = contentView.findViewById(R.id.tvMessage)
        downloadButton = contentView.findViewById(R.id.btnDownload)
        cancelButton = contentView.findViewById(R.id.btnCancel)
        noRemindCheckBox = contentView.findViewById(R.id.cbNoRemind)
        reDownloadButton = contentView.findViewById(R.id.reDownload)

        messageView.text = versionEntity.message
        if (versionEntity.isForce) {
            noRemindCheckBox.visibility = View.GONE
            cancelButton.visibility = View.GONE
        } else {
            noRemindCheckBox.visibility = View.VISIBLE
            cancelButton.visibility = View.VISIBLE
        }

        val localDownloadedVersion = PrefsUtil.getPlainString(
            activity,
            "LOCAL_APK_VERSION"
        )
        remoteVersion =
            (versionEntity.version ?: "").replace("v", "", true).trim()

        // All four conditions must hold for install mode: saved "1.2.0" with server "v1.2.0" and
        // an existing update.apk gives install, while a missing file or an empty saved value falls
        // back to download.
        if (localDownloadedVersion?.isNotEmpty() == true
            && remoteVersion.isNotEmpty()
            && remoteVersion == localDownloadedVersion
            && hasDownloadedApk(activity)
        ) {
            downloadButton.text = activity.getString(R.string.text_update_dialog_install)
            reDownloadButton.visibility = View.VISIBLE
            installReady = true
        } else {
            downloadButton.text = activity.getString(R.string.text_update_dialog_download)
            installReady = false
        }

        // 重新下载
        reDownloadButton.setOnClickListener {
            // The flag must be cleared before the shared click listener runs, or it would take the
            // install branch and reuse the cached file.
            installReady = false;
            downloadButton.callOnClick()
        }
        // 取消
        cancelButton.setOnClickListener {
            UpdateManager.getInstance().clearUpdateCache()
            // The version is written under not_show_update_dialog only when the box is ticked and
            // the version is non-empty.
            if (noRemindCheckBox.isChecked && remoteVersion.isNotEmpty()) {
                // 勾选了不再提醒
                PrefsUtil.putPlainString(activity, "not_show_update_dialog", remoteVersion)
            }
            dismiss()
        }
        downloadButton.setOnClickListener(DownloadClickListener(this, activity))
    }

    /**
     * Called from onComplete while the dialog is showing; a non-forced dialog closes, and a forced
     * one stays open with the install and re-download buttons visible.
     */
    private fun switchToInstallMode() {
        messageView.text = versionEntity.message
        progressBar.visibility = View.GONE
        downloadButton.visibility = View.VISIBLE
        if (!versionEntity.isForce) {
            dismiss()
        }
        downloadButton.text = context.getString(R.string.text_update_dialog_install)
        reDownloadButton.visibility = View.VISIBLE
    }

    private fun hasDownloadedApk(context: Context): Boolean {
        // Same cache path that DownloadClickListener.onClick hands to checkAndInstall.
        val saveApkPath = MNUtils.getCachePath(context) + "/update.apk"
        val file = File(saveApkPath)
        return file.exists()
    }

    /**
     * Every button is hidden, so while downloading the user cannot cancel or start a second
     * download.
     */
    private fun showDownloadingState() {
        messageView.text = "正在下载..."
        progressBar.visibility = View.VISIBLE
        cancelButton.visibility = View.GONE
        downloadButton.visibility = View.GONE
        reDownloadButton.visibility = View.GONE
    }

    private fun updateProgress(progress: Int) {
        progressBar.progress = progress
    }

    /**
     * Returns the dialog itself so the call can be chained after construction.
     */
    fun hideNoRemindCheckBox(): UpdateDialog? {
        noRemindCheckBox.visibility = View.GONE
        return this
    }

    private class DownloadClickListener(
        private val dialog: UpdateDialog, private val activity: Activity
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            if (dialog.installReady) {
                val saveApkPath = MNUtils.getCachePath(activity) + "/update.apk"
                UpdateManager.getInstance().checkAndInstall(activity, saveApkPath)
            } else {
                UpdateManager.getInstance().downloadApk(
                    activity, dialog.versionEntity.androidDownLoadUrl, DownloadCallback(this)
                )
            }
        }

        /**
         * Holds the click listener to reach both the dialog and the activity from each download
         * event.
         */
        private class DownloadCallback(private val listener: DownloadClickListener) : DownloadCallBack {

            override fun onStart() {
                listener.dialog.showDownloadingState()
            }

            /**
             * Restores the layout from before the download; cancel reappears only for non-forced
             * updates, and installReady stays false, so the next click downloads again.
             */
            override fun onFail(e: Exception) {
                ToastUtils.showShortToast("下载出错：" + e.message)
                val dialog = listener.dialog
                dialog.messageView.text = dialog.versionEntity.message
                dialog.progressBar.visibility = View.GONE
                dialog.downloadButton.visibility = View.VISIBLE
                if (!dialog.versionEntity.isForce) {
                    dialog.cancelButton.visibility = View.VISIBLE
                }
            }

            override fun onComplete(absolutePath: String) {
                // 隐藏自己
                if (listener.dialog.isShowing) {
                    listener.dialog.switchToInstallMode()
                }
                // Saving the version lets a later dialog for the same version open in install
                // mode, provided update.apk still exists.
                PrefsUtil.putPlainString(
                    listener.activity, "LOCAL_APK_VERSION", listener.dialog.remoteVersion
                )
                UpdateManager.getInstance().checkAndInstall(listener.activity, absolutePath)
            }

            override fun cancle() {}

            override fun onLoading(total: Long, current: Long) {
                if (listener.dialog.isShowing) {
                    // Multiplying before dividing keeps integer precision: 512 of 2048 bytes gives
                    // 51200 / 2048 = 25.
                    val progress = (current * 100 / total).toInt()
                    listener.dialog.updateProgress(progress)
                }
            }
        }
    }
}
