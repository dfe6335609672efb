/*
 * Binds the views of the layout_tab5_head_level layout, whose root is a BLConstraintLayout, to
 * typed fields. inflate builds the tree from that layout and passes its root to bind. bind looks
 * up six children by id in a fixed order, builds an instance only when all six are found, and
 * throws otherwise.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.noober.background.view.BLConstraintLayout;

public final class LayoutTab5HeadLevelBinding implements ViewBinding {
    @NonNull
    private final BLConstraintLayout root;
    /**
     * A ConstraintLayout Barrier, which places itself from the views it references; it is still a
     * required child here.
     */
    @NonNull
    public final Barrier barrier;
    /**
     * ivLevel1 to ivLevel3 are bound to the ids iv_1, iv_2 and iv_3, so the field names do not
     * match the layout ids.
     */
    @NonNull
    public final HhzImageView ivLevel1;
    @NonNull
    public final HhzImageView ivLevel2;
    @NonNull
    public final HhzImageView ivLevel3;
    /**
     * A ConstraintLayout Group: setting its visibility also changes the visibility of every view
     * it references in the layout.
     */
    @NonNull
    public final Group ivGroup;
    @NonNull
    public final TextView tvTitle;

    private LayoutTab5HeadLevelBinding(@NonNull BLConstraintLayout rootView, @NonNull Barrier barrier,
            @NonNull HhzImageView ivLevel1, @NonNull HhzImageView ivLevel2, @NonNull HhzImageView ivLevel3,
            @NonNull Group ivGroup, @NonNull TextView tvTitle) {
        this.root = rootView;
        this.barrier = barrier;
        this.ivLevel1 = ivLevel1;
        this.ivLevel2 = ivLevel2;
        this.ivLevel3 = ivLevel3;
        this.ivGroup = ivGroup;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public BLConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static LayoutTab5HeadLevelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTab5HeadLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the inflater take layout parameters from
        // parent. The view is added only when attachToParent is true, which then needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.layout_tab5_head_level, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTab5HeadLevelBinding bind(@NonNull View rootView) {
        // Each lookup overwrites id first, so the exception names the first missing child. If
        // barrier, iv_1 and iv_2 resolve but iv_3 does not, id still holds R.id.iv_3 when control
        // reaches the throw.
        int id = R.id.barrier;
        Barrier barrier = ViewBindings.findChildViewById(rootView, id);
        if (barrier != null) {
            id = R.id.iv_1;
            HhzImageView ivLevel1 = ViewBindings.findChildViewById(rootView, id);
            if (ivLevel1 != null) {
                id = R.id.iv_2;
                HhzImageView ivLevel2 = ViewBindings.findChildViewById(rootView, id);
                if (ivLevel2 != null) {
                    id = R.id.iv_3;
                    HhzImageView ivLevel3 = ViewBindings.findChildViewById(rootView, id);
                    if (ivLevel3 != null) {
                        id = R.id.iv_group;
                        Group ivGroup = ViewBindings.findChildViewById(rootView, id);
                        if (ivGroup != null) {
                            id = R.id.tv_title;
                            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                            if (tvTitle != null) {
                                // The cast to BLConstraintLayout runs only after all six lookups
                                // succeed, so a wrong root type shows up as a ClassCastException,
                                // not as the missing-view exception.
                                return new LayoutTab5HeadLevelBinding((BLConstraintLayout) rootView, barrier, ivLevel1, ivLevel2, ivLevel3, ivGroup, tvTitle);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
