/*
 * Binds the item_commodity_welfare_layout views to typed fields so callers need no lookups of
 * their own. Both inflate overloads build the tree and pass its root to bind. bind finds each
 * required child by id, stops at the first absent one, and constructs the holder only when all ten
 * are present. The root fills both the private root and the public clParent, so the two are one
 * ConstraintLayout.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.lib.widget.textbanner.TextBanner;
import com.lorroro.m.R;

public final class ItemCommodityWelfareLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout clBlindBox;

    /**
     * Not looked up: bind sets it to the root view itself, the same object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout clParent;

    @NonNull
    public final LinearLayout llAvatars;

    @NonNull
    public final LinearLayout llbBanner1;

    @NonNull
    public final LinearLayout llbBanner2;

    /**
     * bind assigns whatever view has the rvScroller id, and a view of another type fails there
     * with a ClassCastException.
     */
    @NonNull
    public final TextBanner rvScroller;

    @NonNull
    public final AppCompatTextView tvBlindBoxDesc;

    @NonNull
    public final AppCompatTextView tvBlindBoxTitle;

    @NonNull
    public final AppCompatTextView tvTag;

    @NonNull
    public final AppCompatTextView tvWelfareDesc;

    @NonNull
    public final AppCompatTextView tvWelfareTitle;

    /**
     * Called only from bind once every lookup has succeeded. Several parameters share a type, so a
     * reordered argument would still compile but wire the wrong view.
     */
    private ItemCommodityWelfareLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clBlindBox, @NonNull ConstraintLayout clParent,
            @NonNull LinearLayout llAvatars, @NonNull LinearLayout llbBanner1,
            @NonNull LinearLayout llbBanner2, @NonNull TextBanner rvScroller,
            @NonNull AppCompatTextView tvBlindBoxDesc, @NonNull AppCompatTextView tvBlindBoxTitle,
            @NonNull AppCompatTextView tvTag, @NonNull AppCompatTextView tvWelfareDesc,
            @NonNull AppCompatTextView tvWelfareTitle) {
        this.root = rootView;
        this.clBlindBox = clBlindBox;
        this.clParent = clParent;
        this.llAvatars = llAvatars;
        this.llbBanner1 = llbBanner1;
        this.llbBanner2 = llbBanner2;
        this.rvScroller = rvScroller;
        this.tvBlindBoxDesc = tvBlindBoxDesc;
        this.tvBlindBoxTitle = tvBlindBoxTitle;
        this.tvTag = tvTag;
        this.tvWelfareDesc = tvWelfareDesc;
        this.tvWelfareTitle = tvWelfareTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemCommodityWelfareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * An attachToParent of true needs a non-null parent, since parent.addView is then called.
     */
    @NonNull
    public static ItemCommodityWelfareLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation; parent only supplies layout params for the new root.
        // Attaching by hand below keeps root pointing at the item itself rather than at the
        // parent.
        View root = inflater.inflate(R.layout.item_commodity_welfare_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommodityWelfareLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores id before its lookup, so breaking out leaves id naming the missing view
        // and keeps id definitely assigned after the block. Only the first failure is reported:
        // with tvTag and tvWelfareTitle both absent, the message names tvTag.
        missingId: {
            id = R.id.clBlindBox;
            ConstraintLayout clBlindBox = ViewBindings.findChildViewById(rootView, id);
            if (clBlindBox == null) {
                break missingId;
            }

            // Cannot break out; a root of another type throws ClassCastException here instead.
            ConstraintLayout clParent = (ConstraintLayout) rootView;

            id = R.id.llAvatars;
            LinearLayout llAvatars = ViewBindings.findChildViewById(rootView, id);
            if (llAvatars == null) {
                break missingId;
            }

            id = R.id.llbBanner1;
            LinearLayout llbBanner1 = ViewBindings.findChildViewById(rootView, id);
            if (llbBanner1 == null) {
                break missingId;
            }

            id = R.id.llbBanner2;
            LinearLayout llbBanner2 = ViewBindings.findChildViewById(rootView, id);
            if (llbBanner2 == null) {
                break missingId;
            }

            id = R.id.rvScroller;
            // The local rbScroller fills the field rvScroller; the constructor pairs them by
            // position.
            TextBanner rbScroller = ViewBindings.findChildViewById(rootView, id);
            if (rbScroller == null) {
                break missingId;
            }

            id = R.id.tvBlindBoxDesc;
            AppCompatTextView tvBlindBoxDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvBlindBoxDesc == null) {
                break missingId;
            }

            id = R.id.tvBlindBoxTitle;
            AppCompatTextView tvBlindBoxTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBlindBoxTitle == null) {
                break missingId;
            }

            id = R.id.tvTag;
            AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }

            id = R.id.tvWelfareDesc;
            AppCompatTextView tvWelfareDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvWelfareDesc == null) {
                break missingId;
            }

            id = R.id.tvWelfareTitle;
            AppCompatTextView tvWelfareTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvWelfareTitle == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned views.
            return new ItemCommodityWelfareLayoutBinding((ConstraintLayout) rootView, clBlindBox, clParent,
                                           llAvatars, llbBanner1, llbBanner2, rbScroller, tvBlindBoxDesc,
                    tvBlindBoxTitle, tvTag, tvWelfareDesc, tvWelfareTitle);
        }
        // Turns the numeric id into a package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
