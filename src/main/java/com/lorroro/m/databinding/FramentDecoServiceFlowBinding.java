/*
 * Holds typed references to the views of the frament_deco_service_flow layout: a title text, a
 * FlowLayout, a split view and a tvMore text under a ConstraintLayout root. Either inflate
 * overload creates the layout and passes its root to bind, and bind can also be called on a view
 * inflated elsewhere. bind looks up each required child by id in a fixed order, and the first
 * missing one aborts with a NullPointerException naming its resource. A holder therefore exists
 * only when all four children were found.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.widget.flowlayout.FlowLayout;
import com.lorroro.m.R;

public final class FramentDecoServiceFlowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView cardTitle;

    @NonNull
    public final FlowLayout flowLayout;

    @NonNull
    public final View split;

    @NonNull
    public final TextView tvMore;

    /**
     * Private, so instances come only from bind after every lookup has succeeded; the fields are
     * final and never reassigned, so a holder keeps pointing at the views it was built with.
     */
    private FramentDecoServiceFlowBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView cardTitle, @NonNull FlowLayout flowLayout,
            @NonNull View split, @NonNull TextView tvMore) {
        this.rootView = rootView;
        this.cardTitle = cardTitle;
        this.flowLayout = flowLayout;
        this.split = split;
        this.tvMore = tvMore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FramentDecoServiceFlowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so bind always receives the layout's own root rather than
     * the parent, while a non-null parent still lets the inflater build layout params for the new
     * view; attaching is then done by addView, which needs a non-null parent whenever
     * attachToParent is true.
     */
    @NonNull
    public static FramentDecoServiceFlowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frament_deco_service_flow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FramentDecoServiceFlowBinding bind(@NonNull View rootView) {
        // On a missing view, breaks out with id holding that view's id.
        int id;
        missingId: {
            id = R.id.card_title;
            AppCompatTextView cardTitle = ViewBindings.findChildViewById(rootView, id);
            if (cardTitle == null) {
                break missingId;
            }

            id = R.id.flow_layout;
            FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
            if (flowLayout == null) {
                break missingId;
            }

            id = R.id.split;
            View split = ViewBindings.findChildViewById(rootView, id);
            if (split == null) {
                break missingId;
            }

            id = R.id.tv_more;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; a root of any other type
            // fails here with ClassCastException even though all four children were found.
            return new FramentDecoServiceFlowBinding((ConstraintLayout) rootView, cardTitle,
                    flowLayout, split, tvMore);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
