/*
 * Shows one topic: it reads the topic id, keyword and optional TalkParams from the arguments in
 * onCreate, then in onViewCreated binds the views, registers observers and starts loading the
 * topic and its share info. When the topic arrives, initHead builds the tab pager and fills the
 * header: related goods, author row, prize countdown, circle, description, banner, rank and follow
 * button. Click listeners send follow, unfollow and publish requests through the view models, and
 * the observers write the results back into mTopicInfo and the buttons. mTopicInfo is assigned
 * only in initHead, so most listeners do nothing until the topic has loaded.
 */
package com.lorroro.m.ui.topic.talkdetail;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.text.Layout;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.entity.ApiShareInfo;
import com.entity.CircleInfo;
import com.entity.FromAnalysisInfo;
import com.entity.ItemBannerInfo;
import com.entity.PhotoInfo;
import com.entity.ShareInfoWithAna;
import com.entity.TablayoutTitleBean;
import com.entity.TopicInfo;
import com.entity.TopicListInfo;
import com.google.android.material.appbar.AppBarLayout;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.base.utils.LogUtils;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.lib.web.exception.HHZToastException;
import com.lorroro.lib.widget.textview.CustomUrlSpan;
import com.lorroro.m.R;
import com.lorroro.m.base.temp.BaseFragment;
import com.lorroro.m.databinding.FragmentTalkdetailBinding;
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.photo.imageBrowse.ImgActivity;
import com.lorroro.m.ui.publish.note.EntryParams;
import com.lorroro.m.ui.viewModel.BehaviorViewModel;
import com.lorroro.m.ui.viewModel.RecommendTopicViewModel;
import com.lorroro.m.ui.viewModel.ShareInfoViewModel;
import com.lorroro.m.ui.viewModel.TopicViewModel;
import com.lorroro.m.ui.viewModel.UserOperationViewModel;
import com.lorroro.mobile.utils.AppBarStateChangeListener;
import com.lorroro.mobile.utils.HhzBizExtKt;
import com.lorroro.mobile.utils.TimeUtils;
import com.lorroro.mobile.utils.ViewStateHelper;
import com.lorroro.mobile.utils.RandomColorUtils;
import com.lorroro.mobile.utils.AppConstants;
import com.lorroro.m.widget.HhzToolbarLayout;
import com.lorroro.m.widget.TabLayoutHelper;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.transition.TransUtils;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;
import com.lorroro.piclooker.imageloader.SimpleHhzImageView;
import com.noober.background.drawable.DrawableCreator;

import java.util.ArrayList;

import analysis.AnalysisReporter;

public class TalkDetailFragment extends BaseFragment<FragmentTalkdetailBinding> {
    /**
     * Bound in onViewCreated from the fragment's root view; every observer and listener reaches
     * views through it, so none of them may run before onViewCreated.
     */
    private FragmentTalkdetailBinding viewBinding;

    /**
     * Scoped to this fragment in bindViewModel, while the other three view models below are scoped
     * to the activity and shared with it.
     */
    private RecommendTopicViewModel recommendTopicViewModel;
    private TopicViewModel topicViewModel;
    private UserOperationViewModel userOperationViewModel;
    private BehaviorViewModel behaviorViewModel;

    /**
     * Obtained from the activity's ViewModelProvider, so the share info loaded here lives as long
     * as the activity.
     */
    private ShareInfoViewModel shareModel;
    /**
     * Stays null until the share observer delivers data; until then the toolbar's more button does
     * nothing.
     */
    private ApiShareInfo mShare = null;
    /**
     * Read from the "pre_page" argument and replaced by an empty string when absent.
     */
    private String from;
    /**
     * The loaded topic; set in initHead and then mutated in place by the follow and answer-count
     * updates.
     */
    private TopicListInfo mTopicInfo;
    /**
     * Starts as the "qId" argument, is replaced by talkParams.topicId when params are given, and
     * is replaced again by the loaded topic's id when that id is non-empty.
     */
    private String mQid;
    private String mKeyword;

    private TalkParams talkParams;
    /**
     * Tab to open first, matched against tab ids in initHead; the value 888 makes initHead ignore
     * it and use the server's sort_type instead.
     */
    private int sort_type = 1;
    /**
     * Analytics context passed to the share dialog, the banner link and the publish entry;
     * onCreate replaces it and adds "tid" (and sometimes "keyword") to act_params.
     */
    private FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();

