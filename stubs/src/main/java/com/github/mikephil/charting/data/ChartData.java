// Stand-in for MPAndroidChart's ChartData (library not served by any registry): the data sets a
// chart shows, their combined bounds per axis side, and value-label settings applied to every set.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T extends IDataSet<? extends Entry>> {

    protected final List<T> mDataSets;

    public ChartData(List<T> dataSets) {
        // A copy, so a read-only list from the caller can still be added to later.
        this.mDataSets = dataSets != null ? new ArrayList<T>(dataSets) : new ArrayList<T>();
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public T getDataSetByIndex(int index) {
        if (index < 0 || index >= mDataSets.size()) {
            return null;
        }
        return mDataSets.get(index);
    }

    public void addDataSet(T dataSet) {
        if (dataSet != null) {
            mDataSets.add(dataSet);
        }
    }

    /** Removes the set at index; false when there is no such set. */
    public boolean removeDataSet(int index) {
        if (index < 0 || index >= mDataSets.size()) {
            return false;
        }
        mDataSets.remove(index);
        return true;
    }

    /**
     * Bounds are computed from the sets whenever they are read, so there is nothing cached to
     * refresh here; the method exists for callers that changed entries in place.
     */
    public void notifyDataChanged() {
    }

    public int getEntryCount() {
        int count = 0;
        for (T set : mDataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    public float getXMin() {
        float min = Float.MAX_VALUE;
        boolean any = false;
        for (T set : mDataSets) {
            if (set.getEntryCount() > 0) {
                min = Math.min(min, set.getXMin());
                any = true;
            }
        }
        return any ? min : 0f;
    }

    public float getXMax() {
        float max = -Float.MAX_VALUE;
        boolean any = false;
        for (T set : mDataSets) {
            if (set.getEntryCount() > 0) {
                max = Math.max(max, set.getXMax());
                any = true;
            }
        }
        return any ? max : 0f;
    }

    /** Lowest y of the sets on that side; when no set is on that side, of all sets. */
    public float getYMin(YAxis.AxisDependency side) {
        float min = Float.MAX_VALUE;
        boolean any = false;
        for (T set : mDataSets) {
            if (set.getEntryCount() > 0 && set.getAxisDependency() == side) {
                min = Math.min(min, set.getYMin());
                any = true;
            }
        }
        if (!any) {
            for (T set : mDataSets) {
                if (set.getEntryCount() > 0) {
                    min = Math.min(min, set.getYMin());
                    any = true;
                }
            }
        }
        return any ? min : 0f;
    }

    /** Highest y of the sets on that side; when no set is on that side, of all sets. */
    public float getYMax(YAxis.AxisDependency side) {
        float max = -Float.MAX_VALUE;
        boolean any = false;
        for (T set : mDataSets) {
            if (set.getEntryCount() > 0 && set.getAxisDependency() == side) {
                max = Math.max(max, set.getYMax());
                any = true;
            }
        }
        if (!any) {
            for (T set : mDataSets) {
                if (set.getEntryCount() > 0) {
                    max = Math.max(max, set.getYMax());
                    any = true;
                }
            }
        }
        return any ? max : 0f;
    }

    /** The entry a highlight points at: in its set, the one nearest to its x. */
    public Entry getEntryForHighlight(Highlight highlight) {
        if (highlight == null) {
            return null;
        }
        T set = getDataSetByIndex(highlight.getDataSetIndex());
        if (set == null) {
            return null;
        }
        return set.getEntryForXValue(highlight.getX());
    }

    public void setValueFormatter(ValueFormatter formatter) {
        for (T set : mDataSets) {
            set.setValueFormatter(formatter);
        }
    }

    public void setValueTextSize(float size) {
        for (T set : mDataSets) {
            set.setValueTextSize(size);
        }
    }

    public void setValueTextColor(int color) {
        for (T set : mDataSets) {
            set.setValueTextColor(color);
        }
    }

    public void setDrawValues(boolean enabled) {
        for (T set : mDataSets) {
            set.setDrawValues(enabled);
        }
    }
}
