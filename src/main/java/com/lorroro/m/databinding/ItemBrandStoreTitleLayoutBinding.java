/*
 * Binds the brand-store title item layout and exposes its number and title text views as final
 * fields. inflate builds the view from R.layout.item_brand_store_title_layout and passes it to
 * bind. bind looks up tvNumber and then tvTitle, and constructs the binding only when both exist.
 * If either is absent, the id of the first missing one is turned into its resource name and thrown
 * in a NullPointerException.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemBrandStoreTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView numberText;

  @NonNull
  public final AppCompatTextView titleText;

  private ItemBrandStoreTitleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvNumber, @NonNull AppCompatTextView tvTitle) {
    rootLayout = rootView;
    numberText = tvNumber;
    titleText = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemBrandStoreTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandStoreTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_brand_store_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandStoreTitleLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvNumber;
      // If tvNumber is missing, tvTitle is never searched and the message names tvNumber even when
      // both are absent.
      AppCompatTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemBrandStoreTitleLayoutBinding((ConstraintLayout) rootView, tvNumber, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
