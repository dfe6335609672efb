/*
 * Holds the six views of the activity_detect_net layout, among them a ProgressBar and a
 * SwitchButton from the kyleduo switchbutton library. inflate builds the tree and delegates to
 * bind. bind resolves each id in turn, requires a LinearLayout root and returns a fixed set of
 * references. A missing id ends in a NullPointerException naming it. There is no nested binding,
 * so all fields are raw views.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.kyleduo.switchbutton.SwitchButton;

public final class ActivityDetectNetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout domainLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Filled from id rlAutoSwitch; the switch itself is the separate field autoSwitch, filled from
   * sbAutoSwitch.
   */
  @NonNull
  public final RelativeLayout autoSwitchLayout;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final SwitchButton autoSwitch;

  /**
   * rlAutoSwitch and rlTitleBar share a type, so swapping them in the call in bind would compile
   * yet bind each field to the other view.
   */
  private ActivityDetectNetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llDomain, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlAutoSwitch, @NonNull RelativeLayout rlTitleBar,
      @NonNull SwitchButton sbAutoSwitch) {
    this.rootView = rootView;
    this.backButton = ivBack;
    this.domainLayout = llDomain;
    this.progressBar = progressBar;
    this.autoSwitchLayout = rlAutoSwitch;
    this.titleBar = rlTitleBar;
    this.autoSwitch = sbAutoSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetectNetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the root's layout_ attributes, since it has no container
    // to build layout params for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetectNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, this throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_detect_net, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetectNetBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_domain;
      LinearLayout llDomain = ViewBindings.findChildViewById(rootView, id);
      if (llDomain == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlAutoSwitch;
      RelativeLayout rlAutoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rlAutoSwitch == null) {
        break missingId;
      }

      id = R.id.rlTitleBar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.sbAutoSwitch;
      // A view with this id that is not a SwitchButton throws ClassCastException at this
      // assignment instead of returning null.
      SwitchButton sbAutoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sbAutoSwitch == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type fails here after all six
      // lookups succeeded.
      return new ActivityDetectNetBinding((LinearLayout) rootView, ivBack, llDomain, progressBar,
          rlAutoSwitch, rlTitleBar, sbAutoSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
