/*
 * Replacement for the JsBridge library (com.github.lzyzsd.jsbridge), which no registry serves:
 * written from this app's callers. Hands a handler's answer back to the page.
 */
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {

    void onCallBack(String data);
}
