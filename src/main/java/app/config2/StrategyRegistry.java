package app.config2;

import app.chat2.StaticResourceManager;
import com.brarito.guigui.common.bean.GlobalItemBean;

import app.strategy.Strategy;
import app.strategy.StrategyProvider;

import app.strategy.impl.CountStrategy;
import app.strategy.impl.FallbackStrategy;
import app.strategy.impl.LetterStrategy;
import app.strategy.impl.NumericStrategy;

/**
 * Process-wide singleton holding the active Strategy, chosen by setMode.
 */
public class StrategyRegistry {

    private static final StrategyRegistry INSTANCE = new StrategyRegistry();
    private StrategyProvider provider;
    private Strategy strategy;
    private int mode;


    private StrategyRegistry() {
    }

    public static StrategyRegistry getInstance() {
        return INSTANCE;
    }

    public void resetMode(int mode) {

    }

    public StrategyProvider getProvider() {
        return provider == null ? null : provider;
    }


    public Strategy getStrategy() {
        // Lazily falls back to FallbackStrategy, so callers never receive null from here.
        if (strategy == null) strategy = new FallbackStrategy();
        return strategy;
    }

    /**
     * Only modes 1, 110 and 97 select a specific strategy; any other value, including 0 or
     * negative, selects FallbackStrategy.
     */
    public void setMode(int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                strategy = new NumericStrategy();
                break;
            case 110:
                strategy = new CountStrategy();
                break;
            case 97:
                strategy = new LetterStrategy();
                break;
            default:
                strategy = new FallbackStrategy();
                break;
        }
    }

    /**
     * The options of the current role: patrol accounts (mode 110) ban for the patrol ban times,
     * everyone else for the user ban times of the global static resource.
     */
    public Config getConfig() {
        return new Config(mode == 110);
    }

    public static class Config {
        private final boolean patrol;

        Config(boolean patrol) {
            this.patrol = patrol;
        }

        /**
         * The ban durations (ms, as text) offered in the ban picker; empty when not loaded.
         */
        public String[] getOptionValues() {
            GlobalItemBean global = StaticResourceManager.getInstance().getGlobal();
            if (global == null) {
                return new String[]{};
            }
            return global.getBanTime(patrol ? global.patrol_ban_time : global.user_ban_time);
        }
    }
}
