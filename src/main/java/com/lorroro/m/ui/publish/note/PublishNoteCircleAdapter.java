/*
 * Adapts a list of CircleInfo entries into a RecyclerView of single text rows, each showing one
 * circle name. The caller's click listener is attached to each row's text view once, when the
 * holder is created. At bind time the row's CircleInfo is stored under the R.id.tag_item tag, so
 * the listener can read the clicked circle from the view it receives.
 */
package com.lorroro.m.ui.publish.note;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.CircleInfo;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;

import java.util.List;

public class PublishNoteCircleAdapter extends BaseMultipleItemAdapter {
    /**
     * Held by reference, not copied, and getDataCount reads its size on every call, so the
     * caller's changes show once the adapter is notified.
     */
    private List<CircleInfo> circles;
    View.OnClickListener checkListener;

    public PublishNoteCircleAdapter(Context context, List<CircleInfo> circles, View.OnClickListener checkListener) {
        super(context);
        this.circles = circles;
        this.checkListener = checkListener;
    }

    @Override
    public int getDataCount() {
        return circles.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Other holder types are left untouched, and the position is used directly as the index
        // into circles.
        if(holder instanceof CircleViewHolder) {
            ((CircleViewHolder)holder).bindData(circles.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        return CircleViewHolder.create(parent, checkListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int bottomPosition) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerPosition) {
        return null;
    }

    static class CircleViewHolder extends RecyclerView.ViewHolder{
        TextView nameView;

        public CircleViewHolder(View itemView, View.OnClickListener checkTopicListener) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tvTopic);
            // Set once per holder, not on each bind, so the listener tells rows apart only through
            // the tag written in bindData.
            nameView.setOnClickListener(checkTopicListener);
        }

        public static CircleViewHolder create(ViewGroup parent, View.OnClickListener checkTopicListener){
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_publish_tools_circle,parent,false);
            return new CircleViewHolder(v, checkTopicListener);
        }

        public void bindData(CircleInfo circleInfo){
            nameView.setText(circleInfo.getCircleName());
            // Overwritten on every bind, so a recycled holder carries the CircleInfo for its
            // current position.
            nameView.setTag(R.id.tag_item, circleInfo);
        }
    }
}
