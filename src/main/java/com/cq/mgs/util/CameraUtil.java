/*
 * Launches the system camera, gallery pickers and the UCrop cropper, and turns content Uris back
 * into file paths. Captures and crops write into the directory chosen by getPhotoDir, normally a
 * "cq" folder in the first external cache dir; getUriForFile turns those files into Uris other
 * apps can write to. The REQ_CODE constants tie each startActivityForResult call to the caller's
 * onActivityResult handling.
 */
package com.cq.mgs.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.cq.mgs.R;
import com.cq.mgs.account.AppSession;
import com.yalantis.ucrop.UCrop;

import java.io.File;

public class CameraUtil {
    private static final String CQ_DIR_PATH = Environment.getExternalStorageDirectory().getPath() + File.separator + "cq";
    /**
     * Set by takePhoto and getTempPhotoUri, which use the same fixed file name, so each new
     * capture replaces the previous one.
     */
    private static String tempPhotoPath = "";

    /**
     * Crops the source image into a new file in the photo directory.
     */
    public static void cropToNewFile(Activity activity,Uri source) {
        // The millisecond timestamp gives each crop its own name in the photo directory; the
        // leading separator is absorbed when File joins it to the directory.
        String filename = File.separator + "cq" + System.currentTimeMillis() + ".png";
        String dir = getPhotoDir(activity);
        File avatar = new File(dir,filename);
        // UCrop writes straight to the destination, so its directory must exist first; the mkdirs
        // result is not checked.
        if(!avatar.getParentFile().exists()){
            avatar.getParentFile().mkdirs();
        }
        Uri destination = Uri.fromFile(avatar);
        cropSquare(activity,source,destination);
    }

    public static void cropSquare(Activity activity,Uri source, Uri destination) {
        cropWithRatio(activity,source, destination, 1, 1);
    }

    /**
     * The crop screen uses the app's colors and saves JPEG data to destination; the outcome
     * reaches the activity's onActivityResult under UCrop's own request code, not one of the
     * REQ_CODE values here.
     */
    public static void cropWithRatio(Activity activity,Uri source, Uri destination, int ratioX, int ratioY) {
        int toolbarColor = ContextCompat.getColor(activity, R.color.red_1);
        int statusBarColor = ContextCompat.getColor(activity, R.color.red_2);
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(toolbarColor);
        options.setStatusBarColor(statusBarColor);
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);

