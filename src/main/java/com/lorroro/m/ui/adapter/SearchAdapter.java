/*
 * Serves four filter panels from one adapter; the tag field picks which list, listener and field
 * of info a bind uses. getItemCount follows the same choice. setTag does not notify, so rows
 * change only when the caller refreshes the adapter.
 */
package com.lorroro.m.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorroro.m.R;
import com.lorroro.m.ui.bean.SearchInfo;
import com.lorroro.m.ui.bean.ShareTag;
import com.lorroro.m.utils.AreaUtil;
import com.lorroro.m.utils.DensityUtil;

import java.util.List;

/**
 * 整屋案例的筛选列表 (ShareFragment): the rows of one panel, chosen by setTag (0 地区, 1 户型, 2 面积, 3 分类).
 * Each row carries its choice under R.id.iv_tag (a ShareTag for 地区 and 面积, the label for 户型 and 分类)
 * and hands the tap to that panel's listener; the row of the current choice shows selected.
 */
public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private int tag;
    private SearchInfo info;
    private List<ShareTag> provinces;
    private List<String> rooms;
    private List<ShareTag> sizes;
    private List<String> types;
    private View.OnClickListener provinceListener;
    private View.OnClickListener roomListener;
    private View.OnClickListener sizeListener;
    private View.OnClickListener typeListener;

    public SearchAdapter(int tag, SearchInfo info, List<ShareTag> provinces, List<String> rooms, List<ShareTag> sizes, List<String> types,
                         View.OnClickListener provinceListener, View.OnClickListener roomListener,
                         View.OnClickListener sizeListener, View.OnClickListener typeListener) {
        this.tag = tag;
        this.info = info;
        this.provinces = provinces;
        this.rooms = rooms;
        this.sizes = sizes;
        this.types = types;
        this.provinceListener = provinceListener;
        this.roomListener = roomListener;
        this.sizeListener = sizeListener;
        this.typeListener = typeListener;
    }

    /**
     * Switches the panel without refreshing. The caller must notify for the rows and count to
     * follow.
     */
    public void setTag(int tag) {
        this.tag = tag;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are plain TextViews built in code, full width with 12dp of padding on each side.
        TextView textView = new TextView(parent.getContext());
        int padding = DensityUtil.dip2px(parent.getContext(), 12);
        textView.setPadding(padding, padding, padding, padding);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(textView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView textView = (TextView) holder.itemView;
        String title;
        Object choice;
        View.OnClickListener listener;
        boolean selected;
        // Any tag other than 0, 1 or 2 reads the types list, as getItemCount does.
        switch (tag) {
            case 0:
                ShareTag province = provinces.get(position);
                // A province row shows the name looked up from its id, and that name is what gets
                // matched against province_name.
                title = AreaUtil.getAddress(province.id);
                choice = province;
                listener = provinceListener;
                selected = title.equals(info.province_name);
                break;
            case 1:
                title = rooms.get(position);
                choice = title;
                listener = roomListener;
                selected = title.equals(info.room_name);
                break;
            case 2:
                ShareTag size = sizes.get(position);
                title = size.title;
                choice = size;
                listener = sizeListener;
                // The size row matches on its title text, not on the ShareTag object.
                selected = title.equals(info.size);
                break;
            default:
                title = types.get(position);
                choice = title;
                listener = typeListener;
                selected = title.equals(info.tag_name);
                break;
        }
        textView.setText(title);
        // Lets the row's own selected state mark the current choice.
        textView.setSelected(selected);
        // Keyed by an id resource, so the stored choice stays apart from the view's plain tag.
        textView.setTag(R.id.iv_tag, choice);
        // Every row of a panel shares that panel's single listener, which tells rows apart by the
        // stored choice.
        textView.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        // With tag 2, the count is sizes.size(); with tag 7, it is types.size().
        return tag == 0 ? provinces.size() : tag == 1 ? rooms.size() : tag == 2 ? sizes.size() : types.size();
    }
}
