/*
 * Wraps the home find skeleton layout, whose root is itself the ShimmerFrameLayout around a
 * banner, block placeholders, two groups of cards, image and text placeholders and two
 * ConstraintLayout sections. Both inflate methods end in bind, which searches for each required
 * descendant by ID in a fixed order and wraps the views card01 to card04 in
 * ViewSkeletonHomeCardBinding instances. It either returns a fully populated instance or throws a
 * NullPointerException naming the first ID not found. Because the root is the shimmer, the root
 * and shimmer fields refer to the same object.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorroro.m.R;

/**
 * All fields are final and set only by the private constructor, which bind calls after its last
 * lookup succeeds.
 */
public final class SkeletonFragmentHomeFindBinding implements ViewBinding {

    /**
     * Plain placeholder views with IDs banner and block01 to block05, held with no nested
     * bindings.
     */
    @NonNull
    public final View banner;
    @NonNull
    public final View block01;
    @NonNull
    public final View block02;
    @NonNull
    public final View block03;
    @NonNull
    public final View block04;
    @NonNull
    public final View block05;
    /**
     * Built by ViewSkeletonHomeCardBinding.bind from the views with IDs card01 to card04; the
     * field numbers follow those IDs.
     */
    @NonNull
    public final ViewSkeletonHomeCardBinding homeCard01;
    @NonNull
    public final ViewSkeletonHomeCardBinding homeCard02;
    @NonNull
    public final ViewSkeletonHomeCardBinding homeCard03;
    @NonNull
    public final ViewSkeletonHomeCardBinding homeCard04;
    /**
     * IDs card1 to card3 are separate from card01 to card04: these three stay plain View with no
     * nested binding, so renaming one form of ID to the other in the layout changes which views
     * get wrapped.
     */
    @NonNull
    public final View card1;
    @NonNull
    public final View card2;
    @NonNull
    public final View card3;
    /**
     * Typed as ConstraintLayout, so a view of another type under designer_top_layout makes bind
     * throw ClassCastException.
     */
    @NonNull
    public final ConstraintLayout designerTopLayout;
    /**
     * Image placeholders looked up by IDs img_knowledge, img_service, img_story, img_topic and
     * img_topic1, each held only as View.
     */
    @NonNull
    public final View imgKnowledge;
    @NonNull
    public final View imgService;
    @NonNull
    public final View imgStory;
    @NonNull
    public final View imgTopic;
    @NonNull
    public final View imgTopic1;
    /**
     * Typed like designerTopLayout: the qa_layout view has to be a ConstraintLayout or bind throws
     * ClassCastException.
     */
    @NonNull
    public final ConstraintLayout qaLayout;
    /**
     * Never searched for by ID: bind sets it by casting the root, so it is the same object as
     * root.
     */
    @NonNull
    public final ShimmerFrameLayout shimmer;
    /**
     * Text placeholders for IDs tv_knowledge through tv_topic1, typed only as View, so setting
     * text on them needs a cast.
     */
    @NonNull
    public final View tvKnowledge;
    @NonNull
    public final View tvService;
    @NonNull
    public final View tvStory;
    @NonNull
    public final View tvTopic;
    @NonNull
    public final View tvTopic1;
    /**
     * Typed as ShimmerFrameLayout, so getRoot hands callers the shimmer directly, the same view as
     * the shimmer field.
     */
    @NonNull
    private final ShimmerFrameLayout root;

