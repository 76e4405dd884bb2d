/*
 * Holds one public String, text, taken from the constructor argument.
 */
package app.model;

public class TextValue {
    public String text;
    public TextValue(String value){text=value;}
}
