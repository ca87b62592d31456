/*
 * Encoder whose entity is the root object's integer "normal" field, which getEnity boxes as an
 * Integer. A missing or non-numeric field throws JSONException.
 */
package httpfactory.irequest.iencoder.flagencoder;

import httpfactory.irequest.iencoder.BaseEncoder;

import org.json.JSONException;

public class NormalEncoder extends BaseEncoder implements INormal {

    public static int UP_NORMAL = 0x01;

    public NormalEncoder(String result) throws JSONException {
        super(result);
    }

    @Override
    public Object getEnity() throws JSONException {
        return getNormal();
    }

    @Override
    public int getNormal() throws JSONException {
        return rootObject.getInt("normal");
    }


}
