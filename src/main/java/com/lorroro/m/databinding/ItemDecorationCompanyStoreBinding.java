/*
 * Binds the store item layout. inflate loads R.layout.item_decoration_company_store and passes the
 * root to bind, which looks up eleven required children one after another. Only when all eleven
 * are found does the private constructor store them with the root. The first child that cannot be
 * found ends binding with a NullPointerException naming its resource, so a built instance never
 * carries a null field.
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
import com.noober.background.view.BLTextView;

public final class ItemDecorationCompanyStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as HhzImageView, so the view under R.id.ivCover must be that type or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final HhzImageView ivCover;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivPhone;

  /**
   * split2 and vShadow are typed as plain View, so any view type under these ids is accepted.
   */
  @NonNull
  public final View split2;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final BLTextView tvInOperation;

  @NonNull
  public final TextView tvInOperationTime;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final View vShadow;

  /**
   * Takes the eleven children in the order bind resolves them; each argument is a view already
   * found under rootView.
   */
  private ItemDecorationCompanyStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull HhzImageView ivCover, @NonNull ImageView ivLocation, @NonNull ImageView ivPhone,
      @NonNull View split2, @NonNull TextView tvAddress, @NonNull BLTextView tvInOperation,
      @NonNull TextView tvInOperationTime, @NonNull TextView tvLocation, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull View vShadow) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivLocation = ivLocation;
    this.ivPhone = ivPhone;
    this.split2 = split2;
    this.tvAddress = tvAddress;
    this.tvInOperation = tvInOperation;
    this.tvInOperationTime = tvInOperationTime;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.vShadow = vShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDecorationCompanyStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams come from a parent and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDecorationCompanyStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false only gives the root LayoutParams; attaching is done by
    // addView, which throws NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.item_decoration_company_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDecorationCompanyStoreBinding bind(@NonNull View rootView) {
    int id;
    // The eleven lookups run in a fixed order, and each stores its id first. For example, a layout
    // lacking both tvPhone and vShadow reports only tvPhone, because the break after tvPhone skips
    // the vShadow lookup.
    missingId: {
      id = R.id.ivCover;
      HhzImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ivPhone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.split2;
      View split2 = ViewBindings.findChildViewById(rootView, id);
      if (split2 == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvInOperation;
      BLTextView tvInOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvInOperation == null) {
        break missingId;
      }

      id = R.id.tvInOperationTime;
      TextView tvInOperationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvInOperationTime == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.vShadow;
      View vShadow = ViewBindings.findChildViewById(rootView, id);
      if (vShadow == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeeded; the root must be a ConstraintLayout or
      // the cast throws ClassCastException.
      return new ItemDecorationCompanyStoreBinding((ConstraintLayout) rootView, ivCover, ivLocation,
          ivPhone, split2, tvAddress, tvInOperation, tvInOperationTime, tvLocation, tvName, tvPhone,
          vShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
