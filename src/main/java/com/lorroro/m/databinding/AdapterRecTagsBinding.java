/*
 * Binds the adapter_rec_tags layout to its LinearLayout root, a Flow2Layout and a title TextView.
 * The two inflate overloads differ only in whether a parent is supplied. Both hand the root to
 * bind, which checks the list_tag and tv_title IDs before building the object.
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

import com.alvolia.commonui.widget.flowlayout.Flow2Layout;
import com.lorroro.m.R;

public final class AdapterRecTagsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Flow2Layout listTag;
    @NonNull
    public final TextView tvTitle;

    private AdapterRecTagsBinding(@NonNull LinearLayout rootView, @NonNull Flow2Layout listTag, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.listTag = listTag;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterRecTagsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterRecTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_rec_tags, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterRecTagsBinding bind(@NonNull View rootView) {
        int id;
        // The IDs here are snake_case (list_tag, tv_title) while the fields are camelCase. The
        // error message uses the resource name, so a missing list_tag is reported as list_tag, not
        // listTag. list_tag is checked first, so if both are absent only list_tag is named.
        missingId: {
            id = R.id.list_tag;
            Flow2Layout listTag = ViewBindings.findChildViewById(rootView, id);
            if (listTag == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new AdapterRecTagsBinding((LinearLayout) rootView, listTag, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
