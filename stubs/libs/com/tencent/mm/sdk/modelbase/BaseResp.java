/*
 * Stand-in for WeChat's old SDK (com.tencent.mm.sdk) BaseResp: WeChat's answer to a request;
 * errCode 0 is done, -1 failed, -2 cancelled by the user.
 */
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
    public int errCode;
}
