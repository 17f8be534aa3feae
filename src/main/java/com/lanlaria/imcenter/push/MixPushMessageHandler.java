package com.lanlaria.imcenter.push;

/**
 * 第三方推送消息：交给云信默认处理
 */
public class MixPushMessageHandler implements com.netease.nimlib.sdk.mixpush.MixPushMessageHandler {
}
