/*
 * Inflates or wraps the diary book header and resolves all eleven of its required child views into
 * final fields that the host screen fills. Both inflate paths end in bind, which looks the
 * children up one by one and returns a binding only when every one is found. The first missing one
 * stops the search, and its resource name is thrown in a NullPointerException. The root must be a
 * LinearLayout.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

/**
 * Binds R.layout.layout_diary_book_details_header, the diary book head that
 * ActivityDecorationDiaryDetailsBinding includes as R.id.header: cover, name, the company and
 * designer row, the wiki entry and the edit button.
 */
public final class LayoutDiaryBookDetailsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookNameText;

  @NonNull
  public final ConstraintLayout clDecorationCompany;

  @NonNull
  public final ConstraintLayout clDesigner;

  @NonNull
  public final TextView companyNameText;

  /**
   * HhzImageView is the app's image view class; the layout must declare that class under
   * cover_image, or the cast at the lookup fails.
   */
  @NonNull
  public final HhzImageView coverImage;

  @NonNull
  public final TextView designerNameText;

  @NonNull
  public final TextView editDiaryButton;

  @NonNull
  public final TextView houseInfoText;

  @NonNull
  public final LinearLayout llInfo;

  /**
   * Kept as a plain View, so any view class under middle_line is accepted.
   */
  @NonNull
  public final View middleLine;

  @NonNull
  public final LinearLayout wikiEntry;

  /**
   * Private: only bind builds a binding, and it passes views it has already checked for null.
   */
  private LayoutDiaryBookDetailsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bookNameText, @NonNull ConstraintLayout clDecorationCompany,
      @NonNull ConstraintLayout clDesigner, @NonNull TextView companyNameText,
      @NonNull HhzImageView coverImage, @NonNull TextView designerNameText,
      @NonNull TextView editDiaryButton, @NonNull TextView houseInfoText, @NonNull LinearLayout llInfo, @NonNull View middleLine,
      @NonNull LinearLayout wikiEntry) {
    this.rootView = rootView;
    this.bookNameText = bookNameText;
    this.clDecorationCompany = clDecorationCompany;
    this.clDesigner = clDesigner;
    this.companyNameText = companyNameText;
    this.coverImage = coverImage;
    this.designerNameText = designerNameText;
    this.editDiaryButton = editDiaryButton;
    this.houseInfoText = houseInfoText;
    this.llInfo = llInfo;
    this.middleLine = middleLine;
    this.wikiEntry = wikiEntry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDiaryBookDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no LayoutParams until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDiaryBookDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams; attaching is done below so that bind
    // receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.layout_diary_book_details_header, parent, false);
    if (attachToParent) {
      // attachToParent assumes a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDiaryBookDetailsHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookups run in field order up to llInfo. The first view absent from the layout ends
      // the block, and id still holds its id.
      id = R.id.book_name_text;
      TextView bookNameText = ViewBindings.findChildViewById(rootView, id);
      if (bookNameText == null) {
        break missingId;
      }

      id = R.id.cl_decoration_company;
      // The company and designer rows are looked up as ConstraintLayouts; a different class under
      // either id fails with ClassCastException at the assignment.
      ConstraintLayout clDecorationCompany = ViewBindings.findChildViewById(rootView, id);
      if (clDecorationCompany == null) {
        break missingId;
      }

      id = R.id.cl_designer;
      ConstraintLayout clDesigner = ViewBindings.findChildViewById(rootView, id);
      if (clDesigner == null) {
        break missingId;
      }

      id = R.id.company_name_text;
      TextView companyNameText = ViewBindings.findChildViewById(rootView, id);
      if (companyNameText == null) {
        break missingId;
      }

      id = R.id.cover_image;
      HhzImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.designer_name_text;
      TextView designerNameText = ViewBindings.findChildViewById(rootView, id);
      if (designerNameText == null) {
        break missingId;
      }

      id = R.id.edit_diary_button;
      TextView editDiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (editDiaryButton == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.middle_line;
      View middleLine = ViewBindings.findChildViewById(rootView, id);
      if (middleLine == null) {
        break missingId;
      }

      // house_info_text is looked up after middle_line, out of field order. If both are missing,
      // the exception names middle_line.
      id = R.id.house_info_text;
      TextView houseInfoText = ViewBindings.findChildViewById(rootView, id);
      if (houseInfoText == null) {
        break missingId;
      }

      id = R.id.wiki_entry;
      LinearLayout wikiEntry = ViewBindings.findChildViewById(rootView, id);
      if (wikiEntry == null) {
        break missingId;
      }

      // The constructor takes houseInfoText before llInfo and middleLine, matching its parameter
      // list rather than the lookup order above.
      return new LayoutDiaryBookDetailsHeaderBinding((LinearLayout) rootView, bookNameText,
          clDecorationCompany, clDesigner, companyNameText, coverImage, designerNameText,
          editDiaryButton, houseInfoText, llInfo, middleLine, wikiEntry);
    }
    // Turns the kept id into package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
