/*
 * Lists the built-in failures returned to SDK callers. Each one pairs a numeric code, a name
 * string that callers receive as the message, and a Chinese description.
 */
package com.megvii.faceidiol.sdk.bo;

/**
 * 内置几种通用错误
 */
public enum ErrorCode {

  /**
   * Several constants share 6000, so callers can tell them apart only by getName().
   */
  USER_CANCEL(6000, "USER_CANCEL", "客户取消操作"),

  ILLEGAL_PARAMETER(6000, "ILLEGAL_PARAMETER", "传入参数不合法"),

  AUTHENTICATION_FAIL(4200, "AUTHENTICATION_FAIL", "鉴权失败"),

  NO_NETWORK_PERMISSION(6000, "NO_NETWORK_PERMISSION", "没有网络权限"),

  NO_CAMERA_PERMISSION(6000, "NO_CAMERA_PERMISSION", "没有相机权限"),

  MODEL_LOAD_FAILED(6000, "MODEL_LOAD_FAILED", "模型加载失败"),

  UNKNOWN_ERROR(6100, "UNKNOWN_ERROR", "服务器连接失败");

  int code;

  String name;

  String message;

  ErrorCode(int code, String name, String message) {
    this.code = code;
    this.name = name;
    this.message = message;
  }

  public int getCode() {
    return code;
  }

  public String getName() {
    return name;
  }

  public String getMessage() {
    return message;
  }
}
