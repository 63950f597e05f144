/*
 * The outcomes of one runtime permission request; the varargs forms carry the permission names
 * involved.
 */
package com.lorrolio.until.permission;

/**
 * 权限申请结果回调
 */
public interface HGPermissionResultCallBack {
    void onPermissionGranted();//全部授权
    void onPermissionGranted(String... permissions);//部分授权
    void onPermissionDenied(String... permissions);//拒绝
    void onRationalShow(String... permissions);//拒绝，需要说明理由
}
