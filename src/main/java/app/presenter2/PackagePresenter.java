package app.presenter2;

import contract.PackageContract;

/**
 * The package presenter of the backpack tabs: PackagePresenterImpl, with the list load under the
 * name the tabs call.
 */
public class PackagePresenter extends PackagePresenterImpl {

    public PackagePresenter(PackageContract.PackageView view) {
        super(view);
    }

    public void getPackageList(String goodsType, int type, boolean flag) {
        // The list load is onSendGift; the arguments pass through unchanged.
        onSendGift(goodsType, type, flag);
    }
}
