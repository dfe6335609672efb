/*
 * Binds the fragment_confirm_order layout, whose root is a RelativeLayout, to typed references for
 * its nine required child views. inflate builds the tree and hands its root to bind. bind resolves
 * the ids one by one in a fixed order, stopping at the first missing id with a
 * NullPointerException that names it. The constructor is private and only bind calls it, so all
 * fields of an instance are non-null and fixed.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvolia.commonui.widget.RmbView;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public final class FragmentConfirmOrderBinding implements ViewBinding {
    @NonNull
    public final FrameLayout flSubmit;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final HHZLoadingView loadAnimationView;
    @NonNull
    public final RecyclerView recycleView;
    @NonNull
    public final RelativeLayout rlSummary;
    @NonNull
    public final RelativeLayout rlTitleBar;
    /**
     * Typed as a plain View, so any kind of view carrying the splitLine id satisfies the lookup.
     */
    @NonNull
    public final View splitLine;
    @NonNull
    public final TextView tvSubmit;
    @NonNull
    public final RmbView tvSummary;
    /**
     * The object bind received, cast to RelativeLayout. getRoot returns it with that type.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    private FragmentConfirmOrderBinding(@NonNull RelativeLayout rootLayout,
            @NonNull FrameLayout flSubmit, @NonNull ImageView ivBack,
            @NonNull HHZLoadingView loadAnimationView, @NonNull RecyclerView recycleView,
            @NonNull RelativeLayout rlSummary, @NonNull RelativeLayout rlTitleBar,
            @NonNull View splitLine, @NonNull TextView tvSubmit, @NonNull RmbView tvSummary) {
        this.rootLayout = rootLayout;
        this.flSubmit = flSubmit;
        this.ivBack = ivBack;
        this.loadAnimationView = loadAnimationView;
        this.recycleView = recycleView;
        this.rlSummary = rlSummary;
        this.rlTitleBar = rlTitleBar;
        this.splitLine = splitLine;
        this.tvSubmit = tvSubmit;
        this.tvSummary = tvSummary;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false yields a detached root without parent layout params, which the
        // caller must attach itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the returned view is the layout's root rather than the
        // parent, which keeps the cast in bind valid.
        View root = inflater.inflate(R.layout.fragment_confirm_order, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConfirmOrderBinding bind(@NonNull View rootView) {
        // Breaks out with the name of the first required view that is missing.
        int id;
        String missingId;
        missingId: {
            id = R.id.flSubmit;
            // Each missingId string is the camelCase field name reported at a break, and is set
            // before the lookup so that it matches whichever lookup fails.
            missingId = "flSubmit";
            FrameLayout flSubmit = rootView.findViewById(id);
            if (flSubmit == null) {
                break missingId;
            }

            id = R.id.ivBack;
            missingId = "ivBack";
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.loadAnimationView;
            missingId = "loadAnimationView";
            HHZLoadingView loadAnimationView = rootView.findViewById(id);
            if (loadAnimationView == null) {
                break missingId;
            }

            // This id is resolved through com.alvolia.commonui.R, not com.lorroro.m.R, so it must stay
            // declared in that library.
            id = com.alvolia.commonui.R.id.recycleView;
            missingId = "recycleView";
            RecyclerView recycleView = rootView.findViewById(id);
            if (recycleView == null) {
                break missingId;
            }

            id = R.id.rlSummary;
            missingId = "rlSummary";
            RelativeLayout rlSummary = rootView.findViewById(id);
            if (rlSummary == null) {
                break missingId;
            }

            id = R.id.rlTitleBar;
            missingId = "rlTitleBar";
            RelativeLayout rlTitleBar = rootView.findViewById(id);
            if (rlTitleBar == null) {
                break missingId;
            }

            id = R.id.splitLine;
            missingId = "splitLine";
            // Because the target type is View, this lookup cannot fail with ClassCastException.
            // Only an absent id stops it.
            View splitLine = rootView.findViewById(id);
            if (splitLine == null) {
                break missingId;
            }

            id = R.id.tvSubmit;
            missingId = "tvSubmit";
            TextView tvSubmit = rootView.findViewById(id);
            if (tvSubmit == null) {
                break missingId;
            }

            id = R.id.tvSummary;
            missingId = "tvSummary";
            RmbView tvSummary = rootView.findViewById(id);
            if (tvSummary == null) {
                break missingId;
            }

            // rlSummary and rlTitleBar are adjacent RelativeLayout arguments, so swapping them
            // would compile but bind each to the other's view. The order must match the
            // constructor.
            return new FragmentConfirmOrderBinding((RelativeLayout) rootView, flSubmit, ivBack,
                    loadAnimationView, recycleView, rlSummary, rlTitleBar, splitLine, tvSubmit,
                    tvSummary);
        }
        // For example, if flSubmit, ivBack and loadAnimationView are found but the recycleView id
        // is not, the message ends in recycleView, and the five remaining lookups never run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
