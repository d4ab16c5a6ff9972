/* Stand-in for SVGAPlayer's SVGAParser, written for this project: downloads the file on a background thread and hands
   it back undecoded on the main looper (or reports the failure). */
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);
        void onError();
    }

    public interface PlayCallback {
        void onPlay(List<File> files);
    }

    private final Handler main = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {}

    public void decodeFromURL(final URL url, final ParseCompletion callback, PlayCallback playCallback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                SVGAVideoEntity entity = null;
                try (InputStream in = url.openStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                    // Keeps the raw bytes, unlike SVGAPlayer, which parses the file into frames.
                    entity = new SVGAVideoEntity(url.toString(), out.toByteArray());
                } catch (Exception ignored) {
                }
                final SVGAVideoEntity result = entity;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback == null) return;
                        if (result != null) callback.onComplete(result);
                        else callback.onError();
                    }
                });
            }
        }, "svga-download").start();
    }
}
