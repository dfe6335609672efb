/*
 * Holds the accept-list layout's views in typed fields: a RelativeLayout root with a back image, a
 * loading view, a title bar, a recycler list and an add-accept text view. inflate builds the
 * layout, optionally attaches it, and passes the root to bind. bind resolves the five children one
 * after another and returns the holder only if every one is present. A missing child stops the
 * chain at that point and is reported by its resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public final class FragmentAcceptListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final HHZLoadingView loadAnimationView;
    /**
     * The title bar is a field of its own. bind looks every child up from the root, not from
     * rlTitleBar, so views are found wherever they sit under the root.
     */
    @NonNull
    public final RelativeLayout rlTitleBar;
    @NonNull
    public final RecyclerView rvAcceptList;
    @NonNull
    public final TextView tvAddAccept;

    private FragmentAcceptListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack, @NonNull HHZLoadingView loadAnimationView, @NonNull RelativeLayout rlTitleBar, @NonNull RecyclerView rvAcceptList, @NonNull TextView tvAddAccept) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.loadAnimationView = loadAnimationView;
        this.rlTitleBar = rlTitleBar;
        this.rvAcceptList = rvAcceptList;
        this.tvAddAccept = tvAddAccept;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentAcceptListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the returned root is detached and
        // lacks parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAcceptListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here. Doing the addView separately keeps one path for both
        // cases and lets bind see the same root either way.
        View root = inflater.inflate(R.layout.fragment_accept_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAcceptListBinding bind(@NonNull View rootView) {
        String missingId;
        // Checks run in field order starting with ivBack. If ivBack and rvAcceptList are both
        // absent, the chain stops at ivBack and only ivBack is reported.
        int id = R.id.ivBack;
        ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivBack);
        if (ivBack != null) {
            id = R.id.loadAnimationView;
            HHZLoadingView loadAnimationView = (HHZLoadingView) ViewBindings.findChildViewById(rootView, R.id.loadAnimationView);
            if (loadAnimationView != null) {
                id = R.id.rlTitleBar;
                RelativeLayout rlTitleBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlTitleBar);
                if (rlTitleBar != null) {
                    id = R.id.rvAcceptList;
                    RecyclerView rvAcceptList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvAcceptList);
                    if (rvAcceptList != null) {
                        id = R.id.tvAddAccept;
                        TextView tvAddAccept = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAddAccept);
                        if (tvAddAccept != null) {
                            // The root is cast to RelativeLayout without a check; a layout whose
                            // root is another type throws ClassCastException here.
                            return new FragmentAcceptListBinding((RelativeLayout) rootView, ivBack, loadAnimationView, rlTitleBar, rvAcceptList, tvAddAccept);
                        }
                    }
                }
            }
        }
        // id still holds the last id tried, which is the first one found missing.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
