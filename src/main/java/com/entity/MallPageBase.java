/*
 * Groups an activity block, a banner and a recommendation ApiList for one page.
 */
package com.entity;

public class MallPageBase {
    public MallPageActivity activity;
    public MallBanner banner;
    public ApiList<ContentInfo> mallRecommend;
}
