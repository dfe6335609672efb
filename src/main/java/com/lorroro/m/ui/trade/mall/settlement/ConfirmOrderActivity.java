/*
 * Hosts the order confirmation screen. onCreate places one ConfirmOrderFragment in
 * R.id.fragment_container, using its class simple name as the tag, and builds it from entryParams,
 * which the ARouter injector fills from the launching Intent. onActivityResult turns picker
 * results into calls on that same fragment, found again by the tag, for the delivery info, the
 * order coupon and a per-shop coupon. EntryParams is the Parcelable bundle of order inputs that
 * travels in the Intent and on into the fragment.
 */
package com.lorroro.m.ui.trade.mall.settlement;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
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

// 确认订单
@Route(path = "/mall/settleCenter/confirmOrder")
public class ConfirmOrderActivity extends BaseLifyCycleActivity {

    public static final int RESULT_REFRESH_GOODS = 10;
    public static final int RESULT_JUST_RETURN = 11;

    /**
     * Request codes compared in onActivityResult; each one selects which refresh method of the
     * fragment receives the returned data.
     */
    public static final int REQUEST_CODE_CHOOSE_ACCEPT_INFO = 1;
    public static final int REQUEST_CODE_CHOOSE_COUPON_INFO = 2;
    public static final int REQUEST_CODE_CHOOSE_SHOP_COUPON_INFO = 3;
    public static final int RESULT_REFRESH_SKU = 12;

    /**
     * Set by the ARouter injector from the Intent extra keyed "entryParams". It is null when that
     * extra is absent, and onCreate passes it on as it is.
     */
    @Autowired
    public EntryParams entryParams;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply updates the delivery info, which is read from the "acceptInfo"
        // extra.
        if (requestCode == REQUEST_CODE_CHOOSE_ACCEPT_INFO && resultCode == RESULT_OK) {
            AcceptInfo acceptInfo = data.getParcelableExtra("acceptInfo");
            FragmentManager fragmentManager = getSupportFragmentManager();
            // Uses the same tag as onCreate; if no fragment carries it, the result is dropped.
            ConfirmOrderFragment fragment = (ConfirmOrderFragment) fragmentManager.findFragmentByTag(ConfirmOrderFragment.class.getSimpleName());
            if (fragment != null) {
                fragment.refreshAcceptInfo(acceptInfo);
            }
        } else if (requestCode == REQUEST_CODE_CHOOSE_COUPON_INFO) {
            if (resultCode == RESULT_OK) {
                // Stays null when no data Intent came back, and that null is still handed to
                // refreshCouponInfo.
                CouponInfo couponInfo = null;
                if (data != null) {
                    couponInfo = data.getParcelableExtra("COUPON_INFO");
                }
                FragmentManager fragmentManager = getSupportFragmentManager();
                ConfirmOrderFragment fragment = (ConfirmOrderFragment) fragmentManager.findFragmentByTag(ConfirmOrderFragment.class.getSimpleName());
                if (fragment != null) {
                    fragment.refreshCouponInfo(couponInfo);
                }
            }
        } else if(requestCode == REQUEST_CODE_CHOOSE_SHOP_COUPON_INFO) {
            if (resultCode == RESULT_OK) {
                CouponInfo couponInfo = null;
                // The shop id, read from "shop_id", pairs the chosen coupon with one shop; both
                // stay null without data.
                String shopId = null;
                if (data != null) {
                    couponInfo = data.getParcelableExtra("COUPON_INFO");
                    shopId = data.getStringExtra("shop_id");
                }
                FragmentManager fragmentManager = getSupportFragmentManager();
                ConfirmOrderFragment fragment = (ConfirmOrderFragment) fragmentManager.findFragmentByTag(ConfirmOrderFragment.class.getSimpleName());
                if (fragment != null) {
                    fragment.refreshShopCoupon(couponInfo, shopId);
                }
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        // On recreation the fragment manager restores the fragment it saved, so adding another
        // here would put a second copy in the container.
        if (savedInstanceState != null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        ConfirmOrderFragment fragment = ConfirmOrderFragment.newInstance(entryParams);
        String tag = ConfirmOrderFragment.class.getSimpleName();
        // add returns the transaction itself, and both are passed to VdsAgent so it sees the same
        // container, fragment and tag before commit.
        FragmentTransaction addTransaction = transaction.add(R.id.fragment_container, fragment, tag);
        VdsAgent.onFragmentTransactionAdd(transaction, R.id.fragment_container, fragment, tag, addTransaction);
        addTransaction.commit();
    }


    /**
     * Order inputs for the confirm screen. Setters return this so calls chain, for example new
     * EntryParams(1).setMealId(id).setActivityType(2).
     */
    public static class EntryParams implements Parcelable {
        public int source;
        public String mealId;
        public String webParams;
        public boolean isJoin;
        public ArrayList<SkuInfo> sku_list;
        public String activity_id;
        /**
         * These defaults apply only to instances built with the int constructor; the Parcel
         * constructor overwrites both with the sent values.
         */
        public int activity_type = 1;
        public String team_join_id = "0";

        public EntryParams(int source) {
            this.source = source;
        }

        public EntryParams setSource(int source) {
            this.source = source;
            return this;
        }

        public EntryParams setMealId(String mealId) {
            this.mealId = mealId;
            return this;
        }

        public EntryParams setWebParams(String webParams) {
            this.webParams = webParams;
            return this;
        }

        public EntryParams setActivityId(String activity_id) {
            this.activity_id = activity_id;
            return this;
        }

        public EntryParams setActivityType(int activity_type) {
            this.activity_type = activity_type;
            return this;
        }

        public EntryParams setTeamJoinId(String team_join_id) {
            this.team_join_id = team_join_id;
            return this;
        }

        public EntryParams setSettleSkus(ArrayList<SkuInfo> sku_list) {
            this.sku_list = sku_list;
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

        /**
         * Zero means the parcel holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes must stay in the exact order the Parcel constructor reads them, since a
            // Parcel holds values by position, not by name.
            dest.writeInt(this.source);
            dest.writeString(this.mealId);
            dest.writeString(this.webParams);
            dest.writeString(this.activity_id);
            dest.writeInt(this.activity_type);
            dest.writeString(this.team_join_id);
            // A null list is written as a marker that createTypedArrayList turns back into null.
            dest.writeTypedList(this.sku_list);
        }

        /**
         * Rebuilds an instance from a parcel in the write order, with SkuInfo.CREATOR rebuilding
         * each sku.
         */
        protected EntryParams(Parcel in) {
            this.source = in.readInt();
            this.mealId = in.readString();
            this.webParams = in.readString();
            this.activity_id = in.readString();
            this.activity_type = in.readInt();
            this.team_join_id = in.readString();
            this.sku_list = in.createTypedArrayList(SkuInfo.CREATOR);
        }

        /**
         * Parcelable requires this static CREATOR; Android uses it to rebuild EntryParams from an
         * Intent extra, such as in the injector's getParcelableExtra call.
         */
        public static final Creator<EntryParams> CREATOR = new Creator<EntryParams>() {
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
