package com.utils.aop.permissions;

import java.util.List;

/**
 * Callbacks for three permission outcomes; only reject also receives the denied permissions.
 */
public interface PermissionInterface {

    /**
     * 授权后执行的方法
     */
    void PermissionGranted();

    /**
     * 权限拒绝后执行的方法
     *
     * @param requestCode 请求码
     * @param rejectList  被拒绝的权限列表
     */
    void PermissionReject(int requestCode, List<String> rejectList);

    /**
     * 权限被取消后执行的方法
     *
     * @param requestCode 请求码
     */
    void PermissionCanceled(int requestCode);
}
