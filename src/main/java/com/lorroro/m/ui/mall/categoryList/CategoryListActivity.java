/*
 * Opens the goods list for one category. It reads an EntryParams holding category_id and
 * sub_category_id and reports the category both to AnalyticsService and to EventTracker as a
 * GoodsCategoryList page view. It then adds a CategoryListFragment built from the same params.
 * EntryParams is a Parcelable so it can travel through the route as one extra, and its parcel
 * constructor must read the two ints in the order writeToParcel writes them.
 */
package com.lorroro.m.ui.mall.categoryList;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.analysis.AnalyticsService;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.ui.trade.mall.categoryList.CategoryListFragment;
import com.lorroro.analysis.gio.EventTracker;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/mall/category/list")
public class CategoryListActivity extends BaseLifyCycleActivity {

    @Autowired
    public EntryParams entryParams;
    @Autowired
    public String pre_page = "";

    /**
     * Setters return this so calls chain, e.g. new
     * EntryParams().setCategory_id(5).setSub_category_id(12) yields ids 5 and 12.
     */
    public static class EntryParams implements Parcelable {
        public EntryParams() {
        }

        public EntryParams setCategory_id(int category_id) {
            this.category_id = category_id;
            return this;
        }

        public EntryParams setSub_category_id(int sub_category_id) {
            this.sub_category_id = sub_category_id;
            return this;
        }

        /**
         * Both ids default to 0 when no setter is called.
         */
        public int category_id;
        public int sub_category_id;

        @Override
        public int describeContents() {
            // No file descriptors are written, so no special content flags are reported.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // category_id goes first, then sub_category_id; changing the order on only one side
            // would swap the two ids on reading.
            dest.writeInt(this.category_id);
            dest.writeInt(this.sub_category_id);
        }

        protected EntryParams(Parcel in) {
            this.category_id = in.readInt();
            this.sub_category_id = in.readInt();
        }

        /**
         * The Parcel framework uses CREATOR to rebuild EntryParams, and it delegates to the parcel
         * constructor.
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

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_decoration_info_edit);
        // A missing route extra falls back to empty params, so both ids are 0 and the tracked
        // page_id becomes "0".
        if (entryParams == null) {
            entryParams = new EntryParams();
        }
        ServiceLocator.get(AnalyticsService.class).trackCategory(entryParams.category_id);
        Map<String,String> map = new HashMap<>();
        // The int becomes a string through concatenation, e.g. 37 becomes "37".
        map.put("page_id", entryParams.category_id+"");
        //type:GoodsCategoryList
        EventTracker.INSTANCE.trackPage(this, "GoodsCategoryList", map,pre_page);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        CategoryListFragment categoryListFragment = CategoryListFragment.newInstance(entryParams);
        String tag = CategoryListFragment.class.getSimpleName();
        FragmentTransaction addTransaction = ft.add(R.id.fl_container, categoryListFragment, tag);
        VdsAgent.onFragmentTransactionAdd(ft, R.id.fl_container, categoryListFragment, tag, addTransaction);
        addTransaction.commit();
    }
}
