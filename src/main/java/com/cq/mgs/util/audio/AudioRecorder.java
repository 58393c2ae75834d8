/*
 * Records audio with MediaRecorder into a file whose name and suffix are chosen at start,
 * configured through RecorderBuilder. start creates and starts a recorder and stores it only
 * afterwards, so a non-null mediaRecorder is what marks a recording. stop clears that field, then
 * stops and releases the recorder. Between start and stop a Runnable reposting itself on a
 * main-thread Handler reports the elapsed time once a second. Both listeners may be null.
 */
package com.cq.mgs.util.audio;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

/**
 * 录音：用 MediaRecorder 把声音录到 filePath 下的 fileName 文件，录音中每秒回调一次已录时长。
 */
public final class AudioRecorder {

    private final String filePath;
    private String fileName;
    private final int outputFormat;
    private final int audioEncoder;
    private final int audioSource;
    private final RecordStateListener stateListener;
    private final RecordTimerListener timerListener;

    /**
     * Bound to the main Looper, so timer ticks run on the main thread whichever thread calls
     * start.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder mediaRecorder;
    private File file;
    private long startTime;

    /**
     * Reports the time since startTime, then reposts itself 1000 ms later, giving about 0, 1000,
     * 2000 ms until stop removes it.
     */
    private final Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            if (timerListener != null) {
                timerListener.onProgress(System.currentTimeMillis() - startTime);
            }
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Reachable only through RecorderBuilder.build; context is used only to find the cache
     * directory when no path was given.
     */
    private AudioRecorder(RecorderBuilder builder, Context context) {
        // 没有给目录时录到应用的缓存目录
        this.filePath = builder.filePath != null ? builder.filePath : context.getCacheDir().getAbsolutePath();
        this.fileName = builder.fileName;
        this.outputFormat = builder.outputFormat;
        this.audioEncoder = builder.audioEncoder;
        this.audioSource = builder.audioSource;
        this.stateListener = builder.stateListener;
        this.timerListener = builder.timerListener;
    }

    public boolean isRecording() {
        return mediaRecorder != null;
    }

    /**
     * Takes effect at the next start; a recording already running keeps its file.
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void start(Context context) {
        if (isRecording()) return;
        // Without a name the current epoch milliseconds are used, so each unnamed recording gets a
        // new file.
        String name = fileName != null ? fileName : String.valueOf(System.currentTimeMillis());
        // AAC_ADTS gives .aac, AMR_NB or AMR_WB give .amr, and any other format gives .mp4. For
        // example, fileName memo with AMR_NB records to memo.amr under filePath.
        String suffix = outputFormat == MediaRecorder.OutputFormat.AAC_ADTS ? ".aac"
                : outputFormat == MediaRecorder.OutputFormat.AMR_NB || outputFormat == MediaRecorder.OutputFormat.AMR_WB ? ".amr" : ".mp4";
        file = new File(filePath, name + suffix);
        MediaRecorder recorder = new MediaRecorder();
        try {
            // MediaRecorder needs this order: source, format, encoder, output file, prepare, then
            // start. Out of order, the calls throw.
            recorder.setAudioSource(audioSource);
            recorder.setOutputFormat(outputFormat);
            recorder.setAudioEncoder(audioEncoder);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            // On any failure the recorder is released and never stored, so isRecording stays false
            // and a later start can try again. The message passed to onRecordError may be null.
            recorder.release();
            if (stateListener != null) stateListener.onRecordError(context, e.getMessage());
            return;
        }
        mediaRecorder = recorder;
        startTime = System.currentTimeMillis();
        if (stateListener != null) stateListener.onRecordStarted(context, file);
        // The first tick runs as soon as the main thread is free, reporting close to 0 ms.
        handler.post(timerTask);
    }

    public void stop(Context context) {
        if (!isRecording()) return;
        // Removed first, so no tick reports after the recording has ended.
        handler.removeCallbacks(timerTask);
        long duration = System.currentTimeMillis() - startTime;
        MediaRecorder recorder = mediaRecorder;
        // Cleared before stop, so the recorder counts as stopped even when stop throws.
        mediaRecorder = null;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // 录音太短时 stop 抛出异常，文件没有可用的数据
            file.delete();
            if (stateListener != null) stateListener.onRecordError(context, e.getMessage());
            return;
        } finally {
            // Runs on both paths, including the early return after a failed stop.
            recorder.release();
        }
        if (stateListener != null) stateListener.onRecordStopped(context, file, duration);
    }

    public interface RecordStateListener {
        void onRecordStarted(Context context, File file);

        void onRecordStopped(Context context, File file, long duration);

        void onRecordError(Context context, String error);
    }

    public interface RecordTimerListener {
        void onProgress(long millisecond);
    }

    public interface RecordCallback extends RecordStateListener {
    }

    public static final class RecorderBuilder {
        final String filePath;
        final String fileName;
        final int outputFormat;
        final int audioEncoder;
        final int audioSource;
        final RecordStateListener stateListener;
        final RecordTimerListener timerListener;

        /**
         * filePath 为 null 时录到缓存目录；outputFormat、audioEncoder、audioSource 取 MediaRecorder 的常量。
         */
        public RecorderBuilder(String filePath, String fileName, int outputFormat, int audioEncoder, int audioSource,
                               RecordStateListener stateListener, RecordTimerListener timerListener) {
            this.filePath = filePath;
            this.fileName = fileName;
            this.outputFormat = outputFormat;
            this.audioEncoder = audioEncoder;
            this.audioSource = audioSource;
            this.stateListener = stateListener;
            this.timerListener = timerListener;
        }

        public AudioRecorder build(Context context) {
            return new AudioRecorder(this, context);
        }
    }
}
