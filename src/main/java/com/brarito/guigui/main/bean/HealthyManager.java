/*
 * Keeps a healthy-mode flag and password in SharedPrefs and decides at screen start whether to
 * open HealthyModelActivity or, after a delay, show a reminder dialog. Saving a password turns the
 * flag on and closing clears both, each posting HealthyModelChangedEvent so listeners can react.
 * The reminder shows at most once per date string from DateUtils2.formatDate, and not while a
 * match prompt is shown or a snooze time set by notlastNotify lies in the future.
 */
package com.brarito.guigui.main.bean;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.brarito.guigui.userCenter.activity.HealthyModelActivity;

import org.greenrobot.eventbus.EventBus;

import event.HealthyModelChangedEvent;

import lifecycle.LifecycleHelper;

import ui.dialog.HealthyReminderDialog;

import app.util2.DateUtils2;
import app.util2.MatchPromptManager;
import app.util2.SharedPrefs;

public class HealthyManager {

    private final static String BEGINHEALTHYMODELKEY = "BEGINHEALTHYANDONEOPEN_BEGINHEALTHYMODEL";
    private final static String BEGINHEALTHYPASSWORD = "BEGINHEALTHYANDONEOPEN_BEGINHEALTHYPASSWORD";
    private final static String ONEOPENAPPKEY = "BEGINHEALTHYANDONEOPEN_ONEOPENAPP";
    private final static String LASTNOTIFY = "BEGINHEALTHYANDONEOPEN_LASTNOTIFY";

    /**
     * Created lazily by instance(): a check, a lock on the class, then a second check so
     * concurrent first calls build one object.
     */
    private static HealthyManager sInstance;

    private HealthyManager() {}

    public static HealthyManager instance() {
        if (sInstance == null) {
            synchronized (HealthyManager.class) {
                if (sInstance == null) {
                    sInstance = new HealthyManager();
                }
            }
        }
        return sInstance;
    }
    private void openHealthyModel(){
        SharedPrefs.getInstance().putBoolean(BEGINHEALTHYMODELKEY,true);
    }
    public void saveHealthyPassword(String password) {
        SharedPrefs.getInstance().putString(BEGINHEALTHYPASSWORD,password);
        openHealthyModel();
        EventBus.getDefault().post(new HealthyModelChangedEvent());
    }
    public String getHealthyPassword() {
        return SharedPrefs.getInstance().getString(BEGINHEALTHYPASSWORD);
    }

    public boolean isBeginHealthyModel() {
        return SharedPrefs.getInstance().getBoolean(BEGINHEALTHYMODELKEY);
    }

    public void closeHealthyModel() {
        // Called first because it sets the flag to true, so the false write must follow it;
        // listeners get two events, the first while the flag still reads true.
        saveHealthyPassword("");
        SharedPrefs.getInstance().putBoolean(BEGINHEALTHYMODELKEY,false);
        EventBus.getDefault().post(new HealthyModelChangedEvent());
    }

    /**
     * When the mode is on, an argument that is not an AppCompatActivity fails the cast with
     * ClassCastException. The lock covers only this check and the scheduling; the delayed Runnable
     * runs later on the main thread outside it.
     */
    public synchronized void checkHealthyModel(FragmentActivity activity){
        if(isBeginHealthyModel()){
            LifecycleHelper navigator = new LifecycleHelper((AppCompatActivity) activity);
            navigator.startActivity(HealthyModelActivity.class);
        }else{
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (MatchPromptManager.getInstance().isPromptShown()) {
                        return;
                    }
                    // The flag is read again because it may have changed during the one-second
                    // wait; the day is marked only after the dialog is shown.
                    if(!isBeginHealthyModel() && !checkOneOpen() && !islastNotify()){
                        HealthyReminderDialog.showReminder(activity);
                        oneOpened();
                    }
                }
            },1000);
        }
    }
    private boolean checkOneOpen(){
        String current = DateUtils2.formatDate(System.currentTimeMillis());
        return SharedPrefs.getInstance().getBoolean(ONEOPENAPPKEY + current);
    }
    private boolean islastNotify(){
        long last = SharedPrefs.getInstance().getLong(LASTNOTIFY);
        long current = System.currentTimeMillis();
        return current < last;
    }
    public void notlastNotify() {
        // 7 * 24 * 3600000 = 604,800,000 ms, so islastNotify stays true for seven days after this
        // call and the reminder is suppressed.
        SharedPrefs.getInstance().putLong(LASTNOTIFY,System.currentTimeMillis() + 7 * 24 * 3600000);
    }
    private void oneOpened(){
        String current = DateUtils2.formatDate(System.currentTimeMillis());
        SharedPrefs.getInstance().putBoolean(ONEOPENAPPKEY + current,true);
    }
}
