/*
 * Shows a cart item's coupons in a dialog with two pages, one per tab title, switched by a
 * TabLayout linked to a ViewPager. newInstance stores the sku token and starting tab in the
 * arguments, and onCreate reads them back. onViewCreated builds the pager adapter and tabs and
 * registers with EventBus, and onDestroyView unregisters. onStart sizes and places the window each
 * time the dialog starts. Tab taps go through mTabClickListener, which switches the page, sends an
 * analytics event and reports to the click aspect through the static join point built when the
 * class loads.
 */
package com.lorroro.m.ui.mall.coupon.couponDialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.analysis.AnalyticsService;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.event.CloseDialogEvent;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.widget.TabLayoutHelper;
import com.trello.rxlifecycle2.components.support.RxDialogFragment;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import java.util.Arrays;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShippingCartCouponDialog
  extends RxDialogFragment
{
  public static final String CITY_ID = "city_id";
  public static final String SKU_TOKEN = "sku_token";
  public static final String TAB = "tab";
  @BindView(2131364427)
  TabLayout mTableLayout;
  @BindView(2131365859)
  ImageView mVhIvBack;
  @BindView(2131365899)
  ViewPager mViewPager;
  /**
   * The same titles go to both the adapter and TabLayoutHelper, so changing them changes both the
   * pages and the tab labels.
   */
  public String[] mtabs;
  public String skuToken;
  /**
   * 1-based starting page, which initView converts to a 0-based pager index.
   */
  public int tab;
  public DialogViewPagerAdatper mDialogViewPagerAdatper;
  
  public ShippingCartCouponDialog()
  {
    this.mtabs = new String[] { "当前可用", "凑单可用" };
    
    this.tab = 1;
    
    // Expects each tab view's tag to hold its Integer page index; a missing tag makes intValue
    // throw. The finally block ensures the aspect is told about the click even if switching or
    // tracking throws.
    this.mTabClickListener = tabView -> {
      JoinPoint joinPoint = Factory.makeJP(tabClickJoinPoint, this, this, tabView);
      try {
        VdsAgent.lambdaOnClick(tabView);
        int index = ((Integer)tabView.getTag()).intValue();
        // Re-tapping the current tab leaves the page alone but still sends the tracking event.
        if (index != ShippingCartCouponDialog.this.mViewPager.getCurrentItem()) {
          ShippingCartCouponDialog.this.mViewPager.setCurrentItem(index);
        }
        String trackingIdentity = "";
        switch (index) {
        case 0: 
          trackingIdentity = "cart_coupon_info_able";
          break;
        case 1: 
          trackingIdentity = "cart_coupon_info_all";
          break;
        }
        
        ServiceLocator.get(AnalyticsService.class).trackEvent(trackingIdentity);
      } finally {
        ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
      }
    };
  }
  
  @OnClick({2131365859})
  public void onClick()
  {
    dismiss();
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // Arguments are read before super.onCreate. Bundle.getInt returns 0 when "tab" is absent,
    // which makes initView ask for page -1, and ViewPager treats that as the first page.
    if (getArguments() != null) {
      this.skuToken = getArguments().getString("sku_token");
      this.tab = getArguments().getInt("tab");
    }
    super.onCreate(savedInstanceState);
  }
  
  /**
   * Use this instead of the constructor: arguments are restored when the fragment is recreated,
   * but plain fields are not.
   */
  public static ShippingCartCouponDialog newInstance(String skuToken, int tab) {
    ShippingCartCouponDialog dialog = new ShippingCartCouponDialog();
    Bundle bundle = new Bundle();
    bundle.putString("sku_token", skuToken);
    bundle.putInt("tab", tab);
    dialog.setArguments(bundle);
    return dialog;
  }
  
  @Override
  @Nullable
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
  {
    View view = inflater.inflate(2131558779, container);
    // The bound fields are only usable after this, so initView must not run before onCreateView.
    ButterKnife.bind(this, view);
    return view;
  }
  
  private void initView()
  {
    this.mViewPager.setOffscreenPageLimit(3);
    this.mDialogViewPagerAdatper = new DialogViewPagerAdatper(getChildFragmentManager(), this.mtabs, this.skuToken);
    this.mViewPager.setAdapter(this.mDialogViewPagerAdatper);
    this.mTableLayout.setupWithViewPager(this.mViewPager);
    
    TabLayoutHelper.initTabs(this.mTableLayout, Arrays.asList(this.mtabs), 2131099767, 2131100020, 2131559722, this.mTabClickListener);
    
    // Converts the 1-based tab to a pager index, so tab 2 selects page 1.
    this.mViewPager.setCurrentItem(this.tab - 1);
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    
    initView();
    
    // Registered after initView so a delivered CloseDialogEvent finds the views ready. It is
    // paired with the unregister in onDestroyView, so re-creating the view does not register
    // twice, which EventBus rejects.
    EventBus.getDefault().register(this);
  }
  
  @Override
  public void onDestroyView()
  {
    EventBus.getDefault().unregister(this);
    super.onDestroyView();
  }
  
  @Override
  public void onStart()
  {
    super.onStart();
    // The dialog exists by onStart, and the attributes are reapplied on every start. The width is
    // the app-wide display width and the height is a fixed 600 dp converted to pixels, whatever
    // the content.
    Window win = getDialog().getWindow();
    WindowManager.LayoutParams lp = win.getAttributes();
    lp.gravity = 80;
    
    lp.width = JApplication.displayWidth;
    lp.height = DensityUtil.dip2px(getContext(), 600.0F);
    win.setWindowAnimations(2131951619);
    win.setAttributes(lp);
    
    win.setBackgroundDrawable(new ColorDrawable(0));
  }
  
  @Subscribe(threadMode=ThreadMode.MAIN)
  public void dismiss(CloseDialogEvent event) {
    dismiss();
  }
  
  View.OnClickListener mTabClickListener;
  // Join point of the tab click lambda, handed to the click aspect.
  private static JoinPoint.StaticPart tabClickJoinPoint;
  
  /**
   * Runs from the static initializer, so tabClickJoinPoint is set before any instance builds its
   * listener; the signature describes the lambda body that the listener runs.
   */
  private static void initJoinPoints() {
    Factory factory = new Factory("ShippingCartCouponDialog.java", ShippingCartCouponDialog.class);
    tabClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$new$0", "com.lorroro.m.ui.mall.coupon.couponDialog.ShippingCartCouponDialog", "android.view.View", "tabView", "", "void"), 0);
  }
  
  static { initJoinPoints();
  }
}
