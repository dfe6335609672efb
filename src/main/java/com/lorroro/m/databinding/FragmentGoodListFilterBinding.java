/*
 * Binds the fragment_good_list_filter layout: a RelativeLayout root holding a filter list, a
 * LinearLayout and two TextView buttons. inflate builds the tree without attaching it, optionally
 * adds it to the parent, and then bind resolves the four children by id in a fixed order. The
 * binding is created only when all four are present. Otherwise bind throws a NullPointerException
 * carrying the resource name of the first missing id.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class FragmentGoodListFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up under list_filter.
   */
  @NonNull
  public final HhzRecyclerView filterList;

  /**
   * Looked up under llBtns. The two buttons below come from tv_commit and tv_reset.
   */
  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final TextView commitButton;

  @NonNull
  public final TextView resetButton;

  private FragmentGoodListFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull HhzRecyclerView listFilter, @NonNull LinearLayout llBtns,
      @NonNull TextView tvCommit, @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.filterList = listFilter;
    this.buttonsLayout = llBtns;
    this.commitButton = tvCommit;
    this.resetButton = tvReset;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodListFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the returned root is detached and has no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodListFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the new root; when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_good_list_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodListFilterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the exception below.
    int id;
    missingId: {
      // findChildViewById returns null rather than throwing when the id is absent, which is what
      // each null check relies on. For example, a missing llBtns leaves id set to llBtns for the
      // message.
      id = R.id.list_filter;
      HhzRecyclerView filterList = ViewBindings.findChildViewById(rootView, id);
      if (filterList == null) {
        break missingId;
      }

      id = R.id.llBtns;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView commitButton = ViewBindings.findChildViewById(rootView, id);
      if (commitButton == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      // The cast means the layout's root must be a RelativeLayout, or this line throws
      // ClassCastException.
      return new FragmentGoodListFilterBinding((RelativeLayout) rootView, filterList,
          buttonsLayout, commitButton, resetButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
