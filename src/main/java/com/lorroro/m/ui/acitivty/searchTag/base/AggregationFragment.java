/*
 * Shows aggregated search results for one keyword, which `newInstance` puts in the arguments and
 * `onCreate` reads back. `onViewCreated` registers on EventBus, sets the title, subscribes to the
 * view model's streams, attaches an adapter over the shared list, shows loading and starts two
 * requests. The aggregation result goes through `checkData`, which filters sections and refreshes
 * the adapter. The share-info result decides whether the share button is visible. Errors from both
 * streams are fed into `loadingExceptionObs`, whose single subscriber either launches login or
 * shows a toast.
 */
package com.lorroro.m.ui.acitivty.searchTag.base;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.ShareInfoChangeable;
import com.lorroro.m.ui.bean.Statistical;
import com.lorroro.m.ui.eventbus.KeySearchEvent;
import com.lorroro.m.ui.fragment.BaseLifeCycleFragment;
import com.lorroro.m.ui.utils.ReLoginUtils;
import com.lorroro.m.ui.viewModel.AggregationViewModel;
import com.lorroro.m.utils.CustomErrorAction;
import com.lorroro.m.utils.ShareChangeableUtil;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.widget.HHZLoadingView;
import com.orhanobut.logger.Logger;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AggregationFragment extends BaseLifeCycleFragment {
  /**
   * This is the bundle key that `newInstance` writes and `onCreate` reads.
   */
  public static final String ARG_KEY = "key_word";
  @BindView(R.id.ivLeft)
  ImageView ivLeft;
  @BindView(R.id.tvTitle)
  TextView tvTitle;
  @BindView(R.id.ivRight)
  ImageView ivRight;
  @BindView(R.id.tvCancel)
  TextView tvCancel;
  @BindView(R.id.rlTitleBar)
  RelativeLayout rlTitleBar;
  @BindView(R.id.rvIdeaBook)
  RecyclerView rvIdeaBook;
  @BindView(R.id.loadingView)
  HHZLoadingView loadingView;
  /**
   * The fragment owns this list and hands it to the adapter; `checkData` edits it in place, and
   * the adapter is then told to refresh.
   */
  List<Aggregation> list = new ArrayList<>();
  private String keyWord;
  private AggregationAdapter adapter;
  private AggregationViewModel viewModel;
  /**
   * This is set only when a share-info response has data with both `wechat` and `weibo`; the
   * `ivRight` click reads it.
   */
  private ShareInfoChangeable sharePlatformInfo;

  @Override
  protected int getFragmentLayout() {
    return R.layout.fragment_aggreation;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Without arguments, `keyWord` stays null, and that null is shown as the title and sent in
    // both requests.
    if (getArguments() != null) {
      String word = getArguments().getString(ARG_KEY);
      keyWord = word;
    }
  }

  /**
   * The keyword travels in the arguments bundle, which Android restores when it recreates the
   * fragment.
   */
  public static AggregationFragment newInstance(String word) {
    AggregationFragment fragment = new AggregationFragment();
    Bundle bundle = new Bundle();
    bundle.putString(ARG_KEY, word);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // This pairs with the registration in `onViewCreated`, so each view lifetime registers exactly
    // once; greenrobot EventBus throws if the same subscriber registers twice.
    EventBus.getDefault()
        .unregister(this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    EventBus.getDefault()
        .register(this);
    tvTitle.setText(keyWord);
    // The view model and its subscriptions are set up here, ahead of the two requests at the end
    // of this method.
    bindViewModel();
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(view.getContext());
    rvIdeaBook.setLayoutManager(linearLayoutManager);
    adapter = new AggregationAdapter(list, getActivity(), keyWord);
    rvIdeaBook.setAdapter(adapter);
    // `checkData` ends this loading state once the aggregation result arrives.
    loadingView.showLoading();
    viewModel.getAggregation(JApplication.hhz_token, keyWord);
    viewModel.setGetTagShareInfo(JApplication.hhz_token, keyWord);
  }

  private void bindViewModel() {
    // A new view model is made on each view creation; `bindToLifecycle` ends the subscriptions
    // along with the fragment's lifecycle.
    viewModel = new AggregationViewModel();
    viewModel.loadingExceptionObs
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.newThread())
        .compose(bindToLifecycle())
        .subscribe(throwable -> {
          // `LaunchLogin` returning false means the error did not lead to the login screen, so its
          // message is toasted instead.
          if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
            ToastUtil.show(getActivity(), throwable.getMessage());
          }
        });
    initNet();
  }

  private void initNet() {
    viewModel.getAggreagtions
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindToLifecycle())
        .subscribeOn(Schedulers.newThread())
        .subscribe(new CustomErrorAction(new Action1<ApiModel<ArrayList<Aggregation>>>() {
          @Override
          public void call(ApiModel<ArrayList<Aggregation>> apiModel) {
            Logger.t(getClass().getSimpleName())
                .e("@@@@@@@@@@@initNet@@@@@@@@@@@@@@@@");
            checkData(apiModel.data);
          }
        }, CustomErrorAction.recordError(throwable -> viewModel.loadingExceptionObs.onNext(throwable))));
    viewModel.getTagShareInfoObs
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindToLifecycle())
        .subscribeOn(Schedulers.newThread())
        .subscribe(new CustomErrorAction(new Action1<ApiModel<ShareInfoChangeable>>() {
          @Override
          public void call(ApiModel<ShareInfoChangeable> sharePlatformInfoApiModel) {
            // When data, `wechat` or `weibo` is missing, the button is hidden and
            // `sharePlatformInfo` keeps its earlier value, which is null on the first response.
            if (sharePlatformInfoApiModel.data != null && sharePlatformInfoApiModel.data.wechat != null && sharePlatformInfoApiModel.data.weibo != null) {
              ivRight.setVisibility(View.VISIBLE);
              sharePlatformInfo = sharePlatformInfoApiModel.data;
            } else {
              ivRight.setVisibility(View.GONE);
            }
          }
        }, CustomErrorAction.recordError(new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            viewModel.loadingExceptionObs.onNext(throwable);
          }
        })));
  }

  // Drops sections whose content list for their type is empty before showing them
  private void checkData(ArrayList<Aggregation> aggregations) {
    // Loading ends before filtering, so an empty or fully filtered result still clears the
    // indicator.
    loadingView.loadingComplete();
    Logger.t(getClass().getSimpleName())
        .e("@@@@@@@@@@@" + aggregations.toString());
    // Matches are gathered first and removed afterwards, so the loop's indexes do not shift. For
    // example, [type 1 with no keywords, type 2 with 3 photos, type 5] keeps the last two, because
    // types outside 1–4 are never removed.
    ArrayList<Aggregation> removeList = new ArrayList<>();
    for (int i = 0; i < aggregations.size(); i++) {
      if (aggregations.get(i).type == 1 && (aggregations.get(i).keywords == null || aggregations.get(i).keywords.size() == 0)) {
        removeList.add(aggregations.get(i));
      } else if (aggregations.get(i).type == 2 && (aggregations.get(i).photo_list == null || aggregations.get(i).photo_list.size() == 0)) {
        removeList.add(aggregations.get(i));
      } else if (aggregations.get(i).type == 3 && (aggregations.get(i).guide_list == null || aggregations.get(i).guide_list.size() == 0)) {
        removeList.add(aggregations.get(i));
      } else if (aggregations.get(i).type == 4 && (aggregations.get(i).ask_list == null || aggregations.get(i).ask_list.size() == 0)) {
        removeList.add(aggregations.get(i));
      }
    }
    aggregations.removeAll(removeList);
    // Items replace what is already shown.
    list.clear();
    list.addAll(aggregations);
    adapter.notifyDataSetChanged();
  }

  @OnClick({R.id.ivLeft, R.id.loadingView, R.id.ivRight})
  public void onClick(View view) {
    // `loadingView` is routed here too but has no case, so a tap on it does nothing.
    switch (view.getId()) {
      case R.id.ivLeft:
        getActivity().finish();
        break;
      case R.id.ivRight:
        // The stored share info gets the context, a type tag and the keyword before the board
        // opens; `String.valueOf` turns a null keyword into "null".
        sharePlatformInfo.context = getActivity();
        sharePlatformInfo.type = "aggretation_tag_stat";
        sharePlatformInfo.value = String.valueOf(keyWord);
        ShareChangeableUtil.showShareBoard(sharePlatformInfo, false);
        break;
    }
  }

  @Subscribe(threadMode = ThreadMode.MainThread)
  public void jump2Search(KeySearchEvent event) {
    String word = event.getWord();
    Statistical statistical = new Statistical();
    statistical.ctx = getActivity();
    statistical.keyword = word;
    statistical.class_name = getActivity().getClass().getSimpleName();
    TagSearchActivity.LanuchTagSearchActivity(getActivity(), statistical);
  }
}
