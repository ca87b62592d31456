/*
 * Turns each object in the "list" array of the inherited rootObject into a SearchCar with Gson and
 * returns the list as an Object.
 */
package httpfactory.irequest.iencoder.idencoder.searchcar;

import com.example.cjm.gdwl.model.SearchCar;
import com.google.gson.Gson;

import httpfactory.irequest.iencoder.BaseEncoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class SearCarEncoder extends BaseEncoder
{
    public SearCarEncoder(String jsonStr) throws JSONException
    {
        super(jsonStr);
    }

    @Override
    public Object getEnity() throws JSONException
    {
        JSONArray jsonArray = rootObject.getJSONArray("list");
        List<SearchCar> carList = new ArrayList<>();
        Gson gson;
        for (int i = 0; i < jsonArray.length(); i++)
        {
            gson = new Gson();
            // Each element is written back to a JSON string so that Gson can map it by field name
            // onto SearchCar.
            carList.add(gson.fromJson(jsonArray.getJSONObject(i).toString(), SearchCar.class));
        }
        return carList;
    }
}
