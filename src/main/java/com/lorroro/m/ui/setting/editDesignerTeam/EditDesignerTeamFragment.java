/*
 * Shows the user's design team as a list that can be reordered, lets them edit, add or delete
 * members, and saves the resulting order. initView wires the views and bindViewModel registers the
 * LiveData observers. onViewCreated issues the first fetch only after both have run, because the
 * observers use the adapter. designerList is shared by reference with the adapter, so every change
 * to it is followed by an adapter notify call, offset by the adapter's header count. The host
 * activity can push edited or newly added members in through the two updateInfo methods.
 */
package com.lorroro.m.ui.setting.editDesignerTeam;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.entity.HZUserInfo;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.router.RouterBase;
import com.lorroro.m.ui.publish.publishAllHouse.SimpleItemTouchHelperCallback;
import com.lorroro.m.ui.viewModel.DesignerTeamViewModel;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;
import com.lorroro.m.widget.transition.TransUtils;


import java.util.ArrayList;
import java.util.List;

/**
 * 编辑设计团队
 */
public class EditDesignerTeamFragment extends BaseLifeCycleSupportFragment {
    @BindView(2131364203) View transView;
    @BindView(2131365292) TextView mTitleView;
    @BindView(2131365291) TextView mSaveView;
    @BindView(2131363846) HhzRecyclerView mRv;
    @BindView(2131363383) HHZLoadingView mLoadingView;
    @BindView(2131365287) ImageView mBackView;

    private DesignerTeamViewModel designerTeamViewModel;
    private EditDesignerTeamAdapter adapter;
    /**
     * Handed to the adapter as is, so it must be changed in place and never reassigned. Its order
     * is the order that saveData sends.
     */
    private List<HZUserInfo> designerList = new ArrayList<>();

    public static EditDesignerTeamFragment getInstance() {
        return new EditDesignerTeamFragment();
    }

    @Override
    protected int getFragmentLayout() {
        return 2131558864;
    }

