/*
 * Holds typed references to the views of the fragment_ask_merchant_detail layout so callers reach
 * them without repeated lookups. Both inflate overloads create the layout's views and then hand
 * the root to bind, and bind can also be called directly on a root that was inflated elsewhere.
 * bind looks up seven children by id in a fixed order and builds the holder only when every one is
 * found. Otherwise it throws, naming the first id that was not found. The root is kept privately
 * and returned by getRoot.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class FragmentAskMerchantDetailBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that class, and getRoot returns it with
   * this narrower type so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bgInput;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etReply;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout rlInput;

  @NonNull
  public final SwipeRefreshLayout rlRefresh;

  @NonNull
  public final RecyclerView rvAnswerList;

  private FragmentAskMerchantDetailBinding(@NonNull RelativeLayout rootView, @NonNull View bgInput,
      @NonNull Button btnSend, @NonNull EditText etReply, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout rlInput, @NonNull SwipeRefreshLayout rlRefresh,
      @NonNull RecyclerView rvAnswerList) {
    this.rootView = rootView;
    this.bgInput = bgInput;
    this.btnSend = btnSend;
    this.etReply = etReply;
    this.llEmpty = llEmpty;
    this.rlInput = rlInput;
    this.rlRefresh = rlRefresh;
    this.rvAnswerList = rvAnswerList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAskMerchantDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not added
    // to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAskMerchantDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater uses parent only to build layout params for the root; attaching
    // is done separately below when requested.
    View root = inflater.inflate(R.layout.fragment_ask_merchant_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAskMerchantDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a null result that breaks out of this
    // labeled block leaves id naming the missing view. For example, if et_reply is absent, bgInput
    // and btnSend are found, id stays at R.id.et_reply, and that name is reported.
    missingId: {
      id = R.id.bg_input;
      View bgInput = ViewBindings.findChildViewById(rootView, id);
      if (bgInput == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_reply;
      EditText etReply = ViewBindings.findChildViewById(rootView, id);
      if (etReply == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rl_input;
      LinearLayout rlInput = ViewBindings.findChildViewById(rootView, id);
      if (rlInput == null) {
        break missingId;
      }

      id = R.id.rl_refresh;
      SwipeRefreshLayout rlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rlRefresh == null) {
        break missingId;
      }

      id = R.id.rv_answer_list;
      RecyclerView rvAnswerList = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswerList == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view; the cast throws ClassCastException if
      // the root given is not a RelativeLayout.
      return new FragmentAskMerchantDetailBinding((RelativeLayout) rootView, bgInput, btnSend,
          etReply, llEmpty, rlInput, rlRefresh, rvAnswerList);
    }
    // Converts the numeric id into its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
