/*
 * Gives typed access to the views of the fragment_choose_service_area_or_scope layout through
 * final fields, so callers need no lookups of their own. Either inflate overload inflates the
 * layout and hands the new tree to bind. bind finds each of the seven required children by ID in a
 * fixed order and builds the object only when all are present. A missing child ends bind with a
 * NullPointerException naming that child's resource. getRoot returns the RelativeLayout the tree
 * was cast to.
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
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.noober.background.view.BLTextView;

public final class FragmentChooseServiceAreaOrScopeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final FrameLayout flRoot;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RelativeLayout rlTitleBar;
    @NonNull
    public final RecyclerView rvServiceArea;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final BLTextView tvNext;
    @NonNull
    public final TextView tvTips;

    private FragmentChooseServiceAreaOrScopeBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout fl_root, @NonNull ImageView ivBack, @NonNull RelativeLayout rlTitleBar, @NonNull RecyclerView rvServeciArea, @NonNull TextView tvConfirm, @NonNull BLTextView tvNext, @NonNull TextView tvTips) {
        this.rootLayout = rootView;
        this.flRoot = fl_root;
        this.ivBack = ivBack;
        this.rlTitleBar = rlTitleBar;
        // The view found under the layout ID rvServeciArea is stored in the field rvServiceArea,
        // so both names refer to the same RecyclerView.
        this.rvServiceArea = rvServeciArea;
        this.tvConfirm = tvConfirm;
        this.tvNext = tvNext;
        this.tvTips = tvTips;
    }

    @NonNull
    public static FragmentChooseServiceAreaOrScopeBinding bind(@NonNull View rootView) {
        // i always holds the ID of the lookup about to run, so a failed check makes the throw
        // below report exactly that child; if fl_root is found but ivBack is not, i equals the
        // ivBack ID at the throw.
        int i = R.id.fl_root;
        FrameLayout fl_root = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_root);
        if (fl_root != null) {
            i = R.id.ivBack;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivBack);
            if (ivBack != null) {
                i = R.id.rlTitleBar;
                RelativeLayout rlTitleBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlTitleBar);
                if (rlTitleBar != null) {
                    i = R.id.rvServeciArea;
                    RecyclerView rvServeciArea = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvServeciArea);
                    if (rvServeciArea != null) {
                        i = R.id.tvConfirm;
                        TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvConfirm);
                        if (tvConfirm != null) {
                            i = R.id.tvNext;
                            BLTextView tvNext = (BLTextView) ViewBindings.findChildViewById(rootView, R.id.tvNext);
                            if (tvNext != null) {
                                i = R.id.tvTips;
                                TextView tvTips = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTips);
                                if (tvTips != null) {
                                    // The root is cast, not looked up, so a layout whose top
                                    // element is not a RelativeLayout fails here with
                                    // ClassCastException even when every child exists.
                                    return new FragmentChooseServiceAreaOrScopeBinding((RelativeLayout) rootView, fl_root, ivBack, rlTitleBar, rvServeciArea, tvConfirm, tvNext, tvTips);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentChooseServiceAreaOrScopeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static FragmentChooseServiceAreaOrScopeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater take layout parameters from it
        // while still returning the inflated view, which is what bind needs.
        View root = inflater.inflate(R.layout.fragment_choose_service_area_or_scope, parent, false);
        // attachToParent may be true only when parent is non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
