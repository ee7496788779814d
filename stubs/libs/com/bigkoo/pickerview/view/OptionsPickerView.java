/*
 * Stand-in for Android-PickerView (com.contrarywind:Android-PickerView 4.x, not served), written
 * for this project from its callers. Up to three linked wheels: the second lists the entries
 * under the first wheel's pick, the third those under the second's. An entry shows its
 * IPickerViewData text (else its toString()).
 */
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private final Wheel wheel1, wheel2, wheel3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        // Turning a wheel always puts the wheels after it back on their first entry, whereas the
        // real picker by default keeps their position, clamped to the new list.
        wheel1 = addWheel(i -> refresh(i, 0, 0));
        wheel2 = addWheel(i -> refresh(wheel1.selected, i, 0));
        wheel3 = addWheel(i -> refresh(wheel1.selected, wheel2.selected, i));
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        refresh(0, 0, 0);
    }

    private void refresh(int option1, int option2, int option3) {
        wheel1.setItems(labels(options1Items), option1);
        List<T> second = options2Items == null || wheel1.selected >= options2Items.size()
                ? null : options2Items.get(wheel1.selected);
        wheel2.setItems(labels(second), option2);
        List<List<T>> thirdAll = options3Items == null || wheel1.selected >= options3Items.size()
                ? null : options3Items.get(wheel1.selected);
        wheel3.setItems(labels(thirdAll == null || wheel2.selected >= thirdAll.size() ? null : thirdAll.get(wheel2.selected)), option3);
        wheel2.setVisibility(options2Items == null ? android.view.View.GONE : android.view.View.VISIBLE);
        wheel3.setVisibility(options3Items == null ? android.view.View.GONE : android.view.View.VISIBLE);
    }

    private List<String> labels(List<T> items) {
        if (items == null) return Collections.emptyList();
        List<String> labels = new ArrayList<>();
        for (T item : items) {
            // A null entry shows as "null" here; the real wheel shows it as empty text.
            labels.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
        }
        return labels;
    }

    @Override
    protected void returnData() {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheel1.selected, wheel2.selected, wheel3.selected, submit);
        }
    }
}
