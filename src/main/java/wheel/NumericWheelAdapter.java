package wheel;

import com.contrarywind.adapter.WheelAdapter;

/**
 * The numeric wheel adapter.
 */
public class NumericWheelAdapter implements WheelAdapter {
	
	// The min value
	private int minValue;
	
	// The max value
	private int maxValue;


	/**
	 * Constructor
	 * @param minValue the wheel min value
	 * @param maxValue the wheel max value
	 */
	public NumericWheelAdapter(int minValue, int maxValue) {
		this.minValue = minValue;
		this.maxValue = maxValue;
	}
	

	@Override
	public int getItemsCount() {
		// The range is inclusive: min 1 and max 12 give 12 items. A max below min gives zero or a
		// negative count.
		return maxValue - minValue + 1;
	}


	@Override
	public Object getItem(int index) {
		if (index >= 0 && index < getItemsCount()) {
			return minValue + index;
		}
		// An out-of-range index returns 0, which cannot be told apart from a real item of value 0.
		return 0;
	}

	@Override
	public int indexOf(Object o) {
		try {
			// Null or non-Integer input throws here and maps to -1. Integers outside the range
			// give indexes outside 0..count-1.
			return (Integer)o - minValue;
		} catch (Exception e) {
			return -1;
		}
	}
}
