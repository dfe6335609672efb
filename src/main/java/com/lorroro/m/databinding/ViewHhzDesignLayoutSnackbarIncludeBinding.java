/*
 * Binds the snackbar include layout to typed fields. inflate builds the view tree from the layout
 * resource, optionally adds it to a parent, and hands the root to bind. bind looks up thirteen
 * child views by id and stores them, with the root, in a new instance whose fields are all final.
 * Lookups run in a fixed order and stop at the first id that finds nothing; that id's name is then
 * reported in a NullPointerException. The root must be a LinearLayout, because bind casts it
 * before building the binding.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ViewHhzDesignLayoutSnackbarIncludeBinding implements ViewBinding {
  /**
   * Each public field holds a child found under the root at bind time and is set once by the
   * constructor; this one is the view with id cl.
   */
  @NonNull
  public final ConstraintLayout baseLayout;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final HhzImageView guideIcon;

  @NonNull
  public final HhzImageView guideIconCircle;

  @NonNull
  public final TextView guideButton;

  @NonNull
  public final TextView guideSubTitle;

  @NonNull
  public final TextView guideTag;

  @NonNull
  public final TextView guideTitle;

  @NonNull
  public final HhzImageView tagIcon;

  @NonNull
  public final LinearLayout titleMoreLayout;

  /**
   * The inflated layout's top view, returned by getRoot; bind fills it by casting the given view
   * to LinearLayout, so binding a root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Private, so instances come only from bind after every lookup has returned non-null; the
   * argument order follows bind's lookup order rather than the order the fields are declared in.
   */
  private ViewHhzDesignLayoutSnackbarIncludeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout baseLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout frameLayout,
      @NonNull ImageView closeIcon, @NonNull HhzImageView guideIcon,
      @NonNull HhzImageView guideIconCircle, @NonNull HhzImageView tagIcon,
      @NonNull LinearLayout titleMoreLayout, @NonNull TextView guideButton,
      @NonNull TextView guideSubTitle, @NonNull TextView guideTag, @NonNull TextView guideTitle) {
    this.rootView = rootView;
    this.container = container;
    this.baseLayout = baseLayout;
    this.contentLayout = contentLayout;
    this.frameLayout = frameLayout;
    this.closeIcon = closeIcon;
    this.guideIcon = guideIcon;
    this.guideIconCircle = guideIconCircle;
    this.tagIcon = tagIcon;
    this.titleMoreLayout = titleMoreLayout;
    this.guideButton = guideButton;
    this.guideSubTitle = guideSubTitle;
    this.guideTag = guideTag;
    this.guideTitle = guideTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHhzDesignLayoutSnackbarIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached; the
    // caller adds getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHhzDesignLayoutSnackbarIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the layout's own root rather than the
    // parent; a given parent only supplies layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.view_hhz_design_layout_snackbar_include, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHhzDesignLayoutSnackbarIncludeBinding bind(@NonNull View rootView) {
    // Records the name reported for the first required view that is missing.
    int id;
    String missingId;
    // The labeled block lets each failed lookup jump straight to the throw below; reaching the
    // return inside it means all thirteen views were found.
    missingId: {
      // Lookups run in this order, so when several ids are absent only the first is named: with
      // both clBase and fl missing, the message ends in "clBase".
      id = R.id.cl;
      missingId = "cl";
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.clBase;
      missingId = "clBase";
      ConstraintLayout baseLayout = rootView.findViewById(id);
      if (baseLayout == null) {
        break missingId;
      }

      id = R.id.clLayout;
      missingId = "clLayout";
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.fl;
      missingId = "fl";
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      // The reported name is a camel-case form of the resource id, not the field name: a missing
      // iv_close is reported as "ivClose" though it would be stored in closeIcon.
      missingId = "ivClose";
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.ivGuideIcon;
      missingId = "ivGuideIcon";
      HhzImageView guideIcon = rootView.findViewById(id);
      if (guideIcon == null) {
        break missingId;
      }

      id = R.id.ivGuideIconCircle;
      missingId = "ivGuideIconCircle";
      HhzImageView guideIconCircle = rootView.findViewById(id);
      if (guideIconCircle == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      missingId = "ivTag";
      HhzImageView tagIcon = rootView.findViewById(id);
      if (tagIcon == null) {
        break missingId;
      }

      id = R.id.llTitleMore;
      missingId = "llTitleMore";
      LinearLayout titleMoreLayout = rootView.findViewById(id);
      if (titleMoreLayout == null) {
        break missingId;
      }

      id = R.id.tvGuideButton;
      missingId = "tvGuideButton";
      TextView guideButton = rootView.findViewById(id);
      if (guideButton == null) {
        break missingId;
      }

      id = R.id.tvGuideSubTitle;
      missingId = "tvGuideSubTitle";
      TextView guideSubTitle = rootView.findViewById(id);
      if (guideSubTitle == null) {
        break missingId;
      }

      id = R.id.tvGuideTag;
      missingId = "tvGuideTag";
      TextView guideTag = rootView.findViewById(id);
      if (guideTag == null) {
        break missingId;
      }

      id = R.id.tvGuideTitle;
      missingId = "tvGuideTitle";
      TextView guideTitle = rootView.findViewById(id);
      if (guideTitle == null) {
        break missingId;
      }

      return new ViewHhzDesignLayoutSnackbarIncludeBinding((LinearLayout) rootView, container,
          baseLayout, contentLayout, frameLayout, closeIcon, guideIcon, guideIconCircle, tagIcon,
          titleMoreLayout, guideButton, guideSubTitle, guideTag, guideTitle);
    }
    // Reached only through a break, so missingId holds the name of the lookup that failed, e.g.
    // "Missing required view with ID: cl" when the first lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
