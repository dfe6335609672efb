/*
 * Binds the tsnackbar_layout_include layout, which is inflated straight into a parent the caller
 * supplies; that parent becomes the binding's root. inflate adds the layout's content to parent
 * and hands parent to bind. bind finds the four required views under it or throws, naming the
 * first missing id. The root is typed as a plain View, so no cast is made and any container type
 * is accepted.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class TsnackbarLayoutIncludeBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind; when reached through inflate, this is the parent
   * container, not a view from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final HhzImageView headImage;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final Button snackbarAction;

  @NonNull
  public final TextView snackbarText;

  private TsnackbarLayoutIncludeBinding(@NonNull View rootView, @NonNull HhzImageView headImage,
      @NonNull TextView nickName, @NonNull Button snackbarAction, @NonNull TextView snackbarText) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.nickName = nickName;
    this.snackbarAction = snackbarAction;
    this.snackbarText = snackbarText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TsnackbarLayoutIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no overload without a parent: the layout's content must go into an existing
    // container, so a null parent is rejected up front.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, which is why bind receives parent
    // rather than a separate layout root.
    inflater.inflate(R.layout.tsnackbar_layout_include, parent);
    return bind(parent);
  }

  @NonNull
  public static TsnackbarLayoutIncludeBinding bind(@NonNull View rootView) {
    int id;
    // On the first lookup that returns null, id keeps that view's id and control jumps to the
    // exception after this block.
    missingId: {
      id = R.id.head_image;
      HhzImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.snackbar_action;
      Button snackbarAction = ViewBindings.findChildViewById(rootView, id);
      if (snackbarAction == null) {
        break missingId;
      }

      id = R.id.snackbar_text;
      TextView snackbarText = ViewBindings.findChildViewById(rootView, id);
      if (snackbarText == null) {
        break missingId;
      }

      return new TsnackbarLayoutIncludeBinding(rootView, headImage, nickName, snackbarAction,
          snackbarText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
