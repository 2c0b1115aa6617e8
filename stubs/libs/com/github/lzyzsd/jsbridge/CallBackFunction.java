/*
 * Stand-in for the lzyzsd JsBridge library's CallBackFunction (not served): what a handler gets to
 * answer the page's callback with; no handler answers, so it has no members here.
 */
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
}
