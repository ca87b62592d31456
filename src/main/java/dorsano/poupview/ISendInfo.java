/*
 * Callback through which a PView hands the user's choice back.
 */
package dorsano.poupview;

public interface ISendInfo<T>
{
    void sendInfo(T t);
}
