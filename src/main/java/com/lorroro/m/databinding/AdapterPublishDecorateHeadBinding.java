/*
 * Binds the adapter_publish_decorate_head layout, a ConstraintLayout root with one required
 * TextView, tvSub. inflate builds the tree from R.layout.adapter_publish_decorate_head and hands
 * it to bind. bind returns the binding only if tvSub is found, and otherwise throws naming that
 * id. getRoot exposes the ConstraintLayout.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class AdapterPublishDecorateHeadBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView tvSub;

    private AdapterPublishDecorateHeadBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvSub) {
        this.root = rootView;
        this.tvSub = tvSub;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static AdapterPublishDecorateHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent with attachToParent true fails at parent.addView. With false, the root comes
     * back unattached.
     */
    @NonNull
    public static AdapterPublishDecorateHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_publish_decorate_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterPublishDecorateHeadBinding bind(@NonNull View rootView) {
        int id;
        // tvSub is the only lookup, so any break leaves id equal to R.id.tvSub.
        missingId: {
            id = R.id.tvSub;
            TextView tvSub = ViewBindings.findChildViewById(rootView, id);
            if (tvSub == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new AdapterPublishDecorateHeadBinding((ConstraintLayout) rootView, tvSub);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
