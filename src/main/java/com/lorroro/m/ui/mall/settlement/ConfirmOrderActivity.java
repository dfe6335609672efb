/*
 * Shows the order-confirmation screen by adding a ConfirmOrderFragment, built from the routed
 * EntryParams, under a tag equal to the fragment's simple class name. Results from the
 * accept-info, coupon and shop-coupon pickers come back through onActivityResult. It looks the
 * fragment up by that same tag and hands over the picked value. EntryParams carries the order
 * inputs (source, meal, web parameters, activity, group and SKU list) as a Parcelable, which
 * callers build with chained setters and send as the "entryParams" extra.
 */
package com.lorroro.m.ui.mall.settlement;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.AcceptInfo;
import com.entity.CouponInfo;
import com.entity.SkuInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;

import java.util.ArrayList;

@Route(path = "/mall/settleCenter/confirmOrder")
public class ConfirmOrderActivity extends BaseLifyCycleActivity {
    /**
     * onActivityResult acts on these request codes only together with RESULT_OK, so a cancelled
     * picker changes nothing.
     */
    public static final int REQUEST_CODE_CHOOSE_ACCEPT_INFO = 0x01;
    public static final int REQUEST_CODE_CHOOSE_COUPON_INFO = 0x02;
    public static final int REQUEST_CODE_CHOOSE_SHOP_COUPON_INFO = 0x03;

    public static final int RESULT_REFRESH_GOODS = 0x0A;
    public static final int RESULT_JUST_RETURN = 0x0B;
    public static final int RESULT_REFRESH_SKU = 0x0C;

    @Autowired
    public ConfirmOrderActivity.EntryParams entryParams;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default_layout);
        // After recreation the fragment manager restores the tagged fragment itself, so adding
        // another here would put two fragments in the container.
        if (savedInstanceState != null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        ConfirmOrderFragment fragment = ConfirmOrderFragment.newInstance(entryParams);
        // The same simple-name tag is used by every lookup in onActivityResult, so renaming the
        // fragment class keeps both sides in step.
        String tag = ConfirmOrderFragment.class.getSimpleName();
        FragmentTransaction added = transaction.add(R.id.container, fragment, tag);
        VdsAgent.onFragmentTransactionAdd(transaction, R.id.container, fragment, tag, added);
        added.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_CODE_CHOOSE_ACCEPT_INFO == requestCode && RESULT_OK == resultCode) {
            // A missing acceptInfo extra yields null, which is still passed to the fragment.
            AcceptInfo info = data.getParcelableExtra("acceptInfo");
            // If no fragment carries the tag, the picked value is dropped.
            ConfirmOrderFragment fragment = ((ConfirmOrderFragment)getSupportFragmentManager().findFragmentByTag(ConfirmOrderFragment.class.getSimpleName()));
            if (fragment != null) {
                fragment.refreshAcceptInfo(info);
            }
        } else if (REQUEST_CODE_CHOOSE_COUPON_INFO == requestCode && RESULT_OK == resultCode) {
            // A null data intent still refreshes the fragment, with a null coupon.
            CouponInfo info = null;
            if (data != null) {
                info = data.getParcelableExtra("COUPON_INFO");
            }
            ConfirmOrderFragment fragment = ((ConfirmOrderFragment)getSupportFragmentManager().findFragmentByTag(ConfirmOrderFragment.class.getSimpleName()));
            if (fragment != null) {
                fragment.refreshCouponInfo(info);
            }
        } else if (REQUEST_CODE_CHOOSE_SHOP_COUPON_INFO == requestCode && RESULT_OK == resultCode) {
            CouponInfo info = null;
            // Both stay null when the picker returns no intent, and the fragment is refreshed with
            // those nulls.
            String shopId = null;
            if (data != null) {
                info =  data.getParcelableExtra("COUPON_INFO");
                shopId = data.getStringExtra("shop_id");
            }

            ConfirmOrderFragment fragment = ((ConfirmOrderFragment)getSupportFragmentManager().findFragmentByTag(ConfirmOrderFragment.class.getSimpleName()));
            if (fragment != null) {
                fragment.refreshShopCoupon(info, shopId);
            }

        }
    }

    /**
     * A Parcel is read back by position, so the field order in writeToParcel and the Parcel
     * constructor must match exactly. isJoin is written by neither, so it is false after a parcel
     * round trip.
     */
    public static class EntryParams implements Parcelable {
        public int source;
        public String mealId; // 固定套餐ID
        public String webParams; // web参数
        public ArrayList<SkuInfo> sku_list;
        public String activity_id; // 参与活动id
        public int activity_type; // 参与活动 1
        /**
         * Starts as "0" and stays so unless setTeamJoinId replaces it; the Parcel constructor
         * takes whatever was written, null included.
         */
        public String team_join_id = "0"; // 拼团ID
        public boolean isJoin;

        /**
         * activity_type starts at 1 here, while the Parcel constructor restores whatever value was
         * written.
         */
        public EntryParams(int source) {
            activity_type = 1;
            this.source = source;
        }

        /**
         * Each setter returns this so calls chain, e.g. new
         * EntryParams(s).setMealId(id).setSettleSkus(list).
         */
        public EntryParams setSource(int source ) {
            this.source = source;
            return this;
        }

        /**
         * Stores the caller's list reference, so later edits to that list show up until the params
         * are parcelled.
         */
        public EntryParams setSettleSkus(ArrayList<SkuInfo> skuInfoList) {
            this.sku_list = skuInfoList;
            return this;
        }

        public EntryParams setWebParams(String webParams) {
            this.webParams = webParams;
            return this;
        }

        public EntryParams setActivityId(String activityId) {
            this.activity_id = activityId;
            return this;
        }

        public EntryParams setActivityType(int activityType) {
            this.activity_type = activityType;
            return this;
        }

        public EntryParams setTeamJoinId(String teamJoinId) {
            this.team_join_id = teamJoinId;
            return this;
        }

        public EntryParams setMealId(String mealId) {
            this.mealId = mealId;
            return this;
        }

        @Override
        public String toString() {
            return "EntryParams{" +
                    "source=" + source +
                    ", mealId='" + mealId + '\'' +
                    ", webParams='" + webParams + '\'' +
                    ", activity_id='" + activity_id + '\'' +
                    ", activity_type=" + activity_type +
                    ", team_join_id='" + team_join_id + '\'' +
                    ", sku_list=" + sku_list +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.source);
            dest.writeString(this.mealId);
            dest.writeString(this.webParams);
            dest.writeString(this.activity_id);
            dest.writeInt(this.activity_type);
            dest.writeString(this.team_join_id);
            dest.writeTypedList(this.sku_list);
        }

        protected EntryParams(Parcel in) {
            this.source = in.readInt();
            this.mealId = in.readString();
            this.webParams = in.readString();
            this.activity_id = in.readString();
            this.activity_type = in.readInt();
            this.team_join_id = in.readString();
            // writeTypedList writes a -1 length for a null list, and createTypedArrayList turns
            // that back into null, so a missing sku_list stays null after the round trip.
            this.sku_list = in.createTypedArrayList(SkuInfo.CREATOR);
        }

        /**
         * Android uses this CREATOR to rebuild EntryParams from a Parcel, e.g. when the intent
         * extra is read.
         */
        public static final Parcelable.Creator<EntryParams> CREATOR = new Parcelable.Creator<EntryParams>() {
            @Override
            public EntryParams createFromParcel(Parcel source) {
                return new EntryParams(source);
            }

            @Override
            public EntryParams[] newArray(int size) {
                return new EntryParams[size];
            }
        };
    }

}
