/*
 * Shows the user's saved chat replies and lets them be edited, added, deleted and reordered by
 * drag. When the view is created, the views are found, the adapter and ItemTouchHelper are set up,
 * the view model is bound, and the list is requested. LiveData results replace the contents of the
 * shared frequentlyReplies list, which the adapter also holds. The click listeners and the change
 * callback are handed to the adapter. Add and edit open an editor screen, and its results come
 * back through addFrequentlyReply and editFrequentlyReply. After an order or membership change,
 * sortReplyInfo submits the id order.
 */
package com.lorroro.m.im.ui.chat.designerreply;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.entity.FrequentlyReplyInfo;
import com.hjq.gson.factory.GsonFactory;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.im.viewmodel.FrequentlyReplyListViewModel;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.publish.publishAllHouse.SimpleItemTouchHelperCallback;
import com.lorroro.mobile.utils.HhzBizExtKt;
import com.lorroro.m.widget.HHZLoadingView;

import java.util.ArrayList;
import java.util.List;

public class FrequentlyReplyListFragment extends BaseLifeCycleSupportFragment {

    private FrequentlyReplyListAdapter frequentlyReplyListAdapter;
    /**
     * The same list instance is handed to the adapter, so it is changed in place with clear and
     * addAll rather than reassigned; a new list would leave the adapter showing the old one.
     */
    private ArrayList<FrequentlyReplyInfo> frequentlyReplies = new ArrayList<>();
    private FrequentlyReplyListViewModel frequentlyReplyListViewModel;

    ImageView ivBack;
    TextView tvTitle;
    RecyclerView recycleView;
    HHZLoadingView loadAnimationView;

    private View.OnClickListener onEditReplyListener = view -> {
        // The row's view holder stores its FrequentlyReplyInfo under tag_item in bindInfo, so the
        // tag is present on any clicked row.
        FrequentlyReplyInfo frequentlyReplyInfo = (FrequentlyReplyInfo) view.getTag(R.id.tag_item);
        // Opens the editor with the existing reply and mode 1; the add path below passes null and
        // mode 2.
        RouteNavigator.openEditFrequentlyReply(getActivity().getClass().getSimpleName(), getActivity(), frequentlyReplyInfo, 1);
    };

    private View.OnClickListener onAddReplyListener = view -> {
        // Caps the list at 20 entries: with 20 already present, a toast is shown and the editor is
        // not opened.
        if (frequentlyReplies.size() >= 20) {
            ToastUtil.showToastText(getActivity(), "你好，常用回复最多只能创建20条");
        } else {
            RouteNavigator.openEditFrequentlyReply(getActivity().getClass().getSimpleName(), getActivity(), null, 2);
        }
    };

    private View.OnClickListener onDeleteListener = view -> {
        FrequentlyReplyInfo frequentlyReplyInfo = (FrequentlyReplyInfo) view.getTag(R.id.tag_item);
        // Deletion goes through the view model; the local list is not changed here and is replaced
        // only when the list LiveData emits.
        frequentlyReplyListViewModel.deleteFrequentlyReply(frequentlyReplyInfo.id);
        sortReplyInfo();
    };

    /**
     * The adapter's change callback reuses sortReplyInfo to submit the current order.
     */
    private FrequentlyReplyListAdapter.OnChangedListener onChangedListener = this::sortReplyInfo;

    private void bindViewModel() {
        frequentlyReplyListViewModel = new ViewModelProvider(this).get(FrequentlyReplyListViewModel.class);
        // Each list emission stops the loading view and replaces the list contents in place,
        // keeping the adapter's reference valid.
        HhzBizExtKt.observeSafely(frequentlyReplyListViewModel.frequentlyReplyListLiveData, this, data -> {
            loadAnimationView.loadingComplete();
            frequentlyReplies.clear();
            frequentlyReplies.addAll(data);
            frequentlyReplyListAdapter.notifyDataSetChanged();
            return null;
        }).onError(error -> {
            // Errors from the list stream are forwarded into errorLiveData, whose observer stops
            // the loading animation.
            frequentlyReplyListViewModel.postErrorTo(error,frequentlyReplyListViewModel.errorLiveData);
            return null;
        });
        HhzBizExtKt.observeSafely(frequentlyReplyListViewModel.errorLiveData, this, data -> {
            loadAnimationView.loadingComplete();
            return null;
        });
        HhzBizExtKt.observeSafely(frequentlyReplyListViewModel.errorLiveData, this, data -> {
            loadAnimationView.loadingComplete();
            return null;
        });
    }

    private void initView(View view) {
        ivBack = view.findViewById(R.id.ivBack);
        tvTitle = view.findViewById(R.id.tvTitle);
        recycleView = view.findViewById(R.id.recycleView);
        loadAnimationView = view.findViewById(R.id.loadAnimationView);
        // The back arrow routes through onClick, which finishes the host activity.
        view.findViewById(R.id.ivBack).setOnClickListener(this::onClick);
    }

    // Submits the reply ids in their current order as JSON
    private void sortReplyInfo() {
        List<String> ids = new ArrayList<>();
        for (FrequentlyReplyInfo frequentlyReply : frequentlyReplies) {
            ids.add(frequentlyReply.id);
        }
        // Gson writes the ids as a JSON array; for example, ids a, b, c give ["a","b","c"].
        String string = GsonFactory.getSingletonGson().toJson(ids);
        frequentlyReplyListViewModel.sortFrequentlyReply(string);
    }

    public void addFrequentlyReply(FrequentlyReplyInfo frequentlyReplyInfo) {
        // The reply is appended at the end, so the order submitted next has the new id last.
        frequentlyReplies.add(frequentlyReplyInfo);
        frequentlyReplyListAdapter.notifyDataSetChanged();

        sortReplyInfo();
        AnalysisProxyFactory.create3(AnalysisAPI.class).clickImRegularReplyCreate();
    }

    public void editFrequentlyReply(FrequentlyReplyInfo frequentlyReplyInfo) {
        // Matches by id and copies only title and content into the existing object, so order and
        // size stay the same and no sort is submitted; an unknown id changes nothing.
        Stream.of(frequentlyReplies)
                .filter(it -> TextUtils.equals(it.id, frequentlyReplyInfo.id))
                .forEach(it -> {
                    it.title = frequentlyReplyInfo.title;
                    it.content = frequentlyReplyInfo.content;
                });
        frequentlyReplyListAdapter.notifyDataSetChanged();
    }

    protected void onBackPressed() {
        getActivity().finish();
    }

    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        // Order matters: initView(View) must find the views before initView() uses tvTitle and
        // recycleView. The adapter must also exist before the list observer calls
        // notifyDataSetChanged.
        initView();
        bindViewModel();

        // The list is requested last, after the observers are registered.
        frequentlyReplyListViewModel.getFrequentlyReplyList();
    }

    private void initView() {
        tvTitle.setText("常用回复");

        frequentlyReplyListAdapter = new FrequentlyReplyListAdapter(getActivity(), frequentlyReplies, onEditReplyListener, onAddReplyListener, onDeleteListener, onChangedListener);
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recycleView.setAdapter(frequentlyReplyListAdapter);

        // The callback is given the adapter, so drag gestures act on it and it can report changes
        // through onChangedListener.
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(frequentlyReplyListAdapter);
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(recycleView);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_frequently_reply_list;
    }
}
