/*
 * Binds nineteen views of the activity_designer_introduction layout to final fields, so the
 * activity can fill and show them without findViewById. inflate builds the tree and passes it to
 * bind. bind resolves each id in a fixed order that matches the constructor's parameter order,
 * then hands them all to the private constructor. The root must be a ConstraintLayout. No nested
 * binding is involved here: every reference is a plain view.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ActivityDesignerIntroductionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from id fl_content. Like every field here, its name differs from the layout id, which
   * only the constructor parameter keeps.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout aboutUsLayout;

  @NonNull
  public final LinearLayout awardLayout;

  @NonNull
  public final LinearLayout picLayout;

  @NonNull
  public final LinearLayout serviceScopeLayout;

  @NonNull
  public final LinearLayout sizeLayout;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final RelativeLayout titleBar;

  /**
   * Comes from id rlpic and is a RecyclerView, while titleBar comes from rlTitleBar and is a
   * RelativeLayout, so the prefix does not tell the type.
   */
  @NonNull
  public final RecyclerView picList;

  @NonNull
  public final TextView aboutUsText;

  @NonNull
  public final TextView aboutUsTitle;

  @NonNull
  public final TextView awardText;

  @NonNull
  public final TextView commitText;

  @NonNull
  public final TextView headText;

  @NonNull
  public final TextView headText2;

  @NonNull
  public final TextView serviceScopeText;

  @NonNull
  public final TextView sizeText;

  /**
   * Filled from id tvTIme with that exact spelling; the binding fails if the layout spells it any
   * other way.
   */
  @NonNull
  public final TextView timeText;

  /**
   * Parameters arrive in the same order bind finds them. Many share a type, so swapping two
   * LinearLayout or TextView arguments would still compile and quietly bind the wrong view to a
   * field.
   */
  private ActivityDesignerIntroductionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContent, @NonNull ImageView ivBack, @NonNull LinearLayout llAboutUs,
      @NonNull LinearLayout llAward, @NonNull LinearLayout llPic,
      @NonNull LinearLayout llServiceScope, @NonNull LinearLayout llSize,
      @NonNull LinearLayout llTime, @NonNull RelativeLayout rlTitleBar,
      @NonNull RecyclerView rlpic, @NonNull TextView tvAboutUs, @NonNull TextView tvAboutUsTitle,
      @NonNull TextView tvAward, @NonNull TextView tvCommit, @NonNull TextView tvHead,
      @NonNull TextView tvHead2, @NonNull TextView tvServiceScopeText, @NonNull TextView tvSize,
      @NonNull TextView tvTIme) {
    this.rootView = rootView;
    this.contentFrame = flContent;
    this.backButton = ivBack;
    this.aboutUsLayout = llAboutUs;
    this.awardLayout = llAward;
    this.picLayout = llPic;
    this.serviceScopeLayout = llServiceScope;
    this.sizeLayout = llSize;
    this.timeLayout = llTime;
    this.titleBar = rlTitleBar;
    this.picList = rlpic;
    this.aboutUsText = tvAboutUs;
    this.aboutUsTitle = tvAboutUsTitle;
    this.awardText = tvAward;
    this.commitText = tvCommit;
    this.headText = tvHead;
    this.headText2 = tvHead2;
    this.serviceScopeText = tvServiceScopeText;
    this.sizeText = tvSize;
    this.timeText = tvTIme;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDesignerIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDesignerIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attachment is done by hand below and only on
    // request, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_designer_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDesignerIntroductionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are missing, only the first one is
      // reported; fl_content is checked earliest.
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ivBack;
      // The generic lookup casts to the declared type, so an id found on a view of another type
      // throws ClassCastException here instead of reaching the null check.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llAboutUs;
      LinearLayout llAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.llAward;
      LinearLayout llAward = ViewBindings.findChildViewById(rootView, id);
      if (llAward == null) {
        break missingId;
      }

      id = R.id.llPic;
      LinearLayout llPic = ViewBindings.findChildViewById(rootView, id);
      if (llPic == null) {
        break missingId;
      }

      id = R.id.llServiceScope;
      LinearLayout llServiceScope = ViewBindings.findChildViewById(rootView, id);
      if (llServiceScope == null) {
        break missingId;
      }

      id = R.id.llSize;
      LinearLayout llSize = ViewBindings.findChildViewById(rootView, id);
      if (llSize == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.rlTitleBar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.rlpic;
      RecyclerView rlpic = ViewBindings.findChildViewById(rootView, id);
      if (rlpic == null) {
        break missingId;
      }

      id = R.id.tvAboutUs;
      TextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tvAboutUsTitle;
      TextView tvAboutUsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUsTitle == null) {
        break missingId;
      }

      id = R.id.tvAward;
      TextView tvAward = ViewBindings.findChildViewById(rootView, id);
      if (tvAward == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvHead;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tvHead2;
      TextView tvHead2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHead2 == null) {
        break missingId;
      }

      id = R.id.tvServiceScopeText;
      TextView tvServiceScopeText = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceScopeText == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tvTIme;
      TextView tvTIme = ViewBindings.findChildViewById(rootView, id);
      if (tvTIme == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; bind on any other root type fails here even if
      // every child was found.
      return new ActivityDesignerIntroductionBinding((ConstraintLayout) rootView, flContent, ivBack,
          llAboutUs, llAward, llPic, llServiceScope, llSize, llTime, rlTitleBar, rlpic, tvAboutUs,
          tvAboutUsTitle, tvAward, tvCommit, tvHead, tvHead2, tvServiceScopeText, tvSize, tvTIme);
    }
    // Reached only through break, with id still holding the id that failed. For example, it holds
    // R.id.tvSize if the seventeen checks before it passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
