/*
 * Binds the item_vote_radio_button layout, whose root is itself a RadioButton, so bind has no
 * children to look up. It checks for null, casts, and stores that one view as both the private
 * root and the public voteRadioButton field.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

import java.util.Objects;

public final class ItemVoteRadioButtonBinding implements ViewBinding {
    @NonNull
    private final RadioButton rootButton;
    @NonNull
    public final RadioButton voteRadioButton;

    /**
     * parent may be null only when attachToParent is false, because otherwise the new view is
     * passed to parent.addView.
     */
    @NonNull
    public static ItemVoteRadioButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_vote_radio_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVoteRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVoteRadioButtonBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with the message rootView; no missing-id case
        // exists here.
        Objects.requireNonNull(rootView, "rootView");
        // Throws ClassCastException if the inflated root is not a RadioButton.
        RadioButton radioButton = (RadioButton) rootView;
        // The same view fills both parameters, so getRoot and voteRadioButton return one object.
        return new ItemVoteRadioButtonBinding(radioButton, radioButton);
    }

    private ItemVoteRadioButtonBinding(@NonNull RadioButton rootView, @NonNull RadioButton voteRadioButton) {
        this.rootButton = rootView;
        this.voteRadioButton = voteRadioButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RadioButton getRoot() {
        return this.rootButton;
    }
}
