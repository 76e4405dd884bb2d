// Stand-in for Jay-Goo RangeSeekBar's SeekBarState (not served by any registry): a thumb's value.
package com.jaygoo.widget;

public class SeekBarState {
    public String indicatorText;
    public float value;
    public boolean isMin;
    public boolean isMax;
}
