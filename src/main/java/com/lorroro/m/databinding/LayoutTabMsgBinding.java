/*
 * Binds the layout_tab_msg layout to typed fields: a RelativeLayout root holding an icon, a view
 * named redPoint, a nested RelativeLayout, a count TextView and a title. inflate builds the tree
 * and passes it to bind, which looks up the five children by id in order and throws at the first
 * missing one.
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

public final class LayoutTabMsgBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final ImageView ivTabIcon;
    /**
     * Bound to id red_point; tvCount below is likewise bound to tv_count, so field names and ids
     * differ in form.
     */
    @NonNull
    public final View redPoint;
    /**
     * A RelativeLayout child found by id rl, separate from the root returned by getRoot.
     */
    @NonNull
    public final RelativeLayout rl;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvTabTitle;

    private LayoutTabMsgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTabIcon,
            @NonNull View redPoint, @NonNull RelativeLayout rl, @NonNull TextView tvCount,
            @NonNull TextView tvTabTitle) {
        this.root = rootView;
        this.ivTabIcon = ivTabIcon;
        this.redPoint = redPoint;
        this.rl = rl;
        this.tvCount = tvCount;
        this.tvTabTitle = tvTabTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static LayoutTabMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTabMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for layout parameters. The view is added to parent just
        // below, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_tab_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTabMsgBinding bind(@NonNull View rootView) {
        // If ivTabIcon, red_point and rl resolve but tv_count does not, id still holds
        // R.id.tv_count at the throw. The message then names tv_count, and tvTabTitle is never
        // looked up.
        int id = R.id.ivTabIcon;
        ImageView ivTabIcon = ViewBindings.findChildViewById(rootView, id);
        if (ivTabIcon != null) {
            id = R.id.red_point;
            View redPoint = ViewBindings.findChildViewById(rootView, id);
            if (redPoint != null) {
                id = R.id.rl;
                RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
                if (rl != null) {
                    id = R.id.tv_count;
                    TextView tvCount = ViewBindings.findChildViewById(rootView, id);
                    if (tvCount != null) {
                        id = R.id.tvTabTitle;
                        TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
                        if (tvTabTitle != null) {
                            return new LayoutTabMsgBinding((RelativeLayout) rootView, ivTabIcon, redPoint, rl, tvCount, tvTabTitle);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
