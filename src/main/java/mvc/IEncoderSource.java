/*
 * Source filled from a result string by initSource and read through getSource.
 */
package mvc;

import org.json.JSONException;

public interface IEncoderSource<T>
{
    void initSource(String result) throws JSONException;

    T getSource();

}
