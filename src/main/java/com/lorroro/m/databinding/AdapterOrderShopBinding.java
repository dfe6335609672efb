/*
 * Wraps the adapter_order_shop layout, whose root is a LinearLayout, giving direct fields for its
 * icon and two text views. The inflate overloads create the view tree and delegate to bind. bind
 * looks each id up, throws for the first that is absent, and otherwise builds the holder. Callers
 * reach the top view through getRoot.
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
import com.lorroro.m.widget.imageView.HhzImageView;

public final class AdapterOrderShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HhzImageView iconImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView serviceText;

  private AdapterOrderShopBinding(@NonNull LinearLayout rootView, @NonNull HhzImageView iconImage,
      @NonNull TextView nameText, @NonNull TextView serviceText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.serviceText = serviceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOrderShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOrderShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root itself, which is what bind expects.
    // The parent, when given, only supplies layout parameters at this point.
    View root = inflater.inflate(R.layout.adapter_order_shop, parent, false);
    // Attaching by hand requires a non-null parent; a null parent with true here throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOrderShopBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // The view with id iv_icon must be an HhzImageView. A different class there throws
      // ClassCastException instead of reporting it as missing.
      HhzImageView iconImage = rootView.findViewById(R.id.iv_icon);
      if (iconImage == null) {
        missingId = "ivIcon";
        break missingId;
      }

      TextView nameText = rootView.findViewById(R.id.tv_name);
      if (nameText == null) {
        missingId = "tvName";
        break missingId;
      }

      TextView serviceText = rootView.findViewById(R.id.tv_service);
      if (serviceText == null) {
        missingId = "tvService";
        break missingId;
      }

      // The cast to LinearLayout throws if bind is given a view of another type. The two TextView
      // arguments must stay in the order the constructor declares.
      return new AdapterOrderShopBinding((LinearLayout) rootView, iconImage, nameText, serviceText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