    /**
     * Many parameters share the type View, so order matters: bind passes them in field order, and
     * swapping two would store the wrong views without any error.
     */
    private SkeletonFragmentHomeFindBinding(@NonNull ShimmerFrameLayout root, @NonNull View banner,
                                            @NonNull View block01, @NonNull View block02,
                                            @NonNull View block03, @NonNull View block04,
                                            @NonNull View block05,
                                            @NonNull ViewSkeletonHomeCardBinding homeCard01,
                                            @NonNull ViewSkeletonHomeCardBinding homeCard02,
                                            @NonNull ViewSkeletonHomeCardBinding homeCard03,
                                            @NonNull ViewSkeletonHomeCardBinding homeCard04,
                                            @NonNull View card1, @NonNull View card2,
                                            @NonNull View card3,
                                            @NonNull ConstraintLayout designerTopLayout,
                                            @NonNull View imgKnowledge, @NonNull View imgService,
                                            @NonNull View imgStory, @NonNull View imgTopic,
                                            @NonNull View imgTopic1,
                                            @NonNull ConstraintLayout qaLayout,
                                            @NonNull ShimmerFrameLayout shimmer,
                                            @NonNull View tvKnowledge, @NonNull View tvService,
                                            @NonNull View tvStory, @NonNull View tvTopic,
                                            @NonNull View tvTopic1) {
        this.root = root;
        this.banner = banner;
        this.block01 = block01;
        this.block02 = block02;
        this.block03 = block03;
        this.block04 = block04;
        this.block05 = block05;
        this.homeCard01 = homeCard01;
        this.homeCard02 = homeCard02;
        this.homeCard03 = homeCard03;
        this.homeCard04 = homeCard04;
        this.card1 = card1;
        this.card2 = card2;
        this.card3 = card3;
        this.designerTopLayout = designerTopLayout;
        this.imgKnowledge = imgKnowledge;
        this.imgService = imgService;
        this.imgStory = imgStory;
        this.imgTopic = imgTopic;
        this.imgTopic1 = imgTopic1;
        this.qaLayout = qaLayout;
        this.shimmer = shimmer;
        this.tvKnowledge = tvKnowledge;
        this.tvService = tvService;
        this.tvStory = tvStory;
        this.tvTopic = tvTopic;
        this.tvTopic1 = tvTopic1;
    }

