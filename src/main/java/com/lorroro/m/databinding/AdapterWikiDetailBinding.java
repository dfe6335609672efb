/*
 * Wraps the inflated adapter_wiki_detail layout, whose root is a LinearLayout, and exposes fifteen
 * public view fields: fourteen children found by resource ID, plus rlItem, which is the root
 * itself. Both inflate overloads end in bind. bind resolves every child before it calls the
 * private constructor, so no instance is built with a missing view. If a child is absent, bind
 * throws a NullPointerException that names the resource it could not find.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class AdapterWikiDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final HhzImageView ivActivityIcon;
    @NonNull
    public final HhzImageView ivAvatar;
    @NonNull
    public final HhzImageView ivBg;
    @NonNull
    public final ImageView ivCollect;
    /**
     * bind casts the view at this ID to TextView, so the layout element must be a TextView or a
     * subclass, or bind fails with ClassCastException.
     */
    @NonNull
    public final TextView ivSelectegBrandTag;
    @NonNull
    public final ImageView ivShadow;
    @NonNull
    public final ConstraintLayout llPrice;
    @NonNull
    public final LinearLayout llRecommend;
    @NonNull
    public final LottieAnimationView priseAnimation;
    @NonNull
    public final RelativeLayout relaBrand;
    @NonNull
    public final LinearLayout rlItem;
    @NonNull
    public final TextView tvBrandName;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final AppCompatTextView tvShowMore;

    /**
     * Private, so instances come only from bind, which has already found every argument as
     * non-null. The constructor stores the references without checking them again.
     */
    private AdapterWikiDetailBinding(@NonNull LinearLayout rootView, @NonNull HhzImageView ivActivityIcon, @NonNull HhzImageView ivAvatar, @NonNull HhzImageView ivBg, @NonNull ImageView ivCollect, @NonNull TextView ivSelectegBrandTag, @NonNull ImageView ivShadow, @NonNull ConstraintLayout llPrice, @NonNull LinearLayout llRecommend, @NonNull LottieAnimationView priseAnimation, @NonNull RelativeLayout relaBrand, @NonNull LinearLayout rlItem, @NonNull TextView tvBrandName, @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull AppCompatTextView tvShowMore) {
        this.rootView = rootView;
        this.ivActivityIcon = ivActivityIcon;
        this.ivAvatar = ivAvatar;
        this.ivBg = ivBg;
        this.ivCollect = ivCollect;
        this.ivSelectegBrandTag = ivSelectegBrandTag;
        this.ivShadow = ivShadow;
        this.llPrice = llPrice;
        this.llRecommend = llRecommend;
        this.priseAnimation = priseAnimation;
        this.relaBrand = relaBrand;
        this.rlItem = rlItem;
        this.tvBrandName = tvBrandName;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvShowMore = tvShowMore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the view that inflate produced or that the caller handed to bind.
        return this.rootView;
    }

    @NonNull
    public static AdapterWikiDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the XML root's layout_* attributes are not resolved against
        // any container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterWikiDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attachToParent is true. The parent only
        // supplies layout params, and attaching is left to the explicit addView below, so bind
        // sees the same root in both cases.
        View root = inflater.inflate(R.layout.adapter_wiki_detail, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterWikiDetailBinding bind(@NonNull View rootView) {
        // id records the lookup in progress. Each step overwrites it just before searching, so
        // when a search returns null and control falls out of the nested ifs, id still names the
        // view that failed. Example: if iv_bg is absent, the first two lookups succeed, id becomes
        // R.id.iv_bg, the search returns null, and the exception message names iv_bg.
        int id = R.id.ivActivityIcon;
        // findChildViewById searches the root's descendants and returns null when nothing matches.
        // The cast throws ClassCastException if the layout puts a different view type at this ID.
        HhzImageView hhzImageView = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.ivActivityIcon);
        if (hhzImageView != null) {
            id = R.id.ivAvatar;
            HhzImageView hhzImageView2 = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.ivAvatar);
            if (hhzImageView2 != null) {
                id = R.id.iv_bg;
                HhzImageView hhzImageView3 = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.iv_bg);
                if (hhzImageView3 != null) {
                    id = R.id.iv_collect;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_collect);
                    if (imageView != null) {
                        id = R.id.ivSelectegBrandTag;
                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.ivSelectegBrandTag);
                        if (textView != null) {
                            id = R.id.iv_shadow;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_shadow);
                            if (imageView2 != null) {
                                id = R.id.ll_price;
                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.ll_price);
                                if (constraintLayout != null) {
                                    id = R.id.llRecommend;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llRecommend);
                                    if (linearLayout != null) {
                                        id = R.id.priseAnimation;
                                        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.priseAnimation);
                                        if (lottieAnimationView != null) {
                                            id = R.id.relaBrand;
                                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.relaBrand);
                                            if (relativeLayout != null) {
                                                // The root becomes rlItem. This cast runs only after
                                                // the first ten lookups succeed, and it throws
                                                // ClassCastException if the layout root is not a
                                                // LinearLayout.
                                                LinearLayout rlItem = (LinearLayout) rootView;
                                                id = R.id.tvBrandName;
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvBrandName);
                                                if (textView2 != null) {
                                                    id = R.id.tv_name;
                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
                                                    if (textView3 != null) {
                                                        id = R.id.tv_price;
                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_price);
                                                        if (textView4 != null) {
                                                            id = R.id.tvShowMore;
                                                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvShowMore);
                                                            if (appCompatTextView != null) {
                                                                // Reached only when all fourteen lookups returned
                                                                // non-null. rlItem is passed twice, once as rootView
                                                                // and once as the rlItem field.
                                                                return new AdapterWikiDetailBinding(rlItem, hhzImageView, hhzImageView2, hhzImageView3, imageView, textView, imageView2, constraintLayout, linearLayout, lottieAnimationView, relativeLayout, rlItem, textView2, textView3, textView4, appCompatTextView);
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
        // Reached only when some lookup returned null. getResourceName turns the int ID into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
