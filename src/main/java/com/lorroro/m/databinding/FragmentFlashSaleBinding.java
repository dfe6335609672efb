/*
 * Binds the fragment_flash_sale layout, whose root is a RelativeLayout, to eleven typed child
 * views plus a nested ViewHeaderNewBinding for the included header. Both inflate overloads end in
 * bind, which looks up each child by id in a fixed order. The header is located last and then
 * handed to ViewHeaderNewBinding.bind, so that nested binding is built before this one. Any absent
 * id stops the sequence, and a NullPointerException names the first missing one.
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

import com.google.android.material.appbar.AppBarLayout;
import com.alvolia.commonui.widget.BetterSwipeRefreshLayout;
import com.alvolia.commonui.widget.cutDownTimerView.DigitalTimerView;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class FragmentFlashSaleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final HhzImageView bannerImage;

    @NonNull
    public final BetterRecyclerView recyclerView;

    @NonNull
    public final TextView advanceNoticeText;

    @NonNull
    public final BetterSwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final DigitalTimerView cutDownTimerView;

    @NonNull
    public final TextView timeDescripText;

    @NonNull
    public final LinearLayout tabLayout;

    @NonNull
    public final HHZLoadingView loadingView;

    /**
     * Unlike the other fields this holds a binding rather than a view. Its views are reached
     * through headBinding, not directly through this class.
     */
    @NonNull
    public final ViewHeaderNewBinding headBinding;

    @NonNull
    public final TextView underWayText;

    @NonNull
    public final LinearLayout timeLayout;

    /**
     * Arguments arrive in layout-id order (appbar, cutDownView, iv_banner, lin_tab, …), which
     * differs from field order. Several are renamed: cutDownView becomes cutDownTimerView,
     * recycleView becomes recyclerView and view_head becomes headBinding. bind must pass them in
     * exactly this order.
     */
    private FragmentFlashSaleBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
                                     @NonNull DigitalTimerView cutDownView, @NonNull HhzImageView ivBanner,
                                     @NonNull LinearLayout linTab, @NonNull LinearLayout linTime,
                                     @NonNull HHZLoadingView loadingView, @NonNull BetterRecyclerView recycleView,
                                     @NonNull BetterSwipeRefreshLayout swipeRefresh,
                                     @NonNull TextView tvAdvanceNotice, @NonNull TextView tvTimeDescrip,
                                     @NonNull TextView tvUnderWay, @NonNull ViewHeaderNewBinding viewHead) {
        this.rootView = rootView;
        this.appBarLayout = appbar;
        this.cutDownTimerView = cutDownView;
        this.bannerImage = ivBanner;
        this.tabLayout = linTab;
        this.timeLayout = linTime;
        this.loadingView = loadingView;
        this.recyclerView = recycleView;
        this.swipeRefreshLayout = swipeRefresh;
        this.advanceNoticeText = tvAdvanceNotice;
        this.timeDescripText = tvTimeDescrip;
        this.underWayText = tvUnderWay;
        this.headBinding = viewHead;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFlashSaleBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFlashSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // With false, the inflater only borrows parent for layout params. The explicit addView
        // below performs the attach, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_flash_sale, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFlashSaleBinding bind(@NonNull View rootView) {
        int missingId;
        // Each lookup first stores its id in missingId, and a failed lookup breaks out with that
        // id still set. For example, if appbar and cutDownView are found but iv_banner is not, the
        // exception names R.id.iv_banner.
        missingId: {
            missingId = R.id.appbar;
            final AppBarLayout appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
            if (appbar == null) {
                break missingId;
            }

            missingId = R.id.cutDownView;
            final DigitalTimerView cutDownView = ViewBindings.findChildViewById(rootView, R.id.cutDownView);
            if (cutDownView == null) {
                break missingId;
            }

            missingId = R.id.iv_banner;
            final HhzImageView ivBanner = ViewBindings.findChildViewById(rootView, R.id.iv_banner);
            if (ivBanner == null) {
                break missingId;
            }

            missingId = R.id.lin_tab;
            final LinearLayout linTab = ViewBindings.findChildViewById(rootView, R.id.lin_tab);
            if (linTab == null) {
                break missingId;
            }

            missingId = R.id.lin_time;
            final LinearLayout linTime = ViewBindings.findChildViewById(rootView, R.id.lin_time);
            if (linTime == null) {
                break missingId;
            }

            missingId = R.id.loadingView;
            final HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, R.id.loadingView);
            if (loadingView == null) {
                break missingId;
            }

            missingId = R.id.recycleView;
            final BetterRecyclerView recycleView = ViewBindings.findChildViewById(rootView, R.id.recycleView);
            if (recycleView == null) {
                break missingId;
            }

            missingId = R.id.swipe_refresh;
            final BetterSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, R.id.swipe_refresh);
            if (swipeRefresh == null) {
                break missingId;
            }

            missingId = R.id.tv_advance_notice;
            final TextView tvAdvanceNotice = ViewBindings.findChildViewById(rootView, R.id.tv_advance_notice);
            if (tvAdvanceNotice == null) {
                break missingId;
            }

            missingId = R.id.tv_time_descrip;
            final TextView tvTimeDescrip = ViewBindings.findChildViewById(rootView, R.id.tv_time_descrip);
            if (tvTimeDescrip == null) {
                break missingId;
            }

            missingId = R.id.tv_under_way;
            final TextView tvUnderWay = ViewBindings.findChildViewById(rootView, R.id.tv_under_way);
            if (tvUnderWay == null) {
                break missingId;
            }

            // The included header is checked last. Only its root view's presence is tested in this
            // block, and its inner views are left to ViewHeaderNewBinding.bind.
            missingId = R.id.view_head;
            final View viewHeadRoot = ViewBindings.findChildViewById(rootView, R.id.view_head);
            if (viewHeadRoot == null) {
                break missingId;
            }
            // This runs only after the header root was found, so bind never receives null. Any
            // failure inside it leaves this method directly and does not pass through the
            // missingId report below.
            final ViewHeaderNewBinding viewHead = ViewHeaderNewBinding.bind(viewHeadRoot);

            // The root is cast to RelativeLayout only after every lookup and the header binding
            // have succeeded.
            return new FragmentFlashSaleBinding((RelativeLayout) rootView, appbar, cutDownView,
                    ivBanner, linTab, linTime, loadingView, recycleView, swipeRefresh, tvAdvanceNotice,
                    tvTimeDescrip, tvUnderWay, viewHead);
        }
        // Reached only by a break. The recorded id is expanded to its full resource name for the
        // message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
