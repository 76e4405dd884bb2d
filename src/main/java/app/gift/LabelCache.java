/*
 * Maps label ids to LabelItemBean entries from StaticResourceManager, built by getLabel on first
 * use or rebuilt by loadLabels.
 */
package app.gift;

import com.brarito.guigui.common.bean.LabelItemBean;

import java.util.HashMap;
import java.util.List;

import app.chat2.StaticResourceManager;

public class LabelCache {
    private static final LabelCache instance = new LabelCache();
    private HashMap<String, LabelItemBean> labelMap;

    private LabelCache() {
    }

    public static LabelCache getInstance() {
        return instance;
    }

    public LabelItemBean getLabel(String labelId) {
        if (this.labelMap == null) {
            loadLabels();
        }
        // Once built, an empty map is not reloaded here; it just yields null.
        if (this.labelMap.size() == 0) {
            return null;
        }
        return this.labelMap.get(labelId);
    }

    public void loadLabels() {
        if (this.labelMap == null) {
            this.labelMap = new HashMap<>();
        }
        // Clearing before refilling drops labels no longer listed; entries sharing an id keep the
        // last one.
        this.labelMap.clear();
        List<LabelItemBean> labels = StaticResourceManager.getInstance().getLabels();
        if (labels == null || labels.size() == 0) {
            return;
        }
        for (LabelItemBean next : labels) {
            this.labelMap.put(next.id, next);
        }
    }
}
