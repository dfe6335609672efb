/*
 * Binds the item_search_head layout, a LinearLayout root holding three LinearLayout rows and three
 * TextViews. Both inflate overloads build the view tree and pass its root to bind. bind looks up
 * each required child by id in a fixed order, then either returns a binding holding all six or
 * throws naming the first missing id. No state is kept beyond these final view references, so
 * callers read the public fields straight after inflating or binding.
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

public final class ItemSearchHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout searchGoodsLayout;

  @NonNull
  public final LinearLayout searchPhotoLayout;

  @NonNull
  public final LinearLayout searchUserLayout;

  @NonNull
  public final TextView searchGoodsText;

  @NonNull
  public final TextView searchPhotoText;

  @NonNull
  public final TextView searchUserText;

  /**
   * Parameters keep the layout id names while the fields use other names; for example
   * llSearchGoods fills searchGoodsLayout and tvSearchUser fills searchUserText.
   */
  private ItemSearchHeadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSearchGoods, @NonNull LinearLayout llSearchPhoto,
      @NonNull LinearLayout llSearchUser, @NonNull TextView tvSearchGoods,
      @NonNull TextView tvSearchPhoto, @NonNull TextView tvSearchUser) {
    this.rootView = rootView;
    this.searchGoodsLayout = llSearchGoods;
    this.searchPhotoLayout = llSearchPhoto;
    this.searchUserLayout = llSearchUser;
    this.searchGoodsText = tvSearchGoods;
    this.searchPhotoText = tvSearchPhoto;
    this.searchUserText = tvSearchUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent only supply the root's layout params. Attaching happens below, and
    // with attachToParent true a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_search_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.llSearchGoods;
      LinearLayout llSearchGoods = ViewBindings.findChildViewById(rootView, id);
      if (llSearchGoods == null) {
        break missingId;
      }

      id = R.id.llSearchPhoto;
      LinearLayout llSearchPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llSearchPhoto == null) {
        break missingId;
      }

      id = R.id.llSearchUser;
      LinearLayout llSearchUser = ViewBindings.findChildViewById(rootView, id);
      if (llSearchUser == null) {
        break missingId;
      }

      id = R.id.tvSearchGoods;
      TextView tvSearchGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchGoods == null) {
        break missingId;
      }

      id = R.id.tvSearchPhoto;
      TextView tvSearchPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchPhoto == null) {
        break missingId;
      }

      id = R.id.tvSearchUser;
      TextView tvSearchUser = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchUser == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException even
      // after all six children were found.
      return new ItemSearchHeadBinding((LinearLayout) rootView, llSearchGoods, llSearchPhoto,
          llSearchUser, tvSearchGoods, tvSearchPhoto, tvSearchUser);
    }
    // Example: with llSearchGoods found but llSearchPhoto absent, id still holds
    // R.id.llSearchPhoto, so the message names that resource and any later missing view goes
    // unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
