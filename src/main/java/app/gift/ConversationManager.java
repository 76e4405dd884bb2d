/*
 * Tracks the set of conversation partner ids for the signed-in user and stores it in shared
 * preferences as a comma-joined string under a per-user key. A per-user flag records whether the
 * list has been primed from the server: until then, message updates only trigger a server sync
 * through the presenter, and the reply arrives in onLoadSuccess, which saves the ids and sets the
 * flag two seconds later. Once primed, onMessagesUpdated merges the ids from the current message
 * list and uploads them through the presenter whenever they differ from the stored set.
 * lastUpdateTime is shared across these paths to throttle non-forced merges.
 */
package app.gift;

import android.os.Handler;
import android.text.TextUtils;

import com.brarito.guigui.chat.bean.MessageListBean;
import com.brarito.guigui.login.bean.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import app.contract2.CallbackContracts;
import app.presenter.VerifyPresenter;
import app.util2.SharedPrefs;
import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the view for its own VerifyPresenter, so server results come back through the
 * RefreshView callbacks below.
 */
public class ConversationManager implements CallbackContracts.RefreshView {

    private static ConversationManager instance;

    /**
     * Prefix of the preference key that holds the comma-joined id string; idKey appends the user
     * id.
     */
    private static String persistenceKeyPrefix = "persistence_native_asdjflajfalsjdflasdjf";

    /**
     * Prefix of the preference key that holds the primed flag; flagKey appends the user id.
     */
    private static String conversationKeyPrefix = "com.brarito.guigui.bussinessModel.manager.ConversationListManager";

    /**
     * onShow is used to request the server's id list, and onMessage uploads the local one.
     */
    private final VerifyPresenter syncer = new VerifyPresenter(this);

    /**
     * Posted on the default event bus once a server id list has been saved.
     */
    public static class SyncEvent {
    }

    /**
     * Time in milliseconds of the last sync, refresh or merge check; non-forced merges are skipped
     * when they come within 1000 ms of it.
     */
    public static long lastUpdateTime = 0;

    private final static int LIMIT = 1000;

