/*
 * Wraps the home feed skeleton layout: a FrameLayout root containing a ShimmerFrameLayout and
 * three circle card placeholders, each wrapped by a ViewSkeletonCircleCardBinding. Both inflate
 * methods end in bind, which looks up item1, item2, item3 and shimmer in that order. It either
 * returns a complete instance or throws a NullPointerException naming the first ID not found.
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

public final class SkeletonFragmentHomeFeedBinding implements ViewBinding {

    /**
     * Bindings built from the views with IDs item1 to item3; only these wrappers are stored, not
     * the raw views.
     */
    @NonNull
    public final ViewSkeletonCircleCardBinding item1;
    @NonNull
    public final ViewSkeletonCircleCardBinding item2;
    @NonNull
    public final ViewSkeletonCircleCardBinding item3;
    @NonNull
    public final ShimmerFrameLayout shimmer;
    @NonNull
    private final FrameLayout root;

    private SkeletonFragmentHomeFeedBinding(@NonNull FrameLayout root, @NonNull ViewSkeletonCircleCardBinding item1,
                                            @NonNull ViewSkeletonCircleCardBinding item2,
                                            @NonNull ViewSkeletonCircleCardBinding item3,
                                            @NonNull ShimmerFrameLayout shimmer) {
        this.root = root;
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.shimmer = shimmer;
    }

    @NonNull
    public static SkeletonFragmentHomeFeedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SkeletonFragmentHomeFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout's root; attachment, if asked for,
        // happens next and needs a non-null parent.
        View root = inflater.inflate(R.layout.skeleton_fragment_home_feed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SkeletonFragmentHomeFeedBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets the single break fall through to the error path with id still set
        // to the failed lookup, for example R.id.item2 when only item1 was found.
        missingId:
        {
            id = R.id.item1;
            View item1 = ViewBindings.findChildViewById(rootView, id);
            if (item1 != null) {
                ViewSkeletonCircleCardBinding item1ViewBinding = ViewSkeletonCircleCardBinding.bind(item1);
                id = R.id.item2;
                View item2 = ViewBindings.findChildViewById(rootView, id);
                if (item2 != null) {
                    ViewSkeletonCircleCardBinding item2ViewBinding = ViewSkeletonCircleCardBinding.bind(item2);
                    id = R.id.item3;
                    View item3 = ViewBindings.findChildViewById(rootView, id);
                    if (item3 != null) {
                        ViewSkeletonCircleCardBinding item3ViewBinding = ViewSkeletonCircleCardBinding.bind(item3);
                        id = R.id.shimmer;
                        // Typed lookup: a view under this ID that is not a ShimmerFrameLayout
                        // fails with ClassCastException, not the missing-view message.
                        ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
                        if (shimmer != null) {
                            // rootView is cast to FrameLayout only here, after all four children
                            // were found.
                            return new SkeletonFragmentHomeFeedBinding((FrameLayout) rootView, item1ViewBinding, item2ViewBinding, item3ViewBinding,
                                    shimmer);
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

}
