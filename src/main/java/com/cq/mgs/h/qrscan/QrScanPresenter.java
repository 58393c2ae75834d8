/*
 * Decodes a barcode from an image chosen by URI and, as a separate step, submits decoded text to
 * the server. scanQrCode loads and rescales the image with scaleBitmap, reads its pixels with
 * getBitmapPixels into an RGBLuminanceSource and runs ZXing's MultiFormatReader on it. It returns
 * null when loading or decoding fails. The caller passes the decoded text to submitScanResult,
 * which posts it with token and area ID to createQrCodeOrder and reports to QrScanView.
 */
package com.cq.mgs.h.qrscan;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.base.BasePresenter;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.HashMap;

/**
 * @describe : 扫码界面的Presenter
 */
public final class QrScanPresenter
        extends BasePresenter<QrScanView> {

    /*
     *********************** 实例化 START ***********************
     */
    public QrScanPresenter(QrScanView view) {
        super(view);
    }
    /*
     *********************** 实例化 END ***********************
     */


    /*
     *********************** 扫码 START ***********************
     */
    public final Result scanQrCode(Context context, Uri uri) {
        // A missing code, a missing file and a read failure are all logged and end in the null
        // return below. FileNotFoundException must be caught before IOException, its superclass.
        try {
            Bitmap bitmap = scaleBitmap(context, uri);
            // scaleBitmap returns null when it runs out of memory.
            if (bitmap != null) {
                return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new com.google.zxing.RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), getBitmapPixels(bitmap)))));
            }
        } catch (com.google.zxing.NotFoundException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Loads the image through the content resolver and copies it to a mutable ARGB_8888 bitmap. It
     * then rescales it to 400 pixels wide, keeping the aspect ratio to two decimals. An
     * OutOfMemoryError yields null, while IOException from loading goes to the caller.
     */
    private final Bitmap scaleBitmap(Context context, Uri uri) throws IOException {
        try {
            Bitmap bitmap = MediaStore.Images.Media
                    .getBitmap(context.getContentResolver(), uri)
                    .copy(Bitmap.Config.ARGB_8888, true);

            int maxWidth = 400;
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();

            // Images narrower than 400 are enlarged too, since only an exact 400 or a zero width
            // skips scaling.
            if (width != 0 && width != maxWidth) {
                // The ratio is rounded to two decimals before multiplying. For 1080x1920: 400/1080
                // gives 0.37, and 0.37*1920 = 710.4 truncates to 710, so the result is 400x710
                // rather than an exact 711.
                height = (new BigDecimal(maxWidth).divide(new BigDecimal(width), 2, BigDecimal.ROUND_HALF_DOWN))
                        .multiply(new BigDecimal(height)).intValue();
                width = maxWidth;
                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            }

            return bitmap;
        } catch (OutOfMemoryError e) {
            return null;
        }

    }

    /**
     * Copies every pixel as a packed ARGB int into one array of w*h, row by row with stride w, the
     * layout RGBLuminanceSource takes.
     */
    private final int[] getBitmapPixels(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] PixelArray = new int[w * h];

        /*
         * PixelArray数组中的数据分布是：
         * TOP：
         *  点，点，点，点
         *  点，点，点，点
         *  点，点，点，点
         * Bottom
         * 以上的格子当成图片，假设第一个格子的点为第1个点，以此类推就能知道图形上对应的位置。
         */
        bitmap.getPixels(PixelArray, 0, w, 0, 0, w, h);

        return  PixelArray;
    }

    /**
     * Builds the request body with Kotlin's hashMapOf: the decoded Code, login Token, AreaID and
     * an empty Action. The token is also passed separately as the call's first argument.
     */
    private final void submitScan(String result) {
        HashMap<String, Object> map = kotlin.collections.MapsKt.hashMapOf(kotlin.TuplesKt.to("Code", result),
                kotlin.TuplesKt.to("Token", AppSession.Companion.getInstance().getLoginToken()),
                kotlin.TuplesKt.to("AreaID", AppSession.Companion.getInstance().getAreaId()),
                kotlin.TuplesKt.to("Action", "")
        );

        executeRequest(apiService.createQrCodeOrder(AppSession.Companion.getInstance().getLoginToken(), map),
                new io.reactivex.rxjava3.functions.Consumer<DataEntity<String>>() {
                    @Override
                    public final void accept(DataEntity<String> dataEntity) {
                        QrScanView view = QrScanPresenter.this.view;
                        if (view != null) {
                            view.onSubmitSuccess();
                        }
                    }
                },

                new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable throwable) {
                        QrScanView view = QrScanPresenter.this.view;
                        if (view != null) {
                            // A null throwable sends null to showError.
                            view.showError(throwable != null ? throwable.getMessage() : null);
                        }
                    }
                });
    }

    /**
     * Public entry that only forwards to submitScan.
     */
    public final void submitScanResult(String result) {
        submitScan(result);
    }
    /*
     *********************** 扫码 END ***********************
     */

}
