/*
 * Holds references to the views of the skeleton_fragment_home_me layout. Four card views and four
 * middle items among them are wrapped in their own binding classes. inflate builds the tree and
 * passes its root to bind, which looks up each required id in a fixed order and wraps each card
 * and middle-item view in a nested binding as soon as it is found. bind either returns a complete
 * instance or throws, naming the first missing id. Callers reach those eight views through wrapper
 * fields such as card01 rather than through a raw View.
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

public final class SkeletonFragmentHomeMeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final View avatar;
    /**
     * Typed as ViewSkeletonHomeCardBinding rather than View. bind passes the found card view to
     * that class's bind and keeps only the returned wrapper, so the raw card View has no field of
     * its own.
     */
    @NonNull
    public final ViewSkeletonHomeCardBinding card01;
    @NonNull
    public final ViewSkeletonHomeCardBinding card02;
    @NonNull
    public final ViewSkeletonHomeCardBinding card03;
    @NonNull
    public final ViewSkeletonHomeCardBinding card04;
    @NonNull
    public final View headerBg;
    @NonNull
    public final View line1;
    @NonNull
    public final View line2;
    @NonNull
    public final View line3;
    /**
     * Follows the same pattern as the cards, using ViewSkeletonItemMeMidCardBinding for the four
     * middle items.
     */
    @NonNull
    public final ViewSkeletonItemMeMidCardBinding middleItem1;
    @NonNull
    public final ViewSkeletonItemMeMidCardBinding middleItem2;
    @NonNull
    public final ViewSkeletonItemMeMidCardBinding middleItem3;
    @NonNull
    public final ViewSkeletonItemMeMidCardBinding middleItem4;
    /**
     * bind assigns the lookup result directly to this type, so the view under R.id.shimmer must be
     * a ShimmerFrameLayout or a subclass, or a ClassCastException is thrown.
     */
    @NonNull
    public final ShimmerFrameLayout shimmer;
    /**
     * viewMiddle01 to viewMiddle04 are plain views and are the last ids bind looks up.
     */
    @NonNull
    public final View viewMiddle01;
    @NonNull
    public final View viewMiddle02;
    @NonNull
    public final View viewMiddle03;
    @NonNull
    public final View viewMiddle04;

    /**
     * Only bind calls this, once every lookup and nested bind has produced a value. Nothing is
     * checked here.
     */
    private SkeletonFragmentHomeMeBinding(@NonNull FrameLayout rootView, @NonNull View avatar, @NonNull ViewSkeletonHomeCardBinding card01, @NonNull ViewSkeletonHomeCardBinding card02, @NonNull ViewSkeletonHomeCardBinding card03, @NonNull ViewSkeletonHomeCardBinding card04, @NonNull View headerBg, @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull ViewSkeletonItemMeMidCardBinding middleItem1, @NonNull ViewSkeletonItemMeMidCardBinding middleItem2, @NonNull ViewSkeletonItemMeMidCardBinding middleItem3, @NonNull ViewSkeletonItemMeMidCardBinding middleItem4, @NonNull ShimmerFrameLayout shimmer, @NonNull View viewMiddle01, @NonNull View viewMiddle02, @NonNull View viewMiddle03, @NonNull View viewMiddle04) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.card01 = card01;
        this.card02 = card02;
        this.card03 = card03;
        this.card04 = card04;
        this.headerBg = headerBg;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.middleItem1 = middleItem1;
        this.middleItem2 = middleItem2;
        this.middleItem3 = middleItem3;
        this.middleItem4 = middleItem4;
        this.shimmer = shimmer;
        this.viewMiddle01 = viewMiddle01;
        this.viewMiddle02 = viewMiddle02;
        this.viewMiddle03 = viewMiddle03;
        this.viewMiddle04 = viewMiddle04;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates detached with no parent. See the three-argument overload for how attaching works.
     */
    @NonNull
    public static SkeletonFragmentHomeMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because addView is
     * called on it directly.
     */
    @NonNull
    public static SkeletonFragmentHomeMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout's own root, so bind runs its lookups and
        // FrameLayout cast on that root rather than on parent. parent still lets the inflater
        // create matching LayoutParams.
        View root = inflater.inflate(R.layout.skeleton_fragment_home_me, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Inflates nothing. rootView must be a FrameLayout and must contain every id looked up below.
     */
    @NonNull
    public static SkeletonFragmentHomeMeBinding bind(@NonNull View rootView) {
        // id is set before each lookup to the id being tried, so the final throw names the lookup
        // that came back null.
        int id = R.id.avatar;
        View avatar = ViewBindings.findChildViewById(rootView, R.id.avatar);
        if (avatar != null) {
            id = R.id.card01;
            View card01 = ViewBindings.findChildViewById(rootView, R.id.card01);
            if (card01 != null) {
                // The nested binding is created right after the card is found and before the next
                // id is tried. If a later id turns out to be missing, the wrappers built so far
                // are dropped along with everything else.
                ViewSkeletonHomeCardBinding bindingCard01 = ViewSkeletonHomeCardBinding.bind(card01);
                id = R.id.card02;
                View card02 = ViewBindings.findChildViewById(rootView, R.id.card02);
                if (card02 != null) {
                    ViewSkeletonHomeCardBinding bindingCard02 = ViewSkeletonHomeCardBinding.bind(card02);
                    id = R.id.card03;
                    View card03 = ViewBindings.findChildViewById(rootView, R.id.card03);
                    if (card03 != null) {
                        ViewSkeletonHomeCardBinding bindingCard03 = ViewSkeletonHomeCardBinding.bind(card03);
                        id = R.id.card04;
                        View card04 = ViewBindings.findChildViewById(rootView, R.id.card04);
                        if (card04 != null) {
                            ViewSkeletonHomeCardBinding bindingCard04 = ViewSkeletonHomeCardBinding.bind(card04);
                            id = R.id.header_bg;
                            View headerBg = ViewBindings.findChildViewById(rootView, R.id.header_bg);
                            if (headerBg != null) {
                                id = R.id.line1;
                                View line1 = ViewBindings.findChildViewById(rootView, R.id.line1);
                                if (line1 != null) {
                                    id = R.id.line2;
                                    View line2 = ViewBindings.findChildViewById(rootView, R.id.line2);
                                    if (line2 != null) {
                                        id = R.id.line3;
                                        View line3 = ViewBindings.findChildViewById(rootView, R.id.line3);
                                        if (line3 != null) {
                                            id = R.id.middle_item1;
                                            View middleItem1 = ViewBindings.findChildViewById(rootView, R.id.middle_item1);
                                            if (middleItem1 != null) {
                                                // The middle items are wrapped the same way as the
                                                // cards: each right after its lookup and before the
                                                // next id.
                                                ViewSkeletonItemMeMidCardBinding bindingMiddleItem1 = ViewSkeletonItemMeMidCardBinding.bind(middleItem1);
                                                id = R.id.middle_item2;
                                                View middleItem2 = ViewBindings.findChildViewById(rootView, R.id.middle_item2);
                                                if (middleItem2 != null) {
                                                    ViewSkeletonItemMeMidCardBinding bindingMiddleItem2 = ViewSkeletonItemMeMidCardBinding.bind(middleItem2);
                                                    id = R.id.middle_item3;
                                                    View middleItem3 = ViewBindings.findChildViewById(rootView, R.id.middle_item3);
                                                    if (middleItem3 != null) {
                                                        ViewSkeletonItemMeMidCardBinding bindingMiddleItem3 = ViewSkeletonItemMeMidCardBinding.bind(middleItem3);
                                                        id = R.id.middle_item4;
                                                        View middleItem4 = ViewBindings.findChildViewById(rootView, R.id.middle_item4);
                                                        if (middleItem4 != null) {
                                                            ViewSkeletonItemMeMidCardBinding bindingMiddleItem4 = ViewSkeletonItemMeMidCardBinding.bind(middleItem4);
                                                            id = R.id.shimmer;
                                                            ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, R.id.shimmer);
                                                            if (shimmer != null) {
                                                                id = R.id.view_middle01;
                                                                View viewMiddle01 = ViewBindings.findChildViewById(rootView, R.id.view_middle01);
                                                                if (viewMiddle01 != null) {
                                                                    id = R.id.view_middle02;
                                                                    View viewMiddle02 = ViewBindings.findChildViewById(rootView, R.id.view_middle02);
                                                                    if (viewMiddle02 != null) {
                                                                        id = R.id.view_middle03;
                                                                        View viewMiddle03 = ViewBindings.findChildViewById(rootView, R.id.view_middle03);
                                                                        if (viewMiddle03 != null) {
                                                                            id = R.id.view_middle04;
                                                                            View viewMiddle04 = ViewBindings.findChildViewById(rootView, R.id.view_middle04);
                                                                            if (viewMiddle04 != null) {
                                                                                // Reached only when all 18 lookups succeeded. The
                                                                                // constructor receives the four card wrappers and
                                                                                // four middle-item wrappers, not the raw views found
                                                                                // for them. The cast throws ClassCastException if
                                                                                // rootView is not a FrameLayout.
                                                                                return new SkeletonFragmentHomeMeBinding((FrameLayout) rootView, avatar, bindingCard01, bindingCard02, bindingCard03, bindingCard04, headerBg, line1, line2, line3, bindingMiddleItem1, bindingMiddleItem2, bindingMiddleItem3, bindingMiddleItem4, shimmer, viewMiddle01, viewMiddle02, viewMiddle03, viewMiddle04);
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
        // Reached as soon as any lookup returns null. Example: if avatar through line3 are found
        // but middle_item1 is missing, id holds R.id.middle_item1 and the message names it. The
        // four card wrappers already built are then discarded.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
