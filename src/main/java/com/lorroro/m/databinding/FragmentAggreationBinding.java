/*
 * Holds the aggregation layout's views in typed fields: a RelativeLayout root with a title bar,
 * left and right images, cancel and title texts, a loading view and an idea-book recycler list.
 * inflate produces the root and hands it to bind. bind looks up seven children in the order
 * ivLeft, ivRight, loadingView, rlTitleBar, rvIdeaBook, tvCancel, tvTitle. It builds the holder
 * only when all seven are found and otherwise throws naming the first missing id. Callers keep the
 * returned object and use its public fields instead of calling findViewById.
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
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class FragmentAggreationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView ivLeft;
    @NonNull
    public final ImageView ivRight;
    @NonNull
    public final HHZLoadingView loadingView;
    @NonNull
    public final RelativeLayout rlTitleBar;
    @NonNull
    public final HhzRecyclerView rvIdeaBook;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. ivLeft and ivRight share a type, as do tvCancel and tvTitle, so swapping either pair
     * would still compile.
     */
    private FragmentAggreationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull HHZLoadingView loadingView, @NonNull RelativeLayout rlTitleBar, @NonNull HhzRecyclerView rvIdeaBook, @NonNull TextView tvCancel, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.loadingView = loadingView;
        this.rlTitleBar = rlTitleBar;
        this.rvIdeaBook = rvIdeaBook;
        this.tvCancel = tvCancel;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentAggreationBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAggreationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params; attachment is decided by the flag below,
        // and a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_aggreation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAggreationBinding bind(@NonNull View rootView) {
        String missingId;
        // id is reassigned before each lookup. For example, if the first three succeed and
        // rlTitleBar is missing, id is R.id.rlTitleBar when the chain breaks.
        int id = R.id.ivLeft;
        ImageView ivLeft = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivLeft);
        if (ivLeft != null) {
            id = R.id.ivRight;
            ImageView ivRight = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivRight);
            if (ivRight != null) {
                id = R.id.loadingView;
                HHZLoadingView loadingView = (HHZLoadingView) ViewBindings.findChildViewById(rootView, R.id.loadingView);
                if (loadingView != null) {
                    id = R.id.rlTitleBar;
                    RelativeLayout rlTitleBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlTitleBar);
                    if (rlTitleBar != null) {
                        id = R.id.rvIdeaBook;
                        HhzRecyclerView rvIdeaBook = (HhzRecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvIdeaBook);
                        if (rvIdeaBook != null) {
                            id = R.id.tvCancel;
                            TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCancel);
                            if (tvCancel != null) {
                                id = R.id.tvTitle;
                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                                if (tvTitle != null) {
                                    // Reached only when all seven lookups succeeded. The root cast
                                    // is unchecked and throws ClassCastException if the layout
                                    // root is not a RelativeLayout.
                                    return new FragmentAggreationBinding((RelativeLayout) rootView, ivLeft, ivRight, loadingView, rlTitleBar, rvIdeaBook, tvCancel, tvTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message is the fixed prefix followed by the full resource name of the missing id.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
