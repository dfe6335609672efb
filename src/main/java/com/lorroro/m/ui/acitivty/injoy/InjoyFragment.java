/*
 * Shows the detail page for one activity: a header with cover image, title, description and
 * collection status above a two-tab pager of that activity's posts, with share and post buttons.
 * onCreate settles activity_id, and the title when one is available, first from the fragment
 * arguments and then from the host activity's intent; later sources override earlier ones.
 * onCreateView binds the views, and onViewCreated builds the pager for that id and sends a detail
 * request whose response fills the header and stores mData. Sharing needs that stored response and
 * posting needs a login token. A successful post comes back through onActivityResult and switches
 * the pager to the first tab.
 */
package com.lorroro.m.ui.acitivty.injoy;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.entity.ActivityDetailsEntity;
import com.lorroro.m.entity.InjoyActivity;
import com.lorroro.m.multimedia.activity.PhotoWallActivity;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.acitivty.controller.OpenActivityForResultHelper;
import com.lorroro.m.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.m.utils.Constant;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.utils.ShareChangeableUtil;
import com.lorroro.mobile.utils.TimeUtils;
import com.lorroro.m.volley.FastJsonRequest;
import com.lorroro.lib.widget.textview.ExpandableTextView;
import com.lorroro.lib.widget.float_button.FloatingActionButton;

import java.util.HashMap;
import java.util.Map;

public class InjoyFragment extends BaseLifeCycleSupportFragment {

