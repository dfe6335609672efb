/*
 * Shows a paged list of the users who follow, or are followed by, a given uid. Which list it shows
 * depends on whether the launch url contains "follow_list" or "fans_list". onCreateBody reads the
 * extras, builds the empty-state view and sends the first POST. Each response is appended to
 * mData, and the scroll listener requests the next page from startId while hasMore is set and no
 * request is pending (isLastRequest). Pull-to-refresh clears the list and drops the adapter so the
 * next response rebuilds it, and a broadcast carrying an HZUserInfo patches the matching row's
 * follow and ban flags in place.
 */
package com.lorroro.m;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.lorroro.m.adapter.DayAdminAdapter;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.entity.DayAdminEntity;
import com.lorroro.m.entity.HZUserInfo;
import com.lorroro.m.utils.Constant;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.m.volley.FastJsonRequest;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 粉丝/关注
 */
public class FansActivity extends BaseActivity implements View.OnClickListener{
	/**
	 * Action of the receiver registered in onCreateBody; senders put an HZUserInfo under the
	 * "refresh" extra.
	 */
	public static final String BROARDCAST_RECEIVER = "com.alvolia.m.fans";
	private static final String PARAM_URL = "url";
	private static final String PARAM_UID = "uid";
	private static final String PARAM_GENDER = "gender";
	private static final String PARAM_TOTAL = "total";//总数量
	private Context mContext = this;
	
	private DayAdminAdapter mAdapter;
	private List<HZUserInfo> mData = new ArrayList<HZUserInfo>();
	private ListView listView;
	/**
	 * True from the moment request() queues a call until its response or error is handled, so the
	 * scroll listener never stacks page requests.
	 */
	private boolean isLastRequest = false;
	private boolean hasMore = false;
	/**
	 * Id of the last loaded row, sent as start_id for the next page; empty means the first page.
	 */
	private String startId = "";
	
	private RequestQueue mQueue;
	private String mUrl;
	private View noData;
	/**
	 * Whether the listed uid is the logged-in JApplication.uid; it picks the "you" wording in the
	 * empty view and is handed to the adapter.
	 */
	private boolean isMe = true;
	private String mUid;
	private boolean isFollow = false;
	private String mGender = "1";
	/**
	 * Expected row total from the caller; it defaults to 0 when the extra is missing, which ends
	 * paging after the first response.
	 */
	private int totalNum;

	/**
	 * Also records the caller's simple class name as "pre_page"; gender "1" selects the male
	 * wording in the empty view, and any other value selects the female wording.
	 */
	public static void LaunchActivity(Context context, String url, String uid,int total, String gender) {
		Intent intent = new Intent(context, FansActivity.class);
		intent.putExtra("pre_page", context.getClass().getSimpleName());
		intent.putExtra(PARAM_URL, url);
		intent.putExtra(PARAM_UID, uid);
		intent.putExtra(PARAM_TOTAL, total);
		intent.putExtra(PARAM_GENDER, gender);
		context.startActivity(intent);
	}

	@Override
	public int contentViewID() {
		return R.layout.activity_fans;
	}

	private SwipeRefreshLayout swipeLayout;
	
