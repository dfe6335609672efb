/*
 * Wraps an inflated detail-header layout rooted in a LinearLayout and keeps typed references to
 * its 23 child views. These are three banner images, avatar and attention widgets, layout
 * containers, a plain View, a RecyclerView and a set of text views. Both inflate overloads build
 * the tree and delegate to bind. bind checks all 23 ids one after another and calls the private
 * constructor only when every one is found. Otherwise it throws a NullPointerException naming the
 * first absent id, so callers never receive a partially filled binding.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.ui.photo.imageBrowse.flipImage.AttentionView;
import com.lorroro.m.widget.AvatarWithIconView;
import com.lorroro.m.widget.UserNameTextView;
import com.noober.background.view.BLConstraintLayout;

/**
 * All references are final and set once in the constructor, so a binding stays tied to the view
 * tree it was built from.
 */
public final class ItemArticlesDetailsHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * banner1 to banner3 are three separate views found under the ids banner_1, banner_2 and
   * banner_3.
   */
  @NonNull
  public final ImageView banner1;

  @NonNull
  public final ImageView banner2;

  @NonNull
  public final ImageView banner3;

  @NonNull
  public final BLConstraintLayout constraintFlag;

  @NonNull
  public final AvatarWithIconView ivIcon;

  @NonNull
  public final ImageView ivWorksLogo;

  @NonNull
  public final ImageView ivWorksMore;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llExample;

  /**
   * Typed as LinearLayout because that is the type bind assigns into. If the layout element here
   * has an incompatible class, the lookup assignment throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout rlUser;

  @NonNull
  public final View spendLine;

  @NonNull
  public final RecyclerView spendListView;

  @NonNull
  public final AttentionView tvAttention;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMail;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final UserNameTextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvWorksName;

  /**
   * Takes the root plus the 23 children in the same order bind passes them. Because many
   * parameters are TextViews, swapping two of them still compiles but wires fields to the wrong
   * views.
   */
  private ItemArticlesDetailsHeadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView banner1, @NonNull ImageView banner2, @NonNull ImageView banner3,
      @NonNull BLConstraintLayout constraintFlag, @NonNull AvatarWithIconView ivIcon,
      @NonNull ImageView ivWorksLogo, @NonNull ImageView ivWorksMore, @NonNull LinearLayout ll,
      @NonNull LinearLayout llExample, @NonNull LinearLayout rlUser, @NonNull View spendLine,
      @NonNull RecyclerView spendListView, @NonNull AttentionView tvAttention,
      @NonNull TextView tvContent, @NonNull TextView tvLocation, @NonNull TextView tvMail,
      @NonNull TextView tvModel, @NonNull UserNameTextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvReason, @NonNull TextView tvRemark, @NonNull TextView tvSize,
      @NonNull TextView tvWorksName) {
    this.rootView = rootView;
    this.banner1 = banner1;
    this.banner2 = banner2;
    this.banner3 = banner3;
    this.constraintFlag = constraintFlag;
    this.ivIcon = ivIcon;
    this.ivWorksLogo = ivWorksLogo;
    this.ivWorksMore = ivWorksMore;
    this.ll = ll;
    this.llExample = llExample;
    this.rlUser = rlUser;
    this.spendLine = spendLine;
    this.spendListView = spendListView;
    this.tvAttention = tvAttention;
    this.tvContent = tvContent;
    this.tvLocation = tvLocation;
    this.tvMail = tvMail;
    this.tvModel = tvModel;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvReason = tvReason;
    this.tvRemark = tvRemark;
    this.tvSize = tvSize;
    this.tvWorksName = tvWorksName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticlesDetailsHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticlesDetailsHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attachment is done below so that bind receives the
    // inflated root and not the parent.
    View root = inflater.inflate(R.layout.item_articles_details_head, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticlesDetailsHeadBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The checks run in field order. For example, if tv_price and tv_size are both missing,
      // tv_price is reported because it is checked first.
      id = R.id.banner_1;
      ImageView banner1 = ViewBindings.findChildViewById(rootView, id);
      if (banner1 == null) {
        break missingId;
      }

      id = R.id.banner_2;
      ImageView banner2 = ViewBindings.findChildViewById(rootView, id);
      if (banner2 == null) {
        break missingId;
      }

      id = R.id.banner_3;
      ImageView banner3 = ViewBindings.findChildViewById(rootView, id);
      if (banner3 == null) {
        break missingId;
      }

      id = R.id.constraint_flag;
      BLConstraintLayout constraintFlag = ViewBindings.findChildViewById(rootView, id);
      if (constraintFlag == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      // Each lookup result is cast to the variable type on assignment. A view of the wrong class
      // under this id throws a ClassCastException instead of reaching the null check.
      AvatarWithIconView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_works_logo;
      ImageView ivWorksLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivWorksLogo == null) {
        break missingId;
      }

      id = R.id.iv_works_more;
      ImageView ivWorksMore = ViewBindings.findChildViewById(rootView, id);
      if (ivWorksMore == null) {
        break missingId;
      }

      // The ll and tv_content ids also appear in the desc item binding. Each search is confined to
      // this rootView, so the shared ids do not clash between the two layouts.
      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_example;
      LinearLayout llExample = ViewBindings.findChildViewById(rootView, id);
      if (llExample == null) {
        break missingId;
      }

      id = R.id.rlUser;
      LinearLayout rlUser = ViewBindings.findChildViewById(rootView, id);
      if (rlUser == null) {
        break missingId;
      }

      id = R.id.spend_line;
      View spendLine = ViewBindings.findChildViewById(rootView, id);
      if (spendLine == null) {
        break missingId;
      }

      id = R.id.spend_list_view;
      // This is only a reference to the RecyclerView. Its adapter and layout manager are not set
      // here.
      RecyclerView spendListView = ViewBindings.findChildViewById(rootView, id);
      if (spendListView == null) {
        break missingId;
      }

      id = R.id.tvAttention;
      AttentionView tvAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_mail;
      TextView tvMail = ViewBindings.findChildViewById(rootView, id);
      if (tvMail == null) {
        break missingId;
      }

      id = R.id.tv_model;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // Declared as UserNameTextView, so the view under tv_name must be of that class or a
      // subclass.
      UserNameTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_works_name;
      TextView tvWorksName = ViewBindings.findChildViewById(rootView, id);
      if (tvWorksName == null) {
        break missingId;
      }

      // All 23 lookups succeeded at this point. The root cast to LinearLayout still throws a
      // ClassCastException if the layout root has another type.
      return new ItemArticlesDetailsHeadBinding((LinearLayout) rootView, banner1, banner2, banner3,
          constraintFlag, ivIcon, ivWorksLogo, ivWorksMore, ll, llExample, rlUser, spendLine,
          spendListView, tvAttention, tvContent, tvLocation, tvMail, tvModel, tvName, tvPrice,
          tvReason, tvRemark, tvSize, tvWorksName);
    }
    // id is left at the first failed lookup, and getResourceName turns it back into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
