package app.attachment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.NIMMessage;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import app.im.MessageTypes;
import app.model.AnswerOption;
import app.model.GiftItem;

/** C9: every custom type code round-trips through the envelope, and MessageTypes gives each its row. */
@RunWith(RobolectricTestRunner.class)
public class AttachmentParserTest {

    /**
     * Writes the attachment as the envelope the parser reads, then parses it back. The cast is
     * unchecked, so a wrong target type fails only where the result is used.
     */
    private static <T extends MsgAttachment> T roundTrip(MsgAttachment a) {
        @SuppressWarnings("unchecked")
        T back = (T) new AttachmentParser().parse(a.toJson(true));
        return back;
    }

    /**
     * The row type for this attachment in a P2P message. The direction is set by hand because some
     * attachments take a different row when sent than when received.
     */
    private static int rowOf(MsgAttachment a, MsgDirectionEnum direct) {
        IMMessage m = MessageBuilder.createCustomMessage("u1", SessionTypeEnum.P2P, a);
        ((NIMMessage) m).direct = direct;
        return MessageTypes.getMessageType(m);
    }

    @Test
    public void everyTypeRoundTripsAndMapsToItsRow() {
        QuestionAttachment q = new QuestionAttachment();
        q.question = "Where are you from?";
        AnswerOption o = new AnswerOption();
        o.answer = "India";
        o.ids = Arrays.asList(1, 2);
        q.answers = Arrays.asList(o);
        QuestionAttachment q2 = roundTrip(q);
        assertEquals("Where are you from?", q2.getQuestion());
        assertEquals("India", q2.getAnswers().get(0).answer);
        // This passes only if the ids come back as Integer elements, not as some other number
        // type.
        assertEquals(Arrays.asList(1, 2), q2.getAnswers().get(0).ids);
        assertEquals(103, rowOf(q2, MsgDirectionEnum.In));

        AnswerAttachment a = new AnswerAttachment();
        a.setAnswer("India");
        a.setIds(Arrays.asList(3));
        AnswerAttachment a2 = roundTrip(a);
        assertEquals("India", a2.getAnswer());
        assertEquals(104, rowOf(a2, MsgDirectionEnum.Out));

        GiftAttachment gift = new GiftAttachment("Rose", "icon", "g1", 10, "anim", 1, "gift", "for you");
        GiftAttachment gift2 = roundTrip(gift);
        assertEquals("Rose", gift2.getGiftName());
        assertEquals("icon", gift2.getGiftIcon());
        assertEquals("for you", gift2.getRemark());
        assertEquals(10, gift2.price);
        assertEquals(112, rowOf(gift2, MsgDirectionEnum.In));
        // The same gift takes a different row when sent than when received.
        assertEquals(113, rowOf(gift2, MsgDirectionEnum.Out));

        CallAttachment c = new CallAttachment();
        c.callType = 2;
        c.duration = 15;
        c.videoUrl = "http://v/1.mp4";
        CallAttachment c2 = roundTrip(c);
        assertEquals(2, c2.getCallType());
        assertEquals("http://v/1.mp4", c2.videoUrl);
        assertEquals(109, rowOf(c2, MsgDirectionEnum.In));

        PhotoAttachment p = new PhotoAttachment();
        p.photoId = "10002";
        p.image = "http://p/1.jpg";
        p.isPrivate = true;
        PhotoAttachment p2 = roundTrip(p);
        assertTrue(p2.isPrivate());
        assertEquals("10002", p2.getPhotoId());
        assertEquals(114, rowOf(p2, MsgDirectionEnum.In));

        PushActionAttachment push = new PushActionAttachment();
        push.action = "chat";
        push.accountId = "u10003";
        push.pushType = "2";
        PushActionAttachment push2 = roundTrip(push);
        assertEquals("chat", push2.getAction());
        assertEquals("u10003", push2.getAccountId());
        assertEquals("2", push2.getPushType());

        GiftListAttachment list = new GiftListAttachment();
        GiftItem item = new GiftItem();
        item.id = "g2";
        item.price = 500;
        list.gifts = new ArrayList<>(Arrays.asList(item));
        GiftListAttachment list2 = roundTrip(list);
        assertEquals("g2", list2.getGifts().get(0).id);
        assertEquals(500, list2.getGifts().get(0).price);
        assertEquals(115, rowOf(list2, MsgDirectionEnum.In));

        LocationAttachment l = new LocationAttachment();
        l.setLat("19.07");
        l.setLon("72.87");
        LocationAttachment l2 = roundTrip(l);
        assertEquals("19.07", l2.getLat());
        assertEquals(117, rowOf(l2, MsgDirectionEnum.In));

        PictureReviewAttachment r = new PictureReviewAttachment("uuid1", 4, 30);
        PictureReviewAttachment r2 = roundTrip(r);
        assertEquals("uuid1", r2.targetMsgId);
        assertEquals(30, r2.pictureDiamonds);
        assertEquals(118, rowOf(r2, MsgDirectionEnum.Out));

        CoverVideoAttachment v = new CoverVideoAttachment();
        v.videoId = "vid9";
        v.videoUrl = "http://v/9.mp4";
        v.duration = 12;
        CoverVideoAttachment v2 = roundTrip(v);
        assertEquals("vid9", v2.videoId);
        assertEquals(12, v2.duration);
        assertEquals(119, rowOf(v2, MsgDirectionEnum.In));

        AnalyticsAttachment an = new AnalyticsAttachment();
        an.name = "purchase";
        an.firebase = true;
        an.property = new HashMap<>();
        an.property.put("goods_id", "vip1");
        AnalyticsAttachment an2 = roundTrip(an);
        assertEquals("purchase", an2.getName());
        assertEquals("vip1", an2.getProperty().get("goods_id"));
    }

    @Test
    public void unknownOrBrokenEnvelopeGivesNothing() {
        AttachmentParser parser = new AttachmentParser();
        // An unknown type code parses to null rather than throwing.
        assertNull(parser.parse("{\"type\":999,\"data\":{}}"));
        // Text that is not JSON also gives null.
        assertNull(parser.parse("not json"));
        // A custom message with no attachment falls back to row 100.
        assertEquals(100, MessageTypes.getMessageType(MessageBuilder.createCustomMessage("u1", SessionTypeEnum.P2P, null)));
    }
}