        UCrop.of(source, destination)
                .withAspectRatio(ratioX, ratioY)
                .withOptions(options)
                .start(activity);
    }

    /**
     * Returns a filesystem path or null. A file Uri yields its path. From KitKat on, document Uris
     * are resolved by provider: external-storage ids map onto the primary volume, media ids are
     * looked up in MediaStore, download ids are appended to the public downloads Uri; other
     * content Uris are queried only when accessMediaFile is true. Below KitKat the data-column
     * query alone decides the result.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri, boolean accessMediaFile) {
        String scheme = contentUri.getScheme();
        String path = null;
        if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            path = contentUri.getPath();
        }
        // 4.4及之后的 是以content://开头的，比如content://com.android.providers.media.documents/document/image%3A235700
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (DocumentsContract.isDocumentUri(context, contentUri)) {
                String wholeID = DocumentsContract.getDocumentId(contentUri);
                if (isExternalStorageDocument(contentUri)) {
                    // ExternalStorageProvider
                    String[] splits = wholeID.split(":");
                    String type = splits[0];
                    if ("primary".equalsIgnoreCase(type)) {
                        path = Environment.getExternalStorageDirectory() + "/" + splits[1];
                    }
                } else if (isMediaDocument(contentUri)) {
                    // E.g. the id "image:235700" from the note above splits into type "image" and
                    // row 235700, looked up in the images table; types other than image, video or
                    // audio skip the query.
                    String[] splits = wholeID.split(":");
                    String type = splits[0];
                    Uri mediaContent = null;
                    if ("image".equals(type)) {
                        mediaContent = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals(type)) {
                        mediaContent = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(type)) {
                        mediaContent = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }
                    // _ID is the "_id" column that all three media tables share, so one selection
                    // serves each.
                    String selection = MediaStore.Images.Media._ID + "=?";
                    String[] selectionArgs = new String[] {
                            splits[1]
                    };
                    if (mediaContent != null) {
                        path = queryDataColumn(context, mediaContent, selection, selectionArgs);
                    }
                } else if (isDownloadsDocument(contentUri)) {
                    // DownloadsProvider
                    try {
                        // The document id must be numeric; otherwise the exception is only printed
                        // and path stays null.
                        Uri id = ContentUris.withAppendedId(
                                Uri.parse("content://downloads/public_downloads"), Long.valueOf(wholeID));
                        path = getDataColumn(context, id, null);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            } else if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(scheme) && accessMediaFile) {
                path = getDataColumn(context, contentUri, null);
            }
        } else {
            path = getDataColumn(context, contentUri, null);
        }
        return path;
    }

    public static Uri getUriForFile(Context context, File file) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(context, AppSession.getSharedInstance().getFileProviderAuthority(), file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    public static Uri getUriForPath(Context context, String path) {
        return getUriForFile(context, new File(path));
    }

    private static String getDataColumn(Context context, Uri contentUri, String selection) {
        return queryDataColumn(context, contentUri, selection, null);
    }

    /**
     * Returns the "_data" column of the first row, or null when there is no cursor, no row or no
     * such column; the missing-column exception is caught and printed, and the cursor is closed in
     * every case.
     */
    private static String queryDataColumn(Context context, Uri contentUri, String selection, String[] selectionArgs) {
        String path = null;
        final String column = MediaStore.Images.Media.DATA;
        final String[] projection = {
                column
        };
        Cursor cursor = context.getContentResolver().query(contentUri, projection, selection, selectionArgs, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    int column_index = cursor.getColumnIndexOrThrow(column);
                    path = cursor.getString(column_index);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }
        return path;
    }

    /**
     * Picks the internal cache only when external storage is unmounted and removable, otherwise
     * the first external cache dir, whose entry can be null for an unavailable volume. A found
     * path ends with a separator, and the directory is created if missing, with the mkdirs result
     * only logged.
     */
    private static String getPhotoDir(Context context) {
        boolean sdCardExist = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        String photoPath = "";
        if (!sdCardExist && Environment.isExternalStorageRemovable()) {
            photoPath = context.getCacheDir().getAbsolutePath() + File.separator + "cq" + File.separator;
        } else {
            File[] externalCacheDirs = ContextCompat.getExternalCacheDirs(context);
            if (externalCacheDirs.length > 0 && externalCacheDirs[0] != null) {
                photoPath = externalCacheDirs[0].getAbsolutePath() + File.separator + "cq" + File.separator;
            }
        }
        LogUtil.logVerbose("CameraUtil","photoPath = " + photoPath);
        File file = new File(photoPath);
        if (!file.exists()) {
            boolean mkdirs = file.mkdirs();
            LogUtil.logVerbose("CameraUtil","photoPath not exist ,so mkdirs = " + mkdirs);
        }
        return photoPath;
    }

    public static String getPhotoPath(Context context, String prefix) {
        String photoDir = getPhotoDir(context);
        // No separator is added because photoDir already ends with one, e.g. prefix "a.jpg" gives
        // <photo dir>/a.jpg.
        return photoDir + prefix;
    }

    public static Uri getTempPhotoUri(Context context) {
        // Same fixed name as takePhoto, so both point at the same file.
        tempPhotoPath = getPhotoDir(context) + File.separator + "szcqTmp.png";
        return getUriForPath(context, tempPhotoPath);
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is DownloadsProvider.
     */
    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is ExternalStorageProvider.
     */
    private static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is MediaProvider.
     */
    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    public static final int REQ_CODE_CAMERA = 101;
    public static final int REQ_CODE_IMAGE_PICKER = 102;
    public static final int REQ_CODE_VIDEO_PICKER = 104;

    /**
     * 调系统相机拍摄照片
     * @param activity 用此activity上下文启动activity
     * @return 返回照片路径
     */
    public static String takePhoto(Activity activity) {
        // Any existing file is deleted first, so after the camera returns the file exists only if
        // this capture wrote it.
        String photoPath = getPhotoDir(activity) + File.separator + "szcqTmp.png";
        tempPhotoPath = photoPath;
        File file = new File(photoPath);
        if (file.exists()) {
            boolean delete = file.delete();
            LogUtil.logVerbose("CameraUtil","delete file camera.png = " + delete);
        }
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The grant flags let the camera app write to the FileProvider Uri passed as EXTRA_OUTPUT.
        camera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        Uri photoUri = getUriForFile(activity, file);
        camera.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        activity.startActivityForResult(camera, REQ_CODE_CAMERA);
        return photoPath;
    }

    /**
     * Same flow as takePhoto with the caller's path and request code; tempPhotoPath is not
     * updated.
     */
    public static String startImageCaptureForResult(Activity activity, int requestCode, String photoPath) {
        File file = new File(photoPath);
        if (file.exists()) {
            boolean delete = file.delete();
            LogUtil.logVerbose("CameraUtil","delete file camera.png = " + delete);
        }
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        camera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        Uri photoUri = getUriForFile(activity, file);
        camera.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        activity.startActivityForResult(camera, requestCode);
        return photoPath;
    }

    public static void pickImage(Activity activity) {
        pickImageForResult(activity, REQ_CODE_IMAGE_PICKER);
    }
    /**
     * ACTION_PICK from API 19, ACTION_GET_CONTENT below; the chooser title reads "select image".
     * Launch failures are caught and printed, and the caller then gets no result.
     */
    public static void pickImageForResult(Activity activity, int requestCode) {
        try {
            Intent intent = new Intent();
            Uri data = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            intent.setDataAndType(data, "image/*");
            String action = Build.VERSION.SDK_INT >= 19 ? Intent.ACTION_PICK : Intent.ACTION_GET_CONTENT;
            intent.setAction(action);
            intent.setType("image/*");
            activity.startActivityForResult(Intent.createChooser(intent, "选择图片"), requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void pickVideo(Activity activity) {
        pickVideoForResult(activity, REQ_CODE_VIDEO_PICKER);
    }
    public static void pickVideoForResult(Activity activity, int requestCode) {
        try {
            Intent intent = new Intent();
            Uri data = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            intent.setDataAndType(data, "video/*");
            String action = Intent.ACTION_GET_CONTENT;
            intent.setAction(action);
            intent.setType("video/*");
            activity.startActivityForResult(Intent.createChooser(intent, "选择视频"), requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final int REQ_CODE_VIDEO_RECORDER  = 103;
    /**
     * Records video into path through ACTION_VIDEO_CAPTURE, deleting any old file first and
     * granting write access as takePhoto does.
     */
    public static String startVideoCaptureForResult(Activity activity, int requestCode, String path) {
        File file = new File(path);
        if (file.exists()) {
            boolean delete = file.delete();
            LogUtil.logVerbose("CameraUtil","delete file camera.png = " + delete);
        }
        Intent camera = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        camera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        Uri photoUri = getUriForFile(activity, file);
        camera.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        activity.startActivityForResult(camera, requestCode);
        return path;
    }
    /**
     * Results come back under REQ_CODE_VIDEO_RECORDER, 103.
     */
    public static String startVideoCapture(Activity activity, String path) {
        startVideoCaptureForResult(activity, REQ_CODE_VIDEO_RECORDER, path);
        return path;
    }
}
