/*
 * Does two jobs. One instance parses a reply's offerList into a list of new UserItem rows. Each
 * row carries one participant's photo, phone, count and formatted time. Call initSource before
 * getSource, which returns null until then.
 */
package com.example.cjm.gdwl.snatchuseradpfragment;

import com.example.cjm.gdwl.Util.TransDateTime;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import mvc.IEncoderSource;

/**
 * Parses the participants out of a rewarddetails reply (its offerList) and is one participant row.
 */
public class UserItem implements IEncoderSource<List<UserItem>> {
    /**
     * Filled only on the parsing instance. The row instances it creates leave it null.
     */
    private List<UserItem> userItems;
    private String photoUri;
    private String userPhone;
    private String userNumber;
    private String userDate;

    @Override
    public void initSource(String result) throws JSONException {
        // A new list on every call, so parsing again replaces earlier rows rather than appending.
        userItems = new ArrayList<>();
        // A reply without offerList throws JSONException, and no list is stored.
        JSONArray jsonArray = new JSONObject(result).getJSONArray("offerList");
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject object = jsonArray.getJSONObject(i);
            UserItem item = new UserItem();
            // Every key is required. A missing one throws, and the rows parsed before it are kept
            // in userItems.
            item.photoUri = object.getString("userImg");
            item.userPhone = object.getString("phone");
            item.userNumber = object.getString("times");
            // The raw actionTime is converted by TransDateTime before being stored for display.
            item.userDate = TransDateTime.transTime(object.getString("actionTime"));
            userItems.add(item);
        }
    }

    @Override
    public List<UserItem> getSource() {
        return userItems;
    }

    public String getPhotoUri() {
        return photoUri;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getUserNumber() {
        return userNumber;
    }

    public String getUserDate() {
        return userDate;
    }
}
