/*
 * Stand-in for WeChat's old SDK (com.tencent.mm.sdk) IWXAPIEventHandler: receives what
 * IWXAPI.handleIntent finds in an Intent.
 */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
