/*
 * Backs a gift and package screen by asking a profile model for package contents, goods counts and
 * goods updates, then forwarding the results to the view. Each public handler issues one
 * asynchronous request. On failure it first shows a toast with the error code through AppUtils and
 * then dispatches an error call to the view; on success a private dispatchPackage method wraps the
 * view call for the inherited dispatch. onSendGift also reshapes its response, flattening a map of
 * groups into one typed list with a sort key set on each item.
 */
package app.presenter2;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.gift.bean.PackageInfoBean;
import com.brarito.guigui.userCenter.bean.GoodsNumInfoBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.presenter4.WeakObserverList;

import app.util2.AppUtils;

import app.util2.JsonUtils;

import app.shop.mvp.GiftContract;

import apiimpl.ProfileApiImpl;

import net.ApiCallback;

public class PackagePresenterImpl extends WeakObserverList<GiftContract.GiftView> implements GiftContract.GiftPresenter {
    /**
     * Final and concrete, so it can only be set in a constructor; both constructors assign it.
     */
    private final ProfileApiImpl packageModel;

    public PackagePresenterImpl(GiftContract.GiftView view) {
        super(view);
        this.packageModel = new ProfileApiImpl();
    }

    private void dispatchPackageA(final List<PackageInfoBean> bean) {
        dispatch(new Callback<GiftContract.GiftView>() {
            @Override
            public void onCall(GiftContract.GiftView view) {
                view.showPackageList(bean);
            }
        });
    }

    private void dispatchPackageB(final ApiException error) {
        dispatch(new Callback<GiftContract.GiftView>() {
            @Override
            public void onCall(GiftContract.GiftView view) {
                view.hideGiftDialog(error.getCode());
            }
        });
    }

    private void dispatchPackageC(final List<GoodsNumInfoBean> bean, final int count, final int goodsId) {
        dispatch(new Callback<GiftContract.GiftView>() {
            @Override
            public void onCall(GiftContract.GiftView view) {
                view.showGiftGoods(bean, count, goodsId);
            }
        });
    }

    /**
     * Used when the count-by-type lookup fails, as dispatchPackageF is for the by-ids lookup; both
     * report the code through showPackageCount.
     */
    private void dispatchPackageD(final ApiException error) {
        dispatch(new Callback<GiftContract.GiftView>() {
            @Override
            public void onCall(GiftContract.GiftView view) {
                view.showPackageCount(error.getCode());
            }
        });
    }

    private void dispatchPackageE(final int totalCount, final int giftId) {
        dispatch(new Callback<GiftContract.GiftView>() {
            @Override
            public void onCall(GiftContract.GiftView view) {
                view.showGiftCount(totalCount, giftId);
            }
        });
    }

    private void dispatchPackageF(final ApiException error) {
        dispatch(new Callback<GiftContract.GiftView>() {
            @Override
            public void onCall(GiftContract.GiftView view) {
                view.showPackageCount(error.getCode());
            }
        });
    }

    /**
     * The by-ids search has no count or goods id of its own, so showGiftGoods gets zero for both.
     */
    private void dispatchPackageG(final List<GoodsNumInfoBean> bean) {
        dispatch(new Callback<GiftContract.GiftView>() {
            @Override
            public void onCall(GiftContract.GiftView view) {
                view.showGiftGoods(bean, 0, 0);
            }
        });
    }

    private void dispatchPackageH(final ApiException error) {
        dispatch(new Callback<GiftContract.GiftView>() {
            @Override
            public void onCall(GiftContract.GiftView view) {
                view.showGiftError(error.getCode());
            }
        });
    }

    @Override
    public void onSendGift(String key, int type, boolean flag) {
        packageModel.loadPackageGoods(key, type, flag, new ApiCallback<LinkedHashMap>() {
            @Override
            public void onError(ApiException exception) {
                AppUtils.showRequestErrorToast(exception.getCode());
                dispatchPackageB(exception);
            }

            @Override
            public void onSuccess(LinkedHashMap map) {
                // Groups are appended in the map's iteration order, which for a LinkedHashMap is
                // the order its entries were put in.
                final List<PackageInfoBean> allGoods = new ArrayList<>();
                for (Object key : map.keySet()) {
                    // Looks up by the key's string form rather than by the key object; a group
                    // whose lookup returns null is skipped and adds nothing.
                    Object v = map.get(String.valueOf(key));
                    if (v == null) {
                        continue;
                    }
                    // Each group value is serialized back to JSON and parsed as a list of
                    // PackageInfoBean, which turns the generic map values into typed beans.
                    String json = JsonUtils.toJson(v);
                    List<PackageInfoBean> goods = JsonUtils.jsonToList(json, PackageInfoBean.class);
                    // goods state 2 is kept as the sort key, every other state sorts as 1
                    for (PackageInfoBean bean : goods) {
                        // The sort key is written onto the same bean instances that go into
                        // allGoods, so the view receives them already marked.
                        if (bean.getGoodsState() != 2) {
                            bean.setComparatorid(1);
                        } else {
                            bean.setComparatorid(bean.getGoodsState());
                        }
                    }
                    allGoods.addAll(goods);
                }
                // Sent even when the map is empty or every group is skipped; the view then gets an
                // empty list.
                dispatchPackageA(allGoods);
            }
        });
    }

    @Override
    public void onGiftCountChanged(int packageId, int goodsId, int count) {
        packageModel.loadGoodsNumsByType(packageId, goodsId, new ApiCallback<List<GoodsNumInfoBean>>() {
            @Override
            public void onError(ApiException exception) {
                AppUtils.showRequestErrorToast(exception.getCode());
                dispatchPackageD(exception);
            }

            @Override
            public void onSuccess(List<GoodsNumInfoBean> bean) {
                // count and goodsId come from the caller, not from the response, and are passed to
                // showGiftGoods along with the fetched goods.
                dispatchPackageC(bean, count, goodsId);
            }
        });
    }

    @Override
    public void onGiftSearch(String goodsIds) {
        packageModel.loadGoodsNumsByIds(goodsIds, new ApiCallback<List<GoodsNumInfoBean>>() {
            @Override
            public void onError(ApiException exception) {
                AppUtils.showRequestErrorToast(exception.getCode());
                dispatchPackageF(exception);
            }

            @Override
            public void onSuccess(List<GoodsNumInfoBean> bean) {
                dispatchPackageG(bean);
            }
        });
    }

    @Override
    public void onGiftSelected(int packageId, int goodsId, int count) {
        // Only packageId and goodsId go to updateGoods. count is held by the callback and, on
        // success, reported with goodsId through showGiftCount; the response body is not read.
        packageModel.updateGoods(packageId, goodsId, new ApiCallback<Object>() {
            @Override
            public void onError(ApiException exception) {
                AppUtils.showRequestErrorToast(exception.getCode());
                dispatchPackageH(exception);
            }

            @Override
            public void onSuccess(Object bean) {
                dispatchPackageE(count, goodsId);
            }
        });
    }

    /**
     * Takes the model from the caller instead of creating one; no view is passed to the superclass
     * here.
     */
    public PackagePresenterImpl(ProfileApiImpl packageModel) {
        this.packageModel = packageModel;
    }
}
