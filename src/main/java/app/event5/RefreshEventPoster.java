/*
 * Posts an instance of this class on the default EventBus, signalling a refresh to subscribers of
 * this type.
 */
package app.event5;

import org.greenrobot.eventbus.EventBus;

/**
 * RefreshEventPoster用于发布刷新事件的工具类：
 * 1）postRefreshEvent发布一个RefreshEventPoster事件；
 */
public class RefreshEventPoster {

    private RefreshEventPoster() {

    }

    public static void postRefreshEvent() {
        EventBus.getDefault().post(new RefreshEventPoster());
    }

}
