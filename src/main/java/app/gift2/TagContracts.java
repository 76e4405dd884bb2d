package app.gift2;

import app.presenter4.BaseView;
import net.ApiCallback;

import java.util.List;

/**
 * Contract for saving a list of tag strings.
 */
public interface TagContracts {
    interface TagModel {
        /**
         * The whole list is saved in one call.
         */
        void requestTagSave(List<String> type, ApiCallback callback);
    }

    interface TagPresenter {
        void onTagSave(List<String> type);
    }

    interface TagView extends BaseView {
        void showTags(List<String> type);
        void showTagError(int code);
    }
}
