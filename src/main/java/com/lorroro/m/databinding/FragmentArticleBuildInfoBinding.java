/*
 * Wraps the fragment_article_build_info layout: a ConstraintLayout root with one inner
 * ConstraintLayout, the shared header as a nested FragmentArticleBuildHeadBinding, an image, three
 * LinearLayouts and a set of text fields. Among the text fields, one is an EditText. inflate
 * creates the layout and passes the root to bind. bind checks the twenty-three child ids one at a
 * time, in the order the fields are declared, and binds the header as soon as it is found.
 * Construction happens only after every lookup succeeds. The first missing view ends the process
 * with a NullPointerException carrying its resource name.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class FragmentArticleBuildInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  /**
   * A nested binding rather than a view, so the header's controls are reached as clHeader.ivBack,
   * clHeader.tvSave and so on. Its root view is clHeader.getRoot().
   */
  @NonNull
  public final FragmentArticleBuildHeadBinding clHeader;

  /**
   * Declared as TextView, so callers get only TextView methods without a cast, whatever subclass
   * the layout places at this id.
   */
  @NonNull
  public final TextView etPrice;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llRoom;

  @NonNull
  public final LinearLayout llSize;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCityDesc;

  @NonNull
  public final TextView tvCityTips;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDesigner;

  @NonNull
  public final TextView tvDesignerDesc;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceTips;

  @NonNull
  public final TextView tvRoom;

  @NonNull
  public final TextView tvRoomDesc;

  @NonNull
  public final TextView tvRoomTips;

  @NonNull
  public final TextView tvSize;

  /**
   * The only field typed EditText. The lookup in bind assigns to an EditText variable, so a view
   * of another class at this id throws ClassCastException there.
   */
  @NonNull
  public final EditText tvSizeDesc;

  @NonNull
  public final TextView tvSizeTips;

  @NonNull
  public final TextView tvstep;

  private FragmentArticleBuildInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull FragmentArticleBuildHeadBinding clHeader,
      @NonNull TextView etPrice, @NonNull ImageView ivTips, @NonNull LinearLayout llPrice,
      @NonNull LinearLayout llRoom, @NonNull LinearLayout llSize, @NonNull TextView tvCity,
      @NonNull TextView tvCityDesc, @NonNull TextView tvCityTips, @NonNull TextView tvDesc,
      @NonNull TextView tvDesigner, @NonNull TextView tvDesignerDesc, @NonNull TextView tvHead,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceTips, @NonNull TextView tvRoom,
      @NonNull TextView tvRoomDesc, @NonNull TextView tvRoomTips, @NonNull TextView tvSize,
      @NonNull EditText tvSizeDesc, @NonNull TextView tvSizeTips, @NonNull TextView tvstep) {
    this.rootView = rootView;
    this.cl = cl;
    this.clHeader = clHeader;
    this.etPrice = etPrice;
    this.ivTips = ivTips;
    this.llPrice = llPrice;
    this.llRoom = llRoom;
    this.llSize = llSize;
    this.tvCity = tvCity;
    this.tvCityDesc = tvCityDesc;
    this.tvCityTips = tvCityTips;
    this.tvDesc = tvDesc;
    this.tvDesigner = tvDesigner;
    this.tvDesignerDesc = tvDesignerDesc;
    this.tvHead = tvHead;
    this.tvPrice = tvPrice;
    this.tvPriceTips = tvPriceTips;
    this.tvRoom = tvRoom;
    this.tvRoomDesc = tvRoomDesc;
    this.tvRoomTips = tvRoomTips;
    this.tvSize = tvSize;
    this.tvSizeDesc = tvSizeDesc;
    this.tvSizeTips = tvSizeTips;
    this.tvstep = tvstep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticleBuildInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleBuildInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the layout root is returned and a given parent only provides layout
    // params. attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_article_build_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleBuildInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups follow the order of the fields, so when several views are missing, the one
      // earliest in that order is reported.
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.clHeader;
      // Fetched as a plain View because it is handed to the header binding's own bind; only its
      // presence is checked here.
      View clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }
      // The nested bind runs immediately. A header lacking one of its own five views throws from
      // FragmentArticleBuildHeadBinding with that inner id, before any later lookup here. The
      // header root must also be a LinearLayout, or the cast inside that bind fails.
      FragmentArticleBuildHeadBinding binding_clHeader = FragmentArticleBuildHeadBinding.bind(clHeader);

      id = R.id.etPrice;
      TextView etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.ivTips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.llRoom;
      LinearLayout llRoom = ViewBindings.findChildViewById(rootView, id);
      if (llRoom == null) {
        break missingId;
      }

      id = R.id.llSize;
      LinearLayout llSize = ViewBindings.findChildViewById(rootView, id);
      if (llSize == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvCityDesc;
      TextView tvCityDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCityDesc == null) {
        break missingId;
      }

      id = R.id.tvCityTips;
      TextView tvCityTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCityTips == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDesigner;
      TextView tvDesigner = ViewBindings.findChildViewById(rootView, id);
      if (tvDesigner == null) {
        break missingId;
      }

      id = R.id.tvDesignerDesc;
      TextView tvDesignerDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesignerDesc == null) {
        break missingId;
      }

      id = R.id.tvHead;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceTips;
      TextView tvPriceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTips == null) {
        break missingId;
      }

      id = R.id.tvRoom;
      TextView tvRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvRoom == null) {
        break missingId;
      }

      id = R.id.tvRoomDesc;
      TextView tvRoomDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomDesc == null) {
        break missingId;
      }

      id = R.id.tvRoomTips;
      TextView tvRoomTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTips == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tvSizeDesc;
      // The assignment casts the generic result to EditText, the one lookup here that needs that
      // subclass.
      EditText tvSizeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeDesc == null) {
        break missingId;
      }

      id = R.id.tvSizeTips;
      TextView tvSizeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeTips == null) {
        break missingId;
      }

      id = R.id.tvstep;
      TextView tvstep = ViewBindings.findChildViewById(rootView, id);
      if (tvstep == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root cast assumes a ConstraintLayout and
      // throws ClassCastException for any other root type.
      return new FragmentArticleBuildInfoBinding((ConstraintLayout) rootView, cl, binding_clHeader,
          etPrice, ivTips, llPrice, llRoom, llSize, tvCity, tvCityDesc, tvCityTips, tvDesc,
          tvDesigner, tvDesignerDesc, tvHead, tvPrice, tvPriceTips, tvRoom, tvRoomDesc, tvRoomTips,
          tvSize, tvSizeDesc, tvSizeTips, tvstep);
    }
    // Leaving the block means id still holds the lookup that returned null, because later
    // assignments never ran. For example, with tvPrice absent, every id through tvHead resolves,
    // and the message names tvPrice's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
