package label;

/**
 * A page of selectable personal labels that redraws its selection marks on refresh(), after the
 * shared selection list changed.
 */
public interface LabelView {
    /**
     * The page redraws from the shared list; nothing is passed in.
     */
    void refresh();
}
