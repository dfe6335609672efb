/*
 * Feeds a RecyclerView that shows one shipment: one or two header rows, then either a timeline row
 * per tracking entry or a single fallback row when there are none. The constructor fixes
 * headerCount and emptyCount from the entity's sku_list and content, and the inherited adapter
 * logic uses them to lay out positions. The create methods build the matching holder for each
 * section, and onBindViewHolder picks the bind call by holder class. Timeline rows turn every
 * digit run in the station text into a clickable span that opens a dialog for that number.
 */
package com.lorroro.m.ui.msg.logistics.detail;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.FromAnalysisInfo;
import com.entity.LogisticsEntity;
import com.entity.LogisticsEntity.LogisticsInfo;
import com.entity.PackageListEntity;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.utils.DialogUtils;
import com.lorroro.m.utils.PhoneUtils;
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.lorroro.m.widget.textview.AtUserTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LogisticsAdapter extends BaseMultipleItemAdapter {

    static class LogisticsViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_dot)
        ImageView mTvDot;
            @BindView(R.id.tv_line)
        TextView mTvLine;
            @BindView(R.id.rl_timeline)
        RelativeLayout mRlTimeline;
            @BindView(R.id.tv_accept_time)
        TextView mTvAcceptTime;
            @BindView(R.id.tv_accept_station)
        TextView mTvAcceptStation;
            @BindView(R.id.rl_center)
        RelativeLayout mRlCenter;

        LogisticsViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * position is the index into the timeline list and maxPosition its last index. Index 0
         * gets the golden colour and the latest-dot image, the last index hides the connector
         * line, and rows in between keep the line with the normal dot. With a single entry both
         * values are 0 and the first branch wins, so that row keeps its line visible.
         */
        void bindInfo(LogisticsInfo info, int position, int maxPosition) {
            int variableColor;
            // 设置时间线和点
            int imgResId;
            if (position == 0) {
                variableColor = R.color.mt_golden;
                imgResId = R.mipmap.ic_timeline_lastest;
                mTvLine.setVisibility(View.VISIBLE);
            } else if (position == maxPosition) {
                variableColor = R.color.text_a9a9a9;
                imgResId = R.mipmap.ic_timeline_normal;
                mTvLine.setVisibility(View.GONE);
            } else {
                variableColor = R.color.text_a9a9a9;
                imgResId = R.mipmap.ic_timeline_normal;
                mTvLine.setVisibility(View.VISIBLE);
            }
            // The colour is resolved now but applied to both texts only after the spans are built;
            // the spans still draw their digits in their own colour.
            int color = mTvAcceptTime.getContext().getResources().getColor(variableColor);
            mTvDot.setImageResource(imgResId);

            mTvAcceptTime.setText(info.accept_time);
            mTvAcceptStation.setText(info.accept_station);

            int searchFrom = 0;
            // extractNumbers runs on the text read back from the view; a station text with no
            // digits yields no numbers, so no span or movement method is set.
            for (final String number : extractNumbers(mTvAcceptStation.getText().toString())) {
                // The search starts after the previous number, so each number is spanned where it
                // stands.
                int indexOf = mTvAcceptStation.getText().toString().indexOf(number, searchFrom);
                // Example: for "Tel 12 or 2" the numbers are 12 and 2. 12 spans [4,6] and
                // searchFrom becomes 6, so 2 is found at 10 and spans [10,11], instead of matching
                // the 2 inside 12 at index 5.
                final int[] range = {indexOf, indexOf + number.length()};
                searchFrom = range[1];
                // Each pass copies the view's current text, which already carries the spans from
                // earlier passes, adds one span and writes it back, so the spans accumulate across
                // the loop.
                SpannableString spanString = new SpannableString(mTvAcceptStation.getText());
                ClickableSpan span = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // number is captured per span, so each click opens the dialog for the
                        // number that was tapped.
                        showNumberDialog(widget.getContext(),number);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(Color.parseColor("#2DB7B5"));
                        ds.setUnderlineText(false);
                    }
                };
                spanString.setSpan(span, range[0], range[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvAcceptStation.setText(spanString);
                // The movement method is what delivers touches to the ClickableSpan; it is
                // installed only when at least one number exists.
                mTvAcceptStation.setMovementMethod(new AtUserTextView.ClickableMovementMethod());
            }
            // A transparent highlight hides the selection background that would otherwise be drawn
            // behind a pressed span.
            mTvAcceptStation.setHighlightColor(mTvAcceptStation.getContext().getResources().getColor(android.R.color.transparent));
            mTvAcceptTime.setTextColor(color);
            mTvAcceptStation.setTextColor(color);

        }
        /**
         * Returns every maximal run of ASCII digits in order, duplicates included: "a12b345c12"
         * gives 12, 345, 12. Digits separated by spaces or dashes come out as separate numbers.
         */
        public List<String> extractNumbers(String input) {
            List<String> numbers = new ArrayList<>();
            Pattern pattern = Pattern.compile("(\\d+)");
            Matcher matcher = pattern.matcher(input);

            while (matcher.find()) {
                numbers.add(matcher.group(1));
            }

            return numbers;
        }

        /**
         * Shows the number in the dialog_post_at_user layout with its title hidden. The view with
         * id copy closes the dialog and then passes the number to PhoneUtils.callPhone, while
         * cancel only closes the dialog.
         */
        private void showNumberDialog(final Context context, final String numbers){
            final Dialog zjDialog = DialogUtils.createDialog(context, View.inflate(context, R.layout.dialog_post_at_user, null));
            TextView uniteTv = (TextView) zjDialog.findViewById(R.id.title);
            TextView collectTv = (TextView) zjDialog.findViewById(R.id.number);
            TextView copyTv = (TextView) zjDialog.findViewById(R.id.copy);
            TextView cancelTv = (TextView) zjDialog.findViewById(R.id.cancel);
            uniteTv.setVisibility(View.GONE);
            collectTv.setText(numbers);
            copyTv.setOnClickListener((v) -> {
                zjDialog.cancel();
                PhoneUtils.callPhone(context, numbers);
            });
            cancelTv.setOnClickListener((v) -> zjDialog.cancel());
            zjDialog.show();
        }
    }

    /**
     * Fallback row, used when there are no tracking entries; its text depends on which courier
     * contacts the entity has.
     */
    static class LogisticsEmptyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_logistics_title)
        TextView mTvLogisticsTitle;
        @BindView(R.id.tv_logistics_website)
        TextView mTvLogisticsWebsite;
        @BindView(R.id.tv_service_tel)
        TextView mTvServiceTel;
        @BindView(R.id.tv_consult)
        TextView mTvConsult;

        LogisticsEmptyViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // One listener serves both views and reads the entity from the view tag at click time,
            // so a recycled holder acts on the entity it was last bound to. For the tv_service_tel
            // id it passes courier_telephone to PhoneUtils.callPhone.
            View.OnClickListener click = v -> {
                LogisticsEntity entity = (LogisticsEntity) v.getTag(R.id.tag_entity);
                switch (v.getId()) {
                    case R.id.tv_service_tel:
                        PhoneUtils.callPhone(v.getContext(), entity.courier_telephone);
                        break;
                }
            };
            mTvConsult.setOnClickListener(click);
            mTvServiceTel.setOnClickListener(click);
        }

        void bindEntity(LogisticsEntity entity) {
            mTvConsult.setTag(R.id.tag_entity, entity);
            mTvLogisticsWebsite.setTag(R.id.tag_entity, entity);
            mTvServiceTel.setTag(R.id.tag_entity, entity);

            // TextUtils.isEmpty counts both null and zero-length strings as empty, so a missing
            // field hides its view; the four branches below cover every combination of website and
            // phone present or absent.
            mTvLogisticsWebsite.setVisibility(TextUtils.isEmpty(entity.courier_website) ? View.GONE : View.VISIBLE);
            mTvServiceTel.setVisibility(TextUtils.isEmpty(entity.courier_telephone) ? View.GONE : View.VISIBLE);
            // Both contacts are missing: the row points to customer service and shows the consult
            // view, which is made visible in this branch alone.
            if(TextUtils.isEmpty(entity.courier_website) && TextUtils.isEmpty(entity.courier_telephone) ){
                mTvLogisticsTitle.setText("此商品由商家发货，请联系客服咨询送货情况");
                mTvConsult.setVisibility(View.VISIBLE);
            }else if(!TextUtils.isEmpty(entity.courier_website) && TextUtils.isEmpty(entity.courier_telephone)){
                mTvLogisticsTitle.setText("物流信息在赶来的路上，你可以去如下官网查询");
                mTvLogisticsWebsite.setText("官网地址：" + entity.courier_website);
            }else if(TextUtils.isEmpty(entity.courier_website) && !TextUtils.isEmpty(entity.courier_telephone)){
                mTvLogisticsTitle.setText("物流信息在赶来的路上，你可以通过客服电话查询");
                mTvServiceTel.setText("客服电话：" + entity.courier_telephone);
            }else {
                mTvLogisticsTitle.setText("物流信息在赶来的路上，你可以去官网或通过客服电话查询");
                mTvLogisticsWebsite.setText("官网地址：" + entity.courier_website);
                mTvServiceTel.setText("客服电话：" + entity.courier_telephone);
            }

        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_logistics_image)
        ImageView mIvLogisticsImage;
            @BindView(R.id.tv_logistics_name)
        TextView mTvLogisticsName;
            @BindView(R.id.tv_logistics_no)
        TextView mTvLogisticsNo;
            @BindView(R.id.tv_copy)
        TextView mTvCopy;
            @BindView(R.id.lin_shopcat_product)
            LinearLayout mLinShopcatProduct;

        HeaderViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The copied text comes from the tag set in bindEntity, so it is the express_no of the
            // entity currently bound. When the clipboard service is unavailable, nothing is copied
            // and no toast appears.
            mTvCopy.setOnClickListener(v -> {
                        String logistics_no = (String) v.getTag(R.id.tag_entity);
                        ClipboardManager cm = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        // 将文本内容放到系统剪贴板里。
                        ClipData clip = ClipData.newPlainText("copy", logistics_no);
                        if (cm != null) {
                            cm.setPrimaryClip(clip);
                            ToastUtil.showToastText(v.getContext(), "复制成功！");
                        }
            });
        }

        void bindEntity(LogisticsEntity entity) {
            mTvCopy.setTag(R.id.tag_entity, entity.express_no);
            mTvLogisticsName.setText(entity.courier_name);
            mTvLogisticsNo.setText(entity.express_no);
        }

    }

    static class HeaderImgViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mRecyclerView)
        BetterRecyclerView mRecyclerView;

        HeaderImgViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        /**
         * Each bind installs a new horizontal WrapContentLinearLayoutManager and a new
         * LogisticsPictureAdapter over skuList, replacing whatever the nested list showed before.
         */
        void bindSkuList(ArrayList<PackageListEntity.SkuList> skuList) {
            LinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(itemView.getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerView.setLayoutManager(linearLayoutManager);
            LogisticsPictureAdapter logisticsPictureAdapter = new LogisticsPictureAdapter(itemView.getContext(), skuList);
            mRecyclerView.setAdapter(logisticsPictureAdapter);
        }

    }

    /**
     * entity feeds both header kinds and the fallback row; skuList and logisticsInfos are read
     * from it once, in the constructor.
     */
    private LogisticsEntity entity;
    private FromAnalysisInfo fromAnalysisInfo;
    private ArrayList<PackageListEntity.SkuList> skuList;
    private List<LogisticsInfo> logisticsInfos = new ArrayList<>();

    /**
     * entity.sku_list and entity.content must be non-null, because size() and addAll are called on
     * them directly.
     */
    LogisticsAdapter(Context context, LogisticsEntity entity, FromAnalysisInfo fromAnalysisInfo) {
        super(context);
        headerCount = 1;
        skuList = entity.sku_list;
        // Example: two sku entries give headerCount 2 (image strip plus courier header), while an
        // empty list keeps headerCount at 1.
        if(skuList.size()>0){
            headerCount =2;//顶部排除
        };
        logisticsInfos.addAll(entity.content);
        // With no tracking entries, emptyCount is 1, so one fallback row is counted; otherwise it
        // is 0.
        emptyCount = logisticsInfos.size() > 0 ? 0 : 1;
        this.entity = entity;
        this.fromAnalysisInfo = fromAnalysisInfo;
    }

    @Override
    public int getContentItemCount() {
        return logisticsInfos.size();
    }

    @Override
    public RecyclerView.ViewHolder createLogisticsViewHolder(ViewGroup parent, int viewType) {
        return new LogisticsViewHolder(inflater.inflate(com.lorroro.m.R.layout.item_logistics, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        // When both headers exist, a viewType of 0 builds the image strip; any other viewType, or
        // a single header, builds the courier header.
        if(headerCount == 2 && viewType == 0){
           return new HeaderImgViewHolder(inflater.inflate(R.layout.item_logistics_img_view, parent, false));
        }else {
            return new LogisticsAdapter.HeaderViewHolder(inflater.inflate(com.lorroro.m.R.layout.item_logistics_header, parent, false));
        }
    }

    @Override
    public RecyclerView.ViewHolder createEmptyViewHolder(ViewGroup parent, int viewType) {
        return new LogisticsEmptyViewHolder(inflater.inflate(com.lorroro.m.R.layout.item_logistics_empty, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LogisticsViewHolder) {
            // Timeline rows follow the headers, so subtracting headerCount gives the list index.
            // With headerCount 2, adapter position 2 maps to entry 0, which bindInfo highlights as
            // the latest.
            int realPosition = position - headerCount;
            ((LogisticsViewHolder) holder).bindInfo(logisticsInfos.get(realPosition), realPosition, logisticsInfos.size() - 1);
        } else if (holder instanceof LogisticsAdapter.HeaderViewHolder) {
            ((HeaderViewHolder) holder).bindEntity(entity);
        } else if (holder instanceof LogisticsEmptyViewHolder) {
            ((LogisticsEmptyViewHolder) holder).bindEntity(entity);
        } else if (holder instanceof  HeaderImgViewHolder){
            ((HeaderImgViewHolder) holder).bindSkuList(skuList);
        }
    }
}