    /**
     * Drops empty entries, for example from a leading comma in the server string, before saving.
     * The primed flag is set only after the delay, so until then the manager still counts as
     * unprimed.
     */
    private void persistAndReset(List<String> idList) {

        ArrayList<String> ids = new ArrayList<>();
        for (String idString : idList) {
            if (!TextUtils.isEmpty(idString)) {
                ids.add(idString);
            }
        }
        saveIdList(ids);

        // Listeners hear about the new ids at once. The delayed runnable then marks the user
        // primed 2000 ms later on a Handler bound to the calling thread, so this must run on a
        // thread with a Looper.
        EventBus.getDefault().post(new SyncEvent());

        //mark initialized after 2 seconds
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                markInitialized();
            }
        }, 2000);
    }

    /**
     * Lazily creates the single instance without locking.
     */
    public static ConversationManager getInstance() {
        if (instance == null) {
            instance = new ConversationManager();
        }
        return instance;
    }

    private ConversationManager() {

    }

    /**
     * Both the id string and the flag are stored per user, so signing in as another account uses
     * separate data.
     */
    private void saveIdString(final String idString) {
        SharedPrefs.getInstance().putString(idKey(), idString);
    }

    private String loadIdString() {
        return SharedPrefs.getInstance().getString(idKey());
    }

    /**
     * Defaults to false when the flag has never been written, so a new user always starts a server
     * sync.
     */
    private boolean isPrimed() {
        return SharedPrefs.getInstance().getBoolean(flagKey(), false);
    }

    private void markInitialized() {
        SharedPrefs.getInstance().putBoolean(flagKey(), true);
    }

    /**
     * The presenter's reply arrives later in onLoadSuccess or onLoadError, not in this call.
     */
    private void startSyncIfNeeded() {

        if (!isPrimed()) {
            syncer.onShow();
        }
    }

    /**
     * Removes duplicates first, which also drops the list's order. A forced call always rewrites
     * and uploads. Otherwise storage is rewritten and uploaded only when the set differs from the
     * stored one.
     */
    private void mergeIds(List<String> idList, boolean isForce) {

        HashSet hashSet = new HashSet(idList);

        idList.clear();
        idList.addAll(hashSet);

        // getInstance() returns this same singleton, so the upload uses this object's presenter.
        if (isForce) {

            clearIds();
            saveIdList(idList);

            getInstance().uploadIds(isForce);

        } else {

            // With equal sizes, finding one stored id missing from the new list is enough to prove
            // the sets differ. For example, stored [1,2] and new [2,3] trigger a rewrite, while
            // new [2,1] does not.
            if (getIdList().size() == idList.size()) {

                for (String id : getIdList()) {

                    if (!idList.contains(id)) {

                        clearIds();
                        saveIdList(idList);

                        getInstance().uploadIds(isForce);

                        break;
                    }
                }
            } else {

                // A size change always means the set changed, so it is rewritten without comparing
                // entries.
                clearIds();
                saveIdList(idList);

                getInstance().uploadIds(isForce);
            }
        }
    }

    /**
     * Writing an empty string, rather than removing the key, makes loadIdList return a single
     * empty entry, which getIdList then filters out.
     */
    private void clearIds() {
        SharedPrefs.getInstance().putString(idKey(), "");
    }

    private String idKey() {
        return persistenceKeyPrefix + UserInfo.buildSelf().getUserId();
    }

    private String flagKey() {
        return conversationKeyPrefix + UserInfo.buildSelf().getUserId();
    }

    /**
     * Joins with commas and no trailing separator; for example, [7, 12, 30] becomes "7,12,30" and
     * an empty list becomes "".
     */
    private void saveIdList(List<String> idList) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int index = 0; index < idList.size(); index++) {
            stringBuilder.append(idList.get(index));
            if (idList.size() - 1 > index) {
                if (idList.size() > 1) {
                    stringBuilder.append(",");
                }
            }
        }
        saveIdString(stringBuilder.toString());
    }

    /**
     * Reads back from storage, so it uploads the deduplicated set that was just saved.
     */
    private void uploadIds(boolean isForce) {

        if (instance != null) {

            List<String> idList = getIdList();
            // An empty set is sent only when forced, which lets a forced update clear the server
            // side.
            if (idList.size() == 0 && !isForce) {
                return;
            }
            StringBuilder stringBuilder = new StringBuilder();
            for (int index = 0; index < idList.size(); index++) {
                stringBuilder.append(idList.get(index));
                if (idList.size() - 1 > index) {
                    if (idList.size() > 1) {
                        stringBuilder.append(",");
                    }
                }
            }
            // Uses the same comma format as saveIdList.
            syncer.onMessage(stringBuilder.toString());

        }


    }

    /**
     * Returns a fixed-size list backed by the split array, so callers cannot add or remove
     * entries; getIdList is the way to get a mutable copy.
     */
    public List<String> loadIdList() {
        return Arrays.asList(loadIdString().split(","));
    }

    /**
     * Clears the ids and the primed flag, so the next ensureSynced or message update starts a
     * fresh server sync.
     */
    private void clearState() {
        clearIds();
        SharedPrefs.getInstance().putBoolean(flagKey(), false);
    }

    /**
     * Persists the list even when the id was absent, which at most rewrites the stored string with
     * unique, non-empty ids.
     */
    public void removeId(int userId) {

        String id = String.valueOf(userId);

        // getIdList gives a mutable copy, so removing here does not touch storage until saveIdList
        // runs.
        List<String> idList = getIdList();

        if (idList.contains(id)) {
            idList.remove(id);
        }

        saveIdList(idList);
    }

    @Override
    public void onLoadError() {

    }

    /**
     * Only updates the throttle time, which delays the next non-forced merge by at least one
     * second.
     */
    @Override
    public void onRefresh() {
        lastUpdateTime = System.currentTimeMillis();

    }

    /**
     * Synchronized, and it returns at once if the user is already primed, so a late or repeated
     * server reply cannot overwrite ids merged since then.
     */
    @Override
    public synchronized void onLoadSuccess(String idString) {

        if (isPrimed()) {
            return;
        }

        lastUpdateTime = System.currentTimeMillis();

        // For example, "3,,8" becomes ["3", "", "8"], and persistAndReset drops the empty entry.
        persistAndReset(Arrays.asList(idString.split(",")));
    }

    @Override
    public void onFinish() {

    }

    /**
     * startSyncIfNeeded checks the flag again, so this only starts a sync for an unprimed user.
     */
    public void ensureSynced() {
        if (!isPrimed()) {
            startSyncIfNeeded();
        }
    }

    /**
     * Gathers partner ids from the current message list and merges them into storage. Before
     * priming, no merge happens: the call starts a sync instead and returns.
     */
    public void onMessagesUpdated(List<MessageListBean> models, boolean isForce) {

        if (models == null) {
            return;
        }

        ArrayList<MessageListBean> copy = new ArrayList<>();
        copy.addAll(models);

        // The timestamp is set here too, so a non-forced update within a second after a sync
        // request is also skipped.
        if (!isPrimed()) {
            startSyncIfNeeded();
            lastUpdateTime = System.currentTimeMillis();
            return;
        }

        int userId;

        ArrayList<String> modelList = new ArrayList<>();

        // Ids below zero are left out of the set.
        for (MessageListBean model : models) {
            userId = model.userData.getUserId();
            if (userId >= 0) {
                modelList.add(userId + "");
            }
        }

        if (isForce) {

            mergeIds(modelList, isForce);

        } else {

            // Every non-forced call resets the timer, so frequent calls keep deferring the merge.
            // For example, with calls at 0, 500, 1200 and 2300 ms, and the one before at -5000 ms,
            // only the calls at 0 and 2300 ms merge.
            if ((System.currentTimeMillis() - lastUpdateTime) > 1000) {
                mergeIds(modelList, isForce);
            }

            lastUpdateTime = System.currentTimeMillis();
        }

    }

    /**
     * Builds a new mutable list with no duplicates or empty strings. HashSet order is not
     * preserved, so the order may differ from storage.
     */
    public List<String> getIdList() {
        List<String> idList = loadIdList();
        HashSet hashSet = new HashSet(idList);
        List<String> stringList = new ArrayList<>();
        stringList.addAll(hashSet);
        for (Iterator<String> iterator = stringList.iterator(); iterator.hasNext(); ) {
            String id = iterator.next();
            if (TextUtils.isEmpty(id)) {
                iterator.remove();
            }
        }
        return stringList;
    }

}
