/*
 * Binds the views of the fragment_tab5_personal_v7 layout, whose root is a RelativeLayout, into
 * final public fields. Both inflate overloads end in bind, which resolves fifteen child views by
 * ID in a fixed order. Four of them, creator_center, view_bottom_help, view_function3_area and
 * view_header_user_view, are handed to their own binding classes, and the fields hold those nested
 * bindings rather than the raw views. If any ID is missing, bind throws a NullPointerException
 * naming the first one not found, and no instance is built.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzTab5HeaderLayoutV7;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class FragmentTab5PersonalV7Binding implements ViewBinding {
  /**
   * Not looked up by ID; bind casts the root view itself and stores it here for getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HhzImageView adBanner;

  /**
   * Typed as ConstraintLayout; findChildViewById's generic return means a view of another class
   * under the coordinator ID fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final ConstraintLayout coordinator;

  /**
   * Holds the binding built from the view with ID creator_center, so the included layout's
   * children are reached through this object.
   */
  @NonNull
  public final LayoutTab5CreatorCenterBinding creatorCenter;

  @NonNull
  public final HhzTab5HeaderLayoutV7 headerTitle;

  @NonNull
  public final ImageView ivCloseBanner;

  @NonNull
  public final HhzImageView ivbanner;

  @NonNull
  public final LinearLayout llHhzQualification;

  @NonNull
  public final HHZLoadingView loadingView;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final RecyclerView rvFuncArea;

  /**
   * Kept as the stub itself; after the ViewStub is inflated it is replaced in its parent, and this
   * field still points at the detached stub.
   */
  @NonNull
  public final ViewStub skeletonVs;

  /**
   * Both this field and the two after it hold nested bindings built from included views, not the
   * views themselves.
   */
  @NonNull
  public final LayoutTab5CreatorBottomHelpBinding viewBottomHelp;

  @NonNull
  public final LayoutFunction3AreaBinding viewFunction3Area;

  @NonNull
  public final ViewHeaderUserDataBinding viewHeaderUserView;

  /**
   * Private, so an instance only comes from bind once all fifteen lookups have succeeded.
   */
  private FragmentTab5PersonalV7Binding(@NonNull RelativeLayout rootView, @NonNull HhzImageView adBanner,
      @NonNull ConstraintLayout coordinator,
      @NonNull LayoutTab5CreatorCenterBinding creatorCenter,
      @NonNull HhzTab5HeaderLayoutV7 headerTitle, @NonNull ImageView ivCloseBanner,
      @NonNull HhzImageView ivbanner, @NonNull LinearLayout llHhzQualification,
      @NonNull HHZLoadingView loadingView, @NonNull NestedScrollView nestedScroll,
      @NonNull RelativeLayout rlBanner, @NonNull RecyclerView rvFuncArea,
      @NonNull ViewStub skeletonVs, @NonNull LayoutTab5CreatorBottomHelpBinding viewBottomHelp,
      @NonNull LayoutFunction3AreaBinding viewFunction3Area,
      @NonNull ViewHeaderUserDataBinding viewHeaderUserView) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.coordinator = coordinator;
    this.creatorCenter = creatorCenter;
    this.headerTitle = headerTitle;
    this.ivCloseBanner = ivCloseBanner;
    this.ivbanner = ivbanner;
    this.llHhzQualification = llHhzQualification;
    this.loadingView = loadingView;
    this.nestedScroll = nestedScroll;
    this.rlBanner = rlBanner;
    this.rvFuncArea = rvFuncArea;
    this.skeletonVs = skeletonVs;
    this.viewBottomHelp = viewBottomHelp;
    this.viewFunction3Area = viewFunction3Area;
    this.viewHeaderUserView = viewHeaderUserView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTab5PersonalV7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTab5PersonalV7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here; attaching is done by hand below,
    // so bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_tab5_personal_v7, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTab5PersonalV7Binding bind(@NonNull View rootView) {
    // id is set before each lookup so the error names the missing view.
    int id;
    // Each failed lookup breaks out of this block to the throw below; the search stops at the
    // first missing ID, so later IDs are not checked.
    missingId: {
      id = R.id.adBanner;
      HhzImageView adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.coordinator;
      ConstraintLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.creator_center;
      View creatorCenter = ViewBindings.findChildViewById(rootView, id);
      if (creatorCenter == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a found view; the same
      // holds for the other three nested bindings below.
      LayoutTab5CreatorCenterBinding binding_creatorCenter = LayoutTab5CreatorCenterBinding.bind(creatorCenter);

      id = R.id.header_title;
      HhzTab5HeaderLayoutV7 headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.ivCloseBanner;
      ImageView ivCloseBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBanner == null) {
        break missingId;
      }

      id = R.id.ivbanner;
      HhzImageView ivbanner = ViewBindings.findChildViewById(rootView, id);
      if (ivbanner == null) {
        break missingId;
      }

      id = R.id.ll_hhz_qualification;
      LinearLayout llHhzQualification = ViewBindings.findChildViewById(rootView, id);
      if (llHhzQualification == null) {
        break missingId;
      }

      id = R.id.loadingView;
      HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.rlBanner;
      RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.rv_func_area;
      RecyclerView rvFuncArea = ViewBindings.findChildViewById(rootView, id);
      if (rvFuncArea == null) {
        break missingId;
      }

      id = R.id.skeleton_vs;
      ViewStub skeletonVs = ViewBindings.findChildViewById(rootView, id);
      if (skeletonVs == null) {
        break missingId;
      }

      id = R.id.view_bottom_help;
      View viewBottomHelp = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomHelp == null) {
        break missingId;
      }
      LayoutTab5CreatorBottomHelpBinding binding_viewBottomHelp = LayoutTab5CreatorBottomHelpBinding.bind(viewBottomHelp);

      id = R.id.view_function3_area;
      View viewFunction3Area = ViewBindings.findChildViewById(rootView, id);
      if (viewFunction3Area == null) {
        break missingId;
      }
      LayoutFunction3AreaBinding binding_viewFunction3Area = LayoutFunction3AreaBinding.bind(viewFunction3Area);

      id = R.id.view_header_user_view;
      View viewHeaderUserView = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderUserView == null) {
        break missingId;
      }
      ViewHeaderUserDataBinding binding_viewHeaderUserView = ViewHeaderUserDataBinding.bind(viewHeaderUserView);

      // The root is cast here, after every child lookup, so a layout whose root is not a
      // RelativeLayout fails with ClassCastException only once all fifteen views were found.
      return new FragmentTab5PersonalV7Binding((RelativeLayout) rootView, adBanner, coordinator,
          binding_creatorCenter, headerTitle, ivCloseBanner, ivbanner, llHhzQualification,
          loadingView, nestedScroll, rlBanner, rvFuncArea, skeletonVs, binding_viewBottomHelp,
          binding_viewFunction3Area, binding_viewHeaderUserView);
    }
    // id still holds the ID whose lookup failed; for example, if nestedScroll is absent, the
    // message ends with the full resource name of R.id.nestedScroll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
