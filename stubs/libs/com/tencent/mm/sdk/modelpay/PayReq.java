/*
 * Stand-in for WeChat's old SDK (com.tencent.mm.sdk) PayReq: the fields of a WeChat payment request.
 * No payment is ever made (see WXAPIFactory).
 */
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
