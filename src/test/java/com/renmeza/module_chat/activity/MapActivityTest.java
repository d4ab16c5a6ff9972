package com.renmeza.module_chat.activity;

import static com.renmeza.module_chat.activity.ChatTests.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.renmeza.module_base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

import app.attachment.LocationAttachment;
import server.AppServer;
import testing.Tests;

/** C5: a VIP opens the peer's location row on the map; without coordinates a point near the user is kept on the message. */
@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {

    @Test
    public void locationRowOpensTheMapNearTheUser() {
        Tests.signIn("bella", "bella123");
        Location here = new Location("test");
        here.setLatitude(19.07);
        here.setLongitude(72.87);
        FusedLocationProviderClient.setLocation(here);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        NimCloud.receive("u10003", MessageBuilder.createCustomMessage("u10003", SessionTypeEnum.P2P, new LocationAttachment()));
        Tests.until(() -> NimCloud.sessions.containsKey("u10003"));

        Intent open = new Intent(RuntimeEnvironment.getApplication(), SocialContactActivity.class)
                .putExtra("jump_into_chat_act", AppServer.publicUser(AppServer.find("users", "userId", "u10003")).toString());
        SocialContactActivity chat = Robolectric.buildActivity(SocialContactActivity.class, open).setup().get();
        Tests.until(() -> chat.isVip && chat.msgAdapter.getData().size() == 1);
        layout(chat.binding.messageList);
        chat.binding.messageList.getChildAt(0).findViewById(R.id.fl_locationMap).performClick();

        Intent map = shadowOf(chat).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        MapActivity screen = Robolectric.buildActivity(MapActivity.class, map).setup().get();
        Tests.until(() -> screen.binding.layoutUser.getVisibility() == View.VISIBLE);
        Map<String, Object> ext = screen.message.getLocalExtension();
        double lat = (Double) ext.get("lat"), lon = (Double) ext.get("lon");
        assertTrue(Math.abs(lat - 19.07) < 0.05 && Math.abs(lon - 72.87) < 0.05);
        assertTrue(lat != 19.07 || lon != 72.87);

        IMMessage row = chat.msgAdapter.getData().get(0);
        Tests.until(() -> row.getLocalExtension() != null || chat.msgAdapter.getData().get(0).getLocalExtension() != null);
    }

    /** C5 without the user's position: refused, the map still shows the message's own point; closed before a fix, it stops its updates. */
    @Test
    public void mapWithoutTheUsersPosition() {
        Tests.signIn("bella", "bella123");
        FusedLocationProviderClient.setLocation(null);
        LocationAttachment point = new LocationAttachment();
        point.lat = "19.07";
        point.lon = "72.87";
        MapActivity refused = open(point).get();
        ShadowActivity.PermissionsRequest asked = shadowOf(refused).getLastRequestedPermission();
        refused.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertNotNull(refused.map.getCameraPosition());
        assertEquals(19.07, refused.map.getCameraPosition().target.latitude, 0);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        ActivityController<MapActivity> closed = open(new LocationAttachment());
        closed.pause().stop().destroy();
        Location here = new Location("test");
        here.setLatitude(19.07);
        here.setLongitude(72.87);
        FusedLocationProviderClient.setLocation(here);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(closed.get().message.getLocalExtension());
    }

    private static ActivityController<MapActivity> open(LocationAttachment point) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MapActivity.class)
                .putExtra(MapActivity.KEY_USER, AppServer.publicUser(AppServer.find("users", "userId", "u10003")).toString())
                .putExtra(MapActivity.KEY_MESSAGE, MessageBuilder.createCustomMessage("u10003", SessionTypeEnum.P2P, point));
        return Robolectric.buildActivity(MapActivity.class, open).setup();
    }
}
