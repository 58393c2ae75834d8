/*
 * Static helpers for toasts and AlertDialogs: plain alerts and confirmations, a prompt that sends
 * the user to app settings, a dial prompt, photo and video source pickers, quantity inputs and a
 * login prompt. The quantity dialogs inflate their own layouts, wire their own buttons, and check
 * the text before parsing it. They report the starting and confirmed values through IntCallback or
 * DoubleCallback. The login prompt uses a static AtomicBoolean so that only one prompt is up at a
 * time across all activities.
 */
package com.cq.mgs.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.cq.mgs.R;
import com.cq.mgs.uiactivity.reglogin.LoginActivity;
import com.cq.mgs.util.widget.DecimalDigitsWatcher;

import java.text.DecimalFormat;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 弹出提示框
 */
public class DialogUtil {
    /**
     * Static, so one flag covers every activity. showLoginDialog sets it atomically, and the
     * dismiss callback, the window-detach listener or the finishing check clears it.
     */
    private static AtomicBoolean loginDialogShowing = new AtomicBoolean(false);

    /**
     * 提示需要去登录
     */
    public static void startLoginForResult(Activity activity, Bundle bundle) {
        // Uses the same request code 9999 as showLoginPrompt. The bundle is copied into the
        // LoginActivity intent as extras.
        showLoginDialog(activity, 9999, bundle);
    }

    /**
     * Passes no listener, so the ignore button only closes the dialog.
     */
    public static void showPermissionMessage(Activity activity,
                                             String permission) {

        showPermissionDialog(activity, permission, null);
    }

    /**
     * 弹出权限询问框
     */
    public static void showPermissionDialog(final Activity activity, String permission,
                                            final DialogInterface.OnClickListener onClickListener) {
        // The dialog cannot be cancelled, so the user must either ignore it or go to settings.
        // Going to settings also finishes the calling activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("提示");
        builder.setMessage(permission);
        builder.setNegativeButton("忽略", onClickListener);
        builder.setPositiveButton("前往设置", (dialog, which) -> {
            // The "package" URI with the app's own package name makes the settings screen open on
            // this app's details page.
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", activity.getPackageName(), null)));
            activity.finish();
        });
        builder.setCancelable(false);
        builder.show();
    }

    public static void showDialPrompt(final Context context, final String number) {
        // A null or empty number shows a toast and never builds the dialog.
        if (TextUtils.isEmpty(number)) {
            Toast.makeText(context, "没有找到要拨打的电话号码", Toast.LENGTH_SHORT).show();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("请问：\n是否拨打此电话号码：\n" + number);
        builder.setNegativeButton("取消", (dialog, which) -> {
        });
        // ACTION_DIAL opens the dialer with the number filled in. The permission check only shows
        // a toast and does not stop startActivity from running.
        builder.setPositiveButton("拨打", (dialog, which) -> {
            if (!TextUtils.isEmpty(number)) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(context, "未授权拨打电话的权限", Toast.LENGTH_SHORT).show();
                }
                context.startActivity(intent);
            }
        });
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * 弹出选择图片方式的框
     */
    public static void showPickImageDialog(Context context,
                                           DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("请选择：");
        // The listener's which argument is the item index: 0 for taking a photo, 1 for picking
        // from the album.
        CharSequence[] array = new CharSequence[]{"拍照", "从相册选择图片"};
        builder.setItems(array, onClickListener);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * 弹出选择视频方式的框
     */
    public static void showPickVideoDialog(Context context,
                                           DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("请选择：");
        // The same index scheme as the image picker: 0 records a video, 1 picks one from the
        // album.
        CharSequence[] array = new CharSequence[]{"拍摄视频", "从相册选择视频"};
        builder.setItems(array, onClickListener);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.show();
    }


    /**
     * 显示消息
     */
    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示提示
     */
    public static void showTip(Context context, String tip) {
        // The title is always the fixed "提示".
        showAlert(context, "提示", tip);
    }

    /**
     * 弹出提示框
     */
    public static void showAlert(Context context, String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        // A null listener means the button only closes the dialog.
        builder.setPositiveButton("确定", null);
        builder.show();
    }

    /**
     * 弹出确认框
     */
    public static AlertDialog showConfirmDialog(Context context, String title, String message,
                                      DialogInterface.OnClickListener positiveListener,
                                      DialogInterface.OnClickListener negativeListener) {
        // Only the button texts are fixed here. The listeners pass straight through, and a null
        // listener just closes the dialog.
        return DialogUtil.showCustomDialog(context, title, message, "确定", "取消", positiveListener, negativeListener);
    }

    /**
     * 显示自定义的对话框
     */
    public static AlertDialog showCustomDialog(Context context, String title,
                                                 String message, String positiveText, String negativeText,
                                                 DialogInterface.OnClickListener positiveListener,
                                                 DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positiveText, positiveListener);
        builder.setNegativeButton(negativeText, negativeListener);
        builder.create();

        // show() builds and displays the dialog. It is returned so the caller can dismiss it or
        // hold on to it.
        AlertDialog dialog = builder.show();
        return dialog;
    }

