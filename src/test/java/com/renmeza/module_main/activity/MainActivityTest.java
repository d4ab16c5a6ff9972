package com.renmeza.module_main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renmeza.module_base.R;
import com.renmeza.module_home.fragment.HotFragment;
import com.renmeza.module_main.dialog.ExitRetentionDialogFragment;
import com.renmeza.module_main.dialog.RegisterGuideDialogFragment;
import com.renmeza.module_show.fragment.NearbyMapFragment;
import com.renmeza.module_show.fragment.ShowFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testing.Tests;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void hostsTheTabsAndSwitchesThemOffersTheGuideAndTheExitDialog() {
        Tests.signIn("alice", "alice123");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();

        assertTrue(main.tabs[0] instanceof HotFragment);
        assertTrue(main.tabs[1] instanceof ShowFragment);
        assertTrue(main.tabs[2] instanceof NearbyMapFragment);
        // Only the current tab is visible; the others stay added but hidden.
        assertTrue(main.tabs[0].isVisible());
        assertTrue(main.tabs[1].isHidden());

        // the sign-up guide comes from the server, once
        Tests.until(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof RegisterGuideDialogFragment));
        RegisterGuideDialogFragment guide = find(main, RegisterGuideDialogFragment.class);
        // The guide's view exists only once the dialog has been created.
        Tests.until(() -> guide.getView() != null);
        assertEquals("Welcome!", ((TextView) guide.getView().findViewById(R.id.tv_title)).getText().toString());
        assertEquals(6, guide.adapter.getItemCount());
        guide.getView().findViewById(R.id.btn_go).performClick();

        main.binding.navigation.setSelectedItemId(R.id.main_tab_show);
        Tests.until(() -> main.tabs[1].isVisible());
        assertTrue(main.tabs[0].isHidden());
        // current holds the index of the shown tab: 1 for Show.
        assertEquals(1, main.current);
        main.binding.navigation.setSelectedItemId(R.id.main_tab_nearby);
        Tests.until(() -> main.tabs[2].isVisible());

        // back offers a chat with someone online; "exit" leaves
        Tests.until(() -> main.exitData != null);
        // True means back is consumed: the screen does not finish yet.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        Tests.until(() -> find(main, ExitRetentionDialogFragment.class) != null && find(main, ExitRetentionDialogFragment.class).getView() != null);
        ExitRetentionDialogFragment exit = find(main, ExitRetentionDialogFragment.class);
        assertEquals(main.exitData.getTitle(), ((TextView) exit.getView().findViewById(R.id.tv_title)).getText().toString());
        assertFalse(main.isFinishing());
        exit.getView().findViewById(R.id.btn_exit).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aTabsLoadingDialogClosesWhenAnotherShowsAndWhenTheScreenTurns() {
        Tests.signIn("alice", "alice123");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        HotFragment hot = (HotFragment) controller.get().tabs[0];
        hot.showLoading();
        ProgressDialog first = hot.progressDialog;
        hot.showLoading();
        // The second call must close the first dialog.
        assertFalse(first.isShowing());
        // the tab outlives the turn (retained), its dialog does not
        controller.recreate();
        assertFalse(hot.progressDialog.isShowing());
    }

    /**
     * First fragment of the type in the activity's manager, or null.
     */
    private static <T extends Fragment> T find(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }
}
