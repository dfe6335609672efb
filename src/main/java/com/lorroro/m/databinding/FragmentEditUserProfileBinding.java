/*
 * Turns the edit-profile layout into a holder for its six required child views and its
 * LinearLayout root. Both inflate overloads lead into bind. bind looks up each child by id in a
 * fixed order and either passes all of them to the private constructor or throws a
 * NullPointerException naming the first id it cannot find. Every field is final and is set only in
 * that constructor, so a returned instance always has all views non-null.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class FragmentEditUserProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EditText etProfile;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentEditUserProfileBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etProfile, @NonNull ImageView ivBack, @NonNull RelativeLayout rlTitleBar,
      @NonNull TextView tvCount, @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.etProfile = etProfile;
    this.ivBack = ivBack;
    this.rlTitleBar = rlTitleBar;
    this.tvCount = tvCount;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view passed to bind, which bind has already cast to LinearLayout; a caller
    // attaches this view or returns it as the fragment view.
    return root;
  }

  @NonNull
  public static FragmentEditUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout parameters from a container, so the root's
    // layout_ attributes are not applied; use the three-argument form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater builds layout parameters from
    // it without attaching, and the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_edit_user_profile, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws, so callers that attach
      // must pass a real container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditUserProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks to the error code after the block, and the success path returns
    // from inside it. Lookups run etProfile, ivBack, rlTitleBar, tvCount, tvSave, tvTitle. If both
    // ivBack and tvSave are absent, id still holds R.id.ivBack when the break fires, so only
    // ivBack is reported.
    missingId: {
      id = R.id.etProfile;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no descendant has the id.
      EditText etProfile = ViewBindings.findChildViewById(rootView, id);
      if (etProfile == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rlTitleBar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails with
      // ClassCastException, not with the missing-view message.
      return new FragmentEditUserProfileBinding((LinearLayout) rootView, etProfile, ivBack,
          rlTitleBar, tvCount, tvSave, tvTitle);
    }
    // getResourceName turns the int id into "package:id/name" form, giving a message such as
    // "Missing required view with ID: package:id/tvSave".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
