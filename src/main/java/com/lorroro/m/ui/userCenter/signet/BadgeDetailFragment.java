/*
 * Shows a user's badges in a swipeable banner with page dots and the selected badge's name,
 * description, received time and action buttons. onCreate reads the badge and user ids from the
 * arguments; an empty user id falls back to the signed-in user and marks the page as the viewer's
 * own. onViewCreated binds the views, subscribes to the view models and then asks for the badge
 * detail, which handleData turns into banner pages and a selected badge. Page changes and publish
 * results redraw the text views through initTextView. A string result from the chat view model
 * puts the chosen dateString into the description and turns the done button into a publish action.
 */
package com.lorroro.m.ui.userCenter.signet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;
import com.entity.Badge;
import com.entity.BadgeManagerInfo;
import com.entity.ShareInfoWithAna;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.databinding.ItemBadgeDetailHeadBinding;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.account.ui.ChooseDateFragment;
import com.lorroro.m.ui.viewModel.ChatViewModel;
import com.lorroro.m.ui.viewModel.SignetViewModel;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.mobile.utils.HhzBizExtKt;
import com.lorroro.mobile.utils.SafeConsumer;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BadgeDetailFragment extends BaseLifeCycleSupportFragment implements ChooseDateFragment.OnChoosedDateListener {


    /**
     * Level id of the badge to preselect, matched against each badge's badge_level_id in
     * handleData. It is an empty string when the argument is absent.
     */
    private String badgeId;
    /**
     * Whose badges are loaded; an empty argument is replaced by the current user's uid.
     */
    private String userId;

    View ll_root;
    View iv_back;
    View bgBadge;
    ConvenientBanner<Badge> banner;
    LinearLayout llPoint;
    TextView tvName;
    TextView tvContent;
    TextView tvTime;
    TextView buttonDone;
    TextView buttonShare;
    HHZLoadingView mLoadingView;
    
    private ChatViewModel decorationViewModel;
    private SignetViewModel signetViewModel;

    /**
     * One dot per banner page, in page order; setPageIndicator rebuilds the list and
     * changePageIndicator recolours it.
     */
    private List<ImageView> mPointViews = new ArrayList<>();
    /**
     * Index 0 is the normal dot and index 1 the highlighted dot.
     */
    private int page_indicatorId[] = {R.mipmap.icon_spot_normal, R.mipmap.icon_spot_pressed};

    /**
     * Lower bound of the date picker's year range. If the calendar year is Y, the picker spans
     * Y-11 to Y+4, because the upper bound passed is currentYear + 15.
     */
    private final int currentYear = Calendar.getInstance().get(Calendar.YEAR) - 11;
    /**
     * Stays null until handleData finds a match or a page is selected; the error observer uses
     * null to tell a failed load from a failed publish.
     */
    private Badge selectBadge;
    /**
     * Set only by chooseDate, in dash-joined form, and shown after the chat view model reports
     * success.
     */
    private String dateString;
    /**
     * True only when the userId argument was empty, so the viewer is looking at their own badges.
     */
    private boolean isMe;

    public BadgeDetailFragment() {
    }

    /**
     * The callbacks touch mLoadingView and the text views, so initView(View) must run before this.
     */
    private void bindViewModel() {
        PublishSubject<Throwable> errorSubject = ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());
        // The signet view model is scoped to this fragment through the provider, while the chat
        // view model is constructed directly with the lifecycle-bound error subject.
        signetViewModel = new ViewModelProvider(this).get(SignetViewModel.class);
        decorationViewModel = new ChatViewModel(errorSubject);

        // On a detail result the loader is hidden and the data goes to handleData; errors inside
        // the observer are fed back into the view model's error stream.
        HhzBizExtKt.observeSafely(signetViewModel.badgeDetailLiveData, this, workModel -> {
            mLoadingView.loadingComplete();
            handleData(workModel.data);
            return null;
        }).onError(tx -> {
            signetViewModel.postError(tx);
            return null;
        });

        HhzBizExtKt.observeSafely(signetViewModel.publishBadgeLiveData, this, res -> {
            mLoadingView.loadingComplete();
            // Marks the badge published locally and redraws it. For an owned, published badge
            // initTextView hides the done button.
            selectBadge.is_publish = 1;
            ToastUtil.showToastText(getContext(), "发布成功");
            initTextView(selectBadge);
            return null;
        }).onError(tx -> {
            signetViewModel.postError(tx);
            return null;
        });
        HhzBizExtKt.observeSafely(signetViewModel.errorLiveData, this, err -> {
            // A null selection means nothing was ever shown, so the error is treated as a failed
            // load and the full error view is shown. Otherwise it is reported as a failed publish
            // by toast.
            if (selectBadge == null) {
                mLoadingView.showError(getString(R.string.error_msg));
                return null;
            }
            mLoadingView.loadingComplete();
            ToastUtil.showToastText(getContext(),"发布失败，请重试");
            return null;
        }).onError(tx -> {
            return null;
        });

        // Results are delivered on the main thread and dropped once the lifecycle ends.
        decorationViewModel.stringResult.observeOn(AndroidSchedulers.mainThread()).compose(this.bindToLifecycle())
                .subscribe(new SafeConsumer<>(workModel -> {
                    ToastUtil.showToastText(getContext(), "填写成功");
                    // An is_pop_up of 1 labels the date as a work start date and 2 as a move-in
                    // date; any other value leaves the description unchanged.
                    switch (selectBadge.is_pop_up) {
                        case 1:
                            tvContent.setText("开工时间：" + dateString);
                            break;
                        case 2:
                            tvContent.setText("入住时间：" + dateString);
                            break;
                    }
                    buttonDone.setVisibility(View.VISIBLE);
                    buttonDone.setBackgroundResource(R.drawable.bg_badge_get_corner_90);
                    buttonDone.setText("发布到动态");
                    // Replaces the listener set by initTextView, so the button now publishes
                    // whatever badge is selected at tap time.
                    buttonDone.setOnClickListener(v -> {
                        mLoadingView.showLoading();
                        signetViewModel.publishBadge(selectBadge.badge_level_id);
                    });
                }, SafeConsumer.wrapErrorConsumer(tx -> decorationViewModel.reportError(tx))));
    }

    private void handleData(BadgeManagerInfo.BadgeManager data) {

        // Both empty cases show the error view and return before selectBadge is set.
        if (data == null) {
            mLoadingView.showError(getString(R.string.error_msg));
            return;
        }
        List<Badge> badges = data.badge_list;
        if (badges == null || badges.size() == 0) {
            mLoadingView.showError(getString(R.string.error_msg));
            return;
        }
        // Each page is a BadgeHeadHolder that shows one badge image.
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder<?> createHolder(View itemView) {
                return new BadgeHeadHolder(itemView);
            }
            @Override
            public int getLayoutId() {
                return R.layout.item_badge_detail_head;
            }
        }, badges);
        // Looping and dots are used only with two or more badges. With a single badge on a first
        // load no dots exist, so changePageIndicator returns early.
        if (badges.size() > 1) {
            banner.setCanLoop(true);
            llPoint.setVisibility(View.VISIBLE);
            setPageIndicator(badges);
        } else {
            banner.setCanLoop(false);
            llPoint.setVisibility(View.GONE);
        }

        banner.setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The page position indexes the badges list directly.
                Badge badge = badges.get(position);
                selectBadge = badge;
                initTextView(badge);
                changePageIndicator(position);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }
        });
        // Linear search for the requested badge. If no badge matches, this loop selects nothing.
        for (int i = 0; i < badges.size(); i++) {
            Badge badge = badges.get(i);
            // badgeId cannot be null here, because onCreate defaults it to an empty string.
            if (badgeId.equals(badge.badge_level_id)) {
                selectBadge = badge;
                banner.setCurrentItem(i, true);
                initTextView(badge);
                changePageIndicator(i);
                break;
            }
        }
    }

    /**
     * Banner page holder. binding is assigned in initView, which updateUI relies on, and each
     * update loads badge_img into the image view.
     */
    private static class BadgeHeadHolder extends Holder<Badge> {

        ItemBadgeDetailHeadBinding binding;

        public BadgeHeadHolder(View convertView) {
            super(convertView);
        }

        @Override
        protected void initView(View itemView) {
            binding = ItemBadgeDetailHeadBinding.bind(itemView);
        }

        @Override
        public void updateUI(Badge badge) {
            BaseHhzImageLoader.loadImage(binding.imgView, badge.badge_img);
        }

    }

    /**
     * Sets the visibility rules for one badge. Owned: received time and share are shown, and done
     * is hidden once published. Not owned: the time is invisible but keeps its space, share is
     * gone, and done uses the not-got background. Done is then hidden when the button has no text
     * and always when the page is not the viewer's own. For example, another user's owned,
     * unpublished badge with button text still hides done, because isMe is false.
     */
    private void initTextView(Badge badge) {

        tvName.setText(badge.badge_name);
        tvContent.setText(badge.badge_desc);
        if (badge.is_own == 1) {
            tvTime.setText(badge.received_time + " 获得");
            tvTime.setVisibility(View.VISIBLE);
            buttonShare.setVisibility(View.VISIBLE);
            if (badge.is_publish == 1) {
                buttonDone.setVisibility(View.GONE);
            } else {
                buttonDone.setVisibility(View.VISIBLE);
                buttonDone.setBackgroundResource(R.drawable.bg_badge_get_corner_90);
            }
            // Share routes to a snapshot screen with the badge level id and its share_info
            // attached.
            buttonShare.setOnClickListener(v -> {
                ShareInfoWithAna shareInfoWithAna = new ShareInfoWithAna();
                shareInfoWithAna.event = "share";
                shareInfoWithAna.type = "badge";
                shareInfoWithAna.value = badge.badge_level_id;
                shareInfoWithAna.shareInfo = badge.share_info;
                RouteNavigator.toShareSnapshot("brandDetail", shareInfoWithAna);
            });
        } else {
            tvTime.setVisibility(View.INVISIBLE);
            buttonShare.setVisibility(View.GONE);
            buttonDone.setVisibility(View.VISIBLE);
            buttonDone.setBackgroundResource(R.drawable.bg_badge_notget_corner_90);
        }
        if (badge.button != null && !TextUtils.isEmpty(badge.button.text)) {
            buttonDone.setText(badge.button.text);
        } else {
            buttonDone.setVisibility(View.GONE);
        }

        if (!isMe) {
            buttonDone.setVisibility(View.GONE);
        }
        // Taps on a badge without a button do nothing. An owned badge is published. An unowned
        // badge with is_pop_up 1 or 2 opens the date picker, and every unowned badge logs the
        // click and opens the button link.
        buttonDone.setOnClickListener(v -> {
            if (badge.button == null) {
                return;
            }
            if (badge.is_own == 1) {
                mLoadingView.showLoading();
                signetViewModel.publishBadge(badge.badge_level_id);
            } else {
                switch (badge.is_pop_up) {
                    case 1:
                    case 2:
                        // Today's date is the picker's start value. This local shadows the field
                        // dateString, which only chooseDate sets.
                        String dateString = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                        DialogFragment chooseDateFragment = ChooseDateFragment.getInstance(dateString, currentYear, currentYear + 15, null, null, false);
                        chooseDateFragment.show(getChildFragmentManager(), ChooseDateFragment.class.getSimpleName());
                        break;
                }
                AnalysisProxyFactory.create3(AnalysisAPI.class).clickGetBadge(badge.badge_level_id);
                // The current activity's simple class name is passed to the router as the source.
                LinkRouter.openLink(getContext(), badge.button.link, getActivity().getClass().getSimpleName(), null, null);
            }
        });
    }

    /**
     * Caches the views from the inflated layout; every other method that uses these fields depends
     * on this running first.
     */
    private void initView(View view) {
        ll_root = view.findViewById(R.id.llRoot);
        iv_back = view.findViewById(R.id.ivBack);
        bgBadge = view.findViewById(R.id.bgBadge);
        banner = view.findViewById(R.id.banner);
        llPoint = view.findViewById(R.id.llPoint);
        tvName = view.findViewById(R.id.tvName);
        tvContent = view.findViewById(R.id.tvContent);
        tvTime = view.findViewById(R.id.tvTime);
        buttonDone = view.findViewById(R.id.button_done);
        buttonShare = view.findViewById(R.id.button_share);
        mLoadingView = view.findViewById(R.id.loadingView);
    }


    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_badge_detail;
    }

    /**
     * Arguments are read back in onCreate under the same keys.
     */
    public static BadgeDetailFragment newInstance(String badgeId, String userId) {
        BadgeDetailFragment fragment = new BadgeDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("badgeId", badgeId);
        bundle.putString("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments become empty strings, never null.
        badgeId = (getArguments() != null) ? getArguments().getString("badgeId", "") : "";
        userId = (getArguments() != null) ? getArguments().getString("userId", "") : "";
        // An empty user id means the viewer's own badges, which is the only case that enables the
        // done button.
        if (TextUtils.isEmpty(userId)) {
            userId = HHZAccountKitKt.currentUserUid();
            isMe = true;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        bindViewModel();
        initView();
        signetViewModel.loadBadgeDetailInfo(badgeId, userId);
        mLoadingView.showLoading();
    }

    /**
     * Rebuilds one dot per badge with 5dp of horizontal padding. The first dot is highlighted
     * because the list is still empty when it is made.
     */
    public void setPageIndicator(List<Badge> articles) {
        llPoint.removeAllViews();
        mPointViews.clear();
        int count = articles.size();
        for (int i = 0; i < count; i++) {
            //page_indicator
            ImageView imageView = new ImageView(getContext());
            imageView.setPadding(DisplayUtils.dipToPx(getContext(), 5), 0, DisplayUtils.dipToPx(getContext(), 5), 0);

            if (mPointViews.isEmpty()) {
                imageView.setImageResource(page_indicatorId[1]);
            } else {
                imageView.setImageResource(page_indicatorId[0]);
            }
            mPointViews.add(imageView);
            llPoint.addView(imageView);//往LinearLayout中添加View
        }
    }

    /**
     * Applies the dark badge background; back finishes the host activity rather than just popping
     * this fragment.
     */
    private void initView() {
        ll_root.setBackgroundColor(getActivity().getResources().getColor(R.color.color_dark_badge));
        bgBadge.setBackgroundResource(R.mipmap.bg_badge_detail);
        iv_back.setOnClickListener(v -> getActivity().finish());
    }


    /**
     * Expects a date with at least three dash-separated parts; fewer parts throw an index
     * exception. An input of a-b-c shows the dialog with a,b,c and stores a-b-c.
     */
    @Override
    public void chooseDate(String birth) {
        String[] split = birth.split("-");
        showChooseDateDialog(split[0] + "," + split[1] + "," + split[2]);
        dateString = split[0] + "-" + split[1] + "-" + split[2];
    }

    /**
     * Shows a confirmation dialog that asks the user to confirm the submission, since it cannot be
     * changed afterwards.
     */
    private void showChooseDateDialog(String dateString) {
        AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.HHZAlerDialogStyle).setTitle(R.string.prompt)//设置对话框标题
                .setMessage("提交后不能修改，确认提交吗？")//设置显示的内容
                .setPositiveButton("确定", (dialog1, which) -> {

                }).create();
        // Touches outside the dialog do not dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Also reports the shown dialog to the analytics SDK agent.
        VdsAgent.showDialog(dialog);
    }

    /**
     * Highlights the dot at postion and resets all others; a postion outside the list leaves every
     * dot normal.
     */
    public void changePageIndicator(int postion) {
        if (mPointViews.size() == 0) {
            return;
        }

        for (int i = 0; i < mPointViews.size(); i++) {
            if (i == postion) {
                mPointViews.get(i).setImageResource(page_indicatorId[1]);
            } else {
                mPointViews.get(i).setImageResource(page_indicatorId[0]);
            }
        }
    }
}
