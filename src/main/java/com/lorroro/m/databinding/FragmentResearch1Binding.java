/*
 * Gives typed access to the fragment_research_1 layout: an app bar, a banner, a tab layout and
 * pager, a cell list, a progress bar, a loading view and three included sub-layouts. inflate
 * inflates the layout and passes the root to bind. bind checks every required id in a fixed order,
 * wraps the three includes in their own binding classes, and throws on the first one missing. The
 * RelativeLayout root is exposed twice, through getRoot() and as baseLayout.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.alvolia.commonui.widget.CanNotHorizontalScrollViewPager;
import com.alvolia.commonui.widget.HomeProgressBar;
import com.alvolia.commonui.widget.HzConvenientBanner;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.xtablayout.XTabLayout;

public final class FragmentResearch1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Nested binding for the included layout under R.id.designer_top_layout.
   */
  @NonNull
  public final HomeDesignerTopLayoutBinding designerTopLayout;

  /**
   * Holds the view under R.id.hivBanner.
   */
  @NonNull
  public final HzConvenientBanner banner;

  /**
   * Nested binding for the included layout under R.id.home_new.
   */
  @NonNull
  public final HomeNewHeadLayoutBinding homeNewHead;

  @NonNull
  public final HHZLoadingView loadAnimationView;

  @NonNull
  public final HomeQuestionAndAnswerLayoutBinding questionAndAnswerLayout;

  /**
   * Same object as rootView, because bind passes the cast root for both; it is never looked up by
   * id.
   */
  @NonNull
  public final RelativeLayout baseLayout;

  /**
   * cellList and progressBar hold R.id.rv_cell and R.id.rv_progress; shadowView and tabView hold
   * R.id.shadow and R.id.tab.
   */
  @NonNull
  public final RecyclerView cellList;

  @NonNull
  public final HomeProgressBar progressBar;

  @NonNull
  public final ImageView shadowView;

  @NonNull
  public final ImageView tabView;

  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final CanNotHorizontalScrollViewPager viewPager;

  /**
   * Parameter names follow the layout ids, while the fields use other names. The constructor is
   * the only place the two are matched, so the argument order in bind must stay aligned with it.
   */
  private FragmentResearch1Binding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull HomeDesignerTopLayoutBinding designerTopLayout,
      @NonNull HzConvenientBanner hivBanner, @NonNull HomeNewHeadLayoutBinding homeNew,
      @NonNull HHZLoadingView loadAnimationView,
      @NonNull HomeQuestionAndAnswerLayoutBinding questionAndAnswerLayout,
      @NonNull RelativeLayout rlBase, @NonNull RecyclerView rvCell,
      @NonNull HomeProgressBar rvProgress, @NonNull ImageView shadow, @NonNull ImageView tab,
      @NonNull XTabLayout tabLayout, @NonNull CanNotHorizontalScrollViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.designerTopLayout = designerTopLayout;
    this.banner = hivBanner;
    this.homeNewHead = homeNew;
    this.loadAnimationView = loadAnimationView;
    this.questionAndAnswerLayout = questionAndAnswerLayout;
    this.baseLayout = rlBase;
    this.cellList = rvCell;
    this.progressBar = rvProgress;
    this.shadowView = shadow;
    this.tabView = tab;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResearch1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResearch1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the root layout params from parent
    // without adding it. The addView below attaches only on request, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_research_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResearch1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order and stop at the first null. Because id is set before each
    // lookup, the handler below reports exactly that view. For example, a layout lacking both
    // R.id.tab and R.id.viewPager reports only R.id.tab.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.designer_top_layout;
      View designerTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (designerTopLayout == null) {
        break missingId;
      }
      // Only the include's root is checked here; its inner views are left to the nested binding.
      HomeDesignerTopLayoutBinding binding_designerTopLayout = HomeDesignerTopLayoutBinding.bind(designerTopLayout);

      id = R.id.hivBanner;
      HzConvenientBanner hivBanner = ViewBindings.findChildViewById(rootView, id);
      if (hivBanner == null) {
        break missingId;
      }

      id = R.id.home_new;
      View homeNew = ViewBindings.findChildViewById(rootView, id);
      if (homeNew == null) {
        break missingId;
      }
      HomeNewHeadLayoutBinding binding_homeNew = HomeNewHeadLayoutBinding.bind(homeNew);

      id = R.id.loadAnimationView;
      HHZLoadingView loadAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (loadAnimationView == null) {
        break missingId;
      }

      id = R.id.question_and_answer_layout;
      View questionAndAnswerLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionAndAnswerLayout == null) {
        break missingId;
      }
      HomeQuestionAndAnswerLayoutBinding binding_questionAndAnswerLayout = HomeQuestionAndAnswerLayoutBinding.bind(questionAndAnswerLayout);

      // No lookup is needed because the layout's root is the RelativeLayout itself, so this step
      // can never break out of the block.
      RelativeLayout rlBase = (RelativeLayout) rootView;

      id = R.id.rv_cell;
      RecyclerView rvCell = ViewBindings.findChildViewById(rootView, id);
      if (rvCell == null) {
        break missingId;
      }

      id = R.id.rv_progress;
      HomeProgressBar rvProgress = ViewBindings.findChildViewById(rootView, id);
      if (rvProgress == null) {
        break missingId;
      }

      id = R.id.shadow;
      ImageView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tab;
      ImageView tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      XTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CanNotHorizontalScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout twice, once here and once earlier for rlBase. A root of
      // another type throws ClassCastException at that earlier cast.
      return new FragmentResearch1Binding((RelativeLayout) rootView, appBar,
          binding_designerTopLayout, hivBanner, binding_homeNew, loadAnimationView,
          binding_questionAndAnswerLayout, rlBase, rvCell, rvProgress, shadow, tab, tabLayout,
          viewPager);
    }
    // getResourceName gives the package-qualified name of the id, so the message shows a readable
    // name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
