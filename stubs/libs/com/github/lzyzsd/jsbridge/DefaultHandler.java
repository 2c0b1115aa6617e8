/*
 * Stand-in for the lzyzsd JsBridge library's DefaultHandler (not served): the handler of messages that
 * name no registered handler; it takes them and answers nothing.
 */
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
    }
}
