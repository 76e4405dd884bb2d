/*
 * Supplies the fixed file names inside each level's resource package, the JSON keys of its color
 * config, and a reader for that config. LevelResources joins these names with a package name to
 * form asset paths, and reads its colors through readColorConfig.
 */
package app.level2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import app.chat2.StaticResourceManager;

import app.util2.FileUtils;

/**
 * 用户等级资源文件名
 */
public class ResourceFileNames {

    /**
     * These fields are public, static and non-final, so reassigning one affects only
     * LevelResources objects built afterwards, because paths are resolved in the constructor.
     */
    public static String UPGRADE_PAG_FILE ="upgrade.pag";// 等级升级动画
    public static String NAMEPLATE_PNG_FILE = "nameplate.png";// 等级静态图
    public static String NAMEPLATE_PAG_FILE ="nameplate.pag";// 等级动态图
    public static String MIC_NAMEPLATE_PNG_FILE = "mic_nameplate.png";// 用户麦位等级静态图
    public static String MIC_NAMEPLATE_PAG_FILE ="mic_nameplate.pag";// 用户麦位等级动态图

    public static String USER_CARD_BG_FILE ="user_card_bg.png";//用户卡片总背景
    public static String USER_CARD_MANAGER_FILE ="user_card_manager.png";//用管理职位背景
    public static String USER_CARD_BORDER_FILE ="user_card_border.png";// 用户卡片边框

    public static String USER_CARD_TOP_FILE ="user_card_top.png";// 用户卡片顶部用户栏静态图
    public static String USER_CARD_TOP_PAG_FILE ="user_card_top.pag";// 用户卡片顶部用户栏动态图
    public static String USER_CARD_BOTTOM_FILE = "user_card_bottom.png";// 用户卡片底部
    public static String USER_CARD_BOTTOM_PAG_FILE = "user_card_bottom.pag";// 用户卡片底部

    public static String JOIN_ROOM_TRACK_FILE ="join_room_track.pag";// 进入房间轨迹动画

    public static String NOBLE_BANNER_BG_FILE ="noble_upgrade_banner_bg.png";
    public static String NOBLE_BANNER_PAG_FILE ="noble_upgrade_banner_bg.pag";

    public static String GIFT_LOCK_FILE = "gift_lock.png";// 礼物锁定态

    /**
     * Keys looked up in the JSON object of color.txt by LevelResources.parseNickColors.
     */
    public static String NICK_COLOR_KEY ="nick_color";// 昵称颜色
    public static String ROOM_NOTIFY_COLOR_KEY ="room_notify_color";// 房间通知消息昵称颜色
    public static String MIC_NICK_COLOR_START_KEY ="mic_nick_color_start";// 麦位用户昵称 渐变色起始点 配合下面参数
    public static String MIC_NICK_COLOR_END_KEY ="mic_nick_color_end";// 麦位用户昵称 渐变色结束点


    // 读取等级资源目录下的颜色配置文件 color.txt 来获取颜色值
    public static String readColorConfig(String levelResource){
        // The package name without its extension names the unpacked directory, so the file is
        // looked for at <resource dir>/<package without extension>/color.txt.
        String dirname = StaticResourceManager.getInstance().stripExtension(levelResource);
        String relativePath = dirname + File.separator + "color.txt";
        File configFile = new File(FileUtils.getResourceDir(),relativePath);
        // The buffer is sized from the file length. A missing file has length 0, and opening it
        // throws FileNotFoundException, an IOException, so the method returns null.
        int size = (int) configFile.length();
        byte [] buffer = new byte[size];
        try {
            FileInputStream fis = new FileInputStream(configFile);
            fis.read(buffer);
            fis.close();

            // 字节 转换为 utf-8字符串
            return new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
        }
        // Null means the file could not be opened or read.
        return null;
    }
}
