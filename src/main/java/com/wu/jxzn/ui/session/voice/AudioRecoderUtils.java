package com.wu.jxzn.ui.session.voice;

import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;

/**
 * Records the microphone into an MPEG-4 (AAC) file under record/ of the external storage. While
 * it records, the listener hears the loudness and the time every SPACE ms; when it stops, the
 * file's path and the length of the recording.
 */
public class AudioRecoderUtils {

    private static final int SPACE = 100;

    private String folderPath;
    private String filePath;
    private MediaRecorder mMediaRecorder;
    private long startTime;
    private OnAudioStatusUpdateListener audioStatusUpdateListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mUpdateMicStatusTimer = new Runnable() {
        public void run() {
            updateMicStatus();
        }
    };

    public AudioRecoderUtils() {
        folderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/record/";
        File path = new File(folderPath);
        if (!path.exists()) {
            path.mkdirs();
        }
    }

    public void setOnAudioStatusUpdateListener(OnAudioStatusUpdateListener audioStatusUpdateListener) {
        this.audioStatusUpdateListener = audioStatusUpdateListener;
    }

    public void startRecord() {
        if (mMediaRecorder != null) {
            return;
        }
        mMediaRecorder = new MediaRecorder();
        try {
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            filePath = folderPath + System.currentTimeMillis() + ".mp4";
            mMediaRecorder.setOutputFile(filePath);
            mMediaRecorder.setMaxDuration(1000 * 60 * 10);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            startTime = System.currentTimeMillis();
            updateMicStatus();
        } catch (IllegalStateException | IOException e) {
            mMediaRecorder.release();
            mMediaRecorder = null;
            filePath = "";
        }
    }

    /**
     * Stops and keeps the recording. Returns its length in ms, or 0 when there was nothing worth
     * keeping (not recording, or the recorder had no data yet); then the file is removed and the
     * listener is not told.
     */
    public long stopRecord() {
        if (mMediaRecorder == null) {
            return 0L;
        }
        mHandler.removeCallbacks(mUpdateMicStatusTimer);
        long time = System.currentTimeMillis() - startTime;
        try {
            mMediaRecorder.stop();
        } catch (RuntimeException e) {
            time = 0L;
        }
        mMediaRecorder.reset();
        mMediaRecorder.release();
        mMediaRecorder = null;
        if (time == 0L) {
            new File(filePath).delete();
            filePath = "";
            return 0L;
        }
        if (audioStatusUpdateListener != null) {
            audioStatusUpdateListener.onStop(filePath, time);
        }
        filePath = "";
        return time;
    }

    private void updateMicStatus() {
        if (mMediaRecorder != null) {
            double ratio = (double) mMediaRecorder.getMaxAmplitude();
            double db = 0;
            if (ratio > 1) {
                db = 20 * Math.log10(ratio);
            }
            if (audioStatusUpdateListener != null) {
                audioStatusUpdateListener.onUpdate(db, System.currentTimeMillis() - startTime);
            }
            mHandler.postDelayed(mUpdateMicStatusTimer, SPACE);
        }
    }

    public interface OnAudioStatusUpdateListener {
        /**
         * 录音中...
         *
         * @param db   当前声音分贝
         * @param time 录音时长
         */
        void onUpdate(double db, long time);

        /**
         * 停止录音
         *
         * @param filePath 保存路径
         * @param time     录音时长
         */
        void onStop(String filePath, long time);
    }
}
