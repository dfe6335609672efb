/*
 * Gives typed, null-checked access to the views of the fragment_ideabook_list layout: a title bar
 * with back image and title, a count text, a list, a loading view and a refresh container. Both
 * inflate overloads inflate the layout and pass its root to bind, which can also take an existing
 * hierarchy. bind looks up seven ids in order, one of them from another module's resource class,
 * and builds the holder only if all resolve. Each instance refers only to views of the hierarchy
 * it was bound to.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

/**
 * Only bind creates instances, since the constructor is private; all references are final.
 */
public final class FragmentIdeabookListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView articleNumText;

    @NonNull
    public final ImageView backImage;

    /**
     * A plain RecyclerView found by list_pic; no adapter or layout manager is set here.
     */
    @NonNull
    public final RecyclerView picList;

    /**
     * Filled from an id of another module's resource class, so this field depends on that module's
     * layout id being present in this hierarchy.
     */
    @NonNull
    public final HHZLoadingView loadingView;

    /**
     * Found under rlRefresh and typed as the AndroidX SwipeRefreshLayout; a view of another class
     * at that id fails with ClassCastException in bind.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout titleBarLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Parameter order must match the call in bind; several parameters share TextView, so swapped
     * arguments would still compile.
     */
    private FragmentIdeabookListBinding(@NonNull LinearLayout rootLayout,
            @NonNull TextView articleNumText, @NonNull ImageView backImage,
            @NonNull RecyclerView picList, @NonNull HHZLoadingView loadingView,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull RelativeLayout titleBarLayout,
            @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.articleNumText = articleNumText;
        this.backImage = backImage;
        this.picList = picList;
        this.loadingView = loadingView;
        this.refreshLayout = refreshLayout;
        this.titleBarLayout = titleBarLayout;
        this.titleText = titleText;
    }

    /**
     * Returns the root typed as LinearLayout, matching the cast in bind.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentIdeabookListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout attributes are not converted into any container's
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIdeabookListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout's root instead of parent;
        // attachToParent true needs a non-null parent because addView is then called on it.
        View root = inflater.inflate(R.layout.fragment_ideabook_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIdeabookListBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by name.
        String missingId;
        // A break leaves this block for the throw below; the return runs only when all seven
        // lookups find views.
        missing: {
            missingId = "articleTvNum";
            TextView articleNumText = rootView.findViewById(R.id.article_tv_num);
            if (articleNumText == null) {
                break missing;
            }

            // Example: with article_tv_num present and iv_back absent, missingId is ivBack when
            // the break fires, and the remaining five lookups are skipped.
            missingId = "ivBack";
            ImageView backImage = rootView.findViewById(R.id.iv_back);
            if (backImage == null) {
                break missing;
            }

            missingId = "listPic";
            RecyclerView picList = rootView.findViewById(R.id.list_pic);
            if (picList == null) {
                break missing;
            }

            missingId = "loading";
            // This id comes from com.lorroro.base.R, another module's resource class, not from this
            // module's R. A missing view is reported simply as loading.
            HHZLoadingView loadingView = rootView.findViewById(com.lorroro.base.R.id.loading);
            if (loadingView == null) {
                break missing;
            }

            missingId = "rlRefresh";
            SwipeRefreshLayout refreshLayout = rootView.findViewById(R.id.rlRefresh);
            if (refreshLayout == null) {
                break missing;
            }

            missingId = "rlTitleBar";
            // Checked on its own even though backImage and titleText are found directly from the
            // root; findViewById searches the whole subtree.
            RelativeLayout titleBarLayout = rootView.findViewById(R.id.rlTitleBar);
            if (titleBarLayout == null) {
                break missing;
            }

            missingId = "vhTvTitle";
            TextView titleText = rootView.findViewById(R.id.vh_tv_title);
            if (titleText == null) {
                break missing;
            }

            // A root that is not a LinearLayout fails with ClassCastException here, after all
            // child checks passed.
            return new FragmentIdeabookListBinding((LinearLayout) rootView, articleNumText, backImage,
                    picList, loadingView, refreshLayout, titleBarLayout, titleText);
        }
        // Reached only via a break; the message names the first id in the order above that
        // returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
