/*
 * Shows the user's idea books as a two-column grid with pull-to-refresh and a count line in the
 * header. onCreate reads the uid and the count argument, and onCreateView binds the views.
 * onViewCreated creates the view models, registers LiveData observers through bindView and
 * initNet, sets up the grid and adapter, then requests the list. Each list result stops the
 * spinner and goes to checkData, which either shows an empty message or rebuilds rows with the
 * all-photos entry appended last. A swipe or a successful result from a detail screen reloads both
 * the list and the count.
 */
package com.lorroro.m.ui.acitivty.ideabook;

import android.app.Activity;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.UserManagerInfo;
import com.lorroro.m.ui.acitivty.controller.OpenActivityForResultHelper;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.main.ideabook.allCollectPhoto.AllCollectPhotoActivity;
import com.entity.IdeaBookInfo;
import com.entity.IdeaBookList;
import androidx.lifecycle.ViewModelProvider;
import com.lorroro.m.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.m.utils.ReLoginUtils;
import com.lorroro.m.ui.viewModel.IdeaBookViewModel;
import com.lorroro.m.ui.viewModel.UserManagerViewModel;
import com.lorroro.m.utils.CustomErrorAction;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.widget.managerdecoration.PhotoItemDecoration;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class IdeaBookFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * onCreate reads this argument into mCount, which is shown as the count until user info
     * arrives.
     */
    public static final String ARG_COUNT = "count";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.vh_tv_title)
    TextView vhTvTitle;
    @BindView(R.id.list_pic)
    RecyclerView listPic;
    @BindView(R.id.rl_refresh)
    SwipeRefreshLayout rlRefresh;
    @BindView(R.id.no_data)
    TextView noData;
    @BindView(R.id.article_tv_num)
    TextView num;
    String mCount;
    String uid;

    /**
     * This same instance is handed to IdeaAdapter. checkData clears and refills it before
     * notifyDataSetChanged instead of assigning a new list.
     */
    private List<IdeaBookInfo> rows = new ArrayList<>();
    public IdeaAdapter adapter;

    IdeaBookViewModel viewModel;
    UserManagerViewModel userManagerViewModel;


    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_idea_new;
    }

    public static IdeaBookFragment newInstance(String count) {
        Bundle args = new Bundle();
        args.putString(ARG_COUNT, count);
        IdeaBookFragment fragment = new IdeaBookFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The application's need-refresh flag is cleared before the load that this method starts.
        JApplication.getInstance().setNeedRefreshIdeaBookList(false);
        // bindView has to run first, because it creates viewModel (used at the end of this method)
        // and its observers need getViewLifecycleOwner, which is valid only once the view exists.
        bindView();
        rows.clear();
        rlRefresh.setColorSchemeResources(R.color.main_blue_color);
        rlRefresh.setOnRefreshListener(this);

        // The 10dp spacing is converted to pixels for the current screen density.
        PhotoItemDecoration discoverItemDecoration = new PhotoItemDecoration(DensityUtil.dip2px(view.getContext(), 10), 2, 0, 1);
        listPic.addItemDecoration(discoverItemDecoration);

        final GridLayoutManager gridManager = new GridLayoutManager(view.getContext(), 2);
        listPic.setLayoutManager(gridManager);
        // This uses the count argument; the observers in bindView overwrite it later.
        num.setText(getString(R.string.idea_book_num, mCount));
        adapter = new IdeaAdapter(view.getContext(), rows, itemView -> {
            // The clicked view carries its IdeaBookInfo under the tag_item key.
            IdeaBookInfo ideaBookInfo = (IdeaBookInfo) itemView.getTag(R.id.tag_item);
            // This name matches the label checkData gives all_photo, so that entry opens the
            // collected-photos screen and any other book opens its detail. Both paths use
            // REQUEST_COLLECT_PHOTO_DETAIL so resultListener can react.
            if (ideaBookInfo.name.equals("全部图片")) {
                AllCollectPhotoActivity.LaunchAllCollectPhotoActivityResult(this, uid, ideaBookInfo.count, REQUEST_COLLECT_PHOTO_DETAIL, 0);
            } else {
                RouteNavigator.toIdeaBookDetail(getActivity().getClass().getSimpleName(), ideaBookInfo, "", "", getActivity(), REQUEST_COLLECT_PHOTO_DETAIL);
            }
        });

        gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Headers and footers take the full row width. With 2 spans, a header takes 2 and
                // each book takes 1, which gives two books per row.
                return (adapter.isHeader(position) || adapter.isFooter(position) ? gridManager.getSpanCount() : 1);
            }
        });

        listPic.setAdapter(adapter);
        // This sends the same request as onRefresh; the result arrives through the
        // userIdeaBookList observer in initNet.
        viewModel.getIdeaBookList(uid, "create_time", null, 0);

    }

    private void bindView() {
        viewModel = new ViewModelProvider(this).get(IdeaBookViewModel.class);
        userManagerViewModel = new ViewModelProvider(this).get(UserManagerViewModel.class);
        viewModel.errorLiveData.observe(getViewLifecycleOwner(), e -> {
                    // Only when LaunchLogin returns false does the spinner stop and the error
                    // message show.
                    if (!ReLoginUtils.LaunchLogin(e, getActivity())) {
                        rlRefresh.setRefreshing(false);
                        ToastUtil.show(getActivity(), e.getMessage());
                    }
                });

        // A successful user-info load replaces the header count with the server's idea-book
        // counter.
        userManagerViewModel.getUserManagerInfo().observe(getViewLifecycleOwner(), userManagerInfo -> setTitle(String.valueOf(userManagerInfo.counter.ideabook)));
        userManagerViewModel.getError().observe(getViewLifecycleOwner(), e -> {
                    if (!ReLoginUtils.LaunchLogin(e, getActivity())) {
                        // On error the header falls back to the count passed in the arguments.
                        setTitle("" + mCount);
                    }
                });

        initNet();
    }

    private void checkData(ApiModel<IdeaBookList> pictureListApiModel) {
        // The empty state appears only when the all-photos count is zero and there are no idea
        // books, whether the list is null or empty.
        if (pictureListApiModel.data.all_photo.count == 0 && (pictureListApiModel.data.idea_book == null || pictureListApiModel.data.idea_book.size() == 0)) {
            rlRefresh.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
            noData.setText("你还没有收藏过图片");
        } else {
            rlRefresh.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
            // The click handler in onViewCreated uses this label to recognise the all-photos
            // entry.
            pictureListApiModel.data.all_photo.name = "全部图片";
            rows.clear();
            if (pictureListApiModel.data.idea_book != null) {
                rows.addAll(pictureListApiModel.data.idea_book);
            }
            // All-photos is appended after the books, so with 3 books rows holds 4 items and this
            // entry sits at index 3.
            rows.add(pictureListApiModel.data.all_photo);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The fields are bound here, so they are ready by the time onViewCreated runs.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The uid is copied once; initNet later compares it with the current JApplication.uid.
        uid = JApplication.uid;
        if (getArguments() != null) {
            mCount = getArguments().getString(ARG_COUNT);
        }
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        getActivity().finish();
    }

    void initNet() {
        viewModel.userIdeaBookList.observe(getViewLifecycleOwner(), pictureListApiModel -> {
                                    rlRefresh.setRefreshing(false);
                                    // The need-refresh flag is reset only while the list being
                                    // shown belongs to the current application uid.
                                    if (uid.equals(JApplication.uid)) {
                                        JApplication.getInstance().setNeedRefreshIdeaBookList(false);
                                    }
                                    checkData(pictureListApiModel);
                                });
    }


    @Override
    public void onRefresh() {
        viewModel.getIdeaBookList(uid, "create_time", null, 0);
        userManagerViewModel.getLoadInfo();
    }

    private static final int REQUEST_COLLECT_PHOTO_DETAIL = 0x0;

    public void setTitle(String title) {
        num.setText(getString(R.string.idea_book_num, title));
    }

    public OpenActivityForResultHelper.ResultListener resultListener = (requestCode, resultCode, data) -> {
        if (requestCode == REQUEST_COLLECT_PHOTO_DETAIL && resultCode == Activity.RESULT_OK) {
            // SwipeRefreshLayout shows its indicator by itself only for user swipes, so it is
            // turned on by hand before this programmatic refresh.
            rlRefresh.setRefreshing(true);
            onRefresh();
        }
    };
}
