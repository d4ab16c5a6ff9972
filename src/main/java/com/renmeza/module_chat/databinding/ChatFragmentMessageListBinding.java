/*
 * Holds references to the views of the chat_fragment_message_list layout: a Banner, an EmptyView,
 * a SwipeRefreshLayout, a RecyclerView and a TextView. It also holds a nested
 * ChatIncludeFragmentMessageListActionBarBinding for the included action bar. That binding is
 * built by finding the include's root by id and passing it to that class's bind. inflate inflates
 * the layout and calls bind, which checks each id in order and throws a NullPointerException
 * naming the first missing one.
 */
package com.renmeza.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.module_common.view.EmptyView;
import com.youth.banner.Banner;

import com.renmeza.module_base.R;

public final class ChatFragmentMessageListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final EmptyView emptyView;

  /**
   * A binding for the included layout rather than a plain view; its getRoot gives the LinearLayout
   * found by id msg_include_fragment_message_list_action_bar.
   */
  @NonNull
  public final ChatIncludeFragmentMessageListActionBarBinding msgIncludeFragmentMessageListActionBar;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvMsgList;

  @NonNull
  public final TextView tvImState;

  public ChatFragmentMessageListBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull EmptyView emptyView,
      @NonNull ChatIncludeFragmentMessageListActionBarBinding msgIncludeFragmentMessageListActionBar,
      @NonNull SwipeRefreshLayout refresh, @NonNull RecyclerView rvMsgList,
      @NonNull TextView tvImState) {
    this.rootView = rootView;
    this.banner = banner;
    this.emptyView = emptyView;
    this.msgIncludeFragmentMessageListActionBar = msgIncludeFragmentMessageListActionBar;
    this.refresh = refresh;
    this.rvMsgList = rvMsgList;
    this.tvImState = tvImState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFragmentMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false and then attaches with addView, so parent must be non-null
   * whenever attachToParent is true.
   */
  @NonNull
  public static ChatFragmentMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_fragment_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFragmentMessageListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookup order is banner, emptyView, the include, refresh, rv_msgList and tv_imState; the
    // first null ends the search and its id is reported.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.msg_include_fragment_message_list_action_bar;
      // Found as a plain View, because the nested binding's bind decides what type it must be.
      View msgIncludeFragmentMessageListActionBar = ViewBindings.findChildViewById(rootView, id);
      if (msgIncludeFragmentMessageListActionBar == null) {
        break missingId;
      }
      // The nested bind casts this view to LinearLayout, so an included root of another type
      // throws ClassCastException here rather than the missing-view exception. This happens before
      // refresh is looked up.
      ChatIncludeFragmentMessageListActionBarBinding binding_msgIncludeFragmentMessageListActionBar = ChatIncludeFragmentMessageListActionBarBinding.bind(msgIncludeFragmentMessageListActionBar);

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_msgList;
      RecyclerView rvMsgList = ViewBindings.findChildViewById(rootView, id);
      if (rvMsgList == null) {
        break missingId;
      }

      id = R.id.tv_imState;
      TextView tvImState = ViewBindings.findChildViewById(rootView, id);
      if (tvImState == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout once every lookup has succeeded.
      return new ChatFragmentMessageListBinding((LinearLayout) rootView, banner, emptyView,
          binding_msgIncludeFragmentMessageListActionBar, refresh, rvMsgList, tvImState);
    }
    // id still holds the failed lookup's value, including the include's id if that was the one
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
