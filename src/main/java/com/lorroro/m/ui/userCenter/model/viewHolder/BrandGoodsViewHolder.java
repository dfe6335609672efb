/*
 * Shows a titled card of goods in a three-column grid held in the card's own nested RecyclerView.
 * create inflates the layout, and the constructor binds the views and gives the goods click
 * listener to a GoodsAdapter. It also installs the grid and attaches the show-all listener. bind
 * sets the title from the goods total and hands the list to the adapter. The adapter caps how many
 * rows it shows and creates a MallGoodsListNewViewHolder for each one.
 */
package com.lorroro.m.ui.userCenter.model.viewHolder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.MallApiList;

import com.entity.MallGoodsInfo;
import com.lorroro.m.R;
import com.lorroro.m.ui.trade.mall.spuDetail.viewHolder.MallGoodsListNewViewHolder;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

import java.util.List;

public class BrandGoodsViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_title_photo)
    TextView mTvTitlePhoto;

    @BindView(R.id.photo_recycleView)
    HhzRecyclerView mPhotoRecycleView;

    @BindView(R.id.tv_show_all)
    TextView mTvShowAll;

    @BindView(R.id.line_photo)
    View linePhoto;

    /**
     * One adapter per holder, created with the field, so the constructor can configure it before
     * attaching it.
     */
    private final GoodsAdapter adapter = new GoodsAdapter();

    protected BrandGoodsViewHolder() {
        super(null);
    }

    private BrandGoodsViewHolder(View itemView, View.OnClickListener goodsListener, View.OnClickListener moreListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The listener must be set before the grid creates any item holder, because
        // onCreateViewHolder passes it on.
        adapter.clickListener = goodsListener;
        // A span count of 3 matches the adapter's counts, so the goods shown fill one or two whole
        // rows.
        mPhotoRecycleView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
        mPhotoRecycleView.setAdapter(adapter);
        mTvShowAll.setOnClickListener(moreListener);
    }

    /** The brand's goods card shares the photo card's layout. */
    public static BrandGoodsViewHolder create(ViewGroup parent, View.OnClickListener goodsListener, View.OnClickListener moreListener) {
        return new BrandGoodsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_photo, parent, false), goodsListener, moreListener);
    }

    public void bind(MallApiList<MallGoodsInfo> goods) {
        // The title shows goods.total, which is not tied to how many goods the adapter displays.
        mTvTitlePhoto.setText("\u5546\u54c1 " + goods.total);
        // The adapter keeps the same list reference; notifyDataSetChanged makes it recount and
        // rebind every row.
        adapter.goodsList = goods.list;
        adapter.notifyDataSetChanged();
    }

    public static class GoodsAdapter extends RecyclerView.Adapter {
        private List<MallGoodsInfo> goodsList;
        private View.OnClickListener clickListener;

        @Override
        public int getItemCount() {
            // A null or empty list shows nothing.
            if (goodsList == null || goodsList.size() == 0) {
                return 0;
            }
            // Counts above 3 are cut down to whole rows of three: 6 or more shows 6, and 4 or 5
            // shows 3. For example, with 5 goods one row of 3 is shown, while 1 to 3 goods all
            // show.
            if (goodsList.size() >= 6) {
                return 6;
            } else if (goodsList.size() < 6 && goodsList.size() > 3) {
                return 3;
            } else {
                return goodsList.size();
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Every holder comes from onCreateViewHolder below, so this check only guards the
            // cast.
            if (holder instanceof MallGoodsListNewViewHolder) {
                MallGoodsListNewViewHolder viewHolder = (MallGoodsListNewViewHolder) holder;
                MallGoodsInfo mallGoodsInfo = goodsList.get(position);
                viewHolder.bindGoods(mallGoodsInfo, position);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // All items share one view type; the 1 and null arguments go to
            // MallGoodsListNewViewHolder.create unchanged.
            return MallGoodsListNewViewHolder.create(parent, 1, clickListener, null);
        }
    }
}
