/*
 * Binds the personal idea-book layout, which has a LinearLayout root, to a content frame, a tag
 * row, a horizontal scroll view and an embedded header. The header is found as a plain View and
 * then wrapped in its own ViewHeaderNewBinding, so viewHead exposes a nested binding rather than a
 * view. bind checks four IDs in order and builds the outer binding only after the nested one has
 * been created.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class FragmentPersonalIdeaBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final HorizontalScrollView scrollView;

  /**
   * Holds a nested binding rather than a view, so header content is reached through that binding's
   * members.
   */
  @NonNull
  public final ViewHeaderNewBinding viewHead;

  private FragmentPersonalIdeaBookBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull LinearLayout llTag,
      @NonNull HorizontalScrollView scrollView, @NonNull ViewHeaderNewBinding viewHead) {
    this.root = rootView;
    this.flContent = flContent;
    this.llTag = llTag;
    this.scrollView = scrollView;
    this.viewHead = viewHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentPersonalIdeaBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalIdeaBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_personal_idea_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalIdeaBookBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.llTag;
      LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.view_head;
      // Found as a plain View because it is only passed on to ViewHeaderNewBinding.bind. An absent
      // header is still reported here under view_head.
      View viewHead = ViewBindings.findChildViewById(rootView, id);
      if (viewHead == null) {
        break missingId;
      }
      // Runs only after all four outer lookups have succeeded. Anything the nested bind throws
      // propagates out of this method, since nothing here catches it.
      ViewHeaderNewBinding binding_viewHead = ViewHeaderNewBinding.bind(viewHead);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentPersonalIdeaBookBinding((LinearLayout) rootView, flContent, llTag,
          scrollView, binding_viewHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
