/*
 * Gives one shape to three lookups: an id plus one label field per kind. A reader must use the
 * label getter that matches the list it loaded, because the other two labels stay null.
 */
package com.constructor.downcc.entity.response;

import java.io.Serializable;

/**
 * One entry of a type lookup. The same class carries business types (name), cargo types
 * (cargoName) and vehicle types (motorcycleName); each list fills only its own label. Lists of it
 * are cached as JSON, so it keeps a no-arg constructor and getters and setters.
 */
public class BusinessTypeBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * One text id field shared by all three kinds.
     */
    private String id;
    private String name;
    private String cargoName;
    private String motorcycleName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Null in business and vehicle lists; read it only from a cargo list.
     */
    public String getCargoName() {
        return cargoName;
    }

    public void setCargoName(String cargoName) {
        this.cargoName = cargoName;
    }

    public String getMotorcycleName() {
        return motorcycleName;
    }

    public void setMotorcycleName(String motorcycleName) {
        this.motorcycleName = motorcycleName;
    }
}
