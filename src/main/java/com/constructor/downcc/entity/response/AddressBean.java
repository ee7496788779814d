/*
 * Pairs a display name with its address text. Both are plain strings with no checks, so either may
 * be null.
 */
package com.constructor.downcc.entity.response;

import java.io.Serializable;

/**
 * One address-book row. It is passed back from the address picker as the Serializable
 * "RESULT" extra, so it must stay Serializable.
 */
public class AddressBean implements Serializable {
    /**
     * Kept fixed, so a passed instance still reads back after a compatible field change.
     */
    private static final long serialVersionUID = 1L;

    private String name;
    private String address;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
