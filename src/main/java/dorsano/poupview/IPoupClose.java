/*
 * Callback that DorsaNo implements to undim its activity and dismiss.
 */
package dorsano.poupview;

public interface IPoupClose
{
    void poupClose();
}
