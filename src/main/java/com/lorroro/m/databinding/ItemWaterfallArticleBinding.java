/*
 * Binds the article waterfall item layout to typed fields. inflate builds the view tree from
 * R.layout.item_waterfall_article and hands it to bind. bind looks up the photo, the photo
 * container, the content text and the tag text, and throws a NullPointerException naming the first
 * one it cannot find. The binding only holds the view references; callers set their content.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemWaterfallArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HhzImageView ivPhoto;

  @NonNull
  public final LinearLayout linPhoto;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTag;

  private ItemWaterfallArticleBinding(@NonNull LinearLayout rootView, @NonNull HhzImageView ivPhoto,
      @NonNull LinearLayout linPhoto, @NonNull TextView tvContent, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.linPhoto = linPhoto;
    this.tvContent = tvContent;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaterfallArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is inflated without a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaterfallArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout attributes resolve against it; attaching is
    // done separately below. For that reason attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_waterfall_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaterfallArticleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID goes into the exception message.
    int id;
    missingId: {
      id = R.id.iv_photo;
      HhzImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.lin_photo;
      LinearLayout linPhoto = ViewBindings.findChildViewById(rootView, id);
      if (linPhoto == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root type throws ClassCastException at
      // this cast, after all four lookups have succeeded.
      return new ItemWaterfallArticleBinding((LinearLayout) rootView, ivPhoto, linPhoto, tvContent,
          tvTag);
    }
    // id still holds the lookup that failed: if iv_photo, lin_photo and tv_content were found but
    // tv_tag was not, the message names R.id.tv_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
