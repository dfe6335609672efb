/*
 * Lists provinces with a count of chosen cities, under one header row showing the GPS location and
 * a select-all toggle, with sticky index titles that group provinces by letter. Adapter positions
 * are offset by headerCount: position 0 is the header, and position p shows areas[p - 1].
 * Selection lives in each AreaInfo.select inside the shared areas list; the select-all listener
 * rewrites every flag and redraws, and getSelectedCount adds them up. setLocation,
 * setLocationFailed and setSelectAll do not notify, so the caller must refresh afterwards.
 */
package com.lorroro.m.ui.setting;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.AreaInfo;
import com.entity.JsonAreaEntity;
import com.entity.LocationInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.decorationTask.stickyRecyclerHeader.StickyRecyclerHeadersAdapter;

import java.util.List;

public class ServiceAreaAdapter extends BaseMultipleItemAdapter implements StickyRecyclerHeadersAdapter {
    /**
     * The caller's list is stored directly, so city flags changed here are seen by the caller and
     * the reverse.
     */
    List<JsonAreaEntity.AreasInfo> areas;
    LocationInfo location;
    View.OnClickListener provinceClickListener;
    View.OnClickListener selectAllListener;
    View.OnClickListener gpsClickListener;
    private boolean locationFailed;
    private boolean selectAll;

    public ServiceAreaAdapter(Context context, boolean selectAll, List<JsonAreaEntity.AreasInfo> areas, View.OnClickListener provinceClickListener,
                              View.OnClickListener gpsClickListener) {
        super(context);
        this.areas = areas;
        this.provinceClickListener = provinceClickListener;
        this.gpsClickListener = gpsClickListener;
        this.selectAll = selectAll;
        // One header row comes before the provinces; binding and the sticky-header methods
        // subtract this offset to reach areas.
        headerCount = 1;
        // Toggles the "select all" state and applies it to every city
        selectAllListener = v -> {
            // The state is read from the tag the header row was last bound with, not from the
            // field, so the toggle flips what the user saw. For example, tag true gives selectAll
            // false, and every city is deselected.
            this.selectAll = (boolean) v.getTag(R.id.select_all);
            this.selectAll = !this.selectAll;
            for (JsonAreaEntity.AreasInfo info : this.areas) {
                for (AreaInfo area : info.city) {
                    area.select = this.selectAll;
                }
            }
            notifyDataSetChanged();
        };
    }

    @Override
    public int getContentItemCount() {
        return areas.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        // Each province row gets the shared click listener; the row's tag set in onBindViewHolder
        // tells it which province was tapped.
        return new ProvinceViewHolder(inflater.inflate(R.layout.item_province_international_service_area, parent, false), provinceClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return new HeaderViewHolder(inflater.inflate(R.layout.header_international_service_area, parent, false), selectAllListener, gpsClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    /**
     * Only stores the flag; it takes effect the next time the header is bound.
     */
    public void setLocationFailed(boolean locationFailed) {
        this.locationFailed = locationFailed;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProvinceViewHolder) {
            // The header row takes position 0, so position 1 maps to areas[0].
            int pos = position - getHeaderCount();
            JsonAreaEntity.AreasInfo province = areas.get(pos);
            ProvinceViewHolder viewHolder = (ProvinceViewHolder) holder;
            viewHolder.tvProvince.setText(province.province);
            int selectNum = 0;
            for (AreaInfo area : province.city) {
                if (area.select) {
                    selectNum++;
                }
            }
            // While selectAll is true the count text stays empty even though every city is
            // selected, because the header icon shows that state. With selectAll false: 0 of 5
            // gives empty text, 3 of 5 gives the count of 3, and 5 of 5 gives the all-chosen
            // label.
            if (selectNum != 0 && !selectAll) {
                if (selectNum == province.city.size()) {
                    viewHolder.tvChooseNum.setText("已全选");
                } else {
                    viewHolder.tvChooseNum.setText("已选" + selectNum + "个");
                }
            } else {
                viewHolder.tvChooseNum.setText("");
            }
            // Show the divider only between provinces of the same index letter
            if (pos < getContentItemCount() - 1) {
                if (TextUtils.equals(province.alp, areas.get(pos + 1).alp)) {
                    viewHolder.splitLine.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.splitLine.setVisibility(View.GONE);
                }
            } else {
                viewHolder.splitLine.setVisibility(View.GONE);
            }
            viewHolder.itemView.setTag(R.id.select_all, province);
        } else if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            // With no location yet, the text is grey and reads as failed or in progress depending
            // on locationFailed.
            if (this.location == null) {
                headerHolder.tvGpsLocation.setTextColor(headerHolder.tvGpsLocation.getContext().getResources().getColor(R.color.c999999));
                if (locationFailed) {
                    headerHolder.tvGpsLocation.setText("定位失败");
                } else {
                    headerHolder.tvGpsLocation.setText("定位中");
                }
            } else {
                headerHolder.tvGpsLocation.setTextColor(headerHolder.tvGpsLocation.getContext().getResources().getColor(R.color.c333333));
                headerHolder.tvGpsLocation.setText(location.province + " " + location.city);
            }
            headerHolder.ivSelectAll.setImageResource(selectAll ? R.mipmap.program_option_checked : R.mipmap.program_option_icon);
            // This tag is what selectAllListener reads and inverts on the next tap.
            headerHolder.rlSelectALl.setTag(R.id.select_all, selectAll);
        }
    }

    /**
     * Sets only the flag; city selections are not changed and no redraw is requested.
     */
    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
    }

