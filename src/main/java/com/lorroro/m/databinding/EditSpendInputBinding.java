/*
 * Binds the views of the edit_spend_input layout, which is inflated straight into a caller's
 * parent rather than into a tree of its own. inflateInto inflates the layout into the parent and
 * then binds the parent itself, so the parent becomes this binding's root. bind searches that root
 * for six child views by id and throws a NullPointerException naming the first one missing. Unlike
 * the other bindings, there is no inflate overload, and the root is never cast.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

import java.util.Objects;

public final class EditSpendInputBinding implements ViewBinding {
    /**
     * Typed as plain View because the root is the caller's parent, not a view from the layout.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView desc;
    @NonNull
    public final EditText etInput;
    @NonNull
    public final TextView itemTitle;
    @NonNull
    public final CheckBox ivCheck;
    @NonNull
    public final LinearLayout llSize;
    @NonNull
    public final TextView tvSelect;

    /**
     * Private; only bind creates instances, after every child has been found.
     */
    private EditSpendInputBinding(@NonNull View rootView, @NonNull TextView desc, @NonNull EditText etInput, @NonNull TextView itemTitle, @NonNull CheckBox ivCheck, @NonNull LinearLayout llSize, @NonNull TextView tvSelect) {
        this.rootView = rootView;
        this.desc = desc;
        this.etInput = etInput;
        this.itemTitle = itemTitle;
        this.ivCheck = ivCheck;
        this.llSize = llSize;
        this.tvSelect = tvSelect;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static EditSpendInputBinding inflateInto(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Fails early with a NullPointerException whose message is "parent"; the parent is needed
        // both to receive the layout and to serve as the binding root.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate with a non-null root attaches the inflated views to parent, so
        // they end up among parent's descendants.
        inflater.inflate(R.layout.edit_spend_input, parent);
        // Binding the parent rather than the inflated view is why getRoot returns the caller's own
        // ViewGroup.
        return bind(parent);
    }

    @NonNull
    public static EditSpendInputBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out with its id.
        int id;
        // Each step stores its id before the lookup, so a break leaves id naming the missing view;
        // for example, a missing et_input leaves R.id.et_input.
        missingId: {
            id = R.id.desc;
            TextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.et_input;
            EditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.item_title;
            TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemTitle == null) {
                break missingId;
            }

            id = R.id.ivCheck;
            CheckBox ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.llSize;
            LinearLayout llSize = ViewBindings.findChildViewById(rootView, id);
            if (llSize == null) {
                break missingId;
            }

            id = R.id.tvSelect;
            TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
            if (tvSelect == null) {
                break missingId;
            }

            // No cast is needed, because the rootView field is a plain View.
            return new EditSpendInputBinding(rootView, desc, etInput, itemTitle, ivCheck, llSize,
                    tvSelect);
        }
        // Reached only through a break; getResourceName gives the full name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
