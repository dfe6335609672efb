/*
 * Holds typed references to the views of the fragment_water_mark_location layout: two plain
 * divider views, a centre text and a bottom-right text. It also holds a nested
 * ViewHeaderNewBinding for the header included under view_head. bind looks up each child by ID in
 * order and throws an exception naming the first missing ID. Only when all are present does it
 * wrap the header view with its own binding and build this one.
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

public final class FragmentWaterMarkLocationBinding implements ViewBinding {
    @NonNull
    public final View line;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final View topLine;
    @NonNull
    public final TextView tvBottomRight;
    @NonNull
    public final TextView tvCenter;
    /**
     * Holds a nested binding rather than the view itself; the header's child views are reached
     * through it.
     */
    @NonNull
    public final ViewHeaderNewBinding viewHead;

    private FragmentWaterMarkLocationBinding(@NonNull ConstraintLayout rootView, @NonNull View line, @NonNull View topLine, @NonNull TextView tvBottomRight, @NonNull TextView tvCenter, @NonNull ViewHeaderNewBinding viewHead) {
        this.rootView = rootView;
        this.line = line;
        this.topLine = topLine;
        this.tvBottomRight = tvBottomRight;
        this.tvCenter = tvCenter;
        this.viewHead = viewHead;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentWaterMarkLocationBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root gets no container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWaterMarkLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation, so bind receives the layout root rather than the
        // parent.
        View root = inflater.inflate(R.layout.fragment_water_mark_location, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWaterMarkLocationBinding bind(@NonNull View rootView) {
        // i tracks the ID being looked up; if tvCenter is missing, for example, i is R.id.tvCenter
        // when control falls through.
        int i = R.id.line;
        View lineView = ViewBindings.findChildViewById(rootView, R.id.line);
        if (lineView != null) {
            i = R.id.top_line;
            View topLineView = ViewBindings.findChildViewById(rootView, R.id.top_line);
            if (topLineView != null) {
                i = R.id.tvBottomRight;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvBottomRight);
                if (textView != null) {
                    i = R.id.tvCenter;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCenter);
                    if (textView2 != null) {
                        i = R.id.view_head;
                        // view_head is looked up as a plain View, and ViewHeaderNewBinding.bind
                        // runs only after all five lookups succeed. Any exception it throws
                        // propagates out of this bind.
                        View viewHeadView = ViewBindings.findChildViewById(rootView, R.id.view_head);
                        if (viewHeadView != null) {
                            return new FragmentWaterMarkLocationBinding((ConstraintLayout) rootView, lineView, topLineView, textView, textView2, ViewHeaderNewBinding.bind(viewHeadView));
                        }
                    }
                }
            }
        }
        // Reached only on a failed lookup; the saved ID becomes a resource name for the message.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
