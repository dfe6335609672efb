/*
 * Inflates or binds the view_custom_number_input_board layout, exposing a delete ImageView, ten
 * digit TextViews and a point TextView under a LinearLayout root. The inflate overloads call bind,
 * which resolves all twelve ids in a fixed order and throws a NullPointerException naming the
 * first absent one. Callers attach their own key handlers to these fields; the binding only holds
 * the references.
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
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

/**
 * 自定义数字输入键盘
 */
public final class ViewCustomNumberInputBoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the view found under id ivDelete.
   */
  @NonNull
  public final ImageView deleteIcon;

  /**
   * Each digitN field is filled from id tvN, so digit0 comes from tv0 and digit9 from tv9.
   */
  @NonNull
  public final TextView digit0;

  @NonNull
  public final TextView digit1;

  @NonNull
  public final TextView digit2;

  @NonNull
  public final TextView digit3;

  @NonNull
  public final TextView digit4;

  @NonNull
  public final TextView digit5;

  @NonNull
  public final TextView digit6;

  @NonNull
  public final TextView digit7;

  @NonNull
  public final TextView digit8;

  @NonNull
  public final TextView digit9;

  /**
   * Filled from id tvPoint, not from a digit id.
   */
  @NonNull
  public final TextView point;

  private ViewCustomNumberInputBoardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteIcon, @NonNull TextView digit0, @NonNull TextView digit1,
      @NonNull TextView digit2, @NonNull TextView digit3, @NonNull TextView digit4,
      @NonNull TextView digit5, @NonNull TextView digit6, @NonNull TextView digit7,
      @NonNull TextView digit8, @NonNull TextView digit9, @NonNull TextView point) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.digit0 = digit0;
    this.digit1 = digit1;
    this.digit2 = digit2;
    this.digit3 = digit3;
    this.digit4 = digit4;
    this.digit5 = digit5;
    this.digit6 = digit6;
    this.digit7 = digit7;
    this.digit8 = digit8;
    this.digit9 = digit9;
    this.point = point;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomNumberInputBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomNumberInputBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the explicit addView attaches the root and needs
    // parent to be non-null.
    View root = inflater.inflate(com.lorroro.m.R.layout.view_custom_number_input_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomNumberInputBoardBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view currently being looked up
    String missingId;
    // The twelve lookups run ivDelete, then tv0 through tv9, then tvPoint; each one sets missingId
    // first, so a null result breaks to the throw with the right name.
    missingId: {
      missingId = "ivDelete";
      ImageView deleteIcon = rootView.findViewById(R.id.ivDelete);
      if (deleteIcon == null) {
        break missingId;
      }

      // If tv0 and tvPoint are both absent, only "tv0" is reported, because the block is left on
      // the first failure.
      missingId = "tv0";
      TextView digit0 = rootView.findViewById(R.id.tv0);
      if (digit0 == null) {
        break missingId;
      }

      missingId = "tv1";
      TextView digit1 = rootView.findViewById(R.id.tv1);
      if (digit1 == null) {
        break missingId;
      }

      missingId = "tv2";
      TextView digit2 = rootView.findViewById(R.id.tv2);
      if (digit2 == null) {
        break missingId;
      }

      missingId = "tv3";
      TextView digit3 = rootView.findViewById(R.id.tv3);
      if (digit3 == null) {
        break missingId;
      }

      missingId = "tv4";
      TextView digit4 = rootView.findViewById(R.id.tv4);
      if (digit4 == null) {
        break missingId;
      }

      missingId = "tv5";
      TextView digit5 = rootView.findViewById(R.id.tv5);
      if (digit5 == null) {
        break missingId;
      }

      missingId = "tv6";
      TextView digit6 = rootView.findViewById(R.id.tv6);
      if (digit6 == null) {
        break missingId;
      }

      missingId = "tv7";
      TextView digit7 = rootView.findViewById(R.id.tv7);
      if (digit7 == null) {
        break missingId;
      }

      missingId = "tv8";
      TextView digit8 = rootView.findViewById(R.id.tv8);
      if (digit8 == null) {
        break missingId;
      }

      missingId = "tv9";
      TextView digit9 = rootView.findViewById(R.id.tv9);
      if (digit9 == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the constructor means all twelve views were found.
      missingId = "tvPoint";
      TextView point = rootView.findViewById(R.id.tvPoint);
      if (point == null) {
        break missingId;
      }

      // The arguments run in lookup order; swapping two digits here would show the wrong key label
      // with no error raised.
      return new ViewCustomNumberInputBoardBinding((LinearLayout) rootView, deleteIcon, digit0,
          digit1, digit2, digit3, digit4, digit5, digit6, digit7, digit8, digit9, point);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
