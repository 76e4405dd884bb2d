/*
 * Pairs a String label with an int count; the title parameter fills label.
 */
package app.model;

public class LabelCount {
    public String label;
    public int count;

    public LabelCount(String title, int count) {
        this.label = title;
        this.count = count;
    }
}
