/*
 * Shows a list in a wheel picker: the count is the list size, out-of-range positions return an
 * empty string, and reverse lookup uses the list's indexOf, which gives -1 when not found.
 */
package wheel;

import java.util.List;

import com.contrarywind.adapter.WheelAdapter;

/**
 * The simple list wheel adapter
 */
public class ListWheelAdapter<T> implements WheelAdapter {
	
	// items
	private List<T> items;


	public ListWheelAdapter(List<T> items) {
		this.items = items;
	}


	@Override
	public int getItemsCount() {
		return items.size();
	}

	@Override
	public Object getItem(int index) {
		if (index >= 0 && index < items.size()) {
			return items.get(index);
		}
		return "";
	}

	@Override
	public int indexOf(Object o) {
		return items.indexOf(o);
	}
}
