package com.renmeza.module_user.activity;

import static com.renmeza.module_user.UserTests.later;
import static com.renmeza.module_user.UserTests.nextStarted;
import static com.renmeza.module_user.UserTests.openNext;
import static com.renmeza.module_user.UserTests.pickedPicture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;

import com.renmeza.module_user.dialog.HintUpdateAvatarDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.session.SessionManager;
import server.AppServer;
import testing.Tests;

@RunWith(RobolectricTestRunner.class)
public class UpdateAvatarActivityTest {

    @Test
    public void hintLeadsToNewAvatar() {
        Tests.signIn("alice", "alice123");
        // A plain FragmentActivity hosts the hint dialog, so it is shown outside any screen of its
        // own.
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        HintUpdateAvatarDialog hint = new HintUpdateAvatarDialog();
        hint.show(host.getSupportFragmentManager(), "hint");
        // Commits the show so the dialog's binding exists before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        hint.binding.tvSwitch.performClick();
        UpdateAvatarActivity screen = openNext(UpdateAvatarActivity.class);

        // The grant comes before the tap, so the tap is expected to start the picker for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        later();
        screen.binding.tvUpdateAvatar.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        nextStarted();
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, pickedPicture(screen));

        // The upload and the profile update land at different times: first wait for the server
        // row, then for the session to carry the same value.
        Tests.until(() -> AppServer.find("users", "userName", "alice").has("avatar"));
        String avatar = AppServer.find("users", "userName", "alice").get("avatar").getAsString();
        Tests.until(() -> avatar.equals(SessionManager.getInstance().getUser().getAvatar()));
        assertTrue(avatar.contains("/files/"));
        // getAvatarUrl gives the same string as getAvatar here.
        assertEquals(avatar, SessionManager.getInstance().getUser().getAvatarUrl());
    }
}
