// Stand-in for MPAndroidChart's Legend (library not served by any registry): the legend component;
// the app only switches it off, and this stand-in draws no legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
