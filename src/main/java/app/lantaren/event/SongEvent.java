/*
 * Wraps one song info object, stored by reference as given.
 */
package app.lantaren.event;

import com.brarito.guigui.bussinessModel.bean.SongInfo;

public class SongEvent {
    public SongInfo song;

    public SongEvent(SongInfo song) {
        this.song = song;
    }
}
