/*
 * Unpacks five coupon route values from its arguments and builds the tab pager in one of two
 * modes. Personal mode is used when there is no sku token; selection mode also passes the coupon,
 * shop, list and meal values to the pager adapter. Custom tab views switch the pager and send one
 * analytics event per tap. Every page change hides the soft keyboard, and the back button finishes
 * the host activity.
 */
package com.lorroro.m.ui.mall.coupon;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.lorroro.base.util.KeyboardUtils;
import com.lorroro.m.R;
import com.lorroro.m.analysis.AnalyticsService;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.widget.TabLayoutHelper;

import java.util.Arrays;

import org.apache.commons.lang3.StringUtils;

/**
 * Coupon screen with a title bar, tabs and a pager. StringUtils.isEmpty(skuToken) chooses between
 * the three myCouponTabs and the two selectCouponTabs.
 */
public class CouponFragment extends BaseLifeCycleSupportFragment {

    @BindView(R.id.vh_iv_back)
    ImageView mVhIvBack;
    @BindView(R.id.vh_tv_title)
    TextView mVhTvTitle;
    @BindView(R.id.couponTab)
    TabLayout mCouponTab;
    @BindView(R.id.couponVp)
    ViewPager mCouponVp;
    private CouponViewPagerAdapter mCouponViewPagerAdapter;
    private String skuToken;

    private String shop_id;
    public String coupon_id;
    public String s_coupon_list;
    public String meal_id;

    private View.OnClickListener mTabClickListener;

    public String myCouponTabs[] = {"未使用", "已使用", "已过期"};


    public String selectCouponTabs[] = {"可使用", "不可用"};

    /**
     * The keys are CouponActivity's constants, which onCreate reads back, so writer and reader
     * have to change together.
     */
    public static CouponFragment newInstance(String skuToken, String coupon_id, String shop_id, String s_coupon_list, String meal_id) {
        CouponFragment fragment = new CouponFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CouponActivity.SKU_TOKEN, skuToken);
        bundle.putString(CouponActivity.COUPON_ID, coupon_id);
        bundle.putString(CouponActivity.SHOP_ID, shop_id);
        bundle.putString(CouponActivity.S_COUPON_LIST, s_coupon_list);
        bundle.putString(CouponActivity.MEAL_ID, meal_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return 2131558904;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments all five fields stay null, which selects personal mode because
        // StringUtils.isEmpty treats null as empty.
        if (getArguments() != null) {
            skuToken = getArguments().getString(CouponActivity.SKU_TOKEN);
            coupon_id = getArguments().getString(CouponActivity.COUPON_ID);
            shop_id = getArguments().getString(CouponActivity.SHOP_ID);
            s_coupon_list = getArguments().getString(CouponActivity.S_COUPON_LIST);
            meal_id = getArguments().getString(CouponActivity.MEAL_ID);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (StringUtils.isEmpty(skuToken)) {
            mVhTvTitle.setText("我的优惠券");
            // Personal mode passes only the token, which is null or empty on this branch.
            mCouponViewPagerAdapter = new CouponViewPagerAdapter(getFragmentManager(), myCouponTabs, skuToken);
        } else {
            mVhTvTitle.setText("选择优惠券");
            mCouponViewPagerAdapter = new CouponViewPagerAdapter(getFragmentManager(), selectCouponTabs, skuToken, coupon_id, shop_id, s_coupon_list, meal_id);
        }
        // Keeps up to three pages on each side of the current one alive, which covers all tabs in
        // either mode, so switching tabs does not rebuild a page.
        mCouponVp.setOffscreenPageLimit(3);
        mCouponVp.setAdapter(mCouponViewPagerAdapter);
        mCouponTab.setupWithViewPager(mCouponVp);
        mTabClickListener = v -> {
            // Each tab view has to carry its Integer position as its tag, or this unboxing cast
            // fails.
            int pos = (int) v.getTag();
            if (pos != mCouponVp.getCurrentItem()) {
                mCouponVp.setCurrentItem(pos);
            }

            String event = "";
            // The event depends on the mode and the position. In selection mode only positions 0
            // and 1 map; for example, pos 1 gives order_coupon_disable. Any unmapped position is
            // tracked with an empty name.
            if (!StringUtils.isEmpty(skuToken)) {
                if (pos == 0) {
                    event = "order_coupon_able";
                } else if (pos == 1) {
                    event = "order_coupon_disable";
                }
            } else {
                if (pos == 0) {
                    event = "my_coupon_able";
                } else if (pos == 1) {
                    event = "my_coupon_used";
                } else if (pos == 2) {
                    event = "my_coupon_expire";
                }
            }
            ServiceLocator.get(AnalyticsService.class).track(event, "");
        };
        // Uses the same emptiness test as the title choice, so the tab labels always match the tab
        // set given to the adapter.
        TabLayoutHelper.setupTabs(mCouponTab, StringUtils.isEmpty(skuToken) ? Arrays.asList(myCouponTabs) : Arrays.asList(selectCouponTabs), 2131099767, 2131099812, 2131559722, mTabClickListener);
        mCouponVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Hides the keyboard on every page selection, whether it comes from a swipe or a
                // tab tap.
                KeyboardUtils.hideKeyboard(getContext());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @OnClick(R.id.vh_iv_back)
    public void onClick(View view) {
        // Needs the fragment to be attached, since getActivity() returns null otherwise.
        getActivity().finish();
    }

}
