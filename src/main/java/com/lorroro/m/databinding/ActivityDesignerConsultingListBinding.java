/*
 * Holds direct references to the views of the activity_designer_consulting_list layout, so callers
 * need no repeated lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind looks up five views by id and wraps the view_head subtree in its own ViewHeaderNewBinding.
 * It then returns an object whose fields never change afterwards. If any required view is absent,
 * bind throws instead of returning a partial binding.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ActivityDesignerConsultingListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView consultingListView;

  @NonNull
  public final TextView hint1;

  @NonNull
  public final TextView hint2;

  /**
   * Taken from the view with id rl_swipe_refresh, so the field name and the layout id differ.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Held as a binding for the view_head subtree, not as a raw View, so that subtree's children are
   * reached through it.
   */
  @NonNull
  public final ViewHeaderNewBinding viewHead;

  private ActivityDesignerConsultingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView consultingListView, @NonNull TextView hint1,
      @NonNull TextView hint2, @NonNull SwipeRefreshLayout rlSwipeRefresh,
      @NonNull ViewHeaderNewBinding viewHead) {
    this.rootView = rootView;
    this.consultingListView = consultingListView;
    this.hint1 = hint1;
    this.hint2 = hint2;
    this.refreshLayout = rlSwipeRefresh;
    this.viewHead = viewHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDesignerConsultingListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the root's layout_ attributes because it has no container
    // to build layout params for; the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDesignerConsultingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater compute layout params. Attachment is always false here and
    // is done by hand below, so the returned root is the layout's own root rather than the parent.
    // With attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_designer_consulting_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDesignerConsultingListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.consulting_list_view;
      RecyclerView consultingListView = ViewBindings.findChildViewById(rootView, id);
      if (consultingListView == null) {
        break missingId;
      }

      id = R.id.hint1;
      TextView hint1 = ViewBindings.findChildViewById(rootView, id);
      if (hint1 == null) {
        break missingId;
      }

      id = R.id.hint2;
      TextView hint2 = ViewBindings.findChildViewById(rootView, id);
      if (hint2 == null) {
        break missingId;
      }

      id = R.id.rl_swipe_refresh;
      SwipeRefreshLayout rlSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rlSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.view_head;
      View viewHead = ViewBindings.findChildViewById(rootView, id);
      if (viewHead == null) {
        break missingId;
      }
      ViewHeaderNewBinding binding_viewHead = ViewHeaderNewBinding.bind(viewHead);

      // The cast assumes the layout's root is a ConstraintLayout; a root of any other type fails
      // here with ClassCastException, even when every child was found.
      return new ActivityDesignerConsultingListBinding((ConstraintLayout) rootView,
          consultingListView, hint1, hint2, rlSwipeRefresh, binding_viewHead);
    }
    // Turns the numeric id into a readable resource name such as package:id/hint2 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
