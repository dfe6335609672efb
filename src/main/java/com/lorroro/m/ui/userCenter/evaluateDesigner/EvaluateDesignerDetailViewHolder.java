/*
 * Renders the body of one designer evaluation: star rating, text, a summary line of completion
 * date and house type, publish time, an optional three-column image grid and an optional
 * whole-house case card. The constructor builds the grid and its inner adapter once per holder and
 * attaches the click listeners. bindInfo then fills everything from one EvaluateDesignerInfo and
 * hides the grid or the card when their data is absent.
 */
package com.lorroro.m.ui.userCenter.evaluateDesigner;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.EvaluateDesignerInfo;
import com.lorroro.m.R;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.lib.widget.StarView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.managerdecoration.GridSpacingItemDecoration;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class EvaluateDesignerDetailViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.mRatingView)
    StarView mRatingView;
    @BindView(R.id.mEvaluateView)
    TextView mEvaluateView;
    @BindView(R.id.mDescView)
    TextView mDescView;
    @BindView(R.id.mRecyclerView)
    HhzRecyclerView mRecyclerView;
    @BindView(R.id.mRelaHouseView)
    RelativeLayout mRelaHouseView;
    @BindView(R.id.mCoverView)
    HhzImageView mCoverView;
    @BindView(R.id.mHouseDescView)
    TextView mHouseDescView;
    @BindView(R.id.mTimeView)
    TextView mTimeView;

    /**
     * The inner adapter is created once and reused across binds; bindInfo only replaces its data.
     */
    private Adapter adapter;

    public EvaluateDesignerDetailViewHolder(View itemView, View.OnClickListener detailItemListener, View.OnClickListener detailHouseListener) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        GridLayoutManager manager = new GridLayoutManager(itemView.getContext(), 3);
        // The decoration uses three columns with 5 dp gaps, matching the span count of the layout
        // manager.
        GridSpacingItemDecoration decor = new GridSpacingItemDecoration(3, DensityUtil.dip2px(itemView.getContext(), 5), GridSpacingItemDecoration.EdgeMode.NONE, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(decor);
        adapter = new Adapter(itemView.getContext(), detailItemListener);
        mRelaHouseView.setOnClickListener(detailHouseListener);
        mRecyclerView.setAdapter(adapter);
    }

    public void bindInfo(EvaluateDesignerInfo info) {
        if(info.whole_house_case != null) {
            // The case article id goes on the card as a tag under key 2131364108; when there is no
            // case, the tag is not touched and the card is hidden further down.
            mRelaHouseView.setTag(2131364108, info.whole_house_case.article_id);
        }
        mRatingView.setRating(Float.parseFloat(info.point));
        mEvaluateView.setText(info.content);
        String secondStr = "";
        // For a yyyy-mm-dd value, the year and month go into the evaluate_house_time string. A
        // value without a dash makes strings[1] throw, and the catch appends the raw date instead.
        // An empty value or 0000-00-00 adds nothing.
        if(!TextUtils.isEmpty(info.decoration_date) && !TextUtils.equals(info.decoration_date,"0000-00-00")) {
            try {
                String[] strings = info.decoration_date.split("-");
                secondStr += "装修完成时间： " + itemView.getResources().getString(R.string.evaluate_house_time,strings[0],strings[1]) + "  ";
            } catch (Exception e) {
                secondStr += "装修完成时间：" + info.decoration_date;
            }
        }
        // House type "1", "2" or "3" appends its label. "0", empty and any other value add
        // nothing.
        if(!TextUtils.isEmpty(info.house_type) && !TextUtils.equals("0",info.house_type)) {
            switch (info.house_type) {
                case "1"://毛坯房
                    secondStr += "房屋类型：毛坯房";
                    break;
                case "2"://精装修
                    secondStr += "房屋类型：精装修";
                    break;
                case "3"://老房
                    secondStr += "房屋类型：老房";
                    break;
            }
        }
        mDescView.setText(secondStr);

        try {
            // A yyyy-mm-dd publish time is shown as yyyy.mm.dd followed by 发布. With fewer than
            // three parts, indexing throws and the raw text followed by 发布 is shown.
            String[] strings = info.publish_time.split("-");
            mTimeView.setText(strings[0] + "." + strings[1] + "." + strings[2] + "发布");
        } catch (Exception e) {
            mTimeView.setText(info.publish_time + "发布");
        }


        // A null or empty image list hides the grid and leaves the adapter's earlier data in
        // place.
        if(info.images != null && info.images.size()>0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            adapter.setData(info.images);
        }else {
            mRecyclerView.setVisibility(View.GONE);
        }

        if(info.whole_house_case != null) {
            mRelaHouseView.setVisibility(View.VISIBLE);
            BaseHhzImageLoader.loadImage(mCoverView, info.whole_house_case.cover_pic_url);
            mHouseDescView.setText(info.whole_house_case.title);
        }else {
            mRelaHouseView.setVisibility(View.GONE);
        }

    }
}
