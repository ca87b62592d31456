/*
 * Popup content: supplies its view and accepts the result callback.
 */
package quavevel.fillview;

import android.view.View;

import quavevel.IBroadcast;

public interface IFillView {
    //指定一个布局
    View getView();

    //设置回调广播器
    void setBroadCast(IBroadcast iBroadcast);
}
