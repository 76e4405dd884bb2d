package app.ui.state;

/**
 * Mutable holder for a single boolean flag.
 */
public class BooleanState {
    /** 是否启用状态 */
    public boolean enabled;

    /**
     * 设置指定的启用状态
     *
     * @param enabled 状态
     */
    public BooleanState(boolean enabled) {
        this.enabled = enabled;
    }
}
