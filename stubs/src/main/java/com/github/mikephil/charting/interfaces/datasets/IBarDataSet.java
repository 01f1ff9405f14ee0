// Stand-in for MPAndroidChart's IBarDataSet (library not served by any registry): the bar-set view
// of a data set that BarData holds and BarChart draws.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet extends IDataSet<BarEntry> {
}
