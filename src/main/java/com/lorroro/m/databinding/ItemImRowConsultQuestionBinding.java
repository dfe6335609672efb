/*
 * Binds a consult-question row: a LinearLayout root with a title, a timestamp, a card hint
 * ConstraintLayout and an included card layout. The included card is wrapped in a
 * LayoutImCardConsultQuestionBinding. bind resolves the children in the order card_hint_layout,
 * consult_question_layout, timestamp, title, and stops at the first missing one with a
 * NullPointerException naming its ID. The included card is found as a plain View and passed to its
 * own binding's bind, so callers reach it through that nested object rather than a raw View.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemImRowConsultQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cardHintLayout;

  /**
   * Holds the nested binding built from the included view, not the view itself.
   */
  @NonNull
  public final LayoutImCardConsultQuestionBinding consultQuestionLayout;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView title;

  private ItemImRowConsultQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cardHintLayout,
      @NonNull LayoutImCardConsultQuestionBinding consultQuestionLayout,
      @NonNull TextView timestamp, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardHintLayout = cardHintLayout;
    this.consultQuestionLayout = consultQuestionLayout;
    this.timestamp = timestamp;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImRowConsultQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImRowConsultQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_im_row_consult_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImRowConsultQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.card_hint_layout;
      ConstraintLayout cardHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardHintLayout == null) {
        break missingId;
      }

      id = R.id.consult_question_layout;
      // Typed as plain View because only the nested binding needs the concrete type. The null
      // check runs before the nested bind, so a missing include is reported by its ID here.
      View consultQuestionLayout = ViewBindings.findChildViewById(rootView, id);
      if (consultQuestionLayout == null) {
        break missingId;
      }
      LayoutImCardConsultQuestionBinding binding_consultQuestionLayout = LayoutImCardConsultQuestionBinding.bind(consultQuestionLayout);

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemImRowConsultQuestionBinding((LinearLayout) rootView, cardHintLayout,
          binding_consultQuestionLayout, timestamp, title);
    }
    // If only title is absent, the first three checks pass and the message names title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
