package com.lanlaria.imcenter.push;

/**
 * 自定义推送文案：使用云信默认文案
 */
public class CustomPushContentProvider implements com.netease.nim.uikit.api.model.CustomPushContentProvider {
}
