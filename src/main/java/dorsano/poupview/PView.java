/*
 * Base for popup contents: the constructor stores the context, makes a LayoutInflater and asks the
 * subclass's getDialogView for the view that getPoupView returns. Subclasses report results
 * through setInfo and dismiss through close; both do nothing until the matching callback is set.
 */
package dorsano.poupview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import dorsano.IPView;

public abstract class PView implements IPView
{
    protected ISendInfo iSendInfo;
    protected IPoupClose iPoupClose;
    protected Context context;
    protected LayoutInflater inflater;
    private View dialogView;

    public PView(Context context)
    {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Runs before the subclass constructor body and its field initializers, so a subclass
        // field with an initializer overwrites whatever getDialogView set.
        dialogView = getDialogView(inflater);
    }

    public void setIPoupClose(IPoupClose poupClose)
    {
        iPoupClose = poupClose;
    }

    public void sendInfo(ISendInfo sendInfo)
    {
        this.iSendInfo = sendInfo;
    }

    protected void close()
    {
        if (iPoupClose != null) iPoupClose.poupClose();
    }

    protected void setInfo(Object object)
    {
        if (iSendInfo != null)
        {
            iSendInfo.sendInfo(object);
        }
    }

    @Override
    public View getPoupView()
    {
        return dialogView;
    }

    protected abstract View getDialogView(LayoutInflater inflater);
}
