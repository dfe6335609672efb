/*
 * Binds the views of the fragment_setmeal_details layout to typed final fields, so callers reach
 * each child without searching for it again. Callers either call inflate, which inflates the
 * layout and hands the root to bind, or call bind directly on a view that already holds this
 * layout. bind looks up the thirteen required children by ID in a fixed order and wraps the
 * included header in a ViewHeaderNewBinding. It builds an instance only when every lookup
 * succeeds; otherwise it throws, naming the first ID it could not find.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.widget.BetterSwipeRefreshLayout;
import com.alvolia.commonui.widget.RmbView;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class FragmentSetmealDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the incoming view to
   * CoordinatorLayout, so a layout with a different root type fails with a ClassCastException
   * before any child lookup runs.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView goPay;

  @NonNull
  public final ImageView ivConsultAnimation;

  @NonNull
  public final LinearLayout linPrice;

  @NonNull
  public final LinearLayout linSavePrice;

  @NonNull
  public final HHZLoadingView loadingView;

  @NonNull
  public final RelativeLayout orderInfo;

  @NonNull
  public final BetterRecyclerView recycleView;

  @NonNull
  public final BetterSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RmbView totalPrice;

  @NonNull
  public final TextView tvChoseMore;

  @NonNull
  public final ImageView tvConsult;

  @NonNull
  public final TextView tvSaveMoney;

  /**
   * Nested binding for the included header. It is built by ViewHeaderNewBinding.bind from the view
   * found under view_head, so the header's own children are reached through this object rather
   * than as fields here.
   */
  @NonNull
  public final ViewHeaderNewBinding viewHead;

  /**
   * Private, so instances come only from bind, and only after every lookup has succeeded. It
   * stores the references and checks nothing itself.
   */
  private FragmentSetmealDetailsBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView goPay,
      @NonNull ImageView ivConsultAnimation, @NonNull LinearLayout linPrice,
      @NonNull LinearLayout linSavePrice, @NonNull HHZLoadingView loadingView,
      @NonNull RelativeLayout orderInfo, @NonNull BetterRecyclerView recycleView,
      @NonNull BetterSwipeRefreshLayout swipeRefresh, @NonNull RmbView totalPrice,
      @NonNull TextView tvChoseMore, @NonNull ImageView tvConsult, @NonNull TextView tvSaveMoney,
      @NonNull ViewHeaderNewBinding viewHead) {
    this.rootView = rootView;
    this.goPay = goPay;
    this.ivConsultAnimation = ivConsultAnimation;
    this.linPrice = linPrice;
    this.linSavePrice = linSavePrice;
    this.loadingView = loadingView;
    this.orderInfo = orderInfo;
    this.recycleView = recycleView;
    this.swipeRefresh = swipeRefresh;
    this.totalPrice = totalPrice;
    this.tvChoseMore = tvChoseMore;
    this.tvConsult = tvConsult;
    this.tvSaveMoney = tvSaveMoney;
    this.viewHead = viewHead;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static FragmentSetmealDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach. With a null parent, the layout parameters declared on
    // the XML root are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetmealDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and adds the root by hand afterwards, so the same bind
    // call runs whether or not the view is attached; a given parent still supplies layout
    // parameters. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_setmeal_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetmealDetailsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. Each step sets it before searching, so after a
    // break, id names exactly the view that was missing.
    int id;
    // Labelled block: each failed lookup breaks to the error code below it, and only a run with
    // every view found reaches the return inside.
    missingId: {
      id = R.id.go_pay;
      TextView goPay = ViewBindings.findChildViewById(rootView, R.id.go_pay);
      if (goPay == null) {
        break missingId;
      }

      id = R.id.iv_consult_animation;
      ImageView ivConsultAnimation = ViewBindings.findChildViewById(rootView, R.id.iv_consult_animation);
      if (ivConsultAnimation == null) {
        break missingId;
      }

      id = R.id.lin_price;
      LinearLayout linPrice = ViewBindings.findChildViewById(rootView, R.id.lin_price);
      if (linPrice == null) {
        break missingId;
      }

      id = R.id.lin_save_price;
      LinearLayout linSavePrice = ViewBindings.findChildViewById(rootView, R.id.lin_save_price);
      if (linSavePrice == null) {
        break missingId;
      }

      id = R.id.loadingView;
      HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, R.id.loadingView);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.order_info;
      RelativeLayout orderInfo = ViewBindings.findChildViewById(rootView, R.id.order_info);
      if (orderInfo == null) {
        break missingId;
      }

      id = R.id.recycleView;
      BetterRecyclerView recycleView = ViewBindings.findChildViewById(rootView, R.id.recycleView);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      BetterSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, R.id.swipe_refresh);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.total_price;
      RmbView totalPrice = ViewBindings.findChildViewById(rootView, R.id.total_price);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.tv_chose_more;
      TextView tvChoseMore = ViewBindings.findChildViewById(rootView, R.id.tv_chose_more);
      if (tvChoseMore == null) {
        break missingId;
      }

      id = R.id.tv_consult;
      ImageView tvConsult = ViewBindings.findChildViewById(rootView, R.id.tv_consult);
      if (tvConsult == null) {
        break missingId;
      }

      id = R.id.tv_save_money;
      TextView tvSaveMoney = ViewBindings.findChildViewById(rootView, R.id.tv_save_money);
      if (tvSaveMoney == null) {
        break missingId;
      }

      id = R.id.view_head;
      View viewHead = ViewBindings.findChildViewById(rootView, R.id.view_head);
      if (viewHead == null) {
        break missingId;
      }
      // Reached only once view_head exists. The header binding runs its own checks and may throw
      // for its own missing children.
      ViewHeaderNewBinding binding_viewHead = ViewHeaderNewBinding.bind(viewHead);

      return new FragmentSetmealDetailsBinding((CoordinatorLayout) rootView, goPay,
          ivConsultAnimation, linPrice, linSavePrice, loadingView, orderInfo, recycleView,
          swipeRefresh, totalPrice, tvChoseMore, tvConsult, tvSaveMoney, binding_viewHead);
    }
    // Example: if tv_consult is absent while every earlier ID was found, id still holds
    // R.id.tv_consult, and the message ends with its full resource name in package:id/tv_consult
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
