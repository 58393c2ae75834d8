/*
 * Provides the two steps ImageSaveListener chains. The first fetches a url's full body into
 * memory. The second writes a bitmap as a JPEG into the app cache directory and registers that
 * file with the media store.
 */
package com.cq.mgs.util

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

class ImageUtil {

    /**
     * Reads in 2048-byte chunks until read returns -1. Connection and read exceptions are not
     * caught here and reach the caller.
     */
    fun downloadBytes(url: String): ByteArray {
        // 简单下载实现，读取地址返回的全部字节
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = "GET"
        connection.connectTimeout = 4000
        val inputStream = connection.inputStream
        val outStream = ByteArrayOutputStream()
        val buffer = ByteArray(2048)
        var len: Int
        while (inputStream.read(buffer).also { len = it } != -1) {
            outStream.write(buffer, 0, len)
        }
        inputStream.close()
        return outStream.toByteArray()
    }

    fun saveBitmapToGallery(context: Context, bmp: Bitmap) {
        val appDir = File(CacheDirs.INSTANCE.getCacheDirPath(context))
        // The millisecond timestamp keeps file names distinct between saves made at different
        // times.
        val fileName = "cq" + System.currentTimeMillis() + ".jpg"
        val file = File(appDir, fileName)

        // A failed write is only printed; the method still goes on to the media store insert.
        try {
            val fos = FileOutputStream(file)
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // insertImage reads the JPEG at this path and adds it to the gallery. Only
        // FileNotFoundException is caught, so other exceptions propagate.
        try {
            MediaStore.Images.Media.insertImage(context.contentResolver, file.absolutePath, fileName, null)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }

        context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStorageState())))
    }

}
