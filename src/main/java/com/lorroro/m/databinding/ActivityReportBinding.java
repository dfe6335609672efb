/*
 * Builds a typed holder for the views of the activity_report layout, whose root is a LinearLayout.
 * Callers either inflate the layout or pass an inflated root to bind, and bind looks up seven
 * required children by ID in a fixed order before handing them to the private constructor. Each
 * public field is therefore non-null in any instance. The first ID that cannot be found aborts
 * binding with a NullPointerException carrying its resource name.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText introEdit;

  @NonNull
  public final HHZLoadingView loadingView;

  @NonNull
  public final TextView shouldNowText;

  @NonNull
  public final RadioGroup sexGroup;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView tipsEndText;

  /**
   * Parameters keep the layout's ID names and the fields rename them, for example reportShouldNow
   * becomes shouldNowText, rgSex becomes sexGroup and etIntro becomes introEdit.
   */
  private ActivityReportBinding(@NonNull LinearLayout rootView, @NonNull EditText etIntro,
      @NonNull HHZLoadingView loadingView, @NonNull TextView reportShouldNow,
      @NonNull RadioGroup rgSex, @NonNull TextView tvSubtitle, @NonNull TextView tvTips,
      @NonNull TextView tvTipsEnd) {
    this.rootView = rootView;
    this.introEdit = etIntro;
    this.loadingView = loadingView;
    this.shouldNowText = reportShouldNow;
    this.sexGroup = rgSex;
    this.subtitleText = tvSubtitle;
    this.tipsText = tvTips;
    this.tipsEndText = tvTipsEnd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout parameters generated from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; when attachToParent is true the root is added
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup so the failure path can report exactly which view was
    // missing first.
    int id;
    missingId: {
      id = R.id.et_intro;
      EditText etIntro = ViewBindings.findChildViewById(rootView, id);
      if (etIntro == null) {
        break missingId;
      }

      // This layout names its loading view loadingView, not loading_view as in the
      // recommended-users binding, so the two IDs are not interchangeable.
      id = R.id.loadingView;
      HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.report_should_now;
      TextView reportShouldNow = ViewBindings.findChildViewById(rootView, id);
      if (reportShouldNow == null) {
        break missingId;
      }

      id = R.id.rg_sex;
      RadioGroup rgSex = ViewBindings.findChildViewById(rootView, id);
      if (rgSex == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_tips_end;
      TextView tvTipsEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsEnd == null) {
        break missingId;
      }

      // Succeeds only after all seven lookups; the cast needs the layout's root to be a
      // LinearLayout or it throws ClassCastException.
      return new ActivityReportBinding((LinearLayout) rootView, etIntro, loadingView,
          reportShouldNow, rgSex, tvSubtitle, tvTips, tvTipsEnd);
    }
    // Only a break reaches here, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
