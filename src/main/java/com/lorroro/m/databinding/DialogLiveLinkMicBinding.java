/*
 * Binds the dialog_live_link_mic layout to typed fields. Under a ConstraintLayout root it holds an
 * image and three text views. inflate creates the tree and forwards its root to bind. bind
 * resolves the four children by ID, in a fixed order, before the private constructor stores them
 * in final fields. A missing child stops binding with a NullPointerException naming that child's
 * resource.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class DialogLiveLinkMicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView linkImage;

  /**
   * Filled from tvAccept. linkText and rejectText come from tvLink and tvReject in the same way.
   */
  @NonNull
  public final TextView acceptText;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView rejectText;

  private DialogLiveLinkMicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLink,
      @NonNull TextView tvAccept, @NonNull TextView tvLink, @NonNull TextView tvReject) {
    this.root = rootView;
    this.linkImage = ivLink;
    this.acceptText = tvAccept;
    this.linkText = tvLink;
    this.rejectText = tvReject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogLiveLinkMicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout parameters from a parent apply to the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveLinkMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at the addView call below.
    View root = inflater.inflate(R.layout.dialog_live_link_mic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveLinkMicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is ivLink, tvAccept, tvLink, tvReject. A layout missing both tvAccept and tvReject
    // reports tvAccept, because the first failed check ends the block.
    missingId: {
      id = R.id.ivLink;
      ImageView ivLink = ViewBindings.findChildViewById(rootView, id);
      if (ivLink == null) {
        break missingId;
      }

      id = R.id.tvAccept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tvLink;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tvReject;
      TextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root cast throws ClassCastException for
      // a non-ConstraintLayout root.
      return new DialogLiveLinkMicBinding((ConstraintLayout) rootView, ivLink, tvAccept, tvLink,
          tvReject);
    }
    // id holds the failed lookup's ID, which getResourceName turns into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
