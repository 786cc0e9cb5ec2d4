// Stand-in for the Baidu face liveness SDK (not served here; a device/service stand-in): outcome of
// a liveness check.
package com.baidu.idl.face.platform;

public enum FaceStatusEnum {
    OK,
    Error_DetectTimeout,
    Error_LivenessTimeout,
    Error_Timeout
}
