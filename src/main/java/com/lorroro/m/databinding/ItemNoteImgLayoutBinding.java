/*
 * Binds the item_note_img_layout layout, whose ConstraintLayout root holds an ImageView, two
 * TextViews, a BLLinearLayout, a LinearLayout, a JellyLayout and a BetterRecyclerView. inflate
 * creates the tree and hands it to bind, which resolves these seven child views by id and fails on
 * the first absent one; the result exposes them as final fields alongside the root. clParent is
 * the root itself, so callers can reach it either way.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.lib.widget.JellyLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.noober.background.view.BLLinearLayout;

public final class ItemNoteImgLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, obtained by casting rather than by id lookup.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ImageView ivConsult;

  @NonNull
  public final JellyLayout jellyLayout;

  @NonNull
  public final BLLinearLayout llConsult;

  @NonNull
  public final LinearLayout llReserve;

  @NonNull
  public final BetterRecyclerView rvContent;

  @NonNull
  public final TextView tvConsult;

  @NonNull
  public final TextView tvPage;

  private ItemNoteImgLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull ImageView ivConsult,
      @NonNull JellyLayout jellyLayout, @NonNull BLLinearLayout llConsult,
      @NonNull LinearLayout llReserve, @NonNull BetterRecyclerView rvContent,
      @NonNull TextView tvConsult, @NonNull TextView tvPage) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.ivConsult = ivConsult;
    this.jellyLayout = jellyLayout;
    this.llConsult = llConsult;
    this.llReserve = llReserve;
    this.rvContent = rvContent;
    this.tvConsult = tvConsult;
    this.tvPage = tvPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteImgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteImgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attach false keeps the inflater from adding the
    // view, so the addView below is the single attach point.
    View root = inflater.inflate(R.layout.item_note_img_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteImgLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken first and outside the lookup chain, so a root that is not a ConstraintLayout fails
      // with ClassCastException before any id is checked.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      // id is updated before each search so a break reports the view that failed; lookups run in
      // declaration order from ivConsult to tvPage.
      id = R.id.ivConsult;
      ImageView ivConsult = ViewBindings.findChildViewById(rootView, id);
      if (ivConsult == null) {
        break missingId;
      }

      id = R.id.jellyLayout;
      JellyLayout jellyLayout = ViewBindings.findChildViewById(rootView, id);
      if (jellyLayout == null) {
        break missingId;
      }

      id = R.id.llConsult;
      BLLinearLayout llConsult = ViewBindings.findChildViewById(rootView, id);
      if (llConsult == null) {
        break missingId;
      }

      id = R.id.ll_reserve;
      LinearLayout llReserve = ViewBindings.findChildViewById(rootView, id);
      if (llReserve == null) {
        break missingId;
      }

      id = R.id.rvContent;
      BetterRecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tvConsult;
      TextView tvConsult = ViewBindings.findChildViewById(rootView, id);
      if (tvConsult == null) {
        break missingId;
      }

      id = R.id.tvPage;
      TextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      return new ItemNoteImgLayoutBinding((ConstraintLayout) rootView, clParent, ivConsult,
          jellyLayout, llConsult, llReserve, rvContent, tvConsult, tvPage);
    }
    // Reached only through a break; getResourceName turns the numeric id into its package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
