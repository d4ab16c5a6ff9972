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
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.renmeza.module_base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import report.ReportPosition;
import router.Router;
import server.AppServer;
import testing.Tests;

@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

    /**
     * Starts the screen directly with the two extras it reads, without the router, so each extras
     * case can be tried alone.
     */
    private static ReportActivity open(String userStringId, int position) {
        Intent intent = new Intent().putExtra("userStringId", userStringId).putExtra("position", position);
        return Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
    }

    @Test
    public void reportWithReasonTextAndScreenshot() {
        Tests.signIn("alice", "alice123");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Router.getInstance().build("/user/report/activity").withString("userStringId", "u10002")
                .withInt("position", ReportPosition.POSITION_PERSONALINFO.getValue()).navigation(from);
        ReportActivity report = openNext(ReportActivity.class);

        later();
        // Submit is pressed before each piece is filled in, so every toast is the prompt for the
        // first empty part: content first, then screenshot.
        report.binding.btnSubmit.performClick();
        assertEquals(report.getString(R.string.user_report_content_empty_prompt), ShadowToast.getTextOfLatestToast());
        report.binding.etContent.setText("Asks for money");
        later();
        report.binding.btnSubmit.performClick();
        assertEquals(report.getString(R.string.user_report_image_empty_prompt), ShadowToast.getTextOfLatestToast());

        // Adapter position 2 must arrive at the server as reasonId 3, as asserted below.
        report.reasonAdapter.setSelectedPosition(2);
        // The grant comes before the tap, so the next activity started for a result is taken to be
        // the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        later();
        report.binding.ivPhoto.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(report).getNextStartedActivityForResult();
        nextStarted();
        // The result is matched to the picker request by its intent.
        shadowOf(report).receiveResult(picker.intent, Activity.RESULT_OK, pickedPicture(report));
        later();
        report.binding.btnSubmit.performClick();

        ReportSuccessActivity success = openNext(ReportSuccessActivity.class);
        assertTrue(report.isFinishing());
        JsonObject sent = AppServer.table("reports").get(0).getAsJsonObject();
        assertEquals("u10002", sent.get("userId").getAsString());
        assertEquals(3, sent.get("reasonId").getAsInt());
        assertEquals("Asks for money", sent.get("content").getAsString());
        assertTrue(sent.get("screenshot").getAsString().contains("/files/"));
        later();
        success.binding.btnOk.performClick();
        assertTrue(success.isFinishing());
    }

    @Test
    public void photoReportNeedsNoScreenshotAndBadExtrasClose() {
        Tests.signIn("alice", "alice123");
        ReportActivity report = open("u10002", ReportPosition.POSITION_PERSONALINFO_PHOTO.getValue());
        assertEquals(View.GONE, report.binding.ivPhoto.getVisibility());
        report.binding.etContent.setText("Not her photo");
        later();
        report.binding.btnSubmit.performClick();
        openNext(ReportSuccessActivity.class);
        // The field is present and JSON null, not absent: get() on a missing key would return null
        // and fail here.
        assertTrue(AppServer.table("reports").get(0).getAsJsonObject().get("screenshot").isJsonNull());

        // Position 0 and an empty user id each make the screen finish as soon as it is set up.
        assertTrue(open("u10002", 0).isFinishing());
        assertTrue(open("", ReportPosition.POSITION_CHAT.getValue()).isFinishing());
    }
}
