/*
 * Item row for one designer evaluation: star rating, review text, a description line built from
 * the decoration date and house type, the publish time, a three-column photo grid and an optional
 * whole-house case card. The constructor sets up the grid and its Adapter once. Each bindData call
 * reuses that adapter and only hands it the new image list. The case card's click listener can
 * read the case's article_id from the R.id.hzhu_tag_data tag that bindData sets.
 */
package com.lorroro.m.ui.decoration.common.evaluateDesigner;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.EvaluateDesignerInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.alvolia.commonui.widget.managerdecoration.GridSpacingItemDecoration;
import com.lorroro.lib.utils.ScreenUtils;
import com.lorroro.lib.widget.StarView;
import com.lorroro.m.R;
import com.lorroro.m.ui.decoration.common.evaluate.ui.Adapter;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;
import com.lorroro.piclooker.imageloader.ImageLoader;

@Deprecated
public class EvaluateDesignerDetailViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.rating_view)
    StarView mRatingView;
    @BindView(R.id.tv_evaluate_content)
    TextView mEvaluateView;
    @BindView(R.id.tv_desc)
    TextView mDescView;
    @BindView(R.id.recyclerView)
    HhzRecyclerView mRecyclerView;
    @BindView(R.id.rela_decorator_detail)
    RelativeLayout mRelaHouseView;
    @BindView(R.id.sdv_house_design_cover)
    HhzImageView mCoverView;
    @BindView(R.id.tv_house_design_desc)
    TextView mHouseDescView;
    @BindView(R.id.tv_time)
    TextView mTimeView;

    /**
     * Created once in the constructor and kept, so bindData only swaps the pictures rather than
     * building a new adapter for each item.
     */
    private Adapter adapter;


    public EvaluateDesignerDetailViewHolder(View itemView, View.OnClickListener itemListener,View.OnClickListener houseClickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Three columns with 5dp spacing. The decoration is added here and not in bindData,
        // because addItemDecoration adds one more decoration on every call and the spacing would
        // stack.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(itemView.getContext(), 3);
        GridSpacingItemDecoration spaceDecoration = new GridSpacingItemDecoration(3, ScreenUtils.dp2px(itemView.getContext(), 5.0F), GridSpacingItemDecoration.SpacingMode.NONE, false);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addItemDecoration(spaceDecoration);
        adapter = new Adapter(itemView.getContext(), itemListener);
        mRelaHouseView.setOnClickListener(houseClickListener);
        mRecyclerView.setAdapter(adapter);
    }


    public void bindData(EvaluateDesignerInfo info) {
        // The tag is set only when a case exists. Without a case the card is set to GONE further
        // down, so it cannot receive the click that would read an older tag.
        if (info.whole_house_case != null){
            mRelaHouseView.setTag(R.id.hzhu_tag_data,info.whole_house_case.article_id);
        }
        // point must hold a numeric string. Float.parseFloat throws NullPointerException for null
        // and NumberFormatException for text such as an empty string.
        mRatingView.setRating(Float.parseFloat(info.point));
        mEvaluateView.setText(info.content);
        // desc starts empty, so a missing date and a missing house type produce an empty
        // description line.
        String desc = "";
        // An empty date or "0000-00-00" adds nothing. Otherwise the date is split on '-' and its
        // first two parts fill a formatted string resource. Two trailing spaces keep it apart from
        // the house type that may follow.
        if (TextUtils.isEmpty(info.decoration_date) || TextUtils.equals(info.decoration_date, "0000-00-00")) {

        } else {
            try {
                String[] times = info.decoration_date.split("-");
                desc = "装修完成时间： " + itemView.getResources().getString(2131886509, times[0], times[1]) + "  ";
            } catch (Exception e) {
                desc = "装修完成时间：" + info.decoration_date;
            }
        }
        // House type "1" adds 毛坯房, "2" adds 精装修 and "3" adds 老房. Empty, "0" or any other code adds
        // nothing.
        if (TextUtils.isEmpty(info.house_type) || TextUtils.equals("0", info.house_type)) {

        } else {
            switch (info.house_type) {
                case "1":
                    desc =desc + "房屋类型：毛坯房";
                    break;
                case "2":
                    desc = desc + "房屋类型：精装修";
                    break;
                case "3":
                    desc = desc + "房屋类型：老房";
                    break;
                default:
                    break;
            }
        }
        mDescView.setText(desc);
        // publish_time is expected to have three dash-separated parts, which are joined with dots
        // and followed by 发布.
        try {
            String[] ss = info.publish_time.split("-");
            mTimeView.setText(ss[0]+"."+ss[1]+"."+ss[2]+"发布");
        }catch (Exception e){
            mTimeView.setText(info.publish_time+"发布");
        }

        // The grid is shown only for a non-empty image list. When it is hidden, setPics is not
        // called and the adapter keeps the previous list.
        if (info.images != null && info.images.size() > 0){
            mRecyclerView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mRecyclerView, View.VISIBLE);
            adapter.setPics(info.images);
        }else {
            mRecyclerView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mRecyclerView, View.GONE);
        }
        // The case card is shown with its cover and title only when whole_house_case exists,
        // matching the tag set at the start of the method.
        if (info.whole_house_case != null){
            mRelaHouseView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mRelaHouseView, View.VISIBLE);
            ImageLoader.load(mCoverView,info.whole_house_case.cover_pic_url);
            mHouseDescView.setText(info.whole_house_case.title);
        }else {
            mRelaHouseView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mRelaHouseView, View.GONE);
        }

    }
}
