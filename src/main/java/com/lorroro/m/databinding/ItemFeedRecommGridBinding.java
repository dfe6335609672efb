/*
 * Binds the item_feed_recomm_grid layout, a RelativeLayout holding an image, a title container,
 * title and subtitle text, a divider and an HhzRecyclerView. inflate produces the root and passes
 * it to bind. bind resolves six child IDs in order and returns a binding only when all are
 * present, otherwise throwing with the first missing ID.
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
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class ItemFeedRecommGridBinding implements ViewBinding {
    /**
     * Looked up under the ID recycleView.
     */
    @NonNull
    public final HhzRecyclerView recyclerView;
    /**
     * Typed RelativeLayout because bind casts the root to it.
     */
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final LinearLayout titleLayout;
    @NonNull
    public final View lineView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView todayRecommImage;
    @NonNull
    public final TextView titleText;

    /**
     * Stores the views resolved by bind without further checks.
     */
    private ItemFeedRecommGridBinding(@NonNull RelativeLayout rootView, @NonNull ImageView todayRecommImage, @NonNull LinearLayout titleLayout, @NonNull HhzRecyclerView recyclerView, @NonNull View lineView, @NonNull TextView subtitleText, @NonNull TextView titleText) {
        this.root = rootView;
        this.todayRecommImage = todayRecommImage;
        this.titleLayout = titleLayout;
        this.recyclerView = recyclerView;
        this.lineView = lineView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @NonNull
    public static ItemFeedRecommGridBinding bind(@NonNull View view) {
        // i is reassigned before each lookup, so the throw names the ID that came back null.
        int i = R.id.iv_today_recomm;
        ImageView todayRecommImage = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_today_recomm);
        if (todayRecommImage != null) {
            i = R.id.lin_title;
            LinearLayout titleLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.lin_title);
            if (titleLayout != null) {
                i = R.id.recycleView;
                // Cast to HhzRecyclerView; a view of another class under recycleView throws
                // ClassCastException.
                HhzRecyclerView hhzRecyclerView = (HhzRecyclerView) ViewBindings.findChildViewById(view, R.id.recycleView);
                if (hhzRecyclerView != null) {
                    i = R.id.tv_line;
                    View lineView = ViewBindings.findChildViewById(view, R.id.tv_line);
                    if (lineView != null) {
                        i = R.id.tv_subtitle;
                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_subtitle);
                        if (subtitleText != null) {
                            i = R.id.tv_title;
                            TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                            if (titleText != null) {
                                // Reached only after all six lookups succeed; the root cast
                                // requires the layout's root to be a RelativeLayout.
                                return new ItemFeedRecommGridBinding((RelativeLayout) view, todayRecommImage, titleLayout, hhzRecyclerView, lineView, subtitleText, titleText);
                            }
                        }
                    }
                }
            }
        }
        // Example: if tv_subtitle is absent, the four lookups before it succeeded and i was last
        // set to R.id.tv_subtitle, so the message ends with that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemFeedRecommGridBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemFeedRecommGridBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated without attaching, so the parent only provides layout params; with
        // attachToParent true the view is added below, which needs a non-null viewGroup.
        View itemView = layoutInflater.inflate(R.layout.item_feed_recomm_grid, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(itemView);
        }
        // Binding happens after any attach, so a missing ID throws with the view already in the
        // parent.
        return bind(itemView);
    }
}
