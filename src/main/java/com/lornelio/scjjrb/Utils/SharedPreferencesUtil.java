/*
 * Keeps string values in the shared_data preferences file. saveData queues the write with apply,
 * which updates the in-memory values at once and writes to disk later. readData returns the stored
 * string, or the given default when the key is absent.
 */
package com.lornelio.scjjrb.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {

    //保存的文件名字SharedPreferences
    public static final String FILE_NAME = "shared_data";

    //保存数据的方法，我们需要拿到保存数据的具体值，还有键
    public static void saveData(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_APPEND);
        SharedPreferences.Editor editor = sp.edit();
        //加入数据
        editor.putString(key, value);
        editor.apply();
    }

    //得到保存的数据
    public static String readData(Context context, String key, String defValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        //读取数据,如果不存在默认返回defValue
        return sp.getString(key, defValue);
    }
}
