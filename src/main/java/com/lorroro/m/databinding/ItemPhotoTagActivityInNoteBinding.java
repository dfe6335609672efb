/*
 * Gives callers references to the icon, the content container and the tag text of the
 * item_photo_tag_activity_in_note layout. inflate builds the tree and hands it to bind, which
 * looks up three ids in order. The instance is built only if all three exist; otherwise bind
 * throws, naming the first id it did not find. The ids and fields are the same as in
 * ItemPhotoTagLegoInNoteBinding, but the layout resource is different.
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

public final class ItemPhotoTagActivityInNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under id ivIcon; the other public names also differ from their ids, contentLayout being
   * ll_content and tagText being tv_tag.
   */
  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView tagText;

  private ItemPhotoTagActivityInNoteBinding(@NonNull LinearLayout rootView,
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
  public static ItemPhotoTagActivityInNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoTagActivityInNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation; a parent, when given, only shapes its layout
    // params until the optional addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_photo_tag_activity_in_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoTagActivityInNoteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup so that a break leaves it on the absent view; for
    // example, if ivIcon is found but ll_content is not, the break fires with id equal to
    // R.id.ll_content and tv_tag is never searched.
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

      // Reached only after all three views were found; the root must be a LinearLayout or the cast
      // throws.
      return new ItemPhotoTagActivityInNoteBinding((LinearLayout) rootView, ivIcon, llContent,
          tvTag);
    }
    // Converts the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
