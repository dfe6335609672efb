/*
 * Binds the activity_diary_home layout to typed fields so callers reach its views without their
 * own id lookups. inflate builds the view tree and hands its root to bind. bind finds sixteen
 * required descendants by id in a fixed order and passes them, with the root, to the private
 * constructor. The resulting object never changes, and getRoot returns the top ConstraintLayout.
 * If any view is absent, bind stops at the first missing one and throws NullPointerException
 * naming it, and a root of another type fails the cast with ClassCastException.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ActivityDiaryHomeBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, kept private and exposed only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.cl1; container2 and container3 come from cl2 and cl3 the same way.
   */
  @NonNull
  public final ConstraintLayout container1;

  @NonNull
  public final ConstraintLayout container2;

  @NonNull
  public final ConstraintLayout container3;

  /**
   * Bound from R.id.ivBack as a plain ImageView, so any ImageView subclass in the layout satisfies
   * it.
   */
  @NonNull
  public final ImageView backImage;

  /**
   * guideImage1 to guideImage3 come from ivGuide1 to ivGuide3 and are typed as HhzImageView, so
   * the layout must use that class for those ids or the lookup fails with ClassCastException.
   */
  @NonNull
  public final HhzImageView guideImage1;

  @NonNull
  public final HhzImageView guideImage2;

  @NonNull
  public final HhzImageView guideImage3;

  /**
   * descText1 to descText3 come from tvDesc1 to tvDesc3, and titleText1 to titleText3 further down
   * come from tvTitle1 to tvTitle3.
   */
  @NonNull
  public final TextView descText1;

  @NonNull
  public final TextView descText2;

  @NonNull
  public final TextView descText3;

  /**
   * The three diary fields map to tvDiary, tvDiaryDesc and tvDiaryTitle.
   */
  @NonNull
  public final TextView diaryText;

  @NonNull
  public final TextView diaryDescText;

  @NonNull
  public final TextView diaryTitleText;

  @NonNull
  public final TextView titleText1;

  @NonNull
  public final TextView titleText2;

  @NonNull
  public final TextView titleText3;

  /**
   * Called only from bind, after every lookup has returned a view, so each field is non-null for
   * the binding's whole life.
   */
  private ActivityDiaryHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container1, @NonNull ConstraintLayout container2,
      @NonNull ConstraintLayout container3, @NonNull ImageView backImage,
      @NonNull HhzImageView guideImage1, @NonNull HhzImageView guideImage2,
      @NonNull HhzImageView guideImage3, @NonNull TextView descText1, @NonNull TextView descText2,
      @NonNull TextView descText3, @NonNull TextView diaryText, @NonNull TextView diaryDescText,
      @NonNull TextView diaryTitleText, @NonNull TextView titleText1, @NonNull TextView titleText2,
      @NonNull TextView titleText3) {
    this.rootView = rootView;
    this.container1 = container1;
    this.container2 = container2;
    this.container3 = container3;
    this.backImage = backImage;
    this.guideImage1 = guideImage1;
    this.guideImage2 = guideImage2;
    this.guideImage3 = guideImage3;
    this.descText1 = descText1;
    this.descText2 = descText2;
    this.descText3 = descText3;
    this.diaryText = diaryText;
    this.diaryDescText = diaryDescText;
    this.diaryTitleText = diaryTitleText;
    this.titleText1 = titleText1;
    this.titleText2 = titleText2;
    this.titleText3 = titleText3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is attached nowhere and its layout_ attributes get no
   * parent-generated layout params.
   */
  @NonNull
  public static ActivityDiaryHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent forced to false so that LayoutInflater returns the layout's own
   * root rather than parent, while parent still supplies layout params; the root is added by hand
   * only when requested. parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ActivityDiaryHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_diary_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ids in declaration order, and the labeled block lets any failed lookup jump past
   * the return straight to the error path. For example, if ivGuide2 is absent, the first six
   * lookups succeed, id still holds R.id.ivGuide2 at the break, and the exception names that
   * resource.
   */
  @NonNull
  public static ActivityDiaryHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cl1;
      ConstraintLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.cl2;
      ConstraintLayout container2 = ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.cl3;
      ConstraintLayout container3 = ViewBindings.findChildViewById(rootView, id);
      if (container3 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.ivGuide1;
      HhzImageView guideImage1 = ViewBindings.findChildViewById(rootView, id);
      if (guideImage1 == null) {
        break missingId;
      }

      id = R.id.ivGuide2;
      HhzImageView guideImage2 = ViewBindings.findChildViewById(rootView, id);
      if (guideImage2 == null) {
        break missingId;
      }

      id = R.id.ivGuide3;
      HhzImageView guideImage3 = ViewBindings.findChildViewById(rootView, id);
      if (guideImage3 == null) {
        break missingId;
      }

      id = R.id.tvDesc1;
      TextView descText1 = ViewBindings.findChildViewById(rootView, id);
      if (descText1 == null) {
        break missingId;
      }

      id = R.id.tvDesc2;
      TextView descText2 = ViewBindings.findChildViewById(rootView, id);
      if (descText2 == null) {
        break missingId;
      }

      id = R.id.tvDesc3;
      TextView descText3 = ViewBindings.findChildViewById(rootView, id);
      if (descText3 == null) {
        break missingId;
      }

      id = R.id.tvDiary;
      TextView diaryText = ViewBindings.findChildViewById(rootView, id);
      if (diaryText == null) {
        break missingId;
      }

      id = R.id.tvDiaryDesc;
      TextView diaryDescText = ViewBindings.findChildViewById(rootView, id);
      if (diaryDescText == null) {
        break missingId;
      }

      id = R.id.tvDiaryTitle;
      TextView diaryTitleText = ViewBindings.findChildViewById(rootView, id);
      if (diaryTitleText == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView titleText1 = ViewBindings.findChildViewById(rootView, id);
      if (titleText1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView titleText2 = ViewBindings.findChildViewById(rootView, id);
      if (titleText2 == null) {
        break missingId;
      }

      id = R.id.tvTitle3;
      TextView titleText3 = ViewBindings.findChildViewById(rootView, id);
      if (titleText3 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityDiaryHomeBinding((ConstraintLayout) rootView, container1, container2,
          container3, backImage, guideImage1, guideImage2, guideImage3, descText1, descText2,
          descText3, diaryText, diaryDescText, diaryTitleText, titleText1, titleText2, titleText3);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
