/*
 * Binds the item_decorate_words layout: a LinearLayout root containing a Flow2Layout, a keyword
 * container, a tv_more TextView and a divider view. bind resolves these in a fixed order:
 * flow_layout, ll_keyword, tv_more, then view. It either returns a holder with every field set or
 * throws a NullPointerException naming the first id it did not find. inflate just loads the layout
 * and defers to bind.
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

import com.alvolia.commonui.widget.flowlayout.Flow2Layout;
import com.lorroro.m.R;

public final class ItemDecorateWordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Flow2Layout flowLayout;

  /**
   * This is the same object as getRoot(); bind assigns the root view to this field instead of
   * looking it up by id.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llKeyword;

  @NonNull
  public final TextView tvMore;

  /**
   * The divider is looked up by the resource id named view, so the error for a missing divider
   * names view.
   */
  @NonNull
  public final View viewDivider;

  private ItemDecorateWordsBinding(@NonNull LinearLayout rootView,
      @NonNull Flow2Layout flowLayout, @NonNull LinearLayout llItem,
      @NonNull LinearLayout llKeyword, @NonNull TextView tvMore, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.llItem = llItem;
    this.llKeyword = llKeyword;
    this.tvMore = tvMore;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDecorateWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDecorateWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that bind receives the root, not the parent. A true
    // flag is honoured by the addView below, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_decorate_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDecorateWordsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      Flow2Layout flowLayout = ViewBindings.findChildViewById(rootView, R.id.flow_layout);
      if (flowLayout == null) {
        id = R.id.flow_layout;
        break missingId;
      }

      // There is no lookup or null check here: the root is taken as llItem. This cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      LinearLayout llItem = (LinearLayout) rootView;

      LinearLayout llKeyword = ViewBindings.findChildViewById(rootView, R.id.ll_keyword);
      if (llKeyword == null) {
        id = R.id.ll_keyword;
        break missingId;
      }

      TextView tvMore = ViewBindings.findChildViewById(rootView, R.id.tv_more);
      if (tvMore == null) {
        id = R.id.tv_more;
        break missingId;
      }

      View viewDivider = ViewBindings.findChildViewById(rootView, R.id.view);
      if (viewDivider == null) {
        id = R.id.view;
        break missingId;
      }

      // Reached only when all four lookups succeeded. For example, if ll_keyword and tv_more were
      // both missing, the block would exit at ll_keyword and the message would name only that id.
      return new ItemDecorateWordsBinding((LinearLayout) rootView, flowLayout, llItem, llKeyword,
          tvMore, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
