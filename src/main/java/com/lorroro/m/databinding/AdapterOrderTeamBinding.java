/*
 * Provides typed fields for the adapter_order_team layout: a LinearLayout root containing a status
 * layout, two text views and a DigitalTimerView. Inflating or binding an existing tree both end in
 * bind. bind checks four ids in a fixed order and throws for the first one that is absent. Once
 * constructed, the holder's references stay fixed.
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

import com.alvolia.commonui.widget.cutDownTimerView.DigitalTimerView;
import com.lorroro.m.R;

public final class AdapterOrderTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout teamStatusLayout;

  @NonNull
  public final TextView teamReasonText;

  @NonNull
  public final TextView teamStatusText;

  @NonNull
  public final DigitalTimerView timerView;

  /**
   * Reached only from bind with views already checked for null. teamReasonText and teamStatusText
   * are both TextView, so swapping them at the call would compile unnoticed.
   */
  private AdapterOrderTeamBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout teamStatusLayout, @NonNull TextView teamReasonText,
      @NonNull TextView teamStatusText, @NonNull DigitalTimerView timerView) {
    this.rootView = rootView;
    this.teamStatusLayout = teamStatusLayout;
    this.teamReasonText = teamReasonText;
    this.teamStatusText = teamStatusText;
    this.timerView = timerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOrderTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOrderTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root that bind searches. A
    // true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_order_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOrderTeamBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      LinearLayout teamStatusLayout = rootView.findViewById(R.id.ll_team_status);
      if (teamStatusLayout == null) {
        missingId = "llTeamStatus";
        break missingId;
      }

      // This lookup needs the id timer to name a DigitalTimerView. Another view class under that
      // id throws ClassCastException at this assignment.
      DigitalTimerView timerView = rootView.findViewById(R.id.timer);
      if (timerView == null) {
        missingId = "timer";
        break missingId;
      }

      TextView teamReasonText = rootView.findViewById(R.id.tv_team_reason);
      if (teamReasonText == null) {
        missingId = "tvTeamReason";
        break missingId;
      }

      TextView teamStatusText = rootView.findViewById(R.id.tv_team_status);
      if (teamStatusText == null) {
        missingId = "tvTeamStatus";
        break missingId;
      }

      // The cast requires the top view to be a LinearLayout. Passing any other view type to bind
      // throws ClassCastException here.
      return new AdapterOrderTeamBinding((LinearLayout) rootView, teamStatusLayout, teamReasonText,
          teamStatusText, timerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
