/*
 * Binds the activity_collect_and_share_wiki layout, whose root is a LinearLayout, to five typed
 * fields: a RelativeLayout, an XTabLayout, an ImageView, a TextView and a ViewPager. inflate hands
 * the newly inflated root to bind. bind looks up each id in order, throws an exception that names
 * the first one missing, and builds the binding only after every lookup succeeds.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lorroro.m.R;
import com.lorroro.m.widget.xtablayout.XTabLayout;

public final class ActivityCollectAndShareWikiBinding implements ViewBinding {
  /**
   * Typed LinearLayout, so bind's final cast requires the root to be one, and getRoot returns it
   * without a cast.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RelativeLayout relaHead;

  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final ImageView vhIvBack;

  @NonNull
  public final TextView vhTvTitle;

  @NonNull
  public final ViewPager viewPager;

  private ActivityCollectAndShareWikiBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout relaHead, @NonNull XTabLayout tabLayout,
      @NonNull ImageView vhIvBack, @NonNull TextView vhTvTitle, @NonNull ViewPager viewPager) {
    this.root = rootView;
    this.relaHead = relaHead;
    this.tabLayout = tabLayout;
    this.vhIvBack = vhIvBack;
    this.vhTvTitle = vhTvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCollectAndShareWikiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectAndShareWikiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root itself because attachToRoot is false; when attachToParent is true
    // the root is added to parent below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_collect_and_share_wiki, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectAndShareWikiBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup so that after a break it names the missing view; for example,
    // with relaHead and tabLayout found but vh_iv_back missing, the third check breaks and the
    // message names vh_iv_back.
    missingId: {
      id = R.id.relaHead;
      RelativeLayout relaHead = ViewBindings.findChildViewById(rootView, id);
      if (relaHead == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      XTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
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

      // Runs only when all five lookups returned non-null views; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityCollectAndShareWikiBinding((LinearLayout) rootView, relaHead, tabLayout,
          vhIvBack, vhTvTitle, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
