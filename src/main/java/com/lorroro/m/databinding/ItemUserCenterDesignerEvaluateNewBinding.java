/*
 * Binds the views of an evaluation section layout (a divider, a container, two text views and a
 * second linear layout) to typed fields. Either inflate overload inflates the layout detached,
 * attaches it only on request, and then calls bind. bind checks five child ids in order and builds
 * the binding only when all of them are present. Otherwise it throws a NullPointerException naming
 * the first id that is missing.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemUserCenterDesignerEvaluateNewBinding implements ViewBinding {
    /**
     * Root view returned by getRoot; bind casts whatever view it receives to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout llEvaluateContainer;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed and cast as a LinearLayout in bind, so the view with id tvWriteEvaluate must be a
     * LinearLayout or a subclass of it.
     */
    @NonNull
    public final LinearLayout tvWriteEvaluate;

    private ItemUserCenterDesignerEvaluateNewBinding(@NonNull ConstraintLayout rootView, @NonNull View line, @NonNull LinearLayout llEvaluateContainer, @NonNull TextView tvMore, @NonNull TextView tvTitle, @NonNull LinearLayout tvWriteEvaluate) {
        this.rootView = rootView;
        this.line = line;
        this.llEvaluateContainer = llEvaluateContainer;
        this.tvMore = tvMore;
        this.tvTitle = tvTitle;
        this.tvWriteEvaluate = tvWriteEvaluate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemUserCenterDesignerEvaluateNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent with attach false: the caller must add the returned root to a hierarchy
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserCenterDesignerEvaluateNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build LayoutParams during inflation; attaching happens
        // separately, and asking to attach with a null parent throws a NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.item_user_center_designer_evaluate_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserCenterDesignerEvaluateNewBinding bind(@NonNull View rootView) {
        // Holds the id of the first missing child, reported by the throw after the nested checks.
        int id;
        // Checks run in the order line, ll_evaluate_container, tvMore, tvTitle, tvWriteEvaluate;
        // if line and tvTitle are both absent, only line is reported.
        View lineView = ViewBindings.findChildViewById(rootView, R.id.line);
        if (lineView == null) {
            id = R.id.line;
        } else {
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_evaluate_container);
            if (linearLayout == null) {
                id = R.id.ll_evaluate_container;
            } else {
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvMore);
                if (textView == null) {
                    id = R.id.tvMore;
                } else {
                    TextView hhzTextView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                    if (hhzTextView2 == null) {
                        id = R.id.tvTitle;
                    } else {
                        LinearLayout tvWriteEvaluate = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.tvWriteEvaluate);
                        if (tvWriteEvaluate == null) {
                            id = R.id.tvWriteEvaluate;
                        } else {
                            // Runs only when all five lookups returned a view; the cast of the
                            // root throws ClassCastException if it is not a ConstraintLayout.
                            return new ItemUserCenterDesignerEvaluateNewBinding((ConstraintLayout) rootView, lineView, linearLayout, textView, hhzTextView2, tvWriteEvaluate);
                        }
                    }
                }
            }
        }
        // Resolves the int id to its resource name so the exception message says which view is
        // missing rather than giving a bare number.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
