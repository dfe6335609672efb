/*
 * Lists tag groups as collapsible sections: a header with the group name and an arrow, and below
 * it a flow layout of clickable "#tag" chips. Tapping the header flips the group's isOpen flag and
 * rebinds the list, which switches colour, arrow icon and chip visibility. Chips are rebuilt from
 * the group's tag list on every bind. Tapping a chip opens the activity screen for activity tags,
 * or starts a tag search for plain tags.
 */
package com.lorroro.m.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorroro.m.R;
import com.lorroro.m.entity.InjoyActivity;
import com.lorroro.m.entity.SearchTagEntity.SearchTagsInfo.SearchTagInfo.TagGroupInfo;
import com.lorroro.m.entity.SearchTagEntity.SearchTagsInfo.SearchTagInfo.TagGroupInfo.TagInfo;
import com.lorroro.m.ui.acitivty.injoy.InjoyTabActivity;
import com.entity.Statistical;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.utils.DensityUtil;
import com.alvolia.commonui.widget.flowlayout.FlowLayout;

import java.util.List;

public class TagSearchAdapter extends BaseAdapter {
	/**
	 * Groups to show; each group's isOpen flag is the only state that decides whether it is
	 * expanded, and header clicks change it in place.
	 */
	private List<TagGroupInfo> mDate;
	private LayoutInflater mInflater;
	/**
	 * color1 marks an open group's header; color2 is used for closed headers and for every chip's
	 * text.
	 */
	private int color1,color2;
	public TagSearchAdapter(Context context, List<TagGroupInfo> list) {
		mDate = list;
		mInflater = LayoutInflater.from(context);
		color1 =  context.getResources().getColor(R.color.main_blue_color);
		color2 =  context.getResources().getColor(R.color.all_cont_color);
	}

	@Override
	public int getCount() {
		return mDate.size();
	}

	@Override
	public Object getItem(int position) {
		return mDate.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	class ViewHolder {
		TextView tv;
		ImageView iv;
		FlowLayout fl;
		RelativeLayout rela;
	}

	/**
	 * NewApi is suppressed because of the View.setBackground call on each chip.
	 */
	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_tag_group, null);
			holder = new ViewHolder();
			holder.tv = (TextView) convertView.findViewById(R.id.tv_name_user);
			holder.iv = (ImageView) convertView.findViewById(R.id.tv_icon);
			holder.fl = (FlowLayout) convertView.findViewById(R.id.flow_layout);
			holder.rela = (RelativeLayout) convertView.findViewById(R.id.rela_layout);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final TagGroupInfo tagGroupInfo  =  mDate.get(position);
		
		holder.tv.setText(tagGroupInfo.group_name );
		
		// The expanded state comes from the data item, not the view, so a recycled row shows the
		// state of the group it is now bound to.
		if(mDate.get(position).isOpen){
			holder.tv.setTextColor(color1);
			holder.iv.setImageResource(R.mipmap.icon_up);
			holder.fl.setVisibility(View.VISIBLE);
		}else{
			holder.tv.setTextColor(color2);
			holder.iv.setImageResource(R.mipmap.icon_under);
			holder.fl.setVisibility(View.GONE);
		}
		
		// A new listener is attached on every bind so it captures the group now in this row;
		// notifyDataSetChanged then redraws all rows.
		holder.rela.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				tagGroupInfo.isOpen =  !tagGroupInfo.isOpen;
				notifyDataSetChanged();
				
			}
		});
		
		
		LinearLayout.LayoutParams params  = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT); 
		 
		// 7 dp is converted to pixels, so chip spacing stays the same across screen densities.
		int px = DensityUtil.dip2px(convertView.getContext(), 7);
		params.setMargins(px, px, px, px); 
		
		// A recycled row still holds the chips of its previous group, so they are removed before
		// the chips are rebuilt. Chips are built even for collapsed groups.
		holder.fl.removeAllViews();
		int size = tagGroupInfo.tags.size();
		for (int i = 0; i < size; i++) {
			final TagInfo tagInfo = tagGroupInfo.tags.get(i);
			TextView tv=  new TextView(convertView.getContext());
			
			tv.setBackground( convertView.getContext().getResources().getDrawable(R.drawable.share_unfocus_border));

			tv.setTextColor( color2 );
			tv.setText( "#"+tagInfo.tag );
			
			// The chip carries its TagInfo, and the click handler reads it back from the clicked
			// view.
			tv.setTag(tagInfo);
			
			tv.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					TagInfo  tag = (TagInfo) v.getTag();
					
					
					// Activity tags open InjoyTabActivity with the tag text as title and the tag's
					// activity_id.
					if(tag.isActivity){
						InjoyActivity _injoy=new InjoyActivity();
						_injoy.title =tag.tag;
						_injoy.activity_id = tag.activity_id;
						InjoyTabActivity.LaunchActivity(v.getContext(), _injoy);
					}else{
						Statistical _Statistical = new Statistical();
						_Statistical.keyword =   tag.tag ;
						 
						// Plain tags go to the tag search with the tag text as keyword, and the
						// simple class name of the hosting context as the source.
						RouteNavigator.toTagSearch(v.getContext().getClass().getSimpleName(), _Statistical);
						
					}
					
				}
			});
			
			

			holder.fl.addView(tv, params);
		}

		return convertView;
	}
}
