/*
 * Maps seventeen id-bearing views of R.layout.adapter_find_commodity_wiki_layout, including a
 * ConvenientBanner, a TextBanner and two LottieAnimationViews, to public final fields beside a
 * private LinearLayout root. The inflate overloads inflate that layout and hand the result to
 * bind, and bind can also wrap a view inflated elsewhere. bind fetches the views one at a time in
 * declaration order and constructs the binding only after all seventeen exist, so every field of a
 * returned instance is non-null and refers into the same view tree. Nothing is cached or changed
 * after construction.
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
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lorroro.lib.widget.textbanner.TextBanner;

import com.lorroro.m.R;

/**
 * Typed handles to adapter_find_commodity_wiki_layout, the goods card of the wiki dialog list.
 */
public final class AdapterFindCommodityWikiLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the given view to LinearLayout, so the layout's top element
     * must be a LinearLayout or bind throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * A LinearLayout below the root, not the root itself: the id search skips rootView, so giving
     * only the top element this id would make bind fail.
     */
    @NonNull
    public final LinearLayout goodsCard;
    @NonNull
    public final TextView tvListHeader;
    @NonNull
    public final TextView tvTopTip;
    /**
     * The lookup result is assigned straight to ConvenientBanner, so a different widget under
     * R.id.bannerPic throws ClassCastException in bind.
     */
    @NonNull
    public final ConvenientBanner bannerPic;
    @NonNull
    public final TextView tvPicIndex;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvPrice;
    /**
     * Bound like the other fields; bind does no setup on the TextBanner beyond finding it.
     */
    @NonNull
    public final TextBanner tbRecommend;
    @NonNull
    public final TextView tvOtherLink;
    @NonNull
    public final LinearLayout llTalk;
    @NonNull
    public final TextView tvTalk;
    @NonNull
    public final ImageView ivFavorite;
    /**
     * lavFavorite and lavBuy are separate LottieAnimationView instances, each looked up under its
     * own id; bind does not load or start any animation.
     */
    @NonNull
    public final LottieAnimationView lavFavorite;
    @NonNull
    public final TextView tvFavorite;
    @NonNull
    public final ImageView ivBuy;
    @NonNull
    public final LottieAnimationView lavBuy;
    @NonNull
    public final TextView tvBuy;

    /**
     * Private so instances come only from bind, which has already rejected any null view before
     * calling it.
     */
    private AdapterFindCommodityWikiLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout goodsCard, @NonNull TextView tvListHeader, @NonNull TextView tvTopTip, @NonNull ConvenientBanner bannerPic, @NonNull TextView tvPicIndex, @NonNull TextView tvTitle, @NonNull TextView tvPrice, @NonNull TextBanner tbRecommend, @NonNull TextView tvOtherLink, @NonNull LinearLayout llTalk, @NonNull TextView tvTalk, @NonNull ImageView ivFavorite, @NonNull LottieAnimationView lavFavorite, @NonNull TextView tvFavorite, @NonNull ImageView ivBuy, @NonNull LottieAnimationView lavBuy, @NonNull TextView tvBuy) {
        this.rootView = rootView;
        this.goodsCard = goodsCard;
        this.tvListHeader = tvListHeader;
        this.tvTopTip = tvTopTip;
        this.bannerPic = bannerPic;
        this.tvPicIndex = tvPicIndex;
        this.tvTitle = tvTitle;
        this.tvPrice = tvPrice;
        this.tbRecommend = tbRecommend;
        this.tvOtherLink = tvOtherLink;
        this.llTalk = llTalk;
        this.tvTalk = tvTalk;
        this.ivFavorite = ivFavorite;
        this.lavFavorite = lavFavorite;
        this.tvFavorite = tvFavorite;
        this.ivBuy = ivBuy;
        this.lavBuy = lavBuy;
        this.tvBuy = tvBuy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so the root gets no LayoutParams from the inflater; use the three-argument
     * form with the container to keep them.
     */
    @NonNull
    public static AdapterFindCommodityWikiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterFindCommodityWikiLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so inflate returns the layout root itself; parent is
        // passed only for LayoutParams, and attaching is done explicitly below.
        View root = inflater.inflate(R.layout.adapter_find_commodity_wiki_layout, parent, false);
        // Requires a non-null parent when attachToParent is true; a null parent then fails in
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing id.
     */
    @NonNull
    public static AdapterFindCommodityWikiLayoutBinding bind(@NonNull View rootView) {
        // Records each id before its lookup, so after a break it identifies the view that was
        // missing.
        int id;
        // Leaving this labeled block by break skips the return and falls through to the error
        // path; the only normal exit is the return at its end.
        missingId: {
            id = R.id.goodsCard;
            // findChildViewById looks through the root's children and their descendants for the id
            // and yields null when nothing matches or rootView is not a ViewGroup.
            LinearLayout goodsCard = ViewBindings.findChildViewById(rootView, id);
            if (goodsCard == null) break missingId;
            id = R.id.tvListHeader;
            TextView tvListHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvListHeader == null) break missingId;
            id = R.id.tvTopTip;
            TextView tvTopTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTopTip == null) break missingId;
            id = R.id.bannerPic;
            ConvenientBanner bannerPic = ViewBindings.findChildViewById(rootView, id);
            if (bannerPic == null) break missingId;
            id = R.id.tvPicIndex;
            TextView tvPicIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvPicIndex == null) break missingId;
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) break missingId;
            id = R.id.tvPrice;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) break missingId;
            // Example: if tbRecommend is absent, the seven lookups before it succeed, id is left
            // as R.id.tbRecommend and the error names it; views later in the list, such as tvBuy,
            // are never checked.
            id = R.id.tbRecommend;
            TextBanner tbRecommend = ViewBindings.findChildViewById(rootView, id);
            if (tbRecommend == null) break missingId;
            id = R.id.tvOtherLink;
            TextView tvOtherLink = ViewBindings.findChildViewById(rootView, id);
            if (tvOtherLink == null) break missingId;
            id = R.id.llTalk;
            LinearLayout llTalk = ViewBindings.findChildViewById(rootView, id);
            if (llTalk == null) break missingId;
            id = R.id.tvTalk;
            TextView tvTalk = ViewBindings.findChildViewById(rootView, id);
            if (tvTalk == null) break missingId;
            id = R.id.ivFavorite;
            ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
            if (ivFavorite == null) break missingId;
            id = R.id.lavFavorite;
            LottieAnimationView lavFavorite = ViewBindings.findChildViewById(rootView, id);
            if (lavFavorite == null) break missingId;
            id = R.id.tvFavorite;
            TextView tvFavorite = ViewBindings.findChildViewById(rootView, id);
            if (tvFavorite == null) break missingId;
            id = R.id.ivBuy;
            ImageView ivBuy = ViewBindings.findChildViewById(rootView, id);
            if (ivBuy == null) break missingId;
            id = R.id.lavBuy;
            LottieAnimationView lavBuy = ViewBindings.findChildViewById(rootView, id);
            if (lavBuy == null) break missingId;
            id = R.id.tvBuy;
            TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
            if (tvBuy == null) break missingId;
            // Runs only after all seventeen views were found; the LinearLayout cast comes after
            // the lookups, so a missing child is reported before a wrong root type.
            return new AdapterFindCommodityWikiLayoutBinding((LinearLayout) rootView, goodsCard, tvListHeader, tvTopTip, bannerPic, tvPicIndex, tvTitle, tvPrice, tbRecommend, tvOtherLink, llTalk, tvTalk, ivFavorite, lavFavorite, tvFavorite, ivBuy, lavBuy, tvBuy);
        }
        // getResourceName returns the package:type/entry name, so the message reads like Missing
        // required view with ID: <package>:id/tvBuy.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
