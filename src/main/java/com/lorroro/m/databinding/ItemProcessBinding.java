/*
 * Gives callers references to the views of the item_process layout, whose root is a LinearLayout.
 * inflate builds the tree and passes it to bind. bind looks up seven child ids in a fixed order
 * and passes them, with the root, to the private constructor only when all of them exist. If one
 * is absent, bind throws, naming the first id it could not find. The public field names differ
 * from the layout ids, so the constructor is where each id is paired with its field.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.UserNameTextView;
import com.lorroro.m.widget.msgview.MsgNewView;

public final class ItemProcessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * View with id iv_enter; userIconView is iv_u_icon, areaText is tv_u_area, userNameText is
   * tv_u_name, lineView is view_line.
   */
  @NonNull
  public final ImageView enterImage;

  /**
   * Typed as MsgNewView rather than an image view, so the layout must use that class under
   * iv_u_icon.
   */
  @NonNull
  public final MsgNewView userIconView;

  @NonNull
  public final TextView areaText;

  @NonNull
  public final UserNameTextView userNameText;

  @NonNull
  public final View lineView;

  /**
   * Two Space views, from view_space and view_space_bottom.
   */
  @NonNull
  public final Space spaceView;

  @NonNull
  public final Space bottomSpaceView;

  /**
   * Private, so only bind can create instances, and only after every lookup has succeeded.
   */
  private ItemProcessBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEnter,
      @NonNull MsgNewView ivUIcon, @NonNull TextView tvUArea, @NonNull UserNameTextView tvUName,
      @NonNull View viewLine, @NonNull Space viewSpace, @NonNull Space viewSpaceBottom) {
    this.rootView = rootView;
    this.enterImage = ivEnter;
    this.userIconView = ivUIcon;
    this.areaText = tvUArea;
    this.userNameText = tvUName;
    this.lineView = viewLine;
    this.spaceView = viewSpace;
    this.bottomSpaceView = viewSpaceBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach; a parent, if any, only shapes the root's layout params, and the
    // optional addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProcessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, so a break reports the first absent view
    // in this order; for example, if tv_u_area and view_space are both missing, the break at
    // tv_u_area fires and the later lookups never run.
    missingId: {
      id = R.id.iv_enter;
      ImageView ivEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivEnter == null) {
        break missingId;
      }

      id = R.id.iv_u_icon;
      MsgNewView ivUIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUIcon == null) {
        break missingId;
      }

      id = R.id.tv_u_area;
      TextView tvUArea = ViewBindings.findChildViewById(rootView, id);
      if (tvUArea == null) {
        break missingId;
      }

      id = R.id.tv_u_name;
      UserNameTextView tvUName = ViewBindings.findChildViewById(rootView, id);
      if (tvUName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_space;
      Space viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      id = R.id.view_space_bottom;
      Space viewSpaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewSpaceBottom == null) {
        break missingId;
      }

      // Reached only once all seven views were found; a root that is not a LinearLayout makes the
      // cast throw.
      return new ItemProcessBinding((LinearLayout) rootView, ivEnter, ivUIcon, tvUArea, tvUName,
          viewLine, viewSpace, viewSpaceBottom);
    }
    // Maps the numeric id to its resource name so the exception names the absent layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
