/*
 * Hosts a horizontal list of recommended designer cards inside one outer list row. The outer
 * holder owns the inner RecyclerView, its layout manager, a spacing decoration and the nested
 * Adapter, and setUsers passes data to that adapter. Each card's nested ViewHolder shares one
 * click listener and marks its card with tags, so the listener can tell which user was tapped and
 * that the click came from this list.
 */
package com.lorroro.m.ui.viewHolder;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.HZUserInfo;
import com.lorroro.base.R;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.widget.AvatarWithIconView;

import java.util.ArrayList;
import java.util.List;

public class UserCenterRecommendDesignerViewHolder extends RecyclerView.ViewHolder {


    /**
     * Stored on each card under tag_type so that a shared click listener can recognize clicks from
     * this list.
     */
    public static final String FROM_RECOMMEND_TAG = "from_recommend";
    RecyclerView recyclerView;
    private View.OnClickListener adapterClickListener;
    private View.OnClickListener clickListener;
    private Adapter adapter;

    /**
     * The second argument becomes the card click listener passed to the adapter, and the third is
     * stored in the clickListener field.
     */
    public UserCenterRecommendDesignerViewHolder(View itemView,  View.OnClickListener clickListener,View.OnClickListener alCLickListener) {
        super(itemView);
        // This id resolves through the imported com.lorroro.base.R while the layouts come from
        // com.lorroro.m.R, so the inflated layout must contain it.
        this.recyclerView = itemView.findViewById(R.id.rv);
        this.clickListener = alCLickListener;
        this.adapterClickListener = clickListener;

        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // The adapter is created before the decoration, which reads its item count.
        adapter = new Adapter(itemView.getContext(), adapterClickListener);

        this.recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // With 3 items, position 0 gets 16dp left and 7dp right, 1 gets 7dp right, and 2
                // gets 16dp right. A single item gets 16dp on both sides.
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    //左间距设置为16
                    outRect.left = DisplayUtils.dip2px(view.getContext(), 16.0F);

                }
                // RecyclerView zeroes outRect before each call, so only the edges set here get
                // space.
                if (position == adapter.getItemCount() - 1) {
                    //右间距设置为16
                    outRect.right = DisplayUtils.dip2px(view.getContext(), 16.0F);
                } else {
                    outRect.right = DisplayUtils.dip2px(view.getContext(), 7.0F);

                }
            }
        });
        this.recyclerView.setAdapter(adapter);
    }

    public static View inflateItem(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(com.lorroro.m.R.layout.item_personal_homepage_recommend_designer, parent, false);
        return view;
    }


    /**
     * Appends to the existing cards rather than replacing them, and a null or empty list leaves
     * the current cards as they are.
     */
    public void setUsers(List<HZUserInfo> users) {
        adapter.setData(users);
    }

    public static class Adapter extends RecyclerView.Adapter {
        private List<HZUserInfo> users;
        private Context context;
        private View.OnClickListener clickListener;

        public Adapter(Context context, View.OnClickListener clickListener) {
            this.context = context;
            this.clickListener = clickListener;
            users = new ArrayList<>();
        }

        @Override
        public int getItemCount() {
            return users.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ViewHolder) {
                ((ViewHolder) holder).bind(users.get(position));
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            // Inflates with the context stored in the adapter rather than the parent's context.
            return new ViewHolder(LayoutInflater.from(context).inflate(com.lorroro.m.R.layout.item_recommend_designer, parent, false), clickListener);
        }

        public void setData(List<HZUserInfo> userInfos) {
            if (userInfos != null && userInfos.size() > 0) {
                // Duplicate users are kept, so passing the same list twice shows each user twice.
                // notifyDataSetChanged redraws every card.
                this.users.addAll(userInfos);
                notifyDataSetChanged();
            }
        }

        public static class ViewHolder extends RecyclerView.ViewHolder {
            AvatarWithIconView avatarView;
            TextView nameView,priceView,rewardView,collectionView;

            /**
             * The listener is attached once per holder, and the tags set in bind tell it which
             * user the card holds.
             */
            public ViewHolder(View itemView, View.OnClickListener clickListener) {
                super(itemView);
                this.avatarView = itemView.findViewById(com.lorroro.m.R.id.iv_icon);
                this.nameView = itemView.findViewById(com.lorroro.m.R.id.tv_title);
                this.priceView = itemView.findViewById(com.lorroro.m.R.id.tv_designer_price);
                this.rewardView = itemView.findViewById(com.lorroro.m.R.id.tvReward);
                this.collectionView = itemView.findViewById(com.lorroro.m.R.id.tv_collection_number);
                itemView.setOnClickListener(clickListener);
            }

            public void bind(HZUserInfo hzUserInfo) {

                // Both tags are rewritten on every bind so that a recycled card reports the user
                // it currently shows.
                itemView.setTag(com.lorroro.m.R.id.tag_type, FROM_RECOMMEND_TAG);
                avatarView.setUser(hzUserInfo);
                nameView.setText(hzUserInfo.nick);
                // With min_price 300 and max_price 800, this shows "设计报价: 300-800元/㎡".
                priceView.setText("设计报价: "+hzUserInfo.min_price +"-"+hzUserInfo.max_price + "元/㎡");
                rewardView.setText(hzUserInfo.collection_txt);
                itemView.setTag(com.lorroro.m.R.id.tag_userinfo, hzUserInfo);
            }
        }
    }
    }
