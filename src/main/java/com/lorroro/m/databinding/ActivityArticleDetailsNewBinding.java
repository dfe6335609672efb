/*
 * Binds the activity_article_details_new layout into one object that holds its root
 * ConstraintLayout and eleven required child views in final fields. Each inflate overload inflates
 * the layout and passes the root to bind. bind looks up every child by ID and builds the object
 * only when all of them are found. Otherwise it throws and names the first ID it could not find,
 * so a layout that lacks a child fails at once rather than leaving a null field.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzHeaderLayout;
import com.lorroro.m.widget.bottom.HhzBottomWithWikiActionView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class ActivityArticleDetailsNewBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it with its concrete
     * ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every field's type is checked at runtime: if the view under this ID has another class, bind
     * throws ClassCastException instead of the missing-view error.
     */
    @NonNull
    public final HhzBottomWithWikiActionView bAction;

    @NonNull
    public final ImageView btnFloat;

    @NonNull
    public final ImageView btnOpen;

    @NonNull
    public final FrameLayout frameFloat;

    @NonNull
    public final HhzHeaderLayout headTabLayout;

    @NonNull
    public final ImageView ivDirectory;

    @NonNull
    public final ImageView ivDirectoryForDesignerTest;

    @NonNull
    public final HHZLoadingView loadingView;

    @NonNull
    public final HhzRecyclerView recycleView;

    @NonNull
    public final TextView tvFloat;

    @NonNull
    public final TextView tvGoodsForDesignerTest;

    /**
     * Private, so instances come only from bind, which has already confirmed that each argument
     * was found.
     */
    private ActivityArticleDetailsNewBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull HhzBottomWithWikiActionView bAction, @NonNull ImageView btnFloat,
                                             @NonNull ImageView btnOpen, @NonNull FrameLayout frameFloat,
                                             @NonNull HhzHeaderLayout headTabLayout, @NonNull ImageView ivDirectory,
                                             @NonNull ImageView ivDirectoryForDesignerTest,
                                             @NonNull HHZLoadingView loadingView, @NonNull HhzRecyclerView recycleView,
                                             @NonNull TextView tvFloat, @NonNull TextView tvGoodsForDesignerTest) {
        this.rootView = rootView;
        this.bAction = bAction;
        this.btnFloat = btnFloat;
        this.btnOpen = btnOpen;
        this.frameFloat = frameFloat;
        this.headTabLayout = headTabLayout;
        this.ivDirectory = ivDirectory;
        this.ivDirectoryForDesignerTest = ivDirectoryForDesignerTest;
        this.loadingView = loadingView;
        this.recycleView = recycleView;
        this.tvFloat = tvFloat;
        this.tvGoodsForDesignerTest = tvGoodsForDesignerTest;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout params from the XML are not applied; use the
     * three-argument overload when the view is going into a container.
     */
    @NonNull
    public static ActivityArticleDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityArticleDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from
        // parent. It still returns the layout's own root rather than parent, which is the view
        // bind needs.
        View root = inflater.inflate(R.layout.activity_article_details_new, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityArticleDetailsNewBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block.
        int id;
        // Each step stores its ID in id before searching, so after a break id names the child that
        // was absent. For example, if btn_float and tv_float are both missing, the message names
        // btn_float because its check runs first.
        missingId: {
            id = R.id.bAction;
            // Assigning to a typed local adds a cast, so a view of the wrong class here throws
            // ClassCastException.
            HhzBottomWithWikiActionView bAction = ViewBindings.findChildViewById(rootView, id);
            if (bAction == null) {
                break missingId;
            }

            id = R.id.btn_float;
            ImageView btnFloat = ViewBindings.findChildViewById(rootView, id);
            if (btnFloat == null) {
                break missingId;
            }

            id = R.id.btn_open;
            ImageView btnOpen = ViewBindings.findChildViewById(rootView, id);
            if (btnOpen == null) {
                break missingId;
            }

            id = R.id.frame_float;
            FrameLayout frameFloat = ViewBindings.findChildViewById(rootView, id);
            if (frameFloat == null) {
                break missingId;
            }

            id = R.id.head_tabLayout;
            HhzHeaderLayout headTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (headTabLayout == null) {
                break missingId;
            }

            id = R.id.ivDirectory;
            ImageView ivDirectory = ViewBindings.findChildViewById(rootView, id);
            if (ivDirectory == null) {
                break missingId;
            }

            id = R.id.ivDirectoryForDesignerTest;
            ImageView ivDirectoryForDesignerTest = ViewBindings.findChildViewById(rootView, id);
            if (ivDirectoryForDesignerTest == null) {
                break missingId;
            }

            id = R.id.loadingView;
            HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.recycle_view;
            HhzRecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
            if (recycleView == null) {
                break missingId;
            }

            id = R.id.tv_float;
            TextView tvFloat = ViewBindings.findChildViewById(rootView, id);
            if (tvFloat == null) {
                break missingId;
            }

            id = R.id.tvGoodsForDesignerTest;
            TextView tvGoodsForDesignerTest = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsForDesignerTest == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root class
            // fails here even after all children were found.
            return new ActivityArticleDetailsNewBinding((ConstraintLayout) rootView, bAction, btnFloat, btnOpen,
                    frameFloat, headTabLayout, ivDirectory, ivDirectoryForDesignerTest, loadingView, recycleView,
                    tvFloat, tvGoodsForDesignerTest);
        }
        // Reached only through a break; getResourceName turns the numeric ID into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
