/*
 * Binds the adapter_decorate_company_banner layout: a RelativeLayout root whose one required child
 * is a ConvenientBanner stored as banners. Both inflate overloads end in bind, which finds that
 * child or throws with the resource name of R.id.banners.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lorroro.m.R;

public final class AdapterDecorateCompanyBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConvenientBanner banners;

  private AdapterDecorateCompanyBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull ConvenientBanner banners) {
    this.rootView = rootView;
    this.banners = banners;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDecorateCompanyBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view; a null parent leaves the root's XML layout params unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDecorateCompanyBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does, so bind always gets the inflated view
    // itself. Passing true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.adapter_decorate_company_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDecorateCompanyBannerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.banners;
      ConvenientBanner banners = ViewBindings.findChildViewById(rootView, id);
      if (banners == null) {
        break missingId;
      }

      return new AdapterDecorateCompanyBannerBinding((RelativeLayout) rootView, banners);
    }
    // Reached only when banners was not found; the message then carries the full resource name
    // ending in id/banners.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
