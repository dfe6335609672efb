/*
 * Gives typed access to the views of the toolbar_hhz_0 layout so callers need no id lookups of
 * their own. Both inflate methods build the view tree and pass it to bind. bind looks up each
 * required child by id in a fixed order, and only when every one is present does it call the
 * private constructor. The result exposes each child as a public final field and the LinearLayout
 * root through getRoot. A missing child ends binding with an exception that names the first absent
 * id.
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

import com.google.android.material.tabs.TabLayout;
import com.alvolia.commonui.widget.ShareView;
import com.lorroro.lib.widget.textview.AutofitTextView;
import com.lorroro.m.R;
import com.lorroro.m.ui.photo.imageBrowse.flipImage.AttentionView;
import com.lorroro.m.widget.AvatarWithIconView;
import com.lorroro.m.widget.UserNameTextView;
import com.lorroro.m.widget.imageView.HhzImageView;

/**
 * An instance is tied to one view tree and never changes after construction, since every field is
 * final and set once. Bind a fresh tree to get new references.
 */
public final class ToolbarHhz0Binding implements ViewBinding {
    /**
     * Found under head_tabLayout, the first id bind looks up, so it is the id reported when the
     * root has no children to search.
     */
    @NonNull
    public final TabLayout headTabLayout;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivGender;
    @NonNull
    public final ImageView ivHome;
    /**
     * Found under iv_icon1 and cast to AvatarWithIconView, so the view under that id must be that
     * class or a subclass.
     */
    @NonNull
    public final AvatarWithIconView ivIcon1;
    @NonNull
    public final HhzImageView ivIconUser;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final AttentionView ivTopAttent;
    @NonNull
    public final LinearLayout lSearch;
    /**
     * Declared as plain View, so bind applies no cast and any view type under the id line is
     * accepted. The same holds for vNotify and view.
     */
    @NonNull
    public final View line;
    @NonNull
    public final LinearLayout llTitleBase;
    @NonNull
    public final RelativeLayout rlBase;
    /**
     * The view handed to bind, narrowed to LinearLayout. It is private and reached only through
     * getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ShareView share;
    @NonNull
    public final TextView tvFollow;
    @NonNull
    public final TextView tvFollowNew;
    @NonNull
    public final UserNameTextView tvName1;
    @NonNull
    public final TextView tvSearch;
    @NonNull
    public final TextView tvSmallTitle;
    @NonNull
    public final AutofitTextView tvTitle;
    @NonNull
    public final View vNotify;
    @NonNull
    public final View view;

    private ToolbarHhz0Binding(@NonNull LinearLayout rootView, @NonNull TabLayout headTabLayout, @NonNull ImageView ivBack, @NonNull ImageView ivGender, @NonNull ImageView ivHome, @NonNull AvatarWithIconView ivIcon1, @NonNull HhzImageView ivIconUser, @NonNull ImageView ivMore, @NonNull ImageView ivSearch, @NonNull AttentionView ivTopAttent, @NonNull LinearLayout lSearch, @NonNull View line, @NonNull LinearLayout llTitleBase, @NonNull RelativeLayout rlBase, @NonNull ShareView share, @NonNull TextView tvFollow, @NonNull TextView tvFollowNew, @NonNull UserNameTextView tvName1, @NonNull TextView tvSearch, @NonNull TextView tvSmallTitle, @NonNull AutofitTextView tvTitle, @NonNull View vNotify, @NonNull View view) {
        this.rootView = rootView;
        this.headTabLayout = headTabLayout;
        this.ivBack = ivBack;
        this.ivGender = ivGender;
        this.ivHome = ivHome;
        this.ivIcon1 = ivIcon1;
        this.ivIconUser = ivIconUser;
        this.ivMore = ivMore;
        this.ivSearch = ivSearch;
        this.ivTopAttent = ivTopAttent;
        this.lSearch = lSearch;
        this.line = line;
        this.llTitleBase = llTitleBase;
        this.rlBase = rlBase;
        this.share = share;
        this.tvFollow = tvFollow;
        this.tvFollowNew = tvFollowNew;
        this.tvName1 = tvName1;
        this.tvSearch = tvSearch;
        this.tvSmallTitle = tvSmallTitle;
        this.tvTitle = tvTitle;
        this.vNotify = vNotify;
        this.view = view;
    }

    /**
     * Narrowed from View to LinearLayout, so callers can use layout-specific methods on the root
     * without a cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the inflater has no parent from which to build LayoutParams for the root,
     * and the root is not attached. The caller has to place it in a hierarchy.
     */
    @NonNull
    public static ToolbarHhz0Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater with attach set to false, so LayoutParams are built from the
     * parent's type while this method does the attaching itself. attachToParent true requires a
     * non-null parent, because addView is called on it.
     */
    @NonNull
    public static ToolbarHhz0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.toolbar_hhz_0, parent, false);
        // addView without an index places the root after any children the parent already has.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs on the new tree whether or not it was attached, so the lookups do not
        // depend on the parent.
        return bind(root);
    }

    /**
     * ViewBindings.findChildViewById searches the subtrees of rootView's children, not rootView
     * itself, and returns null if rootView is not a ViewGroup. Each lookup runs only if the one
     * before it succeeded. Any null falls through every closing brace to the throw at the end.
     */
    @NonNull
    public static ToolbarHhz0Binding bind(@NonNull View rootView) {
        // Tracks the id currently looked up so a missing view can be reported by name
        int i = R.id.head_tabLayout;
        // The cast runs before the null check. Casting null is allowed, but a view of another type
        // under this id throws ClassCastException here.
        TabLayout headTabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.head_tabLayout);
        // Example: if head_tabLayout and iv_back are found but iv_gender is not, i was last set to
        // R.id.iv_gender. No later id is searched, and the exception names iv_gender.
        if (headTabLayout != null) {
            i = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_back);
            if (ivBack != null) {
                i = R.id.iv_gender;
                ImageView ivGender = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_gender);
                if (ivGender != null) {
                    i = R.id.iv_home;
                    ImageView ivHome = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_home);
                    if (ivHome != null) {
                        i = R.id.iv_icon1;
                        AvatarWithIconView ivIcon1 = (AvatarWithIconView) ViewBindings.findChildViewById(rootView, R.id.iv_icon1);
                        if (ivIcon1 != null) {
                            i = R.id.iv_icon_user;
                            HhzImageView ivIconUser = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.iv_icon_user);
                            if (ivIconUser != null) {
                                i = R.id.iv_more;
                                ImageView ivMore = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_more);
                                if (ivMore != null) {
                                    i = R.id.iv_search;
                                    ImageView ivSearch = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_search);
                                    if (ivSearch != null) {
                                        i = R.id.iv_top_attent;
                                        AttentionView ivTopAttent = (AttentionView) ViewBindings.findChildViewById(rootView, R.id.iv_top_attent);
                                        if (ivTopAttent != null) {
                                            i = R.id.l_search;
                                            LinearLayout lSearch = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.l_search);
                                            if (lSearch != null) {
                                                i = R.id.line;
                                                // No cast here, so any View subclass under line is
                                                // bound.
                                                View line = ViewBindings.findChildViewById(rootView, R.id.line);
                                                if (line != null) {
                                                    i = R.id.ll_title_base;
                                                    LinearLayout llTitleBase = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_title_base);
                                                    if (llTitleBase != null) {
                                                        i = R.id.rl_base;
                                                        RelativeLayout rlBase = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_base);
                                                        if (rlBase != null) {
                                                            i = R.id.share;
                                                            ShareView share = (ShareView) ViewBindings.findChildViewById(rootView, R.id.share);
                                                            if (share != null) {
                                                                i = R.id.tv_follow;
                                                                TextView tvFollow = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_follow);
                                                                if (tvFollow != null) {
                                                                    i = R.id.tv_follow_new;
                                                                    TextView tvFollowNew = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_follow_new);
                                                                    if (tvFollowNew != null) {
                                                                        i = R.id.tv_name1;
                                                                        UserNameTextView tvName1 = (UserNameTextView) ViewBindings.findChildViewById(rootView, R.id.tv_name1);
                                                                        if (tvName1 != null) {
                                                                            i = R.id.tv_search;
                                                                            TextView tvSearch = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_search);
                                                                            if (tvSearch != null) {
                                                                                i = R.id.tv_small_title;
                                                                                TextView tvSmallTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_small_title);
                                                                                if (tvSmallTitle != null) {
                                                                                    i = R.id.tv_title;
                                                                                    AutofitTextView tvTitle = (AutofitTextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                                                                                    if (tvTitle != null) {
                                                                                        i = R.id.v_notify;
                                                                                        View vNotify = ViewBindings.findChildViewById(rootView, R.id.v_notify);
                                                                                        if (vNotify != null) {
                                                                                            i = R.id.view;
                                                                                            // The last of the 22 child lookups. Success here
                                                                                            // means every field has a non-null view.
                                                                                            View view = ViewBindings.findChildViewById(rootView, R.id.view);
                                                                                            if (view != null) {
                                                                                                // The root is cast to LinearLayout only after all
                                                                                                // children are found. A root of another type
                                                                                                // therefore gives a ClassCastException at this
                                                                                                // point, not a missing-view exception.
                                                                                                return new ToolbarHhz0Binding((LinearLayout) rootView, headTabLayout, ivBack, ivGender, ivHome, ivIcon1, ivIconUser, ivMore, ivSearch, ivTopAttent, lSearch, line, llTitleBase, rlBase, share, tvFollow, tvFollowNew, tvName1, tvSearch, tvSmallTitle, tvTitle, vNotify, view);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns i into the package:id/entry form, so the message ends with, for
        // example, id/iv_gender. NullPointerException is unchecked, so callers of bind and inflate
        // need not declare it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