    /**
     * Packs every value into the arguments bundle under the keys onCreate reads back, so the
     * values are restored when the fragment is recreated.
     */
    public static TalkDetailFragment newInstance(String qid, String keyword, TalkParams talkParams, String sugg_tag, FromAnalysisInfo fromAnalysisInfo) {
        TalkDetailFragment fragment = new TalkDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("qId", qid);
        bundle.putString("keyword", keyword);
        bundle.putParcelable("str_params", talkParams);
        bundle.putString("sugg_tag", sugg_tag);
        bundle.putParcelable("fromAna", fromAnalysisInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments at all, mQid, mKeyword, from and talkParams keep their defaults (null,
        // null, null, null) and sort_type stays 1.
        if (getArguments() != null) {
            mQid = getArguments().getString("qId");
            mKeyword = getArguments().getString("keyword");
            from = getArguments().getString("pre_page");
            if (from == null) {
                from = "";
            }

            // Keeps the result of clone() rather than the instance in the arguments, so later
            // act_params writes go to this fragment's copy. A null argument, or any exception
            // while reading or cloning, leaves a fresh empty FromAnalysisInfo.
            try {
                FromAnalysisInfo fromAna = getArguments().getParcelable("fromAna");
                if (fromAna == null) {
                    fromAnalysisInfo = new FromAnalysisInfo();
                } else {
                    fromAnalysisInfo = fromAna.clone();
                }
            } catch (Exception e) {
                e.printStackTrace();
                fromAnalysisInfo = new FromAnalysisInfo();
            }

            // When TalkParams are present, their topicId, keyword and sortType override the plain
            // "qId" and "keyword" arguments, and only "tid" is added to act_params. Without them,
            // both "tid" and "keyword" come from the plain arguments.
            if (getArguments().getParcelable("str_params") != null) {
                talkParams = getArguments().getParcelable("str_params");
                fromAnalysisInfo.act_params.put("tid", talkParams != null ? talkParams.topicId : "");
                mQid = talkParams.topicId;
                mKeyword = talkParams.keyword;
                sort_type = talkParams.sortType;
            } else {
                fromAnalysisInfo.act_params.put("tid", mQid);
                fromAnalysisInfo.act_params.put("keyword", mKeyword);
            }
        }
    }

    /**
     * Order matters here: the binding must exist before bindViewModel registers observers that
     * touch views, and bindViewModel must run before loadTopic because it is what assigns
     * topicViewModel.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewBinding = FragmentTalkdetailBinding.bind(view);

        shareModel = new ViewModelProvider(getActivity()).get(ShareInfoViewModel.class);
        TransUtils.setStateBarHeight(getActivity(), viewBinding.header.mTransView);
        ((AppCompatActivity) getActivity()).setSupportActionBar(viewBinding.toolbar);

        // Gives the header image a placeholder color taken from the keyword, visible before the
        // topic and its cover arrive.
        BaseHhzImageLoader.setPlaceholder(viewBinding.ttIvBg, RandomColorUtils.INSTANCE.colorForKey(mKeyword));
        bindViewModel();
        setOnViewClickListener();
        // The static loading image stays until the topic or error observer calls loadingComplete.
        viewBinding.loadingView.showStaticLoading(R.mipmap.fake_topic);
        topicViewModel.loadTopic(mQid, mKeyword);
        shareModel.getShare(mKeyword, AppConstants.SHARE_TYPE_TOPIC);
    }

    /**
     * Topic observers use the view lifecycle, so they detach with the view. Three of the behavior
     * observers use the fragment itself as owner. The follow-user result uses the view lifecycle
     * again.
     */
    private void bindViewModel() {
        recommendTopicViewModel = new ViewModelProvider(this).get(RecommendTopicViewModel.class);

        topicViewModel = new ViewModelProvider(requireActivity()).get(TopicViewModel.class);
        userOperationViewModel = new ViewModelProvider(requireActivity()).get(UserOperationViewModel.class);
        behaviorViewModel = new ViewModelProvider(requireActivity()).get(BehaviorViewModel.class);

        topicViewModel.getTopicLiveData().observe(getViewLifecycleOwner(), topicListInfo -> {
            viewBinding.loadingView.loadingComplete();
            // initHead receives the data field of the response and ignores it when it or its
            // topic_info is null.
            initHead(topicListInfo.data);
        });
        // An HHZToastException whose message equals the fixed text below shows an empty state with
        // that text and no retry. Any other HHZToastException, and any other error type, shows the
        // generic error with a retry that reloads using the current mQid and mKeyword.
        topicViewModel.getTopicErrorLiveData().observe(getViewLifecycleOwner(), e -> {
            if (e instanceof HHZToastException) {
                if ("该话题已下架".equals(e.getMessage())) {
                    viewBinding.loadingView.loadingComplete();
                    viewBinding.loadingView.showEmpty(R.mipmap.empty_search, "该话题已下架");
                } else {
                    viewBinding.loadingView.loadingComplete();
                    viewBinding.loadingView.showError(getString(R.string.error_msg), view -> {
                        topicViewModel.loadTopic(mQid, mKeyword);
                    });
                }
            } else {
                viewBinding.loadingView.loadingComplete();
                viewBinding.loadingView.showError(getString(R.string.error_msg), view -> {
                    topicViewModel.loadTopic(mQid, mKeyword);
                });
            }
        });

        // On success, raises the local follow count by one, marks the topic followed, updates both
        // the toolbar and the main follow button, shows a toast and sets dynamic_status to 1.
        // mTopicInfo is dereferenced directly, so this runs correctly only after initHead. Errors
        // are passed back to postError.
        HhzBizExtKt.observeSafely(behaviorViewModel.likeAlbumLiveData, this, data -> {

            mTopicInfo.counter.follow++;
            mTopicInfo.topic_info.is_followed = 1;
            initTitleAttentStatus(1);
            initAttentStatus(viewBinding.tvAttent, mTopicInfo.topic_info.is_followed);
            ToastUtil.showToastText(viewBinding.header.getContext(), "已接受精彩回答推荐");
            mTopicInfo.topic_info.dynamic_status = 1;
            return null;
        }).onError(e -> {
            behaviorViewModel.postError(e);
            return null;
        });

        // Mirrors the follow handler above: lowers the follow count by one, marks the topic not
        // followed and resets both buttons, with no toast.
        HhzBizExtKt.observeSafely(behaviorViewModel.unfavWikiLiveData, this, data -> {
            mTopicInfo.counter.follow--;
            mTopicInfo.topic_info.is_followed = 0;
            initTitleAttentStatus(0);
            initAttentStatus(viewBinding.tvAttent, mTopicInfo.topic_info.is_followed);
            return null;
        }).onError(e -> {
            behaviorViewModel.postError(e);
            return null;
        });

        // data.second selects the case: 1 sets dynamic_status to 1 with one toast, and any other
        // value sets it to 0 with the other toast.
        HhzBizExtKt.observeSafely(behaviorViewModel.likePhotoPositionLiveData, this, data -> {
            if (data.second == 1) {
                mTopicInfo.topic_info.dynamic_status = 1;
                ToastUtil.showToastText(viewBinding.header.getContext(), "已接受精彩回答推荐");
            } else {
                mTopicInfo.topic_info.dynamic_status = 0;
                ToastUtil.showToastText(viewBinding.header.getContext(), "已关闭精彩回答推荐");
            }
            return null;
        }).onError(e -> {
            behaviorViewModel.postError(e);
            return null;
        });

        // Marks the topic's author as followed locally and hides the author follow button, so a
        // second tap cannot send the request again.
        HhzBizExtKt.observeSafely(userOperationViewModel.followResult, getViewLifecycleOwner(), data -> {
            mTopicInfo.user_info.is_follow_new = 1;
            viewBinding.tvUAttent.setVisibility(View.GONE);
            ToastUtil.showToastText(getContext(), "关注成功");
            return null;
        }).onError(e -> {
            userOperationViewModel.postError(e);
            return null;
        });

        // Fires after addAnswerResult asks for a recommended topic; the view model shows the
        // result as a snackbar anchored to the loading view.
        recommendTopicViewModel.getTopicLiveData().observe(getViewLifecycleOwner(), topic -> {
            recommendTopicViewModel.postShowTalkDetailSnackBar(topic, viewBinding.loadingView);
        });

        // Keeps only the share part of the response; the toolbar's more button reads mShare when
        // it is tapped.
        shareModel.shareInfo.observe(getViewLifecycleOwner(), shareInfoModel -> {
                    mShare = shareInfoModel.data.share;
                }
        );
    }




    /**
     * Waits 200 ms so the TextView has been laid out and getLayout() is usually non-null. If the
     * text needs more than maxLines lines, the plain text stored under tag_keyword is ellipsized
     * to fit maxLines full line widths. Five more characters are then cut to leave room for the
     * "more" label. Example: 300 px of usable width and 3 lines give a 900 px budget, and a
     * 120-character result becomes 115 characters plus an ellipsis.
     */
    private void getLastIndexForLimit(TextView textView, final TextView text_more) {
        textView.postDelayed(() -> {
            Layout layout = textView.getLayout();
            int maxLine = textView.getMaxLines();
            if (layout != null) {
                // When the text fits, the HTML text set by initHead stays as is and only link
                // clicking is enabled. When it is truncated, plain text replaces the spanned HTML,
                // so links work only after the expand listener restores the HTML.
                if (layout.getLineCount() > maxLine) {
                    if (text_more != null) {
                        int line = maxLine;
                        int width = textView.getWidth() - textView.getCompoundPaddingLeft() - textView.getCompoundPaddingRight();
                        String txt = (String) TextUtils.ellipsize((String) textView.getTag(R.id.tag_keyword), textView.getPaint(), width * line, TextUtils.TruncateAt.END);
                        //Ellipsize
                        String s = txt.equals(textView.getTag(R.id.tag_keyword)) || txt.length() <= 5 ? txt : txt.substring(0, txt.length() - 5) + "…";
                        text_more.setVisibility(View.VISIBLE);
                        textView.setText(s);
                    }
                } else {
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                }
                // initHead set the view INVISIBLE while it was measured; it is shown only here,
                // after any truncation, so the full text never flashes on screen. A null layout
                // leaves it invisible.
                textView.setVisibility(View.VISIBLE);
            } else {
                LogUtils.error("TalkDetailFragment", "Layout is null");
            }
        }, 200);
    }

    /**
     * Rounded solid fill for the not-followed state; both drawables are built once per fragment
     * and shared by every call to initAttentStatus.
     */
    private final Drawable followDwb = new DrawableCreator.Builder()
            .setCornersRadius(DisplayUtils.dipToPxSystem(15))
            .setSolidColor(Color.parseColor("#36B3B5"))
            .build();
    /**
     * Outline-only variant with a 1 dp gray stroke, used for the followed state.
     */
    private final Drawable alreadyFollowDwb = new DrawableCreator.Builder()
            .setCornersRadius(DisplayUtils.dipToPxSystem(15))
            .setStrokeColor(Color.parseColor("#dadada"))
            .setStrokeWidth(DisplayUtils.dipToPxSystem(1))
            .build();

    /**
     * Only a status of 0 gives the not-followed look with the add icon; any other value gives the
     * followed look and removes the icon.
     */
    private void initAttentStatus(TextView tvAttent, int status) {
        if (status == 0) {
            tvAttent.setText("关注");
            tvAttent.setBackground(followDwb);
            tvAttent.setTextColor(getResources().getColor(R.color.white));
            tvAttent.setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_add_white, null), null, null, null);
        } else {
            tvAttent.setText("已关注");
            tvAttent.setBackground(alreadyFollowDwb);
            tvAttent.setTextColor(getResources().getColor(R.color.color_999999));
            tvAttent.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    /**
     * Reused list: cleared and refilled on each initHead call and handed to the new adapter.
     */
    private ArrayList<TablayoutTitleBean> tabs = new ArrayList<>();
    private TalkTabAdapter tabAdapter;

    private void initHead(TopicListInfo info) {
        if (info == null || info.topic_info == null) {
            return;
        }
        this.mTopicInfo = info;
        // An empty server id keeps the mQid taken from the arguments, so retries and analytics
        // still have an id.
        if (!TextUtils.isEmpty(info.topic_info.id)) {
            mQid = info.topic_info.id;
        }
        tabs.clear();

        tabs.addAll(info.title_list);
        // A new adapter is created on each call, sharing the tabs list and mTopicInfo with this
        // fragment.
        this.tabAdapter = new TalkTabAdapter(getChildFragmentManager(), tabs, mTopicInfo);
        viewBinding.viewPager.setAdapter(tabAdapter);
        tabAdapter.notifyDataSetChanged();
        viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPager);
        TabLayoutHelper.setupPagerTabsDefault(viewBinding.tabLayout, viewBinding.viewPager, tabs, null);
        viewBinding.viewPager.addOnPageChangeListener(mOnPageChangeListener);
        // Called by hand right after the listener is attached, so the first tab is reported once
        // even though no page change has happened yet.
        mOnPageChangeListener.onPageSelected(0);

        // With TalkParams and a sort_type other than 888, the first tab whose id equals sort_type
        // is selected, and no match leaves tab 0. Otherwise the server's sort_type picks the tab
        // (1 gives tab 0, 2 gives tab 1, and any other value leaves the pager where it is). The
        // local variable hides the field in that branch.
        if (talkParams != null && sort_type != 888) {
            for (int i = 0; i < info.title_list.size(); i++) {
                if (sort_type == info.title_list.get(i).getId()) {
                    viewBinding.viewPager.setCurrentItem(i);
                    break;
                }
            }
        } else {
            int sort_type = info.topic_info.sort_type;
            if (sort_type == 1) {
                viewBinding.viewPager.setCurrentItem(0);
            } else if (sort_type == 2) {
                viewBinding.viewPager.setCurrentItem(1);
            }
        }


        // The related-goods block is pulled up by 34 dp to overlap the header, and the pager's top
        // margin is set to 0. Each of the first four items fills one icon in order; further items
        // are not shown. Example: with two items, ivIcon1 and ivIcon2 are shown, and ivIcon3 and
        // ivIcon4 keep whatever visibility the layout gave them.
        if (mTopicInfo.relate_wiki_list != null && mTopicInfo.relate_wiki_list.size() > 0) {
            ConstraintLayout.LayoutParams relaGoodsLp = (ConstraintLayout.LayoutParams) viewBinding.crlRelaGoods.getLayoutParams();
            relaGoodsLp.topMargin = -DisplayUtils.dipToPx(viewBinding.crlRelaGoods.getContext(), 34);
            CoordinatorLayout.LayoutParams pagerLp = (CoordinatorLayout.LayoutParams) viewBinding.viewPager.getLayoutParams();
            pagerLp.topMargin = 0;
            viewBinding.crlRelaGoods.setVisibility(View.VISIBLE);
            ArrayList<TopicListInfo.WikiImgInfo> relate_wiki_list = mTopicInfo.relate_wiki_list;
            if (relate_wiki_list != null && relate_wiki_list.size() > 0) {
                int size = relate_wiki_list.size();
                if (size > 0) {
                    viewBinding.ivIcon1.setVisibility(View.VISIBLE);
                    BaseHhzImageLoader.loadImage(viewBinding.ivIcon1, relate_wiki_list.get(0).cover_img);
                }
                if (size > 1) {
                    viewBinding.ivIcon2.setVisibility(View.VISIBLE);
                    BaseHhzImageLoader.loadImage(viewBinding.ivIcon2, relate_wiki_list.get(1).cover_img);
                }
                if (size > 2) {
                    viewBinding.ivIcon3.setVisibility(View.VISIBLE);
                    BaseHhzImageLoader.loadImage(viewBinding.ivIcon3, relate_wiki_list.get(2).cover_img);
                }
                if (size > 3) {
                    viewBinding.ivIcon4.setVisibility(View.VISIBLE);
                    BaseHhzImageLoader.loadImage(viewBinding.ivIcon4, relate_wiki_list.get(3).cover_img);
                }
            }
            // The HTML colors only the wiki count inside the sentence; Html.fromHtml turns it into
            // styled text.
            String wikiDes = "有 <font color='#2db7b5'>" + mTopicInfo.counter.wiki + "</font> 件相关好物";
            viewBinding.tvGoodsDesc.setText(Html.fromHtml(wikiDes));
        } else {
            viewBinding.crlRelaGoods.setVisibility(View.GONE);
        }

        viewBinding.ttIvBg.setLoadingImageSrc(R.mipmap.icon_talk_head_bg);
        if (!TextUtils.isEmpty(mTopicInfo.topic_info.cover_pic_url)) {
            // Sizes the header image from the cover dimensions that BitmapUtils reads from the URL
            // before loading it. The topic is stored as a tag for the click listener that opens
            // the image viewer.
            int coverHeight = BitmapUtils.getImageHeight(mTopicInfo.topic_info.cover_pic_url);
            int coverWidth = BitmapUtils.getImageWidth(mTopicInfo.topic_info.cover_pic_url);
            DisplayUtils.setViewSizeByRatio(viewBinding.ttIvBg, coverHeight, coverWidth, 1);
            BaseHhzImageLoader.loadImage(viewBinding.ttIvBg, mTopicInfo.topic_info.cover_pic_url);
            viewBinding.ttIvBg.setTag(R.id.tag_item, mTopicInfo);
        } else {
            // Without a cover, the status bar scrim is set to white.
            viewBinding.collapsingToolbar.setStatusBarScrimColor(getResources().getColor(R.color.white));
        }
        viewBinding.collapsingToolbar.setContentScrimColor(getResources().getColor(R.color.white));

        viewBinding.tvAttent.setTag(R.id.tag_item, mTopicInfo);
        if (mTopicInfo.topic_info.show_user == 1) {
            viewBinding.baseUserInfo.setVisibility(View.VISIBLE);
            //头像
            BaseHhzImageLoader.loadImage(viewBinding.ivUIcon, mTopicInfo.user_info.avatar);
//            name
            viewBinding.tvUName.setText(mTopicInfo.user_info.nick + "· 发起话题");
            // The author's follow button is hidden on the viewer's own topic. Otherwise it shows
            // only when user_type is 1 and the author is not yet followed.
            if (TextUtils.equals(mTopicInfo.user_info.uid, HHZAccountKitKt.currentUserUid())) {
                viewBinding.tvUAttent.setVisibility(View.GONE);
            } else {
                viewBinding.tvUAttent.setVisibility(mTopicInfo.topic_info.user_type == 1 && mTopicInfo.user_info.is_follow_new == 0 ? View.VISIBLE : View.GONE);
            }
            viewBinding.tvUAttent.setOnClickListener(onAttentionUserClickListener);
        } else {
            viewBinding.baseUserInfo.setVisibility(View.GONE);
        }
        if (mTopicInfo.topic_info.prize_info != null) {
            viewBinding.linTime.setVisibility(View.VISIBLE);
            // Records the device's elapsed realtime on the prize info just before
            // getPrizeServerTime receives that info.
            mTopicInfo.topic_info.prize_info.phone_time = SystemClock.elapsedRealtime();
            viewBinding.tvTime.setText(TimeUtils.formatCountdownToEnd(mTopicInfo.topic_info.prize_info.prize_end_time));
            // The countdown and the prize tag on tvTime are set only while that time is before
            // prize_end_time; the linTime click opens the reward dialog only when the tag is
            // present.
            if (TimeUtils.getPrizeServerTime(mTopicInfo.topic_info.prize_info) < mTopicInfo.topic_info.prize_info.prize_end_time) {
                viewBinding.linTime.setVisibility(View.VISIBLE);
                viewBinding.tvTime.setTag(R.id.tag_item, mTopicInfo.topic_info.prize_info);
            } else {
                viewBinding.linTime.setVisibility(View.GONE);
            }
        } else {
            viewBinding.linTime.setVisibility(View.GONE);
        }

        // There is no else branch, so with no circle info clCircle keeps the visibility it already
        // has.
        if (mTopicInfo.circle_info != null) {
            AnalysisReporter.reportViewClick(mTopicInfo.circle_info.getStatSign(), viewBinding.clCircle);
            viewBinding.clCircle.setVisibility(View.VISIBLE);
            CircleInfo circleInfo = mTopicInfo.circle_info;
            viewBinding.stackImage.initView(circleInfo.getAvatarList());
            viewBinding.circleName.setText(circleInfo.getCircleName());
            viewBinding.clCircle.setOnClickListener(v -> {
                AnalysisReporter.reportStat(mTopicInfo.circle_info.getStatSign());

                RouteNavigator.openCircleDetail(circleInfo.getCircleId(), mTopicInfo.statSign, "topicDetail");
            });
        }

        //name
        viewBinding.tvName.setText("#" + mTopicInfo.topic_info.title);
        if (TextUtils.isEmpty(mTopicInfo.topic_info.html_content)) {
            viewBinding.relaContent.setVisibility(View.GONE);
            viewBinding.tvContent.setVisibility(View.GONE);
        } else {
            viewBinding.relaContent.setVisibility(View.VISIBLE);
            viewBinding.tvContent.setVisibility(View.VISIBLE);
            // Two copies are stored: the HTML under tag_item for the expand listener, and the
            // plain content under tag_keyword for the ellipsizing in getLastIndexForLimit.
            viewBinding.tvContent.setTag(R.id.tag_item, mTopicInfo.topic_info.html_content);
            viewBinding.tvContent.setTag(R.id.tag_keyword, mTopicInfo.topic_info.content);
            viewBinding.tvMore.setTag(R.id.tag_item, mTopicInfo.topic_info.html_content);
            //content
            viewBinding.tvContent.setVisibility(View.INVISIBLE);
            viewBinding.tvContent.setText(Html.fromHtml(mTopicInfo.topic_info.html_content));
            getLastIndexForLimit(viewBinding.tvContent, viewBinding.tvMore);
            // Routes taps on custom URL spans through LinkRouter and reports the link name and URL
            // against the topic title.
            CustomUrlSpan.applyCommand(viewBinding.tvContent, (url, linkName) -> {
                LinkRouter.openLink(viewBinding.tvContent.getContext(), url, "", null, null);
                AnalysisProxyFactory.create3(AnalysisAPI.class).clickQuestionLinkUrl(mTopicInfo.topic_info.title, linkName, url);
            });
        }

        // The banner tag is read by the banner click listener; without banner info the view is
        // hidden and that listener finds no tag.
        ItemBannerInfo bannerInfo = mTopicInfo.topic_info.banner_info;
        if (bannerInfo != null) {
            viewBinding.ivBanner.setTag(R.id.tag_item, bannerInfo);
            AnalysisReporter.reportViewClick(bannerInfo.statSign, viewBinding.ivBanner);
            int bImgH = BitmapUtils.getImageHeight(bannerInfo.banner);
            int bImgW = BitmapUtils.getImageWidth(bannerInfo.banner);
            DisplayUtils.setViewSizeByRatio(viewBinding.ivBanner, bImgH, bImgW, 1);
            BaseHhzImageLoader.loadImage(viewBinding.ivBanner, bannerInfo.banner);
        } else {
            viewBinding.ivBanner.setVisibility(View.GONE);
        }
        // The answer count is formatted by formatCountWan; addAnswerResult updates the same label.
        viewBinding.tvPraise.setText("内容 " + ViewStateHelper.formatCountWan(mTopicInfo.counter.answer));

        initAttentStatus(viewBinding.tvAttent, mTopicInfo.topic_info.is_followed);
        viewBinding.tvAttent.setOnClickListener(onAttentionTalkClickListener);
        viewBinding.header.initTalk(mTopicInfo);

        // Expanded passes true to the header; collapsed and any intermediate state pass false. A
        // new listener is registered on each initHead call.
        viewBinding.appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    viewBinding.header.initTalk(true, mTopicInfo);
                } else if (state == State.COLLAPSED) {
                    viewBinding.header.initTalk(false, mTopicInfo);
                } else {
                    viewBinding.header.initTalk(false, mTopicInfo);
                }
            }
        });
        viewBinding.header.setToolBarClickListener(onToolBarListener);
        if (mTopicInfo.hot_info != null) {
            viewBinding.tvRank.setVisibility(View.VISIBLE);
            // Shows the hot-list title followed by the rank, for example "Weekly TOP3" when
            // topic_hot_num is 3.
            viewBinding.tvRank.setText(mTopicInfo.hot_info.hot_title + " TOP" + mTopicInfo.hot_info.topic_hot_num);
            viewBinding.tvRank.setOnClickListener(v -> {
                AnalysisReporter.reportViewClick(mTopicInfo.hot_info.statSign, v);
                LinkRouter.openLink(getContext(), mTopicInfo.hot_info.link, "", null, null);
            });
        } else {
            viewBinding.tvRank.setVisibility(View.GONE);
        }
    }

    /**
     * show() comes first because the AlertDialog installs the layout given to setView only when it
     * is created on show; before that, findViewById would return null. The window is then set to
     * 295 dp wide.
     */
    private void initRewardDialog(TopicInfo.PrizeInfoBean prize_info) {
        AlertDialog rewardDialog = new AlertDialog.Builder(getContext(), R.style.HHZAlerDialogStyleTransparent)
                .setView(R.layout.dialog_talk_reward)
                .create();
        rewardDialog.show();
        WindowManager.LayoutParams layoutParams = rewardDialog.getWindow().getAttributes();
        layoutParams.width = DisplayUtils.dipToPx(rewardDialog.getContext(), 295);
        rewardDialog.getWindow().setAttributes(layoutParams);
        HhzImageView ivBanner = rewardDialog.findViewById(R.id.iv_banner);
        ImageView ivClose = rewardDialog.findViewById(R.id.iv_close);
        TextView tvContent = rewardDialog.findViewById(R.id.tv_content);
        TextView tvJoin = rewardDialog.findViewById(R.id.tv_join);

        SimpleHhzImageView.RoundingOptions roundingOptions = new SimpleHhzImageView.RoundingOptions();
        roundingOptions.setRoundedCornerRadius(getContext().getResources().getDimensionPixelOffset(R.dimen.dp6));
        ivBanner.setRoundParams(roundingOptions);
        BaseHhzImageLoader.loadImage(ivBanner, prize_info.prize_pic_url);
        tvContent.setText(Html.fromHtml(prize_info.prize_desc));

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = v.getId();
                if (i == R.id.iv_close) {
                    rewardDialog.dismiss();
                } else if (i == R.id.tv_join) {
                    PhotoInfo photoInfo = new PhotoInfo();
                    photoInfo.topic = mTopicInfo.topic_info;
                    photoInfo.remark = "#" + mTopicInfo.topic_info.title + " ";
                    EntryParams entryParams = new EntryParams().
                            setBackgroundPublish(true).
                            setShow(true).
                            setWhat(3).
                            setPhotoInfo(photoInfo);
                    ApiProxyFactory.getProxy(GioApi.class).trackSimpleEvent("topic_detail_visit");
                    ApiProxyFactory.getProxy(GioApi.class).logButtonClickDetail(mTopicInfo.topic_info.title + " ", "publish", "", "new_topic", "center", "take_part_in_answer");
                    RouteNavigator.openPublishNoteWithPermission("topicDetail", entryParams, getActivity(), TalkDetailFragment.this, 1);
                }
            }
        };
        tvJoin.setOnClickListener(listener);
        ivClose.setOnClickListener(listener);
    }

    /**
     * Meant to run after an answer is published: switches to tab 1, refreshes it (the cast assumes
     * that page is a TalkFragment), raises the local answer count and asks for a recommended
     * topic, which the observer shows as a snackbar. It relies on initHead having set tabAdapter
     * and mTopicInfo.
     */
    public void addAnswerResult() {
        viewBinding.viewPager.setCurrentItem(1);
        ((TalkFragment) tabAdapter.getFragment(1)).onRefresh();
        mTopicInfo.counter.answer += 1;
        viewBinding.tvPraise.setText("内容 " + ViewStateHelper.formatCountWan(mTopicInfo.counter.answer));
        if (!TextUtils.isEmpty(mTopicInfo.topic_info.id)) {
            recommendTopicViewModel.loadTopic(mTopicInfo.topic_info.id);
        }

    }

    /**
     * Only 0 shows the toolbar as not followed; any other status shows it as followed.
     */
    private void initTitleAttentStatus(int status) {
        if (status == 0) {
            viewBinding.header.initTalkAttention(false);
        } else {
            viewBinding.header.initTalkAttention(true);
        }
    }

    private void setOnViewClickListener() {
        // Same publish flow as the reward dialog's join button, but it also passes the source
        // tracking from fromAnalysisInfo as act_from. It does nothing before the topic loads.
        viewBinding.tvDiscuss.setOnClickListener(v -> {
            if (mTopicInfo != null) {
                PhotoInfo photoInfo = new PhotoInfo();
                photoInfo.topic = mTopicInfo.topic_info;
                photoInfo.remark = "#" + mTopicInfo.topic_info.title + " ";
                photoInfo.act_from = fromAnalysisInfo.sourceTracking;
                ApiProxyFactory.getProxy(GioApi.class).trackSimpleEvent("topic_detail_visit");
                ApiProxyFactory.getProxy(GioApi.class).logTopicChannelDiscussClick(mTopicInfo.topic_info.title, mTopicInfo.topic_info.title);
                ApiProxyFactory.getProxy(GioApi.class).logButtonClickDetail(mTopicInfo.topic_info.title + " ", "publish", "", "new_topic", "bottom", "take_part_discussion");
                EntryParams entryParams = new EntryParams().setPhotoInfo(photoInfo).setShow(true).setBackgroundPublish(true).setWhat(3);
                RouteNavigator.openPublishNoteWithPermission("topicDetail", entryParams, getActivity(), this, 1);
            }
        });

        viewBinding.ttIvBg.setOnClickListener(v -> {
            if (mTopicInfo == null
                    || mTopicInfo.topic_info == null
                    || TextUtils.isEmpty(mTopicInfo.topic_info.cover_pic_url)) {
                return;
            }
            // The tag set in initHead holds the same TopicListInfo; it is read only after the
            // guard confirms that a cover URL exists.
            TopicListInfo item = (TopicListInfo) v.getTag(R.id.tag_item);
            ImgActivity.LaunchImgActivity(v.getContext(), item.topic_info.cover_pic_url);
        });
        viewBinding.linTime.setOnClickListener(v -> {
            // The prize tag is set only while the prize is still running, so taps on an ended or
            // absent prize open nothing.
            TopicInfo.PrizeInfoBean prize_info = (TopicInfo.PrizeInfoBean) viewBinding.tvTime.getTag(R.id.tag_item);
            if (prize_info != null) {
                initRewardDialog(prize_info);
            }
        });
        View.OnClickListener userListener = v -> {
            // Opens the author's profile only for user_type 1, the same condition that controls
            // the author follow button.
            if (mTopicInfo == null || mTopicInfo.topic_info.user_type != 1) {
                return;
            }
            FromAnalysisInfo fromAna = new FromAnalysisInfo();
            fromAna.act_from = "TopicDetail";
            fromAna.act_params.put("topic_id", mQid);
            fromAna.act_params.put("keywords", mKeyword);
            RouteNavigator.openUserCenterWithParams(mTopicInfo.user_info.uid, "topicDetail", mTopicInfo.topic_info.id, "question", fromAna);
        };
        viewBinding.tvUName.setOnClickListener(userListener);
        viewBinding.ivUIcon.setOnClickListener(userListener);
        // Acts only while tvMore is visible, that is, while the text is truncated. It restores the
        // full HTML, lifts the line limit, re-enables links and hides tvMore, so later taps on the
        // content do nothing.
        View.OnClickListener listener = v -> {
            if (mTopicInfo == null) {
                return;
            }
            if (viewBinding.tvMore.getVisibility() == View.VISIBLE) {
                viewBinding.tvMore.setVisibility(View.GONE);
                String content = (String) viewBinding.tvContent.getTag(R.id.tag_item);
                viewBinding.tvContent.setText(Html.fromHtml(content));
                viewBinding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                viewBinding.tvContent.setMaxLines(Integer.MAX_VALUE);
                CustomUrlSpan.applyCommand(viewBinding.tvContent, (url, linkName) -> {
                    LinkRouter.openLink(viewBinding.tvContent.getContext(), url, "", null, null);
                    AnalysisProxyFactory.create3(AnalysisAPI.class).clickQuestionLinkUrl(mTopicInfo.topic_info.title, linkName, url);
                });
            }
        };
        viewBinding.tvContent.setOnClickListener(listener);
        viewBinding.tvMore.setOnClickListener(listener);
        viewBinding.ivBanner.setOnClickListener(v -> {
            ItemBannerInfo bannerInfo = (ItemBannerInfo) v.getTag(R.id.tag_item);
            if (bannerInfo != null) {
                ApiProxyFactory.getProxy(GioApi.class).trackBannerStatSign("banner_click", bannerInfo.id, bannerInfo.statSign);
                LinkRouter.openLink(v.getContext(), bannerInfo.link, "topicDetail", fromAnalysisInfo, null);
            }
        });
        viewBinding.crlRelaGoods.setOnClickListener(v -> {
            if (mTopicInfo == null) {
                return;
            }
            // Passes the activity's simple class name as the source, the constant "5" and the
            // current wiki count to the related-goods screen.
            RouteNavigator.openTopicRelaGoods(getActivity(), getActivity().getClass().getSimpleName(), mTopicInfo.topic_info, mQid, "5", mTopicInfo.counter.wiki, 1);

        });
    }

    HhzToolbarLayout.OnToolBarListener onToolBarListener = new HhzToolbarLayout.OnToolBarListener() {
        @Override
        public void onMoreClick(View v) {
            // Does nothing until the share observer has set mShare; the dialog receives this
            // fragment's analytics context.
            if (mShare != null) {
                ShareInfoWithAna shareInfoWithAna = new ShareInfoWithAna();
                shareInfoWithAna.event = "topicdetail_tops_share";
                shareInfoWithAna.type = "topic";
                shareInfoWithAna.value = mKeyword;
                shareInfoWithAna.shareInfo = mShare;
                shareInfoWithAna.fromAnalysisInfo = fromAnalysisInfo;
                DialogFragment shareBoardDialog = ShareBoardDialog.newInstance(shareInfoWithAna);
                shareBoardDialog.show(getChildFragmentManager(), ShareBoardDialog.class.getSimpleName());
            }
        }

        @Override
        public void onBack(View v) {
            getActivity().onBackPressed();
        }

        @Override
        public void onTitleClick(View v) {

        }

        @Override
        public void onFollowClick(View v) {
            // The toolbar follow button reuses the main button's listener, so both follow the same
            // path and the same confirmation.
            onAttentionTalkClickListener.onClick(v);
        }

        @Override
        public void onIconClick(View v) {

        }

        @Override
        public void onSearchClick(View v) {

        }
    };

    /**
     * Asks for confirmation before unfollowing; the positive button sends unfollowTopic for the
     * current topic, and tapping outside or the negative button only closes the dialog.
     */
    private void showUnAttentAlert() {
        Dialog dialog = new AlertDialog.Builder(getContext(), R.style.HHZAlerDialogStyle)
                .setTitle(R.string.prompt)
                .setMessage("确定不再关注")
                .setPositiveButton("确定", (di, i) -> {
                    behaviorViewModel.unfollowTopic(mTopicInfo.topic_info.id, mTopicInfo.topic_info.title);
                    di.dismiss();
                })
                .setNegativeButton("取消", (di, i) -> {
                    di.dismiss();
                })
                .create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    View.OnClickListener onAttentionTalkClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Not followed (0) sends followTopic directly; any other value asks for confirmation
            // first. Nothing happens before the topic loads.
            if (mTopicInfo != null) {
                if (mTopicInfo.topic_info.is_followed == 0) {
                    behaviorViewModel.followTopic(mTopicInfo.topic_info.id, mTopicInfo.topic_info.title);
                } else {
                    showUnAttentAlert();
                }
            }
        }
    };

    View.OnClickListener onAttentionUserClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mTopicInfo != null) {
                // Not followed (0) sends followPhotoUser with topic_id in act_params; any other
                // value opens the confirmation dialog.
                if (mTopicInfo.user_info.is_follow_new == 0) {
                    FromAnalysisInfo fromAna = new FromAnalysisInfo();
                    fromAna.act_from = "TopicDetail";
                    fromAna.act_params.put("topic_id", mQid);
                    userOperationViewModel.followPhotoUser(mTopicInfo.user_info.uid, fromAna);
                } else {
                    showUnAttentAlert();
                }
            }
        }
    };

    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Reports the tab switch only when the topic has a title; position 0 is reported with
            // one label and every other position with the second label. It dereferences
            // mTopicInfo, which initHead sets before attaching this listener.
            if (!TextUtils.isEmpty(mTopicInfo.topic_info.title)) {
                AnalysisProxyFactory.create3(AnalysisAPI.class).clickTopicSelector(mTopicInfo.topic_info.title);
                ApiProxyFactory.getProxy(GioApi.class).logButtonClickTypeInfoPos("new_topic", "tab", position == 0 ? "热门" : "最新", "");
            }

        }
    };

    /**
     * Calls detachAutoPlay on every page that is a TalkFragment. It does nothing before the tabs
     * exist and does not handle or consume the back action itself.
     */
    public void onBackPressed() {
        // stop auto-play in every talk tab
        if (tabAdapter != null) {
            for (int i = 0; i < tabAdapter.getCount(); i++) {
                Fragment fragment = tabAdapter.getFragment(i);
                if (fragment instanceof TalkFragment) {
                    ((TalkFragment) fragment).detachAutoPlay();
                }
            }
        }
    }

}
