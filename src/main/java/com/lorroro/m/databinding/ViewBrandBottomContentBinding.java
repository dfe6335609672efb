/*
 * Binds a layout whose root is a ConstraintLayout holding a tab layout, a ViewPager, an image view
 * and a plain View, exposing them as final typed fields. inflate creates the layout and passes it
 * to bind. bind checks the four child ids in order and throws on the first absent one with its
 * resource name, so any instance it returns has every field set.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lorroro.m.R;
import com.lorroro.m.widget.xtablayout.XTabLayout;

public final class ViewBrandBottomContentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final XTabLayout tabLayout;
    /**
     * Typed only as View, so bind accepts a view of any class carrying this id without a cast
     * failure.
     */
    @NonNull
    public final View viewIndex;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final AppCompatImageView viewTopBg;

    private ViewBrandBottomContentBinding(@NonNull ConstraintLayout rootView, @NonNull XTabLayout tabLayout, @NonNull View viewIndex, @NonNull ViewPager viewPager, @NonNull AppCompatImageView viewTopBg) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewIndex = viewIndex;
        this.viewPager = viewPager;
        this.viewTopBg = viewTopBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBrandBottomContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent; otherwise the parent only supplies layout
     * params, and the layout root, not the parent, is what gets bound.
     */
    @NonNull
    public static ViewBrandBottomContentBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_brand_bottom_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBrandBottomContentBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id at the failed lookup. For example, if viewPager is missing, tabLayout
        // and viewIndex pass, id stays R.id.viewPager, and the exception names that resource.
        missingId: {
            id = R.id.tabLayout;
            XTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewIndex;
            View viewIndex = ViewBindings.findChildViewById(rootView, id);
            if (viewIndex == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.viewTopBg;
            AppCompatImageView viewTopBg = ViewBindings.findChildViewById(rootView, id);
            if (viewTopBg == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout; a root of another type fails here with
            // ClassCastException even after all children were found.
            return new ViewBrandBottomContentBinding((ConstraintLayout) rootView, tabLayout,
                    viewIndex, viewPager, viewTopBg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
