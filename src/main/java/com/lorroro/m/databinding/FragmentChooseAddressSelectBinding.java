/*
 * Wraps the views of the fragment_choose_address_select layout: a back image, a title bar with its
 * text, a loading view, a tag list, a QuickSideBarView and a plain view named trans_view. inflate
 * builds the layout and then delegates to bind. bind walks the ids in order and returns an
 * instance only when all seven child views are present. A missing view ends binding with an
 * exception naming its id, and a view of the wrong class ends it with a ClassCastException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.quicksidebar.QuickSideBarView;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class FragmentChooseAddressSelectBinding implements ViewBinding {
    @NonNull
    public final ImageView backImage;

    @NonNull
    public final HHZLoadingView loadingView;

    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final QuickSideBarView sideBar;

    @NonNull
    public final HhzRecyclerView tagList;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Typed as plain View, so the layout may use any view class for trans_view, and bind applies
     * no cast to it.
     */
    @NonNull
    public final View transView;

    /**
     * Parameter order follows the ids (iv_back, loadingView, quickSideBarView, rl_tag_list,
     * rl_title, trans_view, tv_title), not the order the fields are declared in. bind relies on
     * this order when calling.
     */
    private FragmentChooseAddressSelectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
            @NonNull HHZLoadingView loadingView2, @NonNull QuickSideBarView quickSideBarView,
            @NonNull HhzRecyclerView rlTagList, @NonNull RelativeLayout rlTitle, @NonNull View transView2,
            @NonNull TextView tvTitle) {
        this.root = rootView;
        this.backImage = ivBack;
        this.loadingView = loadingView2;
        this.sideBar = quickSideBarView;
        this.tagList = rlTagList;
        this.titleLayout = rlTitle;
        this.transView = transView2;
        this.titleText = tvTitle;
    }

    @NonNull
    public static FragmentChooseAddressSelectBinding bind(@NonNull View rootView) {
        // Before each lookup, i is updated to the id about to be searched. For example, if only
        // rl_title is missing, the first four lookups succeed, i becomes R.id.rl_title, and that
        // name ends up in the message.
        int i = R.id.iv_back;
        ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_back);
        if (ivBack != null) {
            i = R.id.loadingView;
            HHZLoadingView loadingView2 = (HHZLoadingView) ViewBindings.findChildViewById(rootView, R.id.loadingView);
            if (loadingView2 != null) {
                i = R.id.quickSideBarView;
                // The cast ties this id to the side bar class from com.bigkoo.quicksidebar. A
                // layout that declares a different class here fails at this line.
                QuickSideBarView quickSideBarView = (QuickSideBarView) ViewBindings.findChildViewById(rootView, R.id.quickSideBarView);
                if (quickSideBarView != null) {
                    i = R.id.rl_tag_list;
                    HhzRecyclerView rlTagList = (HhzRecyclerView) ViewBindings.findChildViewById(rootView, R.id.rl_tag_list);
                    if (rlTagList != null) {
                        i = R.id.rl_title;
                        RelativeLayout rlTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_title);
                        if (rlTitle != null) {
                            i = R.id.trans_view;
                            // No cast is needed here because any view type is accepted.
                            View transView2 = ViewBindings.findChildViewById(rootView, R.id.trans_view);
                            if (transView2 != null) {
                                i = R.id.tv_title;
                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                                if (tvTitle != null) {
                                    return new FragmentChooseAddressSelectBinding((RelativeLayout) rootView, ivBack, loadingView2, quickSideBarView, rlTagList, rlTitle, transView2, tvTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached from a null lookup; a successful run returns earlier.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentChooseAddressSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static FragmentChooseAddressSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attachment is done by addView when requested,
        // and then parent must be non-null.
        View root2 = inflater.inflate(R.layout.fragment_choose_address_select, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }
}
