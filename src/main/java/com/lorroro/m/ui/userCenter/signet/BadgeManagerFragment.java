/*
 * Shows the user's header and a three-column grid of earned badges, lets the user pick one badge
 * to hang or none, and saves that choice. onViewCreated binds the views, registers the
 * SignetViewModel observers and builds the adapter before it requests data, so the result finds
 * both ready. handleData refills mItemList in place and marks the badge that matches the hung one,
 * and taps then move that selection between items. Saving calls loadBadgeChoose, and its success
 * closes the host activity. Load failures reach errorLiveData, whose observer shows an error view
 * with a retry.
 */
package com.lorroro.m.ui.userCenter.signet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.entity.Badge;
import com.entity.BadgeManagerInfo;
import com.entity.HZUserInfo;
import com.entity.ItemObjBean;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.viewModel.SignetViewModel;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.mobile.utils.HhzBizExtKt;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.ArrayList;
import java.util.List;

public class BadgeManagerFragment extends BaseLifeCycleSupportFragment {
    HhzImageView ivBadge;
    HhzImageView ivIcon;
    TextView tvName;
    BetterRecyclerView mRecyclerView;
    HHZLoadingView mLoadingView;
    ImageView ivBack;
    ImageView tvSave;
    /**
     * Passed to the adapter when it is built and refilled in place by handleData; the click
     * listener reads the Badge inside each ItemObjBean by position.
     */
    private List<ItemObjBean> mItemList = new ArrayList<>();
    private BadgeManagerAdapter mAdapter;
    private StaggeredGridLayoutManager mLayoutManager;
    private SignetViewModel signetViewModel;
    /**
     * Index in mItemList of the selected badge, or -1 when none is selected; each tap is compared
     * against it.
     */
    private int selectPostion = -1;
    /**
     * Badge to send on save; null means no badge, in which case an empty id is sent.
     */
    private Badge selectBadge;
    /**
     * Badge the server reported as hung, kept so that an unchanged choice closes the screen
     * without a request.
     */
    private Badge hangBadge;

    public static BadgeManagerFragment newInstance() {
        return new BadgeManagerFragment();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_badge_manager;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound first, since the later setup steps and observers use them.
        initView(view);
        bindViewModel();
        initView();
        // Requested last, so the observers and the adapter already exist when the result arrives.
        signetViewModel.loadBadgeManagerInfo();
    }

    private void bindViewModel() {
        ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());
        signetViewModel = new ViewModelProvider(this).get(SignetViewModel.class);

