/*
 * Binds the item_company_service_scope_head layout, a LinearLayout root with one required child,
 * tvTitle, to typed fields. inflate passes the new tree to bind, which throws a
 * NullPointerException naming tvTitle when it is absent.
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

public final class ItemCompanyServiceScopeHeadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView tvTitle;

    private ItemCompanyServiceScopeHeadBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvTitle) {
        this.root = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemCompanyServiceScopeHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCompanyServiceScopeHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching makes the returned view the item root; with attachToParent
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_company_service_scope_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCompanyServiceScopeHeadBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The single lookup sets id first, so the message below can name it if the view is
            // missing.
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the root is a LinearLayout.
            return new ItemCompanyServiceScopeHeadBinding((LinearLayout) rootView, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
