// Stand-in for MPAndroidChart's IPieDataSet (library not served by any registry): the slice set
// that PieData holds and PieChart draws.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

public interface IPieDataSet extends IDataSet<PieEntry> {

    float getSliceSpace();

    PieDataSet.ValuePosition getYValuePosition();
}
