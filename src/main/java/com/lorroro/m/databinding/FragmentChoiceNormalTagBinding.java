/*
 * Inflates or wraps the fragment_choice_normal_tag layout and keeps final typed references to its
 * RelativeLayout root and ten required descendants. These include an AutoCompleteTextView, a
 * Flow2Layout, a RecyclerView and a loading view. inflate creates the view tree and delegates to
 * bind, which looks up every id in order and builds the instance only when all ten are present.
 * Otherwise bind throws before any binding exists. The private constructor only stores the views
 * it is given, and getRoot hands back the root.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.widget.flowlayout.Flow2Layout;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public final class FragmentChoiceNormalTagBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root it receives to RelativeLayout, so a root of any other
   * class fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView etSearch;

  /**
   * Flow2Layout comes from the com.alvolia.commonui library, and bind requires the
   * flRecommendSearch view to be an instance of it.
   */
  @NonNull
  public final Flow2Layout flRecommendSearch;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView listRecommend;

  @NonNull
  public final HHZLoadingView loadView;

  @NonNull
  public final RelativeLayout rlGuide;

  /**
   * Bound as a RelativeLayout here, unlike the LinearLayout under the same id in
   * FragmentChoiceGoodsTagBinding, so the two layouts cannot swap bindings.
   */
  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvTitle;

  private FragmentChoiceNormalTagBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView etSearch, @NonNull Flow2Layout flRecommendSearch,
      @NonNull ImageView ivCancel, @NonNull ImageView ivClear, @NonNull ImageView ivClose,
      @NonNull RecyclerView listRecommend, @NonNull HHZLoadingView loadView,
      @NonNull RelativeLayout rlGuide, @NonNull RelativeLayout titleBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flRecommendSearch = flRecommendSearch;
    this.ivCancel = ivCancel;
    this.ivClear = ivClear;
    this.ivClose = ivClose;
    this.listRecommend = listRecommend;
    this.loadView = loadView;
    this.rlGuide = rlGuide;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChoiceNormalTagBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout params until a container
    // adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChoiceNormalTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params while attach is false, so the inflated root is what
    // gets returned. attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_choice_normal_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChoiceNormalTagBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id and throws below.
    int id;
    missingId: {
      id = R.id.et_search;
      AutoCompleteTextView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flRecommendSearch;
      // The generic result is cast on assignment, so a view of another class under
      // flRecommendSearch throws ClassCastException instead of the missing-view error.
      Flow2Layout flRecommendSearch = ViewBindings.findChildViewById(rootView, id);
      if (flRecommendSearch == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.list_recommend;
      RecyclerView listRecommend = ViewBindings.findChildViewById(rootView, id);
      if (listRecommend == null) {
        break missingId;
      }

      id = R.id.loadView;
      HHZLoadingView loadView = ViewBindings.findChildViewById(rootView, id);
      if (loadView == null) {
        break missingId;
      }

      id = R.id.rlGuide;
      RelativeLayout rlGuide = ViewBindings.findChildViewById(rootView, id);
      if (rlGuide == null) {
        break missingId;
      }

      id = R.id.titleBar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentChoiceNormalTagBinding((RelativeLayout) rootView, etSearch,
          flRecommendSearch, ivCancel, ivClear, ivClose, listRecommend, loadView, rlGuide,
          titleBar, tvTitle);
    }
    // Reached only by a break with id set to the first absent view in check order. For example, a
    // layout lacking both ivClose and tvTitle reports ivClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
