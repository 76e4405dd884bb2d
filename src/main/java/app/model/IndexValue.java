/*
 * Holds one public mutable int named value, set by the constructor.
 */
package app.model;

public class IndexValue {
    public int value;
    public IndexValue(int v){value=v;}
}
