package com.cq.mgs.util

import android.app.AlertDialog
import android.content.Context
import android.graphics.BitmapFactory
import android.view.View
import android.widget.Toast
import kotlinx.coroutines.runBlocking

internal class ImageSaveListener(private val url: String,
private val context: Context,
private val dialog: AlertDialog):View.OnClickListener{
    override fun onClick(v: View?) {
        // 在协程中下载图片并保存到相册，等待完成后再提示
        runBlocking(kotlinx.coroutines.Dispatchers.IO) {
            val downloadBytes = ImageUtil().downloadBytes(url)
            val bitmap = BitmapFactory.decodeByteArray(downloadBytes, 0, downloadBytes.size)
            ImageUtil().saveBitmapToGallery(context, bitmap)
        }
        Toast.makeText(context, "已保存到相册", Toast.LENGTH_SHORT).show()
        dialog.dismiss()
    }
}
