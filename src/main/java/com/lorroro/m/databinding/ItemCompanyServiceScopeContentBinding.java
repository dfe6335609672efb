/*
 * Binds the item_company_service_scope_content views to typed fields. inflate creates the tree and
 * hands its root to bind, which looks up ivSelect, tvDesc and tvTitle by id in that order. bind
 * throws a NullPointerException naming the first one missing, and otherwise wraps them with the
 * ConstraintLayout root.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemCompanyServiceScopeContentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    private ItemCompanyServiceScopeContentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivSelect, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
        this.root = rootView;
        this.ivSelect = ivSelect;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemCompanyServiceScopeContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached.
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since addView is then called on it.
     */
    @NonNull
    public static ItemCompanyServiceScopeContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is deferred so the view handed to bind is the item root rather than parent.
        View root = inflater.inflate(R.layout.item_company_service_scope_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCompanyServiceScopeContentBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id, so id at a break names the missing view for the message
        // below.
        missingId: {
            id = R.id.ivSelect;
            ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Runs only once all three lookups succeed; the cast throws ClassCastException unless
            // the root is a ConstraintLayout.
            return new ItemCompanyServiceScopeContentBinding((ConstraintLayout) rootView, ivSelect, tvDesc,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
