/*
 * Wraps the inflated item_single_row_ranking_layout view tree and holds typed references to its
 * ranking-list container and its two rank text views, so callers need not look them up again.
 * Either inflate overload creates the tree and hands its root to bind, which finds each required
 * child by id and throws at once if one is absent. bind can also be called directly on a view that
 * was inflated elsewhere.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;

public final class ItemSingleRowRankingLayoutBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final BLLinearLayout llRankingList;

  @NonNull
  public final AppCompatTextView tvRankDesc;

  @NonNull
  public final AppCompatTextView tvRankTitle;

  private ItemSingleRowRankingLayoutBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLLinearLayout llRankingList, @NonNull AppCompatTextView tvRankDesc,
      @NonNull AppCompatTextView tvRankTitle) {
    this.rootView = rootView;
    this.llRankingList = llRankingList;
    this.tvRankDesc = tvRankDesc;
    this.tvRankTitle = tvRankTitle;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleRowRankingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are dropped and the root stays detached until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleRowRankingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout's own root rather
    // than the parent, which is what bind needs. The parent only lends layout params. Attaching is
    // done explicitly next, so a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_single_row_ranking_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleRowRankingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this block leaves id naming the first child
    // that was not found, in the order listed here.
    missingId: {
      id = R.id.llRankingList;
      BLLinearLayout llRankingList = ViewBindings.findChildViewById(rootView, id);
      if (llRankingList == null) {
        break missingId;
      }

      id = R.id.tvRankDesc;
      AppCompatTextView tvRankDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRankDesc == null) {
        break missingId;
      }

      id = R.id.tvRankTitle;
      AppCompatTextView tvRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRankTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException if the
      // view passed to bind is not a BLConstraintLayout.
      return new ItemSingleRowRankingLayoutBinding((BLConstraintLayout) rootView, llRankingList,
          tvRankDesc, tvRankTitle);
    }
    // getResourceName turns the int id into its readable package:type/entry form, ending for
    // example in id/tvRankDesc, so the exception message names the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
