/*
 * Binds a LinearLayout header to typed fields: two HhzImageViews, a title RelativeLayout, a
 * RecyclerView and two text views. inflate creates R.layout.item_feed_bigtag_head, and bind
 * resolves the six children in a fixed order. A binding is returned only when each child exists;
 * otherwise bind throws with the first missing id's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemFeedBigtagHeadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final HhzImageView ivIcon;

    @NonNull
    public final HhzImageView ivPhoto;

    @NonNull
    public final RelativeLayout rlTitle;

    /**
     * Bound from R.id.rolling_lantern. The binding only holds the RecyclerView and sets no adapter
     * or layout manager on it.
     */
    @NonNull
    public final RecyclerView rollingLantern;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvGo;

    /**
     * ivIcon and ivPhoto are both HhzImageView, and title and tvGo are both TextView, so only
     * argument position keeps each pair apart. bind passes them in this order.
     */
    private ItemFeedBigtagHeadBinding(@NonNull LinearLayout linearLayout, @NonNull HhzImageView hhzImageView, @NonNull HhzImageView hhzImageView2, @NonNull RelativeLayout relativeLayout, @NonNull RecyclerView recyclerView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.root = linearLayout;
        this.ivIcon = hhzImageView;
        this.ivPhoto = hhzImageView2;
        this.rlTitle = relativeLayout;
        this.rollingLantern = recyclerView;
        this.title = textView;
        this.tvGo = textView2;
    }

    @NonNull
    public static ItemFeedBigtagHeadBinding bind(@NonNull View view) {
        // i is updated before every lookup, so a missing child is reported by its own id. For
        // example, without R.id.rolling_lantern the first three checks pass and the exception
        // names rolling_lantern.
        int i = R.id.ivIcon;
        HhzImageView hhzImageView = (HhzImageView) ViewBindings.findChildViewById(view, R.id.ivIcon);
        if (hhzImageView != null) {
            i = R.id.ivPhoto;
            HhzImageView hhzImageView2 = (HhzImageView) ViewBindings.findChildViewById(view, R.id.ivPhoto);
            if (hhzImageView2 != null) {
                i = R.id.rl_title;
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_title);
                if (relativeLayout != null) {
                    i = R.id.rolling_lantern;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rolling_lantern);
                    if (recyclerView != null) {
                        i = R.id.title;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                        if (textView != null) {
                            i = R.id.tvGo;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvGo);
                            if (textView2 != null) {
                                // The root is cast last, after all six children were found.
                                return new ItemFeedBigtagHeadBinding((LinearLayout) view, hhzImageView, hhzImageView2, relativeLayout, recyclerView, textView, textView2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemFeedBigtagHeadBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemFeedBigtagHeadBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is given for layout params only. Attaching waits for the explicit addView,
        // which runs only when attachToParent is true and then needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_feed_bigtag_head, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
