/*
 * Binds the item_today_nice_wiki_layout layout to eleven typed child fields under a
 * ConstraintLayout root: a ConstraintLayout, four image fields, a SensorLayout and five
 * AppCompatTextView fields. Inflating the layout hands the new root to bind, and bind also accepts
 * an already inflated root. Lookups run in field order and stop at the first id not found, which
 * is reported by resource name. So every one of the eleven ids must be in the layout for binding
 * to succeed.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.lib.widget.SensorLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemTodayNiceWikiLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clForeground;

    @NonNull
    public final HhzImageView ivMidground;

    @NonNull
    public final HhzImageView ivNiceWiki;

    /**
     * Typed as plain View, so only View methods are available on it without a cast, even though
     * the other iv fields are HhzImageView.
     */
    @NonNull
    public final View ivNiceWiki1;

    @NonNull
    public final HhzImageView ivToadyGoodsBg;

    /**
     * Keeps the SensorLayout class from the shared widget package; bind casts the found view to
     * it.
     */
    @NonNull
    public final SensorLayout slNiceWikiForeground;

    @NonNull
    public final AppCompatTextView tvTag1;

    @NonNull
    public final AppCompatTextView tvTag2;

    @NonNull
    public final AppCompatTextView tvTag3;

    @NonNull
    public final AppCompatTextView tvWikiDesc;

    @NonNull
    public final AppCompatTextView tvWikiTitle;

    /**
     * Private, so bind is the only caller, and all eleven children have already been checked for
     * null.
     */
    private ItemTodayNiceWikiLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clForeground, @NonNull HhzImageView ivMidground,
            @NonNull HhzImageView ivNiceWiki, @NonNull View ivNiceWiki1,
            @NonNull HhzImageView ivToadyGoodsBg, @NonNull SensorLayout slNiceWikiForeground,
            @NonNull AppCompatTextView tvTag1, @NonNull AppCompatTextView tvTag2,
            @NonNull AppCompatTextView tvTag3, @NonNull AppCompatTextView tvWikiDesc,
            @NonNull AppCompatTextView tvWikiTitle) {
        this.rootView = rootView;
        this.clForeground = clForeground;
        this.ivMidground = ivMidground;
        this.ivNiceWiki = ivNiceWiki;
        this.ivNiceWiki1 = ivNiceWiki1;
        this.ivToadyGoodsBg = ivToadyGoodsBg;
        this.slNiceWikiForeground = slNiceWikiForeground;
        this.tvTag1 = tvTag1;
        this.tvTag2 = tvTag2;
        this.tvTag3 = tvTag3;
        this.tvWikiDesc = tvWikiDesc;
        this.tvWikiTitle = tvWikiTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root that bind received; callers attach or display this view, not the child
        // fields.
        return rootView;
    }

    @NonNull
    public static ItemTodayNiceWikiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent set to false, so nothing is attached and
        // no container layout params apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTodayNiceWikiLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false so the parent only provides layout params; if attachToParent is
        // true, addView attaches the root and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_today_nice_wiki_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTodayNiceWikiLayoutBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Each failed lookup breaks out of this block, skipping the return, with id left at that
        // view's resource id; later lookups are not tried.
        missingId: {
            id = R.id.clForeground;
            // Looks for the id below the root, not at the root itself, and casts the result to
            // ConstraintLayout when it is assigned.
            ConstraintLayout clForeground = ViewBindings.findChildViewById(rootView, id);
            if (clForeground == null) {
                break missingId;
            }

            id = R.id.ivMidground;
            HhzImageView ivMidground = ViewBindings.findChildViewById(rootView, id);
            if (ivMidground == null) {
                break missingId;
            }

            id = R.id.ivNiceWiki;
            HhzImageView ivNiceWiki = ViewBindings.findChildViewById(rootView, id);
            if (ivNiceWiki == null) {
                break missingId;
            }

            id = R.id.ivNiceWiki1;
            // Assigned to a plain View, so any view class with this id passes; only a missing id
            // fails.
            View ivNiceWiki1 = ViewBindings.findChildViewById(rootView, id);
            if (ivNiceWiki1 == null) {
                break missingId;
            }

            id = R.id.ivToadyGoodsBg;
            HhzImageView ivToadyGoodsBg = ViewBindings.findChildViewById(rootView, id);
            if (ivToadyGoodsBg == null) {
                break missingId;
            }

            id = R.id.slNiceWikiForeground;
            SensorLayout slNiceWikiForeground = ViewBindings.findChildViewById(rootView, id);
            if (slNiceWikiForeground == null) {
                break missingId;
            }

            id = R.id.tvTag1;
            // The three tag lookups run in order tvTag1, tvTag2, tvTag3, so if tvTag2 and tvTag3
            // are both absent the error names tvTag2.
            AppCompatTextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTag1 == null) {
                break missingId;
            }

            id = R.id.tvTag2;
            AppCompatTextView tvTag2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTag2 == null) {
                break missingId;
            }

            id = R.id.tvTag3;
            AppCompatTextView tvTag3 = ViewBindings.findChildViewById(rootView, id);
            if (tvTag3 == null) {
                break missingId;
            }

            id = R.id.tvWikiDesc;
            AppCompatTextView tvWikiDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvWikiDesc == null) {
                break missingId;
            }

            id = R.id.tvWikiTitle;
            AppCompatTextView tvWikiTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvWikiTitle == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeed; the root cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new ItemTodayNiceWikiLayoutBinding((ConstraintLayout) rootView, clForeground,
                    ivMidground, ivNiceWiki, ivNiceWiki1, ivToadyGoodsBg, slNiceWikiForeground,
                    tvTag1, tvTag2, tvTag3, tvWikiDesc, tvWikiTitle);
        }
        // Converts the stored id into its full package:id/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
