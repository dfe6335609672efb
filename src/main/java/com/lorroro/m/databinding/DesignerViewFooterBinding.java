/*
 * Binds the two text views of the designer_view_footer layout, whose root is a RelativeLayout. The
 * inflate methods inflate the layout and pass its root to bind, which builds the binding or throws
 * naming the first missing ID.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class DesignerViewFooterBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView normalTime;
    @NonNull
    public final TextView tvChange;

    private DesignerViewFooterBinding(@NonNull RelativeLayout rootView, @NonNull TextView normalTime, @NonNull TextView tvChange) {
        this.rootView = rootView;
        this.normalTime = normalTime;
        this.tvChange = tvChange;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DesignerViewFooterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DesignerViewFooterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so this call returns the footer root itself; when attachToParent
        // is true, viewGroup must be non-null for addView.
        View inflate = layoutInflater.inflate(R.layout.designer_view_footer, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static DesignerViewFooterBinding bind(@NonNull View view) {
        // normalTime is checked before tvChange, and i follows each lookup, so if both views are
        // missing the message names normalTime.
        int i = R.id.normalTime;
        TextView normalTime = (TextView) ViewBindings.findChildViewById(view, R.id.normalTime);
        if (normalTime != null) {
            i = R.id.tvChange;
            TextView tvChange = (TextView) ViewBindings.findChildViewById(view, R.id.tvChange);
            if (tvChange != null) {
                // The root is cast to RelativeLayout, so binding a view of any other type fails
                // with ClassCastException.
                return new DesignerViewFooterBinding((RelativeLayout) view, normalTime, tvChange);
            }
        }
        // Example: if normalTime is found but tvChange is not, i holds R.id.tvChange and the
        // message carries its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
