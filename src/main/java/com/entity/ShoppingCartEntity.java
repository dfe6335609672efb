/*
 * Cart model holding shop groups in list, SKUs in fail, recommended goods, a coupon and a summary.
 * All three lists start empty rather than null.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartEntity {
  public ArrayList<ShoppingCartInfo> list = new ArrayList<>();
  public ArrayList<SkuInfo> fail = new ArrayList<>();
  public List<MallGoodsInfo> recommGoods = new ArrayList<>();
  public CouponInfo coupon;
  public SummaryInfo summary;

  /**
   * Per-shop cart group that adds coupon info, shop tips, default tips and SKUs grouped by
   * activity to BaseShopSkusInfo.
   */
  public static class ShoppingCartInfo extends BaseShopSkusInfo {
    public HasCouponInfo coupon_info;
    public ArrayList<String> shop_tips=new ArrayList<>();
    public  ArrayList<ShoppingCartActivityInfo> activity_sku_list=new ArrayList<>();
    //默认的店铺提示信息
    public ArrayList<String> shop_tips_default=new ArrayList<>();
  }
}
