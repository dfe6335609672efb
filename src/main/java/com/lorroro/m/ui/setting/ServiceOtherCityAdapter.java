/*
 * Lists the cities of one province in a RecyclerView, with one header row in front of them. Each
 * city can be ticked, and the header offers a select-all toggle. onBindViewHolder draws both kinds
 * of row from the shared `areas` list and the `selectAll` flag. Clicks on a city row go to the
 * listener passed in, which can read the row's AreaInfo from its tag. Clicks on the header's
 * select-all row go to `selectAllListener`, which rewrites every city's flag and redraws the list.
 */
package com.lorroro.m.ui.setting;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.AreaInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;

import java.util.List;

public class ServiceOtherCityAdapter extends BaseMultipleItemAdapter {
    /**
     * City entries shown after the header. Each entry's `select` flag decides its tick icon.
     */
    List<AreaInfo> areas;
    String provinceName;
    private View.OnClickListener itemClickListener;
    private View.OnClickListener selectAllListener;
    /**
     * Header tick state. It is copied onto the select-all row's tag at each bind, so the click
     * handler reads the value that was last drawn.
     */
    private boolean selectAll;

    public ServiceOtherCityAdapter(Context context, boolean selectAll, String provinceName, List<AreaInfo> data, View.OnClickListener onClickListener) {
        super(context);
        areas = data;
        this.provinceName = provinceName;
        this.itemClickListener = onClickListener;
        this.selectAll = selectAll;
        // One header row comes first, so adapter position 1 maps to areas index 0.
        this.headerCount = 1;

        // Inverts the state stored on the header and applies it to every city
        selectAllListener = v -> {
            // The tag was set when the header was bound. For example, a tag of true becomes false
            // here, and every city below is cleared.
            this.selectAll = !((boolean) v.getTag(R.id.tag_data));
            for (AreaInfo variable : data) {
                variable.select = this.selectAll;
            }
            // A full rebind is needed so the header icon and every city icon show the new flag.
            notifyDataSetChanged();
        };
    }

    /**
     * Changes only the flag. The header shows it after its next bind, since nothing here requests
     * a redraw.
     */
    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
    }

    @Override
    public int getDataCount() {
        return areas.size();
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        return new HeaderViewHolder(inflater.inflate(2131559094,parent,false), selectAllListener);
    }

    @Override
    public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        return new OtherCityViewHolder(inflater.inflate(2131559093,parent,false),itemClickListener);
    }

    public boolean isSelectAll() {
        return selectAll;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof HeaderViewHolder){
            HeaderViewHolder scHolder = (HeaderViewHolder) holder;
            scHolder.ivSelectAll.setImageResource(selectAll?2131689629:2131689628);
            scHolder.rlSelectALl.setTag(R.id.tag_data,selectAll);
            scHolder.tvProvince.setText(provinceName);
            // With zero or one city the select-all row is hidden, so a province with a single city
            // shows only its name.
            if (getDataCount() <= 1){
                scHolder.rlSelectALl.setVisibility(View.GONE);
            }else {
                scHolder.rlSelectALl.setVisibility(View.VISIBLE);
            }
        }else if(holder instanceof OtherCityViewHolder){
            // Skips the header: with one header row, position 1 becomes index 0 and position 3
            // becomes index 2.
            int index = position - getHeaderCount();
            AreaInfo info = areas.get(index);
            OtherCityViewHolder oHolder = (OtherCityViewHolder) holder;
            oHolder.tvCity.setText(info.name);
            oHolder.ivSelect.setImageResource(info.select?2131689629:2131689628);
            // Every city except the last shows a split line. With three cities, indices 0 and 1
            // show it and index 2 hides it.
            if (index < areas.size() - 1){
                oHolder.splitLine.setVisibility(View.VISIBLE);
            }else {
                oHolder.splitLine.setVisibility(View.GONE);
            }
            // Stores the entry on the row so the listener given to the constructor can tell which
            // city was tapped.
            oHolder.itemView.setTag(R.id.tag_data,info);
        }
    }

    static class OtherCityViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_city)
        TextView tvCity;
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.rl_city)
        RelativeLayout rlCity;
        @BindView(R.id.split_line)
        View splitLine;

        OtherCityViewHolder(View itemView, View.OnClickListener onClickListener) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // The whole row is clickable and passes its clicks to the listener supplied by the
            // adapter.
            itemView.setOnClickListener(onClickListener);
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_select_all)
        ImageView ivSelectAll;
        @BindView(R.id.rl_select_ALl)
        RelativeLayout rlSelectALl;
        @BindView(R.id.tv_province)
        TextView tvProvince;

        HeaderViewHolder(View itemView,View.OnClickListener onClickListener) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // Only the select-all row reacts to clicks, not the rest of the header.
            rlSelectALl.setOnClickListener(onClickListener);
        }
    }
}
