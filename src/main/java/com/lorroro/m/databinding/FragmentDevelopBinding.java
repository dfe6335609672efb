/*
 * Holds direct references to the views of the fragment_develop layout: a LinearLayout root plus
 * one ImageView, one RelativeLayout and one TextView found by id. Both inflate overloads build the
 * view tree and pass it to bind. bind looks up each required child in a fixed order and either
 * returns a binding or throws, naming the first id it could not find. Instances come only from
 * bind, so each public field is set once and is never null.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class FragmentDevelopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlSwitchDomain;

  @NonNull
  public final TextView vhTvTitle;

  private FragmentDevelopBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlSwitchDomain, @NonNull TextView vhTvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlSwitchDomain = rlSwitchDomain;
    this.vhTvTitle = vhTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevelopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevelopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so a given parent still supplies layout
    // params but the returned view is the layout's own root rather than the parent; attaching is
    // done by hand just below.
    View root = inflater.inflate(R.layout.fragment_develop, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, so callers that
      // attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevelopBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the id that failed; e.g. if
    // iv_back is found but rlSwitchDomain is not, the message names rlSwitchDomain and vh_tv_title
    // is never searched.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rlSwitchDomain;
      RelativeLayout rlSwitchDomain = ViewBindings.findChildViewById(rootView, id);
      if (rlSwitchDomain == null) {
        break missingId;
      }

      id = R.id.vh_tv_title;
      TextView vhTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (vhTvTitle == null) {
        break missingId;
      }

      // The root cast happens only after all three children are found; a root that is not a
      // LinearLayout throws ClassCastException.
      return new FragmentDevelopBinding((LinearLayout) rootView, ivBack, rlSwitchDomain, vhTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
