/*
 * Holds typed references to the ConstraintLayout root of the item_recommend_wiki_list_layout
 * layout and to four views beneath it: an AppCompatImageView, an HhzImageView, an
 * AppCompatTextView and a BLTextView. The inflate overloads create the tree and pass it to bind.
 * bind checks the four children in order and then builds the instance through the private
 * constructor. The root is stored twice, as rootView and as clParent, because bind fills clParent
 * from the root itself rather than from a lookup.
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
import com.noober.background.view.BLTextView;

public final class ItemRecommendWikiListLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same object as rootView, so changes made through either field affect one view.
     */
    @NonNull
    public final ConstraintLayout clParent;

    @NonNull
    public final AppCompatImageView ivWikiBg;

    @NonNull
    public final HhzImageView ivWikiCover;

    @NonNull
    public final AppCompatTextView tvVisitNum;

    @NonNull
    public final BLTextView tvWikiTitle;

    /**
     * Only bind calls this, after every looked-up child has been found non-null.
     */
    private ItemRecommendWikiListLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clParent, @NonNull AppCompatImageView ivWikiBg,
            @NonNull HhzImageView ivWikiCover, @NonNull AppCompatTextView tvVisitNum,
            @NonNull BLTextView tvWikiTitle) {
        this.rootView = rootView;
        this.clParent = clParent;
        this.ivWikiBg = ivWikiBg;
        this.ivWikiCover = ivWikiCover;
        this.tvVisitNum = tvVisitNum;
        this.tvWikiTitle = tvWikiTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecommendWikiListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecommendWikiListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; whether the view joins the parent is
        // decided by the attachToParent check that follows.
        View view = inflater.inflate(R.layout.item_recommend_wiki_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemRecommendWikiListLayoutBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            // No lookup is made for clParent, so it can never be the view reported missing. A root
            // that is not a ConstraintLayout throws ClassCastException here, before any child is
            // checked.
            ConstraintLayout clParent = (ConstraintLayout) rootView;

            // Checks run in field order. If both ivWikiCover and tvWikiTitle are absent, the
            // message names ivWikiCover, because that check comes first.
            id = R.id.ivWikiBg;
            AppCompatImageView ivWikiBg = ViewBindings.findChildViewById(rootView, R.id.ivWikiBg);
            if (ivWikiBg == null) {
                break missingId;
            }

            id = R.id.ivWikiCover;
            HhzImageView ivWikiCover = ViewBindings.findChildViewById(rootView, R.id.ivWikiCover);
            if (ivWikiCover == null) {
                break missingId;
            }

            id = R.id.tvVisitNum;
            AppCompatTextView tvVisitNum = ViewBindings.findChildViewById(rootView, R.id.tvVisitNum);
            if (tvVisitNum == null) {
                break missingId;
            }

            id = R.id.tvWikiTitle;
            BLTextView tvWikiTitle = ViewBindings.findChildViewById(rootView, R.id.tvWikiTitle);
            if (tvWikiTitle == null) {
                break missingId;
            }

            return new ItemRecommendWikiListLayoutBinding((ConstraintLayout) rootView, clParent, ivWikiBg,
                    ivWikiCover, tvVisitNum, tvWikiTitle);
        }
        // The thrown message carries the resource name of the first ID that failed, for example
        // one ending in id/tvVisitNum.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
