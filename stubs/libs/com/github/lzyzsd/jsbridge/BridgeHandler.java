/*
 * Stand-in for the lzyzsd JsBridge library's BridgeHandler (not served): takes one message of a page
 * (its data) and may answer it through the CallBackFunction.
 */
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
