/* Stand-in for the Baidu face SDK's FaceStatusEnum (face liveness SDK, not served): the detection
   states its liveness screen reports. */
package com.baidu.idl.face.platform;

public enum FaceStatusEnum {
    OK,
    Error_DetectTimeout,
    Error_LivenessTimeout,
    Error_Timeout
}
