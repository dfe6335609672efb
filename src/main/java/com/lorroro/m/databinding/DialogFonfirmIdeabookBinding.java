/*
 * Binds the dialog_fonfirm_ideabook layout, a LinearLayout with three TextViews. The inflate
 * overloads create the tree and defer to bind, which checks tv_one, tv_three and tv_two in that
 * order and throws for the first missing one.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class DialogFonfirmIdeabookBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvOne;

    /**
     * The order tvOne, tvThree, tvTwo is the same in the fields, the constructor and the lookups.
     * Since all three share one type, swapping constructor arguments would still compile and
     * quietly mislabel them.
     */
    @NonNull
    public final TextView tvThree;

    @NonNull
    public final TextView tvTwo;

    private DialogFonfirmIdeabookBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOne,
            @NonNull TextView tvThree, @NonNull TextView tvTwo) {
        this.rootView = rootView;
        this.tvOne = tvOne;
        this.tvThree = tvThree;
        this.tvTwo = tvTwo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFonfirmIdeabookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFonfirmIdeabookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach off so the stored root is the layout itself; with
        // attachToParent true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.dialog_fonfirm_ideabook, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFonfirmIdeabookBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is then reported.
        int id;
        missingId: {
            id = R.id.tv_one;
            TextView tvOne = ViewBindings.findChildViewById(rootView, id);
            if (tvOne == null) {
                break missingId;
            }

            id = R.id.tv_three;
            TextView tvThree = ViewBindings.findChildViewById(rootView, id);
            if (tvThree == null) {
                break missingId;
            }

            id = R.id.tv_two;
            TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvTwo == null) {
                break missingId;
            }

            // This is reached only once all three lookups succeed. The root is cast, not searched,
            // so a root that is not a LinearLayout throws a ClassCastException.
            return new DialogFonfirmIdeabookBinding((LinearLayout) rootView, tvOne, tvThree, tvTwo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
