/*
 * Binds the fragment_msg_tab layout to typed references. inflate builds the view tree, and bind
 * looks up each required child by id and hands them all to the private constructor. The lookups
 * run in a fixed order, so the first absent id ends the search and is reported by resource name in
 * a NullPointerException. The root must be a RelativeLayout, or the final cast throws
 * ClassCastException. Every field is final and set only by the constructor.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorroro.m.R;

public final class FragmentMsgTabBinding implements ViewBinding {

    /**
     * Kept private so callers reach the root only through getRoot, which narrows the ViewBinding
     * return type to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final RelativeLayout relaHead;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ImageView vhIvBack;

    @NonNull
    public final ViewPager viewPager;

    private FragmentMsgTabBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivRight, @NonNull RelativeLayout relaHead, @NonNull TabLayout tabLayout, @NonNull ImageView vhIvBack, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.ivRight = ivRight;
        this.relaHead = relaHead;
        this.tabLayout = tabLayout;
        this.vhIvBack = vhIvBack;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMsgTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMsgTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params suited to it. With
        // attachToRoot false the returned view is the layout's own root, which bind needs, and
        // attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_msg_tab, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it
        // with no check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMsgTabBinding bind(@NonNull View rootView) {
        // On a missing view, the block is left with id holding the id that was not found.
        int id;
        // Order decides the error message: if both tabLayout and viewPager are absent, the
        // exception names tabLayout because it is checked first.
        missingId: {
            id = R.id.iv_right;
            ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.relaHead;
            RelativeLayout relaHead = ViewBindings.findChildViewById(rootView, id);
            if (relaHead == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.vh_iv_back;
            ImageView vhIvBack = ViewBindings.findChildViewById(rootView, id);
            if (vhIvBack == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new FragmentMsgTabBinding((RelativeLayout) rootView, ivRight, relaHead,
                    tabLayout, vhIvBack, viewPager);
        }
        // Reached only by a break; the numeric id is turned into its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
