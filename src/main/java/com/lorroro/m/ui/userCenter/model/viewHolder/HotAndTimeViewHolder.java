/*
 * Drives a two-tab switch in which one of two TextViews shows as selected. The constructor picks
 * the starting tab from searchType, "1" for the first and "2" for the second; any other value
 * leaves both as the layout set them. setOnClicks binds throttled click streams that flip the
 * selection and call the matching callback.
 */
package com.lorroro.m.ui.userCenter.model.viewHolder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.jakewharton.rxbinding3.view.RxView;

import java.util.concurrent.TimeUnit;

public class HotAndTimeViewHolder extends RecyclerView.ViewHolder {

    TextView firstTabText;
    TextView secondTabText;

    public HotAndTimeViewHolder(View itemView,String searchType) {
        super(itemView);
        
        firstTabText = itemView.findViewById(R.id.tv_1);
        secondTabText = itemView.findViewById(R.id.tv_2);
        if (TextUtils.equals("1",searchType)){
            firstTabText.setSelected(true);
            secondTabText.setSelected(false);
        }
        if (TextUtils.equals("2",searchType)){
            firstTabText.setSelected(false);
            secondTabText.setSelected(true);
        }
    }

    /**
     * Needs at least two callbacks, event[0] for the first tab and event[1] for the second; with
     * fewer, a click throws ArrayIndexOutOfBoundsException. throttleFirst passes a click and drops
     * further clicks on that tab for 2 seconds.
     */
    public void setOnClicks(OnClick... event) {
        RxView.clicks(firstTabText).throttleFirst(2, TimeUnit.SECONDS).subscribe(aVoid -> {
            firstTabText.setSelected(true);
            secondTabText.setSelected(false);
            event[0].onClick();
        });
        RxView.clicks(secondTabText).throttleFirst(2, TimeUnit.SECONDS).subscribe(aVoid -> {
            firstTabText.setSelected(false);
            secondTabText.setSelected(true);
            event[1].onClick();
        });
    }
    
    public void setSecondTabPadding(){
        // Only the right padding changes, to 10dp; the other three sides keep their current
        // values.
        secondTabText.setPadding(secondTabText.getPaddingLeft(), secondTabText.getPaddingTop(), DisplayUtils.dipToPx(secondTabText.getContext(), 10.0F), secondTabText.getPaddingBottom());
    }

    public interface OnClick {
        void onClick();
    }
}
