/*
 * Binds a LinearLayout-rooted settings layout: a frame, a switch, a label, and a header subtree
 * that gets its own nested binding. bind checks the views in order and builds ViewHeaderBinding
 * from the rela_head view before looking up the switch. Any missing view stops binding with an
 * exception naming it, and getRoot returns the view given to bind.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.kyleduo.switchbutton.SwitchButton;

public final class FragmentTopicPushSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameAcceptAllComm;

  /**
   * Not a view but a nested binding over the rela_head subtree, so the header's views are reached
   * through this object's own fields.
   */
  @NonNull
  public final ViewHeaderBinding header;

  @NonNull
  public final SwitchButton sbAcceptAllComm;

  @NonNull
  public final TextView tvAcceptAllComm;

  private FragmentTopicPushSetBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameAcceptAllComm, @NonNull ViewHeaderBinding header,
      @NonNull SwitchButton sbAcceptAllComm, @NonNull TextView tvAcceptAllComm) {
    this.rootView = rootView;
    this.frameAcceptAllComm = frameAcceptAllComm;
    this.header = header;
    this.sbAcceptAllComm = sbAcceptAllComm;
    this.tvAcceptAllComm = tvAcceptAllComm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopicPushSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicPushSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives the root parent's layout params but leaves
    // attaching to the addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_topic_push_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicPushSetBinding bind(@NonNull View rootView) {
    // Each lookup records its name first so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "frameAcceptAllComm";
      FrameLayout frameAcceptAllComm = rootView.findViewById(R.id.frame_accept_all_comm);
      if (frameAcceptAllComm == null) {
        break missingId;
      }

      // The name recorded here is relaHead, not the field name header, so a missing rela_head is
      // reported as relaHead.
      missingId = "relaHead";
      View relaHead = rootView.findViewById(R.id.rela_head);
      if (relaHead == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from this line before sb_accept_all_comm is
      // looked up, so a problem inside the header surfaces ahead of a missing switch.
      ViewHeaderBinding header = ViewHeaderBinding.bind(relaHead);

      missingId = "sbAcceptAllComm";
      SwitchButton sbAcceptAllComm = rootView.findViewById(R.id.sb_accept_all_comm);
      if (sbAcceptAllComm == null) {
        break missingId;
      }

      missingId = "tvAcceptAllComm";
      TextView tvAcceptAllComm = rootView.findViewById(R.id.tv_accept_all_comm);
      if (tvAcceptAllComm == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all lookups and the nested bind succeed; any
      // other root class throws ClassCastException.
      return new FragmentTopicPushSetBinding((LinearLayout) rootView, frameAcceptAllComm, header,
          sbAcceptAllComm, tvAcceptAllComm);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
