/*
 * Gives typed access to the three required child views of the layout_link layout under its
 * LinearLayout root: a list view, a back image and a title text. inflate builds the layout and
 * passes it to bind. bind looks up each child in turn and builds the object only if all three are
 * found; otherwise it throws, naming the first missing id.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class LayoutLinkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final HhzRecyclerView rvRela;
    @NonNull
    public final ImageView vhIvBack;
    @NonNull
    public final TextView vhTvTitle;

    private LayoutLinkBinding(@NonNull LinearLayout rootView, @NonNull HhzRecyclerView rvRela, @NonNull ImageView vhIvBack, @NonNull TextView vhTvTitle) {
        this.rootView = rootView;
        this.rvRela = rvRela;
        this.vhIvBack = vhIvBack;
        this.vhTvTitle = vhTvTitle;
    }

    @NonNull
    public static LayoutLinkBinding bind(@NonNull View view) {
        // missingId follows the lookup in progress, so after a null result it names that view. If
        // vh_iv_back is absent, the message names vh_iv_back and vh_tv_title is never looked up.
        int missingId = R.id.rvRela;
        HhzRecyclerView rvRela = (HhzRecyclerView) ViewBindings.findChildViewById(view, R.id.rvRela);
        if (rvRela != null) {
            missingId = R.id.vh_iv_back;
            ImageView vhIvBack = (ImageView) ViewBindings.findChildViewById(view, R.id.vh_iv_back);
            if (vhIvBack != null) {
                missingId = R.id.vh_tv_title;
                TextView vhTvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.vh_tv_title);
                if (vhTvTitle != null) {
                    // The root must be a LinearLayout or this cast throws ClassCastException.
                    return new LayoutLinkBinding((LinearLayout) view, rvRela, vhIvBack, vhTvTitle);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static LayoutLinkBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutLinkBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the inflated root rather than the
        // parent, which is what bind expects.
        View inflate = layoutInflater.inflate(R.layout.layout_link, viewGroup, false);
        if (attachToParent) {
            // Needs a non-null viewGroup whenever attachToParent is true.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
