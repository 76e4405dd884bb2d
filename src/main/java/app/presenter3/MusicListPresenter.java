/*
 * Supplies the fixed list of room background tracks and forwards playback control to the shared
 * RoomMusicManager. getViews builds eight items, each with a display name, an icon resource and a
 * download URL, and marks those already saved in the download folder. setPosition and stop act on
 * the manager's playlist, while updateSong plays a track by path and name.
 */
package app.presenter3;

import app.contract.PlaybackServiceContract;
import app.gift.RoomMusicManager;
import app.presenter4.WeakObserverList;
import app.util2.FileNameUtils;
import app.util2.FileUtils;

import com.brarito.guigui.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.lantaren.ui.RoomSoundDialog;

/**
 * Extends the raw WeakObserverList and implements a model contract; it keeps no state of its own.
 */
public class MusicListPresenter extends WeakObserverList implements PlaybackServiceContract.Model{
    @Override
    public List<RoomSoundDialog.SoundItem> getViews() {
        // state 2 marks a track whose file already exists in the download folder
        List<RoomSoundDialog.SoundItem> list=new ArrayList<>();
        {
            RoomSoundDialog.SoundItem item=new RoomSoundDialog.SoundItem();
            item.name="围炉夜话";
            item.note = R.mipmap.ic_weiluyehua;
            item.url="http://media.example/music/weiluyehua.mp3";
            // The local path is the download folder joined with the file name taken from the URL,
            // not from the display name. Renaming an item therefore does not change where its file
            // is looked for.
            File file=new File(FileUtils.getDir()+"/"+ FileNameUtils.getNameFromUrl(item.url));
            // The check runs on every call, so a track downloaded since the last call shows as
            // saved. When no file is found, state keeps the SoundItem default.
            if(file.exists()) {
                item.state=2;
            }

            list.add(item);
        }

        {
            RoomSoundDialog.SoundItem item=new RoomSoundDialog.SoundItem();
            item.name="街角咖啡";
            item.note = R.mipmap.ic_jiejiaokafei;
            item.url="http://media.example/music/jiejiaokafei.mp3";
            File file=new File(FileUtils.getDir()+"/"+ FileNameUtils.getNameFromUrl(item.url));
            if(file.exists()) {
                item.state=2;
            }

            list.add(item);
        }

        {
            RoomSoundDialog.SoundItem item=new RoomSoundDialog.SoundItem();
            item.name="深海探险";
            item.note = R.mipmap.ic_shenhaitanxian;
            item.url="http://media.example/music/shenhaimitan.mp3";
            File file=new File(FileUtils.getDir()+"/"+ FileNameUtils.getNameFromUrl(item.url));
            if(file.exists()) {
                item.state=2;
            }

            list.add(item);
        }

        {
            RoomSoundDialog.SoundItem item=new RoomSoundDialog.SoundItem();
            item.name="林中小屋";
            item.note = R.mipmap.ic_linzhongxiaowu;
            item.url="http://media.example/music/linzhongxiaowu.mp3";
            File file=new File(FileUtils.getDir()+"/"+ FileNameUtils.getNameFromUrl(item.url));
            if(file.exists()) {
                item.state=2;
            }

            list.add(item);
        }

        {
            RoomSoundDialog.SoundItem item=new RoomSoundDialog.SoundItem();
            item.name="夏夜故事";
            item.note = R.mipmap.ic_xiayegushi;
            item.url="http://media.example/music/xiayegushi.mp3";
            File file=new File(FileUtils.getDir()+"/"+ FileNameUtils.getNameFromUrl(item.url));
            if(file.exists()) {
                item.state=2;
            }

            list.add(item);
        }

        {
            RoomSoundDialog.SoundItem item=new RoomSoundDialog.SoundItem();
            item.name="雨一直下";
            item.note = R.mipmap.ic_yuyizhixia;
            item.url="http://media.example/music/yuyizhixia.mp3";
            File file=new File(FileUtils.getDir()+"/"+ FileNameUtils.getNameFromUrl(item.url));
            if(file.exists()) {
                item.state=2;
            }

            list.add(item);
        }

        {
            RoomSoundDialog.SoundItem item=new RoomSoundDialog.SoundItem();
            item.name="归乡旅途";
            item.note = R.mipmap.ic_guixianglvtu;
            item.url="http://media.example/music/guixianglvtu.mp3";
            File file=new File(FileUtils.getDir()+"/"+ FileNameUtils.getNameFromUrl(item.url));
            if(file.exists()) {
                item.state=2;
            }

            list.add(item);
        }

        {
            RoomSoundDialog.SoundItem item=new RoomSoundDialog.SoundItem();
            item.name="惬意沙滩";
            item.note = R.mipmap.ic_qieyishatan;
            item.url="http://media.example/music/shatanmanzu.mp3";
            File file=new File(FileUtils.getDir()+"/"+ FileNameUtils.getNameFromUrl(item.url));
            if(file.exists()) {
                item.state=2;
            }
            list.add(item);
        }

        // A new list is built on each call, so a caller may change it without affecting later
        // calls.
        return list;
    }

    @Override
    public void setPosition(int position) {
        // The position is handed to the manager's playlist unchanged; no range check is done here.
        RoomMusicManager.getInstance().getPlaylist().setPosition(position);
    }

    @Override
    public void updateSong(String path, String name) {
        // Plays by path and name through the manager, not by position.
        RoomMusicManager.getInstance().playAtmosphereTrack(path,name);
    }

    @Override
    public void stop() {
        // Stops through the playlist, while updateSong plays through the manager itself.
        RoomMusicManager.getInstance().getPlaylist().stop();
    }
}
