package com.lorrolio.protocol;

/**
 * 协议弹窗回调
 */
public interface HGXieyiCallback {
    void onOk();//同意
    void onBtnExit();//退出
}
