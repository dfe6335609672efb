/*
 * Binds the layout_multiple_head_portrait_view layout: a ConstraintLayout root holding three image
 * views and a number text view, all of which must be present. bind checks iv_1, iv_2, iv_3 and
 * tv_num in that order and stops at the first one that is absent. The inflate overloads inflate
 * the layout, optionally attach it, then call bind.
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

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.noober.background.view.BLTextView;

public final class LayoutMultipleHeadPortraitViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final HhzImageView iv1;
    @NonNull
    public final HhzImageView iv2;
    @NonNull
    public final HhzImageView iv3;
    @NonNull
    public final BLTextView tvNum;

    private LayoutMultipleHeadPortraitViewBinding(@NonNull ConstraintLayout rootView, @NonNull HhzImageView iv1, @NonNull HhzImageView iv2, @NonNull HhzImageView iv3, @NonNull BLTextView tvNum) {
        this.rootView = rootView;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.tvNum = tvNum;
    }

    @NonNull
    public static LayoutMultipleHeadPortraitViewBinding bind(@NonNull View view) {
        // Each assignment to missingId comes before its lookup, so the exception names the id
        // whose lookup returned null. For example, it names iv_3 when the first two images exist
        // but the third does not.
        int missingId = R.id.iv_1;
        HhzImageView iv1 = (HhzImageView) ViewBindings.findChildViewById(view, R.id.iv_1);
        if (iv1 != null) {
            missingId = R.id.iv_2;
            HhzImageView iv2 = (HhzImageView) ViewBindings.findChildViewById(view, R.id.iv_2);
            if (iv2 != null) {
                missingId = R.id.iv_3;
                HhzImageView iv3 = (HhzImageView) ViewBindings.findChildViewById(view, R.id.iv_3);
                if (iv3 != null) {
                    missingId = R.id.tv_num;
                    BLTextView tvNum = (BLTextView) ViewBindings.findChildViewById(view, R.id.tv_num);
                    if (tvNum != null) {
                        // Casting the root requires a ConstraintLayout, so children found under a
                        // different root type still fail here.
                        return new LayoutMultipleHeadPortraitViewBinding((ConstraintLayout) view, iv1, iv2, iv3, tvNum);
                    }
                }
            }
        }
        // Converts the numeric id to its resource name through the view's resources, giving a
        // readable message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static LayoutMultipleHeadPortraitViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Without a parent, nothing is attached and the root's layout params are not generated for
        // any container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutMultipleHeadPortraitViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.layout_multiple_head_portrait_view, viewGroup, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and viewGroup is null.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
