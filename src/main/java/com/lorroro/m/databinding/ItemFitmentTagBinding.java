/*
 * Gives typed access to the item_fitment_tag layout. The FrameLayout root is stored both as
 * rootView and as frameContainer, alongside a text view and a plain View found by id. inflate
 * builds the tree and passes it to bind, which resolves the two children and calls the private
 * constructor. bind throws naming the first child that is missing.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemFitmentTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final AppCompatTextView tvTag;

  @NonNull
  public final View viewBg;

  private ItemFitmentTagBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull AppCompatTextView tvTag,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.tvTag = tvTag;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFitmentTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFitmentTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached. The branch below attaches it only on
    // request, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_fitment_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFitmentTagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // frameContainer is the root cast rather than a lookup. It sets no id, and it throws
      // ClassCastException when the root is not a FrameLayout.
      FrameLayout frameContainer = (FrameLayout) rootView;

      // tvTag is checked before viewBg. If both are missing, the message names tvTag.
      id = R.id.tvTag;
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new ItemFitmentTagBinding((FrameLayout) rootView, frameContainer, tvTag, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id was assigned just before the lookup that failed, so its resource name identifies the
    // absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
