/*
 * Base for popup content. The constructor runs initView, initInfo and initBinder in that order,
 * and getView returns the contentView that initView assigned.
 */
package quavevel.fillview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import quavevel.IBroadcast;

public abstract class BaseFillView implements IFillView {
    protected View contentView;
    protected Context context;
    protected LayoutInflater inflater;
    protected IBroadcast iBroadcast;

    //初始化fillview对象
    public BaseFillView(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // These hooks run before subclass field initializers, so a subclass field with an
        // initializer would overwrite whatever a hook stored in it.
        initView();
        initInfo();
        initBinder();
    }

    @Override
    public void setBroadCast(IBroadcast iBroadcast) {
        // iBroadcast stays null until this is called, so click handlers must not fire before the
        // popup registers itself.
        this.iBroadcast = iBroadcast;
    }

    @Override
    public View getView() {
        return contentView;
    }

    //子类实现
    protected abstract View initView();

    protected abstract void initInfo();

    protected abstract void initBinder();

    public void showTip(String tip) {
        Toast.makeText(context, tip, Toast.LENGTH_LONG).show();
    }
}
