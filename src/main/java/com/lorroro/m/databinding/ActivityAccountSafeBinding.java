/*
 * Binds the views of the activity_account_safe layout to typed, final fields so callers can reach
 * them without their own findViewById calls. Both inflate overloads create the layout and pass its
 * root to bind. bind finds each required child by id, wraps the included header in a
 * ViewHeaderNewBinding, and hands everything to the private constructor. bind throws instead of
 * returning a partly filled object, so every field of an instance it returns is set.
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
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Instances come only from bind, because the constructor is private. Every field is final, so a
 * binding always refers to the one view hierarchy it was built from.
 */
public final class ActivityAccountSafeBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout, matching the cast in bind. It is exposed through
   * getRoot to satisfy ViewBinding.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final FrameLayout flEncrypt;

  @NonNull
  public final LinearLayout llIcon;

  /**
   * The SwitchButton type comes from the kyleduo switchbutton library. The view with id sbEncrypt
   * must be that class, or the typed assignment in bind fails.
   */
  @NonNull
  public final SwitchButton sbEncrypt;

  @NonNull
  public final TextView tvBrandProtocol;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvDesignerProtocol;

  @NonNull
  public final TextView tvShequ;

  @NonNull
  public final TextView tvSwitchDomain;

  @NonNull
  public final TextView tvUserProtocol;

  @NonNull
  public final TextView tvUserRule;

  /**
   * Holds the nested binding of the included header rather than a raw View, so callers reach the
   * header's children through this object.
   */
  @NonNull
  public final ViewHeaderNewBinding viewHead;

  private ActivityAccountSafeBinding(@NonNull LinearLayout rootView, @NonNull TextView appVersion,
      @NonNull FrameLayout flEncrypt, @NonNull LinearLayout llIcon, @NonNull SwitchButton sbEncrypt,
      @NonNull TextView tvBrandProtocol, @NonNull TextView tvContactUs,
      @NonNull TextView tvDesignerProtocol, @NonNull TextView tvShequ,
      @NonNull TextView tvSwitchDomain, @NonNull TextView tvUserProtocol,
      @NonNull TextView tvUserRule, @NonNull ViewHeaderNewBinding viewHead) {
    this.root = rootView;
    this.appVersion = appVersion;
    this.flEncrypt = flEncrypt;
    this.llIcon = llIcon;
    this.sbEncrypt = sbEncrypt;
    this.tvBrandProtocol = tvBrandProtocol;
    this.tvContactUs = tvContactUs;
    this.tvDesignerProtocol = tvDesignerProtocol;
    this.tvShequ = tvShequ;
    this.tvSwitchDomain = tvSwitchDomain;
    this.tvUserProtocol = tvUserProtocol;
    this.tvUserRule = tvUserRule;
    this.viewHead = viewHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, and the returned
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of the parent, while parent
    // still supplies layout params. The attach is then done by hand, so attachToParent=true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws even when the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSafeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // and its resource name is reported.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the failing id. For
    // example, if app_version is found but flEncrypt is not, the later lookups are skipped and the
    // message ends in :id/flEncrypt.
    missingId: {
      id = R.id.app_version;
      // findChildViewById searches below rootView, never rootView itself, and its generic result
      // is cast at this assignment.
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.flEncrypt;
      FrameLayout flEncrypt = ViewBindings.findChildViewById(rootView, id);
      if (flEncrypt == null) {
        break missingId;
      }

      id = R.id.ll_icon;
      LinearLayout llIcon = ViewBindings.findChildViewById(rootView, id);
      if (llIcon == null) {
        break missingId;
      }

      id = R.id.sbEncrypt;
      SwitchButton sbEncrypt = ViewBindings.findChildViewById(rootView, id);
      if (sbEncrypt == null) {
        break missingId;
      }

      id = R.id.tvBrandProtocol;
      TextView tvBrandProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandProtocol == null) {
        break missingId;
      }

      id = R.id.tvContactUs;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tvDesignerProtocol;
      TextView tvDesignerProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvDesignerProtocol == null) {
        break missingId;
      }

      // The field tvShequ comes from id tv_shequ, and renaming one does not rename the other.
      id = R.id.tv_shequ;
      TextView tvShequ = ViewBindings.findChildViewById(rootView, id);
      if (tvShequ == null) {
        break missingId;
      }

      id = R.id.tvSwitchDomain;
      TextView tvSwitchDomain = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchDomain == null) {
        break missingId;
      }

      id = R.id.tvUserProtocol;
      TextView tvUserProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvUserProtocol == null) {
        break missingId;
      }

      id = R.id.tvUserRule;
      TextView tvUserRule = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRule == null) {
        break missingId;
      }

      id = R.id.view_head;
      // The header is looked up as a plain View. Its own children are then resolved by
      // ViewHeaderNewBinding.bind on the next line.
      View viewHead = ViewBindings.findChildViewById(rootView, id);
      if (viewHead == null) {
        break missingId;
      }
      ViewHeaderNewBinding binding_viewHead = ViewHeaderNewBinding.bind(viewHead);

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityAccountSafeBinding((LinearLayout) rootView, appVersion, flEncrypt, llIcon,
          sbEncrypt, tvBrandProtocol, tvContactUs, tvDesignerProtocol, tvShequ, tvSwitchDomain,
          tvUserProtocol, tvUserRule, binding_viewHead);
    }
    // Reached only through a break. getResourceName turns the int id into its package:id/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
