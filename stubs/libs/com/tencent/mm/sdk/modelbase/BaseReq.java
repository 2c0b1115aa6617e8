/*
 * Stand-in for WeChat's old SDK (com.tencent.mm.sdk, only the newer opensdk is served) BaseReq: a
 * request the app sends to WeChat. No WeChat is reached (see WXAPIFactory).
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
