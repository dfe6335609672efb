/*
 * Gives typed access to the item_decoration_company_effect_drawing layout, whose root is a
 * ConstraintLayout. The inflate overloads inflate the layout and pass its root to bind. bind first
 * binds the title area as a nested ItemDecorationCompanyTitleBinding, then looks up the
 * JellyLayout, the recycler view and the split view in turn. It throws with the name of the first
 * missing ID.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.lib.widget.JellyLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class ItemDecorationCompanyEffectDrawingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * A nested binding, not a View. It is built from the child with ID clTitle, the same nesting
     * ItemDecorationCompanyComboBinding uses.
     */
    @NonNull
    public final ItemDecorationCompanyTitleBinding clTitle;
    /**
     * Of type JellyLayout, from com.lorroro.lib.widget.
     */
    @NonNull
    public final JellyLayout jellyLayout;
    @NonNull
    public final HhzRecyclerView rvEffectDrawing;
    @NonNull
    public final View split;

    private ItemDecorationCompanyEffectDrawingBinding(@NonNull ConstraintLayout rootView, @NonNull ItemDecorationCompanyTitleBinding clTitle, @NonNull JellyLayout jellyLayout, @NonNull HhzRecyclerView rvEffectDrawing, @NonNull View split) {
        this.rootView = rootView;
        this.clTitle = clTitle;
        this.jellyLayout = jellyLayout;
        this.rvEffectDrawing = rvEffectDrawing;
        this.split = split;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemDecorationCompanyEffectDrawingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDecorationCompanyEffectDrawingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so inflate returns the layout root rather than the parent. It is
        // attached afterwards only if attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_decoration_company_effect_drawing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDecorationCompanyEffectDrawingBinding bind(@NonNull View rootView) {
        // id tracks the current lookup so a failure reports the first ID not found.
        int id = R.id.clTitle;
        View clTitle = ViewBindings.findChildViewById(rootView, R.id.clTitle);
        if (clTitle != null) {
            // Runs before jellyLayout, rvEffectDrawing and split are looked up, so the title's own
            // checks happen first.
            ItemDecorationCompanyTitleBinding bind = ItemDecorationCompanyTitleBinding.bind(clTitle);
            id = R.id.jellyLayout;
            JellyLayout jellyLayout = (JellyLayout) ViewBindings.findChildViewById(rootView, R.id.jellyLayout);
            if (jellyLayout != null) {
                id = R.id.rvEffectDrawing;
                HhzRecyclerView rvEffectDrawing = (HhzRecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvEffectDrawing);
                if (rvEffectDrawing != null) {
                    id = R.id.split;
                    View split = ViewBindings.findChildViewById(rootView, R.id.split);
                    if (split != null) {
                        // The root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        return new ItemDecorationCompanyEffectDrawingBinding((ConstraintLayout) rootView, bind, jellyLayout, rvEffectDrawing, split);
                    }
                }
            }
        }
        // For example, if rvEffectDrawing is missing, id equals R.id.rvEffectDrawing here and
        // split is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
