/*
 * Binds the fragment_colllect_album_list layout, a LinearLayout root with four required children.
 * The inflate overloads inflate the layout detached, optionally add it to a parent, and pass the
 * root to bind. bind resolves rl_ideas, tv_add, tvDialogTitle and view_close in that order. It
 * returns a binding only when all four are found; otherwise it throws naming the first absent
 * view. The fields are final, so the binding stays tied to the views present at bind time.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class FragmentColllectAlbumListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final HhzRecyclerView rlIdeas;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Typed as AppCompatTextView, so the view under view_close must be that type or a subclass, or
   * bind throws ClassCastException on assignment.
   */
  @NonNull
  public final AppCompatTextView viewClose;

  /**
   * Private, so instances come only from bind after all four views were found.
   */
  private FragmentColllectAlbumListBinding(@NonNull LinearLayout rootView,
      @NonNull HhzRecyclerView rlIdeas, @NonNull TextView tvAdd, @NonNull TextView tvDialogTitle,
      @NonNull AppCompatTextView viewClose) {
    this.rootLayout = rootView;
    this.rlIdeas = rlIdeas;
    this.tvAdd = tvAdd;
    this.tvDialogTitle = tvDialogTitle;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentColllectAlbumListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentColllectAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root, not the parent, is returned. The parent
    // only supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_colllect_album_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentColllectAlbumListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so when one returns null the break leaves id pointing at that
    // view. The views found before it are discarded.
    missingId: {
      id = R.id.rl_ideas;
      HhzRecyclerView rlIdeas = ViewBindings.findChildViewById(rootView, id);
      if (rlIdeas == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.view_close;
      AppCompatTextView viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded. The cast fails with ClassCastException if the root
      // is not a LinearLayout.
      return new FragmentColllectAlbumListBinding((LinearLayout) rootView, rlIdeas, tvAdd,
          tvDialogTitle, viewClose);
    }
    // Gives the exception the resource name of the failing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
