/*
 * Base source whose getSource returns the object itself; subclasses implement initSource.
 */
package mvc;

public abstract class AbstractSource implements IEncoderSource
{
    @Override
    public Object getSource()
    {
        return this;
    }
}
