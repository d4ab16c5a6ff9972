/*
 * Lets the user pick a region from a flow layout of chips and reports the chosen region code
 * through a RegionSelectListener. show fetches user info first, then builds the dialog. The
 * preselected region is empty when the result's vip flag is set, and the session user's region
 * otherwise or on a fetch error. initView must run before loadRegions, because loadRegions fills
 * the adapter that initView creates. Picking an entry or tapping outside the list closes the
 * dialog.
 */
package com.renmeza.module_home.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import api.HomeApi;

import bean.Region;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renmeza.module_base.dialog.BaseDialogFragment;
import com.renmeza.module_common.api.DefaultCallback;
import com.renmeza.module_home.adapter.RegionChooseAdapter;
import com.renmeza.module_home.databinding.HomeDialogRegionChooseBinding;
import com.renmeza.module_home.utils.RegionChooseSpaceItemDecoration;
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import state.ConnectionState;

import retrofit2.Response;

import java.util.List;
import java.util.Locale;

import request.RegionListRequest;

import com.renmeza.module_base.R;

import response.ApiResponse;

import app.session.SessionManager;
import app.session.UserInfoManager;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import utils.DensityUtils;
import utils.StatusBarUtils;

public class RegionChooseDialogFragment extends BaseDialogFragment<HomeDialogRegionChooseBinding> {

    public RegionChooseAdapter adapter;

    public RegionSelectListener listener;

    /**
     * Code of the region to highlight; the empty string matches the local "all" entry, whose code
     * is also empty.
     */
    public String selectedRegion = "";

    @Override
    public int getWindowAnimations() {
        return R.style.fade_anim_style;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initView creates adapter, and loadRegions uses it at once.
        initView();
        loadRegions();
    }

    public final void loadRegions() {
        // The local first entry is added before the request, so it is listed even if the request
        // fails; its empty code is what the listener receives when it is picked.
        Region allRegion = new Region();
        allRegion.setName(getString(R.string.home_dialog_region_item_all));
        allRegion.setCode("");
        allRegion.setIcon(null);
        adapter.addData(allRegion);

        // The request carries the device's language code, e.g. "en".
        RegionListRequest request = new RegionListRequest(Locale.getDefault().getLanguage());
        HomeApi.getRegionList(this, request, new DefaultCallback<ApiResponse<List<Region>>>(getContext()) {
            @Override
            public void onSuccess(Response<ApiResponse<List<Region>>> response) {
                super.onSuccess(response);
                adapter.addData(response.body().getData());
                // Scans every entry, the "all" entry included; the first code equal to
                // selectedRegion is highlighted and the method returns. If nothing matches,
                // selectedRegion is passed on as it is.
                for (Region item : adapter.getData()) {
                    if (item.getCode().equals(selectedRegion)) {
                        adapter.setSelectedCode(item.getCode());
                        return;
                    }
                }
                adapter.setSelectedCode(selectedRegion);
            }
        });
    }

    public static void show(Fragment fragment,
                            FragmentManager fragmentManager,
                            RegionSelectListener listener) {
        UserInfoManager.getInstance().fetchInfo(fragment, new UserInfoManager.InfoCallback() {
            @Override
            public void onSuccess(ConnectionState result) {
                // A true vip flag preselects the "all" entry through an empty region; false
                // preselects the session user's region.
                showDialog(result.vip);
            }

            @Override
            public void onError(int errorCode) {
                showDialog(false);
            }

            public final void showDialog(boolean isConnected) {
                RegionChooseDialogFragment dialog = new RegionChooseDialogFragment();
                dialog.setSelectedRegion(isConnected ? "" : SessionManager.getInstance().getUser().getRegion());
                dialog.setListener(listener);
                dialog.show(fragmentManager, dialog.toString());
            }
        });
    }

    public final void initView() {
        // A backdrop tap dismisses the dialog, and sound effects are turned off so that tap is
        // silent.
        binding.getRoot().setOnClickListener(this::onRootClick);
        binding.getRoot().setSoundEffectsEnabled(false);
        // In Android's View, setting even a null listener marks the list clickable, so taps on
        // empty list areas are consumed there and don't reach the root's dismiss handler.
        binding.recyclerView.setOnClickListener(null);
        binding.recyclerView.setSoundEffectsEnabled(false);
        StatusBarUtils.setStatusBarHeight(getActivity(), binding.vStatusBar);

        // With no item animator, the "all" entry and the server entries appear without animation
        // as they are added.
        binding.recyclerView.setItemAnimator(null);
        final FlowLayoutManager manager = new FlowLayoutManager();
        manager.setAutoMeasureEnabled(true);
        manager.setAlignment(com.xiaofeng.flowlayoutmanager.Alignment.CENTER);
        binding.recyclerView.setLayoutManager(manager);
        // Chip spacing of 5dp and 15dp converted to pixels; the decoration decides which gap each
        // value applies to.
        binding.recyclerView.addItemDecoration(new RegionChooseSpaceItemDecoration(DensityUtils.dp2px(5.0F), DensityUtils.dp2px(15.0F)));
        adapter = new RegionChooseAdapter();
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads the code from the fragment's own adapter field, not from the callback
                // parameter of the same name; dismiss runs whether or not a listener is set.
                if (listener != null) {
                    listener.onRegionSelected(RegionChooseDialogFragment.this.adapter.getItem(position).getCode());
                }
                dismiss();
            }
        });
    }

    private void onRootClick(View view) {
        dismiss();
    }

    public void setListener(RegionSelectListener listener) {
        this.listener = listener;
    }

    public void setSelectedRegion(String selectedRegion) {
        this.selectedRegion = selectedRegion;
    }

    @Override
    public HomeDialogRegionChooseBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return HomeDialogRegionChooseBinding.inflate(inflater);
    }

    public interface RegionSelectListener {
        void onRegionSelected(String region);
    }

}
