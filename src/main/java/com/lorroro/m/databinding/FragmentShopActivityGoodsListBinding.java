/*
 * Connects the shop-activity goods list layout to typed view fields. inflate builds the tree from
 * R.layout.fragment_shop_activity_goods_list and, only on request, adds it to a parent. bind then
 * resolves thirteen required views and passes them, with the root, to the private constructor. The
 * ids come from three R classes: this module's, com.alvolia.commonui.R and com.lorroro.base.R. All
 * lookups still search only the given tree. The object holds only final view references, so it
 * stays tied to that one tree.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.alvolia.commonui.widget.BetterSwipeRefreshLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class FragmentShopActivityGoodsListBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final TextView activityDescView;
    @NonNull
    public final TextView activityNameView;
    @NonNull
    public final TextView activityRuleView;
    @NonNull
    public final ImageView backView;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final HHZLoadingView loadAnimationView;
    @NonNull
    public final LinearLayout selectLayout;
    @NonNull
    public final ImageView shopView;
    @NonNull
    public final BetterSwipeRefreshLayout swipeRefresh;
    /**
     * Filled from the recycleView id in com.alvolia.commonui.R. The matching view in this tree
     * must be an HhzRecyclerView.
     */
    @NonNull
    public final HhzRecyclerView recycleView;
    @NonNull
    public final TextView titleView;
    /**
     * Declared as a plain View, so the v_line element may be any view type. No cast can fail for
     * it.
     */
    @NonNull
    public final View lineView;
    /**
     * Private and returned by getRoot as a LinearLayout. bind casts rootView to that type.
     */
    @NonNull
    private final LinearLayout root;

    private FragmentShopActivityGoodsListBinding(@NonNull LinearLayout root,
            @NonNull AppBarLayout appbar, @NonNull TextView activityDescView,
            @NonNull TextView activityNameView, @NonNull TextView activityRuleView,
            @NonNull ImageView backView, @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull HHZLoadingView loadAnimationView, @NonNull LinearLayout selectLayout,
            @NonNull ImageView shopView, @NonNull BetterSwipeRefreshLayout swipeRefresh,
            @NonNull HhzRecyclerView recycleView, @NonNull TextView titleView,
            @NonNull View lineView) {
        this.root = root;
        this.appbar = appbar;
        this.activityDescView = activityDescView;
        this.activityNameView = activityNameView;
        this.activityRuleView = activityRuleView;
        this.backView = backView;
        this.collapsingToolbar = collapsingToolbar;
        this.loadAnimationView = loadAnimationView;
        this.selectLayout = selectLayout;
        this.shopView = shopView;
        this.swipeRefresh = swipeRefresh;
        this.recycleView = recycleView;
        this.titleView = titleView;
        this.lineView = lineView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentShopActivityGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must not be null, because addView is called on it directly.
     */
    @NonNull
    public static FragmentShopActivityGoodsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the inflater from attaching the root, while a non-null parent still gives it
        // layout params. The explicit addView below is the only attach step.
        View root = inflater.inflate(R.layout.fragment_shop_activity_goods_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout that contains all thirteen ids. Otherwise bind throws
     * NullPointerException for the first missing id in alphabetical order, or ClassCastException
     * at the root cast.
     */
    @NonNull
    public static FragmentShopActivityGoodsListBinding bind(@NonNull View rootView) {
        // Required views are looked up in order; the first missing one is reported.
        String missingId;
        // A failed check jumps past the return to the throw, and missingId still holds the name of
        // the view just checked. Example: if appbar is present and collapsingToolbar is not, the
        // loop stops at collapsingToolbar and reports "collapsingToolbar". ivBack and every later
        // id are never looked up.
        missing: {
            missingId = "appbar";
            AppBarLayout appbar = rootView.findViewById(R.id.appbar);
            if (appbar == null) {
                break missing;
            }

            missingId = "collapsingToolbar";
            CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(R.id.collapsingToolbar);
            if (collapsingToolbar == null) {
                break missing;
            }

            missingId = "ivBack";
            ImageView backView = rootView.findViewById(R.id.iv_back);
            if (backView == null) {
                break missing;
            }

            missingId = "ivShop";
            ImageView shopView = rootView.findViewById(R.id.ivShop);
            if (shopView == null) {
                break missing;
            }

            missingId = "llSelect";
            LinearLayout selectLayout = rootView.findViewById(R.id.llSelect);
            if (selectLayout == null) {
                break missing;
            }

            missingId = "loadAnimationView";
            HHZLoadingView loadAnimationView = rootView.findViewById(R.id.loadAnimationView);
            if (loadAnimationView == null) {
                break missing;
            }

            missingId = "recycleView";
            // This id comes from com.alvolia.commonui.R rather than this module's R. The search still
            // covers only this layout's view tree.
            HhzRecyclerView recycleView = rootView.findViewById(com.alvolia.commonui.R.id.recycleView);
            if (recycleView == null) {
                break missing;
            }

            missingId = "swipeRefresh";
            BetterSwipeRefreshLayout swipeRefresh = rootView.findViewById(R.id.swipe_refresh);
            if (swipeRefresh == null) {
                break missing;
            }

            // The three activity text views are checked as tvActivityDesc, tvActivityName and
            // tvActivityRule. That alphabetical order differs from the Name, Desc, Rule order of
            // the fields.
            missingId = "tvActivityDesc";
            TextView activityDescView = rootView.findViewById(R.id.tvActivityDesc);
            if (activityDescView == null) {
                break missing;
            }

            missingId = "tvActivityName";
            TextView activityNameView = rootView.findViewById(R.id.tvActivityName);
            if (activityNameView == null) {
                break missing;
            }

            missingId = "tvActivityRule";
            TextView activityRuleView = rootView.findViewById(R.id.tvActivityRule);
            if (activityRuleView == null) {
                break missing;
            }

            missingId = "tvTitle";
            // This id comes from com.lorroro.base.R. The message still uses the field-style name
            // "tvTitle".
            TextView titleView = rootView.findViewById(com.lorroro.base.R.id.tvTitle);
            if (titleView == null) {
                break missing;
            }

            missingId = "vLine";
            // The resource is v_line, but a miss is reported as "vLine".
            View lineView = rootView.findViewById(R.id.v_line);
            if (lineView == null) {
                break missing;
            }

            // This return runs only when all thirteen lookups succeeded. The arguments follow the
            // constructor's parameter order.
            return new FragmentShopActivityGoodsListBinding((LinearLayout) rootView, appbar,
                    activityDescView, activityNameView, activityRuleView, backView,
                    collapsingToolbar, loadAnimationView, selectLayout, shopView, swipeRefresh,
                    recycleView, titleView, lineView);
        }
        // Reached only through a break. The message ends with whichever name was assigned last
        // before the failed check.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
