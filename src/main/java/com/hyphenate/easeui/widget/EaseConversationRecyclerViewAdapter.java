/*
 * Abstract adapter that lays out header rows, then content rows, then bottom rows. getItemViewType
 * encodes section and offset as codes counting down from 9999 (headers) and 9899 (bottoms), and
 * all content rows share 9799. onCreateViewHolder decodes these codes into an index for the
 * subclass's header and bottom factories. Subclasses supply the content count and the view
 * holders. Styling fields are filled by EaseConversationRecyclerView.init before the adapter is
 * attached.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.hyphenate.chat.EMConversation;

import java.util.ArrayList;
import java.util.List;

public abstract class EaseConversationRecyclerViewAdapter extends RecyclerView.Adapter {
	private static final String TAG = "ChatAllHistoryAdapter";

	/**
	 * Header codes span 9900–9999 and bottom codes 9800–9899, so each section tells at most 100
	 * rows apart; a subclass content type inside these ranges would be taken for a header or
	 * bottom row.
	 */
	public static final int ITEM_TYPE_HEADER = 9999;
	public static final int ITEM_TYPE_BOTTOM = 9899;
	public static final int ITEM_TYPE_CONTENT = 9799;

	/**
	 * Plain counts: setting them stores no views and does not notify the RecyclerView.
	 */
	protected int mHeaderCount = 0;//头部View个数
	protected int mBottomCount = 0;//底部View个数
	protected LayoutInflater mLayoutInflater;
	/**
	 * When filled, maps a bottom row's offset to the index passed to onCreateBottomView.
	 */
	protected ArrayList<Integer> mBottomTypes = new ArrayList<>();
	protected ArrayList<Integer> mHeadTypes = new ArrayList<>();

	/**
	 * Kept by reference; row counts come from getContentItemCount, not from this list.
	 */
	private List<EMConversation> conversationList;
	/**
	 * 会话列表帮助类
	 */
	protected EaseConversationRecyclerView.EaseConversationListHelper cvsListHelper;
	protected int primaryColor;
	protected int secondaryColor;
	protected int timeColor;
	protected int primarySize;
	protected int secondarySize;
	protected float timeSize;

	public EaseConversationRecyclerViewAdapter(List<EMConversation> objects, Context context) {
		conversationList = objects;
		mBottomTypes.clear();
		mHeadTypes.clear();
		mLayoutInflater = LayoutInflater.from(context);
	}

	/**
	 * 设置头部View个数
	 *
	 * @param count
	 */
	public void setHeaderCount(int count) {
		mHeaderCount = count;
	}

	public int getHeaderCount() {
		return mHeaderCount;
	}


	/**
	 * 设置底部View个数
	 *
	 * @param count
	 */
	public void setBottomCount(int count) {
		mBottomCount = count;
	}

	public boolean isHeaderView(int position) {
		return mHeaderCount != 0 && position < mHeaderCount ? true : false;
	}

	public boolean isBottomView(int position) {
		int datasize = this.getContentItemCount();
		// Example: with 2 headers and 5 content rows, positions 7 and up are bottom rows.
		return mBottomCount != 0 && position >= mHeaderCount + datasize ? true : false;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
		if (viewType >= 9999 - 99 && viewType <= ITEM_TYPE_HEADER) {
			// Example: type 9997 gives header index 2.
			int index = ITEM_TYPE_HEADER - viewType;
			return onCreateHeaderView(parent, index);
		} else if (viewType >= 9899 - 99 && viewType <= ITEM_TYPE_BOTTOM) {
			//如果用户添加了index那么就以添加进去的为准
			if (mBottomTypes.size() != 0) {
				// An offset at or past mBottomTypes' size throws IndexOutOfBoundsException.
				int index = mBottomTypes.get(ITEM_TYPE_BOTTOM - viewType);
				return onCreateBottomView(parent, index);
			}
			// Example: type 9898 gives bottom index 1.
			int index = ITEM_TYPE_BOTTOM - viewType;
			return onCreateBottomView(parent, index);
		} else {
			// Every other code, 9799 included, goes to the subclass.
			return onCreateContentView(parent, viewType);
		}
	}

	@Override
	public int getItemViewType(int position) {
		int itemCount = getContentItemCount();
		// Example: with 2 headers, 5 content rows and 1 bottom row, position 1 gives 9998,
		// position 3 gives 9799, and position 7 gives 9899 - 7 + 7 = 9899.
		if (mHeaderCount != 0 && position < mHeaderCount) {
			//头部
			return ITEM_TYPE_HEADER - position;
		} else if (mBottomCount != 0 && position >= (mHeaderCount + itemCount)) {
			//底部
			return ITEM_TYPE_BOTTOM - position + (mHeaderCount + itemCount);
		} else {
			return ITEM_TYPE_CONTENT;
		}
	}

	@Override
	public int getItemCount() {
		// After changing the counts or content, the caller must notify the RecyclerView so this
		// total is reread.
		return mHeaderCount + getContentItemCount() + mBottomCount;
	}


	public abstract int getContentItemCount();
	public abstract RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent, int index);
	public abstract RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType);
	public abstract RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent, int index);


	/**
	 * Tests a view type, unlike isHeaderView, which tests a position.
	 */
	public boolean isHeaderItem(int i){
		return i >= 9999 - 99 && i <= ITEM_TYPE_HEADER;
	}
	public boolean isBottomItem(int i){
		return i >= 9899 - 99 && i <= ITEM_TYPE_BOTTOM;
	}

	/**
	 * Called by EaseConversationRecyclerView.init before setAdapter; later changes reach only rows
	 * that are bound again.
	 */
	public void setPrimaryColor(int primaryColor) {
		this.primaryColor = primaryColor;
	}

	public void setSecondaryColor(int secondaryColor) {
		this.secondaryColor = secondaryColor;
	}

	public void setTimeColor(int timeColor) {
		this.timeColor = timeColor;
	}

	public void setPrimarySize(int primarySize) {
		this.primarySize = primarySize;
	}

	public void setSecondarySize(int secondarySize) {
		this.secondarySize = secondarySize;
	}

	public void setTimeSize(float timeSize) {
		this.timeSize = timeSize;
	}

	public void setCvsListHelper(EaseConversationRecyclerView.EaseConversationListHelper cvsListHelper) {
		this.cvsListHelper = cvsListHelper;
	}
	public List<EMConversation> getData(){
		return conversationList;
	}
	public void setData(List<EMConversation> data){
		// Only swaps the reference; call a notify method (e.g. through
		// EaseConversationRecyclerView.refresh) to redraw.
		this.conversationList = data;
	}
}
