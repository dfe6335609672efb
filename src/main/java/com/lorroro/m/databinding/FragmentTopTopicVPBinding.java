/*
 * Holds the FrameLayout root of the fragment_top_topic_v_p layout and its one required child, a
 * RecyclerView named rv. Construction goes only through bind, reached directly or through either
 * inflate overload, so rv is non-null in any instance.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class FragmentTopTopicVPBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final RecyclerView rv;

    private FragmentTopTopicVPBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.rv = rv;
    }

    @NonNull
    public static FragmentTopTopicVPBinding bind(@NonNull View rootView) {
        // A null result here means no view with R.id.rv was found under the root, and the method
        // throws naming that resource instead of returning.
        RecyclerView rv = ViewBindings.findChildViewById(rootView, R.id.rv);
        if (rv != null) {
            return new FragmentTopTopicVPBinding((FrameLayout) rootView, rv);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rv)));
    }

    @NonNull
    public static FragmentTopTopicVPBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the caller adds getRoot() to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentTopTopicVPBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_top_topic_v_p, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