    @NonNull
    public static SkeletonFragmentHomeFindBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SkeletonFragmentHomeFindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflated root, not the parent, is returned and
        // bound.
        View root = inflater.inflate(R.layout.skeleton_fragment_home_find, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        // bind runs after any attachment, so if a view is absent the root has already been added
        // to the parent when the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static SkeletonFragmentHomeFindBinding bind(@NonNull View rootView) {
        // id tracks the ID being searched, so the error path below can name it.
        int id;
        // The labeled block gives every failed lookup a single exit: control falls out of the
        // nested ifs to the break and then to the throw.
        missingId:
        {
            // Lookups go in field order and stop at the first null; if banner and block01 exist
            // but block02 does not, id holds R.id.block02 when control leaves the block, and
            // block03 onward are never searched.
            id = R.id.banner;
            View banner = ViewBindings.findChildViewById(rootView, id);
            if (banner != null) {
                id = R.id.block01;
                View block01 = ViewBindings.findChildViewById(rootView, id);
                if (block01 != null) {
                    id = R.id.block02;
                    View block02 = ViewBindings.findChildViewById(rootView, id);
                    if (block02 != null) {
                        id = R.id.block03;
                        View block03 = ViewBindings.findChildViewById(rootView, id);
                        if (block03 != null) {
                            id = R.id.block04;
                            View block04 = ViewBindings.findChildViewById(rootView, id);
                            if (block04 != null) {
                                id = R.id.block05;
                                View block05 = ViewBindings.findChildViewById(rootView, id);
                                if (block05 != null) {
                                    // Each of card01 to card04 gets its nested binding right after
                                    // it is found, before the next lookup.
                                    id = R.id.card01;
                                    View card01 = ViewBindings.findChildViewById(rootView, id);
                                    if (card01 != null) {
                                        ViewSkeletonHomeCardBinding homeCard01 = ViewSkeletonHomeCardBinding.bind(card01);
                                        id = R.id.card02;
                                        View card02 = ViewBindings.findChildViewById(rootView, id);
                                        if (card02 != null) {
                                            ViewSkeletonHomeCardBinding homeCard02 = ViewSkeletonHomeCardBinding.bind(card02);
                                            id = R.id.card03;
                                            View card03 = ViewBindings.findChildViewById(rootView, id);
                                            if (card03 != null) {
                                                ViewSkeletonHomeCardBinding homeCard03 = ViewSkeletonHomeCardBinding.bind(card03);
                                                id = R.id.card04;
                                                View card04 = ViewBindings.findChildViewById(rootView, id);
                                                if (card04 != null) {
                                                    ViewSkeletonHomeCardBinding homeCard04 = ViewSkeletonHomeCardBinding.bind(card04);
                                                    // card1 to card3 are kept as found, without a nested
                                                    // binding.
                                                    id = R.id.card1;
                                                    View card1 = ViewBindings.findChildViewById(rootView, id);
                                                    if (card1 != null) {
                                                        id = R.id.card2;
                                                        View card2 = ViewBindings.findChildViewById(rootView, id);
                                                        if (card2 != null) {
                                                            id = R.id.card3;
                                                            View card3 = ViewBindings.findChildViewById(rootView, id);
                                                            if (card3 != null) {
                                                                id = R.id.designer_top_layout;
                                                                // The generic lookup casts at assignment, so a type
                                                                // mismatch here throws ClassCastException rather
                                                                // than the missing-view NullPointerException.
                                                                ConstraintLayout designerTopLayout = ViewBindings.findChildViewById(rootView, id);
                                                                if (designerTopLayout != null) {
                                                                    id = R.id.img_knowledge;
                                                                    View imgKnowledge = ViewBindings.findChildViewById(rootView, id);
                                                                    if (imgKnowledge != null) {
                                                                        id = R.id.img_service;
                                                                        View imgService = ViewBindings.findChildViewById(rootView, id);
                                                                        if (imgService != null) {
                                                                            id = R.id.img_story;
                                                                            View imgStory = ViewBindings.findChildViewById(rootView, id);
                                                                            if (imgStory != null) {
                                                                                id = R.id.img_topic;
                                                                                View imgTopic = ViewBindings.findChildViewById(rootView, id);
                                                                                if (imgTopic != null) {
                                                                                    id = R.id.img_topic1;
                                                                                    View imgTopic1 = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (imgTopic1 != null) {
                                                                                        id = R.id.qa_layout;
                                                                                        ConstraintLayout qaLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (qaLayout != null) {
                                                                                            // The shimmer is taken by casting the root rather
                                                                                            // than by an ID search, and id is not updated first;
                                                                                            // the cast runs only after every earlier lookup
                                                                                            // succeeded, and a root that is not a
                                                                                            // ShimmerFrameLayout throws ClassCastException here.
                                                                                            ShimmerFrameLayout shimmer = (ShimmerFrameLayout) rootView;
                                                                                            id = R.id.tv_knowledge;
                                                                                            View tvKnowledge = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvKnowledge != null) {
                                                                                                id = R.id.tv_service;
                                                                                                View tvService = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tvService != null) {
                                                                                                    id = R.id.tv_story;
                                                                                                    View tvStory = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (tvStory != null) {
                                                                                                        id = R.id.tv_topic;
                                                                                                        View tvTopic = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (tvTopic != null) {
                                                                                                            id = R.id.tv_topic1;
                                                                                                            View tvTopic1 = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (tvTopic1 != null) {
                                                                                                                // The shimmer reference is passed twice, as root and
                                                                                                                // as shimmer, so both fields hold the same view.
                                                                                                                return new SkeletonFragmentHomeFindBinding(shimmer,
                                                                                                                        banner, block01,
                                                                                                                        block02, block03,
                                                                                                                        block04,
                                                                                                                        block05, homeCard01,
                                                                                                                        homeCard02, homeCard03,
                                                                                                                        homeCard04, card1,
                                                                                                                        card2, card3,
                                                                                                                        designerTopLayout,
                                                                                                                        imgKnowledge,
                                                                                                                        imgService,
                                                                                                                        imgStory, imgTopic,
                                                                                                                        imgTopic1,
                                                                                                                        qaLayout, shimmer,
                                                                                                                        tvKnowledge,
                                                                                                                        tvService,
                                                                                                                        tvStory, tvTopic,
                                                                                                                        tvTopic1);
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
                    }
                }
            }
            // Reached only after some lookup returned null; every success path has already
            // returned.
            break missingId;
        }
        // Turns the numeric ID into its full resource name, so in the block02 case above the
        // message ends in id/block02 instead of showing a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing before construction means an instance never has a null field, which the NonNull
        // markings on the fields rely on.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ShimmerFrameLayout getRoot() {
        // Same object as the shimmer field.
        return root;
    }

}
