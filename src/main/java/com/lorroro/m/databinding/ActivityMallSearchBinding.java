/*
 * Binds the activity_mall_search layout, whose root must be a RelativeLayout, to ten typed view
 * fields. inflate builds the tree and calls bind. bind looks the views up one at a time in a
 * labeled block and returns a new instance only when all ten are present; otherwise it throws a
 * NullPointerException naming the first missing view. Nine IDs come from this module's R and the
 * title's from com.lorroro.base.R, so the layout draws on resources from both.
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
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

public final class ActivityMallSearchBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    
    /**
     * Declared as TextView although its ID is et_search. An EditText satisfies the cast because it
     * extends TextView, but callers then see only the TextView API unless they cast again.
     */
    @NonNull
    public final TextView searchInput;
    
    @NonNull
    public final FrameLayout contentLayout;
    
    @NonNull
    public final FrameLayout searchLayout;
    
    @NonNull
    public final ImageView backIcon;
    
    /**
     * searchIcon is bound to R.id.ivSearch and searchActionIcon to R.id.iv_search. The two IDs
     * differ only in naming style, so swapping them binds the wrong icon without any error.
     */
    @NonNull
    public final ImageView searchIcon;
    
    @NonNull
    public final ImageView searchActionIcon;
    
    @NonNull
    public final LinearLayout baseLayout;
    
    @NonNull
    public final LinearLayout headerLayout;
    
    @NonNull
    public final LinearLayout searchBarLayout;
    
    @NonNull
    public final TextView titleText;

    private ActivityMallSearchBinding(@NonNull RelativeLayout rootView, @NonNull TextView searchInput,
            @NonNull FrameLayout contentLayout, @NonNull FrameLayout searchLayout,
            @NonNull ImageView backIcon, @NonNull ImageView searchIcon,
            @NonNull ImageView searchActionIcon, @NonNull LinearLayout baseLayout,
            @NonNull LinearLayout headerLayout, @NonNull LinearLayout searchBarLayout,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.searchInput = searchInput;
        this.contentLayout = contentLayout;
        this.searchLayout = searchLayout;
        this.backIcon = backIcon;
        this.searchIcon = searchIcon;
        this.searchActionIcon = searchActionIcon;
        this.baseLayout = baseLayout;
        this.headerLayout = headerLayout;
        this.searchBarLayout = searchBarLayout;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMallSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach: the root's layout_ attributes are not applied against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMallSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_mall_search, parent, false);
        // A true flag with a null parent throws on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMallSearchBinding bind(@NonNull View rootView) {
        // Each lookup records the view name that is reported if the view is missing.
        int id;
        String missingId;
        // Lookups run in field order. For a layout lacking both fl_search and ll_header, the
        // message names flSearch and the header lookup never runs.
        missingId: {
            id = R.id.et_search;
            missingId = "etSearch";
            TextView searchInput = rootView.findViewById(id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.fl_content;
            missingId = "flContent";
            FrameLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.fl_search;
            missingId = "flSearch";
            FrameLayout searchLayout = rootView.findViewById(id);
            if (searchLayout == null) {
                break missingId;
            }

            id = R.id.iv_back;
            missingId = "ivBack";
            ImageView backIcon = rootView.findViewById(id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.ivSearch;
            missingId = "ivSearch";
            ImageView searchIcon = rootView.findViewById(id);
            if (searchIcon == null) {
                break missingId;
            }

            // R.id.iv_search reports "ivSearch1", so its message stays distinct from the
            // R.id.ivSearch lookup above, which reports "ivSearch".
            id = R.id.iv_search;
            missingId = "ivSearch1";
            ImageView searchActionIcon = rootView.findViewById(id);
            if (searchActionIcon == null) {
                break missingId;
            }

            id = R.id.ll_base;
            missingId = "llBase";
            LinearLayout baseLayout = rootView.findViewById(id);
            if (baseLayout == null) {
                break missingId;
            }

            id = R.id.ll_header;
            missingId = "llHeader";
            LinearLayout headerLayout = rootView.findViewById(id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.ll_search;
            missingId = "llSearch";
            LinearLayout searchBarLayout = rootView.findViewById(id);
            if (searchBarLayout == null) {
                break missingId;
            }

            // This ID comes from com.lorroro.base.R, not this module's R. The layout's title view
            // must carry that shared ID to be found.
            id = com.lorroro.base.R.id.tv_title;
            missingId = "tvTitle";
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // The RelativeLayout cast runs only after all ten lookups pass, so a wrong root type
            // surfaces as ClassCastException, not as a missing view.
            return new ActivityMallSearchBinding((RelativeLayout) rootView, searchInput, contentLayout,
                    searchLayout, backIcon, searchIcon, searchActionIcon, baseLayout, headerLayout,
                    searchBarLayout, titleText);
        }
        // concat uses the last name assigned. For example, "Missing required view with ID:
        // ivSearch1" means iv_search was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
