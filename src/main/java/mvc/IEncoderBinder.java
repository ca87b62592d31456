/*
 * Contract for injecting a view, a data source and an async worker, plus binder.
 */
package mvc;

public interface IEncoderBinder<K extends IEncoderView, V extends IEncoderSource, Z extends IEncoderAsyn>
{
    void binder();

    void injectView(K iEncoderView);
    void injectSource(V iEncoderSource);
    void asyn(Z asyn);

}
