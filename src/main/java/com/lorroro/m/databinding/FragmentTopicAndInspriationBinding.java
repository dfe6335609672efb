/*
 * Binds the fragment_topic_and_inspriation layout: a RelativeLayout root containing a header
 * group, a tab strip group, a TabLayout, a ViewPager and several header controls, all seven
 * required. bind searches for each by ID in declaration order and stops at the first miss to throw
 * an exception naming it. Both inflate overloads produce the root and pass it to bind, so every
 * public field of a returned instance refers to a view found under that root.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorroro.m.R;

public final class FragmentTopicAndInspriationBinding implements ViewBinding {
    /**
     * Held privately and returned as a RelativeLayout through getRoot, narrowing the ViewBinding
     * return type.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout relaHead;
    @NonNull
    public final RelativeLayout relaTablayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView tvRight;
    @NonNull
    public final ImageView vhIvBack;
    @NonNull
    public final TextView vhTvTitle;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Only bind calls this, after checking each view is non-null, so the NonNull annotations on
     * the fields hold.
     */
    private FragmentTopicAndInspriationBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout relaHead, @NonNull RelativeLayout relaTablayout, @NonNull TabLayout tabLayout, @NonNull TextView tvRight, @NonNull ImageView vhIvBack, @NonNull TextView vhTvTitle, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.relaHead = relaHead;
        this.relaTablayout = relaTablayout;
        this.tabLayout = tabLayout;
        this.tvRight = tvRight;
        this.vhIvBack = vhIvBack;
        this.vhTvTitle = vhTvTitle;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentTopicAndInspriationBinding bind(@NonNull View rootView) {
        // id moves to each view's ID just before its lookup; if tabLayout is missing, for
        // instance, relaHead and rela_tablayout were found, id equals R.id.tabLayout, and each
        // enclosing if falls through to the throw.
        int id = R.id.relaHead;
        RelativeLayout relaHead = ViewBindings.findChildViewById(rootView, R.id.relaHead);
        if (relaHead != null) {
            id = R.id.rela_tablayout;
            RelativeLayout relaTablayout = ViewBindings.findChildViewById(rootView, R.id.rela_tablayout);
            if (relaTablayout != null) {
                id = R.id.tabLayout;
                TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tabLayout);
                if (tabLayout != null) {
                    id = R.id.tv_right;
                    TextView tvRight = ViewBindings.findChildViewById(rootView, R.id.tv_right);
                    if (tvRight != null) {
                        id = R.id.vh_iv_back;
                        ImageView vhIvBack = ViewBindings.findChildViewById(rootView, R.id.vh_iv_back);
                        if (vhIvBack != null) {
                            id = R.id.vh_tv_title;
                            TextView vhTvTitle = ViewBindings.findChildViewById(rootView, R.id.vh_tv_title);
                            if (vhTvTitle != null) {
                                id = R.id.viewPager;
                                ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
                                if (viewPager != null) {
                                    // The seven found views are passed in the constructor's
                                    // parameter order; the root cast needs the layout's top
                                    // element to be a RelativeLayout.
                                    return new FragmentTopicAndInspriationBinding((RelativeLayout) rootView, relaHead, relaTablayout, tabLayout, tvRight, vhIvBack, vhTvTitle, viewPager);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentTopicAndInspriationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentTopicAndInspriationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false to the inflater and then calling addView separately lets one code path
        // serve both attach modes while bind still receives the layout root rather than the
        // parent.
        View root = inflater.inflate(R.layout.fragment_topic_and_inspriation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
