/*
 * Shows a bottom-anchored dialog whose single button toggles an AudioRecorder, shows elapsed time
 * and forwards recording events to the listener given to show. show builds the dialog through
 * createDialog when there is none or the context changed, and each call replaces the forwarding
 * listener. The recorder reports to DialogStateListener and DialogTimerListener, which update the
 * views and pass state events on; dismissing stops a running recording.
 */
package com.cq.mgs.util;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.cq.mgs.R;
import com.cq.mgs.util.audio.AudioRecorder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Process-wide singleton. The dialog, recorder and listeners are static, so they are reused across
 * show calls made with the same context.
 */
public final class ServiceRecorderDialog {
    public static final ServiceRecorderDialog INSTANCE = new ServiceRecorderDialog();

    /**
     * Replaced, together with the recorder, whenever show gets a different context.
     */
    private static AlertDialog dialog;

    private static Context dialogContext;

    private static AudioRecorder recorder;

    private static AudioRecorder.RecordStateListener stateListener;

    private static AudioRecorder.RecordTimerListener timerListener;

    /**
     * Set on every show, so only the most recent caller receives recording events.
     */
    private static AudioRecorder.RecordStateListener functionCall;

    private ServiceRecorderDialog() {
    }

    /**
     * The views are bound to the context of the show call that created the dialog, and later calls
     * with the same context reuse it.
     */
    private final AlertDialog createDialog(final Context context) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        // Closing the dialog ends a running recording, so audio is not captured after the dialog
        // is gone.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                AudioRecorder running = ServiceRecorderDialog.recorder;
                if (running != null && running.isRecording()) {
                    running.stop(context);
                }
            }
        });
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_service_recorder, null);
        View findViewById = view.findViewById(R.id.ivRecord);
        ImageView ivRecord = (ImageView) findViewById;
        findViewById = view.findViewById(R.id.tvTimer);
        TextView tvTimerText = (TextView) findViewById;
        findViewById = view.findViewById(R.id.llTimer);
        LinearLayout linearTimer = (LinearLayout) findViewById;
        findViewById = view.findViewById(R.id.tvTipRecorder);
        TextView tvHint = (TextView) findViewById;
        // The listeners must be bound before createRecorder, because the builder takes the static
        // listener fields' current values. recorder is null here on first use or when show came
        // from a new context, so the new recorder reports to this dialog's views.
        bindStateListener(ivRecord, linearTimer, tvHint);
        bindTimerListener(tvTimerText);
        if (recorder == null) {
            recorder = createRecorder(context);
        }

        ivRecord.setOnClickListener(new ServiceRecorderDialog.RecordClickListener(context, tvTimerText));
        dialog.setView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            // 80 is Gravity.BOTTOM, anchoring the dialog to the bottom of the screen.
            window.setGravity(80);
        }

        return dialog;
    }

    private final AudioRecorder createRecorder(Context context) {
        // The recorder is built with its dialog and keeps these listeners for its lifetime.
        return (new AudioRecorder.RecorderBuilder(null, null, 6, 3, android.media.MediaRecorder.AudioSource.MIC, stateListener, timerListener)).build(context);
    }

    private final void bindStateListener(ImageView ivRecord, LinearLayout linearTimer, TextView tvHint) {
        stateListener = new ServiceRecorderDialog.DialogStateListener(ivRecord, linearTimer, tvHint);
    }

    private final void bindTimerListener(TextView tvTimerText) {
        timerListener = new ServiceRecorderDialog.DialogTimerListener(tvTimerText);
    }

    /**
     * The dialog is only hidden, not cleared, so the next show with the same context reuses it
     * and its recorder.
     */
    public final void dismiss() {
        AppCompatDialog current = dialog;
        if (current != null) {
            current.dismiss();
        }

    }

    public final void show(Context context, AudioRecorder.RecordStateListener callback) {
        // A new context gets a new dialog: the old recorder is stopped if recording and dropped,
        // so createDialog builds one wired to the new views.
        if (dialog == null || dialogContext != context) {
            AudioRecorder running = recorder;
            if (running != null && running.isRecording()) {
                running.stop(context);
            }
            recorder = null;
            dialog = createDialog(context);
            dialogContext = context;
        }

        functionCall = callback;
        AlertDialog current = dialog;
        if (current != null) {
            current.show();
        }

    }

    /**
     * Toggles recording: a running recorder is stopped, otherwise the timer text is reset and a
     * new recording starts.
     */
    final class RecordClickListener implements View.OnClickListener {
        final Context context;
        final TextView tvTimerText;

        RecordClickListener(Context context, TextView tvTimerText) {
            this.context = context;
            this.tvTimerText = tvTimerText;
        }

        @Override
        public final void onClick(View it) {
            AudioRecorder current = ServiceRecorderDialog.recorder;
            if (current.isRecording()) {
                current = ServiceRecorderDialog.recorder;
                if (current != null) {
                    current.stop(this.context);
                }

            } else {
                TextView tvTimerText = this.tvTimerText;
                tvTimerText.setText(this.context.getString(R.string.text_timer_start_point_2));
                Context context = this.context;
                // The millisecond suffix gives each recording its own file name.
                String fileName = "cqServiceVoice" + System.currentTimeMillis();
                current = ServiceRecorderDialog.recorder;
                if (current != null) {
                    current.setFileName(fileName);
                }

                current = ServiceRecorderDialog.recorder;
                if (current != null) {
                    current.start(context);
                }

            }
        }
    }

    /**
     * Selects the button and shows the timer while recording, restores the idle look on stop or
     * error, and forwards each event to functionCall.
     */
    public final class DialogStateListener implements AudioRecorder.RecordStateListener {
        final ImageView ivRecord;
        final LinearLayout linearTimer;
        final TextView tvHint;

        DialogStateListener(ImageView ivRecord, LinearLayout linearTimer, TextView tvHint) {
            this.ivRecord = ivRecord;
            this.linearTimer = linearTimer;
            this.tvHint = tvHint;
        }

        @Override
        public void onRecordStopped(Context context, File file, long duration) {
            this.ivRecord.setSelected(false);
            // 4 is View.INVISIBLE, so the timer row keeps its space in the layout; 0 below is
            // View.VISIBLE.
            this.linearTimer.setVisibility(4);
            this.tvHint.setText(context.getString(R.string.text_hint_record_click_start));
            AudioRecorder.RecordStateListener callback = ServiceRecorderDialog.functionCall;
            if (callback != null) {
                callback.onRecordStopped(context, file, duration);
            }

        }

        @Override
        public void onRecordError(Context context, String message) {
            this.ivRecord.setSelected(false);
            this.linearTimer.setVisibility(4);
            this.tvHint.setText(context.getString(R.string.text_hint_record_click_start));
            AudioRecorder.RecordStateListener callback = ServiceRecorderDialog.functionCall;
            if (callback != null) {
                callback.onRecordError(context, message);
            }

        }

        @Override
        public void onRecordStarted(Context context, File file) {
            this.ivRecord.setSelected(true);
            this.linearTimer.setVisibility(0);
            this.tvHint.setText(context.getString(R.string.text_hint_record_click_stop));
            AudioRecorder.RecordStateListener callback = ServiceRecorderDialog.functionCall;
            if (callback != null) {
                callback.onRecordStarted(context, file);
            }

        }
    }

    public final class DialogTimerListener implements AudioRecorder.RecordTimerListener {
        final TextView tvTimerText;

        DialogTimerListener(TextView tvTimerText) {
            this.tvTimerText = tvTimerText;
        }

        @Override
        public void onProgress(long millisecond) {
            // Formats the elapsed milliseconds as minutes and seconds; post runs the text update
            // on the view's UI thread, so the recorder can report progress from another thread.
            final String time = (new SimpleDateFormat("mm:ss", Locale.getDefault())).format(millisecond);
            this.tvTimerText.post(new Runnable() {
                @Override
                public final void run() {
                    DialogTimerListener.this.tvTimerText.setText(time);
                }
            });
        }
    }
}
