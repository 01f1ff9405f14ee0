// Stand-in for MPAndroidChart's Description (library not served by any registry): the chart's
// caption component; the app only switches it off, and this stand-in draws no caption.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
