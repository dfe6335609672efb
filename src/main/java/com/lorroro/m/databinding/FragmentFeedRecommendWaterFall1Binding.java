/*
 * Wraps the fragment_feed_recommend_water_fall_1 layout in a binding that holds typed, non-null
 * references to its root and six child views. Both inflate overloads end in bind. bind looks up
 * each required child by id in a fixed order and builds the binding only when every one is found.
 * Otherwise it throws, naming the first id it could not find. The root RelativeLayout is stored
 * twice, as rootView and as coordinatorLayout.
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

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class FragmentFeedRecommendWaterFall1Binding implements ViewBinding {
    /**
     * getRoot returns this field. It is the same object as coordinatorLayout, because bind passes
     * the root for both constructor arguments.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView closeRecommImage;

    @NonNull
    public final RelativeLayout coordinatorLayout;

    @NonNull
    public final HHZLoadingView loadingView;

    @NonNull
    public final HhzImageView recommDesignerImage;

    @NonNull
    public final RelativeLayout recommDesignerLayout;

    @NonNull
    public final BetterRecyclerView recyclerView;

    @NonNull
    public final TextView newFeedText;

    /**
     * Only bind calls this constructor. Its arguments follow layout-id order rather than field
     * order, so a new view must go in at the same position here and in the call at the end of
     * bind.
     */
    private FragmentFeedRecommendWaterFall1Binding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout coordinator,
                                           @NonNull HhzImageView ivRecommDesigner, @NonNull HHZLoadingView loading,
                                           @NonNull RelativeLayout relaRecommDesigner, @NonNull BetterRecyclerView rv, @NonNull TextView tvNewFeed,
                                           @NonNull ImageView viewCloseRecomm) {
        this.rootView = rootView;
        this.coordinatorLayout = coordinator;
        this.recommDesignerImage = ivRecommDesigner;
        this.loadingView = loading;
        this.recommDesignerLayout = relaRecommDesigner;
        this.recyclerView = rv;
        this.newFeedText = tvNewFeed;
        this.closeRecommImage = viewCloseRecomm;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFeedRecommendWaterFall1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFeedRecommendWaterFall1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Passing parent with false lets the inflater create layout params suited to parent
        // without attaching the view. addView then attaches it, which needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_feed_recommend_water_fall_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFeedRecommendWaterFall1Binding bind(@NonNull View rootView) {
        int missingId;
        // missingId always holds the id of the lookup in progress, and a break leaves the block
        // with that value. For example, if ivRecommDesigner and loading are found but
        // relaRecommDesigner is not, missingId is R.id.relaRecommDesigner and the message names
        // that id.
        missingId: {
            // The root view itself serves as the coordinator layout
            final RelativeLayout coordinator = (RelativeLayout) rootView;

            // The cast above runs before any lookup, so a root that is not a RelativeLayout fails
            // with ClassCastException, not with the missing-view exception.
            missingId = R.id.ivRecommDesigner;
            final HhzImageView ivRecommDesigner = ViewBindings.findChildViewById(rootView, R.id.ivRecommDesigner);
            if (ivRecommDesigner == null) {
                break missingId;
            }

            missingId = R.id.loading;
            final HHZLoadingView loading = ViewBindings.findChildViewById(rootView, R.id.loading);
            if (loading == null) {
                break missingId;
            }

            missingId = R.id.relaRecommDesigner;
            final RelativeLayout relaRecommDesigner = ViewBindings.findChildViewById(rootView, R.id.relaRecommDesigner);
            if (relaRecommDesigner == null) {
                break missingId;
            }

            missingId = R.id.rv;
            final BetterRecyclerView rv = ViewBindings.findChildViewById(rootView, R.id.rv);
            if (rv == null) {
                break missingId;
            }

            missingId = R.id.tvNewFeed;
            final TextView tvNewFeed = ViewBindings.findChildViewById(rootView, R.id.tvNewFeed);
            if (tvNewFeed == null) {
                break missingId;
            }

            missingId = R.id.viewCloseRecomm;
            final ImageView viewCloseRecomm = ViewBindings.findChildViewById(rootView, R.id.viewCloseRecomm);
            if (viewCloseRecomm == null) {
                break missingId;
            }

            return new FragmentFeedRecommendWaterFall1Binding(coordinator, coordinator,
                    ivRecommDesigner, loading, relaRecommDesigner, rv, tvNewFeed, viewCloseRecomm);
        }
        // This is reached only through a break. The numeric id is turned into its full resource
        // name so the message shows which view is absent.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
