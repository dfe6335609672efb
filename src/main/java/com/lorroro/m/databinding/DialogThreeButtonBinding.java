/*
 * Binds the dialog_three_button layout. inflate creates the tree and passes its root to bind,
 * which needs a btnNeutral child, a tvMessage child and a LinearLayout root before it returns an
 * instance.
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

import com.lorroro.m.R;

public final class DialogThreeButtonBinding implements ViewBinding {
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView neutralButton;
    @NonNull
    private final LinearLayout root;

    private DialogThreeButtonBinding(@NonNull LinearLayout root, @NonNull TextView messageText, @NonNull TextView neutralButton) {
        this.root = root;
        this.messageText = messageText;
        this.neutralButton = neutralButton;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static DialogThreeButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return DialogThreeButtonBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static DialogThreeButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the layout root, not the parent, comes back; parent must
        // be non-null if attachToParent is true.
        View view = inflater.inflate(R.layout.dialog_three_button, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return DialogThreeButtonBinding.bind(view);
    }

    @NonNull
    public static DialogThreeButtonBinding bind(@NonNull View rootView) {
        String missingId;
        // btnNeutral is looked up first, so it is the one named when both are missing; a Button
        // here passes the TextView cast, since Button extends TextView.
        TextView neutralButton = (TextView) rootView.findViewById(R.id.btnNeutral);
        if (neutralButton == null) {
            missingId = "btnNeutral";
        } else {
            TextView messageText = (TextView) rootView.findViewById(R.id.tvMessage);
            if (messageText == null) {
                missingId = "tvMessage";
            } else {
                // Casting rootView to LinearLayout throws ClassCastException if the layout root is
                // another type.
                return new DialogThreeButtonBinding((LinearLayout) rootView, messageText, neutralButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
