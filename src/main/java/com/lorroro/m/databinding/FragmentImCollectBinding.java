/*
 * Binds the fragment_im_collect layout. Inflate creates the tree, bind looks up five required
 * children of a LinearLayout root and passes them to the private constructor, and getRoot returns
 * that root.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class FragmentImCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final ImageButton ibTriangle;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvTitle;

  private FragmentImCollectBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameContent, @NonNull ImageButton ibTriangle, @NonNull TextView tvBack,
      @NonNull TextView tvComplete, @NonNull TextView tvTitle) {
    this.rootLayout = rootView;
    this.frameContent = frameContent;
    this.ibTriangle = ibTriangle;
    this.tvBack = tvBack;
    this.tvComplete = tvComplete;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentImCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false yields layout params suited to it while still
    // returning the layout root that bind expects. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_im_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImCollectBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // The first missing lookup is the one reported. If tvBack and tvTitle are both absent, the
    // error names tvBack and tvTitle is never searched for.
    missingId: {
      id = R.id.frame_content;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      // This layout's button ID is ib_triangle, which differs from the ibTriangle ID used by the
      // chat binding even though both fields are named ibTriangle.
      id = R.id.ib_triangle;
      ImageButton ibTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ibTriangle == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentImCollectBinding((LinearLayout) rootView, frameContent, ibTriangle,
          tvBack, tvComplete, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
