/*
 * Holds one eagerly created shared instance; loadPlugin instantiates a UserInfoDisplayer
 * implementation by reflection through its public no-argument constructor, and getPlugin returns
 * null until that succeeds, or for good if any step throws.
 */
package app.config3;

import app.userinfo.UserInfoDisplayer;

public class PluginLoader {
    private static final PluginLoader instance = new PluginLoader();
    private UserInfoDisplayer plugin;

    private PluginLoader() {
    }

    public static PluginLoader getInstance() {
        return instance;
    }

    public UserInfoDisplayer getPlugin() {
        return plugin;
    }

    public void loadPlugin() {
        try {
            Class<?> cls = Class.forName("com.brarito.guigul.vest." + "GuiGuiMj");
            plugin = (UserInfoDisplayer) cls.getConstructor().newInstance();
        } catch (Throwable ignored) {
        }
    }
}
