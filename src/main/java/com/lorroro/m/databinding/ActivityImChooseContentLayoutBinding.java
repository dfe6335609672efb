/*
 * Gives typed references to the four required children of
 * R.layout.activity_im_choose_content_layout, whose root must be a LinearLayout. inflate inflates
 * the layout, may attach it to a parent, and then calls bind. bind looks up the ids in a fixed
 * order and builds the immutable object only when all four are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lorroro.m.R;

public final class ActivityImChooseContentLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView rvClazz;
    @NonNull
    public final AppCompatTextView tvClose;
    @NonNull
    public final AppCompatTextView tvSubmit;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private, so only bind, after its null checks, can create an instance. The tvClose and
     * tvSubmit parameters share a type, so their order in bind's call must match this list.
     */
    private ActivityImChooseContentLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvClazz, @NonNull AppCompatTextView tvClose, @NonNull AppCompatTextView tvSubmit, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.rvClazz = rvClazz;
        this.tvClose = tvClose;
        this.tvSubmit = tvSubmit;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityImChooseContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImChooseContentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflated root is returned and attached by hand. If
        // attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_im_choose_content_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityImChooseContentLayoutBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int id;
        // Example: if tv_submit is absent, rvClazz and tv_close have already been found. id holds
        // R.id.tv_submit when control falls out of the block, so the message names tv_submit, and
        // viewPager is never looked up.
        missingId: {
            id = R.id.rvClazz;
            RecyclerView rvClazz = ViewBindings.findChildViewById(rootView, id);
            if (rvClazz != null) {
                id = R.id.tv_close;
                AppCompatTextView tvClose = ViewBindings.findChildViewById(rootView, id);
                if (tvClose != null) {
                    id = R.id.tv_submit;
                    AppCompatTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
                    if (tvSubmit != null) {
                        id = R.id.viewPager;
                        ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
                        if (viewPager != null) {
                            // The cast to LinearLayout happens only here, after all four lookups.
                            // A root of another class therefore throws ClassCastException only
                            // once every child has been found.
                            return new ActivityImChooseContentLayoutBinding((LinearLayout) rootView, rvClazz, tvClose, tvSubmit, viewPager);
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
