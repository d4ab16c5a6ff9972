/* IM SDK stand-in for this project: voice recorder; there is no microphone, so it writes a silent ADTS AAC file (8 kHz mono) as long as the take. */
package com.netease.nimlib.sdk.media.record;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;

public class AudioRecorder {
    // One ADTS frame: 7-byte header (AAC LC, 8 kHz, mono, length 11) + an empty single-channel element.
    private static final byte[] SILENT_FRAME = {(byte) 0xFF, (byte) 0xF1, 0x6C, 0x40, 0x01, 0x7F, (byte) 0xFC, 0, 0, 0, 0x07};
    private final Context context;
    private final RecordType type;
    private final int maxSeconds;
    private final IAudioRecordCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable maxReached = new Runnable() {
        public void run() { if (file != null) callback.onRecordReachedMaxTime(maxSeconds); }
    };
    private File file;
    private long startedAt;

    public AudioRecorder(Context context, RecordType type, int maxSeconds, IAudioRecordCallback callback) {
        this.context = context;
        this.type = type;
        this.maxSeconds = maxSeconds;
        this.callback = callback;
    }

    /**
     * Nothing is recorded from the microphone here, unlike the SDK; the file gets silent frames
     * only when the take completes.
     */
    public void startRecord() {
        if (file != null) return;
        File dir = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), "audio");
        final File f = new File(dir, System.currentTimeMillis() + ".aac");
        handler.post(callback::onRecordReady);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            handler.post(callback::onRecordFail);
            return;
        }
        file = f;
        startedAt = SystemClock.elapsedRealtime();
        handler.post(() -> callback.onRecordStart(f, type));
        handler.postDelayed(maxReached, maxSeconds * 1000L);
    }

    public void completeRecord(boolean cancel) {
        if (file == null) return;
        final File f = file;
        file = null;
        handler.removeCallbacks(maxReached);
        final long length = Math.min(SystemClock.elapsedRealtime() - startedAt, maxSeconds * 1000L);
        if (cancel) {
            f.delete();
            handler.post(callback::onRecordCancel);
            return;
        }
        try (FileOutputStream out = new FileOutputStream(f)) {
            for (long i = 0, frames = Math.max(1, length * 8000 / 1024 / 1000); i < frames; i++) out.write(SILENT_FRAME);
            handler.post(() -> callback.onRecordSuccess(f, length, type));
        } catch (Exception e) {
            f.delete();
            handler.post(callback::onRecordFail);
        }
    }

    public void handleEndRecord(boolean isSuccess, int duration) {
        completeRecord(!isSuccess);
    }
}
