/*
 * Gives typed access to the six child views of the adapter_order_head layout, whose root is a
 * RelativeLayout. Callers either inflate the layout or bind an existing tree; both paths end in
 * bind. bind fails fast on the first id it cannot find and otherwise returns a holder whose fields
 * never change. One of the views is a DigitalTimerView from a separate library package, so that
 * library must be on the classpath.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvolia.commonui.widget.cutDownTimerView.DigitalTimerView;
import com.lorroro.m.R;

public final class AdapterOrderHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout baseLayout;

  @NonNull
  public final TextView endText;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final ImageView stateImage;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final DigitalTimerView timerView;

  /**
   * Private; only bind calls it, and only after every lookup returned a non-null view. endText and
   * stateText are both TextView, so their positions in the call must match this signature.
   */
  private AdapterOrderHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout baseLayout, @NonNull TextView endText, @NonNull TextView stateText,
      @NonNull ImageView stateImage, @NonNull LinearLayout timeLayout,
      @NonNull DigitalTimerView timerView) {
    this.rootView = rootView;
    this.baseLayout = baseLayout;
    this.endText = endText;
    this.stateText = stateText;
    this.stateImage = stateImage;
    this.timeLayout = timeLayout;
    this.timerView = timerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOrderHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOrderHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that inflate hands back the new root instead of the parent.
    // Attachment happens separately, and only on request.
    View root = inflater.inflate(R.layout.adapter_order_head, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOrderHeadBinding bind(@NonNull View rootView) {
    // The labeled block either returns a full binding or leaves missingId set for the throw below.
    // Only the first missing view in check order is named.
    String missingId;
    missingId: {
      ImageView stateImage = rootView.findViewById(R.id.iv_state);
      if (stateImage == null) {
        missingId = "ivState";
        break missingId;
      }

      LinearLayout timeLayout = rootView.findViewById(R.id.ll_time);
      if (timeLayout == null) {
        missingId = "llTime";
        break missingId;
      }

      RelativeLayout baseLayout = rootView.findViewById(R.id.rl_base);
      if (baseLayout == null) {
        missingId = "rlBase";
        break missingId;
      }

      // The id timer must belong to a DigitalTimerView or a subclass of it, otherwise the typed
      // assignment throws ClassCastException.
      DigitalTimerView timerView = rootView.findViewById(R.id.timer);
      if (timerView == null) {
        missingId = "timer";
        break missingId;
      }

      TextView endText = rootView.findViewById(R.id.tv_end);
      if (endText == null) {
        missingId = "tvEnd";
        break missingId;
      }

      TextView stateText = rootView.findViewById(R.id.tv_state);
      if (stateText == null) {
        missingId = "tvState";
        break missingId;
      }

      // Casts the root to RelativeLayout, so bind must receive the layout's top view, not a nested
      // one.
      return new AdapterOrderHeadBinding((RelativeLayout) rootView, baseLayout, endText, stateText,
          stateImage, timeLayout, timerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
