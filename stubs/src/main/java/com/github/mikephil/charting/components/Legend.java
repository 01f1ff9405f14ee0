// Stand-in for MPAndroidChart's Legend (library not served by any registry): the list of data-set
// labels and colours below the chart while enabled.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
