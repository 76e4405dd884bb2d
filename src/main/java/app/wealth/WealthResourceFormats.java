package app.wealth;

/**
 * 财富等级资源文件名格式定义
 */
public class WealthResourceFormats {
    /**
     * 财富等级的图标文件名格式
     */
    public static final String WEALTH_ICON_FORMAT = "grade_wealth_icon_%d.png";

    /**
     * 财富等级的背景文件名格式
     */
    public static final String WEALTH_BG_FORMAT = "grade_wealth_bg_%d.pag";
}
