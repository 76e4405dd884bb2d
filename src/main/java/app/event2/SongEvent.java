/*
 * Event carrying a SongInfo plus two integers, index and total, each stored as the caller gives
 * it.
 */
package app.event2;

import com.brarito.guigui.bussinessModel.bean.SongInfo;

public class SongEvent {
    public SongInfo song;
    public int index;
    public int total;

    public SongEvent(SongInfo song, int index, int total) {
        this.index = index;
        this.total = total;
        this.song = song;
    }
}
