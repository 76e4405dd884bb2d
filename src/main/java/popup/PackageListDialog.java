package popup;

import android.app.Activity;
import android.app.AlertDialog;

import com.brarito.guigui.gift.bean.PackageInfoBean;

import java.util.ArrayList;
import java.util.List;

import app.activity.ActivityStack;

/**
 * The "more" list of a backpack tab: the goods of the tab's list (group headers left out), each
 * with its count, shown over the top activity.
 */
public class PackageListDialog {

    public static void show(List<PackageInfoBean> list) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        // Without a top activity or a list, nothing is shown.
        if (activity == null || list == null) {
            return;
        }
        List<String> items = new ArrayList<>();
        for (PackageInfoBean bean : list) {
            // Header rows are skipped, so dialog row positions do not match list positions.
            if (!bean.isHeaderTitle()) {
                items.add(bean.getGoodsName() + " x" + bean.getGoodsNum());
            }
        }
        // The null listener makes the rows display-only; a tap only closes the dialog.
        new AlertDialog.Builder(activity)
                .setItems(items.toArray(new String[0]), null)
                .show();
    }
}