    private void bindViewModel() {
        designerTeamViewModel = new ViewModelProvider(this).get(DesignerTeamViewModel.class);
        designerTeamViewModel.designerTeamLiveData
                .observe(getViewLifecycleOwner(), data -> {
                    // A missing or empty member list keeps Save hidden, so nothing can be saved
                    // before a team is loaded.
                    if (data.data == null || data.data.teamMembers == null || data.data.teamMembers.size() <= 0) {
                        mSaveView.setVisibility(View.GONE);
                        mLoadingView.showEmpty(0, "你还没有设计团队");
                        return;
                    }
                    // This appends rather than replaces, so members already prepended by
                    // updateInfo(ArrayList) stay at the top. Members whose uid is already listed
                    // are skipped.
                    for (HZUserInfo member : data.data.teamMembers) {
                        boolean listed = false;
                        for (HZUserInfo existing : designerList) {
                            if (TextUtils.equals(existing.uid, member.uid)) {
                                listed = true;
                                break;
                            }
                        }
                        if (!listed) {
                            designerList.add(member);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    mLoadingView.loadingComplete();
                    mSaveView.setVisibility(View.VISIBLE);
                });

        designerTeamViewModel.saveResultLiveData
                .observe(getViewLifecycleOwner(), data -> {
                    // Any other result code is ignored and the screen stays open. The toast
                    // appears only when the adapter reports a move, but the activity finishes on
                    // every success.
                    if (data.code == 1) {
                        if (adapter.isMoved()) {
                            ToastUtil.showToastText(getContext(), "保存成功");
                        }
                        getActivity().finish();
                    }
                });
        designerTeamViewModel.deleteResultLiveData
                .observe(getViewLifecycleOwner(), data -> {
                    // data.first carries the result code and data.second the uid that was deleted.
                    // closeAllItems runs before the removal so that no item stays open at a
                    // shifted position.
                    if (data.first.code == 1) {
                        for (int i = 0; i < designerList.size(); i++) {
                            if (TextUtils.equals(designerList.get(i).uid, data.second)) {
                                adapter.closeAllItems();
                                designerList.remove(i);
                                adapter.notifyItemRemoved(i + adapter.getHeaderCount());
                                // The rows after the removed one are rebound so their positions
                                // stay current. For example, with one header, deleting index 2 of
                                // five members gives notifyItemRemoved(3) and
                                // notifyItemRangeChanged(3, 2), since four members remain.
                                adapter.notifyItemRangeChanged(i + adapter.getHeaderCount(), designerList.size() - i);
                                break;
                            }
                        }
                    }
                });

        designerTeamViewModel.errorLiveData
                .observe(getViewLifecycleOwner(), e -> {
                    // The retry action shows loading and repeats the same team fetch, so the
                    // observers above handle its result just as they handle the first load.
                    mLoadingView.showError(getString(2131886516), v -> {
                        mLoadingView.showLoading();
                        designerTeamViewModel.getDesignerTeam();
                    });
                });

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TransUtils.setStateBarHeight(getContext(), transView);
        bindViewModel();
        initView();
        designerTeamViewModel.getDesignerTeam();
    }

    private void initView() {
        mTitleView.setText("编辑设计团队");
        mSaveView.setText("保存");
        // Save stays hidden until the team observer has members to show.
        mSaveView.setVisibility(View.GONE);
        mSaveView.setOnClickListener(v -> {
            saveData();
        });
        mBackView.setOnClickListener(v -> {
            onBack();
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new EditDesignerTeamAdapter(getContext(), designerList, userInfoListener, deleteListener,
                headClickListener);
        mRv.setLayoutManager(layoutManager);
        mRv.setAdapter(adapter);
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(adapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(mRv);
        mLoadingView.showLoading();
    }

    private void saveData() {
        // Only uids are sent, in the list's current order; an empty list sends an empty uid list.
        List<String> uids = new ArrayList<>();
        for (HZUserInfo userInfo : designerList) {
            uids.add(userInfo.uid);
        }
        designerTeamViewModel.saveDesignerTeam(uids);
    }

    public void onBack() {
        // adapter is null until initView has run, so a back press before then finishes directly.
        // Choosing to save does not finish here; the save observer finishes the activity once the
        // result code is 1.
        if (adapter != null && adapter.isMoved()) {
            AlertDialog alertDialog = new AlertDialog.Builder(getContext(), 2131951910)
                    .setTitle(2131886950)
                    .setMessage("是否保存?")
                    .setPositiveButton(2131887044, (dialog, which) -> {
                        saveData();
                        dialog.dismiss();
                    })
                    .setNegativeButton(2131886368, (dialog, which) -> {
                        getActivity().finish();
                        dialog.dismiss();
                    })
                    .create();
            alertDialog.show();
        } else {
            getActivity().finish();
        }
    }

    public void updateInfo(HZUserInfo userInfo) {
        // Replaces only the first entry whose uid matches and refreshes that row. A user who is
        // not already in the list is ignored.
        if (userInfo == null || designerList == null) return;
        for (int i = 0; i < designerList.size(); i++) {
            if (TextUtils.equals(designerList.get(i).uid, userInfo.uid)) {
                designerList.set(i, userInfo);
                adapter.notifyItemChanged(i + adapter.getHeaderCount());
                break;
            }
        }
    }

    public void updateInfo(ArrayList<HZUserInfo> userInfos) {
        if (userInfos == null || designerList == null) return;
        // New members go to the front of the list without any uid check. loadingComplete is called
        // here too, so the list is shown whether or not the team fetch has delivered.
        designerList.addAll(0, userInfos);
        adapter.notifyDataSetChanged();
        mLoadingView.loadingComplete();
    }

    View.OnClickListener userInfoListener = v -> {
        // The member comes from the tag that the view holder's bind sets on the row; a row without
        // that tag is ignored. 101 is the request code passed to the edit screen.
        HZUserInfo userInfo = (HZUserInfo) v.getTag(2131364137);
        if (userInfo != null) {
            RouterBase.toEditDesignerInfo(getActivity().getClass().getSimpleName(), userInfo, getActivity(), 101);
        }
    };

    /**
     * Opens the add-member screen with request code 102, passing the host activity's simple class
     * name.
     */
    View.OnClickListener headClickListener = v -> RouterBase.toAddTeamMember(getActivity().getClass().getSimpleName(), getActivity
            (), 102);

    View.OnClickListener deleteListener = v -> {
        HZUserInfo userInfo = (HZUserInfo) v.getTag(2131364137);
        if (userInfo != null) {
            // Deletion goes through a confirmation dialog. The positive button only requests
            // deleteMember; the deleteResultLiveData observer removes the row later, when the
            // result code is 1.
            AlertDialog alertDialog = new AlertDialog.Builder(getContext(), 2131951910)
                    .setTitle(getContext().getString(2131886950))
                    .setMessage(2131886483)
                    .setNegativeButton(2131886368, (dialog, which) -> dialog.dismiss())
                    .setPositiveButton(2131886482, (dialog, which) -> designerTeamViewModel.deleteMember(userInfo.uid))
                    .create();
            alertDialog.show();
        }
    };
}
