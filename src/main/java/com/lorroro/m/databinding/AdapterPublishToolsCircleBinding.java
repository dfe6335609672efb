/*
 * Binds the adapter_publish_tools_circle layout to its LinearLayout root and one TextView,
 * tvTopic. Both inflate overloads feed bind, which rejects any root that lacks that child.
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

public final class AdapterPublishToolsCircleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTopic;

    private AdapterPublishToolsCircleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTopic) {
        this.rootView = rootView;
        this.tvTopic = tvTopic;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterPublishToolsCircleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterPublishToolsCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_publish_tools_circle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterPublishToolsCircleBinding bind(@NonNull View rootView) {
        String missingId;
        // A missing tvTopic throws NullPointerException naming its resource. A root that is not a
        // LinearLayout fails instead at the cast below with ClassCastException, after this lookup
        // has succeeded.
        TextView tvTopic = ViewBindings.findChildViewById(rootView, R.id.tvTopic);
        if (tvTopic == null) {
            missingId = rootView.getResources().getResourceName(R.id.tvTopic);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new AdapterPublishToolsCircleBinding((LinearLayout) rootView, tvTopic);
    }
}
