/*
 * Gives typed access to the views of the dialog_fragment_browse layout. The layout's views are a
 * title bar frame, a left image, a loading view of the app's own type and a ViewPager. inflate
 * turns the layout resource into a tree and passes its root to bind, and bind finds each required
 * view below the root. bind then freezes all the views in one holder. A missing view raises a
 * NullPointerException that names its resource ID; a view of the wrong class fails earlier with
 * ClassCastException.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public final class DialogFragmentBrowseBinding implements ViewBinding {
    /**
     * The top element of the layout must be a LinearLayout, since bind casts its argument to that
     * type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flTitleBar;

    @NonNull
    public final ImageView ivLeft;

    /**
     * Declared with the app's own HHZLoadingView type, so the view under this ID in the layout
     * must be that class or a subclass.
     */
    @NonNull
    public final HHZLoadingView loadAnimationView;

    @NonNull
    public final ViewPager pager;

    private DialogFragmentBrowseBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flTitleBar, @NonNull ImageView ivLeft,
            @NonNull HHZLoadingView loadAnimationView, @NonNull ViewPager pager) {
        this.rootView = rootView;
        this.flTitleBar = flTitleBar;
        this.ivLeft = ivLeft;
        this.loadAnimationView = loadAnimationView;
        this.pager = pager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentBrowseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentBrowseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the result is the layout's root instead of the parent, which is
        // what bind expects; attaching, when asked, happens through addView.
        View root = inflater.inflate(R.layout.dialog_fragment_browse, parent, false);
        // If attachToParent is true, parent must not be null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentBrowseBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        missingId: {
            // Lookups go flTitleBar, ivLeft, loadAnimationView, pager; for example, with ivLeft
            // and pager both absent, the block stops at ivLeft and the message names only that ID.
            id = R.id.flTitleBar;
            FrameLayout flTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (flTitleBar == null) {
                break missingId;
            }

            id = R.id.ivLeft;
            ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivLeft == null) {
                break missingId;
            }

            id = R.id.loadAnimationView;
            // findChildViewById is generic, so the result is cast to the declared type on
            // assignment; a view of another class under this ID throws ClassCastException instead
            // of reaching the null check.
            HHZLoadingView loadAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (loadAnimationView == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // Reached only when all four views were found.
            return new DialogFragmentBrowseBinding((LinearLayout) rootView, flTitleBar, ivLeft,
                    loadAnimationView, pager);
        }
        // Turns the numeric ID into its full resource name so the exception message can be read.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
