/*
 * Pairs a String title with an int count, both public and mutable.
 */
package app.model;

public class TitleCount {
    public String title;
    public int count;

    public TitleCount(String title, int count) {
        this.title = title;
        this.count = count;
    }
}
