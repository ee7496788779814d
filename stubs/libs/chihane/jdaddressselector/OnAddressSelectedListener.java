/*
 * Stand-in for JDAddressSelector (chihane:JDAddressSelector, not served), written for this project
 * from its callers: the address picked, down to the last level that has entries (deeper levels
 * are null).
 */
package chihane.jdaddressselector;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

public interface OnAddressSelectedListener {
    void onAddressSelected(Province province, City city, County county, Street street);
}
