/*
 * Copies property values between objects by reflection. Each source method whose name starts with
 * "get" is paired with a target method named "set" plus the same suffix. Only methods declared
 * directly on each class are searched, so inherited getters and setters are not seen. Null values
 * and empty collections are never copied, which leaves the target's value in place, and reflection
 * exceptions propagate to the caller.
 */
package com.constructor.downcc.util;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

public class BeanUtils {
    public static void copyProperties(Object source, Object target) throws Exception {
        copyPropertiesExclude(source, target, null);
    }

    /**
     * Exclusion ignores case on the suffix after "get": excluding "UserName" or "username" both
     * skip getUserName, because the names and the suffix are lowercased before they are compared.
     */
    public static void copyPropertiesExclude(Object source, Object target, String[] excludeNames) throws Exception {
        List<String> excludeList = null;
        if (excludeNames != null && excludeNames.length > 0) {
            excludeList = Arrays.asList(excludeNames);
        }

        if (!CollectionUtils.isEmpty(excludeList)) {
            excludeList = excludeList.stream().map((name) -> {
                return name.toLowerCase();
            }).collect(Collectors.toList());
        }

        Method[] sourceMethods = source.getClass().getDeclaredMethods();
        Method[] targetMethods = target.getClass().getDeclaredMethods();

        for(int i = 0; i < sourceMethods.length; ++i) {
            Method getter = sourceMethods[i];
            String getterName = getter.getName();
            // A method whose name starts with "get" counts as a getter. Its first three characters
            // are stripped to build the matching setter name.
            if (getterName.startsWith("get") && (excludeList == null || !excludeList.contains(getterName.substring(3).toLowerCase()))) {
                // The setter is matched by name alone, so its parameter type is not checked
                // against the getter's value, and invoke throws if the two do not fit.
                Method setter = findMethodByName(targetMethods, "set" + getterName.substring(3));
                if (setter != null) {
                    Object value = getter.invoke(source);
                    if (value != null && (!(value instanceof Collection) || ((Collection)value).size() > 0)) {
                        setter.invoke(target, value);
                    }
                }
            }
        }

    }

    /**
     * Inclusion lowercases only the first letter of the suffix and then compares exactly:
     * getUserName becomes "userName", so including "userName" copies it but "UserName" or
     * "username" does not. A null or empty include array copies nothing.
     */
    public static void copyPropertiesInclude(Object source, Object target, String[] includeNames) throws Exception {
        if (includeNames != null && includeNames.length > 0) {
            List includeList = Arrays.asList(includeNames);
            Method[] sourceMethods = source.getClass().getDeclaredMethods();
            Method[] targetMethods = target.getClass().getDeclaredMethods();

            for(int i = 0; i < sourceMethods.length; ++i) {
                Method getter = sourceMethods[i];
                String propertyName = getter.getName();
                if (propertyName.startsWith("get")) {
                    propertyName = propertyName.substring(3);
                    propertyName = propertyName.substring(0, 1).toLowerCase() + propertyName.substring(1);
                    if (includeList.contains(propertyName)) {
                        Method setter = findMethodByName(targetMethods, "set" + getter.getName().substring(3));
                        if (setter != null) {
                            Object value = getter.invoke(source);
                            if (value != null && (!(value instanceof Collection) || ((Collection)value).size() > 0)) {
                                setter.invoke(target, value);
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Returns the first method with the given name in array order, or null when none matches.
     */
    public static Method findMethodByName(Method[] methods, String name) {
        for(int i = 0; i < methods.length; ++i) {
            if (methods[i].getName().equals(name)) {
                return methods[i];
            }
        }

        return null;
    }
}
