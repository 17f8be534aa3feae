/* Stand-in for the Baidu face SDK's LivenessTypeEnum (face liveness SDK, not served): the movements a
   liveness check can ask for. */
package com.baidu.idl.face.platform;

public enum LivenessTypeEnum {
    Eye,
    Mouth,
    HeadUp,
    HeadDown,
    HeadLeft,
    HeadRight,
    HeadLeftOrRight
}
