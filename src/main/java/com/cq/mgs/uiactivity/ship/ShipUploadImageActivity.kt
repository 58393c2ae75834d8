/*
 * Collects up to five images for the flow number passed in the "FlowNO" extra and uploads them
 * through ImageUploadPresenter. imageList feeds a three-column grid; it holds chosen file paths
 * plus, while a slot is free, one marker entry at the end. updatePlaceholder restores that layout
 * after every add or delete. Tapping a cell records editingIndex, checks permissions and offers
 * camera or gallery. onActivityResult turns the result into a path, and addImage inserts or
 * replaces it. photoPath, editingIndex and imageList are saved with the instance state and
 * restored in onCreate.
 */
package com.cq.mgs.uiactivity.ship

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cq.mgs.R
import com.cq.mgs.base.BaseMvpActivity
import com.cq.mgs.h.ship.ImageUploadPresenter
import com.cq.mgs.h.ship.ImageUploadView
import com.cq.mgs.uiactivity.ship.adapter.ShipUploadImageAdapter
import com.cq.mgs.util.CameraUtil
import com.cq.mgs.util.DialogUtil

class ShipUploadImageActivity : BaseMvpActivity<ImageUploadPresenter>(), ImageUploadView {
    /**
     * Built in initViews over imageList. Every change to the list is followed by
     * notifyDataSetChanged on this adapter.
     */
    private lateinit var imageAdapter: ShipUploadImageAdapter
    private val permissions: Array<String> = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )
    private val REQUEST_CODE: Int = 10

    /**
     * -1 makes addImage insert a new path before the marker; any other value is the position whose
     * path gets replaced.
     */
    private var editingIndex = -1 // 当前编辑项

    /**
     * Marker entry for the free slot. It is compared by equality in updatePlaceholder and stripped
     * from the copy sent on upload.
     */
    private val placeholderImage = ""

    /**
     * Target file for the camera. It is set just before the capture starts and read back in the
     * 101 branch, because the capture result does not carry the path.
     */
    private var photoPath: String = ""

    private val imageList = ArrayList<String>()
    private val maxImages = 5
    /**
     * Set in onCreate, falling back to an empty string when the extra is absent; the upload click
     * reads it.
     */
    private lateinit var flowNo: String

    /**
     * At maxImages + 1 entries (five photos plus a marker), every marker is removed, leaving five
     * photos. Otherwise a marker is appended unless the last entry already is one. For example,
     * adding a fifth photo to [p1..p4, marker] gives six entries, so the marker is dropped;
     * deleting one of five photos leaves four, so a marker is appended. last() requires a
     * non-empty list.
     */
    private fun updatePlaceholder() {
        if (imageList.size >= maxImages + 1) {
            val iterator = imageList.iterator()
            while (iterator.hasNext()) {
                val str = iterator.next()
                if (str == placeholderImage) {
                    iterator.remove()
                }
            }
        } else {
            if (placeholderImage != imageList.last()) {
                imageList.add(placeholderImage)
            }
        }
    }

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


    private val picActionListener: ShipUploadImageAdapter.OnPicActionListener =
        object : ShipUploadImageAdapter.OnPicActionListener {
            // Positions outside the list are ignored. A tap on an empty path clears editingIndex
            // so the next image is added; a tap on a stored path makes the next image replace it.
            override fun onPicClick(pos: Int) {
                val size = imageList.size
                if (pos < 0 || size <= pos) {
                    return
                }
                val path: String = imageList[pos]
                if (path.isEmpty()) {
                    editingIndex = -1
                } else {
                    editingIndex = pos
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissionsIfNeeded(REQUEST_CODE, permissions)
                } else {
                    showPhotoChoiceDialog()
                }
            }

            // The list changes only inside the dialog's click callback. The position captured when
            // the delete was tapped is removed, and then the marker rule is reapplied.
            override fun onDeleteClick(pos: Int) {
                DialogUtil.showCustomDialog(
                    this@ShipUploadImageActivity,
                    "提示", "请确认是否删除这张图片", "确定", "取消",
                    object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface?, which: Int) {
                            imageList.removeAt(pos)
                            updatePlaceholder()
                            imageAdapter.notifyDataSetChanged()
                        }
                    },
                    null
                )
            }
        }

    /**
     * A null path, such as an unresolved gallery URI, or a path already in the list only logs a
     * message. When appending, the new path goes before the last entry so the marker stays at the
     * end: [a, marker] becomes [a, b, marker]. With an empty list the index is clamped to 0.
     */
    private fun addImage(uriStr: String?) {
        if (uriStr == null) {
            logError("无法使用当前图片，请选择其他图片")
            return
        }
        if (imageList.contains(uriStr)) {
            logError("照片已存在")
            return
        }
        if (-1 == editingIndex) {
            val indexTmp = imageList.size - 1
            val index = if (indexTmp < 0) 0 else indexTmp
            imageList.add(index, uriStr)
        } else {
            imageList[editingIndex] = uriStr
        }
        updatePlaceholder()
        imageAdapter.notifyDataSetChanged()
    }

    private fun initViews() {
        findViewById<LinearLayout>(com.cq.mgs.ViewIds.commonBackLL)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    finish()
                }
            })
        findViewById<TextView>(com.cq.mgs.ViewIds.commonTitleTV).text = "上传图片"

        // The list is seeded with one marker before the adapter is built, so the grid starts with
        // one cell.
        imageList.add(placeholderImage)

        findViewById<RecyclerView>(com.cq.mgs.ViewIds.rvImages).layoutManager =
            GridLayoutManager(this, 3)
        imageAdapter = ShipUploadImageAdapter(this, imageList, picActionListener)
        findViewById<RecyclerView>(com.cq.mgs.ViewIds.rvImages).adapter = imageAdapter

        findViewById<Button>(com.cq.mgs.ViewIds.btnUpload)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // A copy is filtered so that removing markers does not change the list the
                    // grid shows. An upload with only the marker stops at the empty check.
                    val listToUpload = ArrayList(imageList)

                    val iterator = listToUpload.iterator()
                    while (iterator.hasNext()) {
                        val str = iterator.next()
                        if (str == placeholderImage) {
                            iterator.remove()
                        }
                    }

                    if (listToUpload.isEmpty()) {
                        logError("请添加图片")
                        return
                    }
                    showLoading2()
                    presenter.uploadShipImages(flowNo, listToUpload, "1")
                }
            })
    }

    private fun showPhotoChoiceDialog() {
        DialogUtil.showPickImageDialog(this, object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                when (which) {
                    0 -> {
                        // The current-time suffix gives each capture its own file name. photoPath
                        // is stored before the camera starts so the result branch can find the
                        // file.
                        val photoName = "cq" + System.currentTimeMillis() + ".png"
                        photoPath = CameraUtil.getPhotoPath(this@ShipUploadImageActivity, photoName)
                        CameraUtil.startImageCaptureForResult(
                            this@ShipUploadImageActivity,
                            101,
                            photoPath
                        )
                    }

                    1 -> {
                        CameraUtil.pickImage(this@ShipUploadImageActivity)
                    }
                }
            }
        })
    }

    override fun createPresenter(): ImageUploadPresenter {
        return ImageUploadPresenter(this)
    }

    override fun showError(msg: String) {
        dismissLoading()
        logError(msg)
    }

    override fun onUploadSuccess() {
        dismissLoading()
        logError("上传成功")
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Request code 101 is the one passed to startImageCaptureForResult above. A cancelled
            // capture is dropped; otherwise the stored photoPath is added.
            101 -> {
                if (Activity.RESULT_OK != resultCode) {
                    return
                }
                addImage(photoPath)
                return
            }

            // Any result without data or a URI is ignored. The URI is resolved to a file path, and
            // addImage handles a null result.
            102 -> {
                var pickUri: Uri? = null
                if (data != null) {
                    pickUri = data.data
                }
                if (pickUri == null) {
                    return
                }
                val imagePath = CameraUtil.getRealPathFromUri(this, pickUri, true)
                addImage(imagePath)

                return
            }

            else -> {
                return
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ship_upload_images)
        flowNo = intent.getStringExtra("FlowNO") ?: ""
        // initViews has to run before the restore below, because the restore calls
        // notifyDataSetChanged on the adapter it creates. A saved list replaces the seeded marker
        // only when it is non-empty.
        initViews()
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString("photoPath") ?: ""
            editingIndex = savedInstanceState.getInt("editingIndex", -1)
            val savedImages = savedInstanceState.getStringArrayList("imageList")
            if (savedImages != null && savedImages.isNotEmpty()) {
                imageList.clear()
                imageList.addAll(savedImages)
                imageAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Keeps the pending camera path, edit target and list so a result arriving after the activity
     * is recreated still lands in the right place.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("photoPath", photoPath)
        outState.putInt("editingIndex", editingIndex)
        outState.putStringArrayList("imageList", imageList)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only this activity's request code is handled. The loop stops at the first denial, which
        // logs the camera/photo hint instead of opening the chooser.
        if (requestCode == REQUEST_CODE) {
            var requestAgain = false
            for (result in grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    requestAgain = true
                    break
                }
            }
            if (requestAgain) {
                logError(getString(R.string.text_permission_camera_photo))
            } else {
                showPhotoChoiceDialog()
            }
            return
        }
    }

}
