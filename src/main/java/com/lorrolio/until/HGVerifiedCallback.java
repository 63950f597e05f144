package com.lorrolio.until;

/**
 * 认证回调
 */
public interface HGVerifiedCallback {
    void onVerifiedSuccess();//成功
    void onVerifiedFail();//失败
}
