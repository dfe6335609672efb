/*
 * Wraps an inflated text item layout rooted in a LinearLayout, with two children: a nested
 * LinearLayout and a content TextView. bind looks up ll and then tv_content. It either returns a
 * binding holding both or throws a NullPointerException naming whichever one is missing first.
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

public final class ItemArticlesDetailsDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by id under the root, so this is a separate reference from rootView, which is the
   * inflated root itself.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvContent;

  private ItemArticlesDetailsDescBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ll = ll;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticlesDetailsDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticlesDetailsDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. Attaching happens afterwards, and a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_articles_details_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticlesDetailsDescBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // ll is checked before tv_content, so if both are missing the message names ll.
      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reaching this line means both lookups succeeded, so neither field of the returned binding
      // is null. The root must be a LinearLayout or the cast throws.
      return new ItemArticlesDetailsDescBinding((LinearLayout) rootView, ll, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
