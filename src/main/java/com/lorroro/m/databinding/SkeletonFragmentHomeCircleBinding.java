/*
 * Binds the skeleton_fragment_home_circle placeholder layout to typed fields. Its FrameLayout root
 * contains a ShimmerFrameLayout, six card views, six ConstraintLayouts, six line views, three
 * further views and two included sub-layouts. Both inflate overloads end in bind, which walks 24
 * child ids in a fixed order and wraps the two included views in ViewSkeletonCircleCardBinding
 * holders before calling the private constructor. A missing id stops the walk and throws
 * NullPointerException naming that id, so a holder is only returned after every direct lookup has
 * succeeded.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorroro.m.R;

public final class SkeletonFragmentHomeCircleBinding implements ViewBinding {
    /**
     * This is the outer FrameLayout. The shimmer container inside it is a separate view, held in
     * the shimmer field.
     */
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final View card01;

    @NonNull
    public final View card02;

    @NonNull
    public final View card03;

    @NonNull
    public final View card04;

    @NonNull
    public final View card05;

    @NonNull
    public final View card06;

    @NonNull
    public final ConstraintLayout cl1;

    @NonNull
    public final ConstraintLayout cl2;

    @NonNull
    public final ConstraintLayout cl3;

    @NonNull
    public final ConstraintLayout cl4;

    @NonNull
    public final ConstraintLayout cl5;

    @NonNull
    public final ConstraintLayout cl6;

    /**
     * This field is a nested binding, not a View. bind builds it from the view carrying id item1,
     * and the included layout's children are reached through that binding's own fields.
     */
    @NonNull
    public final ViewSkeletonCircleCardBinding item1;

    @NonNull
    public final ViewSkeletonCircleCardBinding item2;

    @NonNull
    public final View line01;

    @NonNull
    public final View line02;

    @NonNull
    public final View line03;

    @NonNull
    public final View line04;

    @NonNull
    public final View line05;

    @NonNull
    public final View line06;

    /**
     * This view is found by id among the root's descendants and is distinct from root. Any shimmer
     * control must go through this field, not through getRoot.
     */
    @NonNull
    public final ShimmerFrameLayout shimmer;

    @NonNull
    public final View view01;

    @NonNull
    public final View view02;

    /**
     * The backing resource id is view_line, which is the name an error message would show.
     */
    @NonNull
    public final View viewLine;

    /**
     * Twenty-five references are stored exactly as bind supplies them. Eighteen parameters are
     * plain View (cards, lines, view01, view02, viewLine), so reordering arguments of the same
     * type would compile and silently mislabel views.
     */
    private SkeletonFragmentHomeCircleBinding(@NonNull FrameLayout rootView, @NonNull View card01,
        @NonNull View card02, @NonNull View card03, @NonNull View card04, @NonNull View card05, @NonNull View card06,
        @NonNull ConstraintLayout cl1, @NonNull ConstraintLayout cl2, @NonNull ConstraintLayout cl3,
        @NonNull ConstraintLayout cl4, @NonNull ConstraintLayout cl5, @NonNull ConstraintLayout cl6,
        @NonNull ViewSkeletonCircleCardBinding item1, @NonNull ViewSkeletonCircleCardBinding item2,
        @NonNull View line01, @NonNull View line02, @NonNull View line03, @NonNull View line04, @NonNull View line05,
        @NonNull View line06, @NonNull ShimmerFrameLayout shimmer, @NonNull View view01, @NonNull View view02,
        @NonNull View viewLine) {
        this.root = rootView;
        this.card01 = card01;
        this.card02 = card02;
        this.card03 = card03;
        this.card04 = card04;
        this.card05 = card05;
        this.card06 = card06;
        this.cl1 = cl1;
        this.cl2 = cl2;
        this.cl3 = cl3;
        this.cl4 = cl4;
        this.cl5 = cl5;
        this.cl6 = cl6;
        this.item1 = item1;
        this.item2 = item2;
        this.line01 = line01;
        this.line02 = line02;
        this.line03 = line03;
        this.line04 = line04;
        this.line05 = line05;
        this.line06 = line06;
        this.shimmer = shimmer;
        this.view01 = view01;
        this.view02 = view02;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static SkeletonFragmentHomeCircleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes produce no layout parameters until
        // the caller adds the view somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SkeletonFragmentHomeCircleBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        // The inflater is told not to attach, so its return value is the FrameLayout root itself,
        // which bind and the root cast depend on.
        View root = inflater.inflate(R.layout.skeleton_fragment_home_circle, parent, false);
        if (attachToParent) {
            // The view is only attached on request. Requesting attachment with a null parent
            // throws NullPointerException here, before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SkeletonFragmentHomeCircleBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Every failed lookup breaks out of this labeled block, leaving id set to the failing id.
        // Order decides what is reported: if card02 and line05 are both absent, only card02
        // appears in the message, because the walk stops there.
        missingId: {
            id = R.id.card01;
            View card01 = ViewBindings.findChildViewById(rootView, id);
            if (card01 == null) {
                break missingId;
            }

            id = R.id.card02;
            View card02 = ViewBindings.findChildViewById(rootView, id);
            if (card02 == null) {
                break missingId;
            }

            id = R.id.card03;
            View card03 = ViewBindings.findChildViewById(rootView, id);
            if (card03 == null) {
                break missingId;
            }

            id = R.id.card04;
            View card04 = ViewBindings.findChildViewById(rootView, id);
            if (card04 == null) {
                break missingId;
            }

            id = R.id.card05;
            View card05 = ViewBindings.findChildViewById(rootView, id);
            if (card05 == null) {
                break missingId;
            }

            id = R.id.card06;
            View card06 = ViewBindings.findChildViewById(rootView, id);
            if (card06 == null) {
                break missingId;
            }

            id = R.id.cl1;
            ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
            if (cl1 == null) {
                break missingId;
            }

            id = R.id.cl2;
            ConstraintLayout cl2 = ViewBindings.findChildViewById(rootView, id);
            if (cl2 == null) {
                break missingId;
            }

            id = R.id.cl3;
            ConstraintLayout cl3 = ViewBindings.findChildViewById(rootView, id);
            if (cl3 == null) {
                break missingId;
            }

            id = R.id.cl4;
            ConstraintLayout cl4 = ViewBindings.findChildViewById(rootView, id);
            if (cl4 == null) {
                break missingId;
            }

            id = R.id.cl5;
            ConstraintLayout cl5 = ViewBindings.findChildViewById(rootView, id);
            if (cl5 == null) {
                break missingId;
            }

            id = R.id.cl6;
            ConstraintLayout cl6 = ViewBindings.findChildViewById(rootView, id);
            if (cl6 == null) {
                break missingId;
            }

            // This finds the included sub-layout's view. It is checked for null like the others
            // before being wrapped.
            id = R.id.item1;
            View item1 = ViewBindings.findChildViewById(rootView, id);
            if (item1 == null) {
                break missingId;
            }
            // The nested bind runs straight after item1 is found, before item2 is looked up.
            // Nothing here catches what it throws, so a failure inside it leaves this method
            // directly instead of going through the missing-id message below.
            ViewSkeletonCircleCardBinding viewBinding1 = ViewSkeletonCircleCardBinding.bind(item1);

            id = R.id.item2;
            View item2 = ViewBindings.findChildViewById(rootView, id);
            if (item2 == null) {
                break missingId;
            }
            // This is the same step for the second included card. Its nested holder replaces the
            // raw view in the constructor call.
            ViewSkeletonCircleCardBinding viewBinding2 = ViewSkeletonCircleCardBinding.bind(item2);

            id = R.id.line01;
            View line01 = ViewBindings.findChildViewById(rootView, id);
            if (line01 == null) {
                break missingId;
            }

            id = R.id.line02;
            View line02 = ViewBindings.findChildViewById(rootView, id);
            if (line02 == null) {
                break missingId;
            }

            id = R.id.line03;
            View line03 = ViewBindings.findChildViewById(rootView, id);
            if (line03 == null) {
                break missingId;
            }

            id = R.id.line04;
            View line04 = ViewBindings.findChildViewById(rootView, id);
            if (line04 == null) {
                break missingId;
            }

            id = R.id.line05;
            View line05 = ViewBindings.findChildViewById(rootView, id);
            if (line05 == null) {
                break missingId;
            }

            id = R.id.line06;
            View line06 = ViewBindings.findChildViewById(rootView, id);
            if (line06 == null) {
                break missingId;
            }

            id = R.id.shimmer;
            // The lookup result is cast to ShimmerFrameLayout on assignment. A view of another
            // type with this id throws ClassCastException rather than the missing-view error.
            ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
            if (shimmer == null) {
                break missingId;
            }

            id = R.id.view01;
            View view01 = ViewBindings.findChildViewById(rootView, id);
            if (view01 == null) {
                break missingId;
            }

            id = R.id.view02;
            View view02 = ViewBindings.findChildViewById(rootView, id);
            if (view02 == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // viewBinding1 and viewBinding2 are passed instead of the raw item1 and item2 views,
            // so the holder keeps the nested bindings. A root that is not a FrameLayout fails at
            // this cast even after all lookups succeeded.
            return new SkeletonFragmentHomeCircleBinding((FrameLayout) rootView, card01, card02, card03, card04, card05,
                card06, cl1, cl2, cl3, cl4, cl5, cl6, viewBinding1, viewBinding2, line01, line02, line03, line04,
                line05, line06, shimmer, view01, view02, viewLine);
        }
        // For example, if line03 is absent, id is R.id.line03 and the message reads "Missing
        // required view with ID: <package>:id/line03".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