    /**
     * 数值输入对话框
     */
    public static void showNumberInput(Context context, double initialValue, DoubleCallback consumer) {
        // Uses the layout that has minus and plus buttons. All four click handlers close over
        // editText and dialog.
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        final View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_edittext_input_view, null);
        ImageView reduceIV = inflate.findViewById(R.id.reduceIV);
        ImageView addIV = inflate.findViewById(R.id.addIV);
        final EditText editText = inflate.findViewById(R.id.editText);
        TextView confirmTV = inflate.findViewById(R.id.confirmTV);
        TextView cancelTV = inflate.findViewById(R.id.cancelTV);
        //限制整数9位，小数2位
        editText.addTextChangedListener(new DecimalDigitsWatcher(9, 2));
        // Allows digits and a decimal point but no sign, so the value cannot go negative by
        // typing.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // "#.00" always writes two decimals and no leading zero, e.g. 3 becomes "3.00" and 12.5
        // becomes "12.50".
        final DecimalFormat decimalFormat = new DecimalFormat("#.00");
        int selection = 1;
        // For zero the text is "0" and the cursor goes to index 1, which is its end. Any other
        // value is formatted and the cursor is put after the last character.
        if (initialValue == 0) {
            editText.setText("0");
        } else {
            editText.setText(decimalFormat.format(initialValue));
            selection = editText.length();
        }
        editText.setSelection(selection);
        dialog.setView(inflate);

        //确定
        confirmTV.setOnClickListener(v -> {
            String qty = editText.getText().toString();
            // Empty text and a lone "." are caught here because Double.parseDouble would throw on
            // them.
            if (qty.isEmpty() || ".".equals(qty)) {
                Toast.makeText(context, "请输入数量!", Toast.LENGTH_SHORT).show();
                return;
            }
            double editedValue = Double.parseDouble(qty);
            // Values under 1 are refused, so the callback only ever receives 1 or more.
            if (editedValue < 1) {
                Toast.makeText(context, "数量太少了!", Toast.LENGTH_SHORT).show();
                return;
            }
            // The callback receives the untouched initialValue with the new value. The dialog
            // closes only after the callback returns.
            consumer.onValuesConfirmed(initialValue, editedValue);
            dialog.dismiss();
        });

        //取消
        cancelTV.setOnClickListener(v -> {
            dialog.dismiss();
        });

        //减
        reduceIV.setOnClickListener(v -> {
            String qty = editText.getText().toString();
            if (qty.isEmpty() || ".".equals(qty)) {
                Toast.makeText(context, "请输入数量!", Toast.LENGTH_SHORT).show();
                return;
            }
            double editedValue = Double.parseDouble(qty);
            // At or below 1 the text is reset to "1". Above 1 it steps down, e.g. 3 becomes
            // "2.00".
            if (editedValue <= 1) {
                editText.setText("1");
                Toast.makeText(context, "已经最小数量了", Toast.LENGTH_SHORT).show();
                return;
            }
            editedValue -= 1;
            editText.setText(decimalFormat.format(editedValue));
            editText.setSelection(editText.length());
        });

