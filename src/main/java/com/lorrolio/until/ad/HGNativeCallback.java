package com.lorrolio.until.ad;

/**
 * 原生广告回调
 */
public interface HGNativeCallback {
    void close_click();//关闭
    void ad_click();//点击
    void ad_fail();//失败
}
