/*
 * Builds the sectioned gift display for the PrinoLia model. requestPrinoLia fetches the owned
 * list. requestPrinoLiaSections then runs buildSections on an io thread, which merges three
 * PrinoLiaCache lists with that owned list through buildPrinoLiaInfos. One SparseArray reaches the
 * callback on the main thread, and errors become an ApiException with code -9.
 */
package app.usercenter.gateway;

import android.util.SparseArray;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.common.bean.GiftBiographyItem;
import com.brarito.guigui.common.bean.PrinoLiaItemBean;
import com.brarito.guigui.userCenter.bean.PrinoLiaBean;
import com.brarito.guigui.userCenter.bean.PrinoLiaInfo;

import app.api.UserApi2;
import app.chat2.StaticResourceManager;
import app.gift.PrinoLiaCache;
import app.gift.GoodsCache;
import app.gift2.PrinoLiaContracts;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import net.ApiCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 礼物
 */
public class PrinoLiaGateway implements PrinoLiaContracts.PrinoLiaModel {

    /**
     * giftInfos is a raw List that is read as PrinoLiaBean items, and a single SparseArray with
     * keys 0, 1 and 2 is emitted.
     */
    private void buildSections(List giftInfos, ObservableEmitter emitter) throws Exception {
        // Base gifts end up under key 0, notify gifts under key 1 and high gifts under key 2.
        List<PrinoLiaItemBean.PrinoLiaItemData> myGiftBeans = PrinoLiaCache.getInstance().getBaseGifts();
        List<PrinoLiaItemBean.PrinoLiaItemData> gameGiftBeans = PrinoLiaCache.getInstance().getNotifyGifts();
        List<PrinoLiaItemBean.PrinoLiaItemData> noviceGiftBeans = PrinoLiaCache.getInstance().getHighGifts();


        //将list都存入sparseArray
        SparseArray<List<PrinoLiaInfo>> dataMap = new SparseArray<>();

        List<PrinoLiaInfo> myGiftInfos = buildPrinoLiaInfos(myGiftBeans, giftInfos);
        List<PrinoLiaInfo> gameGiftInfos = buildPrinoLiaInfos(gameGiftBeans, giftInfos);
        List<PrinoLiaInfo> noviceGiftInfos = buildPrinoLiaInfos(noviceGiftBeans, giftInfos);

        dataMap.put(2, noviceGiftInfos);
        dataMap.put(1, gameGiftInfos);
        dataMap.put(0, myGiftInfos);

        // Only this single onNext is emitted and onComplete is never called.
        emitter.onNext(dataMap);
    }

    /**
     * Turns cached gift entries into PrinoLiaInfo rows, copying the owned count, lock level and
     * first sender from the owned list by matching goodsId. A null cached list yields an empty
     * list.
     */
    private List<PrinoLiaInfo> buildPrinoLiaInfos(List<PrinoLiaItemBean.PrinoLiaItemData> baseGiftBeans, List<PrinoLiaBean> myGiftBeans) {
        List<PrinoLiaInfo> baseGiftInfos = new ArrayList<>();
        if (baseGiftBeans == null) {
            return baseGiftInfos;
        }
        for (PrinoLiaItemBean.PrinoLiaItemData data : baseGiftBeans) {
            if (data.goodsData == null) {
                // Missing goods data is looked up in GoodsCache and stored back on the cached
                // entry, so later calls skip the lookup; entries still without data are dropped.
                data.goodsData = GoodsCache.getInstance().getGoodsById(data.goodsId);
            }
            if (data.goodsData == null) {
                continue;
            }
            PrinoLiaInfo info = PrinoLiaInfo.getInfo(data);
            // 需要激活的礼物只在已获得时展示
            if (info.needActiveStatus == 1) {
                // The first owned entry with the same goodsId wins because of the break. If none
                // matches, hasData stays false and the gift is skipped.
                boolean hasData = false;
                if (myGiftBeans != null && myGiftBeans.size() != 0) {
                    for (PrinoLiaBean beanData : myGiftBeans) {
                        if (beanData.getGoodsId() == info.goodsId) {
                            info.getNum = beanData.getGoodsNum();
                            info.goodsLockLevel = beanData.getLockLevel();
                            info.firstSendUser = beanData.getUser();
                            hasData = true;
                            break;
                        }
                    }
                }
                if (!hasData) {
                    continue;
                }
            } else {
                // Other gifts are kept in every case. Owned fields are copied only when a match
                // exists; otherwise they keep what PrinoLiaInfo.getInfo set.
                if (myGiftBeans != null && myGiftBeans.size() > 0) {
                    for (PrinoLiaBean beanData : myGiftBeans) {
                        if (beanData.getGoodsId() == info.goodsId) {
                            info.getNum = beanData.getGoodsNum();
                            info.goodsLockLevel = beanData.getLockLevel();
                            info.firstSendUser = beanData.getUser();
                            break;
                        }
                    }
                }
            }

            List<GiftBiographyItem> biographyList = StaticResourceManager.getInstance().getGiftBiographies(info.goodsId);
            if (biographyList != null && biographyList.size() > 0) {
                // Biographies are sorted by level before being attached; a null or empty list is
                // attached as it is.
                Collections.sort(biographyList, new GiftBiographyItem.CompareByLevel());
            }
            info.biographyList = biographyList;
            baseGiftInfos.add(info);
        }

        if (baseGiftInfos != null && baseGiftInfos.size() > 0) {
            // Rows are ordered by PrinoLiaInfo.CompareBySort after filtering, so the output does
            // not follow the cache order.
            Collections.sort(baseGiftInfos, new PrinoLiaInfo.CompareBySort());
        }
        return baseGiftInfos;
    }

    @Override
    public void requestPrinoLiaSections(List<PrinoLiaBean> list, ApiCallback<SparseArray<List<PrinoLiaInfo>>> callback) {
        // The emitter is raw, so the result arrives as Object and is cast back to the SparseArray
        // type in onSuccess.
        Observable.create(emitter -> buildSections(list, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sectionInfaos -> callback.onSuccess((SparseArray<List<PrinoLiaInfo>>) sectionInfaos),
                        throwable -> callback.onFailure(new ApiException(-9, throwable.getMessage())));
    }

    @Override
    public void requestPrinoLia(ApiCallback<List<PrinoLiaBean>> callback) {
        // Fetches the owned gift list that requestPrinoLiaSections later takes as input.
        UserApi2.getPrinoLiaGoods(callback);

    }


}
