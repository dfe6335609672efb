/*
 * Wraps the inflated layout whose FrameLayout root holds an app bar, a swipe-refresh container,
 * search history and hot-term flow layouts, recommendation and match lists, a banner image and
 * several text views. bind resolves all thirteen child views by id in one pass and throws if any
 * is absent, so a returned binding always has every field set. The inflate overloads only create
 * the view tree and hand its root to bind, and getRoot returns that same root.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.BetterSwipeRefreshLayout;
import com.alvolia.commonui.widget.flowlayout.Flow2Layout;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class LayoutTagOwnerNewHomeBinding implements ViewBinding {

    /**
     * The view passed to bind, kept as the FrameLayout it was cast to; it is private and exposed
     * only through getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final RelativeLayout linSearchHistory;

    @NonNull
    public final LinearLayout llRecommendSearch;

    @NonNull
    public final HhzRecyclerView rvSearchMatch;

    @NonNull
    public final HhzImageView searchBannerIv;

    @NonNull
    public final Flow2Layout searchHistoryFlow;

    @NonNull
    public final Flow2Layout searchHotFlow;

    @NonNull
    public final BetterRecyclerView searchRecommendBrv;

    @NonNull
    public final BetterSwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView tvFindMore;

    @NonNull
    public final TextView tvHistorySearch;

    @NonNull
    public final TextView tvRecommendSearch;

    @NonNull
    public final TextView tvRemove;

    /**
     * Private, so the only way to obtain an instance is through bind, which has already checked
     * every argument for null before calling it.
     */
    private LayoutTagOwnerNewHomeBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appbar, @NonNull RelativeLayout linSearchHistory, @NonNull LinearLayout llRecommendSearch, @NonNull HhzRecyclerView rvSearchMatch, @NonNull HhzImageView searchBannerIv, @NonNull Flow2Layout searchHistoryFlow, @NonNull Flow2Layout searchHotFlow, @NonNull BetterRecyclerView searchRecommendBrv, @NonNull BetterSwipeRefreshLayout swipeRefresh, @NonNull TextView tvFindMore, @NonNull TextView tvHistorySearch, @NonNull TextView tvRecommendSearch, @NonNull TextView tvRemove) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.linSearchHistory = linSearchHistory;
        this.llRecommendSearch = llRecommendSearch;
        this.rvSearchMatch = rvSearchMatch;
        this.searchBannerIv = searchBannerIv;
        this.searchHistoryFlow = searchHistoryFlow;
        this.searchHotFlow = searchHotFlow;
        this.searchRecommendBrv = searchRecommendBrv;
        this.swipeRefresh = swipeRefresh;
        this.tvFindMore = tvFindMore;
        this.tvHistorySearch = tvHistorySearch;
        this.tvRecommendSearch = tvRecommendSearch;
        this.tvRemove = tvRemove;
    }

    @NonNull
    public static LayoutTagOwnerNewHomeBinding bind(@NonNull View view) {
        // Holds the field name of the first lookup that fails; each else branch sets it and
        // control falls through to the single throw at the end.
        String missingId;
        // Lookups nest one inside another in the same order as the constructor parameters, so each
        // is attempted only after every earlier one succeeded. For example, if both swipeRefresh
        // and tvRemove are absent, the message names swipeRefresh and tvRemove is never searched.
        AppBarLayout appbar = (AppBarLayout) view.findViewById(R.id.appbar);
        if (appbar != null) {
            RelativeLayout linSearchHistory = (RelativeLayout) view.findViewById(R.id.lin_search_history);
            if (linSearchHistory != null) {
                LinearLayout llRecommendSearch = (LinearLayout) view.findViewById(R.id.ll_recommend_search);
                if (llRecommendSearch != null) {
                    HhzRecyclerView rvSearchMatch = (HhzRecyclerView) view.findViewById(R.id.rv_search_match);
                    if (rvSearchMatch != null) {
                        HhzImageView searchBannerIv = (HhzImageView) view.findViewById(R.id.search_banner_iv);
                        if (searchBannerIv != null) {
                            Flow2Layout searchHistoryFlow = (Flow2Layout) view.findViewById(R.id.search_history_flow);
                            if (searchHistoryFlow != null) {
                                Flow2Layout searchHotFlow = (Flow2Layout) view.findViewById(R.id.search_hot_flow);
                                if (searchHotFlow != null) {
                                    BetterRecyclerView searchRecommendBrv = (BetterRecyclerView) view.findViewById(R.id.search_recommend_brv);
                                    if (searchRecommendBrv != null) {
                                        // This id is written in camel case while the others use
                                        // underscores; renaming it in the layout requires changing
                                        // this reference to match.
                                        BetterSwipeRefreshLayout swipeRefresh = (BetterSwipeRefreshLayout) view.findViewById(R.id.swipeRefresh);
                                        if (swipeRefresh != null) {
                                            TextView tvFindMore = (TextView) view.findViewById(R.id.tv_find_more);
                                            if (tvFindMore != null) {
                                                TextView tvHistorySearch = (TextView) view.findViewById(R.id.tv_history_search);
                                                if (tvHistorySearch != null) {
                                                    TextView tvRecommendSearch = (TextView) view.findViewById(R.id.tv_recommend_search);
                                                    if (tvRecommendSearch != null) {
                                                        TextView tvRemove = (TextView) view.findViewById(R.id.tv_remove);
                                                        if (tvRemove != null) {
                                                            // The FrameLayout cast is not checked earlier, so a
                                                            // view of another type reaches this point and fails
                                                            // with a ClassCastException only after all children
                                                            // were found.
                                                            return new LayoutTagOwnerNewHomeBinding((FrameLayout) view, appbar, linSearchHistory, llRecommendSearch, rvSearchMatch, searchBannerIv, searchHistoryFlow, searchHotFlow, searchRecommendBrv, swipeRefresh, tvFindMore, tvHistorySearch, tvRecommendSearch, tvRemove);
                                                        }
                                                        missingId = "tvRemove";
                                                    } else {
                                                        missingId = "tvRecommendSearch";
                                                    }
                                                } else {
                                                    missingId = "tvHistorySearch";
                                                }
                                            } else {
                                                missingId = "tvFindMore";
                                            }
                                        } else {
                                            missingId = "swipeRefresh";
                                        }
                                    } else {
                                        missingId = "searchRecommendBrv";
                                    }
                                } else {
                                    missingId = "searchHotFlow";
                                }
                            } else {
                                missingId = "searchHistoryFlow";
                            }
                        } else {
                            missingId = "searchBannerIv";
                        }
                    } else {
                        missingId = "rvSearchMatch";
                    }
                } else {
                    missingId = "llRecommendSearch";
                }
            } else {
                missingId = "linSearchHistory";
            }
        } else {
            missingId = "appbar";
        }
        // The reported string is the Java field name, not the resource id name, e.g.
        // "linSearchHistory" for R.id.lin_search_history.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Convenience form that inflates without a parent, so the root gets no parent layout
     * parameters and stays detached.
     */
    @NonNull
    public static LayoutTagOwnerNewHomeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutTagOwnerNewHomeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attach is passed as false even when attachToParent is true, because inflate would
        // otherwise return the parent rather than the inflated view; the explicit addView below
        // keeps root pointing at this layout's FrameLayout.
        View root = layoutInflater.inflate(R.layout.layout_tag_owner_new_home, viewGroup, false);
        // When attaching, the root is added as the last child of viewGroup, after layout
        // parameters were already derived from it during inflation.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the view originally given to bind, typed as FrameLayout so callers need no cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
