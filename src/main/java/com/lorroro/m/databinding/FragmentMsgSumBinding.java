/*
 * Holds the seventeen required children of the fragment_msg_sum layout under a RelativeLayout
 * root. These include four MsgNumTabView and three MsgNumSumView counters, header views and two
 * included layouts that are wrapped in their own bindings. inflate builds the tree and passes its
 * root to bind. bind resolves each id in field order and, for the two included layouts, calls
 * their bind methods at once. It then returns a populated holder or throws a NullPointerException
 * naming the first missing id. The header ImageView, the two TextViews and the viewHead
 * RelativeLayout are separate lookups from the root, not an included binding.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.widget.BetterSwipeRefreshLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.msgview.MsgNumSumView;
import com.lorroro.m.widget.msgview.MsgNumTabView;

public final class FragmentMsgSumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linContainer;

  @NonNull
  public final HHZLoadingView loadingView;

  /**
   * The included layout is bound by ItemSysmsgHeadBinding, and its inner views are reached through
   * this field rather than being copied into this class.
   */
  @NonNull
  public final ItemSysmsgHeadBinding relaHeadNotify;

  /**
   * The included skeleton layout is kept as its own binding, and SkeletonFragmentMsgSumBinding
   * resolves its children.
   */
  @NonNull
  public final SkeletonFragmentMsgSumBinding shimmerLayout;

  @NonNull
  public final BetterSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final View transView;

  /**
   * The four MsgNumTabView fields and the three MsgNumSumView fields share their classes, so two
   * swapped ids in the layout still bind without error but point each field at the other view.
   */
  @NonNull
  public final MsgNumTabView tvMsgAttent;

  @NonNull
  public final MsgNumTabView tvMsgCommentCalled;

  @NonNull
  public final MsgNumTabView tvMsgHapping;

  @NonNull
  public final MsgNumTabView tvMsgPraisePrivate;

  @NonNull
  public final MsgNumSumView vNotify;

  @NonNull
  public final MsgNumSumView vPushChoiceness;

  @NonNull
  public final MsgNumSumView vSystem;

  @NonNull
  public final ImageView vhIvBack;

  @NonNull
  public final TextView vhTvRight;

  @NonNull
  public final TextView vhTvTitle;

  /**
   * viewHead is looked up on its own, and vhIvBack, vhTvRight and vhTvTitle are searched from the
   * root independently of it, so nothing here requires them to sit inside viewHead.
   */
  @NonNull
  public final RelativeLayout viewHead;

  private FragmentMsgSumBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linContainer, @NonNull HHZLoadingView loadingView,
      @NonNull ItemSysmsgHeadBinding relaHeadNotify,
      @NonNull SkeletonFragmentMsgSumBinding shimmerLayout,
      @NonNull BetterSwipeRefreshLayout swipeRefresh, @NonNull View transView,
      @NonNull MsgNumTabView tvMsgAttent, @NonNull MsgNumTabView tvMsgCommentCalled,
      @NonNull MsgNumTabView tvMsgHapping, @NonNull MsgNumTabView tvMsgPraisePrivate,
      @NonNull MsgNumSumView vNotify, @NonNull MsgNumSumView vPushChoiceness,
      @NonNull MsgNumSumView vSystem, @NonNull ImageView vhIvBack, @NonNull TextView vhTvRight,
      @NonNull TextView vhTvTitle, @NonNull RelativeLayout viewHead) {
    this.rootView = rootView;
    this.linContainer = linContainer;
    this.loadingView = loadingView;
    this.relaHeadNotify = relaHeadNotify;
    this.shimmerLayout = shimmerLayout;
    this.swipeRefresh = swipeRefresh;
    this.transView = transView;
    this.tvMsgAttent = tvMsgAttent;
    this.tvMsgCommentCalled = tvMsgCommentCalled;
    this.tvMsgHapping = tvMsgHapping;
    this.tvMsgPraisePrivate = tvMsgPraisePrivate;
    this.vNotify = vNotify;
    this.vPushChoiceness = vPushChoiceness;
    this.vSystem = vSystem;
    this.vhIvBack = vhIvBack;
    this.vhTvRight = vhTvRight;
    this.vhTvTitle = vhTvTitle;
    this.viewHead = viewHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsgSumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsgSumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params and addView attaches the view, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_msg_sum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsgSumBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing: the
      // earliest in this sequence wins.
      id = R.id.lin_container;
      LinearLayout linContainer = ViewBindings.findChildViewById(rootView, id);
      if (linContainer == null) {
        break missingId;
      }

      id = R.id.loadingView;
      HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rela_head_notify;
      View relaHeadNotify = ViewBindings.findChildViewById(rootView, id);
      if (relaHeadNotify == null) {
        break missingId;
      }
      // The nested bind runs right away, before the remaining lookups, so an exception from inside
      // the included layout surfaces before later ids in this class are checked.
      ItemSysmsgHeadBinding binding_relaHeadNotify = ItemSysmsgHeadBinding.bind(relaHeadNotify);

      id = R.id.shimmer_layout;
      View shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }
      // As with the header above, any failure inside the skeleton layout is thrown by its own bind
      // before swipe_refresh is even looked up.
      SkeletonFragmentMsgSumBinding binding_shimmerLayout = SkeletonFragmentMsgSumBinding.bind(shimmerLayout);

      id = R.id.swipe_refresh;
      BetterSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.trans_view;
      View transView = ViewBindings.findChildViewById(rootView, id);
      if (transView == null) {
        break missingId;
      }

      id = R.id.tv_msg_attent;
      MsgNumTabView tvMsgAttent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgAttent == null) {
        break missingId;
      }

      id = R.id.tv_msg_comment_called;
      MsgNumTabView tvMsgCommentCalled = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCommentCalled == null) {
        break missingId;
      }

      id = R.id.tv_msg_happing;
      MsgNumTabView tvMsgHapping = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgHapping == null) {
        break missingId;
      }

      id = R.id.tv_msg_praise_private;
      MsgNumTabView tvMsgPraisePrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgPraisePrivate == null) {
        break missingId;
      }

      id = R.id.v_notify;
      // The implicit cast from the generic lookup throws ClassCastException if this id holds a
      // view that is not a MsgNumSumView.
      MsgNumSumView vNotify = ViewBindings.findChildViewById(rootView, id);
      if (vNotify == null) {
        break missingId;
      }

      id = R.id.v_push_choiceness;
      MsgNumSumView vPushChoiceness = ViewBindings.findChildViewById(rootView, id);
      if (vPushChoiceness == null) {
        break missingId;
      }

      id = R.id.v_system;
      MsgNumSumView vSystem = ViewBindings.findChildViewById(rootView, id);
      if (vSystem == null) {
        break missingId;
      }

      id = R.id.vh_iv_back;
      ImageView vhIvBack = ViewBindings.findChildViewById(rootView, id);
      if (vhIvBack == null) {
        break missingId;
      }

      id = R.id.vh_tv_right;
      TextView vhTvRight = ViewBindings.findChildViewById(rootView, id);
      if (vhTvRight == null) {
        break missingId;
      }

      id = R.id.vh_tv_title;
      TextView vhTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (vhTvTitle == null) {
        break missingId;
      }

      id = R.id.view_head;
      RelativeLayout viewHead = ViewBindings.findChildViewById(rootView, id);
      if (viewHead == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a RelativeLayout, or a ClassCastException
      // is thrown.
      return new FragmentMsgSumBinding((RelativeLayout) rootView, linContainer, loadingView,
          binding_relaHeadNotify, binding_shimmerLayout, swipeRefresh, transView, tvMsgAttent,
          tvMsgCommentCalled, tvMsgHapping, tvMsgPraisePrivate, vNotify, vPushChoiceness, vSystem,
          vhIvBack, vhTvRight, vhTvTitle, viewHead);
    }
    // id holds the last id assigned before the break. For example, a missing v_system leaves id
    // equal to R.id.v_system, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
