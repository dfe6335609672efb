/*
 * Holds the views of the fragment_msg_sys layout under a LinearLayout root: three MsgNumSumView
 * entries and an included header bound through ViewHeaderNewBinding. inflate builds the tree and
 * passes the root to bind. bind resolves v_notify, v_push_choiceness, v_system and view_head in
 * that order, wraps the header in its own binding and constructs the holder. If any of these is
 * absent, it throws a NullPointerException naming the first missing id.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.msgview.MsgNumSumView;

public final class FragmentMsgSysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MsgNumSumView vNotify;

  @NonNull
  public final MsgNumSumView vPushChoiceness;

  @NonNull
  public final MsgNumSumView vSystem;

  /**
   * The header's inner views are reached through this nested binding, not as fields of this class.
   */
  @NonNull
  public final ViewHeaderNewBinding viewHead;

  private FragmentMsgSysBinding(@NonNull LinearLayout rootView, @NonNull MsgNumSumView vNotify,
      @NonNull MsgNumSumView vPushChoiceness, @NonNull MsgNumSumView vSystem,
      @NonNull ViewHeaderNewBinding viewHead) {
    this.rootView = rootView;
    this.vNotify = vNotify;
    this.vPushChoiceness = vPushChoiceness;
    this.vSystem = vSystem;
    this.viewHead = viewHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsgSysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsgSysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params and addView attaches the view, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_msg_sys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsgSysBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.v_notify;
      MsgNumSumView vNotify = ViewBindings.findChildViewById(rootView, id);
      if (vNotify == null) {
        break missingId;
      }

      id = R.id.v_push_choiceness;
      MsgNumSumView vPushChoiceness = ViewBindings.findChildViewById(rootView, id);
      if (vPushChoiceness == null) {
        break missingId;
      }

      id = R.id.v_system;
      MsgNumSumView vSystem = ViewBindings.findChildViewById(rootView, id);
      if (vSystem == null) {
        break missingId;
      }

      id = R.id.view_head;
      View viewHead = ViewBindings.findChildViewById(rootView, id);
      if (viewHead == null) {
        break missingId;
      }
      // This runs only after view_head was found, so a missing header is reported by this class,
      // and errors inside it come from ViewHeaderNewBinding.bind.
      ViewHeaderNewBinding binding_viewHead = ViewHeaderNewBinding.bind(viewHead);

      // The cast requires the view given to bind to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentMsgSysBinding((LinearLayout) rootView, vNotify, vPushChoiceness, vSystem,
          binding_viewHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
