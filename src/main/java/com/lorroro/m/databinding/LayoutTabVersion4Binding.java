/*
 * Holds typed references to the layout_tab_version_4 views: a RelativeLayout root with a tab icon,
 * a title and a notify view. Both inflate overloads end in bind. bind looks each child up by id in
 * a fixed order and either builds the holder or throws at the first absent id, so a caller gets
 * all three references or none.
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

public final class LayoutTabVersion4Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Taken from id ivTabIcon, while tabTitle comes from tvTabTitle and notifyView from
     * viewNotify, so the layout must match these ids, not the field names.
     */
    @NonNull
    public final ImageView tabIcon;

    @NonNull
    public final TextView tabTitle;

    @NonNull
    public final View notifyView;

    private LayoutTabVersion4Binding(@NonNull RelativeLayout rootView, @NonNull ImageView tabIcon,
            @NonNull TextView tabTitle, @NonNull View notifyView) {
        this.rootView = rootView;
        this.tabIcon = tabIcon;
        this.tabTitle = tabTitle;
        this.notifyView = notifyView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTabVersion4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTabVersion4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from it
        // without attaching. When attachToParent is true, parent must be non-null, because addView
        // is then called on it directly.
        View root = inflater.inflate(R.layout.layout_tab_version_4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTabVersion4Binding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required child that is missing.
        int id;
        missingId: {
            id = R.id.ivTabIcon;
            ImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
            if (tabIcon == null) {
                break missingId;
            }

            id = R.id.tvTabTitle;
            TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
            if (tabTitle == null) {
                break missingId;
            }

            id = R.id.viewNotify;
            View notifyView = ViewBindings.findChildViewById(rootView, id);
            if (notifyView == null) {
                break missingId;
            }

            return new LayoutTabVersion4Binding((RelativeLayout) rootView, tabIcon, tabTitle, notifyView);
        }
        // After a break, id still holds the failed lookup, and getResourceName turns it into a
        // readable package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
