/*
 * Serializes a user's open id, icon and nickname with Gson into a JSON string whose isSuccess
 * field is always "YES"; the public field names become the JSON keys.
 */
package com.lornelio.scjjrb.Utils;

import android.util.Log;

import com.google.gson.Gson;

public class JsonUtil {

    public String isSuccess;

    public String nickname;
    public String icon;
    public String openId;


    public static String toJson(String openId, String icon, String nickname) {
        Gson gson = new Gson();
        JsonUtil userUtils = new JsonUtil();
        userUtils.isSuccess = "YES";
        userUtils.nickname = nickname;
        userUtils.icon = icon;
        userUtils.openId = openId;
        Log.e("JsonUtil", gson.toJson(userUtils));
        return gson.toJson(userUtils);
    }

}
