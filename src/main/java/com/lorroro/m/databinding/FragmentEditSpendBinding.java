/*
 * Binds the fragment_edit_spend layout to typed fields: a RelativeLayout root holding eight
 * SpendInputView children, a back image and three text views. inflate creates the tree and passes
 * its root to bind, which looks up each child by id and throws on the first one absent. One field,
 * mainLayout, is not a child but the root itself, so it and getRoot return the same object.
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
import com.lorroro.m.widget.SpendInputView;

public final class FragmentEditSpendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each of the eight SpendInputView fields is found by a snake-case id, e.g. appliancesFee under
   * appliances_fee. bind fails with a ClassCastException if the layout uses another class there.
   */
  @NonNull
  public final SpendInputView appliancesFee;

  @NonNull
  public final SpendInputView cabinetFee;

  @NonNull
  public final SpendInputView designFee;

  @NonNull
  public final SpendInputView deviceFee;

  @NonNull
  public final SpendInputView furnitureFee;

  @NonNull
  public final SpendInputView hardFee;

  @NonNull
  public final ImageView ivBack;

  /**
   * Same object as rootView; it is public, whereas rootView is reachable only through getRoot.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final SpendInputView mainWoodFee;

  @NonNull
  public final SpendInputView otherFee;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvAllPrice;

  /**
   * Called only from bind, which passes the root twice: once as rootView and once as mainLayout.
   */
  private FragmentEditSpendBinding(@NonNull RelativeLayout rootView,
      @NonNull SpendInputView appliancesFee, @NonNull SpendInputView cabinetFee,
      @NonNull SpendInputView designFee, @NonNull SpendInputView deviceFee,
      @NonNull SpendInputView furnitureFee, @NonNull SpendInputView hardFee,
      @NonNull ImageView ivBack, @NonNull RelativeLayout mainLayout,
      @NonNull SpendInputView mainWoodFee, @NonNull SpendInputView otherFee, @NonNull TextView save,
      @NonNull TextView tvAll, @NonNull TextView tvAllPrice) {
    this.rootView = rootView;
    this.appliancesFee = appliancesFee;
    this.cabinetFee = cabinetFee;
    this.designFee = designFee;
    this.deviceFee = deviceFee;
    this.furnitureFee = furnitureFee;
    this.hardFee = hardFee;
    this.ivBack = ivBack;
    this.mainLayout = mainLayout;
    this.mainWoodFee = mainWoodFee;
    this.otherFee = otherFee;
    this.save = save;
    this.tvAll = tvAll;
    this.tvAllPrice = tvAllPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditSpendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so inflate returns the layout's root; attachToParent true needs
   * a non-null parent for the addView below.
   */
  @NonNull
  public static FragmentEditSpendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_spend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditSpendBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error below.
    int id;
    // Ids mix snake case (appliances_fee) and camel case (ivBack, tvAll), so each lookup must use
    // the exact name declared in the layout.
    missingId: {
      id = R.id.appliances_fee;
      SpendInputView appliancesFee = ViewBindings.findChildViewById(rootView, id);
      if (appliancesFee == null) {
        break missingId;
      }

      id = R.id.cabinet_fee;
      SpendInputView cabinetFee = ViewBindings.findChildViewById(rootView, id);
      if (cabinetFee == null) {
        break missingId;
      }

      id = R.id.design_fee;
      SpendInputView designFee = ViewBindings.findChildViewById(rootView, id);
      if (designFee == null) {
        break missingId;
      }

      id = R.id.device_fee;
      SpendInputView deviceFee = ViewBindings.findChildViewById(rootView, id);
      if (deviceFee == null) {
        break missingId;
      }

      id = R.id.furniture_fee;
      SpendInputView furnitureFee = ViewBindings.findChildViewById(rootView, id);
      if (furnitureFee == null) {
        break missingId;
      }

      id = R.id.hard_fee;
      SpendInputView hardFee = ViewBindings.findChildViewById(rootView, id);
      if (hardFee == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // No lookup is needed and no break can follow, so id stays at R.id.ivBack. The cast throws a
      // ClassCastException here if the root is not a RelativeLayout, before main_wood_fee or any
      // later child is checked.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.main_wood_fee;
      SpendInputView mainWoodFee = ViewBindings.findChildViewById(rootView, id);
      if (mainWoodFee == null) {
        break missingId;
      }

      id = R.id.other_fee;
      SpendInputView otherFee = ViewBindings.findChildViewById(rootView, id);
      if (otherFee == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvAllPrice;
      TextView tvAllPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPrice == null) {
        break missingId;
      }

      // Argument order must follow the constructor, where mainLayout sits between ivBack and
      // mainWoodFee. Several arguments share the SpendInputView type, so a swap would still
      // compile.
      return new FragmentEditSpendBinding((RelativeLayout) rootView, appliancesFee, cabinetFee,
          designFee, deviceFee, furnitureFee, hardFee, ivBack, mainLayout, mainWoodFee, otherFee,
          save, tvAll, tvAllPrice);
    }
    // Reached only through a break, with id naming the failed lookup; getResourceName renders it
    // as a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
