/*
 * Base binder that stores the view, the source and the async worker handed to its three injection
 * methods in protected fields; binder itself is left to subclasses.
 */
package mvc;

public abstract class AbstractBinder implements IEncoderBinder
{

    protected IEncoderView iEncoderView;
    protected IEncoderAsyn asyn;
    protected IEncoderSource iEncoderSource;

    @Override
    public void injectView(IEncoderView iView)
    {
        this.iEncoderView = iView;
    }

    @Override
    public void injectSource(IEncoderSource iSource)
    {
        this.iEncoderSource = iSource;
    }

    @Override
    public void asyn(IEncoderAsyn asyn) {
        this.asyn = asyn;
    }
}
