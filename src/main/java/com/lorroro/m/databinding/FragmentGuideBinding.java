/*
 * Binds the fragment_guide layout to typed fields for its background views, an empty view and
 * three text views. inflate creates the tree from the layout resource and passes its root to bind,
 * which finds each child by id and throws a NullPointerException naming the first absent one.
 * clBrandGuide is not looked up by id at all: bind passes the root ConstraintLayout for both the
 * root and that field, so both refer to the same object.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class FragmentGuideBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * bg and bg2 are typed as plain View, so the layout may use any view class for those ids; bg1
     * must be an AppCompatImageView.
     */
    @NonNull
    public final View bg;
    @NonNull
    public final AppCompatImageView bg1;
    @NonNull
    public final View bg2;
    /**
     * Same object that getRoot returns, so changes made through this field also apply to the root.
     */
    @NonNull
    public final ConstraintLayout clBrandGuide;
    @NonNull
    public final View emptyView;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvKnow;
    @NonNull
    public final TextView tvTitle;

    private FragmentGuideBinding(@NonNull ConstraintLayout rootView, @NonNull View bg, @NonNull AppCompatImageView bg1, @NonNull View bg2, @NonNull ConstraintLayout brandGuide, @NonNull View emptyView, @NonNull TextView tvDesc, @NonNull TextView tvKnow, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.bg = bg;
        this.bg1 = bg1;
        this.bg2 = bg2;
        this.clBrandGuide = brandGuide;
        this.emptyView = emptyView;
        this.tvDesc = tvDesc;
        this.tvKnow = tvKnow;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the layout root, not the parent, is what bind receives;
        // attaching is done explicitly below, and needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGuideBinding bind(@NonNull View rootView) {
        // id tracks the latest requested id so the final exception names the first one missing;
        // for example, with bg present but bg1 absent, the message names bg1 and nothing after it
        // is checked.
        int id = R.id.bg;
        View bg = ViewBindings.findChildViewById(rootView, id);
        if (bg != null) {
            id = R.id.bg1;
            AppCompatImageView bg1 = ViewBindings.findChildViewById(rootView, id);
            if (bg1 != null) {
                id = R.id.bg2;
                View bg2 = ViewBindings.findChildViewById(rootView, id);
                if (bg2 != null) {
                    // The root layout itself is the brand guide container
                    ConstraintLayout root = (ConstraintLayout) rootView;
                    id = R.id.emptyView;
                    View emptyView = ViewBindings.findChildViewById(rootView, id);
                    if (emptyView != null) {
                        id = R.id.tvDesc;
                        TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
                        if (tvDesc != null) {
                            id = R.id.tvKnow;
                            TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
                            if (tvKnow != null) {
                                id = R.id.tvTitle;
                                TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                                if (tvTitle != null) {
                                    // root appears twice because it fills both the root and
                                    // clBrandGuide parameters.
                                    return new FragmentGuideBinding(root, bg, bg1, bg2, root, emptyView, tvDesc, tvKnow, tvTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
