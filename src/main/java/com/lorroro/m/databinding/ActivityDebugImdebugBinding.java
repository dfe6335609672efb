/*
 * Binds a layout with two edit fields, etToken and etUid, and a confirm text under a
 * RelativeLayout root that is also exposed as flContent. bind looks up the three children and
 * reuses the root for flContent instead of searching for it.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ActivityDebugImdebugBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final EditText etToken;
    @NonNull
    public final EditText etUid;
    /**
     * Refers to the same object as rootView.
     */
    @NonNull
    public final RelativeLayout flContent;
    @NonNull
    public final TextView tvConfirm;

    private ActivityDebugImdebugBinding(@NonNull RelativeLayout rootView, @NonNull EditText etToken, @NonNull EditText etUid, @NonNull RelativeLayout flContent, @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.etToken = etToken;
        this.etUid = etUid;
        this.flContent = flContent;
        this.tvConfirm = tvConfirm;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityDebugImdebugBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDebugImdebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_debug_imdebug, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDebugImdebugBinding bind(@NonNull View rootView) {
        int id = R.id.etToken;
        EditText etToken = (EditText) ViewBindings.findChildViewById(rootView, R.id.etToken);
        if (etToken != null) {
            id = R.id.etUid;
            EditText etUid = (EditText) ViewBindings.findChildViewById(rootView, R.id.etUid);
            if (etUid != null) {
                // flContent is the root itself, taken by casting rather than by lookup, because
                // findChildViewById only searches below rootView; id is not updated here since
                // this step cannot return null.
                RelativeLayout flContent = (RelativeLayout) rootView;
                id = R.id.tvConfirm;
                TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvConfirm);
                if (tvConfirm != null) {
                    // flContent is passed twice, once as the root and once as the public field.
                    return new ActivityDebugImdebugBinding(flContent, etToken, etUid, flContent, tvConfirm);
                }
            }
        }
        // Only etToken, etUid or tvConfirm can be named here, whichever was sought first without
        // being found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
