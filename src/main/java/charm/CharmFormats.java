/*
 * Holds format patterns that turn a charm level into its icon and background file names.
 */
package charm;

public class CharmFormats {
    public static final String ICON_FORMAT = "grade_charm_icon_%d.png";
    public static final String BG_FORMAT = "grade_charm_bg_%d.pag";
}
