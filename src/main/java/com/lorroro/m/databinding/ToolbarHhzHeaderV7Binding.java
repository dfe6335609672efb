/*
 * Inflates the toolbar_hhz_header_v7 layout, or wraps one that is already inflated, and exposes
 * its views as typed final fields. Both inflate overloads end in bind, which looks up each
 * required id under the root in a fixed order. It either builds the binding or throws on the first
 * id it cannot find. The root is held twice, as rootView and as llBg, because bind casts the root
 * itself to LinearLayout for llBg instead of looking it up. The constructor is private, so bind is
 * the only way to get an instance.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ToolbarHhzHeaderV7Binding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; it is the same object as llBg.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flRightFirst;

  @NonNull
  public final HhzImageView ivImgLeft;

  @NonNull
  public final ImageView ivRightFirst;

  @NonNull
  public final ImageView ivRightSecond;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot refer to
   * one LinearLayout.
   */
  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vSettingNotice;

  @NonNull
  public final View viewExpandClick;

  @NonNull
  public final View viewTop;

  private ToolbarHhzHeaderV7Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout flRightFirst,
      @NonNull HhzImageView ivImgLeft, @NonNull ImageView ivRightFirst,
      @NonNull ImageView ivRightSecond, @NonNull LinearLayout llBg, @NonNull RelativeLayout rlBg,
      @NonNull TextView tvTitle, @NonNull View vSettingNotice, @NonNull View viewExpandClick,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.flRightFirst = flRightFirst;
    this.ivImgLeft = ivImgLeft;
    this.ivRightFirst = ivRightFirst;
    this.ivRightSecond = ivRightSecond;
    this.llBg = llBg;
    this.rlBg = rlBg;
    this.tvTitle = tvTitle;
    this.vSettingNotice = vSettingNotice;
    this.viewExpandClick = viewExpandClick;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarHhzHeaderV7Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarHhzHeaderV7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout params and inflate
    // returns the layout's own root rather than the parent. Attaching is done below with addView,
    // so a true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.toolbar_hhz_header_v7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarHhzHeaderV7Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the id just tried,
    // so the exception below names the first missing view in this order. For example, if
    // fl_right_first and tv_title are both absent, the message names fl_right_first.
    missingId: {
      id = R.id.fl_right_first;
      FrameLayout flRightFirst = ViewBindings.findChildViewById(rootView, id);
      if (flRightFirst == null) {
        break missingId;
      }

      id = R.id.iv_img_left;
      HhzImageView ivImgLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivImgLeft == null) {
        break missingId;
      }

      id = R.id.iv_right_first;
      ImageView ivRightFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivRightFirst == null) {
        break missingId;
      }

      id = R.id.iv_right_second;
      ImageView ivRightSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivRightSecond == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout; the constructor call
      // below repeats the same cast.
      LinearLayout llBg = (LinearLayout) rootView;

      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_setting_notice;
      View vSettingNotice = ViewBindings.findChildViewById(rootView, id);
      if (vSettingNotice == null) {
        break missingId;
      }

      id = R.id.view_expand_click;
      View viewExpandClick = ViewBindings.findChildViewById(rootView, id);
      if (viewExpandClick == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      return new ToolbarHhzHeaderV7Binding((LinearLayout) rootView, flRightFirst, ivImgLeft,
          ivRightFirst, ivRightSecond, llBg, rlBg, tvTitle, vSettingNotice, viewExpandClick,
          viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
