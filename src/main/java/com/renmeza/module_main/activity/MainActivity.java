package com.renmeza.module_main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renmeza.module_base.activity.BaseActivity;
import com.renmeza.module_common.route.service.interfaces.msg.ChatService;
import com.renmeza.module_base.fragment.BaseFragment;
import com.renmeza.module_common.api.DefaultCallback;
import com.renmeza.module_main.databinding.MainActivityMainBinding;
import com.renmeza.module_main.dialog.ExitRetentionDialogFragment;
import com.renmeza.module_main.dialog.RegisterGuideDialogFragment;

import dialogmodel.ExitRetentionData;
import mainapi.ApiRequest;
import response.ApiResponse;
import retrofit2.Response;
import router.ChatRouterPaths;
import router.HomeRouterPaths;
import router.Router;
import router.ShowRouterPaths;
import router.UserRouterPaths;

/**
 * The main screen: hosts the tab fragments by route and switches them from the bottom navigation,
 * whose menu items are in the same order. Back offers the exit-retention dialog when the server
 * has one; the sign-up guide shows when the server has one for this user.
 */
@Route(path = "/main/activity", name = "Main")
public class MainActivity extends BaseActivity<MainActivityMainBinding> {

    /**
     * Order must match the bottom navigation menu: index i hides menu item i, and onTabSelected
     * uses the item's order as the index into tabs.
     */
    public static final String[] TABS = {
            HomeRouterPaths.HOME_HOT_FRAGMENT_PATH,
            ShowRouterPaths.SHOW_FRAGMENT_PATH,
            ShowRouterPaths.SHOW_NEARBY_MAP_FRAGMENT_PATH,
            ChatRouterPaths.CHAT_LIST_FRAGMENT_PATH,
            UserRouterPaths.USER_MINE_FRAGMENT_PATH,
    };

    /**
     * A slot stays null when its route is not in the build.
     */
    public final Fragment[] tabs = new Fragment[TABS.length];
    /**
     * Index of the shown tab. It starts at 0, the only tab not hidden in onCreate.
     */
    public int current;
    public ExitRetentionData exitData;

    @Override
    public MainActivityMainBinding createBinding() {
        return MainActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < TABS.length; i++) {
            // A tab whose fragment is not in the build is left out, and so is its menu item.
            if (Router.getInstance().getRouteMeta(TABS[i]) == null) {
                binding.navigation.getMenu().getItem(i).setVisible(false);
                continue;
            }
            tabs[i] = (Fragment) Router.getInstance().build(TABS[i]).navigation(this);
            transaction.add(binding.fragmentContainer.getId(), tabs[i]);
            // Every tab but the first is added hidden, so exactly one shows at start.
            if (i > 0) {
                transaction.hide(tabs[i]);
            }
        }
        transaction.commit();
        binding.navigation.setOnItemSelectedListener(this::onTabSelected);
        RegisterGuideDialogFragment.requestAndShow(this, getSupportFragmentManager());
        ApiRequest.requestExitRetention(this, new DefaultCallback<ApiResponse<ExitRetentionData>>() {
            @Override
            public void onSuccess(Response<ApiResponse<ExitRetentionData>> response) {
                exitData = response.body().getData();
            }
        });
        startChat(getIntent());
    }

    /**
     * Starts the chat side (call manager, message observers) and opens the chat of a tapped
     * message notification.
     */
    private void startChat(Intent intent) {
        // Null when the chat route is not in the build. Then no chat starts and notification
        // extras are ignored.
        ChatService chat = (ChatService) Router.getInstance().build("/chat/service").navigation(this);
        if (chat == null) {
            return;
        }
        chat.initChat(this);
        chat.startChat();
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras != null && extras.getSerializable(chat.getNotifyContentKey()) != null) {
            chat.restoreChat(extras, this);
            // getExtras hands out a copy, so any change restoreChat makes to the bundle reaches
            // the intent only through this call.
            intent.replaceExtras(extras);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent calls return this notification's intent, not the one that first started
        // the activity.
        setIntent(intent);
        startChat(intent);
    }

    private boolean onTabSelected(MenuItem item) {
        // The menu item's order is used as the index, so item orders must run 0..n-1 in TABS
        // order.
        int index = item.getOrder();
        if (tabs[index] == null) {
            // Returning false leaves the bottom navigation on the previous item.
            return false;
        }
        if (index != current) {
            getSupportFragmentManager().beginTransaction().hide(tabs[current]).show(tabs[index]).commit();
            current = index;
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The shown tab gets the key first and can consume it, including back.
        if (tabs.length > 0 && tabs[current] instanceof BaseFragment
                && ((BaseFragment<?>) tabs[current]).handleKeyEvent(keyCode, event)) {
            return true;
        }
        // Back offers the dialog only after the exit data has arrived with a user. Otherwise back
        // works as usual, and the dialog's exit finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && exitData != null && exitData.getUser() != null) {
            ExitRetentionDialogFragment dialog = new ExitRetentionDialogFragment();
            dialog.setData(exitData);
            dialog.setExitListener(this::finish);
            dialog.show(getSupportFragmentManager(), "exitRetention");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
