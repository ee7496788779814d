/*
 * Passes every call straight to SpUtil. The typed getters only cast or fall back to a default; the
 * type arguments are not read, and results come back exactly as SpUtil stored them.
 */
package com.constructor.downcc.util;

import com.alibaba.fastjson.TypeReference;

/**
 * The same store and format as SpUtil, so a key written through either is read through the other.
 */
public class SharedPrefrenceUtil {

    public static Object get(String key, Object defaultObject) {
        return SpUtil.get(key, defaultObject);
    }

    public static void put(String key, Object object) {
        SpUtil.put(key, object);
    }

    public static void remove(String key) {
        SpUtil.remove(key);
    }

    public static void saveObj2SP(Object object, String key) {
        SpUtil.saveObj2SP(object, key);
    }

    /**
     * The object saved under the key; the type reference names what the caller expects of it.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getObjFromSP(String key, TypeReference<T> type) {
        // The cast is unchecked. An object of another type surfaces as a ClassCastException where
        // the caller assigns the result, not inside this method.
        return (T) SpUtil.getObjFromSP(key);
    }

    /**
     * The object saved under the key (the type names what the caller expects of it); the default
     * when there is none.
     */
    public static Object getObjFromSP(String key, java.lang.reflect.Type type, Object defaultObject) {
        // SpUtil returns null both for a missing key and for one that could not be deserialised,
        // so either case gives the default.
        Object object = SpUtil.getObjFromSP(key);
        return object == null ? defaultObject : object;
    }
}