    @BindView(R.id.vh_iv_back)
    ImageView mVhIvBack;
    @BindView(R.id.vh_tv_title)
    TextView mVhTvTitle;
    @BindView(R.id.iv_three)
    ImageView mIvThree;
    @BindView(R.id.iv_four)
    ImageView mIvFour;
    @BindView(R.id.iv_one)
    ImageView mIvOne;
    @BindView(R.id.iv_two)
    ImageView mIvTwo;
    @BindView(R.id.rela_head)
    RelativeLayout mRelaHead;
    @BindView(R.id.iv_cover_bg)
    SimpleDraweeView mIvCoverBg;
    @BindView(R.id.tv_tag)
    TextView mTvTag;
    @BindView(R.id.tv_collect_ing)
    TextView mTvCollectIng;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_ingoy_descrip)
    ExpandableTextView mTvIngoyDescrip;
    @BindView(R.id.lin_title)
    LinearLayout mLinTitle;

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.coordinator)
    CoordinatorLayout mCoordinator;
    @BindView(R.id.btn_float)
    FloatingActionButton mBtnFloat;
    @BindView(R.id.rl_base)
    RelativeLayout mRlBase;


    /**
     * Titles for the two pager tabs, filled in onCreate before onViewCreated hands the array to
     * the adapter.
     */
    private String[] tabs = new String[2];
    /**
     * Index of the page currently shown; set to 1 when the view is built and kept current
     * afterwards by the page listener.
     */
    private int mTabPosition = 0;

    /**
     * Taken from a parcelable argument or intent extra, or built from the detail response when
     * neither supplied one.
     */
    private InjoyActivity injoyActivity;

    /**
     * Id sent with the detail request and given to the tab adapter; it stays null when no source
     * supplies it.
     */
    private String activity_id;
    /**
     * Title passed to the photo wall as the activity tag when the user posts.
     */
    private String activityTxt;

    /**
     * Detail response kept for sharing; it is null until the first successful request, so share
     * taps do nothing before then.
     */
    private ActivityDetailsEntity.ActivityDetailsInfo mData;
    private InjoyTabAdapter mAdapter;
    private FragmentManager fragmentManager;
    private RequestQueue mQueue;

    /**
     * The key matches the one onCreate reads, so this parcelable supplies both the id and the
     * title.
     */
    public static InjoyFragment newInstance(InjoyActivity injoyActivity){
        InjoyFragment fragment = new InjoyFragment();
        Bundle args = new Bundle();
        args.putParcelable("activity_info",injoyActivity);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Supplies only the id; the title then has to come from the host intent or from the detail
     * response.
     */
    public static InjoyFragment newInstance(String activity_id){
        InjoyFragment fragment = new InjoyFragment();
        Bundle args = new Bundle();
        args.putString("activity_id",activity_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabs[0] = "精选";
        tabs[1] = "最新";
        mQueue = JApplication.getInstance().getRequestQueue();

        if (getArguments() != null) {
            Bundle bundle = getArguments();
            // getParcelable returns null when the key is absent, which leaves the id and title
            // untouched here.
            injoyActivity = bundle.getParcelable("activity_info");

            if (injoyActivity != null){
                activity_id = injoyActivity.activity_id;
                activityTxt = injoyActivity.title;
            }

            // A string argument, when present, decides the id over the parcelable.
            activity_id = bundle.getString("activity_id", activity_id);
        }

        // The host activity's intent is read after the arguments, so its values win. Example: when
        // InjoyTabActivity is started with a parcelable, it passes only the id as an argument, and
        // the activity_info extra on this same intent restores injoyActivity and activityTxt here.
        Intent intent = getActivity().getIntent();

        if (intent.hasExtra("activity_info")) {
            injoyActivity = intent.getParcelableExtra("activity_info");
            activity_id = injoyActivity.activity_id;
            activityTxt = injoyActivity.title;
        }

        String action = intent.getAction();

        // A VIEW intent carries the id as a URI query parameter; a URI without that parameter sets
        // activity_id to null unless the extra below replaces it.
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri data = intent.getData();
            if (data != null) {
                activity_id = data.getQueryParameter("activity_id");
            }
        }

        // Checked last, so an explicit id extra overrides every earlier source.
        if (intent.hasExtra("activity_id")) {
            activity_id = intent.getStringExtra("activity_id");
        }
    }

    /**
     * Posts the id to the detail endpoint. Only a response with code 1 reaches initHeadContent;
     * any other code, or a network error, leaves the header unfilled, and errors are only printed.
     */
    private void requestBanner(String activity_id) {
        Map<String, String> mParams = new HashMap<>();
        mParams.put("activity_id", activity_id);

        FastJsonRequest<ActivityDetailsEntity> fastJson = new FastJsonRequest<>(
                Request.Method.POST, Constant.URL_MAIN + "Activity/detail1_3",
                ActivityDetailsEntity.class, mParams,
                response -> {
                    if (response.code == 1) {
                        initHeadContent(response.data);
                    }
                },

                error -> error.printStackTrace());

        // Volley runs the request off the main thread and delivers its callbacks on the main
        // thread, which lets initHeadContent update views directly.
        mQueue.add(fastJson);
    }

    private void initHeadContent(ActivityDetailsEntity.ActivityDetailsInfo mData) {
        this.mData = mData;

        // When no parcelable arrived, one is built from the response so that the id and the title
        // used by the post button are filled in even for launches that gave only an id.
        if (injoyActivity == null){
            injoyActivity = new InjoyActivity();
            injoyActivity.activity_id = mData.activity_info.activity_id;
            injoyActivity.title = mData.activity_info.title;
            activity_id = injoyActivity.activity_id;
            activityTxt = injoyActivity.title;
        }

        DensityUtil.fitViewForDisplayPart(mIvCoverBg,5, 2,1);
        mIvCoverBg.setAspectRatio(1f);
        mIvCoverBg.setImageURI(Uri.parse(mData.activity_info.cover_pic_url));
        // When TimeUtils reports the end time as past, the collecting label and the post button
        // are hidden and the ended text is shown; otherwise both are shown with a countdown. The
        // else branch parses end_time as a long, so a non-numeric value throws there.
        if (TimeUtils.isTimestampPast(mData.activity_info.end_time)) {
            mTvCollectIng.setVisibility(View.GONE);
            mTvTime.setText("征集已结束");
            mBtnFloat.setVisibility(View.GONE);
        } else {
            mTvCollectIng.setVisibility(View.VISIBLE);
            mTvTime.setText(TimeUtils.formatCountdownToEnd(Long.parseLong(mData.activity_info.end_time)));
            mBtnFloat.setVisibility(View.VISIBLE);
        }


        mTvTag.setText(mData.activity_info.title);
        mTvIngoyDescrip.setText(mData.activity_info.content, null);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_injoy;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mVhTvTitle.setText("大家的家");
        mVhTvTitle.setVisibility(View.VISIBLE);
        // iv_one serves as the share button, so it gets the share icon; the other header icons are
        // hidden below.
        mIvOne.setImageResource(R.mipmap.injoy_share);

        fragmentManager = getChildFragmentManager();
        // The adapter receives activity_id as it stood after onCreate; a later reassignment in
        // initHeadContent does not reach the adapter.
        mAdapter = new InjoyTabAdapter(fragmentManager,tabs,activity_id);
        mViewPager.setAdapter(mAdapter);
        // Tabs are built from the adapter's pages, so the getTabAt(1) call below relies on the
        // adapter having a second page.
        mTabLayout.setupWithViewPager(mViewPager);
        // The index is recorded by hand because this programmatic selection happens before the
        // page listener is added, so the listener never sees it.
        mTabLayout.getTabAt(1).select();
        mTabPosition = 1;
        mViewPager.addOnPageChangeListener(mOnPageChangeListener);

        mIvTwo.setVisibility(View.GONE);
        mIvThree.setVisibility(View.GONE);
        mIvFour.setVisibility(View.GONE);

        // Requested last, once the views the response will fill are bound.
        requestBanner(activity_id);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here, before onViewCreated runs, is what makes the annotated fields non-null
        // there.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Keeps mTabPosition in step with swipes, tab taps and setCurrentItem calls.
     */
    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {

        public void onPageScrollStateChanged(int arg0) {
        }

        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        public void onPageSelected(int position) {
            mTabPosition = position;
            if (mTabPosition == 0) {
            } else if (mTabPosition == 1) {
            }

        }
    };



    @OnClick({R.id.btn_float, R.id.iv_one})
    public void onClick(View view) {
        // Both buttons share this handler, and the view id chooses the branch.
        switch (view.getId()) {
            case R.id.btn_float:
                // A null token means no user is logged in, so the user is sent to the login flow
                // instead of posting.
                if (JApplication.hhz_token == null){
                    RouteNavigator.toRegisterAndLogin();
                }else {
                    PhotoWallActivity.EntryParams entryParams = new PhotoWallActivity.EntryParams("activity");
                    entryParams.activityTag = activityTxt;
                    // Request code 22 is the value the result listener checks to detect a finished
                    // post.
                    RouteNavigator.toPhotoWall(getActivity().getClass().getSimpleName(), entryParams, getActivity(), this, 22);
                }
                break;
            case R.id.iv_one:
                // Before the detail response arrives there is nothing to share, so the tap is
                // ignored; otherwise the share info gets the current context, a type and the
                // activity id just before the board is shown.
                if (mData != null && mData.share_info != null) {
                    mData.share_info.context = getActivity();
                    mData.share_info.type = "activity_stat";
                    mData.share_info.value = mData.activity_info.activity_id;
                    ShareChangeableUtil.showShareBoard(mData.share_info, false);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded whatever its request code, and the listener filters for the
        // photo wall's code.
        resultListener.onResult(requestCode, resultCode, data);
    }

    // After a successful post from the photo wall, switch to the first tab
    public OpenActivityForResultHelper.ResultListener resultListener = (reqCode, resultCode, data) -> {
        if (reqCode == 22 && resultCode == Activity.RESULT_OK) {
            mViewPager.setCurrentItem(0);
        }
    };

}
