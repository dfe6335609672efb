/*
 * Runs a flash sale screen made of a banner, a row of time-slot tabs, a countdown and a goods
 * list, all fed by a FlashSaleViewModel whose title, list, subscribe and error streams are
 * observed on the main thread for the fragment's lifecycle. Loading starts with a titles request.
 * Each titles result either leaves for a link or rebuilds the tabs, picks a slot and asks for its
 * goods. Each goods result restarts the countdown and replaces the list. Tab taps, pull-to-refresh
 * and error retries re-enter this flow, and reminder taps on upcoming goods toggle a subscription
 * that updates the tapped row when answered.
 */
package com.lorroro.m.ui.trade.mall.flashsale;

import com.lorroro.m.utils.ToastUtil;
import com.lorroro.mobile.utils.ErrorUtils;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.entity.FlashSaleEntity;
import com.entity.FromAnalysisInfo;
import com.entity.ItemBannerInfo;
import com.entity.MallActivityParams;
import com.entity.MallGoodsInfo;
import com.google.android.material.appbar.AppBarLayout;
import com.alvolia.commonui.widget.BetterSwipeRefreshLayout;
import com.alvolia.commonui.widget.cutDownTimerView.DigitalTimerView;
import com.alvolia.commonui.widget.cutDownTimerView.ITimer;
import com.alvolia.commonui.widget.cutDownTimerView.CutDownTextUpdater;
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.router.Router;
import com.lorroro.mobile.utils.AppBarStateChangeListener;
import com.lorroro.mobile.utils.TimeUtils;
import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzLoadMorePageHelper;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class FlashSaleFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener
{
    /**
     * Kept so initResponse can scroll the list back to the top after each reload.
     */
    private WrapContentLinearLayoutManager linearLayoutManager;

    /**
     * Created in bindViewModel; request() and every listener call into it, so it must exist before
     * the first request.
     */
    private FlashSaleViewModel mFlashSaleViewModel;


    private AppBarLayout mAppBarLayout;
    private TextView mVhTvTitle;
    private HhzImageView mIvBanner;
    private TextView mTvTimeDescrip;
    private LinearLayout mLinTab;
    private LinearLayout mLinTime;
    private DigitalTimerView mCutDownView;
    private BetterRecyclerView mRecycleView;
    private BetterSwipeRefreshLayout mSwipeRefresh;
    private HHZLoadingView mLoadingView;

    private FlashSaleAdapter mAdapter;
    /**
     * Latest titles response; the tab click listener reads its first slot for the time check.
     */
    private FlashSaleEntity mFlashSaleEntity;
    private String mParams;
    /**
     * Reset before each refresh or retry and given page 1 after every titles or goods result.
     */
    private HhzLoadMorePageHelper<String> loadMorePageHelper;
    /**
     * Currently selected slot, null until a non-empty titles list arrives; set by
     * initTitleResponse and tab taps, read by initResponse, onRefresh and the click listeners.
     */
    private FlashSaleEntity.FlashSaleTitle mFlashSaleTitle;
    /**
     * The same list instance is handed to every adapter, so it is changed in place rather than
     * replaced.
     */
    private List<MallGoodsInfo> mData = new ArrayList<>();
    /**
     * Holds the item behind each tapped reminder button, keyed by its position tag, until the
     * subscribe answer comes back; a second tap at the same position overwrites the entry.
     */
    private final SparseArray<MallGoodsInfo> mSubscribeItems = new SparseArray<>();
    private FromAnalysisInfo fromAnalysisInfo;
    /**
     * SystemClock.elapsedRealtime() taken when titles arrived; passed with the server sys_time to
     * every TimeUtils expiry check and countdown.
     */
    private long phone_elapsed_time;
    /**
     * Last app bar state reported by the offset listener, starting as COLLAPSED.
     */
    private AppBarStateChangeListener.State mState = AppBarStateChangeListener.State.COLLAPSED;


    public static FlashSaleFragment newInstance(String params)
    {
        FlashSaleFragment fragment = new FlashSaleFragment();
        Bundle bundle = new Bundle();
        // onCreate reads the value back under the same "params" key.
        bundle.putString("params", params);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getFragmentLayout()
    {
        return R.layout.fragment_flash_sale;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if(getArguments() != null)
        {
            mParams = getArguments().getString("params");
        }
        // Shared by the adapter and the slot analytics reports; act_from is not set here.
        fromAnalysisInfo = new FromAnalysisInfo();
        fromAnalysisInfo.from = "MallDetail";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        bindView(view);
        mVhTvTitle.setText("限时购");
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.main_blue_color);
        linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecycleView.setLayoutManager(linearLayoutManager);
        // The loading view stays up until a goods result, an empty titles list or an error
        // replaces it.
        mLoadingView.showLoading();

        // request() dereferences mFlashSaleViewModel, so bindViewModel must run before it.
        bindViewModel();
        // The params from the arguments are sent until the first titles arrive; the field is
        // cleared then, so later title reloads (load more, retry, and refresh after the slot ends)
        // pass null.
        request(mParams);
        // The lambda reads the mParams field when it runs. The helper is
        // built after request() because results arrive through observeOn(mainThread), so
        // finishLoad runs later on the main loop.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(page -> request(mParams), "");
        loadMorePageHelper.addScrollListener(mRecycleView);

        // This local shadows the mParams field for the rest of the method and is only used as
        // layout params for the countdown's sub-time views.
        ViewGroup.LayoutParams mParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mCutDownView.setSubTimeView(R.layout.view_flashsale_cutdown_text, mParams)
                .setSuffixView(R.layout.view_flashsale_cutdown_text, null)
                .setViewUpdater(new CutDownTextUpdater(R.id.tvCutDownText, R.id.tvCutDownText));

        mCutDownView.setOnCountTimeListener(onCountTimeListener);

        // Keeps mState current so a tab tap can tell whether the app bar is between fully expanded
        // and fully collapsed.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener()
        {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state)
            {
                FlashSaleFragment.this.mState = state;
            }
        });
    }

    private void bindView(View view)
    {
        mAppBarLayout = view.findViewById(R.id.appbar);
        mVhTvTitle = view.findViewById(R.id.vh_tv_title);
        mIvBanner = (HhzImageView) view.findViewById(R.id.iv_banner);
        mTvTimeDescrip = (TextView) view.findViewById(R.id.tv_time_descrip);
        mLinTab = (LinearLayout) view.findViewById(R.id.lin_tab);
        mLinTime = (LinearLayout) view.findViewById(R.id.lin_time);
        mCutDownView = (DigitalTimerView) view.findViewById(R.id.cutDownView);
        mRecycleView = (BetterRecyclerView) view.findViewById(com.alvolia.commonui.R.id.recycleView);
        mSwipeRefresh = (BetterSwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);
        mLoadingView = (HHZLoadingView) view.findViewById(R.id.loadingView);
    }

    public void request(String params)
    {
        // Only starts the load; the answer arrives through titleObservable or errorSubject.
        mFlashSaleViewModel.loadTitles(params);
    }

    private void bindViewModel()
    {
        // The error subject is tied to this fragment's lifecycle and activity; title and list
        // failures are pushed into it.
        mFlashSaleViewModel = new FlashSaleViewModel(ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity()));
        mFlashSaleViewModel.titleObservable
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(model ->
                {
                    mSwipeRefresh.setRefreshing(false);
                    mParams = null;
                    initTitleResponse(model.data);
                    loadMorePageHelper.updateLoadState(1, "");

                }, SafeConsumer.errorHandler(throwable ->
                {
                    // Routing the failure into errorSubject brings up the error view with its
                    // retry action.
                    mFlashSaleViewModel.handleError(throwable, mFlashSaleViewModel.errorSubject);
                })));

        mFlashSaleViewModel.listObservable
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(model ->
                {
                    mSwipeRefresh.setRefreshing(false);
                    initResponse(model.data);
                    loadMorePageHelper.updateLoadState(1, "");
                }, SafeConsumer.errorHandler(throwable -> mFlashSaleViewModel.handleError(throwable, mFlashSaleViewModel.errorSubject))));

        mFlashSaleViewModel.subscribeObservable
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(pair ->
                {
                    // pair.second echoes the requested state: 1 means a reminder is now set,
                    // anything else means it was cancelled, and each case gets its own toast.
                    if(pair.second.is_subscribe == 1)
                    {
                        ToastUtil.show(getContext(), "我们将在活动开始前5分钟提醒你哦");
                    }
                    else
                    {
                        ToastUtil.show(getContext(), "取消后可能错失机会哦");
                    }
                    // The position comes from the tag of the clicked item and maps back to that
                    // item, which is rebound only while it is still in mData.
                    MallGoodsInfo subscribed = mSubscribeItems.get(pair.second.position);
                    if(subscribed != null)
                    {
                        subscribed.is_subscribe = pair.second.is_subscribe;
                        int index = mData.indexOf(subscribed);
                        if(index >= 0)
                        {
                            // Passing R.id.go_pay as a payload gives the adapter a partial rebind
                            // of that row.
                            mAdapter.notifyItemChanged(index, R.id.go_pay);
                        }
                    }
                }, SafeConsumer.errorHandler(throwable -> mFlashSaleViewModel.handleError(throwable))));

        mFlashSaleViewModel.errorSubject
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(throwable ->
                {
                    // Any title or list failure stops the refresh spinner and swaps the content
                    // for an error view with a retry action.
                    mSwipeRefresh.setRefreshing(false);
                    mLoadingView.showError(getString(R.string.error_msg), view ->
                    {
                        // A retry resets paging and reloads the titles with the current mParams,
                        // which is null once the first titles have arrived.
                        loadMorePageHelper.reset();
                        request(mParams);
                    });
                });
    }


    ITimer.OnCountTimeListener onCountTimeListener = new ITimer.OnCountTimeListener()
    {
        @Override
        public void countTime(long time)
        {

        }

        @Override
        public void onEnd(View v)
        {
        }
    };


    /**
     * Applies a goods result for mFlashSaleTitle. Expiry is always judged by end_time, while the
     * countdown target depends on the slot: is_happening 1 counts down to end_time and 0 counts
     * down to begin_time. The 1000L factor turns the seconds into milliseconds as a long.
     */
    private void initResponse(List<MallGoodsInfo> list)
    {
        MallActivityParams time_down = mFlashSaleTitle.time_down;
        if(TimeUtils.isExpired(time_down.end_time * 1000L, time_down.sys_time * 1000L, phone_elapsed_time))
        {
            // An expired slot shows the ended empty state, and the goods list is left untouched.
            mLoadingView.showEmpty(R.mipmap.empty_flash_sale, "限时购已结束");
        }
        else
        {
            if(mFlashSaleTitle.is_happening == 1)
            {
                mTvTimeDescrip.setText(mTvTimeDescrip.getContext().getString(R.string.flash_sale_end_time));
                TimeUtils.startCountDown(mCutDownView, time_down.end_time * 1000L, time_down.sys_time * 1000L, phone_elapsed_time);

            }
            else
            {
                mTvTimeDescrip.setText(mTvTimeDescrip.getContext().getString(R.string.flash_sale_start_time));
                TimeUtils.startCountDown(mCutDownView, time_down.begin_time * 1000L, time_down.sys_time * 1000L, phone_elapsed_time);
            }

            // mData is cleared and refilled in place because the adapter holds this same list.
            mData.clear();
            mAdapter.notifyDataSetChanged();
            mData.addAll(list);
            // The adapter gets is_happening (0 or 1), not a tab index.
            mAdapter.setSelectedIndex(mFlashSaleTitle.is_happening);
            mAdapter.notifyDataSetChanged();
            linearLayoutManager.scrollToPositionWithOffset(0, 0);

            mLoadingView.loadingComplete();
        }
    }

    /**
     * Called by the swipe gesture and by tab taps, after mFlashSaleTitle has been switched.
     */
    @Override
    public void onRefresh()
    {
        loadMorePageHelper.reset();
        // mFlashSaleTitle is only set once a non-empty title list has arrived; until then the
        // titles are fetched again.
        if(mFlashSaleTitle == null)
        {
            request(mParams);
            return;
        }
        MallActivityParams time_down = mFlashSaleTitle.time_down;
        // A slot whose end has passed triggers a full titles reload; otherwise only the goods for
        // the current slot id are fetched.
        if(TimeUtils.isExpired(time_down.end_time * 1000L, time_down.sys_time * 1000L, phone_elapsed_time))
        {
            request(mParams);
        }
        else
        {
            mFlashSaleViewModel.loadGoods(mFlashSaleTitle.id);
        }
    }

    View.OnClickListener onBannerClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // The adapter sets the banner item as the tag; its click is reported with banner_id in
            // act_params, then its link is opened.
            ItemBannerInfo itemBannerInfo = (ItemBannerInfo) v.getTag(R.id.tag_item);

            FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
            fromAnalysisInfo.act_from = itemBannerInfo.statType;
            fromAnalysisInfo.act_params.put("banner_id", itemBannerInfo.id);
            AnalysisProxyFactory.create3(AnalysisAPI.class).reportBannerClick(itemBannerInfo.id, itemBannerInfo.statType);

            LinkRouter.openLink(v.getContext(), itemBannerInfo.link, "", fromAnalysisInfo, null);
        }
    };

    View.OnClickListener onTitleClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            //如果是已结束，点击按钮刷新当前界面
            boolean isTimeUp = mFlashSaleEntity.list.get(0).is_happening == 1 ?
                    TimeUtils.isExpired(
                            mFlashSaleEntity.list.get(0).time_down.end_time * 1000L,
                            mFlashSaleEntity.list.get(0).time_down.sys_time * 1000L,
                            phone_elapsed_time) : TimeUtils.isExpired(mFlashSaleEntity.list.get(0).time_down.begin_time * 1000L,
                    mFlashSaleEntity.list.get(0).time_down.sys_time * 1000L,
                    phone_elapsed_time);

            if(isTimeUp)
            {
                request(mParams);
            }
            else
            {
                // Both tags were set on each tab in initTitleResponse.
                int position = (int) v.getTag(R.id.tag_position);
                mFlashSaleTitle = (FlashSaleEntity.FlashSaleTitle) v.getTag(R.id.tag_item);
                initStatus(mLinTab, position);
                onRefresh();
            }
            //is_happening 0表示即将开始，1表示正在抢购中
            AnalysisProxyFactory.create3(AnalysisAPI.class).reportLimitTimeRobHappening(mFlashSaleTitle.is_happening == 1 ? 0 : 1, mFlashSaleTitle.id, fromAnalysisInfo.from);
            // The app bar is collapsed only when it sits in some other state than fully expanded
            // or fully collapsed.
            if(mState != AppBarStateChangeListener.State.EXPANDED && mState != AppBarStateChangeListener.State.COLLAPSED)
            {
                mAppBarLayout.setExpanded(false);
            }
        }
    };
    View.OnClickListener flashSaleClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            MallGoodsInfo info = (MallGoodsInfo) v.getTag(R.id.tag_item);
            FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
            fromAnalysisInfo.act_from = "flash";
            // A tv_go tap on an upcoming slot toggles the reminder. Other taps open the item.
            if(v.getId() == R.id.tv_go && mFlashSaleTitle.is_happening == 0)
            {
                //如果是预订
                int position = (int) v.getTag(R.id.tag_position);
                mSubscribeItems.put(position, info);
                // The flipped state and the position are sent, and the position comes back in the
                // subscribe answer. The item's is_subscribe is changed only when that answer
                // arrives.
                mFlashSaleViewModel.subscribeGoods(mFlashSaleTitle.id, info.id, info.is_subscribe == 1 ? 0 : 1, position);
                // Only turning a reminder on is reported, since is_subscribe is still the old
                // value here.
                if(info.is_subscribe == 0)
                {
                    AnalysisProxyFactory.create3(AnalysisAPI.class).clickPromoTimeLimitPush(info.id, mFlashSaleTitle.id);
                }
            }
            else
            {
                if(info.type == MallGoodsInfo.TYPE_WIKI)
                {
                    // Wiki items open the wiki detail with middle_link; all other types open the
                    // goods detail.
                    Router.toWikiDetail(getContext().getClass().getSimpleName(), info.id, info.middle_link, fromAnalysisInfo);
                }
                else
                {
                    Router.openGoodsDetail(getContext().getClass().getSimpleName(), info.id, fromAnalysisInfo);
                }

            }
        }
    };

    /**
     * Restyles every tab: the tab at index gets the checked background and white text, and the
     * others get the unchecked background and hint-colored text. Index follows the order in which
     * initTitleResponse added the tabs.
     */
    private void initStatus(LinearLayout mLinTab, int index)
    {
        for(int i = 0; i < mLinTab.getChildCount(); i++)
        {
            LinearLayout childAt = (LinearLayout) this.mLinTab.getChildAt(i);
            if(index == i)
            {
                childAt.setBackgroundResource(R.drawable.flash_sale_tab_check);
            }
            else
            {
                childAt.setBackgroundResource(R.drawable.flash_sale_tab_uncheck);
            }
            TextView tv_time = (TextView) childAt.findViewById(R.id.tv_time);
            TextView tv_descrip = (TextView) childAt.findViewById(R.id.tv_descrip);
            int color = childAt.getResources().getColor(index == i ? R.color.white : R.color.hint_color);
            tv_time.setTextColor(color);
            tv_descrip.setTextColor(color);
        }
    }

    private void initTitleResponse(FlashSaleEntity flashSaleEntity)
    {
        // The timestamp is taken here so that later checks pair the elapsed time since this
        // response with its sys_time.
        phone_elapsed_time = SystemClock.elapsedRealtime();
        mFlashSaleEntity = flashSaleEntity;
        //如果link不为空，直接跳转
        if(!TextUtils.isEmpty(flashSaleEntity.link))
        {
            FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
            LinkRouter.openLink(getContext(), flashSaleEntity.link, "", fromAnalysisInfo, null);
            // When a link is present, the activity is closed after opening it, and nothing else is
            // built.
            getActivity().finish();
            return;

        }
        else
        {
            // The banner's tag keeps the last loaded URL, so the image is reloaded and resized
            // only when cover_img changes.
            if(!TextUtils.equals((String) mIvBanner.getTag(R.id.tag_item), flashSaleEntity.cover_img))
            {
                mIvBanner.setTag(R.id.tag_item, flashSaleEntity.cover_img);
                int width = BitmapUtils.getImageWidth(flashSaleEntity.cover_img);
                int height = BitmapUtils.getImageHeight(flashSaleEntity.cover_img);
                // Sizes the banner from the width and height that BitmapUtils reads from the image
                // URL.
                DisplayUtils.setViewSizeByRatio(mIvBanner, height, width, 1);
                BaseHhzImageLoader.loadImage(mIvBanner, flashSaleEntity.cover_img);
            }

            int size = flashSaleEntity.list.size();
            // An empty slot list disables pull-to-refresh, hides the tabs and countdown, and ends
            // loading; no adapter is set and no goods are requested.
            if(size == 0)
            {
                mSwipeRefresh.setEnabled(false);
                mLinTab.setVisibility(View.GONE);
                mLinTime.setVisibility(View.GONE);
                mLoadingView.loadingComplete();
                return;
            }

            //活动列表
            mAdapter = new FlashSaleAdapter(getActivity(),
                    mData,
                    fromAnalysisInfo,
                    mFlashSaleEntity.banner_info,
                    flashSaleClickListener,
                    onBannerClickListener);
            mRecycleView.setAdapter(mAdapter);

            // A single slot hides the tab row. weightSum equals size and each tab has weight 1, so
            // three slots get a third of the width each.
            mLinTab.setVisibility(size == 1 ? View.GONE : View.VISIBLE);
            mLinTab.removeAllViews();
            mLinTab.setWeightSum(size);

            //活动时间
            int select = 0;
            for(int i = 0; i < size; i++)
            {
                FlashSaleEntity.FlashSaleTitle flashSaleTitle = flashSaleEntity.list.get(i);
                if(flashSaleTitle.is_selected == 1)
                {
                    select = i;
                }
                LinearLayout childView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.item_flash_sale_title, null, true);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.weight = 1;
                mLinTab.addView(childView, layoutParams);
                childView.setTag(R.id.tag_item, flashSaleTitle);
                childView.setTag(R.id.tag_position, i);
                childView.setOnClickListener(onTitleClickListener);

                TextView tv_time = (TextView) childView.findViewById(R.id.tv_time);
                TextView tv_descrip = (TextView) childView.findViewById(R.id.tv_descrip);
                tv_time.setText(flashSaleTitle.title);
                tv_descrip.setText(flashSaleTitle.is_happening == 1 ? "抢购中" : "即将开始");
            }

            // The chosen slot becomes current, its goods are requested and its tab is highlighted.
            mFlashSaleTitle = flashSaleEntity.list.get(select);
            mFlashSaleViewModel.loadGoods(mFlashSaleTitle.id);
            AnalysisProxyFactory.create3(AnalysisAPI.class).reportLimitTimeRobHappening(mFlashSaleTitle.is_happening == 1 ? 0 : 1, mFlashSaleTitle.id, fromAnalysisInfo.from);

            initStatus(mLinTab, select);
        }
    }
}
