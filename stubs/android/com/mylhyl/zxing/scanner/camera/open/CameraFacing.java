// Stand-in for CameraFacing of mylhyl's zxing scanner (com.mylhyl.zxing.scanner); not the library itself.
package com.mylhyl.zxing.scanner.camera.open;

public enum CameraFacing {
    BACK,
    FRONT
}
