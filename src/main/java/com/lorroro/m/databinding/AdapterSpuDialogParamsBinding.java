/*
 * Binds the adapter_spu_dialog_params layout, a LinearLayout root, to three children: line,
 * tv_info and tv_tag. inflate builds the tree and calls bind, which checks the ids in that order
 * and reports the first missing one in a NullPointerException. All three lookups use this module's
 * R ids.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

public final class AdapterSpuDialogParamsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * A plain View, so line can be any widget type.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTag;

  private AdapterSpuDialogParamsBinding(@NonNull LinearLayout root, @NonNull View line,
      @NonNull TextView tvInfo, @NonNull TextView tvTag) {
    this.root = root;
    this.line = line;
    this.tvInfo = tvInfo;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdapterSpuDialogParamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSpuDialogParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters; attach stays false so the result is
    // the root that bind casts.
    View root = inflater.inflate(R.layout.adapter_spu_dialog_params, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSpuDialogParamsBinding bind(@NonNull View rootView) {
    // Updated before each lookup; for example, when tv_info is missing but line exists, the
    // message ends with "tvInfo".
    String missingId;
    missingId: {
      missingId = "line";
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      missingId = "tvInfo";
      TextView tvInfo = (TextView) rootView.findViewById(R.id.tv_info);
      if (tvInfo == null) {
        break missingId;
      }

      missingId = "tvTag";
      TextView tvTag = (TextView) rootView.findViewById(R.id.tv_tag);
      if (tvTag == null) {
        break missingId;
      }

      // Reached only once all three lookups are non-null, so no field can hold null.
      return new AdapterSpuDialogParamsBinding((LinearLayout) rootView, line, tvInfo, tvTag);
    }
    // Only a break from the labeled block reaches this line, because the successful path returns
    // inside it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
