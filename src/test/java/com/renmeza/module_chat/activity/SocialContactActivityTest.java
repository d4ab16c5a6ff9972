package com.renmeza.module_chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.robolectric.RuntimeEnvironment;

import com.netease.nimlib.sdk.NIMClient;
import com.renmeza.module_base.R;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.renmeza.module_chat.adapter.MsgAdapter;
import com.renmeza.module_chat.databinding.ChatItemPicAnchorBinding;
import com.renmeza.module_chat.databinding.ChatItemPriPicAnchorBinding;
import com.renmeza.module_chat.databinding.ChatItemTributeCustomerBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.attachment.GiftAttachment;
import app.attachment.PhotoAttachment;
import app.util.JsonUtils;
import model.UserInfo;
import router.Router;
import server.AppServer;
import testing.Tests;

@RunWith(RobolectricTestRunner.class)
public class SocialContactActivityTest {

    private SocialContactActivity openChatWith(String userId) {
        UserInfo peer = JsonUtils.fromJson(AppServer.publicUser(AppServer.find("users", "userId", userId)).toString(), UserInfo.class);
        Router.getInstance().build("/chat/social_contact/activity").withString("jump_into_chat_act", JsonUtils.toJson(peer))
                .navigation(RuntimeEnvironment.getApplication());
        Intent[] started = new Intent[1];
        Tests.until(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        Intent intent = started[0];
        assertEquals(SocialContactActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SocialContactActivity.class, intent).setup().get();
    }

    /** C1/C2: the chat opened by its route shows the history; a typed text and an emoji are sent to the peer; an incoming one is added. */
    @Test
    public void openChatLoadsHistorySendsAndReceivesText() {
        Tests.signIn("bella", "bella123");
        NimCloud.receive("u10003", MessageBuilder.createTextMessage("u10003", SessionTypeEnum.P2P, "Namaste"));
        Tests.until(() -> NimCloud.sessions.containsKey("u10003"));

        SocialContactActivity chat = openChatWith("u10003");
        Tests.until(() -> chat.msgAdapter.getData().size() == 1);
        assertEquals("Namaste", chat.msgAdapter.getData().get(0).getContent());
        Tests.until(() -> chat.binding.inputEdit.getVisibility() == View.VISIBLE);

        chat.binding.inputEdit.setText("Hello there");
        chat.binding.sendButton.performClick();
        Tests.until(() -> NimCloud.sessions.get("u10003").size() == 2);
        IMMessage sent = NimCloud.sessions.get("u10003").get(1);
        assertEquals("Hello there", sent.getContent());
        assertEquals(MsgDirectionEnum.Out, sent.getDirect());

        // an emoji from the panel behind the more button (a VIP's)
        chat.binding.moreButton.performClick();
        Tests.layOut(chat.binding.getRoot());
        RecyclerView pages = (RecyclerView) chat.binding.expressionPager.getChildAt(0);
        ((RecyclerView) pages.getChildAt(0).findViewById(R.id.rv_expression)).findViewHolderForAdapterPosition(0).itemView.performClick();
        chat.binding.sendButton.performClick();
        Tests.until(() -> NimCloud.sessions.get("u10003").size() == 3);
        assertEquals(new String(Character.toChars(0x1F601)), NimCloud.sessions.get("u10003").get(2).getContent());

        NimCloud.receive("u10003", MessageBuilder.createTextMessage("u10003", SessionTypeEnum.P2P, "How are you?"));
        Tests.until(() -> chat.msgAdapter.getData().size() == 4);
        List<IMMessage> rows = chat.msgAdapter.getData();
        assertEquals("How are you?", rows.get(3).getContent());
        assertTrue(NIMClient.getStatus() != null);
    }

    /** C1: a row reused for another message shows that message alone: not the zero height of a hidden call copy,
     *  another gift's remark, nor a thumbnail or a photo still loading for the message it showed before. */
    @Test
    public void reusedRowShowsOnlyItsNewMessage() {
        Tests.signIn("bella", "bella123");
        UserInfo peer = JsonUtils.fromJson(AppServer.publicUser(AppServer.find("users", "userId", "u10003")).toString(), UserInfo.class);
        MsgAdapter adapter = new MsgAdapter(peer, Robolectric.buildActivity(FragmentActivity.class).setup().get());
        IMMessage hidden = MessageBuilder.createTextMessage("u10003", SessionTypeEnum.P2P, "call record");
        Map<String, Object> copy = new HashMap<>();
        copy.put("isShow", false);
        copy.put("rAccId", peer.getAccId());
        hidden.setLocalExtension(copy);
        String missing = AppServer.url + "files/missing.jpg";
        adapter.setList(Arrays.asList(hidden, MessageBuilder.createTextMessage("u10003", SessionTypeEnum.P2P, "Hi"),
                received(gift("For you")), received(gift(null)), received(picture(AppServer.url + "photo/a.jpg")), received(picture(missing)),
                received(photo(AppServer.url + "photo/b.jpg")), received(photo(missing)), received(photo(AppServer.url + "photo/b.jpg"))));

        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, row(adapter, 0, 1).itemView.getLayoutParams().height);
        assertEquals("", ChatItemTributeCustomerBinding.bind(row(adapter, 2, 3).itemView).tvRemark.getText().toString());

        ChatItemPicAnchorBinding pic = ChatItemPicAnchorBinding.bind(row(adapter, 4, 5).itemView);
        Drawable shown = pic.ivPicture.getDrawable();
        ChatItemPriPicAnchorBinding photo = ChatItemPriPicAnchorBinding.bind(row(adapter, 6, 7).itemView);
        // another row loading the same photo: its load ends with the one the reused row started first
        ChatItemPriPicAnchorBinding same = ChatItemPriPicAnchorBinding.bind(row(adapter, 8).itemView);
        Tests.until(() -> adapter.getItem(4).getAttachStatus() == AttachStatusEnum.transferred && same.pbPhoto.getVisibility() == View.GONE);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(shown, pic.ivPicture.getDrawable());
        assertEquals(View.VISIBLE, photo.pbPhoto.getVisibility());
    }

    /** A row of the list bound to each message in turn, as scrolling reuses it. */
    private static BaseViewHolder row(MsgAdapter adapter, int... positions) {
        BaseViewHolder row = adapter.createViewHolder(new FrameLayout(adapter.activity), adapter.getItemViewType(positions[0]));
        for (int position : positions) adapter.bindViewHolder(row, position);
        return row;
    }

    private static IMMessage received(IMMessage msg) {
        NimCloud.receive("u10003", msg);
        return msg;
    }

    private static IMMessage gift(String remark) {
        return MessageBuilder.createCustomMessage("u10003", SessionTypeEnum.P2P, new GiftAttachment("Rose", null, "g10", 10, null, 1, "1", remark));
    }

    private static IMMessage picture(String url) {
        IMMessage msg = MessageBuilder.createImageMessage("u10003", SessionTypeEnum.P2P, new File("picture.jpg"));
        ((FileAttachment) msg.getAttachment()).setUrl(url);
        return msg;
    }

    private static IMMessage photo(String url) {
        PhotoAttachment photo = new PhotoAttachment();
        photo.image = url;
        return MessageBuilder.createCustomMessage("u10003", SessionTypeEnum.P2P, photo);
    }
}
