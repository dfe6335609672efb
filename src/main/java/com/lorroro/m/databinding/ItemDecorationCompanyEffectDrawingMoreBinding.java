/*
 * Gives typed access to the item_decoration_company_effect_drawing_more layout: a FrameLayout root
 * holding an arrow ImageView and a BLLinearLayout. The inflate overloads inflate the layout and
 * pass its root to bind. bind looks up ivArrow and then llMain, and builds the object only when
 * both exist.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.noober.background.view.BLLinearLayout;

public final class ItemDecorationCompanyEffectDrawingMoreBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final BLLinearLayout llMain;

    private ItemDecorationCompanyEffectDrawingMoreBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivArrow, @NonNull BLLinearLayout llMain) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.llMain = llMain;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemDecorationCompanyEffectDrawingMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false), so the root is created with no parent and no
        // layout params from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDecorationCompanyEffectDrawingMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root that bind needs. Attaching
        // is done by the addView call below, which requires a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.item_decoration_company_effect_drawing_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDecorationCompanyEffectDrawingMoreBinding bind(@NonNull View rootView) {
        // id is set before each lookup so the exception reports the one that failed. If ivArrow is
        // missing, llMain is never looked up.
        int id = R.id.ivArrow;
        ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivArrow);
        if (ivArrow != null) {
            id = R.id.llMain;
            BLLinearLayout llMain = (BLLinearLayout) ViewBindings.findChildViewById(rootView, R.id.llMain);
            if (llMain != null) {
                // The root must be a FrameLayout, or this cast throws ClassCastException.
                return new ItemDecorationCompanyEffectDrawingMoreBinding((FrameLayout) rootView, ivArrow, llMain);
            }
        }
        // Reached only when a lookup returned null. The message is the fixed prefix followed by
        // the missing ID's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
