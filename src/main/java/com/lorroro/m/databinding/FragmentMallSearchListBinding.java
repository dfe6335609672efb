/*
 * Gives callers typed, final references to the views of the fragment_mall_search_list layout so
 * they skip repeated id lookups. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up the six required child views one after another and calls the private
 * constructor only when every one is found. A missing child stops the lookups and throws a
 * NullPointerException naming that id. All fields are set once in the constructor and never
 * reassigned, so the object keeps no other state.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class FragmentMallSearchListBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot. bind fills it by casting the view
   * it was given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final HHZLoadingView loadAnimationView;

  @NonNull
  public final RelativeLayout mallRankLl;

  @NonNull
  public final HhzRecyclerView recycleView;

  @NonNull
  public final TextView tvCommon;

  @NonNull
  public final ImageView tvLine;

  @NonNull
  public final TextView tvTime;

  private FragmentMallSearchListBinding(@NonNull ConstraintLayout root,
      @NonNull HHZLoadingView loadAnimationView, @NonNull RelativeLayout mallRankLl,
      @NonNull HhzRecyclerView recycleView, @NonNull TextView tvCommon, @NonNull ImageView tvLine,
      @NonNull TextView tvTime) {
    this.root = root;
    this.loadAnimationView = loadAnimationView;
    this.mallRankLl = mallRankLl;
    this.recycleView = recycleView;
    this.tvCommon = tvCommon;
    this.tvLine = tvLine;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMallSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMallSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout's own root rather than parent, and bind needs
    // that root. A non-null parent still supplies layout params. attachToParent true therefore
    // needs a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.fragment_mall_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMallSearchListBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. For example, if mall_rank_ll is
      // absent, id still holds its value at the break, and tv_common, tvLine and tv_time are never
      // checked.
      id = R.id.loadAnimationView;
      HHZLoadingView loadAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (loadAnimationView == null) {
        break missingId;
      }

      id = R.id.mall_rank_ll;
      RelativeLayout mallRankLl = ViewBindings.findChildViewById(rootView, id);
      if (mallRankLl == null) {
        break missingId;
      }

      id = R.id.recycleView;
      HhzRecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tv_common;
      TextView tvCommon = ViewBindings.findChildViewById(rootView, id);
      if (tvCommon == null) {
        break missingId;
      }

      id = R.id.tvLine;
      ImageView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Every local here is known to be non-null, which matches the @NonNull contract on each
      // field.
      return new FragmentMallSearchListBinding((ConstraintLayout) rootView, loadAnimationView,
          mallRankLl, recycleView, tvCommon, tvLine, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g. "com.lorroro.m:id/tv_time" when only the last
    // lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
