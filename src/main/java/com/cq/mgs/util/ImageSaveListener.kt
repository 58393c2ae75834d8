/*
 * Saves the dialog's image to the gallery. A plain thread downloads, decodes and stores the url's
 * image, then the main thread shows a toast only on success and closes the dialog either way.
 */
package com.cq.mgs.util

import android.app.AlertDialog
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import kotlinx.coroutines.runBlocking

internal class ImageSaveListener(private val url: String,
private val context: Context,
private val dialog: AlertDialog):View.OnClickListener{
    override fun onClick(v: View?) {
        // 在后台线程中下载图片并保存到相册，保存成功后再提示
        Thread {
            val saved = try {
                // runBlocking makes the worker thread wait for the IO work, so saved is known
                // before posting. Any exception, including a failed download, yields false, and so
                // does a body that does not decode.
                runBlocking(kotlinx.coroutines.Dispatchers.IO) {
                    val downloadBytes = ImageUtil().downloadBytes(url)
                    val bitmap = BitmapFactory.decodeByteArray(downloadBytes, 0, downloadBytes.size)
                    if (bitmap != null) {
                        ImageUtil().saveBitmapToGallery(context, bitmap)
                        true
                    } else {
                        false
                    }
                }
            } catch (e: Exception) {
                false
            }
            // The toast and dismiss must run on the main thread, hence the post to the main
            // looper.
            Handler(Looper.getMainLooper()).post {
                if (saved) {
                    Toast.makeText(context, "已保存到相册", Toast.LENGTH_SHORT).show()
                }
                dialog.dismiss()
            }
        }.start()
    }
}
