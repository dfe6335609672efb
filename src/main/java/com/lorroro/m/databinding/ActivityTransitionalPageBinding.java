/*
 * Holds direct references to the views of the activity_transitional_page layout so callers need no
 * ID lookups of their own. Both inflate overloads create the layout and pass its root to bind.
 * bind looks up ten required children by ID in a fixed order and builds an instance only when all
 * are present; otherwise it throws, naming the first ID not found. The root FrameLayout is stored
 * twice, as rootView and as flContent, so both fields point to one view.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lorroro.m.R;
import com.lorroro.m.widget.bottom.HhzBottomWithWikiActionView;

public final class ActivityTransitionalPageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final HhzBottomWithWikiActionView bottomActionView;
    @NonNull
    public final FrameLayout flContent;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final FrameLayout ivGuide;
    @NonNull
    public final ImageView ivRight;
    @NonNull
    public final ImageView ivRight2;
    @NonNull
    public final ImageView ivTag;
    @NonNull
    public final RelativeLayout rlTitleBar;
    @NonNull
    public final TextView tvPage;
    @NonNull
    public final View vShadow;
    @NonNull
    public final ViewPager vpBigImg;

    /**
     * Private, so bind is the only way to build an instance, and it calls this only after every
     * lookup returned non-null; the fields are final and never reassigned.
     */
    private ActivityTransitionalPageBinding(@NonNull FrameLayout rootView, @NonNull HhzBottomWithWikiActionView bottomActionView, @NonNull FrameLayout flContent, @NonNull ImageView ivBack, @NonNull FrameLayout ivGuide, @NonNull ImageView ivRight, @NonNull ImageView ivRight2, @NonNull ImageView ivTag, @NonNull RelativeLayout rlTitleBar, @NonNull TextView tvPage, @NonNull View vShadow, @NonNull ViewPager vpBigImg) {
        this.rootView = rootView;
        this.bottomActionView = bottomActionView;
        this.flContent = flContent;
        this.ivBack = ivBack;
        this.ivGuide = ivGuide;
        this.ivRight = ivRight;
        this.ivRight2 = ivRight2;
        this.ivTag = ivTag;
        this.rlTitleBar = rlTitleBar;
        this.tvPage = tvPage;
        this.vShadow = vShadow;
        this.vpBigImg = vpBigImg;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityTransitionalPageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityTransitionalPageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only to supply layout params; attaching is forced off here so the
        // root is added by the explicit addView below, and only when asked.
        View root = layoutInflater.inflate(R.layout.activity_transitional_page, viewGroup, false);
        // Precondition: viewGroup must be non-null when attachToParent is true, since addView is
        // called on it directly.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // If the layout lacks a required child, bind throws after the root has already been added
        // to viewGroup.
        return bind(root);
    }

    @NonNull
    public static ActivityTransitionalPageBinding bind(@NonNull View view) {
        String messagePrefix = "Missing required view with ID: ";
        // missingId is set to each ID just before its lookup, so when a lookup returns null the
        // throw at the end reports exactly that ID; the lookup order decides which absent view is
        // reported first.
        int missingId = R.id.bottom_action_view;
        HhzBottomWithWikiActionView bottomActionView = (HhzBottomWithWikiActionView) ViewBindings.findChildViewById(view, R.id.bottom_action_view);
        if (bottomActionView != null) {
            // The root is cast only after the first child is found, so a root that is not a
            // FrameLayout surfaces here as a ClassCastException rather than as the missing-view
            // error.
            FrameLayout frameLayout = (FrameLayout) view;
            missingId = R.id.ivBack;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, R.id.ivBack);
            if (ivBack != null) {
                missingId = R.id.ivGuide;
                FrameLayout ivGuide = (FrameLayout) ViewBindings.findChildViewById(view, R.id.ivGuide);
                if (ivGuide != null) {
                    missingId = R.id.iv_right;
                    ImageView ivRight = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_right);
                    if (ivRight != null) {
                        missingId = R.id.iv_right2;
                        ImageView ivRight2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_right2);
                        if (ivRight2 != null) {
                            missingId = R.id.iv_tag;
                            ImageView ivTag = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_tag);
                            if (ivTag != null) {
                                missingId = R.id.rlTitleBar;
                                RelativeLayout rlTitleBar = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlTitleBar);
                                if (rlTitleBar != null) {
                                    missingId = R.id.tv_page;
                                    TextView tvPage = (TextView) ViewBindings.findChildViewById(view, R.id.tv_page);
                                    if (tvPage != null) {
                                        missingId = R.id.vShadow;
                                        View vShadow = ViewBindings.findChildViewById(view, R.id.vShadow);
                                        if (vShadow != null) {
                                            missingId = R.id.vpBigImg;
                                            ViewPager vpBigImg = (ViewPager) ViewBindings.findChildViewById(view, R.id.vpBigImg);
                                            if (vpBigImg != null) {
                                                // frameLayout is passed both as rootView and as
                                                // flContent, which is why those two fields hold the
                                                // same view.
                                                return new ActivityTransitionalPageBinding(frameLayout, bottomActionView, frameLayout, ivBack, ivGuide, ivRight, ivRight2, ivTag, rlTitleBar, tvPage, vShadow, vpBigImg);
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
        // Reached on the first null lookup, with missingId still naming it; for example, if
        // bottom_action_view, ivBack and ivGuide are found but iv_right is not, missingId was set
        // to R.id.iv_right, and getResourceName turns that ID into its full resource name for the
        // message.
        throw new NullPointerException(messagePrefix.concat(view.getResources().getResourceName(missingId)));
    }
}
