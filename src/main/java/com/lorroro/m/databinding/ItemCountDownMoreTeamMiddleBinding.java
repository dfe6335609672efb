/*
 * Wraps the item_count_down_more_team_middle layout, whose root is itself a TextView, so the
 * binding exposes that one view both as root and as tvMiddle. inflate builds the view and hands it
 * to bind, and bind does no child lookup.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

public final class ItemCountDownMoreTeamMiddleBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  @NonNull
  public final TextView tvMiddle;

  private ItemCountDownMoreTeamMiddleBinding(@NonNull TextView root, @NonNull TextView tvMiddle) {
    this.root = root;
    this.tvMiddle = tvMiddle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemCountDownMoreTeamMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountDownMoreTeamMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_count_down_more_team_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountDownMoreTeamMiddleBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check bind would return a holder whose root
    // and tvMiddle are both null despite the @NonNull marks.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView throws ClassCastException here.
    TextView tvMiddle = (TextView) rootView;
    return new ItemCountDownMoreTeamMiddleBinding((TextView) rootView, tvMiddle);
  }
}
