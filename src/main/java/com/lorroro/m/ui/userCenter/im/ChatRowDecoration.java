/*
 * Renders a decoration-requirements card in a chat. The card comes from the message's data
 * attribute, parsed as JSON into a DecorationInfo, and its title uses the sender's nick attribute.
 * Comma-separated fields such as house type, household members and both time ranges are split and
 * formatted through string resources. The remark and phone rows are shown or hidden by their
 * content and by settings. The phone appears in full or masked depending on the check info passed
 * at construction and on whether the current user is a designer.
 */
package com.lorroro.m.ui.userCenter.im;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.cache.SettingCache;
import com.lorroro.m.entity.DecorationInfo;
import com.lorroro.m.entity.IMUserCheckInfo;
import com.entity.LocationInfo;
import com.lorroro.m.utils.AreaUtil;

public class  ChatRowDecoration extends EaseChatRow{

    private TextView tvTitle;
    private TextView tvCity;
    private TextView tvHouseType;
    private TextView tvHouseArea;
    private TextView tvHouseState;
    private TextView tvPeople;
    private TextView tvMoney;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private TextView tvPhone;
    private TextView tvRemark;
    private TableRow trRemark;
    private TableRow trPhone;
    private DecorationInfo info;
    private IMUserCheckInfo checkInfo;

    /**
     * checkInfo supplies is_show_phone, which decides whether the phone is shown unmasked.
     */
    public ChatRowDecoration(Context context, EMMessage message, int position, BaseAdapter adapter, IMUserCheckInfo checkInfo) {
        super(context, message, position, adapter);
        this.checkInfo = checkInfo;
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.item_im_row_decoration, this);
    }

    @Override
    protected void onFindViewById() {
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvCity = (TextView) findViewById(R.id.tvCity);
        tvHouseType = (TextView) findViewById(R.id.tvHouseType);
        tvHouseArea = (TextView) findViewById(R.id.tvHouseArea);
        tvHouseState = (TextView) findViewById(R.id.tvHouseState);
        tvPeople = (TextView) findViewById(R.id.tvPeople);
        tvMoney = (TextView) findViewById(R.id.tvMoney);
        tvStartTime = (TextView) findViewById(R.id.tvStartTime);
        tvEndTime = (TextView) findViewById(R.id.tvEndTime);
        tvRemark = (TextView) findViewById(R.id.tvRemark);
        tvPhone = (TextView) findViewById(R.id.tvPhone);
        trPhone = (TableRow) findViewById(R.id.trPhone);
        trRemark = (TableRow) findViewById(R.id.trRemark);

    }

    @Override
    protected void onUpdateView() {
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onSetUpView() {
        // A parse exception is only logged, so info keeps whatever it held before. A null result,
        // as from the empty default, leaves every view untouched.
        try {
            Gson gson = new Gson();
            info = gson.fromJson(message.getStringAttribute("data", ""),DecorationInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        updateDecorationView(info);
    }

    private void updateDecorationView(DecorationInfo info) {
        if (info != null) {
            // One try covers every field. Each split or masked field has its own try, so a
            // malformed value empties only that field and later fields are still updated.
            try {
                // The city line is set only when the area resolves to a location; otherwise it
                // keeps its previous text.
                LocationInfo location = AreaUtil.getLocation(info.area);
                if (location != null) {
                    tvCity.setText(location.province + " " + location.city);
                }
                tvTitle.setText(message.getStringAttribute("nick", "") + "的装修信息");
                // house_type needs at least four comma-separated parts, e.g. "3,2,1,2"; fewer
                // leaves the house type empty.
                try {
                    String[] houseTypeInfo = info.house_type.split(",");
                    tvHouseType.setText(context.getString(R.string.decoration_info_house_type_detail_bub,houseTypeInfo[0],houseTypeInfo[1],houseTypeInfo[2],houseTypeInfo[3]));
                } catch (Exception e) {
                    e.printStackTrace();
                    tvHouseType.setText("");
                }
                // Space gets a square-metre suffix, e.g. 90 shows as 90平米.
                tvHouseArea.setText(info.space + "平米");
                tvHouseState.setText(info.getHouseStatus());
                try {
                    // Parts are adults, elders and children in that order, and zero counts are
                    // skipped. For example, "2,0,1" gives "2成人  1儿童", and "0,1,0" gives "  1老人"
                    // with leading spaces.
                    String[] populaceInfo = info.people.split(",");
                    StringBuilder people = new StringBuilder();
                    if (!"0".equals(populaceInfo[0])) {
                        people.append(populaceInfo[0] + "成人");
                    }
                    if (!"0".equals(populaceInfo[1])) {
                        people.append("  " + populaceInfo[1] + "老人");
                    }
                    if (!"0".equals(populaceInfo[2])) {
                        people.append("  " + populaceInfo[2] + "儿童");
                    }
                    tvPeople.setText(people.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    tvPeople.setText("");
                }
                tvMoney.setText(context. getString(R.string.decoration_info_budget_detail, info.budget));
                try {
                    // Each range fills two placeholders from its first two comma-separated parts;
                    // extra parts are ignored.
                    String [] start_time=info.start_time.split(",");
                    tvStartTime.setText(context.getString(R.string.decoration_info_time_detail_bub,start_time[0],start_time[1]));
                } catch (Exception e) {
                    e.printStackTrace();
                    tvStartTime.setText("");
                }
                try {
                    String [] checkin_time=info.checkin_time.split(",");
                    tvEndTime.setText(context.getString(R.string.decoration_info_time_detail_bub,checkin_time[0],checkin_time[1]));
                } catch (Exception e) {
                    e.printStackTrace();
                    tvEndTime.setText("");
                }
                tvRemark.setText(info.remark);
                // The remark row needs non-empty text and show_decoration_remark equal to 1. The
                // text is set even when the row stays hidden.
                if (!TextUtils.isEmpty(info.remark) && SettingCache.getInstance().getSettledData().show_decoration_remark == 1) {
                    trRemark.setVisibility(View.VISIBLE);
                } else {
                    trRemark.setVisibility(View.GONE);
                }
                // An empty phone hides the row. Otherwise is_show_phone 1 shows the full number.
                // Without it, designers see the masked form and other users still see the full
                // number.
                if (TextUtils.isEmpty(info.phone)) {
                    trPhone.setVisibility(View.GONE);
                } else {
                    trPhone.setVisibility(View.VISIBLE);
                    if (checkInfo.currentUserStatus.is_show_phone == 1) {
                        tvPhone.setText(info.phone);
                    } else {
                        if (JApplication.getInstance().getCurrentUserCache().currentUserIsDesigner()) {
                            // Keeps characters 0-2 and 7-10 of an 11-character number:
                            // "12345678901" becomes "123****8901". Shorter numbers leave the
                            // phone text empty.
                            try {
                                tvPhone.setText(info.phone.substring(0, 3) + "****" + info.phone.substring(7, 11));
                            } catch (Exception e) {
                                e.printStackTrace();
                                tvPhone.setText("");
                            }
                        } else {
                            tvPhone.setText(info.phone);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onBubbleClick() {

    }
}
