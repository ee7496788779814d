package com.constructor.downcc;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.constructor.downcc";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "constructorProd";
    public static final int VERSION_CODE = 305090;
    public static final String VERSION_NAME = "3.5.9";
    public static final String URL_BASE = "https://construct.logistics.example";
}
