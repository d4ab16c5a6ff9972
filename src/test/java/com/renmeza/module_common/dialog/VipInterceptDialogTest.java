package com.renmeza.module_common.dialog;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import testing.Tests;

@RunWith(RobolectricTestRunner.class)
public class VipInterceptDialogTest {

    @Test
    public void thePromptsButtonTakesTheCallersWayOnToTheVipPage() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> actions = new ArrayList<>();
        VipInterceptDialog prompt = VipInterceptDialog.newInstance();
        prompt.setTitle("Say hello to 5 more with VIP");
        // as the hot list and the profile use it: onCancel opens the VIP page, onConfirm only closes
        prompt.setListener(new VipInterceptDialog.VipActionListener() {
            @Override
            public void onConfirm() {
                actions.add("close");
            }

            @Override
            public void onCancel() {
                actions.add("vip");
            }
        });
        prompt.show(host.getSupportFragmentManager(), "vipInterceptDialog");
        Tests.until(() -> prompt.binding != null);
        assertEquals("Say hello to 5 more with VIP", prompt.binding.tvTitle.getText().toString());

        prompt.binding.btnConfirm.performClick();
        assertEquals(List.of("vip"), actions);
    }
}
