/*
 * Binds the fragment_collect_all layout: a LinearLayout root with two required TextViews,
 * tv_choice and tvCollectTitle. llParent is never looked up by ID; it receives the same object as
 * the root, so getRoot() and llParent are identical. inflate produces the tree and passes it to
 * bind. bind throws a NullPointerException naming the first text view it cannot find.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class FragmentCollectAllBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout llParent;
    @NonNull
    public final TextView tvChoice;
    @NonNull
    public final TextView tvCollectTitle;

    private FragmentCollectAllBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll_parent, @NonNull TextView tv_choice, @NonNull TextView tv_collect_title) {
        this.rootLayout = rootView;
        this.llParent = ll_parent;
        this.tvChoice = tv_choice;
        this.tvCollectTitle = tv_collect_title;
    }

    @NonNull
    public static FragmentCollectAllBinding bind(@NonNull View rootView) {
        // The root view itself is the parent layout
        LinearLayout ll_parent = (LinearLayout) rootView;
        // The cast above runs before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException before either text view is checked. tv_choice is looked up first,
        // then tvCollectTitle.
        int i = R.id.tv_choice;
        TextView tv_choice = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_choice);
        if (tv_choice != null) {
            i = R.id.tvCollectTitle;
            TextView tv_collect_title = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCollectTitle);
            if (tv_collect_title != null) {
                // ll_parent is passed twice, filling both rootLayout and llParent with the root
                // view.
                return new FragmentCollectAllBinding(ll_parent, ll_parent, tv_choice, tv_collect_title);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentCollectAllBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static FragmentCollectAllBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup is used only for layout parameters, and the view is added separately. This way
        // inflate returns the inflated root, not the parent, and bind works on that root.
        View inflate = layoutInflater.inflate(R.layout.fragment_collect_all, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
