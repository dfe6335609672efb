/*
 * Binds the views of the info_bottom layout, a LinearLayout holding a comment field, a send label
 * and three BottomNumView counters. inflate creates the tree and calls bind. bind resolves each
 * view by ID in field order and either returns a binding with every field non-null or throws
 * naming the first missing view. The binding keeps no other state.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.widget.bottom.BottomNumView;

public final class InfoBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final LinearLayout linArticleBottom;

  /**
   * tvCollect, tvCommentCounter and tvPrivate are typed BottomNumView, so bind throws
   * ClassCastException if a plain TextView sits under any of their IDs.
   */
  @NonNull
  public final BottomNumView tvCollect;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final BottomNumView tvCommentCounter;

  @NonNull
  public final BottomNumView tvPrivate;

  @NonNull
  public final TextView tvSend;

  /**
   * Private, so only bind can create an instance, and it does so only after all seven lookups
   * return non-null views.
   */
  private InfoBottomBinding(@NonNull LinearLayout rootView, @NonNull EditText etComment,
      @NonNull LinearLayout linArticleBottom, @NonNull BottomNumView tvCollect,
      @NonNull TextView tvComment, @NonNull BottomNumView tvCommentCounter,
      @NonNull BottomNumView tvPrivate, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.linArticleBottom = linArticleBottom;
    this.tvCollect = tvCollect;
    this.tvComment = tvComment;
    this.tvCommentCounter = tvCommentCounter;
    this.tvPrivate = tvPrivate;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params from parent for the root
    // without attaching it. attachToParent true with a null parent fails in addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.info_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its name first so a missing view can be reported by name.
    String missingId;
    // Each null result breaks to the throw, so et_comment is checked first and tv_send last; once
    // one is missing, the rest are never looked up.
    missingId: {
      missingId = "etComment";
      EditText etComment = rootView.findViewById(R.id.et_comment);
      if (etComment == null) {
        break missingId;
      }

      missingId = "linArticleBottom";
      LinearLayout linArticleBottom = rootView.findViewById(R.id.lin_article_bottom);
      if (linArticleBottom == null) {
        break missingId;
      }

      missingId = "tvCollect";
      BottomNumView tvCollect = rootView.findViewById(R.id.tv_collect);
      if (tvCollect == null) {
        break missingId;
      }

      missingId = "tvComment";
      TextView tvComment = rootView.findViewById(R.id.tv_comment);
      if (tvComment == null) {
        break missingId;
      }

      missingId = "tvCommentCounter";
      BottomNumView tvCommentCounter = rootView.findViewById(R.id.tv_comment_counter);
      if (tvCommentCounter == null) {
        break missingId;
      }

      missingId = "tvPrivate";
      BottomNumView tvPrivate = rootView.findViewById(R.id.tv_private);
      if (tvPrivate == null) {
        break missingId;
      }

      missingId = "tvSend";
      TextView tvSend = rootView.findViewById(R.id.tv_send);
      if (tvSend == null) {
        break missingId;
      }

      // All lookups have passed by this point, so only a root that is not a LinearLayout can still
      // fail, with ClassCastException from this cast.
      return new InfoBottomBinding((LinearLayout) rootView, etComment, linArticleBottom, tvCollect,
          tvComment, tvCommentCounter, tvPrivate, tvSend);
    }
    // missingId holds the field-style name set before the failing lookup, for example
    // tvCommentCounter when tv_comment_counter is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
