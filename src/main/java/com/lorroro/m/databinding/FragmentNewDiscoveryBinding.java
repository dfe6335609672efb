/*
 * Binds the fragment_new_discovery layout, whose RelativeLayout root also serves as the flContent
 * field. It gives typed references to a header with back and right icons and a title, a search
 * guide image, a vertical tab layout, a swipe-refresh wrapper, a recycler view, a loading view and
 * a plain transView. Unlike the other children, the root is cast directly rather than searched,
 * because findChildViewById looks only beneath the view it is given. bind resolves the ten
 * children in order and throws on the first missing one, while inflate only builds the tree and
 * delegates to it.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.widget.vtablayout.VerticalTabLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class FragmentNewDiscoveryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds the same object as rootView, so getRoot() and flContent are interchangeable.
     */
    @NonNull
    public final RelativeLayout flContent;

    @NonNull
    public final ImageView ivSearchGuide;

    @NonNull
    public final HHZLoadingView loadingView;

    @NonNull
    public final BetterRecyclerView rvDiscovery;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final VerticalTabLayout tablayout;

    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View transView;

    @NonNull
    public final ImageView vhIvBack;

    @NonNull
    public final ImageView vhIvRight;

    @NonNull
    public final TextView vhTvTitle;

    @NonNull
    public final RelativeLayout viewHead;

    private FragmentNewDiscoveryBinding(@NonNull RelativeLayout rootView,
        @NonNull RelativeLayout flContent, @NonNull ImageView ivSearchGuide,
        @NonNull HHZLoadingView loadingView, @NonNull BetterRecyclerView rvDiscovery,
        @NonNull SwipeRefreshLayout swipeRefresh, @NonNull VerticalTabLayout tablayout,
        @NonNull View transView, @NonNull ImageView vhIvBack, @NonNull ImageView vhIvRight,
        @NonNull TextView vhTvTitle, @NonNull RelativeLayout viewHead) {
      this.rootView = rootView;
      this.flContent = flContent;
      this.ivSearchGuide = ivSearchGuide;
      this.loadingView = loadingView;
      this.rvDiscovery = rvDiscovery;
      this.swipeRefresh = swipeRefresh;
      this.tablayout = tablayout;
      this.transView = transView;
      this.vhIvBack = vhIvBack;
      this.vhIvRight = vhIvRight;
      this.vhTvTitle = vhTvTitle;
      this.viewHead = viewHead;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, giving a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by hand below, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_new_discovery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The returned binding keeps only view references; it holds neither the inflater nor any
     * parent.
     */
    @NonNull
    public static FragmentNewDiscoveryBinding bind(@NonNull View rootView) {
        int id;
        // The cast inside this block comes first, so a root of another type throws
        // ClassCastException before any child is searched.
        missingId: {
          // The root layout doubles as the flContent view.
          RelativeLayout rootView0 = (RelativeLayout) rootView;

          id = R.id.ivSearchGuide;
          ImageView ivSearchGuide = ViewBindings.findChildViewById(rootView, id);
          if (ivSearchGuide == null) {
            break missingId;
          }

          id = R.id.loadingView;
          HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
          if (loadingView == null) {
            break missingId;
          }

          id = R.id.rvDiscovery;
          BetterRecyclerView rvDiscovery = ViewBindings.findChildViewById(rootView, id);
          if (rvDiscovery == null) {
            break missingId;
          }

          id = R.id.swipeRefresh;
          SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
          if (swipeRefresh == null) {
            break missingId;
          }

          id = R.id.tablayout;
          VerticalTabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
          if (tablayout == null) {
            break missingId;
          }

          // The ID is trans_view, and the view is only required to exist, with no narrower type
          // checked.
          id = R.id.trans_view;
          View transView = ViewBindings.findChildViewById(rootView, id);
          if (transView == null) {
            break missingId;
          }

          id = R.id.vh_iv_back;
          ImageView vhIvBack = ViewBindings.findChildViewById(rootView, id);
          if (vhIvBack == null) {
            break missingId;
          }

          id = R.id.vh_iv_right;
          ImageView vhIvRight = ViewBindings.findChildViewById(rootView, id);
          if (vhIvRight == null) {
            break missingId;
          }

          id = R.id.vh_tv_title;
          TextView vhTvTitle = ViewBindings.findChildViewById(rootView, id);
          if (vhTvTitle == null) {
            break missingId;
          }

          id = R.id.view_head;
          RelativeLayout viewHead = ViewBindings.findChildViewById(rootView, id);
          if (viewHead == null) {
            break missingId;
          }

          // rootView0 is passed twice, filling both the private root and the public flContent
          // field.
          return new FragmentNewDiscoveryBinding(rootView0, rootView0, ivSearchGuide, loadingView,
              rvDiscovery, swipeRefresh, tablayout, transView, vhIvBack, vhIvRight, vhTvTitle,
              viewHead);
        }
        // id still holds the lookup that failed; if everything up to vh_iv_right exists but
        // vh_tv_title does not, the message names vh_tv_title, since the later view_head is never
        // searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
