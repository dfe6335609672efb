/*
 * Binds person_hot_house, a LinearLayout root with a BetterRecyclerView, a plain View and a
 * TextView. inflate builds the tree and hands its root to bind, which finds the three children in
 * order and stores them with the root in final fields, so one binding always refers to one tree.
 * If any child is missing, bind stops at the first gap and throws a NullPointerException naming
 * that field.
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

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class PersonHotHouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BetterRecyclerView articleRecycleView;

  @NonNull
  public final View lineAllhouse;

  @NonNull
  public final TextView tvTitleArticle;

  private PersonHotHouseBinding(@NonNull LinearLayout rootView,
      @NonNull BetterRecyclerView articleRecycleView, @NonNull View lineAllhouse,
      @NonNull TextView tvTitleArticle) {
    this.rootView = rootView;
    this.articleRecycleView = articleRecycleView;
    this.lineAllhouse = lineAllhouse;
    this.tvTitleArticle = tvTitleArticle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonHotHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonHotHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; with attachToParent true it is added to parent, which must
    // then be non-null.
    View root = inflater.inflate(R.layout.person_hot_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonHotHouseBinding bind(@NonNull View rootView) {
    // Each lookup records the name reported if that view is missing.
    String missingId;
    missingId: {
      missingId = "articleRecycleView";
      // The id article_recycleView maps to the field name articleRecycleView used in the error
      // message.
      BetterRecyclerView articleRecycleView =
          (BetterRecyclerView) rootView.findViewById(R.id.article_recycleView);
      if (articleRecycleView == null) {
        break missingId;
      }

      missingId = "lineAllhouse";
      // Kept as a plain View, so no cast is done and any view type with the line_allhouse id is
      // accepted.
      View lineAllhouse = rootView.findViewById(R.id.line_allhouse);
      if (lineAllhouse == null) {
        break missingId;
      }

      missingId = "tvTitleArticle";
      TextView tvTitleArticle = (TextView) rootView.findViewById(R.id.tv_title_article);
      if (tvTitleArticle == null) {
        break missingId;
      }

      return new PersonHotHouseBinding((LinearLayout) rootView, articleRecycleView, lineAllhouse,
          tvTitleArticle);
    }
    // For example, a layout lacking only tv_title_article passes the first two lookups and throws
    // with the name tvTitleArticle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
