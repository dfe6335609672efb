/*
 * Binds an information section layout whose root is a FrameLayout to typed fields: a framed
 * container, a banner image, two plain image views and ten text views. The layout is inflated
 * detached, attached only on request, and passed to bind. bind resolves fourteen child ids in a
 * fixed order and constructs the binding only after all of them resolve. The first missing id ends
 * the chain and is named in a thrown NullPointerException.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemUserCenterDesignerInfoBinding implements ViewBinding {
    /**
     * Root returned by getRoot; unlike the ConstraintLayout roots of the neighbouring rows, it is
     * cast to FrameLayout in bind.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Container with id fl_glory, required to be a FrameLayout by the cast in bind.
     */
    @NonNull
    public final FrameLayout flGlory;

    /**
     * Typed as HhzImageView, while iv_glory and iv_identification are plain ImageView, so the view
     * with id ivBanner must be an HhzImageView.
     */
    @NonNull
    public final HhzImageView ivBanner;

    @NonNull
    public final ImageView ivGlory;

    @NonNull
    public final ImageView ivIdentification;

    @NonNull
    public final TextView tvAreaContent;

    @NonNull
    public final TextView tvAreaTitle;

    @NonNull
    public final TextView tvDescribe;

    @NonNull
    public final TextView tvGlory;

    @NonNull
    public final TextView tvIdentification;

    @NonNull
    public final TextView tvIntroduceContent;

    @NonNull
    public final TextView tvIntroduceTitle;

    @NonNull
    public final TextView tvPriceContent;

    @NonNull
    public final TextView tvPriceTitle;

    @NonNull
    public final TextView tvReadMore;

    /**
     * Private; bind passes the fourteen children in the same order as the lookups, then the root
     * first.
     */
    private ItemUserCenterDesignerInfoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flGlory, @NonNull HhzImageView ivBanner, @NonNull ImageView ivGlory, @NonNull ImageView ivIdentification, @NonNull TextView tvAreaContent, @NonNull TextView tvAreaTitle, @NonNull TextView tvDescribe, @NonNull TextView tvGlory, @NonNull TextView tvIdentification, @NonNull TextView tvIntroduceContent, @NonNull TextView tvIntroduceTitle, @NonNull TextView tvPriceContent, @NonNull TextView tvPriceTitle, @NonNull TextView tvReadMore) {
        this.rootView = rootView;
        this.flGlory = flGlory;
        this.ivBanner = ivBanner;
        this.ivGlory = ivGlory;
        this.ivIdentification = ivIdentification;
        this.tvAreaContent = tvAreaContent;
        this.tvAreaTitle = tvAreaTitle;
        this.tvDescribe = tvDescribe;
        this.tvGlory = tvGlory;
        this.tvIdentification = tvIdentification;
        this.tvIntroduceContent = tvIntroduceContent;
        this.tvIntroduceTitle = tvIntroduceTitle;
        this.tvPriceContent = tvPriceContent;
        this.tvPriceTitle = tvPriceTitle;
        this.tvReadMore = tvReadMore;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemUserCenterDesignerInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, leaving placement of the root to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserCenterDesignerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's own root;
        // attachToParent true with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_user_center_designer_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserCenterDesignerInfoBinding bind(@NonNull View rootView) {
        // Holds the id of the first child found missing; every branch that fails a lookup assigns
        // it.
        int id;
        // Checks run from fl_glory down to tvReadMore; a layout missing both iv_glory and
        // tv_price_title reports only iv_glory.
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_glory);
        if (frameLayout == null) {
            id = R.id.fl_glory;
        } else {
            HhzImageView hhzImageView2 = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.ivBanner);
            if (hhzImageView2 == null) {
                id = R.id.ivBanner;
            } else {
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_glory);
                if (imageView == null) {
                    id = R.id.iv_glory;
                } else {
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_identification);
                    if (imageView2 == null) {
                        id = R.id.iv_identification;
                    } else {
                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_area_content);
                        if (textView == null) {
                            id = R.id.tv_area_content;
                        } else {
                            // Only typed as TextView; any TextView subclass at tv_area_title
                            // satisfies the cast.
                            TextView appCompatTextView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_area_title);
                            if (appCompatTextView2 == null) {
                                id = R.id.tv_area_title;
                            } else {
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_describe);
                                if (textView2 == null) {
                                    id = R.id.tv_describe;
                                } else {
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_glory);
                                    if (textView3 == null) {
                                        id = R.id.tv_glory;
                                    } else {
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_identification);
                                        if (textView4 == null) {
                                            id = R.id.tv_identification;
                                        } else {
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_introduce_content);
                                            if (textView5 == null) {
                                                id = R.id.tv_introduce_content;
                                            } else {
                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_introduce_title);
                                                if (textView6 == null) {
                                                    id = R.id.tv_introduce_title;
                                                } else {
                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_price_content);
                                                    if (textView7 == null) {
                                                        id = R.id.tv_price_content;
                                                    } else {
                                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_price_title);
                                                        if (textView8 == null) {
                                                            id = R.id.tv_price_title;
                                                        } else {
                                                            // Last lookup; only its success leads to the
                                                            // constructor call below.
                                                            TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvReadMore);
                                                            if (textView9 == null) {
                                                                id = R.id.tvReadMore;
                                                            } else {
                                                                // Requires all fourteen lookups to have succeeded;
                                                                // the root cast throws ClassCastException if the
                                                                // root is not a FrameLayout.
                                                                return new ItemUserCenterDesignerInfoBinding((FrameLayout) rootView, frameLayout, hhzImageView2, imageView, imageView2, textView, appCompatTextView2, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9);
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
        // Maps the missing id to its full resource name for the message; if the id itself is
        // unknown, getResourceName throws Resources.NotFoundException instead.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
