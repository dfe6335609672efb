/*
 * Hosts the course cashier as a dimmed window containing a CourseCashierFrgament. The activity is
 * reached through the ARouter route path above, and the fragment receives the order number held in
 * orderNum.
 */
package com.lorroro.m.ui.mall.course;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.base.BaseLifyCycleActivity;

@Route(path="/course/settleCenter/cashier")
public class CourseCashierActivity
  extends BaseLifyCycleActivity
{
  public static final String ARG_ORDER_NO = "orderNum";
  @Autowired
  public String orderNum;
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    WindowManager.LayoutParams lp = getWindow().getAttributes();
    lp.dimAmount = 0.5F;
    getWindow().setAttributes(lp);
    getWindow().addFlags(2);
    setContentView(2131558528);
    // After recreation the fragment manager restores the fragment itself, so adding it again would
    // stack a second copy.
    if (savedInstanceState != null) {
      return;
    }
    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
    // orderNum must already be injected at this point, or the fragment gets null. The fragment is
    // tagged with its class's simple name.
    CourseCashierFrgament cashierFrgament = CourseCashierFrgament.newInstance(this.orderNum);
    String str = CourseCashierFrgament.class.getSimpleName();
    FragmentTransaction addedTransaction = ft.add(2131362539, cashierFrgament, str);
    VdsAgent.onFragmentTransactionAdd(ft, 2131362539, cashierFrgament, str, addedTransaction);
    
    addedTransaction.commit();
  }
}
