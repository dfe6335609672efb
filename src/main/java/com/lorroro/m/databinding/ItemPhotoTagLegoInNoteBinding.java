/*
 * Gives callers references to the icon, the content container and the tag text of the
 * item_photo_tag_lego_in_note layout. inflate creates the tree and passes it to bind, which checks
 * three ids in turn and builds the instance only when all are present. When one is absent, bind
 * throws with the name of the first one it could not find. It has the same ids and fields as
 * ItemPhotoTagActivityInNoteBinding but inflates its own layout resource.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemPhotoTagLegoInNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * View with id ivIcon; contentLayout comes from ll_content and tagText from tv_tag.
   */
  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView tagText;

  private ItemPhotoTagLegoInNoteBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull LinearLayout llContent,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.iconImage = ivIcon;
    this.contentLayout = llContent;
    this.tagText = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoTagLegoInNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoTagLegoInNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root itself is returned; a non-null parent is needed only
    // when attachToParent asks for the addView below.
    View root = inflater.inflate(R.layout.item_photo_tag_lego_in_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoTagLegoInNoteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so the id left behind by a break is the missing view's; if
    // only tv_tag is absent, the first two lookups succeed and the message names tv_tag.
    missingId: {
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new ItemPhotoTagLegoInNoteBinding((LinearLayout) rootView, ivIcon, llContent, tvTag);
    }
    // The numeric id becomes its resource name so the failure message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
