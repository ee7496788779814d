/*
 * Wraps one private SharedPreferences file, reached through the application context on every call,
 * with three encodings. get and put store primitives by type and anything else as its toString.
 * saveObj2SP and getObjFromSP round-trip objects through Base64 text. setDataList and getDataList
 * keep lists as a Gson JSON array. A key must be read with the same pair of methods that wrote it.
 * Writes go through apply, so they are visible in memory at once and reach disk later.
 */
package com.constructor.downcc.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.constructor.downcc.Constant;
import com.constructor.downcc.MyApplication;
import com.constructor.downcc.entity.response.LoginEntity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's one preference store. Plain values are kept as themselves, objects as their Java
 * serialisation in Base64 and lists as JSON. SharedPrefrenceUtil reads and writes the same store
 * in the same format.
 */
public class SpUtil {
    static final String FILE_NAME = "downcc_sp";

    static SharedPreferences sp() {
        return MyApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The stored value, of the type of the default; the default when there is none.
     */
    public static Object get(String key, Object defaultObject) {
        SharedPreferences sp = sp();
        // A missing key returns the default exactly as given, so a caller passing null gets null.
        if (!sp.contains(key)) {
            return defaultObject;
        }
        // The default's class picks the getter: get(key, 0) reads an int and get(key, "") reads a
        // string. Reading a key that was stored as another type throws ClassCastException from
        // SharedPreferences.
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        }
        // Any other default, Double or String included, reads as a string, and a null default is
        // passed on as null.
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }

    public static void put(String key, Object object) {
        SharedPreferences.Editor editor = sp().edit();
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object == null) {
            editor.remove(key);
        } else {
            // Other objects, Double included, are stored as their toString. For example, put(key,
            // 1.5) is read back with a String default as "1.5".
            editor.putString(key, object.toString());
        }
        editor.apply();
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }

    /**
     * Saves a Serializable object; null removes the key.
     */
    public static void saveObj2SP(Object object, String key) {
        if (object == null) {
            remove(key);
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            out.close();
            // The bytes are written as one line of Base64, with no line breaks, so they fit in a
            // single string value.
            sp().edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
        } catch (Exception e) {
            // A non-Serializable object ends up here. The failure is only logged, and the earlier
            // value under the key stays.
            MyLog.e("SpUtil", "saveObj2SP " + key + ": " + e);
        }
    }

    /**
     * The object saved by saveObj2SP, or null when there is none or it can't be read.
     */
    public static Object getObjFromSP(String key) {
        String text = sp().getString(key, null);
        if (text == null) {
            return null;
        }
        try {
            // Any failure, such as text that is not Base64 or a stored class that has since
            // changed, yields null rather than an exception.
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            Object object = in.readObject();
            in.close();
            return object;
        } catch (Exception e) {
            MyLog.e("SpUtil", "getObjFromSP " + key + ": " + e);
            return null;
        }
    }

    public static LoginEntity getLoginEntity() {
        // Null when nothing was saved under Constant.SP_LOGINENTITY; an object of another type
        // stored there throws ClassCastException.
        return (LoginEntity) getObjFromSP(Constant.SP_LOGINENTITY);
    }

    public static <T> void setDataList(String key, List<T> list) {
        // Null is stored as an empty JSON array, so getDataList later returns an empty list.
        sp().edit().putString(key, new Gson().toJson(list == null ? new ArrayList<T>() : list)).apply();
    }

    /**
     * The list saved by setDataList; empty when there is none.
     */
    public static <T> List<T> getDataList(String key, Class<T> cls) {
        List<T> list = new ArrayList<>();
        String json = sp().getString(key, null);
        if (json == null) {
            return list;
        }
        Gson gson = new Gson();
        // Each element is decoded on its own with the given class, because the list's generic type
        // is erased. A stored value that is not a JSON array throws here.
        JsonArray array = JsonParser.parseString(json).getAsJsonArray();
        for (JsonElement element : array) {
            list.add(gson.fromJson(element, cls));
        }
        return list;
    }
}
