/*
 * Binds the item_brand_ranking_layout layout, whose ConstraintLayout root holds a Flow2Layout, an
 * image view and a text view. bind looks up those three children by id in order and throws, naming
 * the first one missing. The root itself is taken by casting rather than by lookup, so clRanking
 * and getRoot return the same object.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.widget.flowlayout.Flow2Layout;
import com.lorroro.m.R;

public final class ItemBrandRankingLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Set to the root view itself in bind, so it always equals the private rootView and can never
     * be reported missing.
     */
    @NonNull
    public final ConstraintLayout clRanking;

    @NonNull
    public final Flow2Layout flRanking;

    @NonNull
    public final AppCompatImageView ivForward;

    @NonNull
    public final AppCompatTextView tvForward;

    private ItemBrandRankingLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clRanking, @NonNull Flow2Layout flRanking,
            @NonNull AppCompatImageView ivForward, @NonNull AppCompatTextView tvForward) {
        this.rootView = rootView;
        this.clRanking = clRanking;
        this.flRanking = flRanking;
        this.ivForward = ivForward;
        this.tvForward = tvForward;
    }

    @NonNull
    public static ItemBrandRankingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBrandRankingLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_brand_ranking_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBrandRankingLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast instead of searched for, because ViewBindings.findChildViewById
            // looks only inside the root's children and would not find the root's own id; this
            // cast also runs before any lookup, so a wrong root type fails first.
            ConstraintLayout clRanking = (ConstraintLayout) rootView;
            id = R.id.flRanking;
            // Flow2Layout must be the class, or a subclass, of the view under this id, or the
            // assignment throws ClassCastException.
            Flow2Layout flRanking = ViewBindings.findChildViewById(rootView, id);
            if (flRanking == null) {
                break missingId;
            }

            id = R.id.ivForward;
            AppCompatImageView ivForward = ViewBindings.findChildViewById(rootView, id);
            if (ivForward == null) {
                break missingId;
            }

            id = R.id.tvForward;
            AppCompatTextView tvForward = ViewBindings.findChildViewById(rootView, id);
            if (tvForward == null) {
                break missingId;
            }

            // Passes the same object twice, once as rootView and once as clRanking.
            return new ItemBrandRankingLayoutBinding((ConstraintLayout) rootView, clRanking,
                    flRanking, ivForward, tvForward);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
