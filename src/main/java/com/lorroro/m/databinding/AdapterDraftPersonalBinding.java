/*
 * Binds the adapter_draft_personal layout, exposing its RelativeLayout root and the single tvDraft
 * text view, and throws from bind if tvDraft cannot be found.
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

public final class AdapterDraftPersonalBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The only child reference; bind refuses to build a holder without it.
     */
    @NonNull
    public final TextView tvDraft;

    private AdapterDraftPersonalBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvDraft) {
        this.rootView = rootView;
        this.tvDraft = tvDraft;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is passed, so the root gets no container layout params and is left detached.
     */
    @NonNull
    public static AdapterDraftPersonalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterDraftPersonalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind receives the layout root; with attachToParent true the
        // parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.adapter_draft_personal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterDraftPersonalBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.tvDraft;
            TextView tvDraft = ViewBindings.findChildViewById(rootView, id);
            if (tvDraft == null) {
                break missingId;
            }

            // Casting requires the inflated root to be a RelativeLayout; otherwise
            // ClassCastException is thrown here.
            return new AdapterDraftPersonalBinding((RelativeLayout) rootView, tvDraft);
        }
        // Only reached when tvDraft is absent, so the message names that id in package:id/entry
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
