/*
 * Shows a swipeable pager of photos copied from the photo list held by JApplication, opening at
 * the index passed to LaunchFilpImageActivity. Each page change logs a statistic. When fewer than
 * five photos remain after the selected one, it sends a local load-more broadcast. A local
 * receiver, registered in onCreate and removed in onDestroy, later appends the newly loaded photos
 * and refreshes the adapter. The left icon goes back, the right icon opens the current page's
 * board, and a deletion reported by a page notifies other screens and closes the activity.
 */
package com.lorroro.m.ui.acitivty.flipImage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.entity.RowsInfo;
import com.lorroro.m.ui.acitivty.BaseLifyCycleActivity;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.m.utils.NetRequestUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FlipImageActivity extends BaseLifyCycleActivity implements BrowseImgFragment.OnPhotoDeleteListener {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.vpImageDetail)
    ViewPager vpImageDetail;

    /**
     * TAG_SEARCH, TAG_LAST_ACTIVITY and TAG_HOT_ACTIVITY hold the same string, so these three type
     * values cannot be told apart.
     */
    public static final String TAG_SEARCH = "tag_search";
    public static final String TAG_LAST_ACTIVITY = "tag_search";
    public static final String TAG_HOT_ACTIVITY = "tag_search";
    public static final String TAG_MY_PHOTO = "tag_my_photo";
    public static final String TAG_All_COLLECT = "tag_all_collect";
    public static final String TAG_IDEABOOK = "tag_ideabook";
    private static final String ARG_IMAGE_POSITION = "selectedPosition";
    private static final String ARG_FRONT_PAGE_TYPE = "type";
    public static final String ARG_FRONT_PAGE_CONTEXT_ID = "contextId";
    public static final String LIST_LOADMORE_BROARDCAST_ACTION = "com.zhuqu.m.flip.rceiver";
    public static final String NEED_REFRESH_VP = "needRefreshVp";
    /**
     * The adapter keeps this same list object, so appending to it and then calling
     * notifyDataSetChanged is how new pages appear.
     */
    private List<RowsInfo> photoList = new ArrayList<>();

    private FlipViewPagerAdapter vPAdapter;
    /**
     * Index of the page now shown. onPageSelected compares it with the new page to log the swipe
     * direction, and onClick uses it to find the visible fragment.
     */
    private int selectedPosition = 0;
    private String mType = TAG_SEARCH;

    public static void LaunchFilpImageActivity(Context mContext, int index, String type, String act_from,
                                               String act_params) {
        Intent intent = new Intent();
        intent.setClass(mContext, FlipImageActivity.class);
        intent.putExtra("pre_page", mContext.getClass().getSimpleName());
        intent.putExtra("act_params", act_params);
        intent.putExtra("act_from", act_from);
        intent.putExtra(ARG_IMAGE_POSITION, index);
        intent.putExtra(ARG_FRONT_PAGE_TYPE, type);
        intent.putExtra(ARG_FRONT_PAGE_CONTEXT_ID, mContext.hashCode());
        mContext.startActivity(intent);
        Logger.t(mContext.getClass().getSimpleName()).e("LaunchFilpImageActivity " + mContext.hashCode());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flipimage);

        // Copies the items into this activity's own list rather than keeping the global list
        // object.
        if (JApplication.getInstance().getPhotoList() != null) {
            photoList.addAll(JApplication.getInstance().getPhotoList());
        }

        Intent intent = getIntent();
        selectedPosition = intent.getIntExtra(ARG_IMAGE_POSITION, 0);
        if (intent.hasExtra(ARG_FRONT_PAGE_TYPE)) {
            mType = intent.getStringExtra(ARG_FRONT_PAGE_TYPE);
        }
        String act_from = intent.getStringExtra("act_from");
        String act_params = intent.getStringExtra("act_params");

        tvTitle.setText("图片详情");
        vPAdapter = new FlipViewPagerAdapter(getSupportFragmentManager(), photoList, act_from, act_params);
        vpImageDetail.setAdapter(vPAdapter);
        // The listener is attached after this call, so showing the starting page sends no
        // statistic and no load-more broadcast.
        vpImageDetail.setCurrentItem(selectedPosition);


        // 统计翻页，并在接近列表末尾时请求加载更多
        vpImageDetail.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                HashMap<String, String> param = new HashMap<>();
                param.put("photo_id", photoList.get(position).id);//	String	被查看的图片id
                param.put("from", "userGrid");
                // Moving to a higher index, for example from 3 to 4, is logged as left. Any other
                // move is logged as right.
                if (selectedPosition < position) {
                    param.put("direction", "left");//		查看图片的方式 ,一次滑动
                } else {
                    param.put("direction", "right");//		查看图片的方式 ,一次滑动

                }
                DialogUtil.clickStatic("photo-leftright", "0", param);

                selectedPosition = position;
                // With 20 photos, position 16 gives 20 - 16 = 4 and sends the broadcast, while
                // position 15 gives 5 and sends nothing. Positions 16 through 19 each send one
                // when selected.
                if ((mType.equals(TAG_SEARCH) ||
                        mType.equals(TAG_LAST_ACTIVITY) ||
                        mType.equals(TAG_HOT_ACTIVITY) ||
                        mType.equals(TAG_All_COLLECT) ||
                        mType.equals(TAG_IDEABOOK) ||
                        mType.equals(TAG_MY_PHOTO)) &&
                        photoList.size() - position < 5) {
                    Intent LoadMoreIntent = new Intent(LIST_LOADMORE_BROARDCAST_ACTION);
                    LoadMoreIntent.putExtra("loadMore", true);
                    LoadMoreIntent.putExtra(ARG_FRONT_PAGE_TYPE, mType);
                    LocalBroadcastManager.getInstance(FlipImageActivity.this).sendBroadcast(LoadMoreIntent);
                    Logger.t(getClass().getSimpleName()).e("LaunchFilpImageActivity ----- SENDSEND ");
                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Listens on the load-more action with the launcher's hashCode appended to it, or 0 if no
        // id was passed.
        IntentFilter intentFilter = new IntentFilter(LIST_LOADMORE_BROARDCAST_ACTION + intent.getIntExtra(ARG_FRONT_PAGE_CONTEXT_ID, 0));
        LocalBroadcastManager.getInstance(FlipImageActivity.this).registerReceiver(mBroadcastReceiver, intentFilter);

        NetRequestUtil.addPageStatic(getIntent(), this);

    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Acts only while the activity is not finishing and the sender set NEED_REFRESH_VP. It
            // then appends the whole current global list to photoList.
            if (!isFinishing() && intent.getBooleanExtra(NEED_REFRESH_VP, false)) {
                photoList.addAll(JApplication.getInstance().getPhotoList());
                vPAdapter.notifyDataSetChanged();
                Logger.t(getClass().getSimpleName()).e("得到更多图片");
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(FlipImageActivity.this).unregisterReceiver(mBroadcastReceiver);
    }

    @OnClick({R.id.ivLeft, R.id.ivRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                onBackPressed();
                break;
            case R.id.ivRight:
                // registeredFragments holds the adapter's instantiated pages keyed by position, so
                // this calls into the fragment of the page now shown.
                vPAdapter.registeredFragments.get(selectedPosition).showMoreBoard();
                break;
        }
    }


    @Override
    public void onDelete() {

        // Unlike the load-more messages, this broadcast is global and carries should_refresh set
        // to true. The two JApplication flags then mark the photo and user info data for refresh
        // before this activity closes.
        Intent intent = new Intent("com.zhuqu.m.TabHostChangeRecevied");
        intent.putExtra("should_refresh", true);
        sendBroadcast(intent);

        JApplication.getInstance().setNeedRefreshMyPhoto(true);
        JApplication.getInstance().setNeedRefreshUserInfo(true);

        finish();
    }
}
