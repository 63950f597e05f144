package com.lorrolio.until;

/**
 * 退出回调
 */
public interface HGExitCallback {
    void onExitSuccess();//退出
    void onExitFail();//取消
}
