/*
 * Opens a goods list for one shop activity. Routed callers pass an EntryParams holding a shop id
 * and a MallActivityInfo. onCreate turns these into GoodsListEntryParams (list type 7, the
 * activity's id and type_id, need_sort 1) and hands them, together with the EntryParams itself, to
 * a ShopActivityGoodsListFragment. EntryParams is Parcelable so it can travel both in the intent
 * and in the fragment arguments.
 */
package com.lorroro.m.ui.trade.mall.goodsList.shopActivityGoodsList;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.GoodsListEntryParams;
import com.entity.MallActivityInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;

@Route(path = "/mall/shop/activity/goods/list")
public class ShopActivityGoodsListActivity extends BaseLifyCycleActivity {
    /**
     * Filled from the "entryParams" intent extra by the injector; onCreate dereferences it and its
     * shopActivityInfo, so both must be present.
     */
    @Autowired
    public EntryParams entryParams;

    /**
     * Carries the shop id and the activity info from the caller to this screen and its fragment.
     */
    public static class EntryParams implements Parcelable {
        public static final Parcelable.Creator<EntryParams> CREATOR = new Parcelable.Creator<EntryParams>() {
            @Override // android.os.Parcelable.Creator
            public EntryParams createFromParcel(Parcel parcel) {
                return new EntryParams(parcel);
            }

            @Override // android.os.Parcelable.Creator
            public EntryParams[] newArray(int i) {
                return new EntryParams[i];
            }
        };
        public MallActivityInfo shopActivityInfo;
        public String shopId;

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        public EntryParams() {
        }

        public EntryParams setShopActivityInfo(MallActivityInfo mallActivityInfo) {
            this.shopActivityInfo = mallActivityInfo;
            return this;
        }

        public EntryParams setShopId(String shopId) {
            this.shopId = shopId;
            return this;
        }

        /**
         * Writes shopId and then shopActivityInfo; the Parcel constructor reads them back in the
         * same order, so the two must always change together.
         */
        @Override // android.os.Parcelable
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(this.shopId);
            parcel.writeParcelable(this.shopActivityInfo, flags);
        }

        protected EntryParams(Parcel parcel) {
            this.shopId = parcel.readString();
            // MallActivityInfo's class loader is passed so the nested Parcelable can be rebuilt.
            this.shopActivityInfo = (MallActivityInfo) parcel.readParcelable(MallActivityInfo.class.getClassLoader());
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        GoodsListEntryParams listType = new GoodsListEntryParams().setListType(7);
        EntryParams entryParams = this.entryParams;
        // This runs before the saved-state check, so entryParams and its shopActivityInfo must be
        // non-null even on recreation, although listParams is used only when a new fragment is
        // added.
        GoodsListEntryParams listParams = listType.setActivity(entryParams.shopActivityInfo.id, entryParams.shopActivityInfo.type_id).setNeed_sort(1);
        // A restored fragment is already back in the container after recreation, so only a first
        // launch adds one.
        if (savedInstanceState != null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        ShopActivityGoodsListFragment fragment = ShopActivityGoodsListFragment.newInstance(this.entryParams, listParams);
        String simpleName = ShopActivityGoodsListFragment.class.getSimpleName();
        FragmentTransaction transaction1 = transaction.add(R.id.container, fragment, simpleName);
        VdsAgent.onFragmentTransactionAdd(transaction, R.id.container, fragment, simpleName, transaction1);
        transaction1.commit();
    }
}
