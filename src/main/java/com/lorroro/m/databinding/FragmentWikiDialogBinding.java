/*
 * Holds typed references to the views of the fragment_wiki_dialog layout: a loading view, a
 * BetterRecyclerView and an included swipe animation layout wrapped in its own
 * LottieSwipeToFindMoreBinding. The inflate overloads inflate the layout and pass the root to
 * bind. bind resolves each child by ID and throws an exception naming the first missing ID.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class FragmentWikiDialogBinding implements ViewBinding {
    /**
     * Holds the nested binding of the included layout, not the included view itself.
     */
    @NonNull
    public final LottieSwipeToFindMoreBinding layoutLottie;
    @NonNull
    public final HHZLoadingView loadingView;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final BetterRecyclerView rvWiki;

    private FragmentWikiDialogBinding(@NonNull RelativeLayout rootView, @NonNull LottieSwipeToFindMoreBinding layoutLottie, @NonNull HHZLoadingView loadingView, @NonNull BetterRecyclerView rvWiki) {
        this.rootView = rootView;
        this.layoutLottie = layoutLottie;
        this.loadingView = loadingView;
        this.rvWiki = rvWiki;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentWikiDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWikiDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that bind gets the layout root. If attachToParent is
        // true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_wiki_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWikiDialogBinding bind(@NonNull View rootView) {
        int i = R.id.layout_lottie;
        View layoutLottieView = ViewBindings.findChildViewById(rootView, R.id.layout_lottie);
        if (layoutLottieView != null) {
            // Unlike in the other bindings, the nested bind runs right after its view is found and
            // before loadingView and rvWiki are checked. An exception from it therefore surfaces
            // before those lookups happen.
            LottieSwipeToFindMoreBinding layoutLottieBinding = LottieSwipeToFindMoreBinding.bind(layoutLottieView);
            i = R.id.loadingView;
            HHZLoadingView loadingView = (HHZLoadingView) ViewBindings.findChildViewById(rootView, R.id.loadingView);
            if (loadingView != null) {
                i = R.id.rvWiki;
                // The cast requires the view under R.id.rvWiki to be a BetterRecyclerView or
                // subclass.
                BetterRecyclerView betterRecyclerView = (BetterRecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvWiki);
                if (betterRecyclerView != null) {
                    // Casts the root to RelativeLayout; a root of another type raises
                    // ClassCastException.
                    return new FragmentWikiDialogBinding((RelativeLayout) rootView, layoutLottieBinding, loadingView, betterRecyclerView);
                }
            }
        }
        // i still holds the ID of the failed lookup, for example R.id.rvWiki when only that view
        // is absent, and is turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
