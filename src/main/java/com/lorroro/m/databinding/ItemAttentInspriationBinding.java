/*
 * Binds the item_attent_inspriation layout, whose root is a LinearLayout, to nine typed child
 * fields. inflate creates the layout and hands its root to bind, which looks up the nine children
 * and builds the instance only when all of them exist. No child field is the root itself: each of
 * the nine comes from its own lookup, and the root is kept only as rootView.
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

import com.lorroro.m.R;
import com.lorroro.m.ui.photo.imageBrowse.flipImage.AttentionView;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemAttentInspriationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AttentionView attention;
    @NonNull
    public final HhzImageView icon;
    @NonNull
    public final ImageView lock;
    /**
     * Field names differ from the layout ids: sku comes from lin_sku, titleLayout from linTitle
     * and attention from ivAttent. Search the layout by the ids used in bind.
     */
    @NonNull
    public final RelativeLayout sku;
    @NonNull
    public final LinearLayout titleLayout;
    @NonNull
    public final TextView recommTitle;
    @NonNull
    public final TextView subTitle;
    @NonNull
    public final TextView title;
    @NonNull
    public final View viewNotify;

    /**
     * Each lookup is a generic call whose result is cast to its variable's type. A child whose id
     * matches but whose class differs, such as a plain View under ivLock, therefore fails with
     * ClassCastException instead of the missing-view message.
     */
    @NonNull
    public static ItemAttentInspriationBinding bind(@NonNull View view) {
        // missingId tracks the id being looked up. Lookups run in the order below, and the first null
        // stops the chain, so the message names that id.
        int missingId = R.id.ivAttent;
        // findChildViewById scans the root's direct children in order and searches each subtree,
        // returning the first match. A duplicated id therefore resolves to the view in the
        // earliest child.
        AttentionView attention = ViewBindings.findChildViewById(view, R.id.ivAttent);
        if (attention != null) {
            missingId = R.id.ivIcon;
            HhzImageView icon = ViewBindings.findChildViewById(view, R.id.ivIcon);
            if (icon != null) {
                missingId = R.id.ivLock;
                ImageView lock = ViewBindings.findChildViewById(view, R.id.ivLock);
                if (lock != null) {
                    missingId = R.id.lin_sku;
                    RelativeLayout sku = ViewBindings.findChildViewById(view, R.id.lin_sku);
                    if (sku != null) {
                        missingId = R.id.linTitle;
                        LinearLayout titleLayout = ViewBindings.findChildViewById(view, R.id.linTitle);
                        if (titleLayout != null) {
                            missingId = R.id.tvRecommTitle;
                            TextView recommTitle = ViewBindings.findChildViewById(view, R.id.tvRecommTitle);
                            if (recommTitle != null) {
                                missingId = R.id.tvSubTitle;
                                TextView subTitle = ViewBindings.findChildViewById(view, R.id.tvSubTitle);
                                if (subTitle != null) {
                                    missingId = R.id.tvTitle;
                                    TextView title = ViewBindings.findChildViewById(view, R.id.tvTitle);
                                    if (title != null) {
                                        missingId = R.id.viewNotify;
                                        View viewNotify = ViewBindings.findChildViewById(view, R.id.viewNotify);
                                        if (viewNotify != null) {
                                            // The root is cast to LinearLayout only here, after
                                            // all nine lookups. A root of another type passes
                                            // every lookup and then fails with ClassCastException.
                                            return new ItemAttentInspriationBinding((LinearLayout) view, attention, icon, lock, sku, titleLayout, recommTitle, subTitle, title, viewNotify);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, with missingId holding that lookup's id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static ItemAttentInspriationBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemAttentInspriationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with attachToRoot false lets the inflater build layout params from it;
        // attaching is then done explicitly below.
        View root = layoutInflater.inflate(R.layout.item_attent_inspriation, viewGroup, false);
        // viewGroup must be non-null when attachToParent is true. Attaching comes before bind, so
        // a missing child throws with the root already added to viewGroup.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ItemAttentInspriationBinding(@NonNull LinearLayout rootView, @NonNull AttentionView attention, @NonNull HhzImageView icon, @NonNull ImageView lock, @NonNull RelativeLayout sku, @NonNull LinearLayout titleLayout, @NonNull TextView recommTitle, @NonNull TextView subTitle, @NonNull TextView title, @NonNull View viewNotify) {
        this.rootView = rootView;
        this.attention = attention;
        this.icon = icon;
        this.lock = lock;
        this.sku = sku;
        this.titleLayout = titleLayout;
        this.recommTitle = recommTitle;
        this.subTitle = subTitle;
        this.title = title;
        this.viewNotify = viewNotify;
    }
}
