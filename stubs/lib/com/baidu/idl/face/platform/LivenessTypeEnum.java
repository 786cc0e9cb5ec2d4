// Stand-in for the Baidu face liveness SDK (not served here; a device/service stand-in): the actions
// a liveness check asks for.
package com.baidu.idl.face.platform;

public enum LivenessTypeEnum {
    Eye,
    Mouth,
    HeadUp
}
