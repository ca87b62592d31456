/*
 * Contract for reading an integer flag named normal from a response.
 */
package httpfactory.irequest.iencoder.flagencoder;

import org.json.JSONException;

public interface INormal {
    public int getNormal() throws JSONException;
}
