/*
 * Wraps the home designer skeleton layout, whose root is a FrameLayout holding a
 * ShimmerFrameLayout, plain block placeholders and three kinds of nested card bindings. Callers
 * either inflate the layout, optionally adding it to a parent, or hand an already inflated view to
 * bind. Both routes end in bind, which resolves every required child by ID in a fixed order and
 * either returns a fully populated instance or throws. The nested card bindings come from their
 * own bind methods, called on the card views found here.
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
 * All fields are final and set once by the private constructor, so an instance can only come from
 * bind after its last lookup succeeded.
 */
public final class SkeletonFragmentHomeDesignerBinding implements ViewBinding {

    /**
     * Found by IDs block06 to block09 and kept as plain View, with no nested binding around them.
     */
    @NonNull
    public final View block06;
    @NonNull
    public final View block07;
    @NonNull
    public final View block08;
    @NonNull
    public final View block09;
    /**
     * Each top card binding wraps the view with ID card01, card02 or card03, so the field number
     * matches the ID suffix.
     */
    @NonNull
    public final SkeletonItemHomeDesignerTopCardBinding topCard01;
    @NonNull
    public final SkeletonItemHomeDesignerTopCardBinding topCard02;
    @NonNull
    public final SkeletonItemHomeDesignerTopCardBinding topCard03;
    /**
     * Mid cards wrap IDs card04 and card05, and main cards wrap card10 to card12; block06 to
     * block09 sit between them in the ID numbering.
     */
    @NonNull
    public final SkeletonItemHomeDesignerMidCardBinding midCard04;
    @NonNull
    public final SkeletonItemHomeDesignerMidCardBinding midCard05;
    @NonNull
    public final SkeletonItemHomeDesignerMainCardBinding mainCard10;
    @NonNull
    public final SkeletonItemHomeDesignerMainCardBinding mainCard11;
    @NonNull
    public final SkeletonItemHomeDesignerMainCardBinding mainCard12;
    /**
     * Searched for as a descendant of the root, unlike the home find layout, where the root itself
     * is the shimmer.
     */
    @NonNull
    public final ShimmerFrameLayout shimmer;
    /**
     * Filled by casting the view given to bind to FrameLayout, and returned by getRoot.
     */
    @NonNull
    private final FrameLayout root;

    /**
     * Performs no checks of its own; bind calls it only once every lookup has returned a view.
     */
    private SkeletonFragmentHomeDesignerBinding(@NonNull FrameLayout root, @NonNull View block06,
                                                @NonNull View block07, @NonNull View block08,
                                                @NonNull View block09,
                                                @NonNull SkeletonItemHomeDesignerTopCardBinding topCard01,
                                                @NonNull SkeletonItemHomeDesignerTopCardBinding topCard02,
                                                @NonNull SkeletonItemHomeDesignerTopCardBinding topCard03,
                                                @NonNull SkeletonItemHomeDesignerMidCardBinding midCard04,
                                                @NonNull SkeletonItemHomeDesignerMidCardBinding midCard05,
                                                @NonNull SkeletonItemHomeDesignerMainCardBinding mainCard10,
                                                @NonNull SkeletonItemHomeDesignerMainCardBinding mainCard11,
                                                @NonNull SkeletonItemHomeDesignerMainCardBinding mainCard12,
                                                @NonNull ShimmerFrameLayout shimmer) {
        this.root = root;
        this.block06 = block06;
        this.block07 = block07;
        this.block08 = block08;
        this.block09 = block09;
        this.topCard01 = topCard01;
        this.topCard02 = topCard02;
        this.topCard03 = topCard03;
        this.midCard04 = midCard04;
        this.midCard05 = midCard05;
        this.mainCard10 = mainCard10;
        this.mainCard11 = mainCard11;
        this.mainCard12 = mainCard12;
        this.shimmer = shimmer;
    }

