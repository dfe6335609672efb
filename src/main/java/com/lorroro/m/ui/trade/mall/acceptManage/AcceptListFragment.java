/*
 * Shows a list of addresses for managing, or for picking one. In picking mode, a tap returns the
 * choice to the host activity. When the view is created, it builds an adapter over a shared list,
 * subscribes to the ViewModel's load, set-default and delete results, and then starts the initial
 * load. Row click handlers start ViewModel calls under a loading overlay. Each result observer
 * edits `acceptInfos` in place and refreshes the adapter, which reads that same list. The host
 * passes created or edited entries back in through `createOrEditAcceotInfo`.
 */
package com.lorroro.m.ui.trade.mall.acceptManage;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.entity.AcceptInfo;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseFragment;
import com.lorroro.m.databinding.FragmentAcceptListBinding;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.trade.mall.viewmodel.AcceptListViewModel;
import com.lorroro.mobile.utils.HhzBizExtKt;

import java.util.ArrayList;

public class AcceptListFragment extends BaseFragment<FragmentAcceptListBinding> {
    
    /**
     * When true, the screen is in manage mode, so tapping a row does not select or return an
     * address.
     */
    private boolean canDelete;
    /**
     * Compared with a tapped row's id so that picking the current address again skips the listener
     * callback.
     */
    private String acceptId;    // 当前AcceptInfo的ID
    
    /**
     * The adapter is given this same list instance, so the fragment must mutate it in place
     * (`clear`/`addAll`/`set`) and never reassign it, or the adapter would keep showing stale
     * data.
     */
    private ArrayList<AcceptInfo> acceptInfos = new ArrayList<>();
    AcceptInfosAdapter acceptInfosAdapter;
    
    private AcceptListViewModel acceptListViewModel;
    
    OnConfirmAcceptListener onConfirmAcceptListener;
    
    public static AcceptListFragment newInstance(String acceptId, boolean canDelete) {
        AcceptListFragment fragment = new AcceptListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("canDelete", canDelete);
        bundle.putString("acceptId", acceptId);
        fragment.setArguments(bundle);
        return fragment;
    }
    
