/*
 * Holds direct references to the views of the skeleton_fragment_home_goods layout so callers can
 * reach them without repeated lookups. The two inflate overloads build the view tree from that
 * layout and pass its root to bind. bind looks up each required child by id in a fixed order. It
 * either returns a fully populated instance or throws, naming the first id it could not find. Once
 * built, a binding does not change: every reference is final and is set only by the private
 * constructor, and getRoot returns the FrameLayout that the lookups were made against.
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
 * Satisfies ViewBinding through getRoot, which narrows the declared return type to FrameLayout.
 */
public final class SkeletonFragmentHomeGoodsBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, which returns it unchanged.
     */
    @NonNull
    private final FrameLayout rootView;
    /**
     * The ten avatar fields and the ten block fields (block plus block01 to block09) are plain
     * View references. bind only checks that each one exists and does not require a more specific
     * type for them.
     */
    @NonNull
    public final View avatar01;
    @NonNull
    public final View avatar02;
    @NonNull
    public final View avatar03;
    @NonNull
    public final View avatar04;
    @NonNull
    public final View avatar05;
    @NonNull
    public final View avatar06;
    @NonNull
    public final View avatar07;
    @NonNull
    public final View avatar08;
    @NonNull
    public final View avatar09;
    @NonNull
    public final View avatar10;
    @NonNull
    public final View block;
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
    @NonNull
    public final View block06;
    @NonNull
    public final View block07;
    @NonNull
    public final View block08;
    @NonNull
    public final View block09;
    @NonNull
    public final View blockBlew;
    @NonNull
    public final View headerBg;
    /**
     * This is the only child typed more narrowly than View. bind assigns the lookup result
     * straight to a ShimmerFrameLayout variable, so the view under R.id.shimmer must be that class
     * or a subclass, or the assignment fails with a ClassCastException.
     */
    @NonNull
    public final ShimmerFrameLayout shimmer;

    /**
     * Private, so instances come only from bind, which has already found every argument non-null.
     * The constructor itself stores the references without any checks.
     */
    private SkeletonFragmentHomeGoodsBinding(@NonNull FrameLayout rootView, @NonNull View avatar01, @NonNull View avatar02, @NonNull View avatar03, @NonNull View avatar04, @NonNull View avatar05, @NonNull View avatar06, @NonNull View avatar07, @NonNull View avatar08, @NonNull View avatar09, @NonNull View avatar10, @NonNull View block, @NonNull View block01, @NonNull View block02, @NonNull View block03, @NonNull View block04, @NonNull View block05, @NonNull View block06, @NonNull View block07, @NonNull View block08, @NonNull View block09, @NonNull View blockBlew, @NonNull View headerBg, @NonNull ShimmerFrameLayout shimmer) {
        this.rootView = rootView;
        this.avatar01 = avatar01;
        this.avatar02 = avatar02;
        this.avatar03 = avatar03;
        this.avatar04 = avatar04;
        this.avatar05 = avatar05;
        this.avatar06 = avatar06;
        this.avatar07 = avatar07;
        this.avatar08 = avatar08;
        this.avatar09 = avatar09;
        this.avatar10 = avatar10;
        this.block = block;
        this.block01 = block01;
        this.block02 = block02;
        this.block03 = block03;
        this.block04 = block04;
        this.block05 = block05;
        this.block06 = block06;
        this.block07 = block07;
        this.block08 = block08;
        this.block09 = block09;
        this.blockBlew = blockBlew;
        this.headerBg = headerBg;
        this.shimmer = shimmer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and without attaching. With a null parent the inflater has no
     * container to build LayoutParams from, so the root's layout_ attributes take effect only once
     * the caller adds the view to a parent.
     */
    @NonNull
    public static SkeletonFragmentHomeGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because parent.addView
     * is called on it directly.
     */
    @NonNull
    public static SkeletonFragmentHomeGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching so that inflate returns the layout's own root rather
        // than parent. parent is still supplied so the inflater can create matching LayoutParams.
        // Passing true would hand parent to bind, whose lookups and FrameLayout cast would then
        // run on the wrong view.
        View root = inflater.inflate(R.layout.skeleton_fragment_home_goods, parent, false);
        if (attachToParent) {
            // Attaching after inflation adds the root as the last child of parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Inflates nothing. rootView must itself be a FrameLayout and must contain every id looked up
     * below.
     */
    @NonNull
    public static SkeletonFragmentHomeGoodsBinding bind(@NonNull View rootView) {
        // id is set to the id being tried before each lookup. When a lookup returns null, the
        // throw at the end can then report exactly which view was missing.
        int id = R.id.avatar01;
        // Each lookup runs only if every earlier one succeeded. The first missing view ends the
        // search, and the ids after it are never tried.
        View avatar01 = ViewBindings.findChildViewById(rootView, R.id.avatar01);
        if (avatar01 != null) {
            id = R.id.avatar02;
            View avatar02 = ViewBindings.findChildViewById(rootView, R.id.avatar02);
            if (avatar02 != null) {
                id = R.id.avatar03;
                View avatar03 = ViewBindings.findChildViewById(rootView, R.id.avatar03);
                if (avatar03 != null) {
                    id = R.id.avatar04;
                    View avatar04 = ViewBindings.findChildViewById(rootView, R.id.avatar04);
                    if (avatar04 != null) {
                        id = R.id.avatar05;
                        View avatar05 = ViewBindings.findChildViewById(rootView, R.id.avatar05);
                        if (avatar05 != null) {
                            id = R.id.avatar06;
                            View avatar06 = ViewBindings.findChildViewById(rootView, R.id.avatar06);
                            if (avatar06 != null) {
                                id = R.id.avatar07;
                                View avatar07 = ViewBindings.findChildViewById(rootView, R.id.avatar07);
                                if (avatar07 != null) {
                                    id = R.id.avatar08;
                                    View avatar08 = ViewBindings.findChildViewById(rootView, R.id.avatar08);
                                    if (avatar08 != null) {
                                        id = R.id.avatar09;
                                        View avatar09 = ViewBindings.findChildViewById(rootView, R.id.avatar09);
                                        if (avatar09 != null) {
                                            id = R.id.avatar10;
                                            View avatar10 = ViewBindings.findChildViewById(rootView, R.id.avatar10);
                                            if (avatar10 != null) {
                                                id = R.id.block;
                                                View block = ViewBindings.findChildViewById(rootView, R.id.block);
                                                if (block != null) {
                                                    id = R.id.block01;
                                                    View block01 = ViewBindings.findChildViewById(rootView, R.id.block01);
                                                    if (block01 != null) {
                                                        id = R.id.block02;
                                                        View block02 = ViewBindings.findChildViewById(rootView, R.id.block02);
                                                        if (block02 != null) {
                                                            id = R.id.block03;
                                                            View block03 = ViewBindings.findChildViewById(rootView, R.id.block03);
                                                            if (block03 != null) {
                                                                id = R.id.block04;
                                                                View block04 = ViewBindings.findChildViewById(rootView, R.id.block04);
                                                                if (block04 != null) {
                                                                    id = R.id.block05;
                                                                    View block05 = ViewBindings.findChildViewById(rootView, R.id.block05);
                                                                    if (block05 != null) {
                                                                        id = R.id.block06;
                                                                        View block06 = ViewBindings.findChildViewById(rootView, R.id.block06);
                                                                        if (block06 != null) {
                                                                            id = R.id.block07;
                                                                            View block07 = ViewBindings.findChildViewById(rootView, R.id.block07);
                                                                            if (block07 != null) {
                                                                                id = R.id.block08;
                                                                                View block08 = ViewBindings.findChildViewById(rootView, R.id.block08);
                                                                                if (block08 != null) {
                                                                                    id = R.id.block09;
                                                                                    View block09 = ViewBindings.findChildViewById(rootView, R.id.block09);
                                                                                    if (block09 != null) {
                                                                                        id = R.id.block_blew;
                                                                                        View blockBlew = ViewBindings.findChildViewById(rootView, R.id.block_blew);
                                                                                        if (blockBlew != null) {
                                                                                            id = R.id.header_bg;
                                                                                            View headerBg = ViewBindings.findChildViewById(rootView, R.id.header_bg);
                                                                                            if (headerBg != null) {
                                                                                                id = R.id.shimmer;
                                                                                                ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, R.id.shimmer);
                                                                                                if (shimmer != null) {
                                                                                                    // Reached only when all 23 lookups returned
                                                                                                    // non-null. The cast requires rootView to be a
                                                                                                    // FrameLayout; any other root type throws
                                                                                                    // ClassCastException here even though every child
                                                                                                    // was found.
                                                                                                    return new SkeletonFragmentHomeGoodsBinding((FrameLayout) rootView, avatar01, avatar02, avatar03, avatar04, avatar05, avatar06, avatar07, avatar08, avatar09, avatar10, block, block01, block02, block03, block04, block05, block06, block07, block08, block09, blockBlew, headerBg, shimmer);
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
        // Reached as soon as any lookup returns null. Example: if avatar01 to avatar10 are all
        // found but block is missing, id still holds R.id.block. The message then ends with that
        // id's full resource name as getResourceName returns it, in package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
