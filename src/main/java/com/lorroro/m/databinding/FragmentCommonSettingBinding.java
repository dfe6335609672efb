/*
 * Binds the fragment_common_setting layout: a LinearLayout root with text views, switch buttons,
 * two containers and an included header that gets its own binding object. inflate builds the view
 * tree and hands it to bind. bind looks up each child id in a fixed order, then binds the header
 * through ViewHeaderNewBinding so the header's children are reached through viewHead. A missing id
 * stops binding with an exception naming that id, so no half-filled instance is produced.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.kyleduo.switchbutton.SwitchButton;

public final class FragmentCommonSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cacheSize;

  @NonNull
  public final LinearLayout linPicWaterMark;

  @NonNull
  public final RelativeLayout rlClearCache;

  @NonNull
  public final SwitchButton sbNavigationSetup;

  @NonNull
  public final SwitchButton sbPicWaterMark;

  @NonNull
  public final SwitchButton sbShowTag;

  @NonNull
  public final SwitchButton sbShowTaoBaoType;

  @NonNull
  public final TextView tvMarkLocation;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  /**
   * Holds a binding object, not a View. The header's contents are reached through that binding's
   * fields rather than through this class.
   */
  @NonNull
  public final ViewHeaderNewBinding viewHead;

  /**
   * Private, so every instance comes from bind after all lookups have passed. It stores the
   * references without checking them.
   */
  private FragmentCommonSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cacheSize, @NonNull LinearLayout linPicWaterMark,
      @NonNull RelativeLayout rlClearCache, @NonNull SwitchButton sbNavigationSetup,
      @NonNull SwitchButton sbPicWaterMark, @NonNull SwitchButton sbShowTag,
      @NonNull SwitchButton sbShowTaoBaoType, @NonNull TextView tvMarkLocation,
      @NonNull TextView tvTitle, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2,
      @NonNull TextView tvTitle3, @NonNull ViewHeaderNewBinding viewHead) {
    this.rootView = rootView;
    this.cacheSize = cacheSize;
    this.linPicWaterMark = linPicWaterMark;
    this.rlClearCache = rlClearCache;
    this.sbNavigationSetup = sbNavigationSetup;
    this.sbPicWaterMark = sbPicWaterMark;
    this.sbShowTag = sbShowTag;
    this.sbShowTaoBaoType = sbShowTaoBaoType;
    this.tvMarkLocation = tvMarkLocation;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.viewHead = viewHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent only shapes the root's layout params, and the manual
    // addView below does the attaching, so a null parent with attachToParent true throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_common_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first missing view in
    // this order, from cache_size through view_head.
    missingId: {
      id = R.id.cache_size;
      // A view with this id but of a class other than TextView fails with ClassCastException on
      // assignment, not with the missing-view message.
      TextView cacheSize = ViewBindings.findChildViewById(rootView, id);
      if (cacheSize == null) {
        break missingId;
      }

      id = R.id.linPicWaterMark;
      LinearLayout linPicWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (linPicWaterMark == null) {
        break missingId;
      }

      id = R.id.rlClearCache;
      RelativeLayout rlClearCache = ViewBindings.findChildViewById(rootView, id);
      if (rlClearCache == null) {
        break missingId;
      }

      id = R.id.sbNavigationSetup;
      SwitchButton sbNavigationSetup = ViewBindings.findChildViewById(rootView, id);
      if (sbNavigationSetup == null) {
        break missingId;
      }

      id = R.id.sbPicWaterMark;
      SwitchButton sbPicWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (sbPicWaterMark == null) {
        break missingId;
      }

      id = R.id.sbShowTag;
      SwitchButton sbShowTag = ViewBindings.findChildViewById(rootView, id);
      if (sbShowTag == null) {
        break missingId;
      }

      id = R.id.sbShowTaoBaoType;
      SwitchButton sbShowTaoBaoType = ViewBindings.findChildViewById(rootView, id);
      if (sbShowTaoBaoType == null) {
        break missingId;
      }

      id = R.id.tv_mark_location;
      TextView tvMarkLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkLocation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title_3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.view_head;
      // The header is first found as a plain View, so its absence is reported under view_head like
      // any other child.
      View viewHead = ViewBindings.findChildViewById(rootView, id);
      if (viewHead == null) {
        break missingId;
      }
      // Runs only once view_head is known to be non-null. How the header's own children are
      // checked is left to ViewHeaderNewBinding.bind, not to the message at the end of this
      // method.
      ViewHeaderNewBinding binding_viewHead = ViewHeaderNewBinding.bind(viewHead);

      // Passes the header's binding rather than the raw view. The cast requires the root to be a
      // LinearLayout, or it throws ClassCastException.
      return new FragmentCommonSettingBinding((LinearLayout) rootView, cacheSize, linPicWaterMark,
          rlClearCache, sbNavigationSetup, sbPicWaterMark, sbShowTag, sbShowTaoBaoType,
          tvMarkLocation, tvTitle, tvTitle1, tvTitle2, tvTitle3, binding_viewHead);
    }
    // Reached only through a break, with id holding the lookup that failed, and turned into a
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
