/*
 * Wraps the numeric keypad layout view_custom_number_input_board. inflate builds the view tree and
 * hands its root to bind, which looks up the delete icon and eleven key labels by ID and stores
 * them with the LinearLayout root in final fields. Callers that already hold an inflated root can
 * call bind directly. bind either returns a binding with every field filled or throws, so no
 * public field of a returned instance is null.
 */
package com.alvolia.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.R;

public final class ViewCustomNumberInputBoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivDelete;

  /**
   * The digit fields key0 to key9 are looked up under the layout IDs tv0 to tv9, in the same
   * order, so renaming a layout ID means editing the matching lookup in bind.
   */
  @NonNull
  public final TextView key0;

  @NonNull
  public final TextView key1;

  @NonNull
  public final TextView key2;

  @NonNull
  public final TextView key3;

  @NonNull
  public final TextView key4;

  @NonNull
  public final TextView key5;

  @NonNull
  public final TextView key6;

  @NonNull
  public final TextView key7;

  @NonNull
  public final TextView key8;

  @NonNull
  public final TextView key9;

  /**
   * Looked up under R.id.tvPoint.
   */
  @NonNull
  public final TextView keyPoint;

  private ViewCustomNumberInputBoardBinding(@NonNull LinearLayout root, @NonNull ImageView ivDelete,
      @NonNull TextView key0, @NonNull TextView key1, @NonNull TextView key2,
      @NonNull TextView key3, @NonNull TextView key4, @NonNull TextView key5,
      @NonNull TextView key6, @NonNull TextView key7, @NonNull TextView key8,
      @NonNull TextView key9, @NonNull TextView keyPoint) {
    this.root = root;
    this.ivDelete = ivDelete;
    this.key0 = key0;
    this.key1 = key1;
    this.key2 = key2;
    this.key3 = key3;
    this.key4 = key4;
    this.key5 = key5;
    this.key6 = key6;
    this.key7 = key7;
    this.key8 = key8;
    this.key9 = key9;
    this.keyPoint = keyPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewCustomNumberInputBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomNumberInputBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself rather than parent, so bind always
    // receives the root. parent still supplies layout params.
    View root = inflater.inflate(R.layout.view_custom_number_input_board, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomNumberInputBoardBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block to report its ID below.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves the ID of the first
    // missing view. For example, if tv3 is absent, ivDelete and tv0 to tv2 are found, the block
    // breaks at tv3, and the message names tv3.
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv0;
      TextView key0 = ViewBindings.findChildViewById(rootView, id);
      if (key0 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView key1 = ViewBindings.findChildViewById(rootView, id);
      if (key1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView key2 = ViewBindings.findChildViewById(rootView, id);
      if (key2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView key3 = ViewBindings.findChildViewById(rootView, id);
      if (key3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView key4 = ViewBindings.findChildViewById(rootView, id);
      if (key4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView key5 = ViewBindings.findChildViewById(rootView, id);
      if (key5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView key6 = ViewBindings.findChildViewById(rootView, id);
      if (key6 == null) {
        break missingId;
      }

      id = R.id.tv7;
      TextView key7 = ViewBindings.findChildViewById(rootView, id);
      if (key7 == null) {
        break missingId;
      }

      id = R.id.tv8;
      TextView key8 = ViewBindings.findChildViewById(rootView, id);
      if (key8 == null) {
        break missingId;
      }

      id = R.id.tv9;
      TextView key9 = ViewBindings.findChildViewById(rootView, id);
      if (key9 == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView keyPoint = ViewBindings.findChildViewById(rootView, id);
      if (keyPoint == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException instead of the NullPointerException below.
      return new ViewCustomNumberInputBoardBinding((LinearLayout) rootView, ivDelete, key0, key1,
          key2, key3, key4, key5, key6, key7, key8, key9, keyPoint);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
