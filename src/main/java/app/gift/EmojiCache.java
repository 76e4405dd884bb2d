/*
 * Builds a map from each folder under the emoj asset directory to the emoji entries described by
 * its subfolder names, and lets callers look an entry up by id. loadEmojis scans the assets on its
 * first run inside an async observable and hands the map to the callback. Later calls emit the
 * same map without scanning again. findById sees entries only after a load has filled the map.
 */
package app.gift;

import com.brarito.guigui.base.application.App;
import com.brarito.guigui.lantaren.bean.EmojInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import app.util2.ObservableHelper;
import net.ApiCallback;

public class EmojiCache {
    /**
     * Created by getInstance on its first call; the private constructor leaves that method as the
     * only way to get an instance.
     */
    private static EmojiCache instance;

    /**
     * Result show time in milliseconds for svga entries other than id 123 and for pag entries; GIF
     * entries get 0.
     */
    public static final int SHOW_TIME_MS = 3000;

    /**
     * Null until the first loadEmojis run; keys are asset folder names, values hold that folder's
     * entries in the order the asset listing returned them.
     */
    private Map<String, List<EmojInfo>> emojis;

    private EmojiCache() {

    }

    public static EmojiCache getInstance() {
        if(instance == null) {
            instance = new EmojiCache();
        }
        return instance;
    }

    /**
     * Linear scan over every folder's list that returns the first entry with a matching id, or
     * null when nothing matches or nothing is loaded yet. HashMap order is not fixed, so if two
     * folders hold the same id, which entry is returned is not fixed either.
     */
    public EmojInfo findById(int id) {
        if(emojis != null) {
            Set<String> keys = emojis.keySet();
            for(String key : keys) {
                List<EmojInfo> emojList = emojis.get(key);
                for(EmojInfo info : emojList) {
                    if(info.getEmojId() == id) {
                        return info;
                    }
                }
            }
        }
        return null;
    }

    public void loadEmojis(ApiCallback<Map<String, List<EmojInfo>>> callback) {
        ObservableHelper.subscribeAsync(callback, new ObservableOnSubscribe<Map<String, List<EmojInfo>>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, List<EmojInfo>>> emitter) throws Exception {
                // The field doubles as the loaded flag: once it is set, later subscriptions skip
                // the scan and emit the existing map.
                if(emojis == null) {
                    emojis = new HashMap<>();
                    try {
                        String[] dirs = App.appContext.getAssets().list("emoj");
                        for(String dir : dirs) {
                            List<EmojInfo> emojList = new ArrayList<>();
                            String[] subDirs = App.appContext.getAssets().list("emoj/" + dir);
                            for(String subDir : subDirs) {
                                // folder name parts: [1] id, [2] name, [3] type, [4] special for mic
                                String[] args = subDir.split("-");
                                EmojInfo info = new EmojInfo();
                                info.setEmojId(Integer.parseInt(args[1]));
                                info.setEmojName(args[2]);
                                info.setEmojType(Integer.parseInt(args[3]));
                                info.setSpecialForMic(Boolean.parseBoolean(args[4]));
                                if(info.getEmojType() == 0) {
                                    info.setAnim("emoj/" + dir + "/" + subDir + "/anim.svga");
                                    info.setAnimImagesFolder("emoj/" + dir + "/" + subDir + "/anim/images");
                                    // Among type 0 entries, id 123 alone gets a result show time
                                    // of 0.
                                    if(info.getEmojId() != 123)
                                    {
                                        info.setResultShowTime(SHOW_TIME_MS);
                                    }
                                    else
                                    {
                                        info.setResultShowTime(0);
                                    }
                                } else if(info.getEmojType() == 2){
                                    info.setAnim("emoj/" + dir + "/" + subDir + "/anim.pag");
                                    info.setAnimImagesFolder("emoj/" + dir + "/" + subDir + "/anim/images");
                                    info.setResultShowTime(SHOW_TIME_MS);
                                    // PAG emojis are treated as type 0 from here on
                                    info.setEmojType(0);
                                }
                                else {
                                    info.setAnim("emoj/" + dir + "/" + subDir + "/anim/data.gif");
                                    info.setResultShowTime(0);
                                }
                                // Each file name in the png subfolder becomes a full asset path,
                                // so r1.png turns into emoj/dir/subDir/png/r1.png.
                                String[] results = App.appContext.getAssets().list("emoj/" + dir + "/" + subDir + "/png");
                                for(int i = 0; i < results.length; i++) {
                                    results[i] = "emoj/" + dir + "/" + subDir + "/png/" + results[i];
                                }
                                info.setResults(results);
                                info.setEmojPic("emoj/" + dir + "/" + subDir + "/img.png");
                                emojList.add(info);
                            }
                            emojis.put(dir, emojList);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Also reached after an IOException; the map then holds only the folders that were
                // read before the failure.
                emitter.onNext(emojis);
            }
        });
    }
}
