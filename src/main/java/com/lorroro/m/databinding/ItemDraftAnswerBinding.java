/*
 * Binds item_draft_answer, a SwipeLayout root holding a LinearLayout, a SimpleDraweeSpanTextView
 * and two TextViews. inflate creates the root and bind resolves the children by id. The
 * swipeLayout field is not looked up but taken from the root itself, so swipeLayout and getRoot()
 * return the same object. Any missing child ends in a NullPointerException naming its resource.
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
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.facebook.drawee.span.SimpleDraweeSpanTextView;
import com.lorroro.m.R;

public final class ItemDraftAnswerBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final LinearLayout draftAnswerLayout;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final SimpleDraweeSpanTextView content;

  @NonNull
  public final TextView editTime;

  @NonNull
  public final TextView title;

  private ItemDraftAnswerBinding(@NonNull SwipeLayout rootView,
      @NonNull LinearLayout draftAnswerLayout, @NonNull SwipeLayout swipeLayout,
      @NonNull SimpleDraweeSpanTextView content, @NonNull TextView editTime,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.draftAnswerLayout = draftAnswerLayout;
    this.swipeLayout = swipeLayout;
    this.content = content;
    this.editTime = editTime;
    this.title = title;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDraftAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDraftAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here. Attaching is done by hand and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_draft_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDraftAnswerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.llDraftAnswer;
      LinearLayout draftAnswerLayout = ViewBindings.findChildViewById(rootView, id);
      if (draftAnswerLayout == null) {
        break missingId;
      }

      // No id is assigned for this step because it cannot fail by lookup. A root that is not a
      // SwipeLayout throws ClassCastException here, after llDraftAnswer has already been found.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.tvContent;
      // Because of the declared type, a tvContent view that is a plain TextView rather than a
      // SimpleDraweeSpanTextView fails with ClassCastException, not with the missing-view message.
      SimpleDraweeSpanTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tvEditTime;
      TextView editTime = ViewBindings.findChildViewById(rootView, id);
      if (editTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemDraftAnswerBinding((SwipeLayout) rootView, draftAnswerLayout, swipeLayout,
          content, editTime, title);
    }
    // id is one of llDraftAnswer, tvContent, tvEditTime or tvTitle, whichever is first absent in
    // that order. The root cast never reaches this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
