/*
 * Exposes the views of R.layout.layout_search_tag: a LinearLayout root holding a search input,
 * back and clear images, a head layout, a tab layout, a cancel text and a CanNotScrollViewPager.
 * The inflate overloads produce the layout and then call bind, which also serves a root inflated
 * elsewhere. bind searches seven ids in a fixed order and builds the binding only when every one
 * resolves. The first gap ends the search, and its resource name goes into the thrown
 * NullPointerException.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.lib.widget.CanNotScrollViewPager;
import com.lorroro.m.R;
import com.lorroro.m.widget.xtablayout.XTabLayout;

public final class LayoutSearchTagBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AutoCompleteTextView searchInput;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView clearButton;
    /**
     * headLayout is a LinearLayout found by R.id.llHead below the root, a separate view from the
     * LinearLayout returned by getRoot.
     */
    @NonNull
    public final LinearLayout headLayout;
    @NonNull
    public final XTabLayout tabLayout;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final CanNotScrollViewPager viewPager;

    /**
     * Arguments arrive by position from bind; backButton and clearButton share the ImageView type,
     * so mixing up ivBack and ivClear here would still compile.
     */
    private LayoutSearchTagBinding(@NonNull LinearLayout rootView, @NonNull AutoCompleteTextView etSearch, @NonNull ImageView ivBack, @NonNull ImageView ivClear, @NonNull LinearLayout llHead, @NonNull XTabLayout tabLayout, @NonNull TextView tvCancel, @NonNull CanNotScrollViewPager viewPager) {
        this.rootView = rootView;
        this.searchInput = etSearch;
        this.backButton = ivBack;
        this.clearButton = ivClear;
        this.headLayout = llHead;
        this.tabLayout = tabLayout;
        this.cancelText = tvCancel;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSearchTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSearchTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // R.layout.layout_search_tag must have a LinearLayout root, because bind casts to it.
        View root = inflater.inflate(R.layout.layout_search_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSearchTagBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with its id for the error message.
        int id;
        missingId: {
            // etSearch is checked first, so a layout missing both etSearch and viewPager reports
            // etSearch.
            id = R.id.etSearch;
            AutoCompleteTextView etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivClear;
            ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.llHead;
            LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
            if (llHead == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            XTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.viewPager;
            CanNotScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Runs only once all seven views are non-null, which is what lets the fields be marked
            // NonNull.
            return new LayoutSearchTagBinding((LinearLayout) rootView, etSearch, ivBack, ivClear,
                    llHead, tabLayout, tvCancel, viewPager);
        }
        // Because the labeled block always ends in a return, this code runs only after a break,
        // with id set to the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
