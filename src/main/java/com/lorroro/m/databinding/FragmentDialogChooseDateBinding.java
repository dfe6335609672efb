/*
 * Binds the fragment_dialog_choose_date layout, a RelativeLayout root holding a calendar view and
 * two TextViews. The inflate overloads build the tree and pass it to bind. bind finds
 * hhzCalendarView, tvConfrim and tvTitle in that order and returns a binding only when all three
 * exist. Otherwise it throws with the name of the first absent id.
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

public final class FragmentDialogChooseDateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HhzCalendarView hhzCalendarView;

  @NonNull
  public final TextView tvConfrim;

  @NonNull
  public final TextView tvTitle;

  private FragmentDialogChooseDateBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentDialogChooseDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogChooseDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root rather than the parent;
    // attaching, when asked, is done by the addView call.
    View root = inflater.inflate(R.layout.fragment_dialog_choose_date, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogChooseDateBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leaves id at the failed lookup; e.g. a missing tvConfrim means
    // tvTitle is never looked up and the message names tvConfrim.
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

      // The constructor is reached only with all three views non-null; the root is cast last, so a
      // non-RelativeLayout root throws ClassCastException.
      return new FragmentDialogChooseDateBinding((RelativeLayout) rootView, hhzCalendarView,
          tvConfrim, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
