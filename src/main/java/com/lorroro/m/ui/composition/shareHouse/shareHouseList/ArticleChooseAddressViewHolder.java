/*
 * Holds the city label, the order toggle and a column of horizontally scrolling filter rows. The
 * constructor binds the views and wires the address click, the more button and the order toggle.
 * bindData then syncs the labels with a ShareHouseRequestInfo. The first bindData builds one
 * ArticleFilterAdapter row per SpecialHouseParentEntity; later calls only push the new selection
 * list into those adapters.
 */
package com.lorroro.m.ui.composition.shareHouse.shareHouseList;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.ShareHouseRequestInfo;
import com.entity.SpecialHouseParentEntity;
import com.lorroro.m.analysis.AnalyticsService;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

import java.util.LinkedList;
import java.util.List;

public class ArticleChooseAddressViewHolder extends RecyclerView.ViewHolder {

    @BindView(2131363625)
    LinearLayout llOrderFilter;
    @BindView(2131365620)
    TextView tvMore;
    @BindView(2131363593)
    LinearLayout llFilter;
    @BindView(2131365571)
    TextView tvHot;
    @BindView(2131365713)
    TextView tvSelect;
    @BindView(2131363188)
    ImageView ivSelect;
    @BindView(2131365408)
    TextView tvAddress;
    @BindView(2131364129)
    RelativeLayout rlSelect;
    @BindView(2131363561)
    LinearLayout llAddress;
    @BindView(2131362760)
    ImageView ivAddress;
    /**
     * bindData fills this only while it is empty. After that, later calls reuse these adapters and
     * ignore their list argument.
     */
    LinkedList<ArticleFilterAdapter> filterAdapters = new LinkedList<>();
    public View.OnClickListener filterClickListener;

    public ArticleChooseAddressViewHolder(View itemView, View.OnClickListener clickListener, View.OnClickListener filterClickListener, View.OnClickListener sortListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        tvAddress.setOnClickListener(clickListener);
        // INVISIBLE rather than GONE, so rlSelect still keeps its space in the layout.
        rlSelect.setVisibility(View.INVISIBLE);
        this.filterClickListener = filterClickListener;
        tvMore.setOnClickListener(v -> {
            // reveal the filter rows hidden in bindData
            if (llFilter.getChildCount() > 4) {
                // Rows from index 3 onward are shown; for example, with 7 rows that is indices 3
                // to 6. With 4 or fewer rows nothing changes, yet the button still hides itself.
                for (int i = 3; i < llFilter.getChildCount(); i++) {
                    llFilter.getChildAt(i).setVisibility(View.VISIBLE);
                }
            }
            ServiceLocator.get(AnalyticsService.class).logEvent("article_filter_more");
            tvMore.setVisibility(View.GONE);
        });
        // Each tap flips the label text and stores the matching ShareHouseFragment order constant
        // under tag 2131364450 before calling sortListener, which can read the new order there.
        tvHot.setOnClickListener(v -> {
            tvHot.setSelected(true);
            if (TextUtils.equals(tvHot.getText().toString().trim(), "默认")) {
                tvHot.setText("最热");
                tvHot.setTag(2131364450, ShareHouseFragment.ORDER_TYPE_HOT);
            } else {
                tvHot.setText("默认");
                tvHot.setTag(2131364450, ShareHouseFragment.ORDER_TYPE_DEFAULT);
            }
            sortListener.onClick(v);

        });
    }

    /**
     * Inflates without attaching to parent, as RecyclerView requires; the last listener becomes
     * the holder's sort listener.
     */
    public static ArticleChooseAddressViewHolder create(ViewGroup parent, View.OnClickListener onClickListener, View.OnClickListener filterClickListener, View.OnClickListener filterCallBackListener) {
        return new ArticleChooseAddressViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(2131558653, parent, false), onClickListener, filterClickListener, filterCallBackListener);
    }

    public void bindData(List<SpecialHouseParentEntity> list, ShareHouseRequestInfo requestInfo) {
        // Any order_type other than ORDER_TYPE_HOT shows the other label, keeping the text in step
        // with what the toggle reads back.
        if (requestInfo.order_type == ShareHouseFragment.ORDER_TYPE_HOT){
            tvHot.setText("最热");
        }else {
            tvHot.setText("默认");
        }
        // A null or empty city and the all-regions text both show that label unselected; any other
        // city shows selected with the other icon.
        if (TextUtils.isEmpty(requestInfo.city_name) || TextUtils.equals("全部地区", requestInfo.city_name)) {
            tvAddress.setText("全部地区");
            tvAddress.setSelected(false);
            ivAddress.setBackgroundResource(2131690159);
        } else {
            tvAddress.setText(requestInfo.city_name);
            tvAddress.setSelected(true);
            ivAddress.setBackgroundResource(2131690160);
        }
        // Adapters already exist, so only the selection list is refreshed and each row redraws.
        if (filterAdapters.size() > 0) {
            for (ArticleFilterAdapter adapter : filterAdapters) {
                adapter.updateSelectList(requestInfo.mSelectList);
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                View root = LayoutInflater.from(llFilter.getContext()).inflate(2131559591, null);
                RecyclerView recyclerView = (BetterRecyclerView) root.findViewById(2131363364);
                TextView tvName = root.findViewById(2131365631);
                tvName.setText(list.get(i).name);
                ArticleFilterAdapter adapter = new ArticleFilterAdapter(llFilter.getContext(), list.get(i).option_list, list.get(i).type, requestInfo.mSelectList, filterClickListener);
                recyclerView.setLayoutManager(new LinearLayoutManager(llFilter.getContext(), LinearLayoutManager.HORIZONTAL, false));
                recyclerView.setAdapter(adapter);
                filterAdapters.add(adapter);
                // Rows at index 5 and above start hidden. For example, with 8 parents rows 0 to 4
                // show and rows 5 to 7 stay GONE until tvMore is tapped.
                if (i > 4) {
                    root.setVisibility(View.GONE);
                }
                llFilter.addView(root);
            }
        }
    }
}
