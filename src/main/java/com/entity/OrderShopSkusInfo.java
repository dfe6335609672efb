/*
 * Extends BaseShopSkusInfo with order-level data: accept_info, tracking, order_no, message,
 * status, team join state, the amount_struct breakdown, times and share info. writeToParcel lets
 * the superclass write its fields first and then appends its own. The Parcel constructor calls
 * super(in) first and reads the same fields in the same order. The write order, not the
 * declaration order, defines the layout; delivery_tracking, for example, is declared second but
 * written next to last.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OrderShopSkusInfo extends BaseShopSkusInfo {
    public AcceptInfo accept_info;
    public LogisticsEntity.LogisticsInfo delivery_tracking;
    public String order_no;
    public String message;
    public int status;


    /**
     * These are the possible values of status. They are sparse codes from 0 to 90, not an ordered
     * index, and 0 is labelled as all orders.
     */
    public final static int ORDER_STATUS_ALL_ORDER = 0; // 全部订单
    public final static int ORDER_STATUS_WAIT_PAY = 10; // 待付款
    public final static int ORDER_STATUS_WAIT_SEND = 20; // 待发货
    public final static int ORDER_STATUS_WAIT_RECEIVE = 21; // 待收货
    public final static int ORDER_STATUS_WAIT_APPRAISE = 31; // 待评价
    public final static int ORDER_STATUS_ALREADY_APPRAISE = 32; // 已经评价过的
    public final static int ORDER_STATUS_CLOSED = 60; // 已关闭
    public final static int ORDER_STATUS_DELETE = 90; // 已删除


    public int team_join_status = 0;
    public ArrayList<MallAmountStruct> amount_struct = new ArrayList<>();
    public SummaryInfo summary;
    public OrderTimeInfo time_info;
    public TeamJoinInfo team_join_info;
    public ApiShareInfo share_info;


    public OrderShopSkusInfo() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This call must come first, because the Parcel constructor consumes the superclass's
        // fields through super(in) before it reads this class's fields.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.accept_info, flags);
        dest.writeString(this.order_no);
        dest.writeString(this.message);
        dest.writeInt(this.status);
        dest.writeInt(this.team_join_status);
        dest.writeParcelable(this.summary, flags);
        dest.writeParcelable(this.time_info, flags);
        dest.writeParcelable(this.team_join_info, flags);
        dest.writeParcelable(this.share_info, flags);
        dest.writeParcelable(this.delivery_tracking, flags);
        // writeTypedList writes -1 for a null list.
        dest.writeTypedList(this.amount_struct);
    }

    protected OrderShopSkusInfo(Parcel in) {
        super(in);
        // Each readParcelable returns null where null was written, so any of these nested objects
        // may be null after unparceling.
        this.accept_info = in.readParcelable(AcceptInfo.class.getClassLoader());
        this.order_no = in.readString();
        this.message = in.readString();
        this.status = in.readInt();
        this.team_join_status = in.readInt();
        this.summary = in.readParcelable(SummaryInfo.class.getClassLoader());
        this.time_info = in.readParcelable(OrderTimeInfo.class.getClassLoader());
        this.team_join_info = in.readParcelable(TeamJoinInfo.class.getClassLoader());
        this.share_info = in.readParcelable(ApiShareInfo.class.getClassLoader());
        this.delivery_tracking = in.readParcelable(LogisticsEntity.LogisticsInfo.class.getClassLoader());
        // createTypedArrayList returns null when -1 was written, which replaces the empty list set
        // by the field initializer, so amount_struct can be null here.
        this.amount_struct = in.createTypedArrayList(MallAmountStruct.CREATOR);
    }

    public static final Parcelable.Creator<OrderShopSkusInfo> CREATOR = new Parcelable.Creator<OrderShopSkusInfo>() {
        @Override
        public OrderShopSkusInfo createFromParcel(Parcel source) {
            return new OrderShopSkusInfo(source);
        }

        @Override
        public OrderShopSkusInfo[] newArray(int size) {
            return new OrderShopSkusInfo[size];
        }
    };
}
