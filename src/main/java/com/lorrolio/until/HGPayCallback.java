package com.lorrolio.until;

/**
 * 支付回调
 */
public interface HGPayCallback {
    void onPaySuccess();//成功
    void onPayFail();//失败
}
