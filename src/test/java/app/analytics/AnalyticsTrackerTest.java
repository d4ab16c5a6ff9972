package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;
import android.util.Pair;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import server.AppServer;
import testing.Tests;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTrackerTest {

    /**
     * Events the server has stored so far. Empty until the first upload creates the table.
     */
    private static JsonArray uploaded() {
        return AppServer.db.has("analyticsEvents") ? AppServer.table("analyticsEvents") : new JsonArray();
    }

    private static List<Pair<String, Bundle>> firebase() {
        return FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).getLoggedEvents();
    }

    @Test
    public void anEventGoesToTheServerAndToFirebase() {
        Tests.signIn("alice", "alice123");
        // The logged list may already hold events from earlier tests, so only entries after this
        // count are checked.
        int logged = firebase().size();
        AnalyticsTracker.getInstance().trackEventName(AnalyticsKeys.HOT_HI);
        // The upload happens in the background, so this waits for it instead of reading the table
        // at once.
        Tests.until(() -> uploaded().size() == 1);

        JsonObject event = uploaded().get(0).getAsJsonObject();
        assertEquals("hot_hi", event.get("nyafmke").getAsString());
        assertEquals(10001, event.get("ucsuejrq_timd").getAsInt());
        assertEquals(AnalyticsTracker.getInstance().getAaid(), event.get("aoadizd").getAsString());
        assertEquals(logged + 1, firebase().size());
        assertEquals("hot_hi", firebase().get(logged).first);
    }

    @Test
    public void aVipOrDiamondSourceGoesWithTheNextPageEventOnly() {
        AnalyticsTracker tracker = AnalyticsTracker.getInstance();
        int logged = firebase().size();
        tracker.setVipSource(AnalyticsKeys.HOT_COUNTRY);
        tracker.trackEventName(AnalyticsKeys.PAGE_TO_VIP);
        tracker.trackEventName(AnalyticsKeys.PAGE_TO_VIP);
        tracker.setDiamondSource(AnalyticsKeys.CHAT_GIFT_DIAMOND);
        tracker.trackEventName(AnalyticsKeys.PAGE_TO_DIAMOND);

        // the second page_to_VIP had no source left: nothing was logged or sent for it
        assertEquals(logged + 2, firebase().size());
        assertEquals("hot_country", firebase().get(logged).second.getString("source1"));
        assertEquals("chat_gift_dia", firebase().get(logged + 1).second.getString("source2"));
        // Upload order is not assumed. Each stored event is checked by its own name below.
        Tests.until(() -> uploaded().size() == 2);
        for (int i = 0; i < 2; i++) {
            JsonObject event = uploaded().get(i).getAsJsonObject();
            // The server keeps the VIP source and the diamond source under different keys, so the
            // key is picked by the event's name.
            String source = event.get("page_to_VIP".equals(event.get("nyafmke").getAsString()) ? "sdoouwrhcsei1" : "sooeucrgcpes2").getAsString();
            assertFalse(source.isEmpty());
        }
    }
}
