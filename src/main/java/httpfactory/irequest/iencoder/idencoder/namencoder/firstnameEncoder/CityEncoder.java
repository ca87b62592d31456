/*
 * Parses a city list: each object in the "list" array of the inherited rootObject becomes a
 * CityModel with a first name, name, father and ID, and the whole list is returned as an Object.
 */
package httpfactory.irequest.iencoder.idencoder.namencoder.firstnameEncoder;

import httpfactory.imodel.idmodel.namemodel.firstnamemodel.CityModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityEncoder extends ProvinceEncoder
{
    public CityEncoder(String jsonStr) throws JSONException
    {
        super(jsonStr);
    }

    @Override
    public Object getEnity() throws JSONException
    {
        JSONArray jsonArray = rootObject.getJSONArray("list");
        List<CityModel> cityModels = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++)
        {
            JSONObject childObject = jsonArray.getJSONObject(i);
            CityModel cityModel = new CityModel();
            cityModel.setFirstName(encoderFirstName(childObject));
            cityModel.setName(encoderName(childObject));
            // getString throws JSONException when "father" is missing, which aborts the whole
            // parse rather than skipping that entry.
            cityModel.setFather(childObject.getString("father"));
            cityModel.setID(encoderID(childObject));
            cityModels.add(cityModel);
        }
        return cityModels;
    }
}
