/*
 * Binds the views of the fragment_setting_designer_contact layout to typed final fields: edit
 * fields, labels, a SwitchButton toggle, four divider views, a title bar and a loading view.
 * inflate creates the layout and passes its root to bind, and bind can also be called on a view
 * that already holds this layout. The root ConstraintLayout is exposed both through getRoot and as
 * contactLayout, while every other field is found by ID in a fixed order. The first ID that cannot
 * be found stops construction with an exception naming it.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.kyleduo.switchbutton.SwitchButton;

public final class FragmentSettingDesignerContactBinding implements ViewBinding {
  /**
   * Same object as contactLayout. Both come from casting the view passed to bind: this one backs
   * getRoot, and the other is a named field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contactLayout;

  @NonNull
  public final TextView contentItem;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText editContent;

  /**
   * Typed as TextView, whereas editContent and editWxNumber are EditText, so callers get only
   * TextView methods on it without a cast.
   */
  @NonNull
  public final TextView editNumber;

  @NonNull
  public final EditText editWxNumber;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final TextView itemPhone;

  @NonNull
  public final TextView itemPhoneValue;

  @NonNull
  public final TextView itemWx;

  @NonNull
  public final ImageView ivBack;

  /**
   * line1 to line4 are plain View references, so only View operations such as visibility or
   * background are available on them without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  /**
   * Found under the ID loading_view. Code that searches the view tree for this loader must use
   * that ID, not the loadingView ID used by the set-meal details layout.
   */
  @NonNull
  public final HHZLoadingView loadingView;

  @NonNull
  public final ConstraintLayout phoneLayout;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final ConstraintLayout switchLayout;

  /**
   * Toggle widget from the kyleduo switchbutton library rather than a platform widget, so its
   * listener and state methods follow that library's API.
   */
  @NonNull
  public final SwitchButton switchState;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final ConstraintLayout wxLayout;

  /**
   * Private, so instances come only from bind, after all twenty-two child lookups have returned
   * non-null. It only stores references.
   */
  private FragmentSettingDesignerContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contactLayout, @NonNull TextView contentItem,
      @NonNull ConstraintLayout contentLayout, @NonNull EditText editContent,
      @NonNull TextView editNumber, @NonNull EditText editWxNumber,
      @NonNull AppCompatTextView hintText, @NonNull TextView itemPhone,
      @NonNull TextView itemPhoneValue, @NonNull TextView itemWx, @NonNull ImageView ivBack,
      @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull View line4,
      @NonNull HHZLoadingView loadingView, @NonNull ConstraintLayout phoneLayout,
      @NonNull RelativeLayout rlTitleBar, @NonNull ConstraintLayout switchLayout,
      @NonNull SwitchButton switchState, @NonNull TextView tvFinish, @NonNull TextView tvPhoneTitle,
      @NonNull ConstraintLayout wxLayout) {
    this.rootView = rootView;
    this.contactLayout = contactLayout;
    this.contentItem = contentItem;
    this.contentLayout = contentLayout;
    this.editContent = editContent;
    this.editNumber = editNumber;
    this.editWxNumber = editWxNumber;
    this.hintText = hintText;
    this.itemPhone = itemPhone;
    this.itemPhoneValue = itemPhoneValue;
    this.itemWx = itemWx;
    this.ivBack = ivBack;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.loadingView = loadingView;
    this.phoneLayout = phoneLayout;
    this.rlTitleBar = rlTitleBar;
    this.switchLayout = switchLayout;
    this.switchState = switchState;
    this.tvFinish = tvFinish;
    this.tvPhoneTitle = tvPhoneTitle;
    this.wxLayout = wxLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static FragmentSettingDesignerContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the layout parameters on the XML root are not
    // applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingDesignerContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root manually, so bind sees the same
    // detached-or-attached root either way. When attachToParent is true, parent must be non-null
    // or addView cannot be called.
    View root = inflater.inflate(R.layout.fragment_setting_designer_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingDesignerContactBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up; it is set before each search so that a break leaves it
    // pointing at the missing view.
    int id;
    missingId: {
      // Taken from the root itself with no lookup or null check, since the view passed in is the
      // layout's own root. A root that is not a ConstraintLayout fails here with a
      // ClassCastException before any ID is checked.
      ConstraintLayout contactLayout = (ConstraintLayout) rootView;

      // Lookups run in the order below, and each failure breaks out at once. If several views are
      // missing, only the first in this order is reported.
      id = R.id.content_item;
      TextView contentItem = ViewBindings.findChildViewById(rootView, R.id.content_item);
      if (contentItem == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.content_layout);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.edit_content;
      EditText editContent = ViewBindings.findChildViewById(rootView, R.id.edit_content);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.edit_number;
      TextView editNumber = ViewBindings.findChildViewById(rootView, R.id.edit_number);
      if (editNumber == null) {
        break missingId;
      }

      id = R.id.edit_wx_number;
      EditText editWxNumber = ViewBindings.findChildViewById(rootView, R.id.edit_wx_number);
      if (editWxNumber == null) {
        break missingId;
      }

      id = R.id.hint_text;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, R.id.hint_text);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.item_phone;
      TextView itemPhone = ViewBindings.findChildViewById(rootView, R.id.item_phone);
      if (itemPhone == null) {
        break missingId;
      }

      id = R.id.item_phone_value;
      TextView itemPhoneValue = ViewBindings.findChildViewById(rootView, R.id.item_phone_value);
      if (itemPhoneValue == null) {
        break missingId;
      }

      id = R.id.item_wx;
      TextView itemWx = ViewBindings.findChildViewById(rootView, R.id.item_wx);
      if (itemWx == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.ivBack);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, R.id.line1);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, R.id.line2);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, R.id.line3);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, R.id.line4);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.loading_view;
      HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, R.id.loading_view);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      ConstraintLayout phoneLayout = ViewBindings.findChildViewById(rootView, R.id.phone_layout);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.rlTitleBar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, R.id.rlTitleBar);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.switch_layout;
      ConstraintLayout switchLayout = ViewBindings.findChildViewById(rootView, R.id.switch_layout);
      if (switchLayout == null) {
        break missingId;
      }

      id = R.id.switch_state;
      SwitchButton switchState = ViewBindings.findChildViewById(rootView, R.id.switch_state);
      if (switchState == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, R.id.tv_finish);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      TextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, R.id.tv_phone_title);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.wx_layout;
      ConstraintLayout wxLayout = ViewBindings.findChildViewById(rootView, R.id.wx_layout);
      if (wxLayout == null) {
        break missingId;
      }

      // rootView is cast again for the root field while contactLayout already holds the same view,
      // so the two fields end up referencing one ConstraintLayout.
      return new FragmentSettingDesignerContactBinding((ConstraintLayout) rootView, contactLayout,
          contentItem, contentLayout, editContent, editNumber, editWxNumber, hintText, itemPhone,
          itemPhoneValue, itemWx, ivBack, line1, line2, line3, line4, loadingView, phoneLayout,
          rlTitleBar, switchLayout, switchState, tvFinish, tvPhoneTitle, wxLayout);
    }
    // Example: if switch_state is missing but every earlier ID was found, id holds
    // R.id.switch_state, and the exception message ends with its full resource name in
    // package:id/switch_state form. getResourceName itself throws if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
