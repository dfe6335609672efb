/*
 * Binds the item_logistics_empty layout, a LinearLayout root holding an inner LinearLayout and
 * four text views for a consult line, a title, a website and a service telephone. inflate creates
 * the root unattached and adds it to a parent only on request, then defers to bind. bind checks
 * each child by id in a set order and returns the binding only when none is missing. Otherwise it
 * throws a NullPointerException that names the first absent id.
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

public final class ItemLogisticsEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Typed LinearLayout here, while ItemLogisticsBinding holds a RelativeLayout under the same id
     * R.id.rlCenter, so each layout decides which class its lookup expects.
     */
    @NonNull
    public final LinearLayout rlCenter;
    @NonNull
    public final TextView tvConsult;
    @NonNull
    public final TextView tvLogisticsTitle;
    @NonNull
    public final TextView tvLogisticsWebsite;
    @NonNull
    public final TextView tvServiceTel;
    
    private ItemLogisticsEmptyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rlCenter, @NonNull TextView tvConsult, @NonNull TextView tvLogisticsTitle, @NonNull TextView tvLogisticsWebsite, @NonNull TextView tvServiceTel) {
        this.rootView = rootView;
        this.rlCenter = rlCenter;
        this.tvConsult = tvConsult;
        this.tvLogisticsTitle = tvLogisticsTitle;
        this.tvLogisticsWebsite = tvLogisticsWebsite;
        this.tvServiceTel = tvServiceTel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attachment, so the caller must add getRoot() to a
     * container itself.
     */
    @NonNull
    public static ItemLogisticsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLogisticsEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false makes the call return the layout root itself, which bind casts to
        // LinearLayout.
        View root = inflater.inflate(R.layout.item_logistics_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLogisticsEmptyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rlCenter;
            // If the view with this id is not a LinearLayout, the generic lookup's implicit cast
            // throws ClassCastException rather than breaking out.
            LinearLayout rlCenter = ViewBindings.findChildViewById(rootView, id);
            if (rlCenter == null) {
                break missingId;
            }

            id = R.id.tvConsult;
            TextView tvConsult = ViewBindings.findChildViewById(rootView, id);
            if (tvConsult == null) {
                break missingId;
            }

            id = R.id.tvLogisticsTitle;
            TextView tvLogisticsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLogisticsTitle == null) {
                break missingId;
            }

            id = R.id.tvLogisticsWebsite;
            TextView tvLogisticsWebsite = ViewBindings.findChildViewById(rootView, id);
            if (tvLogisticsWebsite == null) {
                break missingId;
            }

            id = R.id.tvServiceTel;
            TextView tvServiceTel = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceTel == null) {
                break missingId;
            }

            // Every argument is non-null here because each lookup above breaks out on null.
            return new ItemLogisticsEmptyBinding((LinearLayout) rootView, rlCenter, tvConsult,
                    tvLogisticsTitle, tvLogisticsWebsite, tvServiceTel);
        }
        // getResourceName turns the numeric id into a readable name such as
        // "com.lorroro.m:id/tvServiceTel" for the error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
