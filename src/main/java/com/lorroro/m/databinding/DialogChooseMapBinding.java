/*
 * Binds the map choice dialog, whose root is a ConstraintLayout holding four TextViews (baidu,
 * gaode, info and cancel). inflate builds the tree and passes its root to bind. bind checks each
 * view in turn and returns a binding only when all four exist, or otherwise throws naming the
 * first missing id. The fields are final and set once in the private constructor.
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

import com.lorroro.m.R;

public final class DialogChooseMapBinding implements ViewBinding {
    @NonNull
    public final TextView baiduText;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView gaodeText;
    @NonNull
    public final TextView infoText;
    /**
     * Kept private and exposed through getRoot, which returns it already typed as
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private DialogChooseMapBinding(@NonNull ConstraintLayout rootView, @NonNull TextView baiduText, @NonNull TextView cancelText, @NonNull TextView gaodeText, @NonNull TextView infoText) {
        this.rootView = rootView;
        this.baiduText = baiduText;
        this.cancelText = cancelText;
        this.gaodeText = gaodeText;
        this.infoText = infoText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogChooseMapBinding bind(@NonNull View rootView) {
        String missingId;
        // Lookups run in the order tvBaidu, tvCancel, tvGaoDe, tvInfo, and a later view is looked
        // up only if every earlier one was found.
        TextView baiduText = (TextView) rootView.findViewById(R.id.tvBaidu);
        if (baiduText != null) {
            TextView cancelText = (TextView) rootView.findViewById(R.id.tvCancel);
            if (cancelText != null) {
                TextView gaodeText = (TextView) rootView.findViewById(R.id.tvGaoDe);
                if (gaodeText != null) {
                    TextView infoText = (TextView) rootView.findViewById(R.id.tvInfo);
                    if (infoText != null) {
                        // The root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        return new DialogChooseMapBinding((ConstraintLayout) rootView, baiduText, cancelText, gaodeText, infoText);
                    }
                    missingId = "tvInfo";
                } else {
                    // The reported name keeps the id's own casing, tvGaoDe, so a search for the
                    // message text matches the layout id.
                    missingId = "tvGaoDe";
                }
            } else {
                missingId = "tvCancel";
            }
        } else {
            missingId = "tvBaidu";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogChooseMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChooseMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated against parent without being attached, so bind receives the layout
        // root itself.
        View root = inflater.inflate(R.layout.dialog_choose_map, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // unchecked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
