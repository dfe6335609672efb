/*
 * Binds the item_search_rela resource: two ImageViews from ivInputIcon and ivSearchIcon and a
 * TextView from tvSearchMatch, under a ConstraintLayout root. bind searches the three IDs in that
 * order, stops at the first one missing, and throws NullPointerException with its resource name.
 * Both inflate overloads inflate the layout and pass the root to bind, so a returned binding
 * always has all three children.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemSearchRelaBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView inputIcon;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final TextView searchMatchText;

    private ItemSearchRelaBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivInputIcon, @NonNull ImageView ivSearchIcon, @NonNull TextView tvSearchMatch) {
        this.rootLayout = rootView;
        this.inputIcon = ivInputIcon;
        this.searchIcon = ivSearchIcon;
        this.searchMatchText = tvSearchMatch;
    }

    @NonNull
    public static ItemSearchRelaBinding bind(@NonNull View rootView) {
        // id always holds the ID of the latest lookup. If ivInputIcon and ivSearchIcon are found
        // but tvSearchMatch is not, the exception names tvSearchMatch.
        int id = R.id.ivInputIcon;
        ImageView inputIconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (inputIconView != null) {
            id = R.id.ivSearchIcon;
            ImageView searchIconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (searchIconView != null) {
                id = R.id.tvSearchMatch;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView != null) {
                    // The root is cast only after all three children are found, so a
                    // non-ConstraintLayout root fails with ClassCastException only then.
                    return new ItemSearchRelaBinding((ConstraintLayout) rootView, inputIconView, searchIconView, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemSearchRelaBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means XML layout parameters on the root are not applied and
        // nothing is attached.
        return inflate(inflater, (ViewGroup)null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ItemSearchRelaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root for bind. Attaching is
        // done separately by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_search_rela, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
