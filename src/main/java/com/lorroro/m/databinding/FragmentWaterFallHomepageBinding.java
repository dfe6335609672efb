/*
 * Holds typed references to the views of the fragment_water_fall_homepage layout. These include a
 * main HhzRecyclerView, a second RecyclerView, a horizontally scrolling tag row with its icon and
 * label, a tag-sort row, a frame for drafts, a title block with a "more" text view and a loading
 * view. The inflate overloads inflate the layout and pass its root to bind. bind looks up all
 * thirteen children by ID in a fixed order and constructs the binding only if each one is present;
 * otherwise it throws an exception naming the first ID that was not found.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class FragmentWaterFallHomepageBinding implements ViewBinding {
    @NonNull
    public final TextView cardTitle;
    @NonNull
    public final FrameLayout flDraft;
    @NonNull
    public final ImageView ivTag;
    @NonNull
    public final LinearLayout llTag;
    @NonNull
    public final HHZLoadingView loading;
    /**
     * This child is a ConstraintLayout even though the root here is a RelativeLayout; only the
     * root's type is fixed by the cast in bind.
     */
    @NonNull
    public final ConstraintLayout merchantsDynamicTitleLayout;
    /**
     * Typed as TextView, so the view under more_layout must be a TextView or subclass.
     */
    @NonNull
    public final TextView moreLayout;
    @NonNull
    public final RelativeLayout rlTagSort;
    /**
     * Private and returned by getRoot. bind casts the incoming root to RelativeLayout, so the
     * layout's root element must be one, or ClassCastException is thrown.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Typed as the HhzRecyclerView subclass, not the plain RecyclerView used for rvMyCollection,
     * so the two lists are looked up and cast to different classes.
     */
    @NonNull
    public final HhzRecyclerView rv;
    @NonNull
    public final RecyclerView rvMyCollection;
    @NonNull
    public final HorizontalScrollView scrollView;
    @NonNull
    public final TextView tvTag;
    @NonNull
    public final TextView tvTagSort;

    private FragmentWaterFallHomepageBinding(@NonNull RelativeLayout rootView, @NonNull TextView cardTitle, @NonNull FrameLayout flDraft, @NonNull ImageView ivTag, @NonNull LinearLayout llTag, @NonNull HHZLoadingView loading, @NonNull ConstraintLayout merchantsDynamicTitleLayout, @NonNull TextView moreLayout, @NonNull RelativeLayout rlTagSort, @NonNull HhzRecyclerView rv, @NonNull RecyclerView rvMyCollection, @NonNull HorizontalScrollView scrollView, @NonNull TextView tvTag, @NonNull TextView tvTagSort) {
        this.rootView = rootView;
        this.cardTitle = cardTitle;
        this.flDraft = flDraft;
        this.ivTag = ivTag;
        this.llTag = llTag;
        this.loading = loading;
        this.merchantsDynamicTitleLayout = merchantsDynamicTitleLayout;
        this.moreLayout = moreLayout;
        this.rlTagSort = rlTagSort;
        this.rv = rv;
        this.rvMyCollection = rvMyCollection;
        this.scrollView = scrollView;
        this.tvTag = tvTag;
        this.tvTagSort = tvTagSort;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentWaterFallHomepageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without a container's layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWaterFallHomepageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so that inflate returns the layout root itself.
        // Attaching, when requested, is done manually below.
        View root = inflater.inflate(R.layout.fragment_water_fall_homepage, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWaterFallHomepageBinding bind(@NonNull View rootView) {
        // Each lookup first stores its ID in i, so a null result leaves i naming the view that was
        // missing. For example, if the first eight views are found but rv is absent, the ifs fall
        // through with i equal to R.id.rv.
        int i = R.id.card_title;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.card_title);
        if (textView != null) {
            i = R.id.flDraft;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.flDraft);
            if (frameLayout != null) {
                i = R.id.ivTag;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivTag);
                if (imageView != null) {
                    i = R.id.llTag;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llTag);
                    if (linearLayout != null) {
                        i = R.id.loading;
                        // The cast requires the view under R.id.loading to be an HHZLoadingView;
                        // any other type raises ClassCastException rather than the missing-view
                        // error.
                        HHZLoadingView loadingView = (HHZLoadingView) ViewBindings.findChildViewById(rootView, R.id.loading);
                        if (loadingView != null) {
                            i = R.id.merchants_dynamic_title_layout;
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.merchants_dynamic_title_layout);
                            if (constraintLayout != null) {
                                i = R.id.more_layout;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.more_layout);
                                if (textView2 != null) {
                                    i = R.id.rlTagSort;
                                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlTagSort);
                                    if (relativeLayout != null) {
                                        i = R.id.rv;
                                        HhzRecyclerView hhzRecyclerView = (HhzRecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv);
                                        if (hhzRecyclerView != null) {
                                            i = R.id.rvMyCollection;
                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvMyCollection);
                                            if (recyclerView != null) {
                                                i = R.id.scrollView;
                                                // The cast requires the view under R.id.scrollView
                                                // to be a HorizontalScrollView or subclass.
                                                HorizontalScrollView horizontalScrollView = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, R.id.scrollView);
                                                if (horizontalScrollView != null) {
                                                    i = R.id.tvTag;
                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTag);
                                                    if (textView3 != null) {
                                                        i = R.id.tvTagSort;
                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTagSort);
                                                        if (textView4 != null) {
                                                            // Reached only after all thirteen lookups succeed;
                                                            // the root is passed first, then the views in lookup
                                                            // order.
                                                            return new FragmentWaterFallHomepageBinding((RelativeLayout) rootView, textView, frameLayout, imageView, linearLayout, loadingView, constraintLayout, textView2, relativeLayout, hhzRecyclerView, recyclerView, horizontalScrollView, textView3, textView4);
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
        // Only a failed lookup gets here. getResourceName resolves the saved ID to its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
