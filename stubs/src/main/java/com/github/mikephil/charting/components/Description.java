// Stand-in for MPAndroidChart's Description (library not served by any registry): the chart's
// caption (empty unless set), drawn at its lower right corner while enabled.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {

    private String text = "";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
