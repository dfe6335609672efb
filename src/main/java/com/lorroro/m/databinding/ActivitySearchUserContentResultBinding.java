/*
 * Holds typed references to the views of the activity_search_user_content_result layout, so
 * callers do not repeat id lookups. The inflate methods build the view tree from that layout and
 * pass its root to bind. bind looks up each required child by id in a fixed order and stops at the
 * first one that is absent, throwing with that id's resource name. The private constructor is
 * called only when every lookup succeeds, so a returned binding never holds a null field. The root
 * must be a RelativeLayout, because bind casts it to that type twice: once as the root and once as
 * flContent.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorroro.m.R;

public final class ActivitySearchUserContentResultBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final RelativeLayout contentScreenRl;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final TextView defaultTv;
    /**
     * Refers to the same object as the root view, not to a child; bind fills it by casting
     * rootView rather than by an id lookup.
     */
    @NonNull
    public final RelativeLayout flContent;
    @NonNull
    public final FrameLayout flContent1;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout llHeader;
    @NonNull
    public final TextView newestTv;
    @NonNull
    public final RelativeLayout rlTitleBar;
    @NonNull
    public final ImageView screenIv;
    @NonNull
    public final TextView screenTv;
    @NonNull
    public final TextView tvLine2;
    @NonNull
    public final TextView tvSearch;
    /**
     * Backs getRoot; it is set once in the constructor from the view passed to bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Called only from bind, after every lookup has returned non-null; the parameter named appbar
     * is stored in the appBar field.
     */
    private ActivitySearchUserContentResultBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull RelativeLayout contentScreenRl, @NonNull CoordinatorLayout coordinator, @NonNull TextView defaultTv, @NonNull RelativeLayout flContent, @NonNull FrameLayout flContent1, @NonNull ImageView ivBack, @NonNull LinearLayout llHeader, @NonNull TextView newestTv, @NonNull RelativeLayout rlTitleBar, @NonNull ImageView screenIv, @NonNull TextView screenTv, @NonNull TextView tvLine2, @NonNull TextView tvSearch) {
        this.rootView = rootView;
        this.appBar = appbar;
        this.collapsingToolbar = collapsingToolbar;
        this.contentScreenRl = contentScreenRl;
        this.coordinator = coordinator;
        this.defaultTv = defaultTv;
        this.flContent = flContent;
        this.flContent1 = flContent1;
        this.ivBack = ivBack;
        this.llHeader = llHeader;
        this.newestTv = newestTv;
        this.rlTitleBar = rlTitleBar;
        this.screenIv = screenIv;
        this.screenTv = screenTv;
        this.tvLine2 = tvLine2;
        this.tvSearch = tvSearch;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchUserContentResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is
        // attached to nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchUserContentResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed to the inflater so the root's layout params are generated for that
        // container, but attachToRoot is always false, so attaching happens only through the
        // explicit addView below.
        View root = inflater.inflate(R.layout.activity_search_user_content_result, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so a missing view still throws even though the root has
        // already been added to the parent.
        return bind(root);
    }

    @NonNull
    public static ActivitySearchUserContentResultBinding bind(@NonNull View rootView) {
        // Leaves the labeled block with the id of the first missing view.
        int id;
        // Each step sets id before its lookup, so when a break leaves the block, id still names
        // the view that failed; for example, if appbar is found but collapsingToolbar is not, id
        // holds R.id.collapsingToolbar at the throw.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.collapsingToolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.content_screen_rl;
            RelativeLayout contentScreenRl = ViewBindings.findChildViewById(rootView, id);
            if (contentScreenRl == null) {
                break missingId;
            }

            id = R.id.coordinator;
            CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
            if (coordinator == null) {
                break missingId;
            }

            id = R.id.default_tv;
            TextView defaultTv = ViewBindings.findChildViewById(rootView, id);
            if (defaultTv == null) {
                break missingId;
            }

            // The root is used as flContent directly, with no null check; a root that is not a
            // RelativeLayout fails here with a ClassCastException, and the lookups after this
            // point never run.
            RelativeLayout flContent = (RelativeLayout) rootView;

            id = R.id.flContent1;
            FrameLayout flContent1 = ViewBindings.findChildViewById(rootView, id);
            if (flContent1 == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_header;
            LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
            if (llHeader == null) {
                break missingId;
            }

            id = R.id.newest_tv;
            TextView newestTv = ViewBindings.findChildViewById(rootView, id);
            if (newestTv == null) {
                break missingId;
            }

            id = R.id.rlTitleBar;
            RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (rlTitleBar == null) {
                break missingId;
            }

            id = R.id.screen_iv;
            ImageView screenIv = ViewBindings.findChildViewById(rootView, id);
            if (screenIv == null) {
                break missingId;
            }

            id = R.id.screen_tv;
            TextView screenTv = ViewBindings.findChildViewById(rootView, id);
            if (screenTv == null) {
                break missingId;
            }

            id = R.id.tv_line_2;
            TextView tvLine2 = ViewBindings.findChildViewById(rootView, id);
            if (tvLine2 == null) {
                break missingId;
            }

            id = R.id.tvSearch;
            TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            // Reached only after all fourteen id lookups have succeeded, so every constructor
            // argument is non-null.
            return new ActivitySearchUserContentResultBinding((RelativeLayout) rootView, appbar, collapsingToolbar,
                    contentScreenRl, coordinator, defaultTv, flContent, flContent1, ivBack,
                    llHeader, newestTv, rlTitleBar, screenIv, screenTv, tvLine2,
                    tvSearch);
        }
        // getResourceName turns the integer id into its full resource name for the message; it can
        // itself throw Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
