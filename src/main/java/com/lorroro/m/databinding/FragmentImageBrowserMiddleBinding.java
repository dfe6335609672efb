/*
 * Binds the fragment_image_browser_middle layout, rooted at a RelativeLayout, to typed fields for
 * its seven child views. Two of them are Fresco SimpleDraweeSpanTextView instances. The inflate
 * overloads create the tree and delegate to bind, and bind also accepts a root inflated elsewhere.
 * bind searches the ids one by one and stops at the first absent view. It then converts that id to
 * its resource name for the exception message; otherwise it returns a binding with every field
 * set.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.span.SimpleDraweeSpanTextView;
import com.lorroro.m.R;
import com.lorroro.m.widget.bottom.HhzBottomWithWikiActionView;

public final class FragmentImageBrowserMiddleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HhzBottomWithWikiActionView bottomActionView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final SimpleDraweeSpanTextView contentLine1;

  @NonNull
  public final SimpleDraweeSpanTextView contentLine2;

  @NonNull
  public final TextView photoCountView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View shadowView;

  /**
   * Parameters carry the layout id names, such as rlBottom, tvContentLine1 and vShadow. The fields
   * use names like bottomLayout, contentLine1 and shadowView. rlBottom is typed LinearLayout
   * despite its prefix, and that declared type is what the lookup result is assigned to.
   */
  private FragmentImageBrowserMiddleBinding(@NonNull RelativeLayout rootView,
      @NonNull HhzBottomWithWikiActionView bottomActionView, @NonNull LinearLayout rlBottom,
      @NonNull SimpleDraweeSpanTextView tvContentLine1,
      @NonNull SimpleDraweeSpanTextView tvContentLine2, @NonNull TextView tvPhotoCount,
      @NonNull TextView tvTitle, @NonNull View vShadow) {
    this.rootView = rootView;
    this.bottomActionView = bottomActionView;
    this.bottomLayout = rlBottom;
    this.contentLine1 = tvContentLine1;
    this.contentLine2 = tvContentLine2;
    this.photoCountView = tvPhotoCount;
    this.titleView = tvTitle;
    this.shadowView = vShadow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageBrowserMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageBrowserMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is decided only by the addView below, never by the inflater. A true flag
    // therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_image_browser_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageBrowserMiddleBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Lookups run in this order: bottom_action_view, rl_bottom, tv_content_line1,
    // tv_content_line2, tv_photo_count, tv_title, vShadow. If tv_content_line2 is missing, id
    // holds that value at the break, so the message names it and the last three are never
    // searched.
    missingId: {
      id = R.id.bottom_action_view;
      HhzBottomWithWikiActionView bottomActionView = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionView == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      LinearLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tv_content_line1;
      SimpleDraweeSpanTextView tvContentLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContentLine1 == null) {
        break missingId;
      }

      id = R.id.tv_content_line2;
      SimpleDraweeSpanTextView tvContentLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContentLine2 == null) {
        break missingId;
      }

      id = R.id.tv_photo_count;
      TextView tvPhotoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // vShadow only has to exist. It is kept as a plain View, so a view of any class with that id
      // is accepted.
      id = R.id.vShadow;
      View vShadow = ViewBindings.findChildViewById(rootView, id);
      if (vShadow == null) {
        break missingId;
      }

      return new FragmentImageBrowserMiddleBinding((RelativeLayout) rootView, bottomActionView,
          rlBottom, tvContentLine1, tvContentLine2, tvPhotoCount, tvTitle, vShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
