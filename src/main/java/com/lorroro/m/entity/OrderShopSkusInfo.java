/*
 * Describes one order, adding to the fields of BaseShopSkusInfo the order number, status, address,
 * amounts, times, share, delivery and team-join details. It is Parcelable. writeToParcel lets the
 * base class write first and then appends its own fields. The Parcel constructor calls super(in),
 * so the base fields are consumed before its own, in the same order.
 */
package com.lorroro.m.entity;

import com.entity.AcceptInfo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OrderShopSkusInfo extends BaseShopSkusInfo {

    /**
     * Status codes for the status field. ORDER_STATUS_ALL_ORDER (0) stands for all orders rather
     * than for one stage.
     */
    public static final int ORDER_STATUS_ALL_ORDER = 0;//全部订单
    public static final int ORDER_STATUS_WAIT_PAY = 10;//等待付款
    public static final int ORDER_STATUS_WAIT_SEND = 20;//等待商家发货
    public static final int ORDER_STATUS_WAIT_RECEIVE = 21;//等待用户确认收货
    public static final int ORDER_STATUS_WAIT_APPRAISE = 31;//待评
    public static final int ORDER_STATUS_ALREADY_APPRAISE = 32;//已评
    public static final int ORDER_STATUS_CLOSED = 60;//已经关闭
    public static final int ORDER_STATUS_DELETE = 90;//已删除
    public ArrayList<MallAmountStruct> amount_struct = new ArrayList<>();//金额列表
    public AcceptInfo accept_info;
    public String order_no;
    public String message;
    public int status;
    public int team_join_status = 0;
    public SummaryInfo summary;
    public OrderTimeInfo time_info;
    public ApiShareInfo share_info;
    public LogisticsEntity.LogisticsInfo delivery_tracking;//快递到什么地方了
    public TeamJoinInfo team_join_info;

    public OrderShopSkusInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.accept_info, flags);
        dest.writeString(this.order_no);
        dest.writeString(this.message);
        dest.writeInt(this.status);
        dest.writeInt(this.team_join_status);
        dest.writeParcelable(this.summary, flags);
        dest.writeParcelable(this.time_info, flags);
        dest.writeParcelable(this.share_info, flags);
        dest.writeParcelable(this.delivery_tracking, flags);
        dest.writeList(this.amount_struct);

    }

    protected OrderShopSkusInfo(Parcel in) {
        super(in);
        // readParcelable returns null where null was written, so each nested object may be null
        // after unparceling.
        this.accept_info = in.readParcelable(AcceptInfo.class.getClassLoader());
        this.order_no = in.readString();
        this.message = in.readString();
        this.status = in.readInt();
        this.team_join_status = in.readInt();
        this.summary = in.readParcelable(SummaryInfo.class.getClassLoader());
        this.time_info = in.readParcelable(OrderTimeInfo.class.getClassLoader());
        this.share_info = in.readParcelable(OrderTimeInfo.class.getClassLoader());
        this.delivery_tracking = in.readParcelable(LogisticsEntity.LogisticsInfo.class.getClassLoader());
        // A fresh list is needed because readList appends to the list passed in.
        // MallAmountStruct's class loader rebuilds each element.
        this.amount_struct = new ArrayList<>();
        in.readList(this.amount_struct, MallAmountStruct.class.getClassLoader());
    }

    public static final Creator<OrderShopSkusInfo> CREATOR = new Creator<OrderShopSkusInfo>() {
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
