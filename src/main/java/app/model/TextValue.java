package app.model;

/**
 * Holds a single mutable string.
 */
public class TextValue {
    public String text;
    public TextValue(String t){text=t;}
}
