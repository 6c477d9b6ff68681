// Stand-in for PtrHandler2 of the load-more fork of ultra-ptr (in.srain.cube.views.ptr); not the library itself.
package in.srain.cube.views.ptr;

import android.view.View;

public interface PtrHandler2 extends PtrHandler {

    boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer);

    void onLoadMoreBegin(PtrFrameLayout frame);
}
