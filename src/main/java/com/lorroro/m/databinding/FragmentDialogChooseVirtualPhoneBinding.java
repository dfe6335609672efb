/*
 * Binds the fragment_dialog_choose_virtual_phone layout, a RelativeLayout root with a calendar
 * view and two TextViews. It looks up the same three ids in the same order as the choose-date
 * binding but inflates its own layout resource. The inflate overloads build the tree and hand it
 * to bind. bind returns a binding only when hhzCalendarView, tvConfrim and tvTitle all exist and
 * otherwise throws naming the first absent one.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.widget.calendarview.HhzCalendarView;
import com.lorroro.m.R;

public final class FragmentDialogChooseVirtualPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HhzCalendarView hhzCalendarView;

  @NonNull
  public final TextView tvConfrim;

  @NonNull
  public final TextView tvTitle;

  private FragmentDialogChooseVirtualPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull HhzCalendarView hhzCalendarView, @NonNull TextView tvConfrim,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.hhzCalendarView = hhzCalendarView;
    this.tvConfrim = tvConfrim;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogChooseVirtualPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogChooseVirtualPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout root, not the parent; the explicit
    // addView below does any attaching.
    View root = inflater.inflate(R.layout.fragment_dialog_choose_virtual_phone, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogChooseVirtualPhoneBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the value of the lookup that failed; e.g. a missing hhzCalendarView stops the
    // search at once and the message names hhzCalendarView.
    missingId: {
      id = R.id.hhzCalendarView;
      HhzCalendarView hhzCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (hhzCalendarView == null) {
        break missingId;
      }

      id = R.id.tvConfrim;
      TextView tvConfrim = ViewBindings.findChildViewById(rootView, id);
      if (tvConfrim == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All three children are known non-null here; the root cast to RelativeLayout throws
      // ClassCastException for any other root type.
      return new FragmentDialogChooseVirtualPhoneBinding((RelativeLayout) rootView, hhzCalendarView,
          tvConfrim, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