    // Items of the adapter header get no sticky index
    @Override
    public long getHeaderId(int i) {
        if (i < headerCount) {
            return -1;
        }
        // The id is the first character of alp, so provinces whose letters begin alike share one
        // sticky title; alp must not be empty. For example "G" gives 71.
        return areas.get(i - headerCount).alp.charAt(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // The one-argument overload builds sticky index titles, unlike the two-argument header row
        // factory above.
        return new IndexViewHolder(inflater.inflate(R.layout.item_international_service_area_index_title, parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int i) {
        IndexViewHolder viewHolder = (IndexViewHolder) holder;
        // i is an adapter position, so the header offset is removed before indexing areas.
        JsonAreaEntity.AreasInfo area = areas.get(i - headerCount);
        viewHolder.tvIndex.setText(area.alp);
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvGpsLocation)
        TextView tvGpsLocation;
        @BindView(R.id.ivSelectAll)
        ImageView ivSelectAll;
        @BindView(R.id.rlSelectALl)
        RelativeLayout rlSelectALl;

        HeaderViewHolder(View itemView, View.OnClickListener selectAllListener, View.OnClickListener gpsClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Listeners are attached after ButterKnife.bind because the fields are null until
            // then.
            rlSelectALl.setOnClickListener(selectAllListener);
            tvGpsLocation.setOnClickListener(gpsClickListener);
        }
    }

    static class ProvinceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvProvince)
        TextView tvProvince;
        @BindView(R.id.tvChooseNum)
        TextView tvChooseNum;
        @BindView(R.id.splitLine)
        View splitLine;

        ProvinceViewHolder(View itemView, View.OnClickListener provinceClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row is clickable, not just the province text.
            itemView.setOnClickListener(provinceClickListener);
        }
    }

    static class IndexViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvIndex)
        TextView tvIndex;

        IndexViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setLocation(LocationInfo location) {
        this.location = location;
    }

    /**
     * Walks every city of every province, so the result matches the flags even after single-city
     * changes made elsewhere.
     */
    public int getSelectedCount() {
        int num = 0;
        for (JsonAreaEntity.AreasInfo area : areas) {
            for (AreaInfo info : area.city) {
                if (info.select) {
                    num++;
                }
            }
        }
        return num;
    }

    /**
     * Reports the last toggle or setSelectAll value; it is not recomputed from the city flags.
     */
    public boolean isSelectAll() {
        return selectAll;
    }
}