        // A successful load ends the loading state before handleData, which may then switch to the
        // empty view; a failure is forwarded to errorLiveData.
        HhzBizExtKt.observeSafely(signetViewModel.badgeManagerInfoLiveData, this, model -> {
            mLoadingView.loadingComplete();
            handleData(model.data);
            return null;
        }).onError(throwable -> {
            signetViewModel.postErrorTo(throwable, signetViewModel.errorLiveData);
            return null;
        });
        // A successful save closes the host activity; a failure goes to postError.
        HhzBizExtKt.observeSafely(signetViewModel.badgeChooseLiveData, this, model -> {
            getActivity().finish();
            return null;
        }).onError(throwable -> {
            signetViewModel.postError(throwable);
            return null;
        });
        HhzBizExtKt.observeSafely(signetViewModel.errorLiveData, this, throwable -> {
            // The retry repeats the whole load, so its result goes back through handleData.
            mLoadingView.showError(getString(R.string.error_msg), v -> {
                signetViewModel.loadBadgeManagerInfo();
            });
            return null;
        }).onError(throwable -> {
            return null;
        });
    }

    /**
     * Turns the response into grid items and restores the hung badge as the current selection;
     * returns without touching the list or views when data or badge_info is null.
     */
    private void handleData(BadgeManagerInfo data) {
        if (data == null || data.badge_info == null) {
            return;
        }
        // Cleared first so that a reload, such as a retry, does not append a second copy of the
        // badges.
        mItemList.clear();
        initHead(data.user_info, data.badge_info.hang_badge);

        // The header is already filled by initHead above, so with no badges only the loading view
        // switches to its empty-state message.
        if (data.badge_info == null || data.badge_info.badge_list == null || data.badge_info.badge_list.size() == 0) {
            mLoadingView.showEmpty(0, "您还没有获得任何徽章");

            return;
        }
        for (int i = 0; i < data.badge_info.badge_list.size(); i++) {
            Badge listBean = data.badge_info.badge_list.get(i);
            if (listBean != null) {
                //设置select
                if(data.badge_info.hang_badge != null) {
                    // Matching is by badge_level_id, so the selection is the list's own Badge
                    // object; e.g. a hung id equal to the third entry's id sets selectPostion to 2
                    // and flags that entry.
                    if (listBean.badge_level_id.equals(data.badge_info.hang_badge.badge_level_id)) {
                        selectBadge = listBean;
                        selectPostion = i;
                        selectBadge.isSelect = true;
                    }
                }

                mItemList.add(new ItemObjBean(listBean, -2));
            }
        }
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Fills the header with avatar and nick and previews the hung badge's small icon, hiding the
     * preview when there is no hung badge or its icon string is empty.
     */
    private void initHead(HZUserInfo data, Badge hang_badge) {
        BaseHhzImageLoader.loadImage(ivIcon, data.avatar);
        tvName.setText(data.nick);
        this.hangBadge = hang_badge;
        if (hang_badge == null || TextUtils.isEmpty(hang_badge.small_badge_icon)) {
            ivBadge.setVisibility(View.GONE);
        } else {
            ivBadge.setVisibility(View.VISIBLE);
            BaseHhzImageLoader.loadImage(ivBadge, hang_badge.small_badge_icon);
        }
    }

    private void initView(View view) {
        mRecyclerView = view.findViewById(R.id.rv);
        mLoadingView = view.findViewById(R.id.loadingView);

        ivIcon = view.findViewById(R.id.ivIcon);
        tvName = view.findViewById(R.id.tvName);
        ivBadge = view.findViewById(R.id.ivBadge);
        ivBack = view.findViewById(R.id.ivBack);
        tvSave = view.findViewById(R.id.tvSave);
    }

    private void initView() {
        // Three vertical columns; GAP_HANDLING_NONE stops the layout manager from moving items to
        // close gaps after scrolling.
        mLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        // The adapter receives this mItemList instance and the two click listeners defined at the
        // end of this class.
        mAdapter = new BadgeManagerAdapter(getActivity(), mItemList, onUserClickListener, openBadegeClickListener);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        ivBack.setOnClickListener(v -> {
            getActivity().finish();
        });
        tvSave.setOnClickListener(v -> {
            // If the chosen badge has the same badge_level_id as the one already hung, nothing is
            // sent and the screen just closes.
            if(this.selectBadge != null  && this.hangBadge != null && this.selectBadge.badge_level_id.equals(this.hangBadge.badge_level_id)){
                getActivity().finish();
                return;
            }
            // With nothing selected an empty id is sent, otherwise the chosen level id; the screen
            // closes only when badgeChooseLiveData reports success.
            if(selectBadge == null){
                signetViewModel.loadBadgeChoose("");

            }else {
                signetViewModel.loadBadgeChoose(this.selectBadge.badge_level_id);

            }

        });
    }

    /**
     * Opens the user center for the HZUserInfo stored under R.id.tag_item on the clicked view,
     * passing the host activity's simple class name.
     */
    View.OnClickListener onUserClickListener = V -> {
        Object tag = V.getTag(R.id.tag_item);
        RouteNavigator.toUserCenter(((HZUserInfo) tag).uid, getActivity().getClass().getSimpleName(), null, null, null);
    };

    /**
     * Toggles the selection using the Badge and the int position that the view holder stores as
     * tags. E.g. with selectPostion 1, tapping item 4 unflags item 1, flags item 4, sets
     * selectPostion to 4 and previews its icon; tapping item 4 again clears the flag, resets to -1
     * and hides the preview.
     */
    View.OnClickListener openBadegeClickListener = V -> {
        Object tag = V.getTag(R.id.tag_item);
        int position = (int) V.getTag(R.id.tag_position);
        if(position == selectPostion){
            ((Badge)mItemList.get(selectPostion).getObjData()).isSelect = false;
            this.selectBadge = null;
            this.selectPostion = -1;
            ivBadge.setVisibility(View.GONE);
            // Rebinds every cell so that the check icons follow the isSelect flags.
            mAdapter.notifyDataSetChanged();

        }else {
            if(selectPostion >= 0){
                ((Badge)mItemList.get(selectPostion).getObjData()).isSelect = false;
            }
            Badge listBadge = (Badge) tag;
            ((Badge)mItemList.get(position).getObjData()).isSelect = true;
            this.selectBadge = listBadge;
            this.selectPostion = position;
            ivBadge.setVisibility(View.VISIBLE);
            BaseHhzImageLoader.loadImage(ivBadge, listBadge.small_badge_icon);
            mAdapter.notifyDataSetChanged();

        }

    };
}
