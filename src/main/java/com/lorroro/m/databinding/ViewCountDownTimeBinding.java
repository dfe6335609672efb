/*
 * Inflates or binds the view_count_down_time layout and exposes six TextViews, one pair each for
 * hours, minutes and seconds, under a LinearLayout root. Both inflate overloads feed bind, which
 * resolves the six ids in order and throws a NullPointerException naming the first one missing.
 * Callers update the six fields separately; nothing here links them.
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

/**
 * 倒计时
 */
public final class ViewCountDownTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from tvHDecade; each other field likewise takes the id named after it, such as hourUnit
   * from tvHUnit.
   */
  @NonNull
  public final TextView hourDecade;

  @NonNull
  public final TextView hourUnit;

  @NonNull
  public final TextView minuteDecade;

  @NonNull
  public final TextView minuteUnit;

  @NonNull
  public final TextView secondDecade;

  @NonNull
  public final TextView secondUnit;

  private ViewCountDownTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView hourDecade,
      @NonNull TextView hourUnit, @NonNull TextView minuteDecade, @NonNull TextView minuteUnit,
      @NonNull TextView secondDecade, @NonNull TextView secondUnit) {
    this.rootView = rootView;
    this.hourDecade = hourDecade;
    this.hourUnit = hourUnit;
    this.minuteDecade = minuteDecade;
    this.minuteUnit = minuteUnit;
    this.secondDecade = secondDecade;
    this.secondUnit = secondUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCountDownTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCountDownTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching happens in the addView call, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(com.lorroro.m.R.layout.view_count_down_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCountDownTimeBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view currently being looked up
    String missingId;
    // The lookup order is tvHDecade, tvHUnit, tvMDecade, tvMUnit, tvSDecade, tvSUnit. If tvMUnit
    // and tvSUnit are both absent, the message ends in "tvMUnit", because the first failure breaks
    // out and the later lookups never run.
    missingId: {
      missingId = "tvHDecade";
      TextView tvHDecade = rootView.findViewById(R.id.tvHDecade);
      if (tvHDecade == null) {
        break missingId;
      }

      missingId = "tvHUnit";
      TextView tvHUnit = rootView.findViewById(R.id.tvHUnit);
      if (tvHUnit == null) {
        break missingId;
      }

      missingId = "tvMDecade";
      TextView tvMDecade = rootView.findViewById(R.id.tvMDecade);
      if (tvMDecade == null) {
        break missingId;
      }

      missingId = "tvMUnit";
      TextView tvMUnit = rootView.findViewById(R.id.tvMUnit);
      if (tvMUnit == null) {
        break missingId;
      }

      missingId = "tvSDecade";
      TextView tvSDecade = rootView.findViewById(R.id.tvSDecade);
      if (tvSDecade == null) {
        break missingId;
      }

      missingId = "tvSUnit";
      TextView tvSUnit = rootView.findViewById(R.id.tvSUnit);
      if (tvSUnit == null) {
        break missingId;
      }

      // The arguments follow the lookup order exactly; a swapped pair here would show one time
      // field in another's TextView with no error.
      return new ViewCountDownTimeBinding((LinearLayout) rootView, tvHDecade, tvHUnit, tvMDecade,
          tvMUnit, tvSDecade, tvSUnit);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
