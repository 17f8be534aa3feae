package com.lanlaria.imcenter.event;

/**
 * 在线状态文案：使用云信默认文案
 */
public class OnlineStateProvider implements com.netease.nim.uikit.api.model.main.OnlineStateContentProvider {
}
