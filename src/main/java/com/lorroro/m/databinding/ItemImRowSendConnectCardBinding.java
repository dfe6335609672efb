/*
 * Binds a chat row layout whose RelativeLayout root has twelve required children, resolved by id
 * in bind and stored in public final fields. inflate creates the tree without attaching it,
 * optionally adds it to a parent, then delegates to bind, the only path to the private
 * constructor. Each lookup is checked before the next. When ids are missing, the first one in
 * lookup order is the one named in the NullPointerException.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.lib.widget.ControlClickSpanTextView;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemImRowSendConnectCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bubble;

  @NonNull
  public final LinearLayout connectLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final HhzImageView ivUserhead;

  /**
   * line is typed as a plain View, so any view class at that id satisfies the lookup. Callers get
   * only View methods without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ImageView msgStatus;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView sendPhoneHintText;

  @NonNull
  public final TextView timestamp;

  /**
   * This field uses ControlClickSpanTextView from com.lorroro.lib.widget rather than a platform
   * TextView, so the view at tvChatContent must be of that class.
   */
  @NonNull
  public final ControlClickSpanTextView tvChatContent;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvWx;

  private ItemImRowSendConnectCardBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bubble, @NonNull LinearLayout connectLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull HhzImageView ivUserhead, @NonNull View line,
      @NonNull ImageView msgStatus, @NonNull ProgressBar progressBar,
      @NonNull TextView sendPhoneHintText, @NonNull TextView timestamp,
      @NonNull ControlClickSpanTextView tvChatContent, @NonNull TextView tvPhone,
      @NonNull TextView tvWx) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.connectLayout = connectLayout;
    this.contentLayout = contentLayout;
    this.ivUserhead = ivUserhead;
    this.line = line;
    this.msgStatus = msgStatus;
    this.progressBar = progressBar;
    this.sendPhoneHintText = sendPhoneHintText;
    this.timestamp = timestamp;
    this.tvChatContent = tvChatContent;
    this.tvPhone = tvPhone;
    this.tvWx = tvWx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImRowSendConnectCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImRowSendConnectCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only generates layout params here, and the explicit addView below does the
    // attaching. attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.item_im_row_send_connect_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImRowSendConnectCardBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // The order of the lookups below decides which id is reported when more than one is missing.
    // Reordering them changes the error message, not the result.
    missingId: {
      id = R.id.bubble;
      RelativeLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.connect_layout;
      LinearLayout connectLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // ivUserhead, msgStatus, progressBar and timestamp are resolved with the same types as in
      // the commodity-card and rich-text send bindings.
      id = R.id.ivUserhead;
      HhzImageView ivUserhead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserhead == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.msgStatus;
      ImageView msgStatus = ViewBindings.findChildViewById(rootView, id);
      if (msgStatus == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.send_phone_hint_text;
      TextView sendPhoneHintText = ViewBindings.findChildViewById(rootView, id);
      if (sendPhoneHintText == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.tvChatContent;
      // The generic lookup return is cast on assignment. A plain TextView at tvChatContent would
      // throw ClassCastException here instead of breaking out.
      ControlClickSpanTextView tvChatContent = ViewBindings.findChildViewById(rootView, id);
      if (tvChatContent == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      // bubble comes from a child lookup, so it is a different RelativeLayout from the root
      // returned by getRoot(). A root of another type fails this cast with ClassCastException.
      return new ItemImRowSendConnectCardBinding((RelativeLayout) rootView, bubble, connectLayout,
          contentLayout, ivUserhead, line, msgStatus, progressBar, sendPhoneHintText, timestamp,
          tvChatContent, tvPhone, tvWx);
    }
    // id holds the failed lookup when a break lands here. For example, a missing tv_wx yields a
    // message ending in id/tv_wx, after all eleven earlier lookups have succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
