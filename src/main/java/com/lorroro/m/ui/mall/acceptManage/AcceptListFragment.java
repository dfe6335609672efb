/*
 * Lists the user's delivery addresses and lets them pick, add, edit, delete or set a default.
 * onViewCreated builds the adapter around the fragment's own acceptInfos list and then subscribes
 * to AcceptListViewModel streams. The row listeners start view-model calls and show the loader,
 * and each stream's subscriber hides it, changes acceptInfos in place and refreshes the adapter.
 * canDelete and acceptId come from the arguments and switch between manage mode and pick mode.
 */
package com.lorroro.m.ui.mall.acceptManage;

import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.utils.SafeConsumer;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.entity.AcceptInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.router.Router;
import com.lorroro.m.utils.LifecycleUtils;
import com.lorroro.m.widget.HHZLoadingView;

import com.annimon.stream.Stream;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

public class AcceptListFragment extends BaseLifeCycleSupportFragment {

    @BindView(R.id.rv_accept_list)
    RecyclerView rvAcceptList;
    @BindView(R.id.loadAnimationView)
    HHZLoadingView loadAnimationView;
    /**
     * Set in onAttach only when the host activity implements the interface, and cleared in
     * onDetach.
     */
    OnConfirmAcceptListener onConfirmAcceptListener;
    /**
     * The adapter holds this same list, so it is changed in place and never reassigned.
     */
    private ArrayList<AcceptInfo> acceptInfos = new ArrayList<>();
    private String acceptId;
    private boolean canDelete;
    private AcceptListViewModel acceptListViewModel;
    AcceptInfosAdapter acceptInfosAdapter;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_accept_list;
    }

    /**
     * Must run after the adapter exists, because every subscriber calls acceptInfosAdapter;
     * bindToLifecycle ends the subscriptions with the fragment's lifecycle.
     */
    private void bindViewModel() {
        acceptListViewModel = new AcceptListViewModel(LifecycleUtils.bindLifecycle(bindToLifecycle(), getActivity()));
        acceptListViewModel.acceptListObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<ArrayList<AcceptInfo>>(data -> {
                    loadAnimationView.hideLoading();
                    acceptInfos.clear();
                    acceptInfos.addAll(data);
                    acceptInfosAdapter.notifyDataSetChanged();
                }, SafeConsumer.errorHandler(throwable -> acceptListViewModel.handleError(throwable, acceptListViewModel.loadErrorObs))));
        acceptListViewModel.loadErrorObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(throwable -> {
            loadAnimationView.hideLoading();
        });
        acceptListViewModel.setDefaultObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<Pair<String[], String>>(data -> {
                    loadAnimationView.hideLoading();
                    Stream.of(acceptInfos).forEach(str -> {
                        if (TextUtils.equals(str.id, data.second)) {
                            str.is_default = 1;
                        } else {
                            str.is_default = 0;
                        }
                        acceptInfosAdapter.notifyDataSetChanged();
                    });
                    acceptInfosAdapter.notifyDataSetChanged();
                }, SafeConsumer.errorHandler(throwable -> acceptListViewModel.showError(throwable))));
        acceptListViewModel.deleteObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<Pair<String[], String>>(data -> {
                    loadAnimationView.hideLoading();
                    // The loop keeps the last item whose id matches data.second and then removes
                    // it by object.
                    AcceptInfo willRemove = null;
                    for (int i = 0; i < acceptInfos.size(); i++) {
                        if (TextUtils.equals(acceptInfos.get(i).id, data.second)) {
                            willRemove = acceptInfos.get(i);
                        }
                    }
                    if (willRemove != null) {
                        acceptInfos.remove(willRemove);
                    }
                    acceptInfosAdapter.notifyDataSetChanged();
                    // The toast shows once the delete stream emits, whether or not a matching item
                    // was found.
                    ToastUtil.show(getActivity(), "删除成功");
                }, SafeConsumer.errorHandler(throwable -> acceptListViewModel.showError(throwable))));
    }

    /**
     * The argument keys written here are the ones onCreate reads back.
     */
    public static AcceptListFragment newInstance(String selectedId, boolean canDelete) {

        AcceptListFragment acceptListFragment;
        acceptListFragment = new AcceptListFragment();
        Bundle args = new Bundle();
        args.putBoolean("canDelete", canDelete);
        args.putString("acceptId", selectedId);
        acceptListFragment.setArguments(args);
        return acceptListFragment;
    }

    View.OnClickListener onDeleteAddressClickListener = v -> {
        VdsAgent.lambdaOnClick(v);
        AcceptInfo info = (AcceptInfo) v.getTag(R.id.acceptinfo_bind_key);
        // With only one address left, deleting needs confirmation but skips the default check.
        // With more than one, the default address is refused and any other is deleted at once.
        if (acceptInfos.size() == 1) {
            Dialog dialog = new AlertDialog.Builder(getActivity(), R.style.AppTheme_AlertDialog)
                    .setTitle(R.string.text_friendly_tips)
                    .setMessage("请确认是否删除所有地址")
                    .setNegativeButton(R.string.text_cancel, (d, w) -> {
                        VdsAgent.lambdaOnDialogClick(d, w);
                        d.dismiss();
                    })
                    .setPositiveButton(R.string.text_confirm, (d, w) -> {
                        VdsAgent.lambdaOnDialogClick(d, w);
                        loadAnimationView.showLoading();
                        // info is the row's item captured at tap time, not re-read from the list.
                        acceptListViewModel.deleteAccept(info.id);
                        d.dismiss();
                    })
                    .create();
            dialog.show();
            VdsAgent.showDialog(dialog);
        } else {
            if (info.is_default == 1) {
                Dialog dialog = new AlertDialog.Builder(getActivity(), R.style.AppTheme_AlertDialog)
                        .setTitle(R.string.text_friendly_tips)
                        .setMessage("请先修改默认地址，再删除此地址")
                        .setNegativeButton(R.string.text_to_know, (d, w) -> {
                            VdsAgent.lambdaOnDialogClick(d, w);
                            d.dismiss();
                        })
                        .create();
                dialog.show();
                VdsAgent.showDialog(dialog);
            } else {
                loadAnimationView.showLoading();
                acceptListViewModel.deleteAccept(info.id);
            }
        }
    };

    View.OnClickListener onEditAddressClickListener = v -> {
        VdsAgent.lambdaOnClick(v);
        AcceptInfo info = (AcceptInfo) v.getTag(R.id.acceptinfo_bind_key);
        // Opens the editor with request code 1 and the host activity's simple class name.
        Router.toAcceptEdit(AcceptListActivity.class.getSimpleName(), info, getActivity(), 1);
    };

    View.OnClickListener onSetDefaultAddressListener = v -> {
        VdsAgent.lambdaOnClick(v);
        AcceptInfo info = (AcceptInfo) v.getTag(R.id.acceptinfo_bind_key);
        loadAnimationView.showLoading();
        acceptListViewModel.setDefaultAccept(info.id);
    };

    View.OnClickListener onChooseAddressClickListener = v -> {
        VdsAgent.lambdaOnClick(v);
        // In manage mode items are not selectable
        if (canDelete) {
            return;
        }
        AcceptInfo info = (AcceptInfo) v.getTag(R.id.acceptinfo_bind_key);
        // Picking the already selected address does not notify the listener, but the screen still
        // closes.
        if (!TextUtils.equals(info.id, acceptId)) {
            if (onConfirmAcceptListener != null) {
                onConfirmAcceptListener.onConfirmAccept(info);
            }
        }
        getActivity().onBackPressed();
    };

    /**
     * Matches by id: an existing entry is replaced in place and reported to the listener, while a
     * new id is inserted at the top without notifying it.
     */
    public void createOrEditAcceotInfo(AcceptInfo new_info) {
        boolean isEdit = false;
        for (int i = 0; i < acceptInfos.size(); i++) {
            if (TextUtils.equals(acceptInfos.get(i).id, new_info.id)) {
                acceptInfos.set(i, new_info);
                if (onConfirmAcceptListener != null) {
                    onConfirmAcceptListener.onConfirmAccept(new_info);
                }
                isEdit = true;
                break;
            }
        }
        if (!isEdit) {
            acceptInfos.add(0, new_info);
        }
        acceptInfosAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof OnConfirmAcceptListener) {
            onConfirmAcceptListener = (OnConfirmAcceptListener) activity;
        }
    }

    public interface OnConfirmAcceptListener {
        void onConfirmAccept(AcceptInfo info);
    }

    @OnClick({R.id.back_view, R.id.add_view})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.back_view:
                getActivity().onBackPressed();
                break;
            case R.id.add_view:
                // The limit is 10: with 9 addresses the editor opens, and with 10 the toast shows.
                if (acceptInfos.size() < 10) {
                    // A null item is passed instead of an existing address.
                    Router.toAcceptEdit(AcceptListActivity.class.getSimpleName(), (AcceptInfo) null, getActivity(), 1);
                } else {
                    ToastUtil.show(getActivity(), "最多只能添加10个地址");
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, canDelete stays false and acceptId stays null, which is pick mode.
        if (getArguments() != null) {
            canDelete = getArguments().getBoolean("canDelete");
            acceptId = getArguments().getString("acceptId");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        onConfirmAcceptListener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvAcceptList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter captures canDelete and acceptId as they are now; later changes to these
        // fields do not reach rows.
        acceptInfosAdapter = new AcceptInfosAdapter(getActivity(), acceptInfos, canDelete, acceptId,
                onDeleteAddressClickListener,
                onEditAddressClickListener,
                onSetDefaultAddressListener,
                onChooseAddressClickListener
        );
        rvAcceptList.setAdapter(acceptInfosAdapter);
        bindViewModel();
        // The loader is shown before the request, and the list or error subscriber hides it.
        loadAnimationView.showLoading();
        acceptListViewModel.getAcceptList();
    }
}
