/*
 * Drives a sticky-header RecyclerView list that has one header row (current location and a
 * select-all toggle) followed by one row per province, each showing how many of its cities are
 * selected. Selection state lives in the `select` flag of each `AreaInfo` inside `provinceInfos`.
 * The adapter and the external listeners share that list. Sticky section headers group consecutive
 * provinces by the first character of `alp`. The select-all click rewrites every city flag and
 * rebinds the whole list, and `countSelected` totals the flags across all provinces.
 */
package com.lorroro.m.ui.account.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.AreaInfo;
import com.entity.JsonAreaEntity;
import com.entity.LocationInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;
import com.lorroro.m.decorationTask.stickyRecyclerHeader.StickyRecyclerHeadersAdapter;

import java.util.List;

public class ChooseServiceAreaAdapter extends BaseMultipleItemAdapter implements StickyRecyclerHeadersAdapter {

    /**
     * Province rows are in display order; row position minus `headerCount` is the index into this
     * list, and grouping assumes provinces with the same `alp` sit next to each other.
     */
    List<JsonAreaEntity.AreasInfo> provinceInfos;

    View.OnClickListener onProvinceClickListener;
    View.OnClickListener onServiceAreaClickListener;

    View.OnClickListener onSelectAllClickListener;

    /**
     * When true, province rows hide their selected-count text and the header shows the checked
     * icon.
     */
    private boolean chooseAll;

    LocationInfo currentLocation;


    public boolean isChooseAll() {
        return chooseAll;
    }

    public void setChooseAll(boolean chooseAll) {
        this.chooseAll = chooseAll;
    }


    private boolean gpsFailed;


    public ChooseServiceAreaAdapter(Context context, boolean chooseAll, final List<JsonAreaEntity.AreasInfo> provinceInfos, View.OnClickListener onProvinceClickListener, View.OnClickListener onServiceAreaClickListener) {
        super(context);

        this.provinceInfos = provinceInfos;
        this.onProvinceClickListener = onProvinceClickListener;
        this.onServiceAreaClickListener = onServiceAreaClickListener;

        this.chooseAll = chooseAll;

        // Reads the previous state from the tag that `onBindViewHolder` put on the select-all
        // layout, inverts it, and applies it to every city of every province.
        // `notifyDataSetChanged` then rebinds the header icon and all province counts in one pass.
        onSelectAllClickListener = v -> {
            VdsAgent.lambdaOnClick(v);
            this.chooseAll = !((boolean) v.getTag(R.id.tag_item));

            List<AreaInfo> areaList;
            for (JsonAreaEntity.AreasInfo areasInfo : provinceInfos) {
                areaList = areasInfo.city;
                for (AreaInfo areaInfo : areaList) {
                    areaInfo.select = this.chooseAll;
                }
            }
            notifyDataSetChanged();
        };

        // Exactly one header row precedes the provinces, so every province index below is
        // `position - 1`.
        headerCount = 1;
    }

    /**
     * Only stores the value; the header shows it after the next rebind, so callers need to notify
     * the adapter themselves.
     */
    public void setCurrentLocation(LocationInfo currentChooseLocation) {
        this.currentLocation = currentChooseLocation;
    }

    /**
     * Only consulted while `currentLocation` is null, to choose between the failed and in-progress
     * location text.
     */
    public void setGpsFailed(boolean gpsFailed) {
        this.gpsFailed = gpsFailed;
    }

