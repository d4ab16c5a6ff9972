package com.renmeza.module_user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import testing.Tests;

/**
 * Following the app from screen to screen: the next activity it started (navigation may hop through
 * the router's interceptor thread first) and opening it as the system would.
 */
public final class UserTests {

    private UserTests() {
    }

    /**
     * Starts from any context, including the router's thread, are recorded on the application, so
     * they are read from there.
     */
    private static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    /** Waits for the next activity the app starts and takes it. */
    public static Intent nextStarted() {
        // Navigation may finish on the interceptor thread, so the start can come after the tap
        // returns.
        Tests.until(() -> app().peekNextStartedActivity() != null);
        return app().getNextStartedActivity();
    }

    /** The classes of the next n activities the app starts, in whatever order their navigations end. */
    public static Set<String> nextStarted(int n) {
        // Uses a set because completion order varies. Two starts of the same class count once, so
        // the set can be smaller than n.
        Set<String> names = new HashSet<>();
        for (int i = 0; i < n; i++) {
            names.add(nextStarted().getComponent().getClassName());
        }
        return names;
    }

    /** Logout opens the sign-in screen with the account screen on top. */
    public static Set<String> signInScreens() {
        return new HashSet<>(Arrays.asList("com.renmeza.module_user.activity.SignInActivity", "com.renmeza.module_user.activity.LoginAccountActivity"));
    }

    /** Waits for the next started activity, checks its class and opens it. */
    public static <T extends Activity> T openNext(Class<T> type) {
        Intent intent = nextStarted();
        // Compares class names, and a mismatch fails with both names.
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getName() + " but " + intent.getComponent().getClassName() + " was started");
        }
        // Opens the screen with the started intent itself, so its extras reach the screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The answer of the picture selector after the user picked one picture (a small PNG in the cache). */
    public static Intent pickedPicture(Context context) {
        // Each call writes over the same cache file.
        File file = new File(context.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // This writes an 8×8 PNG. The quality of 100 has no effect, because PNG is lossless.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        LocalMedia media = LocalMedia.create();
        // Path and real path both point at the written file.
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(media);
        // The result carries the picker library's selection key, as its real answer does.
        return new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, list);
    }

    /** Lays the list out on a phone-sized area and taps the row at position. */
    public static void clickItem(RecyclerView list, int position) {
        // Without a measure and layout pass the list creates no rows, and
        // findViewHolderForAdapterPosition returns null. The position must fall within a 1080×1920
        // area.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Skips the app's guard against double taps between two taps of one test. */
    public static void later() {
        // Moves the main looper on by one second, past the double-tap guard, so the next tap is
        // not dropped.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }
}
