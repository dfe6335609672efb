/*
 * Binds the dialog_show_designer_set_address_hint layout, a RelativeLayout root, to seven required
 * child views: five TextViews and two ImageViews. Both inflate overloads inflate the tree
 * unattached, add it to the parent if asked, and pass it to bind. bind finds each id in order; if
 * any is absent it throws naming that id, so a returned holder always has all seven views.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class DialogShowDesignerSetAddressHintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The text views cancel, chooseHint, contnet, title and toSetting are bound by their layout ids
   * as they stand.
   */
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView chooseHint;

  @NonNull
  public final TextView contnet;

  @NonNull
  public final ImageView isChoose;

  @NonNull
  public final ImageView map;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toSetting;

  private DialogShowDesignerSetAddressHintBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancel, @NonNull TextView chooseHint, @NonNull TextView contnet,
      @NonNull ImageView isChoose, @NonNull ImageView map, @NonNull TextView title,
      @NonNull TextView toSetting) {
    // Private and called only from bind, so the constructor itself does no null checks.
    this.rootView = rootView;
    this.cancel = cancel;
    this.chooseHint = chooseHint;
    this.contnet = contnet;
    this.isChoose = isChoose;
    this.map = map;
    this.title = title;
    this.toSetting = toSetting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowDesignerSetAddressHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowDesignerSetAddressHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; because attachToRoot is false, the result is the
    // layout root.
    View root = inflater.inflate(R.layout.dialog_show_designer_set_address_hint, parent, false);
    // Requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowDesignerSetAddressHintBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any break lands on the throw below, with id still set to the lookup that failed.
    missingId: {
      id = R.id.cancel;
      // Lookups search rootView's descendants only, so an id on rootView itself would not be
      // found.
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.choose_hint;
      TextView chooseHint = ViewBindings.findChildViewById(rootView, id);
      if (chooseHint == null) {
        break missingId;
      }

      id = R.id.contnet;
      TextView contnet = ViewBindings.findChildViewById(rootView, id);
      if (contnet == null) {
        break missingId;
      }

      id = R.id.is_choose;
      ImageView isChoose = ViewBindings.findChildViewById(rootView, id);
      if (isChoose == null) {
        break missingId;
      }

      id = R.id.map;
      ImageView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.to_setting;
      TextView toSetting = ViewBindings.findChildViewById(rootView, id);
      if (toSetting == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new DialogShowDesignerSetAddressHintBinding((RelativeLayout) rootView, cancel,
          chooseHint, contnet, isChoose, map, title, toSetting);
    }
    // Example: if map is absent, cancel through is_choose resolve, the fifth break leaves id at
    // R.id.map, and the message ends with that id's resource name. title and to_setting are not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
