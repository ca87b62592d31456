/*
 * Converts a JSON array string into a list holding one object of the given class per element, with
 * Gson converting each element.
 */
package com.example.cjm.gdwl.tool;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class AnalyAction {
    /**
     * Parses a JSON array into objects of cls; blank text gives an empty list.
     */
    public static List fromBlankJsonArray(String json, Class<?> cls) {
        List<Object> list = new ArrayList<>();
        if (json == null || json.trim().isEmpty()) {
            return list;
        }
        // Only null or whitespace text is screened above; any other text that is not a JSON array
        // makes getAsJsonArray throw.
        JsonArray array = JsonParser.parseString(json).getAsJsonArray();
        Gson gson = new Gson();
        for (JsonElement element : array) {
            list.add(gson.fromJson(element, cls));
        }
        return list;
    }
}
