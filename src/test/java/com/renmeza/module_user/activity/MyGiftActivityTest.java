package com.renmeza.module_user.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.renmeza.module_user.fragment.MyGiftFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.Tests;

@RunWith(RobolectricTestRunner.class)
public class MyGiftActivityTest {

    /**
     * Finds the gift tab of one type, or null while the pager has not created it yet.
     */
    private static MyGiftFragment tab(MyGiftActivity screen, int type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyGiftFragment && ((MyGiftFragment) f).type == type) {
                return (MyGiftFragment) f;
            }
        }
        return null;
    }

    @Test
    public void receivedAndSentTabs() {
        Tests.signIn("alice", "alice123");
        MyGiftActivity screen = Robolectric.buildActivity(MyGiftActivity.class).setup().get();
        // The received tab may not exist yet, so null is checked before its data.
        Tests.until(() -> tab(screen, MyGiftFragment.TYPE_RECEIVED) != null && tab(screen, MyGiftFragment.TYPE_RECEIVED).adapter.getData().size() == 1);
        // Bella sent two of the same gift: one row counting two.
        assertEquals(2, tab(screen, MyGiftFragment.TYPE_RECEIVED).adapter.getItem(0).count);

        screen.binding.sent.performClick();
        // Lets the page switch run, so the sent tab can be created.
        shadowOf(Looper.getMainLooper()).idle();
        Tests.until(() -> tab(screen, MyGiftFragment.TYPE_SENT) != null && tab(screen, MyGiftFragment.TYPE_SENT).adapter.getData().size() == 1);
        assertEquals(1, screen.binding.viewPager.getCurrentItem());
        assertEquals(1, tab(screen, MyGiftFragment.TYPE_SENT).adapter.getItem(0).count);
    }
}
