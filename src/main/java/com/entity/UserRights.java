/*
 * Holds integer right codes and turns each into a boolean through its is method, which is true
 * only when the code is exactly 1; any other value, including the default 0, means not granted.
 */
package com.entity;

/**
 * App权限
 * 路由
 */
public class UserRights {
    /**
     * Each field pairs with the is method of the same number, so adding a right means adding both.
     */
    public int right_code_301;//301围观
    public int right_code_302;//302获取浏览3d全景视图代码
    public int right_code_303;//303获取高清大图原图权限
    public int right_code_401;//401点赞
    public int right_code_402;//402加关注
    public int right_code_403;//403获取设计师手机号及微信号
    public int right_code_404;//404编辑设计师
    public int right_code_503;//503编辑评论


    /**
     * 路由enable
     */

    public boolean is301() {
        return right_code_301 == 1;
    }

    //获取浏览3d全景视图代码
    public boolean is302() {
        return right_code_302 == 1;
    }

    //获取高清大图原图权限
    public boolean is303() {
        return right_code_303 == 1;
    }

    public boolean is401() {
        return right_code_401 == 1;
    }

    //关注
    public boolean is402() {
        return right_code_402 == 1;
    }

    //获取设计师手机号及微信号
    public boolean is403() {
        return right_code_403 == 1;
    }

    public boolean is404() {
        return right_code_404 == 1;
    }


    public boolean is503() {
        return right_code_503 == 1;
    }
}
