/*
 * Lists filter groups (SpecialHouseParentEntity) and picks a holder for each group from its type.
 * The location group gets ArticlePositionHolder, the address group gets ArticleChildAddressHolder,
 * and any other group gets ArticleTagListHolder. The shared selectParams list and the click
 * listeners go to the holders when they are created. The location flags (isSys, isChoiceLocation,
 * showAnimate, showAddress) and the two city strings are read from adapter fields at bind time.
 */
package com.lorroro.m.ui.composition.shareHouse.shareHouseList;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.entity.SpecialHouseEntity;
import com.lorroro.m.entity.SpecialHouseParentEntity;

import java.util.ArrayList;
import java.util.List;

public class ArticleTagAdapter extends BaseMultipleItemAdapter {
    List<SpecialHouseParentEntity> mList;
    ArrayList<SpecialHouseEntity> selectParams;

    View.OnClickListener showTagLinstener;
    View.OnClickListener sysPositionListener;
    View.OnClickListener childTagListener;
    View.OnClickListener cancelAddressListener;
    View.OnClickListener choiceLocationListener;

    private boolean isSys = false;
    private String mLocationcity;
    private String mChoicecity;
    boolean showAddress = false;
    boolean isChoiceLocation = false;
    boolean showAnimate = false;

    public boolean isSys() {
        return isSys;
    }

    public ArticleTagAdapter(Context context, List<SpecialHouseParentEntity> mDefaultList,
                             ArrayList<SpecialHouseEntity> selectParams,
                             View.OnClickListener clickListener, View.OnClickListener sysPositionClickListener,
                             View.OnClickListener childTagClickListener, View.OnClickListener cancelAddressListener,
                             View.OnClickListener choiceLocationListener) {
        super(context);
        this.mList = mDefaultList;
        this.showTagLinstener = clickListener;
        this.sysPositionListener = sysPositionClickListener;
        this.selectParams = selectParams;
        this.childTagListener = childTagClickListener;
        this.cancelAddressListener = cancelAddressListener;
        this.choiceLocationListener = choiceLocationListener;
    }

    /**
     * Read on the next bind of the position row, so a change shows only after that row is rebound.
     */
    public void isChoiceLocation(boolean isChoiceLocation) {
        this.isChoiceLocation = isChoiceLocation;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent, int headerPosition) {
        // Returns null for any header position.
        return null;
    }

    /**
     * ITEM_TAG is the fallback type for any group that is neither location nor address.
     */
    private final static int ITEM_TAG = -2;
    private final static int ITEM_ADDRESS = 3;
    private final static int ITEM_POSITION = 4;

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        return viewType == ITEM_TAG
                ? new ArticleTagListHolder(mLayoutInflater.inflate(R.layout.adapter_atricle_child_list, parent, false), selectParams, childTagListener)
                : viewType == ITEM_POSITION ?
                new ArticlePositionHolder(mLayoutInflater.inflate(R.layout.adapter_atricle_child_list_address, parent, false),
                        showTagLinstener, sysPositionListener, cancelAddressListener, choiceLocationListener) :
                viewType == ITEM_ADDRESS ?
                        new ArticleChildAddressHolder(mLayoutInflater.inflate(R.layout.adapter_atricle_child_list, parent, false), selectParams, childTagListener)
                        : null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent, int bottomPosition) {
        return null;
    }

    @Override
    public int getContentItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ArticleTagListHolder) {
            ((ArticleTagListHolder) holder).setData(mList.get(position));
            // The group is stored on the row view under R.id.iv_tag, so a handler that receives
            // this view can read its group.
            holder.itemView.setTag(R.id.iv_tag, mList.get(position));
        } else if (holder instanceof ArticlePositionHolder) {
            ((ArticlePositionHolder) holder).setDate(mList.get(position), mLocationcity, mChoicecity, isSys, isChoiceLocation, showAnimate, showAddress);
            // showAnimate is used for a single bind. It is cleared right after being passed, so
            // only the next bind of the position row sees it set.
            showAnimate = false;
        } else if (holder instanceof ArticleChildAddressHolder) {
            // Both branches set the tag and bind the data. showAddress only toggles whether
            // rlContent is visible.
            if (showAddress) {
                ((ArticleChildAddressHolder) holder).rlContent.setVisibility(View.VISIBLE);
                holder.itemView.setTag(R.id.iv_tag, mList.get(position));
                ((ArticleChildAddressHolder) holder).setData(mList.get(position));
            } else {
                ((ArticleChildAddressHolder) holder).rlContent.setVisibility(View.GONE);
                holder.itemView.setTag(R.id.iv_tag, mList.get(position));
                ((ArticleChildAddressHolder) holder).setData(mList.get(position));
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Does not defer to the base adapter, so every position gets one of the three content
        // types.
        return mList.get(position).type == ShareHouseFragment.TYPE_LOCATION ? ITEM_POSITION :
                mList.get(position).type == ShareHouseFragment.TYPE_ADDRESS ? ITEM_ADDRESS : ITEM_TAG;
    }
}
