/*
 * Shows the user's previously released photos in a paged, pull-to-refresh list, leaves out any the
 * caller reports as already uploaded, and opens the tapped photo in EditReleaseActivity.
 * onCreateBody reads the extras and requests page 1. Replies arrive through the two
 * GetOldPhotoViewModel streams subscribed in bindViewModel: the data stream feeds initListData and
 * the exception stream rolls back paging state. The isLastRequest, mPage and has_next fields,
 * shared by the scroll listener, onRefresh and both subscribers, keep one request in flight and
 * decide when the next page loads. When an edit returns RESULT_OK, its data is passed back to this
 * activity's caller and this activity finishes.
 */
package com.lorroro.m;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorroro.m.adapter.ReleasedPhotoAdapter;
import com.lorroro.m.app.JApplication;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.PhotoInfo;
import com.lorroro.m.entity.ReleasedPhotoEntity;
import com.lorroro.m.ui.acitivty.EditReleaseActivity;
import com.lorroro.m.ui.bean.HouseSpacePicInfo;
import com.lorroro.m.ui.utils.ReLoginUtils;
import com.lorroro.m.ui.viewModel.GetOldPhotoViewModel;
import com.lorroro.m.utils.CustomErrorAction;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.m.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class ReleasedPhotoActivity extends BaseActivity {
    /**
     * Intent extra keys read in onCreateBody; LaunchActivityForResult writes the same keys as
     * literal strings.
     */
    private static final String PARAM_ACTIVITY_ID = "activity_id";
    private static final String PARAM_ACTIVITY_TXT = "activityTxt";
    private boolean has_next;
    private ListView listView;
    private ReleasedPhotoAdapter mAdapter;
    private View noData;
    private List<ReleasedPhotoEntity.ReleasedPhotoInfo.RPInfo> rows;
    private SwipeRefreshLayout swipeLayout;
    private Context mContext = this;
    private boolean isLastRequest = false;
    private String activity_id="";
    private String activityTxt;
    private int mPage = 1;
    /**
     * Request code for EditReleaseActivity, matched again in onActivityResult.
     */
    private static final int REQUEST_EDIT_SPACE_PIC = 0;
    GetOldPhotoViewModel getOldPhotoViewModel;
    /**
     * Replaced in onCreateBody by the "uploadedPhotos" extra, which is null when that extra is
     * absent; initListData checks for null before filtering.
     */
    ArrayList<HouseSpacePicInfo> houseSpacePicInfos=new ArrayList<>();

    public static void LaunchActivityForResult(Activity context, int requestCode, String activity_id,String activityTxt,ArrayList<HouseSpacePicInfo> houseSpacePicInfos) {
        Intent intent = new Intent(context, ReleasedPhotoActivity.class);
        // Passes the caller's simple class name under "pre_page".
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra("activity_id", activity_id);
        intent.putExtra("activityTxt", activityTxt);
        intent.putExtra("uploadedPhotos",houseSpacePicInfos);
        context.startActivityForResult(intent, requestCode);
    }

    public int contentViewID() {
        return R.layout.activity_day_admin;
    }

    @SuppressLint({"ResourceAsColor"})
    public void initView() {
        this.swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        this.swipeLayout.setOnRefreshListener(this);
        this.swipeLayout.setColorSchemeResources(R.color.main_blue_color);
        this.listView = (ListView) findViewById(R.id.listview);
        this.listView.setDivider(null);
        this.listView.setDividerHeight(DensityUtil.dip2px(this.mContext, 5.0f));
        this.listView.setBackgroundColor(getResources().getColor(R.color.recomm_head_color));
        int padding = DensityUtil.dip2px(this.mContext, 5.0f);
        this.listView.setPadding(padding, padding, padding, padding);
        this.noData = findViewById(R.id.no_data);
        titleText.setText("选择图片");
        bindViewModel();
    }

    public void initListener() {
        findViewById(R.id.view_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listView.smoothScrollToPosition(0);
            }
        });
        this.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Loads more once scrolling stops (state 0 is idle) within the last three
                // positions. With 30 rows, count is 30 or 31 with the footer, so stopping at index
                // 27 or 28 triggers.
                if (scrollState == 0 && view.getLastVisiblePosition() >= view.getCount() - 3) {
                    // isLastRequest blocks a second request while one is pending, and has_next
                    // stops paging after the server reports the last page.
                    if (!isLastRequest && has_next) {
                        mPage++;
                        request(mPage,activity_id);
                    }
                }
            }

            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    public void onCreateBody() {
        Intent intent = getIntent();
        if(intent.hasExtra(PARAM_ACTIVITY_ID)){
            activity_id=intent.getStringExtra(PARAM_ACTIVITY_ID);
            activityTxt=intent.getStringExtra(PARAM_ACTIVITY_TXT);
        }
        // Must run before request so the first page can already be filtered against the uploaded
        // photos.
        houseSpacePicInfos=intent.getParcelableArrayListExtra("uploadedPhotos");
        request(mPage,activity_id);
        NetRequestUtil.addPageStatic(intent,this);
    }

    private void bindViewModel(){
        getOldPhotoViewModel=new GetOldPhotoViewModel();
        getOldPhotoViewModel.getOldPhotoObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction(oldPhotosData->{
                    swipeLayout.setRefreshing(false);
                    // Handles the reply as an ApiModel whose data is a ReleasedPhotoInfo.
                    initListData((ReleasedPhotoEntity.ReleasedPhotoInfo) ((ApiModel) oldPhotosData).data);
                    loadComplete();
                    isLastRequest = false;
                }, CustomErrorAction.recordError(throwable->{
                    // Errors from the data stream go to loadingExceptionObs, so one handler covers
                    // every failure.
                    getOldPhotoViewModel.loadingExceptionObs.onNext(throwable);
                })));

        getOldPhotoViewModel.loadingExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(exc->{
                    swipeLayout.setRefreshing(false);
                    isLastRequest = false;
                    // Rolls back the page that failed so the next scroll asks for it again. If
                    // page 3 fails, mPage returns to 2 and the next load-more requests 3.
                    if (mPage > 1) {
                        mPage--;
                    }
                    // Only when LaunchLogin returns false does this screen report the error: a
                    // full error view if nothing is listed, otherwise a toast so loaded rows stay
                    // visible.
                    if (!ReLoginUtils.LaunchLogin((Throwable) exc, this)) {
                        if (rows == null || rows.size() <= 0) {
                            loadError();
                        } else {
                            ToastUtil.show(this, ((Throwable) exc).toString());
                        }
                    }
                });
    }

    private void initListData(ReleasedPhotoEntity.ReleasedPhotoInfo data) {

        // Drop photos that have already been uploaded
        if(houseSpacePicInfos!=null){
            // For each uploaded photo, the first row whose photo_id matches is collected, then all
            // collected rows are removed at once. Uploaded ids {A, C} against rows A, B, C leaves
            // only B.
            if(data!=null&&data.rows!=null&&data.rows.size()>0) {
                if (houseSpacePicInfos.size() > 0) {
                    ArrayList<ReleasedPhotoEntity.ReleasedPhotoInfo.RPInfo> removeRows=new ArrayList<>();
                    for(int i=0;i<houseSpacePicInfos.size();i++){
                        for(int j=0;j<data.rows.size();j++){
                            if(TextUtils.equals(data.rows.get(j).photo_id,houseSpacePicInfos.get(i).photo_id)){
                                removeRows.add(data.rows.get(j));
                                break;
                            }
                        }
                    }
                    data.rows.removeAll(removeRows);
                }
            }
        }

        // A null adapter means the first page or a refresh, so the list is rebuilt from this
        // reply. Otherwise the reply's rows are appended and the adapter is notified.
        if (mAdapter == null) {
            rows =data.rows;
            mAdapter = new ReleasedPhotoAdapter(mContext, rows,activity_id,activityTxt,onOldPhotoClickListener);
            listView.setAdapter(mAdapter);
        } else {
            rows .addAll(data.rows);
            mAdapter.notifyDataSetChanged();
        }
        // is_over 0 means more pages exist. Any other value ends paging and shows the footer view.
        // The footer-count checks keep the footer from being added twice or removed when absent.
        if (data.is_over == 0) {
            has_next = true;
            if (listView.getFooterViewsCount() != 0) {
                listView.removeFooterView(footView);
            }
        } else {
            has_next = false;
            if (listView.getFooterViewsCount() == 0) {
                listView.addFooterView(footView);
            }
        }
        isLastRequest = false;

        // Empty state: the placeholder is placed 50dp below the top, and its icon and action
        // button are hidden.
        if (rows == null || rows.size() <= 0) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
            params.setMargins(0, DensityUtil.dip2px(mContext, 50.0f), 0, 0);
            noData.setLayoutParams(params);
            ImageView iv_icon = (ImageView) findViewById(R.id.iv_icon_user);
            TextView tv_descrip = (TextView) findViewById(R.id.tv_descrip);
            TextView tv_action = (TextView) findViewById(R.id.tv_action);
            tv_action.setVisibility(View.GONE);
            iv_icon.setVisibility(View.GONE);
            tv_descrip.setText("还没有发布过图片");
            noData.setVisibility(View.VISIBLE);
        } else {
            noData.setVisibility(View.GONE);
        }

    }

    void request(int page,String activity_id) {
        // Set before the call and cleared by either subscriber, so the flag covers the whole round
        // trip.
        isLastRequest = true;
        // Asks for 30 items per page, passing the page number as a string and the current user id.
        getOldPhotoViewModel.getOldPhoto(30,activity_id, String.valueOf(page), JApplication.uid);
    }

    public void onRefresh() {
        super.onRefresh();
        // Ignored while a request is pending. Clearing mAdapter makes the next reply replace the
        // list with page 1 instead of appending.
        if (!isLastRequest) {
            mAdapter=null;
            mPage=1;
            request(mPage,activity_id);
        }
    }

    View.OnClickListener onOldPhotoClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tapped view carries its row's RPInfo under the R.id.iv_tag tag key.
            ReleasedPhotoEntity.ReleasedPhotoInfo.RPInfo info= (ReleasedPhotoEntity.ReleasedPhotoInfo.RPInfo) v.getTag(R.id.iv_tag);

            // With an activity id set, photos already in an activity (is_join_activity 1) are
            // refused with a toast.
            if(!TextUtils.isEmpty(activity_id)&&info.is_join_activity==1){
                ToastUtil.show(v.getContext(),"该图已参加活动");
            }else{
                PhotoInfo photoInfo=new PhotoInfo();
                photoInfo.new_pic_url=info.new_pic_url;
                photoInfo.remark=info.remark;
                photoInfo.tags=info.tags;
                photoInfo.id=info.photo_id;
                photoInfo.thumb_pic_url=info.thumb_pic_url;

                // Without an activity id, the editor opens with both flags true. With one, it
                // opens with the second flag false and also gets the activity id and text.
                if(TextUtils.isEmpty(activity_id)){

                    EditReleaseActivity.LaunchActivityForResult(ReleasedPhotoActivity.this,true,true,photoInfo,REQUEST_EDIT_SPACE_PIC);
                }else{
                    EditReleaseActivity.LaunchActivityForResult(ReleasedPhotoActivity.this,true,false,photoInfo,activity_id,activityTxt,REQUEST_EDIT_SPACE_PIC);
                }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful edit closes this screen, handing the editor's result intent to the
        // caller. A cancel leaves the list open.
        if(requestCode==REQUEST_EDIT_SPACE_PIC) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }

    protected void onDestroy() {
        super.onDestroy();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
