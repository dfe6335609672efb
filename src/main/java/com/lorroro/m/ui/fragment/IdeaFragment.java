/*
 * Shows a user's idea books as a pull-to-refresh list, with an extra all-photos entry at the end,
 * or a text message when the user has nothing. The user arrives as a parcelable argument through
 * newInstance and is read back in onCreate. onCreateView binds the views, creates the view model
 * and its observers, sets up the list and issues the first load. Every result goes through
 * checkData, which rebuilds the shared rows list the adapter reads. Pull-to-refresh, onResume and
 * resultListener all re-run the same request, and scroll states are broadcast on the EventBus
 * tagged with the user's type.
 */
package com.lorroro.m.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.HZUserInfo;
import com.lorroro.m.ui.acitivty.controller.OpenActivityForResultHelper;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.homepage.HomepageActivity;
import com.lorroro.m.ui.main.ideabook.allCollectPhoto.AllCollectPhotoActivity;
import com.lorroro.m.ui.adapter.IdeaAdapter;
import com.entity.IdeaBookInfo;
import com.entity.IdeaBookList;
import com.lorroro.m.ui.eventbus.ShowAniEvent;
import com.lorroro.m.utils.ReLoginUtils;
import com.alvolia.commonui.widget.managerdecoration.NpaLinearLayoutManager;
import com.lorroro.m.ui.viewModel.IdeaBookViewModel;
import com.lorroro.m.utils.CustomErrorAction;
import com.lorroro.m.utils.ToastUtil;
import com.trello.rxlifecycle.components.support.RxFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IdeaFragment extends RxFragment  implements SwipeRefreshLayout.OnRefreshListener{

    private static final String ARG_USER_INFO = "user_info";
    /**
     * Stays null if the fragment was created without arguments, yet onResume, onCreateView and the
     * handlers all dereference it.
     */
    private HZUserInfo userInfo;

    @BindView(R.id.list_pic)
    RecyclerView listPic;
    @BindView(R.id.rl_refresh)
    SwipeRefreshLayout rlRefresh;
    @BindView(R.id.no_data)
    TextView noData;

    /**
     * Created in bindViewHolder, which must run before the getIdeaBookList call at the end of
     * onCreateView.
     */
    IdeaBookViewModel viewModel;

    /**
     * The same list instance is handed to IdeaAdapter, so checkData mutates it in place and then
     * notifies the adapter rather than replacing it.
     */
    private List<IdeaBookInfo> rows = new ArrayList<>();
    private IdeaAdapter ideaAdapter;

    public IdeaFragment() {
        // Required empty public constructor
    }

    public static IdeaFragment newInstance(HZUserInfo userInfo) {
        IdeaFragment fragment = new IdeaFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_USER_INFO, userInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userInfo = getArguments().getParcelable(ARG_USER_INFO);

        }
    }

    @Override public void onResume() {
        super.onResume();
        // Reloads only when three things hold: the list is the logged-in user's own, the app flag
        // marks it stale, and the host is HomepageActivity. The list observer clears the flag once
        // data arrives.
        if (userInfo.uid.equals(JApplication.uid) && JApplication.getInstance().isNeedRefreshIdeaBookList()) {
            if(getActivity() instanceof HomepageActivity){
                rlRefresh.setRefreshing(true);
                onRefresh();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_idea, container, false);
        // Must come before bindViewHolder and any use of rlRefresh, listPic or noData, which are
        // null until bound.
        ButterKnife.bind(this, view);

        bindViewHolder();

        // rows is a field that outlives the view, so it is emptied before a new adapter is
        // attached to it.
        rows.clear();
        rlRefresh.setColorSchemeResources(R.color.main_blue_color);
        rlRefresh.setOnRefreshListener(this);
        NpaLinearLayoutManager linearLayoutManager = new NpaLinearLayoutManager(container.getContext());
        listPic.setLayoutManager(linearLayoutManager);

        listPic.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Idle posts ShowAniEvent with 1, while dragging and settling post 0, each
                // carrying userInfo.type.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        EventBus.getDefault().post(new ShowAniEvent(userInfo.type, 1));
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        EventBus.getDefault().post(new ShowAniEvent(userInfo.type,0));
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        EventBus.getDefault().post(new ShowAniEvent(userInfo.type,0));
                        break;
                }
            }
        });
        ideaAdapter = new IdeaAdapter(container.getContext(), rows, this.click());
        listPic.setAdapter(ideaAdapter);
        // Initial load; its result or error reaches the observers registered in bindViewHolder.
        viewModel.getIdeaBookList(userInfo.uid, "create_time", null, 0);
        return view;
    }

    private void bindViewHolder(){
        viewModel = new ViewModelProvider(this).get(IdeaBookViewModel.class);

        // Observers are tied to the view lifecycle owner, so they stop with the view and are
        // registered again on each onCreateView.
        viewModel.errorLiveData.observe(getViewLifecycleOwner(), throwable -> {
            // If LaunchLogin returns true the error is left to it; otherwise the spinner stops and
            // the message is toasted.
            if(!ReLoginUtils.LaunchLogin(throwable, getActivity())){
                rlRefresh.setRefreshing(false);
                ToastUtil.show(getActivity(), throwable.getMessage());
            }
        });

        viewModel.userIdeaBookList.observe(getViewLifecycleOwner(), pictureListApiModel -> {
                    rlRefresh.setRefreshing(false);
                    if(userInfo.uid.equals(JApplication.uid)){
                        if(getActivity() instanceof HomepageActivity){
                            // Clears the stale flag under the same conditions onResume checks: own
                            // list, hosted in HomepageActivity.
                            JApplication.getInstance().setNeedRefreshIdeaBookList(false);
                        }
                    }
                    checkData(pictureListApiModel);
                });
    }

    private View.OnClickListener click(){
        return v -> {
            // Reads the row's item from its tag_item tag; the all-photos entry is recognised by
            // the name checkData assigns it.
            IdeaBookInfo item = (IdeaBookInfo)v.getTag(R.id.tag_item);
            if(item.name.equals("全部图片")){
                // Both branches launch with REQUEST_COLLECT_PHOTO_DETAIL, so resultListener
                // handles returns from either screen.
                AllCollectPhotoActivity.LaunchAllCollectPhotoActivityResult(this,userInfo.uid,
                        item.count, REQUEST_COLLECT_PHOTO_DETAIL, 0);
            }else {
                RouteNavigator.toIdeaBookDetail(getActivity().getClass().getSimpleName(), item, userInfo.nick,
                        userInfo.avatar, getActivity(), REQUEST_COLLECT_PHOTO_DETAIL);
            }
        };
    }

    @Override
    public void onRefresh() {
        viewModel.getIdeaBookList(userInfo.uid, "create_time", null, 0);
    }

    private void checkData(ApiModel<IdeaBookList> pictureListApiModel){
        // Empty means an all-photo count of zero and an idea_book list that is null or empty. For
        // example, count 0 with a null list shows the message, but count 0 with one book shows the
        // list.
        if (pictureListApiModel.data.all_photo.count == 0
                && (pictureListApiModel.data.idea_book == null || pictureListApiModel.data.idea_book.size()==0)) {
            this.rlRefresh.setVisibility(View.GONE);
            this.noData.setVisibility(View.VISIBLE);
            if(userInfo.uid.equals(JApplication.uid)){
                this.noData.setText("你还没有收藏过图片");
            }else {
                // For other users, types "0" and "2" pick the he or she text from gender "1"
                // versus anything else, and type "1" uses the brand text. Any other type leaves
                // the text as it was.
                switch (userInfo.type){
                    case "0":
                        if(userInfo.gender.equals("1")){
                            this.noData.setText("他还没有收藏过图片");
                        }else {
                            this.noData.setText("她还没有收藏过图片");
                        }
                        break;
                    case "1":
                        this.noData.setText("该品牌还没有收藏过图片");
                        break;
                    case "2":
                        if(userInfo.gender.equals("1")){
                            this.noData.setText("他还没有收藏过图片");
                        }else {
                            this.noData.setText("她还没有收藏过图片");
                        }
                        break;
                }
            }
        } else {
            this.rlRefresh.setVisibility(View.VISIBLE);
            this.noData.setVisibility(View.GONE);

            // Renames the all-photos entry so click() can route it, then appends it last after the
            // books; two books therefore give three rows.
            pictureListApiModel.data.all_photo.name = "全部图片";
            rows.clear();
            if (pictureListApiModel.data.idea_book != null) {
                rows.addAll(pictureListApiModel.data.idea_book);
            }
            rows.add(pictureListApiModel.data.all_photo);
            ideaAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Does nothing unless the host forwards activity results to it; it reloads only for this
     * request code with RESULT_OK.
     */
    public OpenActivityForResultHelper.ResultListener resultListener = (requestCode, resultCode, data) -> {
        if (requestCode == REQUEST_COLLECT_PHOTO_DETAIL)
        {
            if(resultCode == Activity.RESULT_OK){
                rlRefresh.setRefreshing(true);
                onRefresh();
            }
        }
    };

    /**
     * One code serves both launches in click(), so an OK return from either screen triggers a
     * refresh.
     */
    private static final int REQUEST_COLLECT_PHOTO_DETAIL = 0;

}
