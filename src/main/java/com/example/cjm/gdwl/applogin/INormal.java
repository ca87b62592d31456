/*
 * Contract for reading an integer status from a response, throwing JSONException when it cannot be
 * parsed.
 */
package com.example.cjm.gdwl.applogin;

import org.json.JSONException;

public interface INormal {
    int getNormal() throws JSONException;
}
