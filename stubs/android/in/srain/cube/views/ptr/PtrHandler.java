// Stand-in for PtrHandler of the load-more fork of ultra-ptr (in.srain.cube.views.ptr); not the library itself.
package in.srain.cube.views.ptr;

import android.view.View;

public interface PtrHandler {

    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    void onRefreshBegin(PtrFrameLayout frame);
}
