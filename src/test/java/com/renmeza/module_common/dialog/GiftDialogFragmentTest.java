package com.renmeza.module_common.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import model.ChatMessage;
import server.AppServer;
import testing.Tests;

@RunWith(RobolectricTestRunner.class)
public class GiftDialogFragmentTest {

    /**
     * Holds what the sheet passes to its send callback; stays null when nothing is sent.
     */
    private final AtomicReference<ChatMessage> sent = new AtomicReference<>();

    /** Opens the gift sheet for a receiver, as the chat and profile screens do, and waits for gifts and balance. */
    private GiftDialogFragment open(String receiver) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GiftDialogFragment sheet = new GiftDialogFragment();
        Bundle args = new Bundle();
        // Gift type 1 is the set of 9 gifts counted in the first test.
        args.putInt("giftType", 1);
        args.putString("send_someone", receiver);
        sheet.setArguments(args);
        sheet.setSendCallback(sent::set);
        sheet.show(host.getSupportFragmentManager(), "gifts");
        // A non-empty diamond text means the balance has arrived along with the gifts.
        Tests.until(() -> sheet.gifts != null && sheet.binding.tvDiamonds.getText().length() > 0);
        // Without a layout pass the grids have no view holders for pick to tap.
        Tests.layOut(sheet.binding.getRoot());
        return sheet;
    }

    /** Taps the gift at this place of the first page. */
    private static void pick(GiftDialogFragment sheet, int position) {
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0; each page holds a grid
        // with id gift_list.
        RecyclerView pages = (RecyclerView) sheet.binding.vp2Gift.getChildAt(0);
        RecyclerView grid = pages.getChildAt(0).findViewById(com.renmeza.module_base.R.id.gift_list);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Reads the sender's balance from the server table, not from the sheet.
     */
    private static long coins(String userId) {
        return AppServer.find("users", "userId", userId).get("coins").getAsLong();
    }

    @Test
    public void sendsTheChosenGiftAndTheServerTakesItsPrice() {
        Tests.signIn("alice", "alice123");
        GiftDialogFragment sheet = open("u10002");
        // 9 gifts of type 1: a page of 8 and a page of 1, with a dot per page
        assertEquals(2, sheet.pagerAdapter.getData().size());
        assertEquals(View.VISIBLE, sheet.binding.rvIndicator.getVisibility());
        assertEquals("120", sheet.binding.tvDiamonds.getText().toString());

        // Counted first, so only the one new record is checked.
        int records = AppServer.table("giftRecords").size();
        pick(sheet, 3);
        assertEquals("Teddy", sheet.selectedGift.name);
        sheet.binding.tvGive.performClick();
        Tests.until(() -> sent.get() != null);

        assertEquals("Teddy", sent.get().title);
        assertEquals(50, sent.get().price);
        // 120 diamonds less Teddy's price of 50 leaves 70 for the sender u10001.
        assertEquals(70, coins("u10001"));
        assertEquals(records + 1, AppServer.table("giftRecords").size());
        // The sheet may still be on its way out when this runs.
        assertTrue(sheet.isRemoving() || !sheet.isAdded());
    }

    @Test
    public void aSecondLoadingDialogClosesTheFirst() {
        Tests.signIn("alice", "alice123");
        GiftDialogFragment sheet = open("u10002");
        sheet.showLoading();
        ProgressDialog first = sheet.progressDialog;
        // The second call must dismiss the first dialog, not leave it open behind the new one.
        sheet.showLoading();
        assertFalse(first.isShowing());
    }

    @Test
    public void noGiftChosenOrTooFewDiamondsSendsNothing() {
        Tests.signIn("alice", "alice123");
        GiftDialogFragment sheet = open("u10002");
        int records = AppServer.table("giftRecords").size();
        sheet.binding.tvGive.performClick();
        assertEquals("Please choose a gift", ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isAdded());

        pick(sheet, 6);
        assertEquals("Crown", sheet.selectedGift.name);
        sheet.binding.tvGive.performClick();
        // error 9: the diamond page is opened with a toast, and the sheet closes
        Tests.until(() -> ShadowToast.showedToast("Not enough diamonds"));
        Tests.until(() -> !sheet.isAdded());
        assertNull(sent.get());
        // A refused send charges nothing and records nothing.
        assertEquals(120, coins("u10001"));
        assertEquals(records, AppServer.table("giftRecords").size());
    }
}
