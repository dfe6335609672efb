/*
 * Binds a LinearLayout-rooted list item that wraps a full message row with a background view and
 * two text views. bind finds the included item_msg view and binds it through ItemMsgBinding.bind,
 * which in turn binds its own right-type sub-layout, so one call here checks ids across three
 * layouts. The background and the two text views are looked up after that. The first missing id
 * anywhere in the chain is the one named in the thrown NullPointerException.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemMsgMutiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding whose root is the ConstraintLayout found under item_msg; the row's views are
   * reached through it, as in msgItem.userName.
   */
  @NonNull
  public final ItemMsgBinding msgItem;

  @NonNull
  public final View replyBackground;

  @NonNull
  public final TextView happenTime;

  @NonNull
  public final TextView line;

  private ItemMsgMutiBinding(@NonNull LinearLayout rootView, @NonNull ItemMsgBinding itemMsg,
      @NonNull View replyBg, @NonNull TextView tvHappenTime, @NonNull TextView tvLine) {
    this.rootView = rootView;
    this.msgItem = itemMsg;
    this.replyBackground = replyBg;
    this.happenTime = tvHappenTime;
    this.line = tvLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgMutiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgMutiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same attach pattern as the other bindings: inflate unattached, then addView only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_msg_muti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgMutiBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      id = R.id.item_msg;
      View itemMsg = ViewBindings.findChildViewById(rootView, id);
      if (itemMsg == null) {
        break missingId;
      }
      // ItemMsgBinding.bind casts this view to ConstraintLayout, so the included layout's root
      // must be that type. Any of its missing children stops this call before reply_bg is checked.
      ItemMsgBinding binding_itemMsg = ItemMsgBinding.bind(itemMsg);

      id = R.id.reply_bg;
      View replyBg = ViewBindings.findChildViewById(rootView, id);
      if (replyBg == null) {
        break missingId;
      }

      id = R.id.tv_happen_time;
      TextView tvHappenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHappenTime == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      return new ItemMsgMutiBinding((LinearLayout) rootView, binding_itemMsg, replyBg,
          tvHappenTime, tvLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
