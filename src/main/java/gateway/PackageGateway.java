package gateway;

import app.api.UserApi2;
import app.gift2.PackageListContract;
import com.brarito.guigui.userCenter.bean.PackageListBean;
import net.ApiCallback;

/**
 * Package list model: loads the list for one goods type through a single remote call.
 */
public class PackageGateway implements PackageListContract.PackageListModel {
    @Override
    public void loadPackageList(int pageType, ApiCallback<PackageListBean> callback) {
        // Only pageType is sent; the request has no page number or size.
        UserApi2.getPackageList(pageType, callback);
    }
}
