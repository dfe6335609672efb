/*
 * Adapts a list of HZUserInfo into a RecyclerView of recommended-user rows, followed by one footer
 * row that shows an end marker. Rows come from the base multi-item adapter's content and bottom
 * hooks, and no header holder is created. The two listeners given at construction are passed to
 * each RecommendUserTestViewHolder, one for taps on the row and one for taps on its attention
 * control. A rebind that carries any payload calls updateAttention on the row instead of a full
 * bind.
 */
package com.lorroro.m.ui.homepage.home.feed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.HZUserInfo;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.app.cache.AppConfigCache;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;
import com.lorroro.m.ui.viewHolder.RecommendUserTestViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RecommendUserTestAdapter extends BaseMultipleItemAdapter {
    /**
     * Held by reference, not copied, so the caller's later changes to this list appear once the
     * adapter is notified; getContentItemCount reads its size each time.
     */
    private ArrayList<HZUserInfo> users;
    private View.OnClickListener itemClickListener;
    private View.OnClickListener attentionClickListener;

    private int abtestRecommendUser;

    public RecommendUserTestAdapter(Context context, ArrayList<HZUserInfo> users, View.OnClickListener clickListener, View.OnClickListener attentionClickListener) {
        super(context);
        this.users = users;
        this.itemClickListener = clickListener;
        this.attentionClickListener = attentionClickListener;


        this.abtestRecommendUser = AppConfigCache.getInstance().getAbTest().abtest_map.is_recommend_user;
        // Asks for one footer slot. onCreateBottomViewHolder supplies it as a BottomViewHolder,
        // and the two-argument onBindViewHolder fills it with the end text.
        this.footerCount = 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        // No header rows are built here, yet content positions are still shifted by headerCount
        // when users is read.
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        return new RecommendUserTestViewHolder(inflater.inflate(R.layout.item_recommend_user_test, parent, false), itemClickListener, attentionClickListener);
    }

    @Override
    public int getContentItemCount() {
        return users.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomViewHolder(ViewGroup parent, int viewType) {
        return BottomViewHolder.create(parent);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind. Any payload, whatever it contains, only
        // triggers updateAttention on a user row, and a footer holder is left untouched.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if (holder instanceof RecommendUserTestViewHolder) {
                ((RecommendUserTestViewHolder) holder).updateAttention(users.get(position - headerCount));
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The content index is position minus headerCount: with headerCount 1, adapter position 3
        // reads users.get(2). The footer never indexes users.
        if (holder instanceof RecommendUserTestViewHolder) {
            ((RecommendUserTestViewHolder) holder).bind(users.get(position - headerCount));
        } else if (holder instanceof BottomViewHolder) {
            ((BottomViewHolder) holder).showText("— · END · —");
        }
    }

    /**
     * Sets the child with id view to 90dp tall, converted to pixels for the device's density, when
     * the holder is created.
     */
    private class SpacerViewHolder extends RecyclerView.ViewHolder {
        public SpacerViewHolder(View itemView) {
            super(itemView);

            View view = itemView.findViewById(R.id.view);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = DisplayUtils.dip2px(itemView.getContext(), 90);
            view.setLayoutParams(params);
        }
    }
}
