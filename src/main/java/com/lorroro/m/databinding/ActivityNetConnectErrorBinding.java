/*
 * Binds the activity_net_connect_error layout. inflate builds the view tree from resources and
 * passes it to bind, which finds the one required child, tv_detect, and stores it with the
 * LinearLayout root. If that child is missing, bind throws NullPointerException naming the
 * resource, so callers get either a complete binding or none.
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

public final class ActivityNetConnectErrorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView detectText;

    private ActivityNetConnectErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView detectText) {
        this.rootView = rootView;
        this.detectText = detectText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNetConnectErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNetConnectErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Here parent only supplies layout params. When attachToParent is true it must be
        // non-null, because addView is then called on it.
        View root = inflater.inflate(R.layout.activity_net_connect_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNetConnectErrorBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // id is set before the lookup, so after the break it still holds the id that was not
            // found.
            id = R.id.tv_detect;
            TextView detectText = ViewBindings.findChildViewById(rootView, id);
            if (detectText == null) {
                break missingId;
            }

            return new ActivityNetConnectErrorBinding((LinearLayout) rootView, detectText);
        }
        // getResourceName returns the full package:type/entry name, so the message points to the
        // exact id that is missing from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
