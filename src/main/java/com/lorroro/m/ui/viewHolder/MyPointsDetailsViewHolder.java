/*
 * Shows one row of a points history list. create inflates the row layout and wraps it in a holder,
 * and bind fills in the event name, the point change and the date.
 */
package com.lorroro.m.ui.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.MyPointsInfo;
import com.lorroro.m.R;

public class MyPointsDetailsViewHolder extends RecyclerView.ViewHolder {
    TextView nameView;
    TextView dateView;
    TextView changeView;


    /**
     * Private, so instances come only from create.
     */
    private MyPointsDetailsViewHolder(View view){
        super(view);
        this.nameView = view.findViewById(R.id.points_details_name_tv);
        this.dateView = view.findViewById(R.id.points_details_date_tv);
        this.changeView = view.findViewById(R.id.points_details_change_tv);
    }

    public static MyPointsDetailsViewHolder create(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_points_info_details, parent, false);
        return new MyPointsDetailsViewHolder(view);

    }

    public void bind(MyPointsInfo.PointBlockBean.PointListBean bean) {

        // Concatenating with "" turns the value into a String, so a null value shows as the text
        // "null".
        nameView.setText(""+bean.getEvent_name());
        changeView.setText(""+bean.getPoint_remark());
        dateView.setText(bean.getDate());

    }
}
