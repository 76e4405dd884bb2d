/*
 * Font choices that FontApplier.applyFont turns into a TextView typeface.
 */
package app.font;

public enum FontType {
    No,
    DinBold,
    GameFont,
    YouSheHei
}
