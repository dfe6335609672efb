/*
 * Holds direct references to the views of the fragment_commodity layout, so callers reach them
 * without repeated id lookups. A caller either inflates the layout through one of the two inflate
 * methods, both of which end in bind, or passes an already inflated root straight to bind. bind
 * resolves the child ids one at a time and builds the object only when every lookup has succeeded.
 * Otherwise it throws an exception naming the first id it could not find. All fields are final
 * once constructed, so they reflect the view tree as it was when bind ran.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.android.material.appbar.AppBarLayout;
import com.alvolia.commonui.widget.HzConvenientBanner;
import com.alvolia.commonui.widget.smartRefreshLayout.RefreshHeadV65;
import com.lorroro.lib.widget.CanNotScrollViewPager;
import com.lorroro.lib.widget.JellyLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.lorroro.m.widget.xtablayout.XTabLayout;
import com.lorroro.piclooker.imageloader.SimpleHhzImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implementing ViewBinding lets shared code treat this like any other binding and reach the
 * layout's root through getRoot().
 */
public final class FragmentCommodityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), which narrows the interface's View return
   * type to ConstraintLayout. bind casts the incoming root to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConvenientBanner cbCommodity;

  @NonNull
  public final RefreshHeadV65 chHeader;

  @NonNull
  public final ConstraintLayout clAlbum;

  @NonNull
  public final LinearLayout clHead;

  @NonNull
  public final CoordinatorLayout collapsingLayout;

  @NonNull
  public final HzConvenientBanner cvBanner;

  /**
   * Bound as a plain View, like tvNoticeNumNotify and view, so anything beyond View methods needs
   * a cast by the caller.
   */
  @NonNull
  public final View divider4;

  @NonNull
  public final GridLayout glChannel;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMessageTitle;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final JellyLayout jellyBrandStores;

  @NonNull
  public final ConstraintLayout linList;

  @NonNull
  public final LinearLayout llRankingAndMultiContent;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final ConstraintLayout llSearchParent;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RelativeLayout relaMsg;

  @NonNull
  public final BetterRecyclerView rlView;

  @NonNull
  public final SimpleHhzImageView shivBanner;

  /**
   * This stays a ViewStub reference. When ViewStub.inflate() runs, the stub is removed from its
   * parent and the inflated layout takes its place, so this field never points at the inflated
   * content.
   */
  @NonNull
  public final ViewStub skeletonVs;

  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final AppCompatImageView tag;

  @NonNull
  public final AppCompatImageView tag1;

  @NonNull
  public final AppCompatTextView tvAlbumTag;

  @NonNull
  public final AppCompatTextView tvBrandTag;

  @NonNull
  public final AppCompatTextView tvMoreAlbum;

  @NonNull
  public final AppCompatTextView tvMoreBrandStores;

  @NonNull
  public final TextView tvMsgCountTitle;

  @NonNull
  public final View tvNoticeNumNotify;

  @NonNull
  public final TextView tvSearchHint;

  @NonNull
  public final View view;

  @NonNull
  public final CanNotScrollViewPager viewPager;

  /**
   * Private, so instances come only from bind, which has already found every argument non-null.
   * The constructor itself only stores references and checks nothing.
   */
  private FragmentCommodityBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ConvenientBanner cbCommodity, @NonNull RefreshHeadV65 chHeader,
      @NonNull ConstraintLayout clAlbum, @NonNull LinearLayout clHead,
      @NonNull CoordinatorLayout collapsingLayout, @NonNull HzConvenientBanner cvBanner,
      @NonNull View divider4, @NonNull GridLayout glChannel, @NonNull ImageView ivClose,
      @NonNull ImageView ivMessageTitle, @NonNull ImageView ivSearch,
      @NonNull JellyLayout jellyBrandStores, @NonNull ConstraintLayout linList,
      @NonNull LinearLayout llRankingAndMultiContent, @NonNull LinearLayout llSearch,
      @NonNull ConstraintLayout llSearchParent, @NonNull SmartRefreshLayout refresh,
      @NonNull RelativeLayout relaMsg, @NonNull BetterRecyclerView rlView,
      @NonNull SimpleHhzImageView shivBanner, @NonNull ViewStub skeletonVs,
      @NonNull XTabLayout tabLayout, @NonNull AppCompatImageView tag,
      @NonNull AppCompatImageView tag1, @NonNull AppCompatTextView tvAlbumTag,
      @NonNull AppCompatTextView tvBrandTag, @NonNull AppCompatTextView tvMoreAlbum,
      @NonNull AppCompatTextView tvMoreBrandStores, @NonNull TextView tvMsgCountTitle,
      @NonNull View tvNoticeNumNotify, @NonNull TextView tvSearchHint, @NonNull View view,
      @NonNull CanNotScrollViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cbCommodity = cbCommodity;
    this.chHeader = chHeader;
    this.clAlbum = clAlbum;
    this.clHead = clHead;
    this.collapsingLayout = collapsingLayout;
    this.cvBanner = cvBanner;
    this.divider4 = divider4;
    this.glChannel = glChannel;
    this.ivClose = ivClose;
    this.ivMessageTitle = ivMessageTitle;
    this.ivSearch = ivSearch;
    this.jellyBrandStores = jellyBrandStores;
    this.linList = linList;
    this.llRankingAndMultiContent = llRankingAndMultiContent;
    this.llSearch = llSearch;
    this.llSearchParent = llSearchParent;
    this.refresh = refresh;
    this.relaMsg = relaMsg;
    this.rlView = rlView;
    this.shivBanner = shivBanner;
    this.skeletonVs = skeletonVs;
    this.tabLayout = tabLayout;
    this.tag = tag;
    this.tag1 = tag1;
    this.tvAlbumTag = tvAlbumTag;
    this.tvBrandTag = tvBrandTag;
    this.tvMoreAlbum = tvMoreAlbum;
    this.tvMoreBrandStores = tvMoreBrandStores;
    this.tvMsgCountTitle = tvMsgCountTitle;
    this.tvNoticeNumNotify = tvNoticeNumNotify;
    this.tvSearchHint = tvSearchHint;
    this.view = view;
    this.viewPager = viewPager;
  }

  /**
   * Returns the root that bind received. The covariant return type lets callers use
   * ConstraintLayout methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied and nothing gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent is passed only so the root's layout params
    // are generated for that parent type.
    View root = inflater.inflate(R.layout.fragment_commodity, parent, false);
    // Attaching by hand after inflation keeps the return value as the layout's root rather than
    // the parent, which inflate would return when attaching. With attachToParent true, a null
    // parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path ends in bind, so an inflated layout lacking any required id fails at this point.
    return bind(root);
  }

  /**
   * Accepts any already inflated copy of this layout. The root must be a ConstraintLayout, or the
   * cast at the end throws ClassCastException, and that cast runs only after all children were
   * found.
   */
  @NonNull
  public static FragmentCommodityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block gives every failed lookup a single exit. id is assigned before each
    // search, so after a break it still holds the id that failed. Example: if app_bar is found but
    // cbCommodity is not, the second break leaves id at R.id.cbCommodity and no later lookup runs.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById returns a generic type. A view that has this id but is of another class
      // therefore fails with ClassCastException on this assignment, not with the missing-view
      // message.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Lookups run in the same order as the fields, which decides which id the message names when
      // several are missing.
      id = R.id.cbCommodity;
      ConvenientBanner cbCommodity = ViewBindings.findChildViewById(rootView, id);
      if (cbCommodity == null) {
        break missingId;
      }

      id = R.id.chHeader;
      RefreshHeadV65 chHeader = ViewBindings.findChildViewById(rootView, id);
      if (chHeader == null) {
        break missingId;
      }

      id = R.id.clAlbum;
      ConstraintLayout clAlbum = ViewBindings.findChildViewById(rootView, id);
      if (clAlbum == null) {
        break missingId;
      }

      id = R.id.clHead;
      LinearLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.collapsing_layout;
      CoordinatorLayout collapsingLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingLayout == null) {
        break missingId;
      }

      id = R.id.cvBanner;
      HzConvenientBanner cvBanner = ViewBindings.findChildViewById(rootView, id);
      if (cvBanner == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.glChannel;
      GridLayout glChannel = ViewBindings.findChildViewById(rootView, id);
      if (glChannel == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivMessageTitle;
      ImageView ivMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageTitle == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.jellyBrandStores;
      JellyLayout jellyBrandStores = ViewBindings.findChildViewById(rootView, id);
      if (jellyBrandStores == null) {
        break missingId;
      }

      id = R.id.linList;
      ConstraintLayout linList = ViewBindings.findChildViewById(rootView, id);
      if (linList == null) {
        break missingId;
      }

      id = R.id.llRankingAndMultiContent;
      LinearLayout llRankingAndMultiContent = ViewBindings.findChildViewById(rootView, id);
      if (llRankingAndMultiContent == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.llSearchParent;
      ConstraintLayout llSearchParent = ViewBindings.findChildViewById(rootView, id);
      if (llSearchParent == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rela_msg;
      RelativeLayout relaMsg = ViewBindings.findChildViewById(rootView, id);
      if (relaMsg == null) {
        break missingId;
      }

      id = R.id.rlView;
      BetterRecyclerView rlView = ViewBindings.findChildViewById(rootView, id);
      if (rlView == null) {
        break missingId;
      }

      id = R.id.shivBanner;
      SimpleHhzImageView shivBanner = ViewBindings.findChildViewById(rootView, id);
      if (shivBanner == null) {
        break missingId;
      }

      id = R.id.skeleton_vs;
      ViewStub skeletonVs = ViewBindings.findChildViewById(rootView, id);
      if (skeletonVs == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      XTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tag;
      AppCompatImageView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tag1;
      AppCompatImageView tag1 = ViewBindings.findChildViewById(rootView, id);
      if (tag1 == null) {
        break missingId;
      }

      id = R.id.tvAlbumTag;
      AppCompatTextView tvAlbumTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumTag == null) {
        break missingId;
      }

      id = R.id.tvBrandTag;
      AppCompatTextView tvBrandTag = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandTag == null) {
        break missingId;
      }

      id = R.id.tvMoreAlbum;
      AppCompatTextView tvMoreAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreAlbum == null) {
        break missingId;
      }

      id = R.id.tvMoreBrandStores;
      AppCompatTextView tvMoreBrandStores = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreBrandStores == null) {
        break missingId;
      }

      id = R.id.tvMsgCountTitle;
      TextView tvMsgCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCountTitle == null) {
        break missingId;
      }

      id = R.id.tvNoticeNumNotify;
      View tvNoticeNumNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeNumNotify == null) {
        break missingId;
      }

      id = R.id.tvSearchHint;
      TextView tvSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHint == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CanNotScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so the new object never holds a null
      // reference.
      return new FragmentCommodityBinding((ConstraintLayout) rootView, appBar, cbCommodity,
          chHeader, clAlbum, clHead, collapsingLayout, cvBanner, divider4, glChannel, ivClose,
          ivMessageTitle, ivSearch, jellyBrandStores, linList, llRankingAndMultiContent, llSearch,
          llSearchParent, refresh, relaMsg, rlView, shivBanner, skeletonVs, tabLayout, tag, tag1,
          tvAlbumTag, tvBrandTag, tvMoreAlbum, tvMoreBrandStores, tvMsgCountTitle, tvNoticeNumNotify,
          tvSearchHint, view, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
