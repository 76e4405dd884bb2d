/*
 * Holds one public String, label, taken from the constructor's value argument.
 */
package app.model;

public class LabelValue {
    public String label;
    public LabelValue(String value){label=value;}
}
