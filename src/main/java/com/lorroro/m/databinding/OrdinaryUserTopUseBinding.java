/*
 * Binds the ordinary_user_top_use layout, whose RelativeLayout root holds a GridLayout, five
 * RelativeLayouts and two TextViews. Both inflate overloads end in bind, which checks eight child
 * ids in a fixed order and throws NullPointerException naming the first id it cannot find. The
 * private constructor therefore only ever receives a complete set of views. An instance just
 * exposes those views plus the root and keeps no further state.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class OrdinaryUserTopUseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final GridLayout gridlayoutInteract;

  @NonNull
  public final RelativeLayout rlBrowseRecord;

  @NonNull
  public final RelativeLayout rlCoin;

  @NonNull
  public final RelativeLayout rlDraft;

  @NonNull
  public final RelativeLayout rlDraftTip;

  @NonNull
  public final RelativeLayout rlFavorite;

  @NonNull
  public final TextView tvDraftPublish;

  @NonNull
  public final TextView tvDraftTip;

  /**
   * Parameter order matches the lookup order in bind; adding a view to the layout means adding a
   * field, a parameter here and a lookup there, kept in step.
   */
  private OrdinaryUserTopUseBinding(@NonNull RelativeLayout rootView,
      @NonNull GridLayout gridlayoutInteract, @NonNull RelativeLayout rlBrowseRecord,
      @NonNull RelativeLayout rlCoin, @NonNull RelativeLayout rlDraft,
      @NonNull RelativeLayout rlDraftTip, @NonNull RelativeLayout rlFavorite,
      @NonNull TextView tvDraftPublish, @NonNull TextView tvDraftTip) {
    this.root = rootView;
    this.gridlayoutInteract = gridlayoutInteract;
    this.rlBrowseRecord = rlBrowseRecord;
    this.rlCoin = rlCoin;
    this.rlDraft = rlDraft;
    this.rlDraftTip = rlDraftTip;
    this.rlFavorite = rlFavorite;
    this.tvDraftPublish = tvDraftPublish;
    this.tvDraftTip = tvDraftTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static OrdinaryUserTopUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrdinaryUserTopUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the inflated root; with attachToParent true the root is
    // added with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.ordinary_user_top_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrdinaryUserTopUseBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A missing view jumps to the throw after this block with id still set to that view's id. For
    // example, if rlDraft and tvDraftTip are both absent, the lookups for gridlayoutInteract,
    // rlBrowseRecord and rlCoin succeed, the fourth fails, and the message names rlDraft, never
    // tvDraftTip.
    missingId: {
      id = R.id.gridlayoutInteract;
      GridLayout gridlayoutInteract = ViewBindings.findChildViewById(rootView, id);
      if (gridlayoutInteract == null) {
        break missingId;
      }

      id = R.id.rlBrowseRecord;
      RelativeLayout rlBrowseRecord = ViewBindings.findChildViewById(rootView, id);
      if (rlBrowseRecord == null) {
        break missingId;
      }

      id = R.id.rlCoin;
      RelativeLayout rlCoin = ViewBindings.findChildViewById(rootView, id);
      if (rlCoin == null) {
        break missingId;
      }

      id = R.id.rlDraft;
      RelativeLayout rlDraft = ViewBindings.findChildViewById(rootView, id);
      if (rlDraft == null) {
        break missingId;
      }

      id = R.id.rlDraftTip;
      RelativeLayout rlDraftTip = ViewBindings.findChildViewById(rootView, id);
      if (rlDraftTip == null) {
        break missingId;
      }

      id = R.id.rlFavorite;
      RelativeLayout rlFavorite = ViewBindings.findChildViewById(rootView, id);
      if (rlFavorite == null) {
        break missingId;
      }

      id = R.id.tvDraftPublish;
      TextView tvDraftPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvDraftPublish == null) {
        break missingId;
      }

      id = R.id.tvDraftTip;
      TextView tvDraftTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDraftTip == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view. The root cast happens here, so a root
      // of another type fails with ClassCastException rather than the missing-view message.
      return new OrdinaryUserTopUseBinding((RelativeLayout) rootView, gridlayoutInteract,
          rlBrowseRecord, rlCoin, rlDraft, rlDraftTip, rlFavorite, tvDraftPublish, tvDraftTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
