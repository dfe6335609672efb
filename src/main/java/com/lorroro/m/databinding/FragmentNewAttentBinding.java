/*
 * Gives typed access to the fragment_new_attent layout: a RelativeLayout root holding a title bar
 * with a back icon and title text, a tab strip container, a TabLayout and a ViewPager. Callers
 * either inflate the layout or pass an existing root to bind. Both routes run the same six ID
 * lookups, and the private constructor is reached only once all six have returned a view.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorroro.m.R;

public final class FragmentNewAttentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout realTitle;

    @NonNull
    public final RelativeLayout relaTablayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ImageView vhIvBack;

    @NonNull
    public final TextView vhTvTitle;

    @NonNull
    public final ViewPager viewPager;

    private FragmentNewAttentBinding(@NonNull RelativeLayout rootView,
        @NonNull RelativeLayout realTitle, @NonNull RelativeLayout relaTablayout,
        @NonNull TabLayout tabLayout, @NonNull ImageView vhIvBack, @NonNull TextView vhTvTitle,
        @NonNull ViewPager viewPager) {
      this.rootView = rootView;
      this.realTitle = realTitle;
      this.relaTablayout = relaTablayout;
      this.tabLayout = tabLayout;
      this.vhIvBack = vhIvBack;
      this.vhTvTitle = vhTvTitle;
      this.viewPager = viewPager;
    }

    /**
     * Returns the stored root with the narrower RelativeLayout type instead of plain View.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewAttentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewAttentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself; addView below does it only on request, and a true
        // flag with a null parent would throw there.
        View root = inflater.inflate(R.layout.fragment_new_attent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewAttentBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order and stop at the first null, setting id beforehand so the
        // error can report it; if realTitle and rela_tablayout exist but tabLayout does not, the
        // exception names tabLayout and the later views are never searched.
        missingId: {
          id = R.id.realTitle;
          RelativeLayout realTitle = ViewBindings.findChildViewById(rootView, id);
          if (realTitle == null) {
            break missingId;
          }

          id = R.id.rela_tablayout;
          RelativeLayout relaTablayout = ViewBindings.findChildViewById(rootView, id);
          if (relaTablayout == null) {
            break missingId;
          }

          id = R.id.tabLayout;
          TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
          if (tabLayout == null) {
            break missingId;
          }

          id = R.id.vh_iv_back;
          ImageView vhIvBack = ViewBindings.findChildViewById(rootView, id);
          if (vhIvBack == null) {
            break missingId;
          }

          id = R.id.vh_tv_title;
          TextView vhTvTitle = ViewBindings.findChildViewById(rootView, id);
          if (vhTvTitle == null) {
            break missingId;
          }

          id = R.id.viewPager;
          ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
          if (viewPager == null) {
            break missingId;
          }

          return new FragmentNewAttentBinding((RelativeLayout) rootView, realTitle, relaTablayout,
              tabLayout, vhIvBack, vhTvTitle, viewPager);
        }
        // getResourceName turns the numeric ID into its package:type/name form for a readable
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
