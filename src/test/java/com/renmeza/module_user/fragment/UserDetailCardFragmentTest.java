package com.renmeza.module_user.fragment;

import server.AppServer;
import static com.renmeza.module_user.UserTests.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.renmeza.module_user.activity.VipActivity;
import com.renmeza.module_user.adapter.UserDetailCardPhotoAdapter;
import com.renmeza.module_user.adapter.UserDetailCardVideoAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import card.CardType;
import photo.PhotoLoader;
import testing.Tests;

/**
 * Tests of the photo and video cards of user u10002, first for a viewer without VIP (alice) and
 * then for a VIP (bella).
 */
@RunWith(RobolectricTestRunner.class)
public class UserDetailCardFragmentTest {

    private static UserDetailCardFragment open(CardType type) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Each call sets up a new host activity, so the photo card and the video card of one test
        // live in separate activities.
        UserDetailCardFragment card = UserDetailCardFragment.newInstance("u10002", type);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();
        return card;
    }

    /** Shows page position of a card as the banner would and taps it. */
    private static UserDetailCardPhotoAdapter.MyViewHolder tapPhoto(UserDetailCardFragment card, int position) {
        UserDetailCardPhotoAdapter adapter = card.photoAdapter;
        // The holder is created with view type 0 and bound by hand, so no real paging is needed.
        // The FrameLayout only serves as a parent for inflating.
        UserDetailCardPhotoAdapter.MyViewHolder holder = adapter.onCreateHolder(new FrameLayout(card.requireContext()), 0);
        // The position is a real index from 0 to getRealCount() - 1. The real count is passed
        // along as the banner would pass it.
        adapter.onBindView(holder, adapter.getData(position), position, adapter.getRealCount());
        holder.itemView.performClick();
        return holder;
    }

    private static UserDetailCardVideoAdapter.MyViewHolder tapVideo(UserDetailCardFragment card, int position) {
        UserDetailCardVideoAdapter adapter = card.videoAdapter;
        UserDetailCardVideoAdapter.MyViewHolder holder = adapter.onCreateHolder(new FrameLayout(card.requireContext()), 0);
        adapter.onBindView(holder, adapter.getData(position), position, adapter.getRealCount());
        holder.itemView.performClick();
        return holder;
    }

    private static int galleryPages() {
        // Page count of the gallery dialog last shown by PhotoLoader. The ViewPager2 must be the
        // first child of its content view. This throws if no gallery was shown or the layout
        // differs.
        return ((ViewPager2) ((FrameLayout) PhotoLoader.lastShown.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0)).getAdapter().getItemCount();
    }

    @Test
    public void onlyTheFirstPhotoAndVideoAreOpenToNonVip() {
        Tests.signIn("alice", "alice123");
        UserDetailCardFragment photos = open(CardType.PHOTO);
        Tests.until(() -> photos.photoAdapter.getRealCount() == 3 && photos.binding.emptyView.getVisibility() == View.GONE);
        // For a viewer without VIP, the second photo carries the badge and a tap opens VipActivity
        // instead of the gallery.
        assertEquals(View.VISIBLE, tapPhoto(photos, 1).vipBadge.getVisibility());
        assertEquals(VipActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(View.GONE, tapPhoto(photos, 0).vipBadge.getVisibility());
        // A viewer without VIP gets a gallery of one page, not all three photos.
        assertEquals(1, galleryPages());

        UserDetailCardFragment videos = open(CardType.VIDEO);
        Tests.until(() -> videos.videoAdapter.getRealCount() == 2);
        // A locked video hides its play icon, and a tap starts VipActivity.
        assertEquals(View.GONE, tapVideo(videos, 1).playIcon.getVisibility());
        assertEquals(VipActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The player comes with the common area (VideoPlayerActivity).
        tapVideo(videos, 0);
        // The URL is the server URL, then "video/", the user id and the 1-based number of the
        // video. Position 0 gives "video/u10002-1.mp4".
        assertEquals(AppServer.url + "video/u10002-1.mp4", nextStarted().getStringExtra("go_to_video_player_video_url"));
    }

    @Test
    public void vipOpensEveryPhotoAndVideo() {
        Tests.signIn("bella", "bella123");
        UserDetailCardFragment photos = open(CardType.PHOTO);
        Tests.until(() -> photos.photoAdapter.getRealCount() == 3);
        assertEquals(View.GONE, tapPhoto(photos, 2).vipBadge.getVisibility());
        // A VIP gets all three photos in the gallery.
        assertEquals(3, galleryPages());
        assertTrue(PhotoLoader.lastShown.isShowing());

        UserDetailCardFragment videos = open(CardType.VIDEO);
        Tests.until(() -> videos.videoAdapter.getRealCount() == 2);
        // The player comes with the common area (VideoPlayerActivity).
        assertEquals(View.VISIBLE, tapVideo(videos, 1).playIcon.getVisibility());
        // Position 1 gives the second video, "u10002-2.mp4".
        assertEquals(AppServer.url + "video/u10002-2.mp4", nextStarted().getStringExtra("go_to_video_player_video_url"));
    }
}
