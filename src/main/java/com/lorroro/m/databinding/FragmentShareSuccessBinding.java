/*
 * Turns the fragment_share_success layout into typed references to its views. Both inflate
 * overloads inflate that layout resource and then pass the root to bind. Callers holding an
 * already inflated view can call bind themselves. bind finds nine required descendants by id and
 * passes them, with the LinearLayout root, to the private constructor. Every view field is final
 * and set once, and getRoot returns the top of the tree.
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
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class FragmentShareSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout answerLayout;

  @NonNull
  public final LinearLayout articleLayout;

  @NonNull
  public final HhzImageView articleImage;

  @NonNull
  public final TextView articleText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final HhzImageView photoImage;

  @NonNull
  public final HhzRecyclerView shareList;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments follow bind's lookup order and are stored under different field names. For example,
   * the rl_share recycler view becomes shareList and the two HhzImageView views iv_article and
   * iv_photo become articleImage and photoImage.
   */
  private FragmentShareSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull HhzImageView ivArticle, @NonNull HhzImageView ivPhoto, @NonNull LinearLayout rlAnswer,
      @NonNull LinearLayout rlArticle, @NonNull RelativeLayout rlImage, @NonNull HhzRecyclerView rlShare,
      @NonNull TextView tvArticle, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.articleImage = ivArticle;
    this.photoImage = ivPhoto;
    this.answerLayout = rlAnswer;
    this.articleLayout = rlArticle;
    this.imageLayout = rlImage;
    this.shareList = rlShare;
    this.articleText = tvArticle;
    this.contentText = tvContent;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentShareSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes produce no LayoutParams, so whoever adds
    // the root to a container must provide them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is only used to create the root's LayoutParams. attachToRoot stays
    // false so the call returns the root and not the parent.
    View root = inflater.inflate(R.layout.fragment_share_success, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent has to be non-null, since addView is invoked on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareSuccessBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.iv_article;
      // The lookup result is cast to the declared type, so a view of another class with this id
      // raises ClassCastException here instead of being reported as missing.
      HhzImageView ivArticle = ViewBindings.findChildViewById(rootView, id);
      if (ivArticle == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      HhzImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.rl_answer;
      LinearLayout rlAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rlAnswer == null) {
        break missingId;
      }

      id = R.id.rl_article;
      LinearLayout rlArticle = ViewBindings.findChildViewById(rootView, id);
      if (rlArticle == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RelativeLayout rlImage = ViewBindings.findChildViewById(rootView, id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.rl_share;
      HhzRecyclerView rlShare = ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.tv_article;
      TextView tvArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast only succeeds when the layout's top-level view is a LinearLayout. Any other root
      // type fails here after all children were found.
      return new FragmentShareSuccessBinding((LinearLayout) rootView, ivArticle, ivPhoto, rlAnswer,
          rlArticle, rlImage, rlShare, tvArticle, tvContent, tvTitle);
    }
    // id is left at the lookup that failed. If the first six views exist but tv_article does not,
    // the message names tv_article, and tv_content and tv_title are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
