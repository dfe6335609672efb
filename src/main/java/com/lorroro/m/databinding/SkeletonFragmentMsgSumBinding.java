/*
 * Holds typed references to the views of the skeleton_fragment_msg_sum layout, so callers can
 * reach each view without their own id lookups. An instance comes from inflate, which builds the
 * layout and passes its root to bind, or from bind called on a root that is already inflated. bind
 * looks up all twenty-six child ids in a fixed order and throws on the first one it cannot find,
 * so a half-filled binding is never returned. Every field is final and set once in the private
 * constructor, so an instance stays tied to one view tree, reached through getRoot.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorroro.m.R;

/**
 * Instances are created only through bind, since the constructor is private; inflate also ends in
 * bind.
 */
public final class SkeletonFragmentMsgSumBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. bind casts the root to FrameLayout, so any other
     * root type fails there.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final View avatar;
    @NonNull
    public final View avatar1;
    @NonNull
    public final View avatar2;
    @NonNull
    public final View divider;
    @NonNull
    public final View divider1;
    /**
     * Filled from the id divider_2, not divider2; the next field takes divider2.
     */
    @NonNull
    public final View divider2;
    /**
     * Filled from the id divider2, while divider2 above comes from divider_2. Keep this pairing if
     * either id is renamed in the layout.
     */
    @NonNull
    public final View divider21;
    @NonNull
    public final View imgBanner;
    @NonNull
    public final View imgKnowledge;
    @NonNull
    public final View imgService;
    @NonNull
    public final View imgStory;
    @NonNull
    public final View imgTopic;
    /**
     * The only child typed as ShimmerFrameLayout rather than View, so callers can use its own
     * methods without a cast.
     */
    @NonNull
    public final ShimmerFrameLayout shimmer;
    @NonNull
    public final View tvContent;
    @NonNull
    public final View tvContent1;
    @NonNull
    public final View tvContent2;
    @NonNull
    public final View tvData1;
    @NonNull
    public final View tvData2;
    @NonNull
    public final View tvData3;
    @NonNull
    public final View tvKnowledge;
    @NonNull
    public final View tvService;
    @NonNull
    public final View tvStory;
    @NonNull
    public final View tvTitle;
    @NonNull
    public final View tvTitle1;
    @NonNull
    public final View tvTitle2;
    @NonNull
    public final View tvTopic;

    /**
     * Only stores the references bind has already checked as non-null; it does no lookups of its
     * own.
     */
    private SkeletonFragmentMsgSumBinding(@NonNull FrameLayout rootView, @NonNull View avatar,
            @NonNull View avatar1, @NonNull View avatar2, @NonNull View divider,
            @NonNull View divider1, @NonNull View divider2, @NonNull View divider21,
            @NonNull View imgBanner, @NonNull View imgKnowledge, @NonNull View imgService,
            @NonNull View imgStory, @NonNull View imgTopic, @NonNull ShimmerFrameLayout shimmer,
            @NonNull View tvContent, @NonNull View tvContent1, @NonNull View tvContent2,
            @NonNull View tvData1, @NonNull View tvData2, @NonNull View tvData3,
            @NonNull View tvKnowledge, @NonNull View tvService, @NonNull View tvStory,
            @NonNull View tvTitle, @NonNull View tvTitle1, @NonNull View tvTitle2,
            @NonNull View tvTopic) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.avatar1 = avatar1;
        this.avatar2 = avatar2;
        this.divider = divider;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider21 = divider21;
        this.imgBanner = imgBanner;
        this.imgKnowledge = imgKnowledge;
        this.imgService = imgService;
        this.imgStory = imgStory;
        this.imgTopic = imgTopic;
        this.shimmer = shimmer;
        this.tvContent = tvContent;
        this.tvContent1 = tvContent1;
        this.tvContent2 = tvContent2;
        this.tvData1 = tvData1;
        this.tvData2 = tvData2;
        this.tvData3 = tvData3;
        this.tvKnowledge = tvKnowledge;
        this.tvService = tvService;
        this.tvStory = tvStory;
        this.tvTitle = tvTitle;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
        this.tvTopic = tvTopic;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the same FrameLayout that was passed to bind, which is the root built by inflate
        // when that path is used.
        return rootView;
    }

    @NonNull
    public static SkeletonFragmentMsgSumBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with no attach, so the root gets no layout params from a parent and
        // must be added to a parent by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SkeletonFragmentMsgSumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for the root from it.
        // attachToRoot stays false here because attaching is done separately below.
        View root = inflater.inflate(R.layout.skeleton_fragment_msg_sum, parent, false);
        // When attachToParent is true, parent must not be null, because parent.addView is called
        // on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is bound after any attach, so a missing id throws only after the root has
        // already been added to the parent.
        return bind(root);
    }

    @NonNull
    public static SkeletonFragmentMsgSumBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so when the block below is left early it names
        // the first view that was not found.
        int id;
        // Each lookup below either stores a view or breaks out of this labeled block. Only if all
        // twenty-six are found does the return inside it run.
        missingId: {
            id = R.id.avatar;
            // Searches beneath rootView for this id. A null result means the layout has no such
            // child.
            View avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }
            id = R.id.avatar1;
            View avatar1 = ViewBindings.findChildViewById(rootView, id);
            if (avatar1 == null) {
                break missingId;
            }
            id = R.id.avatar2;
            View avatar2 = ViewBindings.findChildViewById(rootView, id);
            if (avatar2 == null) {
                break missingId;
            }
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.divider1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }
            id = R.id.divider_2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }
            id = R.id.divider2;
            View divider21 = ViewBindings.findChildViewById(rootView, id);
            if (divider21 == null) {
                break missingId;
            }
            id = R.id.img_banner;
            View imgBanner = ViewBindings.findChildViewById(rootView, id);
            if (imgBanner == null) {
                break missingId;
            }
            id = R.id.img_knowledge;
            View imgKnowledge = ViewBindings.findChildViewById(rootView, id);
            if (imgKnowledge == null) {
                break missingId;
            }
            id = R.id.img_service;
            View imgService = ViewBindings.findChildViewById(rootView, id);
            if (imgService == null) {
                break missingId;
            }
            id = R.id.img_story;
            View imgStory = ViewBindings.findChildViewById(rootView, id);
            if (imgStory == null) {
                break missingId;
            }
            id = R.id.img_topic;
            View imgTopic = ViewBindings.findChildViewById(rootView, id);
            if (imgTopic == null) {
                break missingId;
            }
            id = R.id.shimmer;
            // The generic return is cast to ShimmerFrameLayout at this assignment, so a view of
            // another type under this id would throw ClassCastException here instead of breaking
            // out of the block.
            ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
            if (shimmer == null) {
                break missingId;
            }
            id = R.id.tv_content;
            View tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }
            id = R.id.tv_content1;
            View tvContent1 = ViewBindings.findChildViewById(rootView, id);
            if (tvContent1 == null) {
                break missingId;
            }
            id = R.id.tv_content2;
            View tvContent2 = ViewBindings.findChildViewById(rootView, id);
            if (tvContent2 == null) {
                break missingId;
            }
            id = R.id.tv_data_1;
            View tvData1 = ViewBindings.findChildViewById(rootView, id);
            if (tvData1 == null) {
                break missingId;
            }
            id = R.id.tv_data_2;
            View tvData2 = ViewBindings.findChildViewById(rootView, id);
            if (tvData2 == null) {
                break missingId;
            }
            id = R.id.tv_data_3;
            View tvData3 = ViewBindings.findChildViewById(rootView, id);
            if (tvData3 == null) {
                break missingId;
            }
            id = R.id.tv_knowledge;
            View tvKnowledge = ViewBindings.findChildViewById(rootView, id);
            if (tvKnowledge == null) {
                break missingId;
            }
            id = R.id.tv_service;
            View tvService = ViewBindings.findChildViewById(rootView, id);
            if (tvService == null) {
                break missingId;
            }
            id = R.id.tv_story;
            View tvStory = ViewBindings.findChildViewById(rootView, id);
            if (tvStory == null) {
                break missingId;
            }
            id = R.id.tv_title;
            View tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_title1;
            View tvTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle1 == null) {
                break missingId;
            }
            id = R.id.tv_title2;
            View tvTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle2 == null) {
                break missingId;
            }
            id = R.id.tv_topic;
            View tvTopic = ViewBindings.findChildViewById(rootView, id);
            if (tvTopic == null) {
                break missingId;
            }
            // Reached only when every lookup succeeded. The cast requires the layout's root
            // element to be a FrameLayout.
            return new SkeletonFragmentMsgSumBinding((FrameLayout) rootView, avatar, avatar1,
                                                     avatar2, divider, divider1, divider2,
                                                     divider21, imgBanner, imgKnowledge, imgService,
                                                     imgStory, imgTopic, shimmer, tvContent,
                                                     tvContent1, tvContent2, tvData1, tvData2,
                                                     tvData3, tvKnowledge, tvService, tvStory,
                                                     tvTitle, tvTitle1, tvTitle2, tvTopic);
        }
        // Turns the numeric id left by the failed lookup into its resource name. For example, if
        // tv_story is absent, the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the missing view as a NullPointerException, so callers do not get back a binding
        // with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
