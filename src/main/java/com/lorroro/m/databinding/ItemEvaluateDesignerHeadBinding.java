/*
 * Gives typed access to the rating header views of the item_evaluate_designer_head layout. Each
 * inflate overload creates the tree and hands it to bind, which requires eight children and stores
 * them with the RelativeLayout root. The header has one StarView and four DescRatingBar fields
 * beside two TextViews and a FrameLayout. A binding cannot be partly filled: bind either finds
 * every child or throws.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.widget.DescRatingBar;
import com.lorroro.lib.widget.StarView;
import com.lorroro.m.R;

public final class ItemEvaluateDesignerHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final TextView point;

  @NonNull
  public final DescRatingBar rateCommunicationScore;

  @NonNull
  public final DescRatingBar rateDesignScore;

  @NonNull
  public final DescRatingBar ratePriceScore;

  /**
   * Unlike the four score bars, this one is a StarView, so callers use a different widget API for
   * it.
   */
  @NonNull
  public final StarView rateScore;

  @NonNull
  public final DescRatingBar rateServiceScore;

  /**
   * Typed as FrameLayout, so it is found as a container rather than as one of the rating widgets.
   */
  @NonNull
  public final FrameLayout startLayout;

  @NonNull
  public final TextView tvCount;

  private ItemEvaluateDesignerHeadBinding(@NonNull RelativeLayout rootView, @NonNull TextView point,
      @NonNull DescRatingBar rateCommunicationScore, @NonNull DescRatingBar rateDesignScore,
      @NonNull DescRatingBar ratePriceScore, @NonNull StarView rateScore,
      @NonNull DescRatingBar rateServiceScore, @NonNull FrameLayout startLayout,
      @NonNull TextView tvCount) {
    this.rootLayout = rootView;
    this.point = point;
    this.rateCommunicationScore = rateCommunicationScore;
    this.rateDesignScore = rateDesignScore;
    this.ratePriceScore = ratePriceScore;
    this.rateScore = rateScore;
    this.rateServiceScore = rateServiceScore;
    this.startLayout = startLayout;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemEvaluateDesignerHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluateDesignerHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent the inflater only borrows its layout params here; addView below does
    // the attaching, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_evaluate_designer_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluateDesignerHeadBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Point is checked first, so if it is absent none of the other seven lookups run.
      id = R.id.point;
      TextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.rate_communication_score;
      DescRatingBar rateCommunicationScore = ViewBindings.findChildViewById(rootView, id);
      if (rateCommunicationScore == null) {
        break missingId;
      }

      id = R.id.rate_design_score;
      DescRatingBar rateDesignScore = ViewBindings.findChildViewById(rootView, id);
      if (rateDesignScore == null) {
        break missingId;
      }

      id = R.id.rate_price_score;
      DescRatingBar ratePriceScore = ViewBindings.findChildViewById(rootView, id);
      if (ratePriceScore == null) {
        break missingId;
      }

      // The lookup order fixes which ID gets reported when several are missing. For example, with
      // both rate_price_score and rate_service_score absent, only rate_price_score is named.
      id = R.id.rate_score;
      StarView rateScore = ViewBindings.findChildViewById(rootView, id);
      if (rateScore == null) {
        break missingId;
      }

      id = R.id.rate_service_score;
      DescRatingBar rateServiceScore = ViewBindings.findChildViewById(rootView, id);
      if (rateServiceScore == null) {
        break missingId;
      }

      id = R.id.start_layout;
      FrameLayout startLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after every child is found; a root of another type fails here
      // with ClassCastException.
      return new ItemEvaluateDesignerHeadBinding((RelativeLayout) rootView, point,
          rateCommunicationScore, rateDesignScore, ratePriceScore, rateScore, rateServiceScore,
          startLayout, tvCount);
    }
    // Turns the integer id left by the last assignment into its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
