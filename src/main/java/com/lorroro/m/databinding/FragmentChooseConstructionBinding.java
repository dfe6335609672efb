/*
 * Binds R.layout.fragment_choose_construction: a LinearLayout root holding an ImageView ivBack,
 * TextViews tvNext and tvConfirm, and two RelativeLayouts, layoutCrewYes and layoutCrewNo, each
 * with a matching ImageView, ivCrewYes and ivCrewNo. Callers inflate through either overload or
 * hand an existing view to bind, and both routes end in bind, which finds the seven views in
 * declaration order and builds the binding only when all are present. A missing id stops the
 * search at that point and throws a NullPointerException carrying its resource name, so no caller
 * receives a binding with a null field.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

/**
 * Holds the views of fragment_choose_construction, the designer onboarding step that asks whether the designer has a construction crew (yes or no, back, next and confirm).
 */
public final class FragmentChooseConstructionBinding implements ViewBinding {
    /**
     * The same object bind was given, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final TextView tvConfirm;

    /**
     * layoutCrewYes and ivCrewYes are separate ids; the binding keeps no link between a layout and
     * its ImageView, so any pairing is up to the code using them.
     */
    @NonNull
    public final RelativeLayout layoutCrewYes;

    @NonNull
    public final ImageView ivCrewYes;

    @NonNull
    public final RelativeLayout layoutCrewNo;

    @NonNull
    public final ImageView ivCrewNo;

    /**
     * Called only from bind after all seven lookups succeeded.
     */
    private FragmentChooseConstructionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvNext, @NonNull TextView tvConfirm, @NonNull RelativeLayout layoutCrewYes, @NonNull ImageView ivCrewYes, @NonNull RelativeLayout layoutCrewNo, @NonNull ImageView ivCrewNo) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvNext = tvNext;
        this.tvConfirm = tvConfirm;
        this.layoutCrewYes = layoutCrewYes;
        this.ivCrewYes = ivCrewYes;
        this.layoutCrewNo = layoutCrewNo;
        this.ivCrewNo = ivCrewNo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChooseConstructionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used for LayoutParams only; with attachToParent true it must be non-null because
     * addView is then called on it.
     */
    @NonNull
    public static FragmentChooseConstructionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_choose_construction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChooseConstructionBinding bind(@NonNull View rootView) {
        // Names the view currently sought; a break leaves it pointing at the first view not found.
        int id;
        missingId: {
            id = R.id.ivBack;
            // Searches only below rootView: findChildViewById skips the root itself and returns
            // null if rootView is not a ViewGroup.
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tvNext;
            TextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            // Example: if layoutCrewYes is absent, ivBack, tvNext and tvConfirm are found, the
            // break leaves id as R.id.layoutCrewYes, and ivCrewYes onward are never looked up.
            id = R.id.layoutCrewYes;
            RelativeLayout layoutCrewYes = ViewBindings.findChildViewById(rootView, id);
            if (layoutCrewYes == null) {
                break missingId;
            }

            id = R.id.ivCrewYes;
            ImageView ivCrewYes = ViewBindings.findChildViewById(rootView, id);
            if (ivCrewYes == null) {
                break missingId;
            }

            id = R.id.layoutCrewNo;
            RelativeLayout layoutCrewNo = ViewBindings.findChildViewById(rootView, id);
            if (layoutCrewNo == null) {
                break missingId;
            }

            id = R.id.ivCrewNo;
            ImageView ivCrewNo = ViewBindings.findChildViewById(rootView, id);
            if (ivCrewNo == null) {
                break missingId;
            }

            // The root cast comes after the lookups, so a missing child is reported before a wrong
            // root type.
            return new FragmentChooseConstructionBinding((LinearLayout) rootView, ivBack, tvNext, tvConfirm, layoutCrewYes, ivCrewYes, layoutCrewNo, ivCrewNo);
        }
        // Formats the id as package:type/entry for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
