package contract;

import app.mvp.SimpleRequestContract;

/**
 * The depth-friend answer contract under the name RemarkPresenter imports; its Model, Presenter and
 * View are those of SimpleRequestContract.
 */
public interface RemarkContract extends SimpleRequestContract {
}
