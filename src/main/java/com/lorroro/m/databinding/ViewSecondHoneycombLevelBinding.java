/*
 * Binds a layout whose children are merged straight into a caller-supplied parent: a progress
 * container, a progress text and a MultiHeightViewPager. inflate adds the layout's views into the
 * parent and then calls bind on that parent. The parent is the binding's root, not a view created
 * by this layout. There is no inflate overload without a parent, because the children need
 * somewhere to live.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.lib.widget.MultiHeightViewPager;
import com.lorroro.m.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

import java.util.Objects;

public final class ViewSecondHoneycombLevelBinding implements ViewBinding {
    /**
     * Typed as plain View because it is whatever parent or view bind received, not a fixed layout
     * root type.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final BLConstraintLayout clProgress;
    @NonNull
    public final BLTextView tvProgress;
    @NonNull
    public final MultiHeightViewPager vpHoneycomb;

    private ViewSecondHoneycombLevelBinding(@NonNull View view, @NonNull BLConstraintLayout bLConstraintLayout, @NonNull BLTextView bLTextView, @NonNull MultiHeightViewPager multiHeightViewPager) {
        this.rootView = view;
        this.clProgress = bLConstraintLayout;
        this.tvProgress = bLTextView;
        this.vpHoneycomb = multiHeightViewPager;
    }

    @NonNull
    public static ViewSecondHoneycombLevelBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup view) {
        // Throws NullPointerException with the message "parent" before any inflation when no
        // parent is given.
        Objects.requireNonNull(view, "parent");
        // The two-argument inflate attaches the parsed children to view directly, so bind below
        // searches the parent for them.
        layoutInflater.inflate(R.layout.view_second_honeycomb_level, view);
        return bind(view);
    }

    @NonNull
    public static ViewSecondHoneycombLevelBinding bind(@NonNull View view) {
        // Lookups run cl_progress, tv_progress, vpHoneycomb, with missingId set before each one so
        // the message names the first child absent. No root cast is done, so any View passed in is
        // accepted as the root.
        int missingId = R.id.cl_progress;
        BLConstraintLayout bLConstraintLayout = (BLConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_progress);
        if (bLConstraintLayout != null) {
            missingId = R.id.tv_progress;
            BLTextView bLTextView = (BLTextView) ViewBindings.findChildViewById(view, R.id.tv_progress);
            if (bLTextView != null) {
                missingId = R.id.vpHoneycomb;
                MultiHeightViewPager multiHeightViewPager = (MultiHeightViewPager) ViewBindings.findChildViewById(view, R.id.vpHoneycomb);
                if (multiHeightViewPager != null) {
                    return new ViewSecondHoneycombLevelBinding(view, bLConstraintLayout, bLTextView, multiHeightViewPager);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
