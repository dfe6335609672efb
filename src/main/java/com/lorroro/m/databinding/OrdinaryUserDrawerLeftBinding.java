/*
 * Binds the ordinary_user_drawer_left layout, a ScrollView root holding fourteen LinearLayouts,
 * one TextView and two plain Views, all required. inflate creates the tree and hands it to bind,
 * which looks up the seventeen children by id in the same order as the constructor parameters. If
 * any lookup returns null, the rest are skipped and a NullPointerException names that id.
 * Otherwise the binding holds every child, so callers can use the fields without null checks.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class OrdinaryUserDrawerLeftBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llContentCollection;

  @NonNull
  public final LinearLayout llDecorateDiary;

  @NonNull
  public final LinearLayout llDecorateTask;

  @NonNull
  public final LinearLayout llDecorationInfo;

  @NonNull
  public final LinearLayout llDesigner;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llGuide;

  @NonNull
  public final LinearLayout llHhzCourse;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llPublishBlank;

  @NonNull
  public final LinearLayout llScan;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final TextView tvScan;

  /**
   * Typed as plain View, so the lookup accepts any widget that carries this id.
   */
  @NonNull
  public final View v_feedback_notice;

  @NonNull
  public final View v_setting_notice;

  /**
   * Takes the root and the seventeen children by position. Many neighbouring parameters share the
   * LinearLayout type, so swapping two arguments would still compile but bind the wrong views; the
   * order here must match the call in bind.
   */
  private OrdinaryUserDrawerLeftBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout llComment, @NonNull LinearLayout llContentCollection,
      @NonNull LinearLayout llDecorateDiary, @NonNull LinearLayout llDecorateTask,
      @NonNull LinearLayout llDecorationInfo, @NonNull LinearLayout llDesigner,
      @NonNull LinearLayout llFeedback, @NonNull LinearLayout llGuide,
      @NonNull LinearLayout llHhzCourse, @NonNull LinearLayout llHistory,
      @NonNull LinearLayout llLike, @NonNull LinearLayout llPublishBlank,
      @NonNull LinearLayout llScan, @NonNull LinearLayout llSetting, @NonNull TextView tvScan,
      @NonNull View vFeedbackNotice, @NonNull View vSettingNotice) {
    this.rootView = rootView;
    this.llComment = llComment;
    this.llContentCollection = llContentCollection;
    this.llDecorateDiary = llDecorateDiary;
    this.llDecorateTask = llDecorateTask;
    this.llDecorationInfo = llDecorationInfo;
    this.llDesigner = llDesigner;
    this.llFeedback = llFeedback;
    this.llGuide = llGuide;
    this.llHhzCourse = llHhzCourse;
    this.llHistory = llHistory;
    this.llLike = llLike;
    this.llPublishBlank = llPublishBlank;
    this.llScan = llScan;
    this.llSetting = llSetting;
    this.tvScan = tvScan;
    this.v_feedback_notice = vFeedbackNotice;
    this.v_setting_notice = vSettingNotice;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrdinaryUserDrawerLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: with no parent, the root's layout params come from no view group, and the
    // caller must add getRoot() wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrdinaryUserDrawerLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the ScrollView root that bind expects; with true it
    // would return the parent instead. The addView call below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ordinary_user_drawer_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrdinaryUserDrawerLeftBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the resource id of the lookup in progress, so a break leaves the failing id
    // behind. For example, if every view through llHistory exists but llLike does not, the
    // eleventh check breaks, the six later lookups never run, and the message names llLike.
    missingId: {
      id = R.id.llComment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.llContentCollection;
      LinearLayout llContentCollection = ViewBindings.findChildViewById(rootView, id);
      if (llContentCollection == null) {
        break missingId;
      }

      id = R.id.llDecorateDiary;
      LinearLayout llDecorateDiary = ViewBindings.findChildViewById(rootView, id);
      if (llDecorateDiary == null) {
        break missingId;
      }

      id = R.id.llDecorateTask;
      LinearLayout llDecorateTask = ViewBindings.findChildViewById(rootView, id);
      if (llDecorateTask == null) {
        break missingId;
      }

      id = R.id.llDecorationInfo;
      LinearLayout llDecorationInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDecorationInfo == null) {
        break missingId;
      }

      id = R.id.llDesigner;
      LinearLayout llDesigner = ViewBindings.findChildViewById(rootView, id);
      if (llDesigner == null) {
        break missingId;
      }

      id = R.id.llFeedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.llGuide;
      LinearLayout llGuide = ViewBindings.findChildViewById(rootView, id);
      if (llGuide == null) {
        break missingId;
      }

      id = R.id.llHhzCourse;
      LinearLayout llHhzCourse = ViewBindings.findChildViewById(rootView, id);
      if (llHhzCourse == null) {
        break missingId;
      }

      id = R.id.llHistory;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.llLike;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.llPublishBlank;
      LinearLayout llPublishBlank = ViewBindings.findChildViewById(rootView, id);
      if (llPublishBlank == null) {
        break missingId;
      }

      id = R.id.llScan;
      LinearLayout llScan = ViewBindings.findChildViewById(rootView, id);
      if (llScan == null) {
        break missingId;
      }

      id = R.id.llSetting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      // tvScan is looked up from the root like the others, not from inside llScan, so it is found
      // anywhere under the root.
      id = R.id.tvScan;
      TextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.v_feedback_notice;
      View v_feedback_notice = ViewBindings.findChildViewById(rootView, id);
      if (v_feedback_notice == null) {
        break missingId;
      }

      id = R.id.v_setting_notice;
      View v_setting_notice = ViewBindings.findChildViewById(rootView, id);
      if (v_setting_notice == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast requires the root to be a
      // ScrollView.
      return new OrdinaryUserDrawerLeftBinding((ScrollView) rootView, llComment,
          llContentCollection, llDecorateDiary, llDecorateTask, llDecorationInfo, llDesigner,
          llFeedback, llGuide, llHhzCourse, llHistory, llLike, llPublishBlank, llScan, llSetting,
          tvScan, v_feedback_notice, v_setting_notice);
    }
    // getResourceName converts the numeric id into its full resource name, so the message shows
    // which layout id was absent instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