    @NonNull
    public static SkeletonFragmentHomeDesignerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SkeletonFragmentHomeDesignerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params, and attachToRoot is always false, so the
        // call returns the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.skeleton_fragment_home_designer, parent, false);
        if (attachToParent) {
            // Precondition: parent must be non-null whenever attachToParent is true, because it is
            // dereferenced here.
            parent.addView(root);
        }
        // Binding happens after any attachment, so if a view is absent the root is already in the
        // parent when bind throws.
        return bind(root);
    }

    @NonNull
    public static SkeletonFragmentHomeDesignerBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, so when a lookup returns null it names
        // the first absent view.
        int id;
        // The labeled block gives every failed lookup one exit: control falls out of the nested
        // ifs to the break and then to the throw, while success returns from deep inside.
        missingId:
        {
            // Lookups run in a fixed order and stop at the first null; with block06 and block07
            // present but block08 absent, id is left as R.id.block08 and later IDs are never
            // searched.
            id = R.id.block06;
            View block06 = ViewBindings.findChildViewById(rootView, id);
            if (block06 != null) {
                id = R.id.block07;
                View block07 = ViewBindings.findChildViewById(rootView, id);
                if (block07 != null) {
                    id = R.id.block08;
                    View block08 = ViewBindings.findChildViewById(rootView, id);
                    if (block08 != null) {
                        id = R.id.block09;
                        View block09 = ViewBindings.findChildViewById(rootView, id);
                        if (block09 != null) {
                            id = R.id.card01;
                            View card01 = ViewBindings.findChildViewById(rootView, id);
                            if (card01 != null) {
                                // The card view is passed to the top card binding's bind right
                                // away, before the next ID is searched.
                                SkeletonItemHomeDesignerTopCardBinding topCard01 = SkeletonItemHomeDesignerTopCardBinding.bind(card01);
                                id = R.id.card02;
                                View card02 = ViewBindings.findChildViewById(rootView, id);
                                if (card02 != null) {
                                    SkeletonItemHomeDesignerTopCardBinding topCard02 = SkeletonItemHomeDesignerTopCardBinding.bind(card02);
                                    id = R.id.card03;
                                    View card03 = ViewBindings.findChildViewById(rootView, id);
                                    if (card03 != null) {
                                        SkeletonItemHomeDesignerTopCardBinding topCard03 = SkeletonItemHomeDesignerTopCardBinding.bind(card03);
                                        id = R.id.card04;
                                        View card04 = ViewBindings.findChildViewById(rootView, id);
                                        if (card04 != null) {
                                            SkeletonItemHomeDesignerMidCardBinding midCard04 = SkeletonItemHomeDesignerMidCardBinding.bind(card04);
                                            id = R.id.card05;
                                            View card05 = ViewBindings.findChildViewById(rootView, id);
                                            if (card05 != null) {
                                                SkeletonItemHomeDesignerMidCardBinding midCard05 = SkeletonItemHomeDesignerMidCardBinding.bind(card05);
                                                id = R.id.card10;
                                                View card10 = ViewBindings.findChildViewById(rootView, id);
                                                if (card10 != null) {
                                                    SkeletonItemHomeDesignerMainCardBinding mainCard10 = SkeletonItemHomeDesignerMainCardBinding.bind(card10);
                                                    id = R.id.card11;
                                                    View card11 = ViewBindings.findChildViewById(rootView, id);
                                                    if (card11 != null) {
                                                        SkeletonItemHomeDesignerMainCardBinding mainCard11 = SkeletonItemHomeDesignerMainCardBinding.bind(card11);
                                                        id = R.id.card12;
                                                        View card12 = ViewBindings.findChildViewById(rootView, id);
                                                        if (card12 != null) {
                                                            SkeletonItemHomeDesignerMainCardBinding mainCard12 = SkeletonItemHomeDesignerMainCardBinding.bind(card12);
                                                            id = R.id.shimmer;
                                                            // The generic lookup casts at assignment, so a view
                                                            // of another type under this ID fails with
                                                            // ClassCastException rather than the missing-view
                                                            // message.
                                                            ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
                                                            if (shimmer != null) {
                                                                // rootView is cast to FrameLayout only here, so a
                                                                // root of another type throws ClassCastException
                                                                // after all children were already found.
                                                                return new SkeletonFragmentHomeDesignerBinding((FrameLayout) rootView, block06, block07, block08, block09,
                                                                        topCard01, topCard02, topCard03,
                                                                        midCard04, midCard05,
                                                                        mainCard10, mainCard11, mainCard12,
                                                                        shimmer);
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
            // Reached only when some lookup returned null.
            break missingId;
        }
        // getResourceName gives the full package:type/entry name, so in the block08 case above the
        // message ends in id/block08.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing before construction means no instance ever holds a null field, which the
        // NonNull markings on the fields rely on.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

}
