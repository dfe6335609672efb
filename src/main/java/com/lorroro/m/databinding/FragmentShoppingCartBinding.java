/*
 * Connects the shopping-cart layout to typed fields. The layout has fifteen required views and one
 * nested binding for the header. inflate builds the tree from R.layout.fragment_shopping_cart,
 * attaches it to a parent only on request, and calls bind. bind resolves each id in turn, wraps
 * the header view with ViewHeaderNewBinding.bind, and passes everything with the root to the
 * private constructor. The root must be a CoordinatorLayout. The object holds only final
 * references into that one tree.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.alvolia.commonui.widget.BetterSwipeRefreshLayout;
import com.alvolia.commonui.widget.RmbView;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class FragmentShoppingCartBinding implements ViewBinding {
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final CheckBox allCheckBox;
    @NonNull
    public final TextView allCollectView;
    @NonNull
    public final TextView couponPriceView;
    @NonNull
    public final TextView delGoodsView;
    @NonNull
    public final TextView goPayView;
    @NonNull
    public final FrameLayout goPayLayout;
    /**
     * Unlike the other fields, this holds a ViewHeaderNewBinding rather than a view. Views inside
     * the header are reached through it, not through fields of this class.
     */
    @NonNull
    public final ViewHeaderNewBinding headerBinding;
    @NonNull
    public final HhzImageView linkView;
    @NonNull
    public final HHZLoadingView loadingView;
    @NonNull
    public final LinearLayout manageGoodsLayout;
    @NonNull
    public final RelativeLayout orderInfoLayout;
    @NonNull
    public final LinearLayout priceLayout;
    /**
     * Filled from the recycleView id in com.alvolia.commonui.R. The view found there must be a
     * BetterRecyclerView.
     */
    @NonNull
    public final BetterRecyclerView recycleView;
    @NonNull
    public final BetterSwipeRefreshLayout swipeRefresh;
    @NonNull
    public final RmbView totalPriceView;
    /**
     * Private and returned by getRoot typed as CoordinatorLayout. bind checks that type only with
     * a cast.
     */
    @NonNull
    private final CoordinatorLayout root;

    /**
     * Private, so every instance comes from bind. All seventeen arguments are non-null by the time
     * bind calls it.
     */
    private FragmentShoppingCartBinding(@NonNull CoordinatorLayout root,
            @NonNull LinearLayout bottomLayout, @NonNull CheckBox allCheckBox,
            @NonNull TextView allCollectView, @NonNull TextView couponPriceView,
            @NonNull TextView delGoodsView, @NonNull TextView goPayView,
            @NonNull FrameLayout goPayLayout, @NonNull ViewHeaderNewBinding headerBinding,
            @NonNull HhzImageView linkView, @NonNull HHZLoadingView loadingView,
            @NonNull LinearLayout manageGoodsLayout, @NonNull RelativeLayout orderInfoLayout,
            @NonNull LinearLayout priceLayout, @NonNull BetterRecyclerView recycleView,
            @NonNull BetterSwipeRefreshLayout swipeRefresh, @NonNull RmbView totalPriceView) {
        this.root = root;
        this.bottomLayout = bottomLayout;
        this.allCheckBox = allCheckBox;
        this.allCollectView = allCollectView;
        this.couponPriceView = couponPriceView;
        this.delGoodsView = delGoodsView;
        this.goPayView = goPayView;
        this.goPayLayout = goPayLayout;
        this.headerBinding = headerBinding;
        this.linkView = linkView;
        this.loadingView = loadingView;
        this.manageGoodsLayout = manageGoodsLayout;
        this.orderInfoLayout = orderInfoLayout;
        this.priceLayout = priceLayout;
        this.recycleView = recycleView;
        this.swipeRefresh = swipeRefresh;
        this.totalPriceView = totalPriceView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must not be null, because addView is called on it.
     */
    @NonNull
    public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false stops the inflater from attaching the root, while a non-null parent can still
        // supply its layout params. The attach step is done once, below, only when requested.
        View root = inflater.inflate(R.layout.fragment_shopping_cart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView and its descendants must contain every id below, and rootView itself must be a
     * CoordinatorLayout. Otherwise bind throws, naming the first missing id or failing at the
     * cast.
     */
    @NonNull
    public static FragmentShoppingCartBinding bind(@NonNull View rootView) {
        // Required views are looked up in order; the first missing one is reported.
        String missingId;
        // Any failed check breaks out of the labeled block and reaches the throw with the current
        // name. The checks follow alphabetical order of the names: allCheckBox first, viewHead
        // last.
        missing: {
            missingId = "allCheckBox";
            CheckBox allCheckBox = rootView.findViewById(R.id.all_checkBox);
            if (allCheckBox == null) {
                break missing;
            }

            // The resource go_pay is reported as "goPay", without the View suffix the field has.
            // The same applies to manageGoods and orderInfo below.
            missingId = "goPay";
            TextView goPayView = rootView.findViewById(R.id.go_pay);
            if (goPayView == null) {
                break missing;
            }

            missingId = "ivLink";
            HhzImageView linkView = rootView.findViewById(R.id.iv_link);
            if (linkView == null) {
                break missing;
            }

            missingId = "linBottom";
            LinearLayout bottomLayout = rootView.findViewById(R.id.lin_bottom);
            if (bottomLayout == null) {
                break missing;
            }

            missingId = "linGoPay";
            FrameLayout goPayLayout = rootView.findViewById(R.id.lin_go_pay);
            if (goPayLayout == null) {
                break missing;
            }

            missingId = "linPrice";
            LinearLayout priceLayout = rootView.findViewById(R.id.lin_price);
            if (priceLayout == null) {
                break missing;
            }

            missingId = "loadingView";
            HHZLoadingView loadingView = rootView.findViewById(R.id.loadingView);
            if (loadingView == null) {
                break missing;
            }

            missingId = "manageGoods";
            LinearLayout manageGoodsLayout = rootView.findViewById(R.id.manage_goods);
            if (manageGoodsLayout == null) {
                break missing;
            }

            missingId = "orderInfo";
            RelativeLayout orderInfoLayout = rootView.findViewById(R.id.order_info);
            if (orderInfoLayout == null) {
                break missing;
            }

            missingId = "recycleView";
            // This id is taken from com.alvolia.commonui.R rather than this module's R. Only this
            // layout's tree is searched.
            BetterRecyclerView recycleView = rootView.findViewById(com.alvolia.commonui.R.id.recycleView);
            if (recycleView == null) {
                break missing;
            }

            missingId = "swipeRefresh";
            BetterSwipeRefreshLayout swipeRefresh = rootView.findViewById(R.id.swipe_refresh);
            if (swipeRefresh == null) {
                break missing;
            }

            // totalPriceView must be an RmbView, because the lookup is assigned to that type.
            missingId = "totalPrice";
            RmbView totalPriceView = rootView.findViewById(R.id.total_price);
            if (totalPriceView == null) {
                break missing;
            }

            missingId = "tvAllCollect";
            TextView allCollectView = rootView.findViewById(R.id.tv_all_collect);
            if (allCollectView == null) {
                break missing;
            }

            missingId = "tvCouponPrice";
            TextView couponPriceView = rootView.findViewById(R.id.tv_coupon_price);
            if (couponPriceView == null) {
                break missing;
            }

            missingId = "tvDelGoods";
            TextView delGoodsView = rootView.findViewById(R.id.tv_del_goods);
            if (delGoodsView == null) {
                break missing;
            }

            // The header view is checked last. If every other view is present but viewHead is not,
            // the message ends with "viewHead".
            missingId = "viewHead";
            View headerView = rootView.findViewById(R.id.viewHead);
            if (headerView == null) {
                break missing;
            }
            // Runs only after the null check passes. This binding is not built until
            // ViewHeaderNewBinding.bind returns, so a failure inside that call also stops this
            // bind.
            ViewHeaderNewBinding headerBinding = ViewHeaderNewBinding.bind(headerView);

            // Built only after all sixteen lookups and the header bind succeed. The arguments
            // follow the constructor's parameter order.
            return new FragmentShoppingCartBinding((CoordinatorLayout) rootView, bottomLayout,
                    allCheckBox, allCollectView, couponPriceView, delGoodsView, goPayView,
                    goPayLayout, headerBinding, linkView, loadingView, manageGoodsLayout,
                    orderInfoLayout, priceLayout, recycleView, swipeRefresh, totalPriceView);
        }
        // Reached only through break missing. It reports the name set just before the failed
        // lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
