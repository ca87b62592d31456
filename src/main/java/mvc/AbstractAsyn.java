/*
 * Base for async workers: keeps the Context given at construction and the source given to
 * initAsynSource for subclasses to use, and leaves start to them.
 */
package mvc;

import android.content.Context;

public abstract class AbstractAsyn implements IEncoderAsyn
{
    protected IEncoderSource asynModel;

    public AbstractAsyn(Context context)
    {
        this.context = context;
    }

    protected Context context;

    @Override
    public void initAsynSource(IEncoderSource asynModel)
    {
        this.asynModel = asynModel;
    }
}
