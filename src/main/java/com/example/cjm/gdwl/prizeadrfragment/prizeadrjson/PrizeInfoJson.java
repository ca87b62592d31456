/*
 * Reads the reply to a prize query. The top-level address member holds a nested object with
 * address, phone and name, and the top-level info member holds text. The constructor looks up the
 * nested object once, and the getters read from it, turning each JSON null into an empty string.
 */
package com.example.cjm.gdwl.prizeadrfragment.prizeadrjson;

import org.json.JSONException;
import org.json.JSONObject;

public class PrizeInfoJson extends BaseJson {
    private JSONObject adrObject;
    private String adress,phone,name,info;



    public PrizeInfoJson(String jsonInfo) throws JSONException {
        super(jsonInfo);
        // Must run before getAdress, getPhone and getName, because they read the cached adrObject.
        getAdrObject();
    }

    public JSONObject getAdrObject() throws JSONException {
        // A JSON null address gives null here, and callers test for that to tell whether a claim
        // is already on record.
        adrObject=isNull("address",jsonObject)?null:jsonObject.getJSONObject("address");
        return adrObject;
    }

    public void setAdrObject(JSONObject adrObject) {
        this.adrObject = adrObject;
    }

    public String getAdress() throws JSONException {
        adress=isNull("address",adrObject)?"":adrObject.getString("address");
        return adress;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    public String getPhone() throws JSONException {
        phone=isNull("phone",adrObject)?"":adrObject.getString("phone");
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() throws JSONException {
        name=isNull("name",adrObject)?"":adrObject.getString("name");
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInfo() throws JSONException {
        info=isNull("info",jsonObject)?"":jsonObject.getString("info");
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

}
