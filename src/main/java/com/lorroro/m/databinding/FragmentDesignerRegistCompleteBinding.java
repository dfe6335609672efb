/*
 * Binds the views of the fragment_designer_regist_complete layout, a LinearLayout root holding
 * three text views named tvAppluAuth, tvComplete and tvToHomePage. Callers either inflate the
 * layout through one of the two inflate methods or pass an existing root to bind. Both routes end
 * in bind's ordered lookup of the three IDs.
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

public final class FragmentDesignerRegistCompleteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAppluAuth;

    @NonNull
    public final TextView tvComplete;

    @NonNull
    public final TextView tvToHomePage;

    private FragmentDesignerRegistCompleteBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAppluAuth,
                                                  @NonNull TextView tvComplete, @NonNull TextView tvToHomePage) {
        this.rootView = rootView;
        this.tvAppluAuth = tvAppluAuth;
        this.tvComplete = tvComplete;
        this.tvToHomePage = tvToHomePage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDesignerRegistCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the returned root has no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDesignerRegistCompleteBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_designer_regist_complete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDesignerRegistCompleteBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.tvAppluAuth;
            TextView tvAppluAuth = ViewBindings.findChildViewById(rootView, id);
            if (tvAppluAuth == null) {
                break missingId;
            }

            id = R.id.tvComplete;
            TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
            if (tvComplete == null) {
                break missingId;
            }

            id = R.id.tvToHomePage;
            TextView tvToHomePage = ViewBindings.findChildViewById(rootView, id);
            if (tvToHomePage == null) {
                break missingId;
            }

            // All three TextViews were found. The root must be a LinearLayout, or this cast throws
            // ClassCastException.
            return new FragmentDesignerRegistCompleteBinding((LinearLayout) rootView, tvAppluAuth, tvComplete,
                    tvToHomePage);
        }
        // Reached only through a break, with id naming the lookup that returned null. For
        // instance, if only tvToHomePage is missing, the first two lookups succeed and the name
        // reported is that of R.id.tvToHomePage.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
