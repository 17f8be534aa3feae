package com.lanlaria.imcenter.location;

/**
 * 地理位置提供者：本应用不发送位置消息
 */
public class LocationProvider implements com.netease.nim.uikit.api.model.location.LocationProvider {
}
