/*
 * Stand-in for the ShareSDK login and share service, which no registry serves.
 * The account a platform holds: empty until the platform's side reports a user.
 */
package cn.sharesdk.framework;

import org.json.JSONObject;

import java.util.HashMap;

public class PlatformDb {

    final HashMap<String, Object> data = new HashMap<>();

    public String getUserId() {
        return (String) data.get("userID");
    }

    public String getUserName() {
        return (String) data.get("nickname");
    }

    public String getUserIcon() {
        return (String) data.get("icon");
    }

    public String exportData() {
        return new JSONObject(data).toString();
    }
}
