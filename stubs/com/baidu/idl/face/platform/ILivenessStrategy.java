/* Stand-in for the Baidu face SDK's ILivenessStrategy (face liveness SDK, not served): the running
   liveness detection of a screen. */
package com.baidu.idl.face.platform;

public interface ILivenessStrategy {
}
