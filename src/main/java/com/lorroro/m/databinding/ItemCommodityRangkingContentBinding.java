/*
 * Maps the item_commodity_rangking_content layout onto typed fields, so callers reach its views
 * without doing their own id lookups. Both inflate overloads build the view tree and pass it to
 * bind. bind resolves five child views by id and hands them, with the root, to the private
 * constructor. The root must be a ConstraintLayout and is exposed twice: through getRoot and as
 * clParent. If a required child is absent, bind stops at the first one and throws, so it never
 * returns a partly filled binding.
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

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;

public final class ItemCommodityRangkingContentBinding implements ViewBinding {
    /**
     * Same instance as clParent; getRoot is the only way the ViewBinding interface reaches it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clParent;

    @NonNull
    public final HhzImageView ivRankBg;

    @NonNull
    public final BLImageView ivRankMidGround;

    @NonNull
    public final AppCompatImageView ivRemark;

    @NonNull
    public final BLLinearLayout llRankingList;

    @NonNull
    public final AppCompatTextView tvRankTitle;

    private ItemCommodityRangkingContentBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clParent, @NonNull HhzImageView ivRankBg, @NonNull BLImageView ivRankMidGround, @NonNull AppCompatImageView ivRemark, @NonNull BLLinearLayout llRankingList, @NonNull AppCompatTextView tvRankTitle) {
        this.rootView = rootView;
        this.clParent = clParent;
        this.ivRankBg = ivRankBg;
        this.ivRankMidGround = ivRankMidGround;
        this.ivRemark = ivRemark;
        this.llRankingList = llRankingList;
        this.tvRankTitle = tvRankTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemCommodityRangkingContentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater has nothing to build layout params from, so the root's
        // layout_* attributes are dropped and the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommodityRangkingContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false lets a non-null parent still supply layout params while the
        // add stays here. A true attachToParent needs a non-null parent, because addView is then
        // called on it.
        View root = inflater.inflate(R.layout.item_commodity_rangking_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommodityRangkingContentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root of another type fails with
            // ClassCastException before any child is checked.
            ConstraintLayout clParent = (ConstraintLayout) rootView;
            id = R.id.ivRankBg;
            HhzImageView ivRankBg = ViewBindings.findChildViewById(rootView, id);
            if (ivRankBg == null) {
                break missingId;
            }

            id = R.id.ivRankMidGround;
            BLImageView ivRankMidGround = ViewBindings.findChildViewById(rootView, id);
            if (ivRankMidGround == null) {
                break missingId;
            }

            id = R.id.ivRemark;
            AppCompatImageView ivRemark = ViewBindings.findChildViewById(rootView, id);
            if (ivRemark == null) {
                break missingId;
            }

            id = R.id.llRankingList;
            BLLinearLayout llRankingList = ViewBindings.findChildViewById(rootView, id);
            if (llRankingList == null) {
                break missingId;
            }

            id = R.id.tvRankTitle;
            AppCompatTextView tvRankTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRankTitle == null) {
                break missingId;
            }

            return new ItemCommodityRangkingContentBinding((ConstraintLayout) rootView, clParent, ivRankBg,
                    ivRankMidGround, ivRemark, llRankingList, tvRankTitle);
        }
        // For example, if ivRemark is absent, id still holds R.id.ivRemark, and the message ends
        // with its full name in the form package:id/ivRemark.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