	@Override
	public void initView() {
		swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
		swipeLayout.setOnRefreshListener(this);
		swipeLayout.setColorSchemeResources(R.color.main_blue_color);
		
		listView = (ListView) this.findViewById(R.id.listview);
		listView.setBackgroundColor(getResources().getColor(R.color.recomm_head_color));
		listView.setPadding(0, 0, 0, 0);
		listView.setDivider(null);
	}
	@Override
	public void initListener() {
		findViewById(R.id.view_head).setOnClickListener(v -> {
			listView.smoothScrollToPosition(0);
		});
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Loads the next page once scrolling stops with the last visible row within three
				// of the end (e.g. 20 rows and last visible position 17 or more), and only if no
				// request is pending and the last response left hasMore set.
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view.getLastVisiblePosition() >= view.getCount() - 3 && !isLastRequest) {
					if (hasMore) {
						request(startId, mUid);
					}
				}
			}

			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}
		});
	}

	@Override
	public void onCreateBody() {
		Intent intent = getIntent();
		if (intent.hasExtra(PARAM_URL)) {
			mUrl = intent.getStringExtra(PARAM_URL);
			// "follow_list" is tested first, and a url with neither substring keeps the default
			// title and isFollow false.
			if (mUrl.contains("follow_list")) {
				titleText.setText("关注");
				isFollow = true;
			} else if (mUrl.contains("fans_list")) {
				titleText.setText("粉丝");
				isFollow = false;
			}
		}
		if (intent.hasExtra(PARAM_UID)) {
			mUid = intent.getStringExtra(PARAM_UID);
		}
		if (intent.hasExtra(PARAM_GENDER)) {
			mGender = intent.getStringExtra(PARAM_GENDER);
		}
		totalNum = intent.getIntExtra(PARAM_TOTAL, 0);
		Logger.t(mContext.getClass().getSimpleName()).e("totalNum " + totalNum);
		// A missing uid extra leaves mUid null, which makes isMe false.
		if (JApplication.uid.equals(mUid)) {
			isMe = true;
		} else {
			isMe = false;
		}
		// Runs after mUrl is set because the empty-state wording branches on the url.
		initNoDataView();
		mQueue = JApplication.getInstance().getRequestQueue();
		request(startId,mUid);			//起始id,uid
		IntentFilter intentFilter = new IntentFilter(BROARDCAST_RECEIVER);
		// Unregistered in onDestroy, so updates arrive only while the activity exists.
		registerReceiver(mBroadcastReceiver, intentFilter);
		NetRequestUtil.addPageStatic(intent, this);
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(mBroadcastReceiver);
	}
	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        	if(intent.hasExtra("refresh")){
        		HZUserInfo useInfo = intent.getParcelableExtra("refresh");
        		Logger.t(context.getClass().getSimpleName()).e(useInfo.toString());
        		initBroadcast(mData,useInfo);
        	}
        }
    };

	public static void sycnData(Context context,HZUserInfo useInfo) {
	}

	/**
	 * Walks mData in order, and for each row whose uid equals the broadcast uid it copies
	 * is_follow_new and is_ban and then refreshes the adapter. The walk stops at the first row
	 * with an empty uid, or at once if the broadcast uid is empty, so later rows are left
	 * untouched. mData gains rows only in initResponseData, which also creates mAdapter, and
	 * onRefresh clears both together, so a match finds mAdapter set.
	 */
	private void initBroadcast(List<HZUserInfo> list, HZUserInfo useInfo) {
		for (int i = 0; i < list.size(); i++) {
			HZUserInfo info = list.get(i);
			
			if(TextUtils.isEmpty(info.uid) || TextUtils.isEmpty(useInfo.uid)){
				break;
			}

			if (info.uid.equals(useInfo.uid)) {
				if(info.is_follow_new!=useInfo.is_follow_new){
					info.is_follow_new = useInfo.is_follow_new;
				}
				if(info.is_ban!=useInfo.is_ban){
					info.is_ban  =  useInfo.is_ban;
				}
				mAdapter.notifyDataSetChanged();
			} else {
				continue;
			}
		}
	}
	private void initNoDataView() {
		noData = findViewById(R.id.no_data);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
		params.setMargins(0, DensityUtil.dip2px(mContext, 50), 0, 0);

		noData.setLayoutParams(params);

		ImageView iv_icon = (ImageView) findViewById(R.id.iv_icon_user);
		TextView tv_descrip = (TextView) findViewById(R.id.tv_descrip);
		TextView tv_action = (TextView) findViewById(R.id.tv_action);
		tv_action.setVisibility(View.VISIBLE);
		
		//空置提示 区别
		if (mUrl.contains("follow")) {
			if (isMe) {
				iv_icon.setImageResource(R.mipmap.icon_sleep);
				tv_descrip.setText("你还没有关注任何人");
				tv_action.setVisibility(View.INVISIBLE);
				tv_action.setText("发现");
			} else {
				iv_icon.setImageResource(R.mipmap.icon_sleep);
				if (mGender.equals("1")) {
					tv_descrip.setText("他还没发现有趣的屋主");
				} else {
					tv_descrip.setText("她还没发现有趣的屋主");
				}
				tv_action.setVisibility(View.INVISIBLE);
			}
		} else if (mUrl.contains("fans")) {
			
			if (isMe) {
				iv_icon.setImageResource(R.mipmap
						.icon_sleep);
				tv_descrip.setText("你还没有关注者");
				tv_action.setVisibility(View.INVISIBLE);
			} else {
				iv_icon.setImageResource(R.mipmap.icon_sleep);
				if (mGender.equals("1")) {
					tv_descrip.setText("他还没被人发现");
				} else {
					tv_descrip.setText("她还没被人发现");
				}
				tv_action.setVisibility(View.INVISIBLE);
			}
		}
		//空置提示 事件
		tv_action.setOnClickListener(v -> {
			if (mUrl.contains("follow")) {
				DayAdminActivity.LaunchActivity(v.getContext(), "", null, false);
			} else if (mUrl.contains("fans")) {
				Intent intent = new Intent("com.zhuqu.m.TabHostChangeRecevied");
				intent.putExtra("Current_Tab", 2);
				v.getContext().sendBroadcast(intent);
				finish();
			}
		});
	}
	@Override
	public void onRefresh() {
		// Nulling the adapter makes the next initResponseData build and attach a fresh adapter
		// instead of only notifying.
		mData.clear();
		startId = "";
		mAdapter = null;
		request(startId,mUid);
	}


	private void request(final String start_id, String uid) {
		// Set before queuing; it is reset in the failure paths below and, on success, at the end
		// of initResponseData.
		isLastRequest = true;

		HashMap<String, String> headers = new HashMap<String, String>();
		// start_id and uid go in the map handed to FastJsonRequest; both callbacks stop the
		// refresh spinner.
		headers.put("start_id", start_id);
		headers.put("uid", uid);
		FastJsonRequest<DayAdminEntity> fastJson = new FastJsonRequest<>(Request.Method.POST, Constant.URL_MAIN + mUrl, DayAdminEntity.class,
				headers, response -> {
					swipeLayout.setRefreshing(false);
					// Any code other than 1 is handled like a network error.
					if(response.code==1) {//成功
						initResponseData(response.data);
						loadComplete();
					}else {
						isLastRequest = false;
						loadError();
					}
				}, error -> {
					swipeLayout.setRefreshing(false);
					error.printStackTrace();
					isLastRequest = false;
					loadError();
				});
		mQueue.add(fastJson);
	}
	// 数据处理
	private void initResponseData(DayAdminEntity.DayAdminInfo data) {
		mData.addAll(data.rows);
		int size = mData.size();
		if (mAdapter == null) {
			mAdapter = new DayAdminAdapter(mContext, mData, mQueue, isFollow ? "followerList" : "fansList", "uid=" + mUid);
			mAdapter.isMe = isMe;
			listView.setAdapter(mAdapter);
		} else {
			mAdapter.notifyDataSetChanged();
		}
		//数据加载 界面处理
		if (size < totalNum && size > 1) {
			startId = mData.get(size - 1).id;
			hasMore = true;
		} else {
			hasMore = false;
			if (listView.getFooterViewsCount() == 0) {
				listView.addFooterView(footView, null, false);
			}
		}
		
		
		// is_over == 1 ends paging even when size is still below totalNum.
		if(data.is_over==1){
			hasMore = false;
			if (listView.getFooterViewsCount() == 0) {
				listView.addFooterView(footView, null, false);
			}
		}
		
		// size counts all accumulated rows, so the empty view shows only when no page has returned
		// any row.
		if(size==0){//数据为空
			noData.setVisibility(View.VISIBLE);
		}else{
			noData.setVisibility(View.GONE);
		}
		isLastRequest = false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		
	}
}
