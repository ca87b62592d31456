/*
 * Parses a province list from the "list" array of the inherited rootObject into ProvinceModel
 * objects. It reads the first name itself and gets the name and ID through inherited encoder
 * methods. CityEncoder extends this class and reuses encoderFirstName.
 */
package httpfactory.irequest.iencoder.idencoder.namencoder.firstnameEncoder;

import httpfactory.imodel.idmodel.namemodel.firstnamemodel.ProvinceModel;
import httpfactory.irequest.iencoder.idencoder.namencoder.IfirstNameEncoder;
import httpfactory.irequest.iencoder.idencoder.namencoder.NameEncoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProvinceEncoder extends NameEncoder implements IfirstNameEncoder
{
    public ProvinceEncoder(String jsonStr) throws JSONException
    {
        super(jsonStr);
    }

    @Override
    public Object getEnity() throws JSONException
    {
        // getJSONArray throws JSONException if "list" is absent, and an empty array yields an
        // empty list.
        JSONArray jsonArray = rootObject.getJSONArray("list");
        List<ProvinceModel> provinceModels = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++)
        {
            JSONObject childObject = jsonArray.getJSONObject(i);
            ProvinceModel provinceModel = new ProvinceModel();
            provinceModel.setFirstName(encoderFirstName(childObject));
            provinceModel.setID(encoderID(childObject));
            provinceModel.setName(encoderName(childObject));
            provinceModels.add(provinceModel);
        }
        return provinceModels;
    }

    @Override
    public String encoderFirstName(JSONObject object) throws JSONException
    {
        // Throws JSONException when the key is absent, so every entry must carry "firstName".
        return object.getString("firstName");
    }
}
