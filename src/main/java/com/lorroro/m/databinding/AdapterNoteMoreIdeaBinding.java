/*
 * Binds the adapter_note_more_idea layout, which needs only one child lookup, an HhzRecyclerView
 * with id list, under a LinearLayout root. inflate builds the tree and hands it to bind. bind
 * throws naming the list id if that view is absent. rlBase is the root itself and is the same view
 * that getRoot returns.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class AdapterNoteMoreIdeaBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final HhzRecyclerView list;

    @NonNull
    public final LinearLayout rlBase;

    private AdapterNoteMoreIdeaBinding(@NonNull LinearLayout rootView,
            @NonNull HhzRecyclerView list, @NonNull LinearLayout rlBase) {
        this.root = rootView;
        this.list = list;
        this.rlBase = rlBase;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static AdapterNoteMoreIdeaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must not be null, because parent.addView is called on it
     * directly.
     */
    @NonNull
    public static AdapterNoteMoreIdeaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_note_more_idea, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterNoteMoreIdeaBinding bind(@NonNull View rootView) {
        int id;
        // list is the only id searched, so a break here always means id is R.id.list.
        missingId: {
            id = R.id.list;
            HhzRecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // This is taken from the root by cast, not searched, and throws ClassCastException if
            // the root is not a LinearLayout.
            LinearLayout rlBase = (LinearLayout) rootView;

            return new AdapterNoteMoreIdeaBinding((LinearLayout) rootView, list, rlBase);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
