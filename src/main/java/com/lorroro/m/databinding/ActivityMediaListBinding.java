/*
 * Binds the activity_media_list layout: a LinearLayout root with a title bar, a back icon, a tab
 * strip and a FrameLayout container. inflate creates the view tree and calls bind. bind finds the
 * four views by ID and returns a new instance, or throws a NullPointerException naming the first
 * view that is missing.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.lorroro.m.R;

public final class ActivityMediaListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final ImageView backIcon;
    
    /**
     * Found through R.id.store_media_content, so an error for this view reads storeMediaContent,
     * not mediaContainer.
     */
    @NonNull
    public final FrameLayout mediaContainer;
    
    @NonNull
    public final TabLayout tabLayout;
    
    @NonNull
    public final RelativeLayout titleBar;

    private ActivityMediaListBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIcon,
            @NonNull FrameLayout mediaContainer, @NonNull TabLayout tabLayout,
            @NonNull RelativeLayout titleBar) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.mediaContainer = mediaContainer;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMediaListBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach, so the caller must add the root to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMediaListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, if given, only supplies layout params; attaching happens in the explicit addView
        // step.
        View root = inflater.inflate(R.layout.activity_media_list, parent, false);
        // A true flag with a null parent throws on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMediaListBinding bind(@NonNull View rootView) {
        // Each lookup records the view name that is reported if the view is missing.
        int id;
        String missingId;
        // If both tab_layout and title_bar are absent, the message names tabLayout, since it is
        // checked first.
        missingId: {
            id = R.id.ivBack;
            missingId = "ivBack";
            ImageView backIcon = rootView.findViewById(id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.store_media_content;
            missingId = "storeMediaContent";
            FrameLayout mediaContainer = rootView.findViewById(id);
            if (mediaContainer == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            missingId = "tabLayout";
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.title_bar;
            missingId = "titleBar";
            RelativeLayout titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // The LinearLayout cast requires the layout's top element to be a LinearLayout; any
            // other type throws ClassCastException after all lookups pass.
            return new ActivityMediaListBinding((LinearLayout) rootView, backIcon, mediaContainer,
                    tabLayout, titleBar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
