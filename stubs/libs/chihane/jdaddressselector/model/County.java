/*
 * Stand-in for JDAddressSelector (chihane:JDAddressSelector, not served), written for this project
 * from its callers: one county of an address, given by its id and name.
 */
package chihane.jdaddressselector.model;

public class County {
    public int id;
    public String name;
}
