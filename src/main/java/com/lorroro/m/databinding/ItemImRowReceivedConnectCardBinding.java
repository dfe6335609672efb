/*
 * Wraps the item_im_row_received_connect_card layout. The class either inflates the layout or
 * accepts a root that is already inflated, then looks up nine required child views by id and keeps
 * them in public final fields for direct access. Both inflate overloads end in bind, which is the
 * only path to the private constructor. An instance therefore exists only when every view was
 * found; otherwise bind throws, naming the first id that is missing.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.lib.widget.ControlClickSpanTextView;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemImRowReceivedConnectCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bubble;

  @NonNull
  public final LinearLayout connectLayout;

  @NonNull
  public final HhzImageView ivUserhead;

  @NonNull
  public final View line;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final ControlClickSpanTextView tvChatContent;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvUserid;

  @NonNull
  public final TextView tvWx;

  /**
   * Private, so bind is the only caller and calls it only after all nine lookups have succeeded;
   * none of the arguments can be null.
   */
  private ItemImRowReceivedConnectCardBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bubble, @NonNull LinearLayout connectLayout,
      @NonNull HhzImageView ivUserhead, @NonNull View line, @NonNull TextView timestamp,
      @NonNull ControlClickSpanTextView tvChatContent, @NonNull TextView tvPhone,
      @NonNull TextView tvUserid, @NonNull TextView tvWx) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.connectLayout = connectLayout;
    this.ivUserhead = ivUserhead;
    this.line = line;
    this.timestamp = timestamp;
    this.tvChatContent = tvChatContent;
    this.tvPhone = tvPhone;
    this.tvUserid = tvUserid;
    this.tvWx = tvWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImRowReceivedConnectCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params, so layout_ attributes on the
    // layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImRowReceivedConnectCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent build layout params for the root. It
    // also makes inflate return the layout root rather than the parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.item_im_row_received_connect_card, parent, false);
    if (attachToParent) {
      // Attaching with a null parent throws NullPointerException here, so attachToParent true
      // requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImRowReceivedConnectCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The id is set before each lookup, so a break leaves it naming the view that was not found.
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

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.tvChatContent;
      ControlClickSpanTextView tvChatContent = ViewBindings.findChildViewById(rootView, id);
      if (tvChatContent == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_userid;
      TextView tvUserid = ViewBindings.findChildViewById(rootView, id);
      if (tvUserid == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view given to bind is not a LinearLayout, even
      // though every child view was found.
      return new ItemImRowReceivedConnectCardBinding((LinearLayout) rootView, bubble, connectLayout,
          ivUserhead, line, timestamp, tvChatContent, tvPhone, tvUserid, tvWx);
    }
    // Example: if every view but tv_wx is found, id holds R.id.tv_wx and the message ends with its
    // full name in package:id/tv_wx form. Views after the first missing one are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
