/*
 * Groups a shop's banners, coupons and recommended goods, each held in an ApiList wrapper.
 */
package com.entity;

public class ShopBaseInfo {
  // 店铺轮播图
  public ApiList<ShopBannerInfo> banners;
  // 店铺优惠券
  public ApiList<CouponInfo> coupons;
  // 店铺商品推荐
  public ApiList<MallGoodsInfo> goods;
}
