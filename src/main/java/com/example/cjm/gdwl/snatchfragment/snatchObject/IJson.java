/*
 * Contract for turning parsed JSON into a typed result.
 */
package com.example.cjm.gdwl.snatchfragment.snatchObject;

import org.json.JSONException;

public interface IJson<T> {
    T getEnity() throws JSONException;
}
