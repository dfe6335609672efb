/*
 * Binds the adapter_publish_tools_topic layout to its LinearLayout root and a single TextView,
 * tvTopic. Its shape matches the tools circle binding but points at a different layout resource.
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

public final class AdapterPublishToolsTopicBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTopic;

    private AdapterPublishToolsTopicBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTopic) {
        this.rootView = rootView;
        this.tvTopic = tvTopic;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterPublishToolsTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterPublishToolsTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_publish_tools_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterPublishToolsTopicBinding bind(@NonNull View rootView) {
        String missingId;
        // Only one ID is checked. If tvTopic is absent, the NullPointerException message carries
        // its full resource name, so the layout lacking it can be traced from the log.
        TextView tvTopic = ViewBindings.findChildViewById(rootView, R.id.tvTopic);
        if (tvTopic == null) {
            missingId = rootView.getResources().getResourceName(R.id.tvTopic);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast assumes a LinearLayout root and throws ClassCastException otherwise.
        return new AdapterPublishToolsTopicBinding((LinearLayout) rootView, tvTopic);
    }
}
