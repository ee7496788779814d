package com.constructor.downcc.listener;

import java.util.List;

/**
 * 动态权限申请的回调接口
 */

public interface PermissionListener {

    /**
     * 已被允许
     */
    void onGranted();

    /**
     * 被拒绝
     * @param deniedList 拒绝的权限列表
     */
    void onDenied(List<String> deniedList);

}
