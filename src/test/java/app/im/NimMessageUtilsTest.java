package app.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.NetCallAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.attachment.AnalyticsAttachment;
import app.attachment.GiftListAttachment;
import event.FilteredMessageEvent;
import event.PurchaseEvent;
import testing.Tests;

/** The IM filter (registered at start): what is kept out of the store, and where it goes instead. */
@RunWith(RobolectricTestRunner.class)
public class NimMessageUtilsTest {
    /**
     * Events the filter posted on the bus, in posting order.
     */
    private final List<Object> posted = new ArrayList<>();

    @Subscribe
    public void on(FilteredMessageEvent e) { posted.add(e); }

    @Subscribe
    public void on(PurchaseEvent e) { posted.add(e); }

    private static IMMessage custom(MsgAttachment a, Map<String, Object> remote) {
        IMMessage m = MessageBuilder.createCustomMessage("u10003", SessionTypeEnum.P2P, a);
        m.setRemoteExtension(remote);
        return m;
    }

    private static Map<String, Object> ext(String key, Object value) {
        Map<String, Object> m = new HashMap<>();
        m.put(key, value);
        return m;
    }

    @Test
    public void filterBranches() {
        Tests.signIn("bella", "bella123");
        // Registered so the two subscribers above collect what the filter calls below post.
        EventBus.getDefault().register(this);

        IMMessage text = MessageBuilder.createTextMessage("u10003", SessionTypeEnum.P2P, "hi");
        // True means the message is kept out of the store. Plain text is kept.
        assertFalse(NimMessageUtils.filterMessage(text));

        // A gift list is filtered only when its remote extension has fromType "2". With "1" it
        // passes.
        assertTrue(NimMessageUtils.filterMessage(custom(new GiftListAttachment(), ext("fromType", "2"))));
        assertFalse(NimMessageUtils.filterMessage(custom(new GiftListAttachment(), ext("fromType", "1"))));

        AnalyticsAttachment paid = new AnalyticsAttachment();
        paid.name = "purchase";
        paid.property = new HashMap<>();
        // A purchase analytics message is filtered even with no remote extension, and it posts a
        // PurchaseEvent.
        assertTrue(NimMessageUtils.filterMessage(custom(paid, null)));

        IMMessage hidden = MessageBuilder.createTextMessage("u10003", SessionTypeEnum.P2P, "only in the call");
        hidden.setRemoteExtension(ext("isFilter", "1"));
        assertTrue(NimMessageUtils.filterMessage(hidden));
        // Only the purchase and the isFilter message posted events. The text and the gift lists
        // posted none.
        assertEquals(2, posted.size());
        assertTrue(posted.get(0) instanceof PurchaseEvent);
        assertEquals(hidden, ((FilteredMessageEvent) posted.get(1)).message);

        NetCallAttachment record = new NetCallAttachment.NetCallAttachmentBuilder().withType(2).withStatus(3).build();
        IMMessage bare = MessageBuilder.createNrtcNetcallMessage("u10003", SessionTypeEnum.P2P, record);
        // A call record with no rAccId extension is filtered.
        assertTrue(NimMessageUtils.filterMessage(bare));

        // a call record about a stand-in account is kept in that account's session instead
        IMMessage forOther = MessageBuilder.createNrtcNetcallMessage("u10003", SessionTypeEnum.P2P, record);
        forOther.setRemoteExtension(ext("rAccId", "u10030"));
        NimCloud.receive("u10003", forOther);
        // Delivery happens in the background, so this waits for the session to appear.
        Tests.until(() -> NimCloud.sessions.containsKey("u10030"));
        // Nothing lands in the sender's own session, and the stored record names the other account
        // as its sender.
        assertNull(NimCloud.sessions.get("u10003"));
        assertEquals("u10030", NimCloud.sessions.get("u10030").get(0).getFromAccount());
    }
}
