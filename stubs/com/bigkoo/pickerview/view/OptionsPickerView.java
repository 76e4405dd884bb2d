// Stand-in for Bigkoo's Android-PickerView (not served by any registry): the options picker with
// up to three independent columns (setNPicker); each item shows its toString(). Submit reports
// the picked index of each column (0 for a column that is not there).
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final List<?>[] items = new List<?>[3];
    private final int[] selected = new int[3];
    private final NumberPicker[] columns = new NumberPicker[3];

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        items[0] = options1Items;
        items[1] = options2Items;
        items[2] = options3Items;
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, selected[1], selected[2]);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, selected[2]);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        selected[0] = option1;
        selected[1] = option2;
        selected[2] = option3;
    }

    @Override
    protected void buildWheels() {
        for (int i = 0; i < items.length; i++) {
            columns[i] = null;
            List<?> column = items[i];
            if (column == null || column.isEmpty()) {
                continue;
            }
            String[] shown = new String[column.size()];
            for (int j = 0; j < shown.length; j++) {
                shown[j] = String.valueOf(column.get(j));
            }
            columns[i] = addColumn(0, shown.length - 1, selected[i], shown);
        }
    }

    @Override
    protected void returnData(View submit) {
        int[] picked = new int[3];
        for (int i = 0; i < columns.length; i++) {
            picked[i] = columns[i] == null ? 0 : columns[i].getValue();
        }
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(picked[0], picked[1], picked[2], submit);
        }
    }
}
