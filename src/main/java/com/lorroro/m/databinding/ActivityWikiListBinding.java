/*
 * Binds the wiki list screen layout to typed view fields. inflate loads the layout without
 * attaching it, adds it to a parent if asked, and hands it to bind, which looks up each required
 * child by id in a fixed order. Every lookup must succeed, so a returned binding holds nine
 * non-null child views plus the RelativeLayout root. The first missing id stops the process with a
 * NullPointerException naming that resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

/**
 * Immutable holder: every field is set once in the private constructor, so instances come only
 * from bind or the inflate overloads.
 */
public final class ActivityWikiListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView etSearch;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final ImageView ivSearchIcon;
    @NonNull
    public final LinearLayout llHeader;
    @NonNull
    public final HhzRecyclerView llList;
    @NonNull
    public final LinearLayout llSearch;
    @NonNull
    public final HHZLoadingView loading;
    @NonNull
    public final TextView tvTitle;

    /**
     * Stores the views exactly as bind found them; nothing is checked here because bind has
     * already rejected any null.
     */
    private ActivityWikiListBinding(@NonNull RelativeLayout rootView, @NonNull TextView etSearch, @NonNull ImageView ivBack, @NonNull ImageView ivSearch, @NonNull ImageView ivSearchIcon, @NonNull LinearLayout llHeader, @NonNull HhzRecyclerView llList, @NonNull LinearLayout llSearch, @NonNull HHZLoadingView loading, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.ivBack = ivBack;
        this.ivSearch = ivSearch;
        this.ivSearchIcon = ivSearchIcon;
        this.llHeader = llHeader;
        this.llList = llList;
        this.llSearch = llSearch;
        this.loading = loading;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
     * itself.
     */
    @NonNull
    public static ActivityWikiListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWikiListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach. Passing parent still lets it build layout params
        // for the root, and attachment is done by hand below.
        View root = inflater.inflate(R.layout.activity_wiki_list, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWikiListBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so the exception at the end names the
        // first view that was missing. For example, if et_search and ivBack are found but ivSearch
        // is not, id is R.id.ivSearch when control falls through.
        int id = R.id.et_search;
        TextView etSearch = (TextView) ViewBindings.findChildViewById(rootView, R.id.et_search);
        if (etSearch != null) {
            id = R.id.ivBack;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivBack);
            if (ivBack != null) {
                id = R.id.ivSearch;
                ImageView ivSearch = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivSearch);
                if (ivSearch != null) {
                    id = R.id.iv_search;
                    // The ivSearchIcon field is filled from R.id.iv_search, a different id from
                    // R.id.ivSearch, which the ivSearch field above uses.
                    ImageView ivSearchIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_search);
                    if (ivSearchIcon != null) {
                        id = R.id.ll_header;
                        LinearLayout llHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_header);
                        if (llHeader != null) {
                            id = R.id.ll_list;
                            HhzRecyclerView llList = (HhzRecyclerView) ViewBindings.findChildViewById(rootView, R.id.ll_list);
                            if (llList != null) {
                                id = R.id.ll_search;
                                LinearLayout llSearch = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_search);
                                if (llSearch != null) {
                                    id = R.id.loading;
                                    HHZLoadingView loading = (HHZLoadingView) ViewBindings.findChildViewById(rootView, R.id.loading);
                                    if (loading != null) {
                                        id = R.id.tv_title;
                                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                                        if (tvTitle != null) {
                                            // The root is cast to RelativeLayout. A layout whose
                                            // top element is another type would fail here with a
                                            // ClassCastException instead of the missing-view
                                            // error.
                                            ActivityWikiListBinding activityWikiListBinding = new ActivityWikiListBinding((RelativeLayout) rootView, etSearch, ivBack, ivSearch, ivSearchIcon, llHeader, llList, llSearch, loading, tvTitle);
                                            return activityWikiListBinding;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
