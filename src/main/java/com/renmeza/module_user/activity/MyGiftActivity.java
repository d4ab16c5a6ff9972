package com.renmeza.module_user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.renmeza.module_base.R;
import com.renmeza.module_base.activity.BaseActivity;
import com.renmeza.module_common.api.DefaultCallback;
import com.renmeza.module_user.databinding.UserActivityMyGiftBinding;
import com.renmeza.module_user.fragment.MyGiftFragment;

import model.GiftRecords;
import response.ApiResponse;
import retrofit2.Response;

/**
 * The gifts the user received and sent, one tab each; both tabs read the records that this
 * screen's view model loads.
 */
public class MyGiftActivity extends BaseActivity<UserActivityMyGiftBinding> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyGiftActivity.class));
    }

    /**
     * Loads the gift records each time the refresh trigger changes; the tabs observe the records
     * and the error code of a failed load.
     */
    public static class GiftRecordViewModel extends ViewModel {
        private final MutableLiveData<GiftRecords> gifts = new MutableLiveData<>();
        private final MutableLiveData<Integer> errorCode = new MutableLiveData<>();
        /**
         * This starts at 0, so a trigger of 0 never loads.
         */
        private long refreshTrigger;

        public LiveData<GiftRecords> getGifts() {
            return gifts;
        }

        public LiveData<Integer> getErrorCode() {
            return errorCode;
        }

        /**
         * A trigger equal to the last one does nothing. onCreate passes a fresh uptime each time,
         * so a recreated activity loads again even though the view model outlives it.
         */
        public void setRefreshTrigger(long trigger) {
            if (trigger == refreshTrigger) {
                return;
            }
            refreshTrigger = trigger;
            userapi.UserApi.fetchGiftRecords(null, new DefaultCallback<ApiResponse<GiftRecords>>() {
                @Override
                public void onSuccess(Response<ApiResponse<GiftRecords>> response) {
                    // Records are only replaced on success. After a failed load the last records
                    // stay and only errorCode changes.
                    gifts.setValue(response.body().getData());
                }

                @Override
                public void onError(int code, String message) {
                    super.onError(code, message);
                    // The code is posted even when it equals the previous one, so observers hear
                    // of every failure.
                    errorCode.setValue(code);
                }
            });
        }
    }

    @Override
    public UserActivityMyGiftBinding createBinding() {
        return UserActivityMyGiftBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSuperActionBar().setTitleText(getString(R.string.user_my_gifts));
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Page 0 is received and page 1 is sent. This must match getItemCount and the tab
                // click targets.
                return MyGiftFragment.newInstance(position == 0 ? MyGiftFragment.TYPE_RECEIVED : MyGiftFragment.TYPE_SENT);
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Tabs follow the page, so a swipe marks the right tab as well as a tap.
                binding.received.setSelected(position == 0);
                binding.sent.setSelected(position == 1);
            }
        });
        binding.received.setOnClickListener(v -> binding.viewPager.setCurrentItem(0));
        binding.sent.setOnClickListener(v -> binding.viewPager.setCurrentItem(1));
        // Tied to the activity, so the view model survives configuration changes; the load starts
        // after the pager is set up.
        new ViewModelProvider(this).get(GiftRecordViewModel.class).setRefreshTrigger(SystemClock.uptimeMillis());
    }
}
