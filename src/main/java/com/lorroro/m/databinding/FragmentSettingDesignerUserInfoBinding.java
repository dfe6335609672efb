/*
 * Holds typed references to the views of the fragment_setting_designer_user_info layout, so
 * callers reach them without repeated lookups. Either inflate overload builds the view tree and
 * hands its root to bind. Callers that already have an inflated view call bind directly. bind
 * finds all 32 required children by ID and passes them, with the root, to the private constructor,
 * so a binding exists only once every child has been found. The root must be a ConstraintLayout
 * because bind casts it, and every public field is final and fixed for the binding's lifetime.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Implements ViewBinding so generic code can get the root through getRoot. The class is final and
 * its constructor private, so instances come only from inflate or bind.
 */
public final class FragmentSettingDesignerUserInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; bind stores the very
   * View it was given, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Toggle from the SwitchButton library, looked up under R.id.btn_consulting; underscore resource
   * IDs such as this one are stored in camelCase fields.
   */
  @NonNull
  public final SwitchButton btnConsulting;

  @NonNull
  public final TextView consultingHint;

  @NonNull
  public final LinearLayout consultingLayout;

  @NonNull
  public final TextView contactHint;

  @NonNull
  public final LinearLayout contactLayout;

  @NonNull
  public final TextView contactWrite;

  @NonNull
  public final TextView costPriceHint;

  /**
   * Bound from R.id.fl_content and typed as FrameLayout, so a view of an unrelated class under
   * that ID fails with ClassCastException during bind rather than later.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llCompany;

  @NonNull
  public final LinearLayout llCompanyInfo;

  @NonNull
  public final LinearLayout llConstruction;

  @NonNull
  public final LinearLayout llConstructionTeam;

  /**
   * Bound from R.id.ll_cost_price, the only ll field whose ID uses underscores; the other ll
   * fields, such as llCompany, share their exact name with their ID.
   */
  @NonNull
  public final LinearLayout llCostPrice;

  @NonNull
  public final LinearLayout llHighlight;

  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llServiceArea;

  @NonNull
  public final LinearLayout llServiceScope;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final TextView tvCompanyInfoText;

  @NonNull
  public final TextView tvCompanyText;

  @NonNull
  public final TextView tvConstructionTeamText;

  @NonNull
  public final TextView tvConstructionText;

  @NonNull
  public final TextView tvHighlightText;

  @NonNull
  public final TextView tvHighlightTitle;

  @NonNull
  public final TextView tvLabelText;

  @NonNull
  public final TextView tvLabelTitle;

  @NonNull
  public final TextView tvPriceText;

  @NonNull
  public final TextView tvServiceAreaText;

  @NonNull
  public final TextView tvServiceScopeText;

  @NonNull
  public final TextView tvTitle;

  private FragmentSettingDesignerUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchButton btnConsulting, @NonNull TextView consultingHint,
      @NonNull LinearLayout consultingLayout, @NonNull TextView contactHint,
      @NonNull LinearLayout contactLayout, @NonNull TextView contactWrite,
      @NonNull TextView costPriceHint, @NonNull FrameLayout flContent, @NonNull ImageView ivBack,
      @NonNull LinearLayout llCompany, @NonNull LinearLayout llCompanyInfo,
      @NonNull LinearLayout llConstruction, @NonNull LinearLayout llConstructionTeam,
      @NonNull LinearLayout llCostPrice, @NonNull LinearLayout llHighlight,
      @NonNull LinearLayout llLabel, @NonNull LinearLayout llPrice,
      @NonNull LinearLayout llServiceArea, @NonNull LinearLayout llServiceScope,
      @NonNull RelativeLayout rlTitleBar, @NonNull TextView tvCompanyInfoText,
      @NonNull TextView tvCompanyText, @NonNull TextView tvConstructionTeamText,
      @NonNull TextView tvConstructionText, @NonNull TextView tvHighlightText,
      @NonNull TextView tvHighlightTitle, @NonNull TextView tvLabelText,
      @NonNull TextView tvLabelTitle, @NonNull TextView tvPriceText,
      @NonNull TextView tvServiceAreaText, @NonNull TextView tvServiceScopeText,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConsulting = btnConsulting;
    this.consultingHint = consultingHint;
    this.consultingLayout = consultingLayout;
    this.contactHint = contactHint;
    this.contactLayout = contactLayout;
    this.contactWrite = contactWrite;
    this.costPriceHint = costPriceHint;
    this.flContent = flContent;
    this.ivBack = ivBack;
    this.llCompany = llCompany;
    this.llCompanyInfo = llCompanyInfo;
    this.llConstruction = llConstruction;
    this.llConstructionTeam = llConstructionTeam;
    this.llCostPrice = llCostPrice;
    this.llHighlight = llHighlight;
    this.llLabel = llLabel;
    this.llPrice = llPrice;
    this.llServiceArea = llServiceArea;
    this.llServiceScope = llServiceScope;
    this.rlTitleBar = rlTitleBar;
    this.tvCompanyInfoText = tvCompanyInfoText;
    this.tvCompanyText = tvCompanyText;
    this.tvConstructionTeamText = tvConstructionTeamText;
    this.tvConstructionText = tvConstructionText;
    this.tvHighlightText = tvHighlightText;
    this.tvHighlightTitle = tvHighlightTitle;
    this.tvLabelText = tvLabelText;
    this.tvLabelTitle = tvLabelTitle;
    this.tvPriceText = tvPriceText;
    this.tvServiceAreaText = tvServiceAreaText;
    this.tvServiceScopeText = tvServiceScopeText;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same root instance on every call, typed as ConstraintLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container from which to build the root's
   * layout parameters and attaches the root nowhere; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentSettingDesignerUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater with attach set to false, so the root's layout parameters are
   * generated for that parent, then attaches by hand only when asked. A true attachToParent with a
   * null parent fails at addView, so parent is required in that case.
   */
  @NonNull
  public static FragmentSettingDesignerUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_setting_designer_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a child is missing, bind's exception is thrown while
    // the root may already sit inside parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the required IDs, including one inflated elsewhere. The
   * root must be a ConstraintLayout, or the final cast throws ClassCastException instead of
   * returning a binding.
   */
  @NonNull
  public static FragmentSettingDesignerUserInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets each failed check jump past the return with id still set to the ID
    // just tried. Falling out of the block is the only way to reach the exception below.
    missingId: {
      // Checks run in field order, so when several views are absent only the first in this order
      // is named; for example, with both btn_consulting and tvTitle absent, only btn_consulting is
      // reported.
      id = R.id.btn_consulting;
      SwitchButton btnConsulting = ViewBindings.findChildViewById(rootView, id);
      if (btnConsulting == null) {
        break missingId;
      }

      id = R.id.consulting_hint;
      TextView consultingHint = ViewBindings.findChildViewById(rootView, id);
      if (consultingHint == null) {
        break missingId;
      }

      id = R.id.consulting_layout;
      LinearLayout consultingLayout = ViewBindings.findChildViewById(rootView, id);
      if (consultingLayout == null) {
        break missingId;
      }

      id = R.id.contact_hint;
      TextView contactHint = ViewBindings.findChildViewById(rootView, id);
      if (contactHint == null) {
        break missingId;
      }

      id = R.id.contact_layout;
      LinearLayout contactLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactLayout == null) {
        break missingId;
      }

      id = R.id.contact_write;
      TextView contactWrite = ViewBindings.findChildViewById(rootView, id);
      if (contactWrite == null) {
        break missingId;
      }

      id = R.id.cost_price_hint;
      TextView costPriceHint = ViewBindings.findChildViewById(rootView, id);
      if (costPriceHint == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      // From here on the resource IDs are camelCase, so field and ID names match exactly, except
      // for R.id.ll_cost_price.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llCompany;
      LinearLayout llCompany = ViewBindings.findChildViewById(rootView, id);
      if (llCompany == null) {
        break missingId;
      }

      id = R.id.llCompanyInfo;
      LinearLayout llCompanyInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCompanyInfo == null) {
        break missingId;
      }

      id = R.id.llConstruction;
      LinearLayout llConstruction = ViewBindings.findChildViewById(rootView, id);
      if (llConstruction == null) {
        break missingId;
      }

      id = R.id.llConstructionTeam;
      LinearLayout llConstructionTeam = ViewBindings.findChildViewById(rootView, id);
      if (llConstructionTeam == null) {
        break missingId;
      }

      id = R.id.ll_cost_price;
      LinearLayout llCostPrice = ViewBindings.findChildViewById(rootView, id);
      if (llCostPrice == null) {
        break missingId;
      }

      id = R.id.llHighlight;
      LinearLayout llHighlight = ViewBindings.findChildViewById(rootView, id);
      if (llHighlight == null) {
        break missingId;
      }

      id = R.id.llLabel;
      LinearLayout llLabel = ViewBindings.findChildViewById(rootView, id);
      if (llLabel == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.llServiceArea;
      LinearLayout llServiceArea = ViewBindings.findChildViewById(rootView, id);
      if (llServiceArea == null) {
        break missingId;
      }

      id = R.id.llServiceScope;
      LinearLayout llServiceScope = ViewBindings.findChildViewById(rootView, id);
      if (llServiceScope == null) {
        break missingId;
      }

      id = R.id.rlTitleBar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.tvCompanyInfoText;
      TextView tvCompanyInfoText = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyInfoText == null) {
        break missingId;
      }

      id = R.id.tvCompanyText;
      TextView tvCompanyText = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyText == null) {
        break missingId;
      }

      id = R.id.tvConstructionTeamText;
      TextView tvConstructionTeamText = ViewBindings.findChildViewById(rootView, id);
      if (tvConstructionTeamText == null) {
        break missingId;
      }

      id = R.id.tvConstructionText;
      TextView tvConstructionText = ViewBindings.findChildViewById(rootView, id);
      if (tvConstructionText == null) {
        break missingId;
      }

      id = R.id.tvHighlightText;
      TextView tvHighlightText = ViewBindings.findChildViewById(rootView, id);
      if (tvHighlightText == null) {
        break missingId;
      }

      id = R.id.tvHighlightTitle;
      TextView tvHighlightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHighlightTitle == null) {
        break missingId;
      }

      id = R.id.tvLabelText;
      TextView tvLabelText = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelText == null) {
        break missingId;
      }

      id = R.id.tvLabelTitle;
      TextView tvLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTitle == null) {
        break missingId;
      }

      id = R.id.tvPriceText;
      TextView tvPriceText = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceText == null) {
        break missingId;
      }

      id = R.id.tvServiceAreaText;
      TextView tvServiceAreaText = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceAreaText == null) {
        break missingId;
      }

      id = R.id.tvServiceScopeText;
      TextView tvServiceScopeText = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceScopeText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 32 lookups succeeded. The cast assumes the root's class, so a root
      // of another type throws ClassCastException rather than the missing-view exception.
      return new FragmentSettingDesignerUserInfoBinding((ConstraintLayout) rootView, btnConsulting,
          consultingHint, consultingLayout, contactHint, contactLayout, contactWrite, costPriceHint,
          flContent, ivBack, llCompany, llCompanyInfo, llConstruction, llConstructionTeam,
          llCostPrice, llHighlight, llLabel, llPrice, llServiceArea, llServiceScope, rlTitleBar,
          tvCompanyInfoText, tvCompanyText, tvConstructionTeamText, tvConstructionText,
          tvHighlightText, tvHighlightTitle, tvLabelText, tvLabelTitle, tvPriceText,
          tvServiceAreaText, tvServiceScopeText, tvTitle);
    }
    // id holds the ID of the failed lookup, and getResourceName turns it into the full
    // package:type/entry name; a missing consulting_hint, for example, is reported with a name
    // ending in id/consulting_hint.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException carrying the resource name, and callers get no partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
