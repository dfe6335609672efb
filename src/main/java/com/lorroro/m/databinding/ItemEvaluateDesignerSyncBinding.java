/*
 * Gives typed access to the row views of the item_evaluate_designer_sync layout, whose
 * ConstraintLayout root is also exposed as a named field. Each inflate overload creates the tree
 * and hands it to bind. bind requires six children, takes the root itself as the seventh view, and
 * passes all of them to the private constructor. After construction every field is fixed, so the
 * same row views stay reachable for as long as the binding is held.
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

public final class ItemEvaluateDesignerSyncBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView designerName;

  @NonNull
  public final TextView designerPosition;

  @NonNull
  public final ImageView iconAvatar;

  /**
   * Declared as plain View, so callers get no widget-specific methods and must cast if they need
   * one.
   */
  @NonNull
  public final View iconSelect;

  @NonNull
  public final ImageView iconSync;

  /**
   * Holds the ivAvatar child, which is separate from the iconAvatar ImageView above.
   */
  @NonNull
  public final HhzImageView ivAvatar;

  /**
   * The same object as the root held by getRoot(); no lookup finds it.
   */
  @NonNull
  public final ConstraintLayout syncEvaluateDesignerLayout;

  private ItemEvaluateDesignerSyncBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView designerName, @NonNull TextView designerPosition,
      @NonNull ImageView iconAvatar, @NonNull View iconSelect, @NonNull ImageView iconSync,
      @NonNull HhzImageView ivAvatar, @NonNull ConstraintLayout syncEvaluateDesignerLayout) {
    this.rootLayout = rootView;
    this.designerName = designerName;
    this.designerPosition = designerPosition;
    this.iconAvatar = iconAvatar;
    this.iconSelect = iconSelect;
    this.iconSync = iconSync;
    this.ivAvatar = ivAvatar;
    this.syncEvaluateDesignerLayout = syncEvaluateDesignerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemEvaluateDesignerSyncBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluateDesignerSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call, so the inflater only uses parent for layout
    // params. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_evaluate_designer_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluateDesignerSyncBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.designer_name;
      TextView designerName = ViewBindings.findChildViewById(rootView, id);
      if (designerName == null) {
        break missingId;
      }

      id = R.id.designer_position;
      TextView designerPosition = ViewBindings.findChildViewById(rootView, id);
      if (designerPosition == null) {
        break missingId;
      }

      id = R.id.icon_avatar;
      ImageView iconAvatar = ViewBindings.findChildViewById(rootView, id);
      if (iconAvatar == null) {
        break missingId;
      }

      id = R.id.icon_select;
      View iconSelect = ViewBindings.findChildViewById(rootView, id);
      if (iconSelect == null) {
        break missingId;
      }

      id = R.id.icon_sync;
      ImageView iconSync = ViewBindings.findChildViewById(rootView, id);
      if (iconSync == null) {
        break missingId;
      }

      // This ID is written in camel case, unlike the snake_case IDs before it, so the R.id name
      // must match exactly.
      id = R.id.ivAvatar;
      HhzImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The root itself fills this field, so the cast needs no lookup and cannot report a missing
      // ID. It does throw ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout syncEvaluateDesignerLayout = (ConstraintLayout) rootView;

      // Passes the root twice, as the private root field and as syncEvaluateDesignerLayout.
      return new ItemEvaluateDesignerSyncBinding((ConstraintLayout) rootView, designerName,
          designerPosition, iconAvatar, iconSelect, iconSync, ivAvatar, syncEvaluateDesignerLayout);
    }
    // Reached only through a break, so id is the ID whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
