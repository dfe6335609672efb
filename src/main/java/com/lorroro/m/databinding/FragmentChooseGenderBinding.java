/*
 * Binds R.layout.fragment_choose_gender to eight typed fields, maleText, femaleText, maleCheck,
 * femaleCheck, maleLayout, femaleLayout, cancelButton and confirmButton, plus the private
 * LinearLayout root. The inflate overloads inflate the layout and delegate to bind, which looks
 * the views up in that order and constructs the binding only once all eight are found. The first
 * absent id ends the search and produces a NullPointerException naming it; views after it are not
 * checked.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

/**
 * Holds the views of fragment_choose_gender, the gender dialog of the user-info settings: a row with text and check mark
 * for each gender, and the cancel and confirm buttons.
 */
public final class FragmentChooseGenderBinding implements ViewBinding {
    /**
     * Given back by getRoot; the cast in bind requires the layout's top element to be a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView maleText;

    @NonNull
    public final TextView femaleText;

    /**
     * Each check ImageView is bound independently of its layout row; nothing here selects or
     * clears either one.
     */
    @NonNull
    public final ImageView maleCheck;

    @NonNull
    public final ImageView femaleCheck;

    @NonNull
    public final LinearLayout maleLayout;

    @NonNull
    public final LinearLayout femaleLayout;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView confirmButton;

    /**
     * Only bind calls this, with every argument already known to be non-null.
     */
    private FragmentChooseGenderBinding(@NonNull LinearLayout rootView, @NonNull TextView maleText, @NonNull TextView femaleText, @NonNull ImageView maleCheck, @NonNull ImageView femaleCheck, @NonNull LinearLayout maleLayout, @NonNull LinearLayout femaleLayout, @NonNull TextView cancelButton, @NonNull TextView confirmButton) {
        this.rootView = rootView;
        this.maleText = maleText;
        this.femaleText = femaleText;
        this.maleCheck = maleCheck;
        this.femaleCheck = femaleCheck;
        this.maleLayout = maleLayout;
        this.femaleLayout = femaleLayout;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent: the root is created detached and without LayoutParams from a container.
     */
    @NonNull
    public static FragmentChooseGenderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChooseGenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the layout's own root is returned; attaching, if asked for,
        // happens below and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_choose_gender, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChooseGenderBinding bind(@NonNull View rootView) {
        // Updated before every lookup so the error path can report which id was missing.
        int id;
        // A break from inside this labeled block jumps to the throw; the return at its end is the
        // only successful exit.
        missingId: {
            id = R.id.maleText;
            // findChildViewById searches the root's children and their descendants, never rootView
            // itself, and returns null if rootView is not a ViewGroup.
            TextView maleText = ViewBindings.findChildViewById(rootView, id);
            if (maleText == null) {
                break missingId;
            }

            id = R.id.femaleText;
            TextView femaleText = ViewBindings.findChildViewById(rootView, id);
            if (femaleText == null) {
                break missingId;
            }

            id = R.id.maleCheck;
            ImageView maleCheck = ViewBindings.findChildViewById(rootView, id);
            if (maleCheck == null) {
                break missingId;
            }

            id = R.id.femaleCheck;
            ImageView femaleCheck = ViewBindings.findChildViewById(rootView, id);
            if (femaleCheck == null) {
                break missingId;
            }

            // Example: with maleText, femaleText and both checks present but maleLayout absent,
            // the fifth lookup breaks with id set to R.id.maleLayout; femaleLayout and the two
            // buttons are never searched.
            id = R.id.maleLayout;
            LinearLayout maleLayout = ViewBindings.findChildViewById(rootView, id);
            if (maleLayout == null) {
                break missingId;
            }

            id = R.id.femaleLayout;
            LinearLayout femaleLayout = ViewBindings.findChildViewById(rootView, id);
            if (femaleLayout == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.confirmButton;
            TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            // The LinearLayout cast comes after all lookups, so a missing child is reported ahead
            // of a wrong root type.
            return new FragmentChooseGenderBinding((LinearLayout) rootView, maleText, femaleText, maleCheck, femaleCheck, maleLayout, femaleLayout, cancelButton, confirmButton);
        }
        // Gives the id's full package:type/entry name, for example <package>:id/maleLayout in the
        // case above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