    public interface OnConfirmAcceptListener {
        void onConfirmAccept(AcceptInfo acceptInfo);
    }
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The listener is set only when the host activity implements the interface; otherwise it
        // stays null and every callback is skipped.
        if (activity instanceof OnConfirmAcceptListener) {
            onConfirmAcceptListener = (OnConfirmAcceptListener) activity;
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            canDelete = getArguments().getBoolean("canDelete");
            acceptId = getArguments().getString("acceptId");
        }
    }
    
    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so callbacks after detach cannot reach the old activity.
        onConfirmAcceptListener = null;
    }
    
    private void bindViewModel() {
        acceptListViewModel = new ViewModelProvider(this).get(AcceptListViewModel.class);
        // On load success the list contents are replaced wholesale; a load error is routed into
        // `errorLiveData`, whose observer below only stops the loading overlay.
        HhzBizExtKt.observeSafely(acceptListViewModel.acceptInfoListLiveData, this, listBaseResponse -> {
            getViewBinding().loadAnimationView.loadingComplete();
            acceptInfos.clear();
            acceptInfos.addAll(listBaseResponse);
            acceptInfosAdapter.notifyDataSetChanged();
            return null;
        }).onError(it -> {
            acceptListViewModel.postErrorTo(it, acceptListViewModel.errorLiveData);
            return null;
        });
        HhzBizExtKt.observeSafely(acceptListViewModel.errorLiveData, this, it -> {
            getViewBinding().loadAnimationView.loadingComplete();
            return null;
        });
        HhzBizExtKt.observeSafely(acceptListViewModel.setDefaultAddressResult, this, result -> {
            getViewBinding().loadAnimationView.loadingComplete();
            // The second element of the result is treated as the new default's id: that entry gets
            // `is_default` 1 and every other entry 0, so exactly one row shows as default if the
            // id is present, or none if it is not.
            Stream.of(acceptInfos).forEach(acceptInfo -> {
                if (TextUtils.equals(acceptInfo.id, result.second)) {
                    acceptInfo.is_default = 1;
                } else {
                    acceptInfo.is_default = 0;
                }
                acceptInfosAdapter.notifyDataSetChanged();
            });
            acceptInfosAdapter.notifyDataSetChanged();
            return null;
        }).onError(it -> {
            acceptListViewModel.postError(it);
            return null;
        });
        HhzBizExtKt.observeSafely(acceptListViewModel.deleteAddressResult, this, result -> {
            getViewBinding().loadAnimationView.loadingComplete();
            AcceptInfo removedInfo = null;
            // With no `break`, if several entries share the id, the last one scanned is chosen; if
            // none match, nothing is removed but the toast still shows.
            for (int i = 0; i < acceptInfos.size(); i++) {
                if (TextUtils.equals(acceptInfos.get(i).id, result.second)) {
                    removedInfo = acceptInfos.get(i);
                }
            }
            if (removedInfo != null) {
                acceptInfos.remove(removedInfo);
            }
            acceptInfosAdapter.notifyDataSetChanged();
            ToastUtil.showToastText(getActivity(), "删除成功");
            return null;
        }).onError(it -> {
            acceptListViewModel.postError(it);
            return null;
        });
    }
    
    private void setEvent() {
        getViewBinding().ivBack.setOnClickListener(v -> getActivity().onBackPressed());
        getViewBinding().tvAddAccept.setOnClickListener(v -> {
            // New addresses are capped at ten: with ten entries already listed, only a toast
            // appears and the editor is not opened.
            if (acceptInfos.size() < 10) {
                RouteNavigator.openEditAcceptInfo(AcceptListActivity.class.getSimpleName(), null, getActivity(), 1);
            } else {
                ToastUtil.showToastText(getActivity(), "最多只能添加10个地址");
            }
        });
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getViewBinding().rvAcceptList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // The adapter must exist before `bindViewModel`, because every observer calls
        // `acceptInfosAdapter.notifyDataSetChanged()`. `canDelete` and `acceptId` come from the
        // arguments read in `onCreate`.
        acceptInfosAdapter = new AcceptInfosAdapter(getActivity(), acceptInfos, canDelete, acceptId, onDeleteAddressClickListener, onEditAddressClickListener, onSetDefaultAddressListener, onChooseAddressClickListener);
        getViewBinding().rvAcceptList.setAdapter(acceptInfosAdapter);
        bindViewModel();
        setEvent();
        getViewBinding().loadAnimationView.showLoading();
        // This must come after `bindViewModel`, which creates `acceptListViewModel` and attaches
        // the observers that receive this load.
        acceptListViewModel.acceptInfoList();
    }
    
    
    View.OnClickListener onDeleteAddressClickListener = v -> {
        final AcceptInfo acceptInfo = (AcceptInfo) v.getTag(R.id.tag_item);
        // When this is the only address, deletion is allowed after a confirmation dialog, even if
        // it is the default.
        if (acceptInfos.size() == 1) {//有且只有一个地址,可以删除
            AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.HHZMallAlerDialogStyle)
                    .setTitle(R.string.prompt)
                    .setMessage("请确认是否删除所有地址")
                    .setNegativeButton(R.string.cancel, (dialog1, which) -> dialog1.dismiss())
                    .setPositiveButton(R.string.main_confirm, (dialog1, which) -> {
                        getViewBinding().loadAnimationView.showLoading();
                        acceptListViewModel.deleteAddress(acceptInfo.id);
                        dialog1.dismiss();
                    })
                    .create();
            dialog.show();
        } else {//有超过一个地址
            // When there are two or more addresses, the default one cannot be deleted; the dialog
            // only offers a dismiss button. Any other entry is deleted immediately, without
            // confirmation.
            if (1 == acceptInfo.is_default) {//默认地址
                AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.HHZMallAlerDialogStyle)
                        .setTitle(R.string.prompt)
                        .setMessage("请先修改默认地址，再删除此地址")
                        .setNegativeButton(R.string.i_know, (dialog1, which) -> dialog1.dismiss())
                        .create();
                dialog.show();
            } else {//其他地址
                getViewBinding().loadAnimationView.showLoading();
                acceptListViewModel.deleteAddress(acceptInfo.id);
            }
        }
    };
    
    View.OnClickListener onEditAddressClickListener = v -> {
        final AcceptInfo acceptInfo = (AcceptInfo) v.getTag(R.id.tag_item);
        RouteNavigator.openEditAcceptInfo(AcceptListActivity.class.getSimpleName(), acceptInfo, getActivity(), 1);
    };
    
    View.OnClickListener onSetDefaultAddressListener = v -> {
        final AcceptInfo acceptInfo = (AcceptInfo) v.getTag(R.id.tag_item);
        getViewBinding().loadAnimationView.showLoading();
        acceptListViewModel.setDefaultAddress(acceptInfo.id);
    };
    
    View.OnClickListener onChooseAddressClickListener = v -> {
        // In manage mode a row tap does nothing at all, not even navigating back.
        if (canDelete) return;
        final AcceptInfo acceptInfo = (AcceptInfo) v.getTag(R.id.tag_item);
        // The listener is called only when the tapped id differs from the current one. Either way
        // the screen then goes back, so re-picking the current address just closes the list.
        if (!TextUtils.equals(acceptInfo.id, acceptId)) {
            if (onConfirmAcceptListener != null) {
                onConfirmAcceptListener.onConfirmAccept(acceptInfo);
            }
        }
        getActivity().onBackPressed();
    };
    
    /**
     * Matches by id: an existing entry is replaced in place and also reported to the listener, so
     * an edited current address reaches the host. An unmatched entry is inserted at index 0, so
     * new addresses appear at the top.
     */
    public void createOrEditAcceotInfo(AcceptInfo acceptInfo) {
        boolean replace = false;
        for (int i = 0; i < acceptInfos.size(); i++) {
            if (TextUtils.equals(acceptInfos.get(i).id, acceptInfo.id)) {
                acceptInfos.set(i, acceptInfo);
                replace = true;
                if (onConfirmAcceptListener != null) {
                    onConfirmAcceptListener.onConfirmAccept(acceptInfo);
                }
                break;
            }
        }
        if (!replace) {
            acceptInfos.add(0, acceptInfo);
        }
        acceptInfosAdapter.notifyDataSetChanged();
    }
}
