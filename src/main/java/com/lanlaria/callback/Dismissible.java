/*
 * Declares a single dismiss() hook; implementers decide what closing means.
 */
package com.lanlaria.callback;

/**
 * 请求成功后需要关闭的界面元素（弹窗、页面）
 */
public interface Dismissible {
    void dismiss();
}
