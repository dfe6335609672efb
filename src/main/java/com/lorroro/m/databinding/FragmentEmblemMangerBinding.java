/*
 * Binds the emblem-manager layout, rooted in a FrameLayout, to typed references for its avatar and
 * icon images, loading view, list, name text and a nested title bar. inflate always inflates
 * detached and then calls bind. bind looks up the six ids in order and throws a
 * NullPointerException naming the first absent one. The title bar is not kept as a raw view: bind
 * finds it by id and passes it to ViewHeaderNewBinding.bind, so the field holds that binding
 * object.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class FragmentEmblemMangerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final HhzImageView ivAvatar;

  @NonNull
  public final HhzImageView ivIcon;

  @NonNull
  public final HHZLoadingView loading;

  @NonNull
  public final HhzRecyclerView rvEmblem;

  /**
   * Holds a binding rather than a View, built from the view found under R.id.title_bar.
   */
  @NonNull
  public final ViewHeaderNewBinding titleBar;

  @NonNull
  public final TextView tvName;

  private FragmentEmblemMangerBinding(@NonNull FrameLayout rootView,
      @NonNull HhzImageView ivAvatar, @NonNull HhzImageView ivIcon,
      @NonNull HHZLoadingView loading, @NonNull HhzRecyclerView rvEmblem,
      @NonNull ViewHeaderNewBinding titleBar, @NonNull TextView tvName) {
    this.root = rootView;
    this.ivAvatar = ivAvatar;
    this.ivIcon = ivIcon;
    this.loading = loading;
    this.rvEmblem = rvEmblem;
    this.titleBar = titleBar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentEmblemMangerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so nothing is attached and the root's layout parameters are
    // not taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmblemMangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that addView below is the only call that attaches the root. This
    // also means bind always gets the inflated layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_emblem_manger, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmblemMangerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks to the message code after the block, with id still holding the id
    // that failed.
    missingId: {
      id = R.id.iv_avatar;
      HhzImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      HhzImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.loading;
      HHZLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rv_emblem;
      HhzRecyclerView rvEmblem = ViewBindings.findChildViewById(rootView, id);
      if (rvEmblem == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Looked up as a plain View; typed access to its contents comes from
      // ViewHeaderNewBinding.bind below.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The header is wrapped here, between lookups, so it is bound before tv_name is checked.
      ViewHeaderNewBinding binding_titleBar = ViewHeaderNewBinding.bind(titleBar);

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast fails with ClassCastException.
      return new FragmentEmblemMangerBinding((FrameLayout) rootView, ivAvatar, ivIcon, loading,
          rvEmblem, binding_titleBar, tvName);
    }
    // Reached only by a break; turns the recorded id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
