/*
 * Binds one badge entry to a square grid cell and decides how a tap on it is handled. The
 * constructor sizes the cell once from the screen width. bind switches on the growLevel argument:
 * for "2" the holder wires its own click, which opens the badge link or a dialog. Otherwise it
 * shows the logo and a status dot and hands clicks to the caller's listener, with the item and
 * position stored as view tags for that listener to read.
 */
package com.lorroro.m.ui.homepage.me.emblem;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.EmblemAdorn;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.router.Router;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class EmblemViewHolder<T> extends RecyclerView.ViewHolder {
    private HhzImageView       iv_badge;
    private TextView           tv_badge;
    private View               red_point;

    public EmblemViewHolder(View itemView) {
        super(itemView);
        findViews(itemView);
        // Width and height are both half of the screen width less 16dp, so cells are square and
        // two fit in a row; on a 1080px screen at density 3 this gives (1080 - 48) / 2 = 516px.
        itemView.getLayoutParams().width = (DisplayUtils.getScreenWidth() - DisplayUtils.dip2px(itemView.getContext(), 16))/2;
        itemView.getLayoutParams().height = (DisplayUtils.getScreenWidth() - DisplayUtils.dip2px(itemView.getContext(), 16))/2;
    }

    private void findViews(View convertView) {
        tv_badge = convertView.findViewById(R.id.tv_badge);
        iv_badge = convertView.findViewById(R.id.iv_badge);
        red_point = convertView.findViewById(R.id.red_point);
    }

    public void bind(EmblemAdorn item, View.OnClickListener onClickListener, int position, String growLevel) {

        if(TextUtils.equals(growLevel, "2")){

            tv_badge.setText(item.name);
            red_point.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(red_point, View.GONE);

            BaseHhzImageLoader.loadImage(iv_badge, item.url);

            itemView.setOnClickListener((v) -> {
                VdsAgent.lambdaOnClick(v);

                // A type 1 badge with an empty or missing link does nothing on tap; the page's
                // class simple name is passed to Router as the source, and every other badge type
                // opens the emblem dialog instead.
                if(item.badge_type == 1){
                    if (!TextUtils.isEmpty(item.link)) {
                        Router.openLink(v.getContext().getClass().getSimpleName(),item.link);
                    }
                }else{
                    DialogUtil.showEmblemDialog(v.getContext(), item);
                }

            });

        }else{

            tv_badge.setText(item.name);
        
            BaseHhzImageLoader.loadImage(iv_badge, item.logo);

            // The dot shows only when status is exactly "2", and visibility is set on every bind
            // so a reused cell drops a dot left from an earlier item.
            int redPointVisibility = TextUtils.equals(item.status,"2") ? View.VISIBLE : View.GONE;
            red_point.setVisibility(redPointVisibility);
            VdsAgent.onSetViewVisibility(red_point, redPointVisibility);

            itemView.setOnClickListener(onClickListener);
            // These tags are how the shared listener recovers which badge and which position were
            // tapped.
            itemView.setTag(R.id.tag_item, item);
            itemView.setTag(R.id.tag_position, position);

        }


    }
}