    @Override
    public long getHeaderId(int position) {
        if (position < headerCount) {
            return -1;
        }
        char firstPinyin = provinceInfos.get(position - headerCount).alp.charAt(0);
        return firstPinyin;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new IndexViewHolder(inflater.inflate(R.layout.item_service_area_index, parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((IndexViewHolder) holder).indexText.setText(provinceInfos.get(position - headerCount).alp);
    }


    static class IndexViewHolder extends RecyclerView.ViewHolder {
        TextView indexText;

        IndexViewHolder(View itemView) {
            super(itemView);
            indexText = (TextView) itemView.findViewById(R.id.tvIndex);
        }
    }


    @Override
    public int getDataCount() {
        // Counts only province rows; the header row is excluded and offset through `headerCount`.
        return provinceInfos.size();
    }

    static class ProvinceViewHolder extends RecyclerView.ViewHolder {

        TextView provinceText;
        TextView chooseNumText;
        View splitLine;

        ProvinceViewHolder(View itemView, View.OnClickListener onProvinceClickListener) {
            super(itemView);

            provinceText = (TextView) itemView.findViewById(R.id.tvProvince);
            chooseNumText = (TextView) itemView.findViewById(R.id.tvChooseNum);
            splitLine = itemView.findViewById(R.id.splitLine);

            // All province rows share one listener; the province is told apart through the view
            // tag set during binding.
            itemView.setOnClickListener(onProvinceClickListener);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProvinceViewHolder) {
            int index = position - getHeaderCount();
            JsonAreaEntity.AreasInfo areasInfo = provinceInfos.get(index);
            ProvinceViewHolder provinceViewHolder = (ProvinceViewHolder) holder;
            provinceViewHolder.provinceText.setText(areasInfo.province);
            int selectNum = 0;
            for (AreaInfo areaInfo : areasInfo.city) {
                if (areaInfo.select) {
                    selectNum++;
                }
            }
            // The count text is blank when nothing is picked or select-all is on. It shows the
            // all-selected label when every city is picked, and otherwise the number, e.g. 3 of 5
            // cities gives "已选3个".
            if (selectNum == 0 || chooseAll) {
                provinceViewHolder.chooseNumText.setText("");
            } else if (selectNum == areasInfo.city.size()) {
                provinceViewHolder.chooseNumText.setText("已全选");
            } else {
                provinceViewHolder.chooseNumText.setText("已选" + selectNum + "个");
            }

            // A divider shows only when the next province is in the same `alp` group, so the last
            // row of each letter group and the last row overall hide it.
            if (index < getDataCount() - 1 && TextUtils.equals(areasInfo.alp, provinceInfos.get(index + 1).alp)) {
                provinceViewHolder.splitLine.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(provinceViewHolder.splitLine, View.VISIBLE);
            } else {
                provinceViewHolder.splitLine.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(provinceViewHolder.splitLine, View.GONE);
            }

            // Stores the bound province on the row so the shared province click listener has
            // access to which one was tapped.
            provinceViewHolder.itemView.setTag(R.id.tag_item, areasInfo);
        } else if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // With no location yet, the text turns to the hint colour and reports failure or
            // ongoing location according to `gpsFailed`.
            if (currentLocation == null) {
                headerViewHolder.locationText.setTextColor(headerViewHolder.locationText.getContext().getResources().getColor(R.color.hint_color));
                if (gpsFailed) {
                    headerViewHolder.locationText.setText("定位失败");
                } else {
                    headerViewHolder.locationText.setText("定位中");
                }
            } else {
                headerViewHolder.locationText.setTextColor(headerViewHolder.locationText.getContext().getResources().getColor(R.color.all_cont_color));
                headerViewHolder.locationText.setText(currentLocation.province + " " + currentLocation.city);
            }
            headerViewHolder.selectAllIcon.setImageResource(chooseAll ? R.mipmap.ic_check_s : R.mipmap.ic_check_service_scope);
            // Stores the current state for `onSelectAllClickListener` to invert on the next tap.
            headerViewHolder.selectAllLayout.setTag(R.id.tag_item, chooseAll);
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        TextView locationText;
        ImageView selectAllIcon;
        RelativeLayout selectAllLayout;
        LinearLayout moreAddressLayout;

        HeaderViewHolder(View itemView, View.OnClickListener onSelectAllClickListener, View.OnClickListener onServiceAreaClickListener) {
            super(itemView);
            locationText = (TextView) itemView.findViewById(R.id.tvGpsLocation);
            selectAllIcon = (ImageView) itemView.findViewById(R.id.ivSelectAll);
            selectAllLayout = (RelativeLayout) itemView.findViewById(R.id.rlSelectALl);
            moreAddressLayout = (LinearLayout) itemView.findViewById(R.id.llMoreServiceAddress);

            selectAllLayout.setOnClickListener(onSelectAllClickListener);
            // Tapping the location text goes to the service-area listener, while the select-all
            // layout goes to the toggle defined in the constructor.
            locationText.setOnClickListener(onServiceAreaClickListener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        return new ProvinceViewHolder(inflater.inflate(R.layout.item_service_area, parent, false), onProvinceClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int footerPosition) {
        // This adapter supplies no footer view holder.
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerPosition) {
        return new HeaderViewHolder(inflater.inflate(R.layout.item_choose_service_area_header, parent, false), onSelectAllClickListener,
                onServiceAreaClickListener);
    }

    /**
     * Walks every city of every province and returns the number flagged as selected. An empty
     * province list gives 0.
     */
    public int countSelected() {
        int selectCount = 0;
        List<AreaInfo> areaList;
        for (JsonAreaEntity.AreasInfo areasInfo : provinceInfos) {
            areaList = areasInfo.city;
            for (AreaInfo areaInfo : areaList) {
                if (areaInfo.select) {
                    selectCount++;
                }
            }
        }
        return selectCount;
    }

}
