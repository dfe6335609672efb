/*
 * Gives typed access to the views of the item_search_result_empty_header layout, whose root must
 * be a LinearLayout. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up twenty required children one after another, casting each to its field's type, and calls
 * the private constructor only when all are found. The first missing id ends the search with a
 * NullPointerException naming it, so a binding is either complete or not created. Instances hold
 * only final references and share no state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.widget.flowlayout.Flow2Layout;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemSearchResultEmptyHeaderBinding implements ViewBinding {
    /**
     * The root passed to bind; getRoot returns it unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as TextView, so the view under cb_only_goods must be a TextView or a subclass; any
     * other class makes bind throw ClassCastException.
     */
    @NonNull
    public final TextView cbOnlyGoods;

    /**
     * bind casts the view under flRecommendSearch to Flow2Layout, so the layout must use that
     * class or a subclass for that id.
     */
    @NonNull
    public final Flow2Layout flRecommendSearch;

    @NonNull
    public final ImageView hotRecommendIv;

    @NonNull
    public final HhzImageView ivBanner;

    @NonNull
    public final HhzImageView ivBrandAvatar;

    @NonNull
    public final HhzImageView ivPhoto;

    @NonNull
    public final TextView notHaveAdminTagTv;

    @NonNull
    public final RecyclerView notableRecyclerView;

    @NonNull
    public final TextView recommendAdminTagTv;

    @NonNull
    public final TextView resultsEmptyTv;

    @NonNull
    public final RelativeLayout rlCard;

    @NonNull
    public final RelativeLayout rlSelecter;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final RelativeLayout searchResultsEmptyHeadRl;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tvAttention;

    @NonNull
    public final TextView tvBrandName;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvLine;

    /**
     * Private, so instances come only through bind, which has already rejected nulls; the
     * constructor itself stores the references without checking them.
     */
    private ItemSearchResultEmptyHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView cbOnlyGoods, @NonNull Flow2Layout flRecommendSearch, @NonNull ImageView hotRecommendIv, @NonNull HhzImageView ivBanner, @NonNull HhzImageView ivBrandAvatar, @NonNull HhzImageView ivPhoto, @NonNull TextView notHaveAdminTagTv, @NonNull RecyclerView notableRecyclerView, @NonNull TextView recommendAdminTagTv, @NonNull TextView resultsEmptyTv, @NonNull RelativeLayout rlCard, @NonNull RelativeLayout rlSelecter, @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout searchResultsEmptyHeadRl, @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tvAttention, @NonNull TextView tvBrandName, @NonNull TextView tvDetail, @NonNull TextView tvLine) {
        this.rootView = rootView;
        this.cbOnlyGoods = cbOnlyGoods;
        this.flRecommendSearch = flRecommendSearch;
        this.hotRecommendIv = hotRecommendIv;
        this.ivBanner = ivBanner;
        this.ivBrandAvatar = ivBrandAvatar;
        this.ivPhoto = ivPhoto;
        this.notHaveAdminTagTv = notHaveAdminTagTv;
        this.notableRecyclerView = notableRecyclerView;
        this.recommendAdminTagTv = recommendAdminTagTv;
        this.resultsEmptyTv = resultsEmptyTv;
        this.rlCard = rlCard;
        this.rlSelecter = rlSelecter;
        this.rlTitle = rlTitle;
        this.searchResultsEmptyHeadRl = searchResultsEmptyHeadRl;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tvAttention = tvAttention;
        this.tvBrandName = tvBrandName;
        this.tvDetail = tvDetail;
        this.tvLine = tvLine;
    }

    /**
     * Each lookup uses ViewBindings.findChildViewById, which searches the root's children and
     * their subtrees but not the root itself. Example: suppose cb_only_goods and flRecommendSearch
     * are found but hot_recommend_iv is missing. i was set to hot_recommend_iv just before that
     * lookup, so the exception names it, and none of the remaining seventeen lookups run.
     */
    @NonNull
    public static ItemSearchResultEmptyHeaderBinding bind(@NonNull View view) {
        // i must be updated before every lookup, because the single throw below reports whatever
        // id i holds when a lookup fails.
        int i = R.id.cb_only_goods;
        TextView cbOnlyGoods = (TextView) ViewBindings.findChildViewById(view, i);
        if (cbOnlyGoods != null) {
            i = R.id.flRecommendSearch;
            Flow2Layout flRecommendSearch = (Flow2Layout) ViewBindings.findChildViewById(view, i);
            if (flRecommendSearch != null) {
                i = R.id.hot_recommend_iv;
                ImageView hotRecommendIv = (ImageView) ViewBindings.findChildViewById(view, i);
                if (hotRecommendIv != null) {
                    i = R.id.iv_banner;
                    // The three HhzImageView lookups cast the same way; a view under these ids of
                    // another class fails with ClassCastException, not with the missing-view
                    // error.
                    HhzImageView ivBanner = (HhzImageView) ViewBindings.findChildViewById(view, i);
                    if (ivBanner != null) {
                        i = R.id.iv_brand_avatar;
                        HhzImageView ivBrandAvatar = (HhzImageView) ViewBindings.findChildViewById(view, i);
                        if (ivBrandAvatar != null) {
                            i = R.id.ivPhoto;
                            HhzImageView ivPhoto = (HhzImageView) ViewBindings.findChildViewById(view, i);
                            if (ivPhoto != null) {
                                i = R.id.not_have_admin_tag_tv;
                                // not_have_admin_tag_tv is cast to TextView here just as in the
                                // content header binding, so both layouts must keep a TextView
                                // under that id.
                                TextView notHaveAdminTagTv = (TextView) ViewBindings.findChildViewById(view, i);
                                if (notHaveAdminTagTv != null) {
                                    i = R.id.notable_recyclerView;
                                    RecyclerView notableRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                    if (notableRecyclerView != null) {
                                        i = R.id.recommend_admin_tag_tv;
                                        TextView recommendAdminTagTv = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (recommendAdminTagTv != null) {
                                            i = R.id.results_empty_tv;
                                            TextView resultsEmptyTv = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (resultsEmptyTv != null) {
                                                i = R.id.rl_card;
                                                RelativeLayout rlCard = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                if (rlCard != null) {
                                                    i = R.id.rl_selecter;
                                                    RelativeLayout rlSelecter = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                    if (rlSelecter != null) {
                                                        i = R.id.rl_title;
                                                        RelativeLayout rlTitle = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                        if (rlTitle != null) {
                                                            // search_results_empty_head_rl and hot_recommend_iv
                                                            // are also looked up by the content header binding;
                                                            // sharing an id across layouts works because each
                                                            // search is scoped to its own root.
                                                            i = R.id.search_results_empty_head_rl;
                                                            RelativeLayout searchResultsEmptyHeadRl = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                            if (searchResultsEmptyHeadRl != null) {
                                                                // tv_1 and tv_2 are told apart only by id, so a
                                                                // layout that swapped those ids would swap what tv1
                                                                // and tv2 refer to without any error.
                                                                i = R.id.tv_1;
                                                                TextView tv1 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                if (tv1 != null) {
                                                                    i = R.id.tv_2;
                                                                    TextView tv2 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                    if (tv2 != null) {
                                                                        i = R.id.tv_attention;
                                                                        TextView tvAttention = (TextView) ViewBindings.findChildViewById(view, i);
                                                                        if (tvAttention != null) {
                                                                            i = R.id.tv_brand_name;
                                                                            TextView tvBrandName = (TextView) ViewBindings.findChildViewById(view, i);
                                                                            if (tvBrandName != null) {
                                                                                i = R.id.tv_detail;
                                                                                TextView tvDetail = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                if (tvDetail != null) {
                                                                                    i = R.id.tv_line;
                                                                                    TextView tvLine = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                    if (tvLine != null) {
                                                                                        // The root is cast only after all twenty children
                                                                                        // are found, so a non-LinearLayout root fails with
                                                                                        // ClassCastException here rather than with the
                                                                                        // missing-view error.
                                                                                        return new ItemSearchResultEmptyHeaderBinding((LinearLayout) view, cbOnlyGoods, flRecommendSearch, hotRecommendIv, ivBanner, ivBrandAvatar, ivPhoto, notHaveAdminTagTv, notableRecyclerView, recommendAdminTagTv, resultsEmptyTv, rlCard, rlSelecter, rlTitle, searchResultsEmptyHeadRl, tv1, tv2, tvAttention, tvBrandName, tvDetail, tvLine);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only from a failed lookup; getResourceName expands i to the full
        // package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemSearchResultEmptyHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes a null parent and false, so the root is not attached and gets no layout params
        // from its layout_ attributes.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind received, never a new view.
        return this.rootView;
    }

    @NonNull
    public static ItemSearchResultEmptyHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the inflated root instead of viewGroup; a
        // non-null viewGroup is still used to build the root's layout params before any attaching.
        View inflate = layoutInflater.inflate(R.layout.item_search_result_empty_header, viewGroup, false);
        if (attachToParent) {
            // Attaching happens after inflation and needs a non-null viewGroup; with
            // attachToParent true and no parent this throws NullPointerException.
            viewGroup.addView(inflate);
        }
        // bind runs after addView, so a missing child throws only once the view is already inside
        // viewGroup.
        return bind(inflate);
    }
}
