/*
 * Shows a house's pictures as swipeable pages. A caller starts it through LaunchActivity with an
 * ArticleDetailsHouse parcelable, and onCreateBody reads that extra back. It inflates one item_img
 * view per picture, hands the views and the picture list to VPAdapter, then jumps to the page
 * given by the optional "position" extra. onCreateBody uses the pager that initView looked up, so
 * it relies on initView having run first.
 */
package com.lorroro.m;

import android.content.Context;
import android.content.Intent;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import com.android.volley.RequestQueue;
import com.lorroro.m.adapter.VPAdapter;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.entity.ArticleDetailsEntity.ArticleDetails.ArticleDetailsInfo.ArticleDetailsHouse;
import com.lorroro.m.entity.ArticleDetailsEntity.ArticleDetails.ArticleDetailsInfo.ArticleDetailsHouse.ArticleDetailsHousePicInfo;
import com.lorroro.m.utils.NetRequestUtil;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerImgActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    private Context mContext = this;
    private ViewPager bi_vpager;
    private RequestQueue mQueue;
    private ArrayList<View> lists = new ArrayList<View>();
    private VPAdapter vPAdapter;
    
    private List<ArticleDetailsHousePicInfo> house_pics;
    
	private static final String PARAM_HOUSE_INFO = "house_info";
    /**
     * Records the caller's simple class name as "pre_page" and passes the house as a parcelable
     * extra. No "position" extra is set here, so pages opened this way start at index 0.
     */
    public static void LaunchActivity(Context c, ArticleDetailsHouse house_info) {
        Intent intent = new Intent(c, ViewPagerImgActivity.class);
        intent.putExtra("pre_page", c.getClass().getSimpleName());
        intent.putExtra(PARAM_HOUSE_INFO, house_info);
        c.startActivity(intent);
    }
	private int mPosition;
    
	@Override
	public int contentViewID() {
		return R.layout.activity_viewpager;
	}

	@Override
	public void initView() {
		bi_vpager = (ViewPager)findViewById(R.id.viewPager);
	}

	@Override
	public void initListener() {
		bi_vpager.setOnPageChangeListener(this);
	}

	@Override
	public void onCreateBody() {
        mQueue = JApplication.getInstance().getRequestQueue();
        
        Intent intent = getIntent();
		// Without the house extra the pager gets no adapter and stays empty, but
		// NetRequestUtil.addPageStatic is still called below.
		if (intent.hasExtra(PARAM_HOUSE_INFO)) {
			ArticleDetailsHouse house_info = (ArticleDetailsHouse) intent.getParcelableExtra(PARAM_HOUSE_INFO);
			house_pics = house_info.house_pics;
			
			// Inflating one view per picture keeps lists and house_pics the same length, and
			// VPAdapter receives the two together. An empty picture list gives an empty pager.
			for (int i = 0; i < house_pics.size(); i++) {
				// 把布局放进容器中
				lists.add(getLayoutInflater().inflate(R.layout.item_img, null));
			}

			// 把布局放进适配器中
			vPAdapter = new VPAdapter(lists, house_pics);

			bi_vpager.setAdapter(vPAdapter);
			// The position defaults to 0 when absent. setCurrentItem comes after setAdapter so the
			// index refers to the pages just loaded.
			mPosition = intent.getIntExtra("position", 0);
			bi_vpager.setCurrentItem(mPosition);
		}
		NetRequestUtil.addPageStatic(intent, this);
	}

	@Override
	public void onRefresh() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {
	}

}
