/*
 * Binds the order action bar layout: a base LinearLayout plus ten text views used as order
 * actions. inflate creates the tree from the layout resource and may add it to a parent, then bind
 * looks up the eleven children by id in a fixed order. If every lookup succeeds, the children and
 * the root are kept in final fields of a new instance. Otherwise bind stops at the first missing
 * id and throws a NullPointerException naming it. The root handed to bind must be a LinearLayout.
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

import com.lorroro.m.R;

public final class ViewMallOrderHandleBinding implements ViewBinding {
  /**
   * Separate from rootView: the root is the layout's top view, while this field is the child with
   * id ll_base found beneath it by id lookup.
   */
  @NonNull
  public final LinearLayout baseLayout;

  @NonNull
  public final TextView cancelOrder;

  @NonNull
  public final TextView confirmReceive;

  @NonNull
  public final TextView deleteOrder;

  @NonNull
  public final TextView extendConfirmReceive;

  @NonNull
  public final TextView goAppraise;

  @NonNull
  public final TextView goPay;

  @NonNull
  public final TextView inviteFriends;

  @NonNull
  public final TextView noticeSend;

  @NonNull
  public final TextView spellGroupDetails;

  @NonNull
  public final TextView viewDelivery;

  @NonNull
  private final LinearLayout rootView;

  /**
   * Private, so a binding exists only once bind has found every view; the arguments follow bind's
   * lookup order.
   */
  private ViewMallOrderHandleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout baseLayout, @NonNull TextView cancelOrder,
      @NonNull TextView confirmReceive, @NonNull TextView deleteOrder,
      @NonNull TextView extendConfirmReceive, @NonNull TextView goAppraise, @NonNull TextView goPay,
      @NonNull TextView inviteFriends, @NonNull TextView noticeSend,
      @NonNull TextView spellGroupDetails, @NonNull TextView viewDelivery) {
    this.rootView = rootView;
    this.baseLayout = baseLayout;
    this.cancelOrder = cancelOrder;
    this.confirmReceive = confirmReceive;
    this.deleteOrder = deleteOrder;
    this.extendConfirmReceive = extendConfirmReceive;
    this.goAppraise = goAppraise;
    this.goPay = goPay;
    this.inviteFriends = inviteFriends;
    this.noticeSend = noticeSend;
    this.spellGroupDetails = spellGroupDetails;
    this.viewDelivery = viewDelivery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMallOrderHandleBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent is given, so addView is never reached and the caller places
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMallOrderHandleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned and passed to bind; the
    // parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.view_mall_order_handle, parent, false);
    // Asking to attach requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMallOrderHandleBinding bind(@NonNull View rootView) {
    // Records the name reported for the first required view that is missing.
    int id;
    String missingId;
    // Every failed lookup breaks out of this block to the throw; only the return inside it
    // produces a binding.
    missingId: {
      // The first lookup in the fixed order; when several ids are missing, only the earliest is
      // reported, so with ll_base and tvGoPay both absent the message names "llBase".
      id = R.id.ll_base;
      // The reported name is the camel-case form of the resource id ll_base, not the field name
      // baseLayout.
      missingId = "llBase";
      LinearLayout baseLayout = rootView.findViewById(id);
      if (baseLayout == null) {
        break missingId;
      }

      id = R.id.tvCancelOrder;
      missingId = "tvCancelOrder";
      TextView cancelOrder = rootView.findViewById(id);
      if (cancelOrder == null) {
        break missingId;
      }

      id = R.id.tvConfirmReceive;
      missingId = "tvConfirmReceive";
      TextView confirmReceive = rootView.findViewById(id);
      if (confirmReceive == null) {
        break missingId;
      }

      id = R.id.tvDeleteOrder;
      missingId = "tvDeleteOrder";
      TextView deleteOrder = rootView.findViewById(id);
      if (deleteOrder == null) {
        break missingId;
      }

      id = R.id.tvExtendConfirmReceive;
      missingId = "tvExtendConfirmReceive";
      TextView extendConfirmReceive = rootView.findViewById(id);
      if (extendConfirmReceive == null) {
        break missingId;
      }

      id = R.id.tvGoAppraise;
      missingId = "tvGoAppraise";
      TextView goAppraise = rootView.findViewById(id);
      if (goAppraise == null) {
        break missingId;
      }

      id = R.id.tvGoPay;
      missingId = "tvGoPay";
      TextView goPay = rootView.findViewById(id);
      if (goPay == null) {
        break missingId;
      }

      id = R.id.tvInviteFriends;
      missingId = "tvInviteFriends";
      TextView inviteFriends = rootView.findViewById(id);
      if (inviteFriends == null) {
        break missingId;
      }

      id = R.id.tvNoticeSend;
      missingId = "tvNoticeSend";
      TextView noticeSend = rootView.findViewById(id);
      if (noticeSend == null) {
        break missingId;
      }

      // The reported name always matches the id here; if tvSpellGroupDetails alone is missing, the
      // exception message ends in "tvSpellGroupDetails".
      id = R.id.tvSpellGroupDetails;
      missingId = "tvSpellGroupDetails";
      TextView spellGroupDetails = rootView.findViewById(id);
      if (spellGroupDetails == null) {
        break missingId;
      }

      id = R.id.tvViewDelivery;
      missingId = "tvViewDelivery";
      TextView viewDelivery = rootView.findViewById(id);
      if (viewDelivery == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root that is not a LinearLayout.
      return new ViewMallOrderHandleBinding((LinearLayout) rootView, baseLayout, cancelOrder,
          confirmReceive, deleteOrder, extendConfirmReceive, goAppraise, goPay, inviteFriends,
          noticeSend, spellGroupDetails, viewDelivery);
    }
    // missingId still holds the name assigned just before the failed lookup, which concat appends
    // to the fixed message prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
