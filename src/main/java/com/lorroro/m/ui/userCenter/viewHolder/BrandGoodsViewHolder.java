/*
 * Declares a view holder whose four view fields are filled by id, plus a nested GoodsAdapter that
 * shows a capped number of MallGoodsInfo items. The adapter builds every row as a
 * MallGoodsListNewViewHolder and binds goodsList entries to it by position. The count from
 * getItemCount therefore decides how many leading entries appear.
 */
package com.lorroro.m.ui.userCenter.viewHolder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.entity.MallGoodsInfo;
import com.lorroro.m.R;
import com.lorroro.m.ui.trade.mall.spuDetail.viewHolder.MallGoodsListNewViewHolder;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

import java.util.List;

public class BrandGoodsViewHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.mTvTitlePhoto)
    TextView mTvTitlePhoto;

    @BindView(R.id.mPhotoRecycleView)
    HhzRecyclerView mPhotoRecycleView;


    @BindView(R.id.mTvShowAll)
    TextView mTvShowAll;

    @BindView(R.id.linePhoto)
    View linePhoto;

    protected BrandGoodsViewHolder() {
        super(null);

    }


    public static class GoodsAdapter extends RecyclerView.Adapter {

        private List<MallGoodsInfo> goodsList;
        private View.OnClickListener clickListener;

        // At most six items; four or five are cut down to a single row of three.
        @Override
        public int getItemCount() {
            // Worked cases: null or empty gives 0, two items give 2, five give 3 and nine give 6.
            if (goodsList == null || goodsList.size() == 0) return 0;
            if (goodsList.size() >= 6) {
                return 6;
            } else if (goodsList.size() < 6 && goodsList.size() > 3) {
                return 3;
            }
            return goodsList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // A holder of any other class is left unbound. Because getItemCount never exceeds
            // goodsList.size(), position stays a valid index.
            if (holder instanceof MallGoodsListNewViewHolder) {
                ((MallGoodsListNewViewHolder) holder).bind(goodsList.get(position), position);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every row uses the same holder type and gets the adapter's clickListener with the
            // fixed arguments 1 and null.
            return MallGoodsListNewViewHolder.create(parent, 1, clickListener, null);
        }
    }
}
