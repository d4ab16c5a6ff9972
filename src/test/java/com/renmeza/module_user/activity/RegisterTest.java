package com.renmeza.module_user.activity;

import static com.renmeza.module_user.UserTests.nextStarted;
import static com.renmeza.module_user.UserTests.openNext;
import static com.renmeza.module_user.UserTests.pickedPicture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.luck.picture.lib.config.PictureConfig;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.renmeza.module_base.R;
import com.renmeza.module_main.activity.MainActivity;
import com.renmeza.module_user.UserTests;
import com.renmeza.module_user.dialog.AgeChooseDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.session.SessionManager;
import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /** Needs the chat area's ChatServiceImpl (/chat/service) for the IM login at the end of step 2. */
    @Test
    public void registerInTwoStepsOpensMain() {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        signIn.binding.btnRegister.performClick();
        RegisterStep1Activity step1 = openNext(RegisterStep1Activity.class);

        // Gender is checked before age, so each prompt appears on its own.
        step1.binding.btnContinue.performClick();
        assertEquals(step1.getString(R.string.user_register_gender_prompt), ShadowToast.getTextOfLatestToast());
        step1.binding.rbGenderMale.performClick();
        step1.binding.btnContinue.performClick();
        assertEquals(step1.getString(R.string.user_register_age_prompt), ShadowToast.getTextOfLatestToast());

        // The age picker starts at 25; a tap below its middle steps it to 26.
        step1.binding.tvAge.performClick();
        // The picker dialog is shown by a fragment transaction.
        shadowOf(Looper.getMainLooper()).idle();
        AgeChooseDialogFragment dialog = (AgeChooseDialogFragment) step1.getSupportFragmentManager().findFragmentByTag("ageChooseDialog");
        tapLowerRow(dialog);
        dialog.binding.confirmButton.performClick();
        assertEquals("26", step1.binding.tvAge.getText().toString());
        step1.binding.btnContinue.performClick();

        RegisterStep2Activity step2 = openNext(RegisterStep2Activity.class);
        String userId = step2.loginResponse.getUser().getUserId();
        // The server stores male as the string "1".
        assertEquals("1", AppServer.find("users", "userId", userId).get("gender").getAsString());
        assertEquals(26, AppServer.find("users", "userId", userId).get("age").getAsInt());
        assertTrue(step2.binding.tvDesc.getText().toString().contains(step2.loginResponse.getUser().getName()));

        // The permission is granted beforehand, so the photo tap opens the picker without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // The last tap was in step 1; this clears the double-tap guard before the photo tap.
        UserTests.later();
        step2.binding.ivPhoto.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(step2).getNextStartedActivityForResult();
        // Drops the same start from the application's queue, so openNext below sees main.
        nextStarted();
        // Returns one picked PNG as the picker's answer.
        shadowOf(step2).receiveResult(picker.intent, Activity.RESULT_OK, pickedPicture(step2));
        assertEquals(PictureConfig.CHOOSE_REQUEST, picker.requestCode);
        // Moves past the double-tap guard again before continue.
        UserTests.later();
        step2.binding.btnContinue.performClick();

        openNext(MainActivity.class);
        // The picked picture was uploaded, and the avatar now points under /files/.
        assertTrue(AppServer.find("users", "userId", userId).get("avatar").getAsString().contains("/files/"));
        assertEquals(userId, SessionManager.getInstance().getUser().getUserId());
        assertTrue(SessionManager.getInstance().getUser().getAvatar().contains("/files/"));
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
        // All three screens finish, so back from main leaves the app.
        assertTrue(step1.isFinishing() && step2.isFinishing() && signIn.isFinishing());
    }

    /**
     * Taps at 5/6 of the picker's height, the same tap stepUp uses, which steps the value one up.
     */
    private static void tapLowerRow(AgeChooseDialogFragment dialog) {
        float x = dialog.binding.agePicker.getWidth() / 2f;
        float y = dialog.binding.agePicker.getHeight() * 5 / 6f;
        long now = SystemClock.uptimeMillis();
        dialog.binding.agePicker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        dialog.binding.agePicker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }
}
