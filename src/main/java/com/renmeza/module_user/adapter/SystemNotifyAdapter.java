/*
 * Shows system notices with a formatted time and HTML content, and turns links in that content
 * into in-app navigation. convert renders the body with setHtmlText and sends each link click to
 * handleHtmlClick, which acts only on the value vip.
 */
package com.renmeza.module_user.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renmeza.module_user.databinding.UserItemSystemNotifyBinding;

import model.NotifyItem;

import com.renmeza.module_base.R;

import app.util.TimeUtils;

import router.Router;

public class SystemNotifyAdapter extends BaseQuickAdapter<NotifyItem, BaseViewHolder> {

    public SystemNotifyAdapter() {
        super(R.layout.user_item_system_notify);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, NotifyItem notifyItem) {
        UserItemSystemNotifyBinding bind = UserItemSystemNotifyBinding.bind(helper.itemView);
        // Formats the notice time to minute precision, year first.
        helper.setText(R.id.tv_time, TimeUtils.format(notifyItem.time, "yyyy-MM-dd HH:mm"));

        bind.tvContent.setHtmlText(notifyItem.content, true);
        bind.tvContent.setOnHtmlClickListener(html -> {
            handleHtmlClick(helper, html);
        });

    }

    private static void handleHtmlClick(BaseViewHolder helper, String html) {
        // Case is ignored, so VIP also matches; any other link value does nothing.
        if ("vip".equalsIgnoreCase(html)) {
            Router.getInstance().build("/user/login/vip/activity")
                    .navigation(helper.itemView.getContext());
        }

    }
}
