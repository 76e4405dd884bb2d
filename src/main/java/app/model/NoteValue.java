/*
 * Holds one public String, note, taken from the constructor argument.
 */
package app.model;

public class NoteValue {
    public String note;
    public NoteValue(String value){note=value;}
}
