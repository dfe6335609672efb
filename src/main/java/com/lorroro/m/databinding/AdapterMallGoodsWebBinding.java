/*
 * Binds the adapter_mall_goods_web layout to a title TextView and a WebView. Inflate builds the
 * tree and passes its root to bind. Bind finds both children by id and either returns the binding
 * or throws, naming the first one missing.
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

import com.lorroro.base.R;
import com.tencent.smtt.sdk.WebView;

/**
 * Binds adapter_mall_goods_web. R here is com.lorroro.base.R, so tv_title and webView resolve to that
 * module's ids, while the layout itself comes from com.lorroro.m.R.
 */
public final class AdapterMallGoodsWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as the com.tencent.smtt.sdk WebView, so the view under webView must be that class or a
   * subclass rather than the platform WebView.
   */
  @NonNull
  public final WebView webView;

  private AdapterMallGoodsWebBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMallGoodsWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMallGoodsWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.lorroro.m.R.layout.adapter_mall_goods_web, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMallGoodsWebBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first so a missing view can be reported by name.
    String missingId;
    // If tv_title is missing, the break leaves missingId as tvTitle and the webView lookup never
    // runs.
    missingId: {
      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "webView";
      WebView webView = rootView.findViewById(R.id.webView);
      if (webView == null) {
        break missingId;
      }

      // Casting requires a LinearLayout root, or ClassCastException is thrown.
      return new AdapterMallGoodsWebBinding((LinearLayout) rootView, tvTitle, webView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
