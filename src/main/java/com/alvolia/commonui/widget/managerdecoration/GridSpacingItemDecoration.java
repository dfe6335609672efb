/*
 * Gives each grid cell offsets that keep the columns equal in width while the gap between
 * neighbours equals spacing. getItemOffsets takes the column as the adapter position modulo
 * spanCount. Then, per edgeType, it tells setHorizontalOffsets and setVerticalOffsets whether the
 * outer sides also get spacing. Every item is treated as filling exactly one span.
 */
package com.alvolia.commonui.widget.managerdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

	private int spacing;
	private int spanCount;
	private boolean includeEdge;
	private EdgeType edgeType;

	public enum EdgeType {
		NONE, LEFT_AND_RIGHT, TOP_AND_BOTTOM, ALL
		//既不要上下边，也不要左右边：NONE
		// 有左右边，但无上下边：LEFT_AND_RIGHT
		// 有上下边，但无左右边：TOP_AND_BOTTOM
		//全都要：ALL
	}

	public GridSpacingItemDecoration(int spanCount, int spacing, EdgeType edgeType, boolean includeEdge) {
		this.spanCount = spanCount;
		this.spacing = spacing;
		this.edgeType = edgeType;
		this.includeEdge = includeEdge;
	}



	/**
	 * 按列号在各列之间均分间距，hasEdge 时最左和最右也留出间距
	 */
	private void setHorizontalOffsets(int columnNumber, boolean hasEdge, Rect outRect){
		// Example with spanCount 3 and spacing 30: the columns get left/right offsets of 30/10,
		// 20/20 and 10/30, so each cell loses 40 and the inner gaps are 10+20=30. Without the edge
		// the pairs are 0/20, 10/10 and 20/0.
		if(hasEdge) {
			outRect.left = (spacing - columnNumber * spacing / spanCount);
			outRect.right = (columnNumber + 1) * spacing / spanCount;
		}else{
			outRect.left = columnNumber * spacing / spanCount;;
			outRect.right = (spacing - (columnNumber + 1) * spacing / spanCount);
		}
	}
	
	/**
	 * 设置垂直方向上的间隙
	 */
	private void setVerticalOffsets(int position, boolean hasEdge, Rect outRect){
		// With edges, the first row also gets top spacing and every item gets bottom spacing.
		// Without them, only rows after the first get top spacing, so no outer gap appears.
		if (hasEdge) {
			if (position < spanCount) {
				outRect.top = spacing;
			}
			outRect.bottom = spacing;
		} else {
			if (position >= spanCount) {
				outRect.top = spacing;
			}

		}
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		// When includeEdge is true, the last adapter item returns here with all its offsets left
		// at zero.
		if (includeEdge&&parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
			return;
		}

		switch (edgeType) {
			case ALL:
				//水平和垂直方向的边距都有
				setHorizontalOffsets(parent.getChildAdapterPosition(view)%spanCount, true, outRect);
				setVerticalOffsets(parent.getChildAdapterPosition(view), true, outRect);
				break;
			case TOP_AND_BOTTOM:
				setHorizontalOffsets(parent.getChildAdapterPosition(view)%spanCount, false, outRect);
				//设置垂直方向（上和下）边距
				setVerticalOffsets(parent.getChildAdapterPosition(view), true, outRect);
				break;
			case LEFT_AND_RIGHT:
				setHorizontalOffsets(parent.getChildAdapterPosition(view)%spanCount, true, outRect);
				//设置垂直方向（上和下）边距
				setVerticalOffsets(parent.getChildAdapterPosition(view), false, outRect);
				break;
			case NONE:
				setHorizontalOffsets(parent.getChildAdapterPosition(view)%spanCount, false, outRect);
				//设置垂直方向（上和下）边距
				setVerticalOffsets(parent.getChildAdapterPosition(view), false, outRect);
				//没有边距
				break;
			default:
				//没有边距
				break;
		}
	}
}
