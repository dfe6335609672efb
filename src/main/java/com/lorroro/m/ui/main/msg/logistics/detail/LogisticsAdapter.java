/*
 * Renders a parcel's tracking page as a single RecyclerView list. The list holds an optional
 * horizontal strip of SKU thumbnails, a courier header with a copy button for the tracking number,
 * one timeline row per tracking event, and a help footer when there are no events. The constructor
 * fixes the header and footer counts once from the entity. onCreateHeaderViewHolder picks the
 * header kind from those counts, and onBindViewHolder dispatches by holder class to each holder's
 * bind method. Digit runs in event text become tappable spans that open a call dialog, which can
 * dial the number through WebViewUtils.
 */
package com.lorroro.m.ui.main.msg.logistics.detail;

import com.lorroro.m.utils.ToastUtil;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.FromAnalysisInfo;
import com.entity.LogisticsEntity;
import com.entity.PackageListEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;
import com.lorroro.m.base.webview.WebViewUtils;
import com.lorroro.m.utils.DialogUtils;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.lorroro.m.widget.textview.AtUserTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LogisticsAdapter extends BaseMultipleItemAdapter {

    /**
     * This is a copy of the entity's event list; its size drives getContentItemCount and the
     * last-row check in bindItem.
     */
    private List<LogisticsEntity.LogisticsInfo> logisticsInfos = new ArrayList<>();
    private LogisticsEntity logisticsEntity;
    private FromAnalysisInfo fromAnalysisInfo;
    private ArrayList<PackageListEntity.SkuList> skuList;

    /**
     * Precondition: sku_list and content must be non-null, since size() and addAll run on them
     * directly. A non-empty SKU list adds a second header row for the thumbnail strip, and an
     * empty event list adds one footer row, so the help footer appears only when the timeline is
     * empty. The counts are set only here, so new data needs a new adapter, which is what the
     * fragment does.
     */
    LogisticsAdapter(Context context, LogisticsEntity logisticsEntity, FromAnalysisInfo fromAnalysisInfo) {
        super(context);
        skuList = logisticsEntity.sku_list;
        headerCount = skuList.size() > 0 ? 2 : 1;
        logisticsInfos.addAll(logisticsEntity.content);
        footerCount = logisticsInfos.size() > 0 ? 0 : 1;

        this.logisticsEntity = logisticsEntity;
        this.fromAnalysisInfo = fromAnalysisInfo;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return new LogisticsEmptyViewHolder(inflater.inflate(R.layout.item_logistics_empty, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        return new LogisticsTimelineViewHolder(inflater.inflate(R.layout.item_logistics, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        // With two headers, viewType 0 gets the SKU strip; any other header request, and every
        // request when there is only one header, gets the courier header.
        if(headerCount == 2 && viewType == 0) {
            return new SkuListViewHolder(inflater.inflate(R.layout.item_head_logistics, parent, false));
        } else {
            return new LogisticsHeaderViewHolder(inflater.inflate(R.layout.item_logitics_head, parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getContentItemCount() {
        return logisticsInfos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof LogisticsTimelineViewHolder) {
            LogisticsTimelineViewHolder logisticsTimelineViewHolder = (LogisticsTimelineViewHolder) holder;
            // Content rows follow the header rows, so the header count is subtracted to get the
            // event index; e.g. with the SKU strip shown, adapter position 2 is event 0. The last
            // argument is the last event index, used to hide the connector line on the final row.
            int pos = position - headerCount;
            logisticsTimelineViewHolder.bindItem(logisticsInfos.get(pos), pos, logisticsInfos.size() - 1);
        } else if(holder instanceof LogisticsHeaderViewHolder) {
            LogisticsHeaderViewHolder logisticsHeaderViewHolder = (LogisticsHeaderViewHolder) holder;
            logisticsHeaderViewHolder.bindEntity(logisticsEntity);
        } else if(holder instanceof LogisticsEmptyViewHolder) {
            LogisticsEmptyViewHolder logisticsEmptyViewHolder = (LogisticsEmptyViewHolder) holder;
            logisticsEmptyViewHolder.bindEntity(logisticsEntity);
        } else if(holder instanceof SkuListViewHolder) {
            SkuListViewHolder skuListViewHolder = (SkuListViewHolder) holder;
            skuListViewHolder.bindSkuList(skuList);
        }
    }

    static class LogisticsTimelineViewHolder extends RecyclerView.ViewHolder {

        ImageView dotView;
        TextView lineView;
        RelativeLayout timelineLayout;
        TextView acceptTimeView;
        TextView acceptStationView;
        RelativeLayout centerLayout;

        LogisticsTimelineViewHolder(View itemView) {
            super(itemView);

            dotView = (ImageView) itemView.findViewById(R.id.tvDot);
            lineView = (TextView) itemView.findViewById(R.id.tv_line);
            timelineLayout = (RelativeLayout) itemView.findViewById(R.id.rlTimeline);
            acceptTimeView = (TextView) itemView.findViewById(R.id.tvAcceptTime);
            acceptStationView = (TextView) itemView.findViewById(R.id.tvAcceptStation);
            centerLayout = (RelativeLayout) itemView.findViewById(R.id.rlCenter);

        }


        /**
         * Returns every maximal digit run in order, duplicates included; e.g. "tel 0571-8888"
         * gives ["0571", "8888"], and text without digits gives an empty list.
         */
        public List<String> extractNumbers(String text) {
            List<String> numbers = new ArrayList<>();
            Pattern pattern = Pattern.compile("(\\d+)");
            Matcher matcher = pattern.matcher(text);

            while (matcher.find()) {
                numbers.add(matcher.group(1));
            }

            return numbers;
        }


        /**
         * Styles the row by its position: the first event gets black text and the black dot, and
         * all others get the hint color and the gray dot. The connector line is hidden only when
         * pos equals len. With a single event, pos 0 also equals len, but the first branch is
         * taken and the line stays visible.
         */
        void bindItem(LogisticsEntity.LogisticsInfo logisticsInfo, int pos, int len) {

            int color;
            int resId = R.mipmap.mall_logistics_icon_gray;
            color = R.color.hint_color;
            if(pos == 0) {
                color = R.color.black;
                resId = R.mipmap.mall_logistics_icon_black;
                lineView.setVisibility(View.VISIBLE);
            } else if(pos == len) {
                lineView.setVisibility(View.GONE);
            } else {
                lineView.setVisibility(View.VISIBLE);
            }

            // color held a resource id until here; from this line on it is the resolved color
            // value passed to setTextColor below.
            color = acceptTimeView.getContext().getResources().getColor(color);
            dotView.setImageResource(resId);
            acceptTimeView.setText(logisticsInfo.accept_time);
            acceptStationView.setText(logisticsInfo.accept_station);
            List<String> numbers = extractNumbers(acceptStationView.getText().toString());

            // each number in the station text becomes a link that opens the call dialog
            int searchFrom = 0;
            for (String number : numbers){
                // Each search starts after the previous match, so repeated digits map to
                // successive occurrences; e.g. in "12 and 12" the first "12" is found at 0 to 2,
                // then searching from 2 finds the second at 7 to 9 rather than reusing 0.
                int startIndex = acceptStationView.getText().toString().indexOf(number, searchFrom);
                int endIndex = startIndex + number.length();
                searchFrom = endIndex;
                int[] range = new int[]{startIndex, endIndex};

                // Each pass rebuilds the spannable from the view's current text and adds one span
                // over this number's range. SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing
                // when text is inserted at its edges.
                SpannableString spannableString = new SpannableString(acceptStationView.getText());
                spannableString.setSpan(new ClickableSpan() {
                                            @Override
                                            public void onClick(View widget) {
                                                // number is the loop variable of this pass, so each
                                                // span opens the dialog with its own digits.
                                                showCallDialog(widget.getContext(), number);
                                            }

                                            @Override
                                            public void updateDrawState(TextPaint ds) {
                                                // This changes the paint only for the span's text,
                                                // so numbers stay teal while setTextColor below
                                                // colors the rest of the text.
                                                ds.setColor(Color.parseColor("#2DB7B5"));
                                                ds.setUnderlineText(false);// 去除下划线
                                            }
                                        },
                        range[0], range[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                acceptStationView.setText(spannableString);

                // A ClickableSpan only receives taps when the TextView has a movement method; here
                // it is set only when at least one number was found.
                acceptStationView.setMovementMethod(new AtUserTextView.ClickMovementMethod());
            }

            // A transparent highlight keeps a tapped number from showing a selection background.
            acceptStationView.setHighlightColor(acceptStationView.getContext().getResources().getColor(android.R.color.transparent));
            acceptTimeView.setTextColor(color);
            acceptStationView.setTextColor(color);
        }

        /**
         * Shows the contact dialog with the tapped number: the time row is hidden, tv_one closes
         * the dialog and then dials, and tv_third only closes it.
         */
        private void showCallDialog(Context context, String phone) {
            View view = View.inflate(context, R.layout.dialog_contact_us, null);
            final Dialog dialog = DialogUtils.createDialog(context, view);
            TextView tv_time = (TextView) dialog.findViewById(R.id.tv_time);
            TextView tv_phone = (TextView) dialog.findViewById(R.id.tv_phone);
            TextView tv_call = (TextView) dialog.findViewById(R.id.tv_one);
            TextView tv_complaint = (TextView) dialog.findViewById(R.id.tv_third);
            tv_time.setVisibility(View.GONE);
            // Reports the visibility change to the GrowingIO SDK; the same pairing follows each
            // setVisibility call in this adapter.
            VdsAgent.onSetViewVisibility(tv_time, View.GONE);

            tv_phone.setText(phone);

            tv_call.setOnClickListener(v -> {
                dialog.cancel();
                WebViewUtils.dialPhone(context, phone);
            });

            tv_complaint.setOnClickListener(v -> dialog.cancel());

            dialog.show();
        }
    }

    static class LogisticsHeaderViewHolder extends RecyclerView.ViewHolder {
        ImageView logoView;
        TextView nameView;
        TextView numberView;
        TextView copyView;
        LinearLayout productLayout;

        LogisticsHeaderViewHolder(View itemView) {
            super(itemView);

            logoView = (ImageView) itemView.findViewById(R.id.iv_logistics_image);
            nameView = (TextView) itemView.findViewById(R.id.tv_logistics_name);
            numberView = (TextView) itemView.findViewById(R.id.tv_logistics_no);
            copyView = (TextView) itemView.findViewById(R.id.tv_copy);
            productLayout = (LinearLayout) itemView.findViewById(R.id.lin_shopcat_product);
            // The listener reads the tracking number from the view tag rather than capturing it,
            // so a rebound holder copies the current entity's number. The success toast appears
            // only when the clipboard service is available.
            copyView.setOnClickListener(v -> {
                String content = (String) v.getTag(R.id.tag_item);
                ClipboardManager cm = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("copy", content);
                if (null != cm) {
                    cm.setPrimaryClip(mClipData);
                    ToastUtil.show(v.getContext(), "复制成功！");
                }
            });

        }

        void bindEntity(LogisticsEntity logisticsEntity) {
            // This tag must be set here for the copy listener in the constructor to find the
            // number.
            copyView.setTag(R.id.tag_item, logisticsEntity.express_no);
            nameView.setText(logisticsEntity.courier_name);
            numberView.setText(logisticsEntity.express_no);
        }
    }

    static class LogisticsEmptyViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView telephoneView;
        TextView websiteView;
        TextView consultView;

        LogisticsEmptyViewHolder(View itemView) {
            super(itemView);

            titleView = (TextView) itemView.findViewById(R.id.tvLogisticsTitle);
            websiteView = (TextView) itemView.findViewById(R.id.tvLogisticsWebsite);
            telephoneView = (TextView) itemView.findViewById(R.id.tvServiceTel);
            consultView = (TextView) itemView.findViewById(R.id.tvConsult);
            consultView.setOnClickListener(v -> {
                LogisticsEntity entity = (LogisticsEntity) v.getTag(R.id.tag_item);
                switch (v.getId()) {
                    case R.id.tvServiceTel://客服电话
                        WebViewUtils.dialPhone(v.getContext(), entity.courier_telephone);
                        break;
                    default:
                }

            });

            // Dials courier_telephone from the entity tagged in bindEntity; the id check matches
            // because this listener is on the tvServiceTel view.
            telephoneView.setOnClickListener((View.OnClickListener) v -> {
                LogisticsEntity entity = (LogisticsEntity) v.getTag(R.id.tag_item);
                switch (v.getId()) {
                    case R.id.tvServiceTel://客服电话
                        WebViewUtils.dialPhone(v.getContext(), entity.courier_telephone);
                        break;
                    default:
                }

            });
        }

        /**
         * Shows the website and phone rows only when their values are non-empty, then picks the
         * title from the four empty/non-empty combinations; e.g. a website with an empty phone
         * shows the website row with its prefix and hides the phone row. The consult view is made
         * visible only in the both-empty case; the other cases leave it as the layout or an
         * earlier bind left it.
         */
        void bindEntity(LogisticsEntity data) {
            consultView.setTag(R.id.tag_item, data);
            websiteView.setTag(R.id.tag_item, data);
            telephoneView.setTag(R.id.tag_item, data);
            int websiteVisibility = TextUtils.isEmpty(data.courier_website) ? View.GONE : View.VISIBLE;
            websiteView.setVisibility(websiteVisibility);
            VdsAgent.onSetViewVisibility(websiteView, websiteVisibility);
            int telephoneVisibility = TextUtils.isEmpty(data.courier_telephone) ? View.GONE : View.VISIBLE;
            telephoneView.setVisibility(telephoneVisibility);
            VdsAgent.onSetViewVisibility(telephoneView, telephoneVisibility);

            if(TextUtils.isEmpty(data.courier_website) && TextUtils.isEmpty(data.courier_telephone)) {
                titleView.setText("此商品由商家发货，请联系客服咨询送货情况");
                consultView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(consultView, View.VISIBLE);
            } else if(!TextUtils.isEmpty(data.courier_website) && TextUtils.isEmpty(data.courier_telephone)) {
                titleView.setText("物流信息在赶来的路上，你可以去如下官网查询");
                websiteView.setText("官网地址：" + data.courier_website);
            } else if(TextUtils.isEmpty(data.courier_website) && !TextUtils.isEmpty(data.courier_telephone)) {
                titleView.setText("物流信息在赶来的路上，你可以通过客服电话查询");
                telephoneView.setText("客服电话：" + data.courier_telephone);
            } else {
                titleView.setText("物流信息在赶来的路上，你可以去官网或通过客服电话查询");
                websiteView.setText("官网地址：" + data.courier_website);
                telephoneView.setText("客服电话：" + data.courier_telephone);
            }
        }
    }

    static class SkuListViewHolder extends RecyclerView.ViewHolder {

        BetterRecyclerView recyclerView;

        SkuListViewHolder(View itemView) {
            super(itemView);

            recyclerView = (BetterRecyclerView) itemView.findViewById(R.id.recycler_view);
        }


        /**
         * Builds a fresh horizontal layout manager and LogisticsPictureAdapter on every bind, so
         * the strip always shows the list passed in.
         */
        void bindSkuList(ArrayList<PackageListEntity.SkuList> skuList) {
            WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(itemView.getContext());
            wrapContentLinearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            recyclerView.setLayoutManager(wrapContentLinearLayoutManager);
            LogisticsPictureAdapter adapter = new LogisticsPictureAdapter(itemView.getContext(), skuList);
            recyclerView.setAdapter(adapter);
        }
    }
}
