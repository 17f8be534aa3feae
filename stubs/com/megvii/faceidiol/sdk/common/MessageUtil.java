// Stand-in for the Megvii ID-card SDK's message table (not in the tree): the text for an OCR service error code.
package com.megvii.faceidiol.sdk.common;

public class MessageUtil {
    public static String getErrorMessage(String error) {
        if (error == null) return "未知错误";
        if (error.startsWith("AUTHENTICATION_ERROR")) return "鉴权失败";
        if (error.startsWith("AUTHORIZATION_ERROR")) return "无权限调用";
        if (error.startsWith("CONCURRENCY_LIMIT_EXCEEDED")) return "并发数超过限制";
        if (error.startsWith("BAD_ARGUMENTS") || error.startsWith("MISSING_ARGUMENTS")) return "参数错误";
        if (error.startsWith("NO_IDCARD_FOUND") || error.startsWith("IMAGE_ERROR")) return "未检测到身份证";
        return error;
    }
}
