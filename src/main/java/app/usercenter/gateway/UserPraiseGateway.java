/*
 * Requests one page of the praise list from UserApi2.getLickTopList, passing page, type and gender
 * unchanged, and returns a PageBean of UserPraiseListBean.
 */
package app.usercenter.gateway;

import app.api.UserApi2;
import app.gift2.PraiseContracts;
import com.brarito.guigui.bussinessModel.api.bean.PageBean;
import com.brarito.guigui.userCenter.bean.resp.UserPraiseListBean;
import net.ApiCallback;

public class UserPraiseGateway implements PraiseContracts.PraiseModel {
    @Override
    public void requestPraiseList(int page, int type, int gender, ApiCallback<PageBean<UserPraiseListBean>> callback) {
        UserApi2.getLickTopList(page, type, gender, callback);
    }
}