        //加
        addIV.setOnClickListener(v -> {
            String qty = editText.getText().toString();
            if (qty.isEmpty() || ".".equals(qty)) {
                Toast.makeText(context, "请输入数量!", Toast.LENGTH_SHORT).show();
                return;
            }
            double editedValue = Double.parseDouble(qty);
            // Only values above 1E9 are refused, so a value of exactly 1E9 still gets 1 added.
            if (editedValue > 1E9) {
                Toast.makeText(context, "已经最大数量了", Toast.LENGTH_SHORT).show();
                return;
            }
            editedValue += 1;
            editText.setText(decimalFormat.format(editedValue));
            editText.setSelection(editText.length());
        });
        dialog.show();
    }

    /**
     * Uses the plain layout without the minus and plus buttons, so the value can only be typed.
     */
    public static void showIntInput(Context context, int initialValue, IntCallback consumer) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        final View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_edittext, null);
        final EditText editText = inflate.findViewById(R.id.editText);
        TextView confirmTV = inflate.findViewById(R.id.confirmTV);
        TextView cancelTV = inflate.findViewById(R.id.cancelTV);
        //限制整数5位
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        editText.setText(String.valueOf(initialValue));
        editText.setSelection(String.valueOf(initialValue).length());
        dialog.setView(inflate);

        confirmTV.setOnClickListener(v -> {
            String qty = editText.getText().toString();
            if (qty.isEmpty()) {
                Toast.makeText(context, "请输入数量!", Toast.LENGTH_SHORT).show();
                return;
            }
            int editedValue = Integer.parseInt(qty);
            // Zero and negative values are refused; only 1 or more reaches the callback.
            if (editedValue < 1) {
                Toast.makeText(context, "数量太少了!", Toast.LENGTH_SHORT).show();
                return;
            }
            consumer.onValuesConfirmed(initialValue, editedValue);
            dialog.dismiss();
        });

        cancelTV.setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * The field here accepts a sign. With the 5-character limit, the range runs from "-9999" to
     * "99999". Confirm passes any parsed int on, including 0 and negatives.
     */
    public static void showQuantityDialog(Context context,
                                          int initialValue, IntCallback consumer) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        final View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_edittext_input_view, null);
        TextView dialogTitleTV = inflate.findViewById(R.id.dialogTitleTV);
        ImageView reduceIV = inflate.findViewById(R.id.reduceIV);
        ImageView addIV = inflate.findViewById(R.id.addIV);
        final EditText editText = inflate.findViewById(R.id.editText);
        TextView confirmTV = inflate.findViewById(R.id.confirmTV);
        TextView cancelTV = inflate.findViewById(R.id.cancelTV);
        //限制整数5位
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        editText.setText(String.valueOf(initialValue));
        editText.setSelection(String.valueOf(initialValue).length());
        dialog.setView(inflate);

        //确定
        confirmTV.setOnClickListener(v -> {
            String qty = editText.getText().toString();
            if (qty.isEmpty()) {
                Toast.makeText(context, "请输入数量!", Toast.LENGTH_SHORT).show();
                return;
            }
            // A lone "-" is caught because Integer.parseInt would throw on it.
            if ("-".equals(qty)) {
                Toast.makeText(context, "请输入数量!", Toast.LENGTH_SHORT).show();
                return;
            }
            int editedValue = Integer.parseInt(qty);
            consumer.onValuesConfirmed(initialValue, editedValue);
            dialog.dismiss();
        });

        //取消
        cancelTV.setOnClickListener(v -> {
            dialog.dismiss();
        });

        //减，跳过0
        reduceIV.setOnClickListener(v -> {
            String qty = editText.getText().toString();
            if (qty.isEmpty()) {
                Toast.makeText(context, "请输入数量!", Toast.LENGTH_SHORT).show();
                return;
            }
            if ("-".equals(qty)) {
                Toast.makeText(context, "请输入数量!", Toast.LENGTH_SHORT).show();
                return;
            }
            int editedValue = Integer.parseInt(qty);
            editedValue -= 1;
            // Stepping down skips zero: 1 becomes 0 and is then set to -1.
            if (editedValue == 0) {
                editedValue = -1;
            }
            editText.setText(String.valueOf(editedValue));
            editText.setSelection(editText.length());
        });

        //加，跳过0
        addIV.setOnClickListener(v -> {
            String qty = editText.getText().toString();
            if (qty.isEmpty()) {
                Toast.makeText(context, "请输入数量!", Toast.LENGTH_SHORT).show();
                return;
            }
            if ("-".equals(qty)) {
                Toast.makeText(context, "请输入数量!", Toast.LENGTH_SHORT).show();
                return;
            }
            int editedValue = Integer.parseInt(qty);
            editedValue += 1;
            // Stepping up skips zero: -1 becomes 0 and is then set to 1.
            if (editedValue == 0) {
                editedValue = 1;
            }
            editText.setText(String.valueOf(editedValue));
            editText.setSelection(editText.length());
        });
        dialog.show();
    }

    /**
     * Gets both the starting and the confirmed value, so the caller can work out the change.
     */
    public interface IntCallback {
        void onValuesConfirmed(int initialValue, int editedValue);
    }

    public interface DoubleCallback {
        void onValuesConfirmed(double initialValue, double editedValue);
    }

    /**
     * 提示需要去登录
     */
    public static void showLoginPrompt(final Activity activity) {
        // 9999 is the same default request code that startLoginForResult uses.
        showLoginPromptForResult(activity, 9999);
    }

    /**
     * 提示需要去登录
     */
    public static void showLoginPromptForResult(final Activity activity, final int requestCode) {
        showLoginDialog(activity, requestCode, null);
    }

    /**
     * 弹出去登录提示
     */
    public static void showLoginDialog(Activity activity, int requestCode, Bundle data) {
        // getAndSet checks and raises the flag in one atomic step. While a prompt is up, further
        // calls do nothing, even from another activity, and their requestCode and data are
        // dropped.
        if (!loginDialogShowing.getAndSet(true)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("提示");
            builder.setMessage("请先登录");
            builder.setPositiveButton("前往登录", (dialog, which) -> {
                dialog.dismiss();
                Intent intent = new Intent(activity, LoginActivity.class);
                if (data != null) {
                    intent.putExtras(data);
                }
                // The result comes back to this activity's onActivityResult under requestCode.
                activity.startActivityForResult(intent, requestCode);
            });
            builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
            // This callback is the normal place the flag is cleared. If it never runs, the
            // window-detach listener or the check below resets it.
            builder.setOnDismissListener(dialog -> loginDialogShowing.set(false));
            AlertDialog shown = builder.show();
            // When the activity is destroyed with the prompt up, its window is removed without the
            // dismiss callback, so the flag is also cleared when the window detaches.
            shown.getWindow().getDecorView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    loginDialogShowing.set(false);
                }
            });
            if (activity.isFinishing() || activity.isDestroyed()) {
                loginDialogShowing.set(false); // Activity结束，消息框自动消失，无法触发关闭回调，就在此处重置。
            }
        }
    }

}
