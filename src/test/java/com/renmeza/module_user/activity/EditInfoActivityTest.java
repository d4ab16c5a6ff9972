package com.renmeza.module_user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.google.gson.JsonObject;
import com.renmeza.module_base.R;
import com.renmeza.module_user.dialog.SetInfoDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;
import testing.Tests;

@RunWith(RobolectricTestRunner.class)
public class EditInfoActivityTest {

    private static SetInfoDialog dialog(EditInfoActivity screen) {
        // The dialog is shown by a fragment transaction, which runs only when the main looper
        // idles.
        shadowOf(Looper.getMainLooper()).idle();
        return (SetInfoDialog) screen.getSupportFragmentManager().findFragmentByTag("setInfoDialog");
    }

    /** A tap below the middle of the picker steps it one up. */
    private static void stepUp(SetInfoDialog dialog) {
        float x = dialog.binding.pickerView.getWidth() / 2f, y = dialog.binding.pickerView.getHeight() * 5 / 6f;
        long now = SystemClock.uptimeMillis();
        dialog.binding.pickerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        dialog.binding.pickerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void editNameAndHeightThenComplete() {
        Tests.signIn("alice", "alice123");
        EditInfoActivity screen = Robolectric.buildActivity(EditInfoActivity.class).setup().get();
        assertEquals("Alice", screen.binding.etNickname.getText().toString());
        screen.binding.tvHeight.performClick();
        SetInfoDialog height = dialog(screen);
        stepUp(height);
        height.binding.sureIcon.performClick();
        // One step up from her stored height gives 156.
        assertEquals(156, screen.height);

        // An empty nickname is refused with a toast, and nothing is saved.
        screen.binding.etNickname.setText("");
        screen.getSuperActionBar().getRightTxtBtn().performClick();
        assertEquals(screen.getString(R.string.user_edit_name_empty_prompt), ShadowToast.getTextOfLatestToast());
        screen.binding.etNickname.setText("Alicia");
        screen.binding.etSign.setText("Hello there");
        screen.getSuperActionBar().getRightTxtBtn().performClick();
        Tests.until(screen::isFinishing);
        JsonObject alice = AppServer.find("users", "userName", "alice");
        assertEquals("Alicia", alice.get("name").getAsString());
        assertEquals("Hello there", alice.get("signature").getAsString());
        assertEquals(156, alice.get("height").getAsInt());
        // The weight was never touched, so it keeps her stored 45.
        assertEquals(45, alice.get("weight").getAsInt());
    }

    @Test
    public void pickerRangeRunsFromMinToMax() {
        Tests.signIn("tom", "tom12345");
        EditInfoActivity screen = Robolectric.buildActivity(EditInfoActivity.class).setup().get();
        screen.binding.tvWeight.performClick();
        SetInfoDialog weight = dialog(screen);
        // Tom has no weight yet: the picker starts in the middle of 30..150 kg.
        assertEquals(90, weight.binding.pickerView.getValue());
        assertEquals(30, weight.minValue);
        assertEquals(150, weight.maxValue);
        // One hundred steps from 90 are far more than the 60 to the maximum. The value stops at
        // 150 and does not wrap.
        for (int i = 0; i < 100; i++) {
            stepUp(weight);
        }
        assertEquals(150, weight.binding.pickerView.getValue());
        weight.binding.sureIcon.performClick();
        assertEquals(150, screen.weight);
        assertTrue(screen.binding.tvWeight.getText().toString().contains("150"));
        // The dismissal is also a fragment transaction.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(weight.isAdded());
    }
}
