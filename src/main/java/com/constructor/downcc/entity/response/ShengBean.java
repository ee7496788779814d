/*
 * Holds a name with a list of Shi entries, each a name plus area strings, and shows name as picker
 * text.
 */
package com.constructor.downcc.entity.response;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class ShengBean implements IPickerViewData {
    public String name;
    public List<Shi> city;

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class Shi {
        public String name;
        public List<String> area;
    }
}
