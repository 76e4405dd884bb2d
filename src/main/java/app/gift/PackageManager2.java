/*
 * Holds the user's package items in memory along with two lucky-draw count records, all behind a
 * lazily created singleton. loadPackages replaces the list from the server. addPackage,
 * updatePackage and syncPackages edit it locally, and each change posts a PackageChangedEvent on
 * EventBus. loadLuckInfo1 and loadLuckInfo2 post an IntValue of 2 or 3 only when the count they
 * fetch differs from the stored one. getPackagesWithLuck returns the list with synthetic
 * lucky-draw entries placed in front.
 */
package app.gift;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.common.bean.GoodsItemBean;
import com.brarito.guigui.gift.bean.PackageInfoBean;
import com.brarito.guigui.userCenter.bean.GoodsNumInfoBean;
import com.brarito.guigui.lantaren.bean.resp.UserLuckTimesInfoBean;
import com.hjq.toast.ToastUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import app.api.GoodsApi;
import app.api.LantaRenApi;
import app.chat2.StaticResourceManager;
import app.config3.PluginLoader;
import app.contract2.ResourceContracts;
import app.model.IntValue;
import app.model.PackageChangedEvent;
import app.model.PackageLoadedEvent;
import app.presenter.StaticResourcePresenter;
import app.util2.JsonUtils;
import app.util2.Logger;
import org.greenrobot.eventbus.EventBus;
import net.ApiCallback;

/**
 * 用于存放用户背包数据（道具）
 */
public class PackageManager2 {

    /**
     * Order matters: findPackage returns the first entry with a given id, and the loaded order is
     * the sorted order of each server group.
     */
    private List<PackageInfoBean> packages = new ArrayList<>();
    /**
     * Fetched with getLuckTimes(2); a change posts IntValue(2), and getPackagesWithLuck shows it
     * with luck type 1.
     */
    private UserLuckTimesInfoBean luckInfo1;
    /**
     * Fetched with getLuckTimes(3); a change posts IntValue(3), and getPackagesWithLuck shows it
     * with luck type 2.
     */
    private UserLuckTimesInfoBean luckInfo2;
    private String TAG = "MyPackageManager_";



    private static PackageManager2 instance;
    public static PackageManager2 getInstance(){
        if(instance == null) instance = new PackageManager2();
        return instance;
    }


    //添加道具
    public void addPackage(GoodsItemBean item,int num){
        Logger.debug("MyPackageManager","addPackage:"+num);
        //添加道具数据
        PackageInfoBean info = findPackage(item.getGoodsId());
        if(info==null){
            info = new PackageInfoBean();
            info.setGoodsWorth(item.goodsWorth);//物品价值
            info.setGoodsId(item.goodsId);//物品Id
            info.setGoodsIoc(item.goodsIoc);//物品图标
            info.setGoodsName(item.goodsName);//商品名
            info.setGoodsType(item.goodsType);//物品类型
            info.setGoodsState(item.goodsState);//物品状态
            info.setGoodsSecondName(item.goodsSecondName);//物品二级别名
            info.setGoodsSecondNameState(item.goodsSecondNameState);
            packages.add(info);
        }
        info.setGoodsNum(info.getGoodsNum() + num);
        EventBus.getDefault().post(new PackageChangedEvent());
    }

    //搜索道具包
    public PackageInfoBean findPackage(int goodsId){
        for (PackageInfoBean item : packages){
            if(item.getGoodsId() == goodsId){
                return item;
            }

        }
        return null;
    }
    public List<PackageInfoBean> getPackageList(){
        // A new list is returned so callers cannot add or remove items, but the beans inside are
        // the same objects the manager holds.
        return new ArrayList<>(packages);
    }
    public UserLuckTimesInfoBean getLuckInfo1(){
        return luckInfo1;
    }
    public UserLuckTimesInfoBean getLuckInfo2(){
        return luckInfo2;
    }

    /** Set after a first recharge delivered goods; the package is reloaded right away anyway. */
    private boolean needRefresh;

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    public boolean isNeedRefresh() {
        return needRefresh;
    }

    /** Reloads the package list (no error toast), as refreshAll does. */
    public void reloadPackage() {
        loadPackages(false);
    }

    /** Reloads the lucky-draw goods counts, as refreshAll does. */
    public void reloadGoods() {
        loadLuckInfo1();
        loadLuckInfo2();
    }

    //从网络加载所有背包信息
    public void refreshAll() {
        // The package reload does not check login; the two lucky-draw loads return early when no
        // user is logged in.
        loadPackages(false);
        loadLuckInfo1();
        loadLuckInfo2();
    }
    public void loadLuckInfo1() {
        if (!PluginLoader.getInstance().getPlugin().isLoggedIn()) {
            return;
        }
        LantaRenApi.getLuckTimes(2, new ApiCallback<UserLuckTimesInfoBean>() {
            @Override
            public void onSuccess(UserLuckTimesInfoBean info) {
                boolean changed = false;
                // An event is needed on the first load (no stored value) or when the count
                // differs. For example, a stored 3 followed by a fetched 3 stores the new object
                // but posts nothing.
                if(luckInfo1 == null || luckInfo1.getLuckTimes() != info.getLuckTimes()){
                    changed = true;
                }
                setLuckInfo1(info);
                if(changed){
                    EventBus.getDefault().post(new IntValue(2));
                }
            }

            @Override
            public void onFailure(ApiException e) {
            }
        });
    }

    public void loadLuckInfo2() {
        if (!PluginLoader.getInstance().getPlugin().isLoggedIn()) {
            return;
        }
        LantaRenApi.getLuckTimes(3, new ApiCallback<UserLuckTimesInfoBean>() {
            @Override
            public void onSuccess(UserLuckTimesInfoBean info) {
                boolean changed = false;
                if(luckInfo2 == null || luckInfo2.getLuckTimes() != info.getLuckTimes()){
                    changed = true;
                }
                setLuckInfo2(info);
                if(changed){
                    EventBus.getDefault().post(new IntValue(3));
                }
            }

            @Override
            public void onFailure(ApiException e) {
            }
        });

    }
    //从网络加载背包信息
    public void loadPackages(boolean showErrorToast) {
        // The list is cleared only inside the success callback, so a failed request leaves the old
        // items in place. The flag only decides whether PackageLoadedEvent is posted; no toast is
        // shown here, and PackageChangedEvent is posted in both cases.
        GoodsApi.fetchGoodsTypes("113,2,10", 0,true, new ApiCallback<LinkedHashMap>() {
            @Override
            public void onSuccess(LinkedHashMap map) {
                packages.clear();
                for(Object key : map.keySet()){
                    Object obj = map.get(String.valueOf(key));
                    if(obj == null) continue;
                    List<PackageInfoBean> goodsList = JsonUtils.parseList(JsonUtils.toJson(obj), PackageInfoBean.class);
                    for(PackageInfoBean bean : goodsList){
                        // Worth and second-name fields come from GoodsCache when it has the goods;
                        // otherwise the server values are kept.
                        GoodsItemBean item = GoodsCache.getInstance().getGoods(bean.getGoodsType(),bean.getGoodsId());
                        if(item != null){
                            bean.setGoodsWorth(item.goodsWorth);
                            bean.setGoodsSecondName(item.goodsSecondName);
                            bean.setGoodsSecondNameState(item.goodsSecondNameState);
                        }
                    }
                    //合并相同goodsId的数量
                    for (int i = 0; i < goodsList.size(); i++) {
                        for(int j = i + 1 ;j < goodsList.size(); j++){
                            if(goodsList.get(i).getGoodsId() == goodsList.get(j).getGoodsId()){
                                goodsList.get(i).setGoodsNum(goodsList.get(i).getGoodsNum()+goodsList.get(j).getGoodsNum());
                                goodsList.get(j).setGoodsNum(0);
                            }
                        }
                    }
                    //按合约类型排序
                    Collections.sort(goodsList, new PackageComparator());
                    //删除组合后为empty的数据项
                    for (Iterator<PackageInfoBean> it = goodsList.iterator(); it.hasNext();){
                        PackageInfoBean value = it.next();
                        // This also drops any item the server itself returned with a count of 0.
                        if(value.getGoodsNum() == 0){
                            it.remove();
                        }
                    }
                    packages.addAll(goodsList);
                }
                if (showErrorToast) {
                    EventBus.getDefault().post(new PackageLoadedEvent());
                }
                EventBus.getDefault().post(new PackageChangedEvent());
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }

    /**
     * Orders items by ascending contract type, as looked up through the global
     * StaticResourceManager for each goods id.
     */
    public static class PackageComparator implements Comparator<PackageInfoBean> {
        @Override
        public int compare(PackageInfoBean o1, PackageInfoBean o2) {
            return Integer.compare(StaticResourceManager.getInstance().getGlobal().getContractTypeByGoodsId(o1.getGoodsId()),
                    StaticResourceManager.getInstance().getGlobal().getContractTypeByGoodsId(o2.getGoodsId()));
        }
    }

    /**
     * Only goods types 2, 112 and 10 are applied; others are skipped. An existing entry is set to
     * its old count plus the incoming one, so 4 held and 2 received gives 6. A new id is added at
     * 0 and then set to the incoming count, so an incoming count of 0 or less removes it again.
     * Any Throwable stops the loop: items already handled stay applied, the rest are skipped, the
     * error goes to CrashReport and a toast is shown.
     */
    public void  syncPackages(List<GoodsNumInfoBean> packageList){
        try {
            for( GoodsNumInfoBean item : packageList){
                if(item.getGoodsType() != 2 && item.getGoodsType() != 112 && item.getGoodsType() != 10) continue;

                PackageInfoBean info = findPackage(item.getGoodsId());
                if(info==null){
                    GoodsItemBean goods = GoodsCache.getInstance().getGoods(item.getGoodsType(),item.getGoodsId());
                    if(goods == null){
                        //本地没有该物品资源时，先加载资源再入包
                        StaticResourcePresenter presenter = new StaticResourcePresenter(new ResourceContracts.ResourceView() {
                            @Override
                            public void setResourceSelected(String goodsUseTag, boolean success) {
                                // The cache is read again inside the callback, and the goods are
                                // added only if they are present now; the success flag is not
                                // checked.
                                GoodsItemBean goods = GoodsCache.getInstance().getGoods(item.getGoodsType(),item.getGoodsId());
                                if(goods!=null) {
                                    addPackage(goods, 0);
                                    PackageInfoBean sonInfo = findPackage(item.getGoodsId());
                                    updatePackage(sonInfo.getGoodsId(), item.getGoodsNum());
                                }
                            }

                            @Override
                            public void onResourceRemoved(String useTag) {

                            }
                        });
                        // Goods missing from the cache are handed to the presenter with the
                        // "goods" tag and are added only from setResourceSelected, so the loop
                        // goes straight on to the next item.
                        presenter.onResourceLoaded("goods");
                        continue;
                    }
                    addPackage(goods,0);
                    PackageInfoBean sonInfo = findPackage(item.getGoodsId());
                    updatePackage(sonInfo.getGoodsId(), item.getGoodsNum());
                } else {
                    //本地已有该包，合并原有数量与新数量
                    updatePackage(info.getGoodsId(), item.getGoodsNum()+ info.getGoodsNum());
                }
            }
        }
        catch (Throwable e){
            CrashReport.postCatchedException(new Throwable("no--nullPointer-----Presenter非崩溃异常（方便找bug）："+e.getMessage()+"资源加载失败，存包失败，请重启应用"));
            ToastUtils.show("资源加载失败，存包失败，请重启应用！");
        }


    }
    public void setLuckInfo1(UserLuckTimesInfoBean info){
        luckInfo1 = info;
    }

    public void setLuckInfo2(UserLuckTimesInfoBean info){
        luckInfo2 = info;
    }
    /**
     * Works on a copy of the list; items whose goods info is null are skipped, and only those with
     * handPaintedStatus 1 are kept.
     */
    public List<PackageInfoBean> getHandPaintedPackages() {
        List<PackageInfoBean> list = getPackageList();
        List<PackageInfoBean> filtereds = new ArrayList<>();
        for(PackageInfoBean info : list) {
            GoodsItemBean goodsInfo = info.getGoodsInfo();
            if (goodsInfo == null) continue;
            if (goodsInfo.handPaintedStatus == 1) {
                filtereds.add(info);
            }
        }
        return filtereds;
    }
    /**
     * Both synthetic entries are inserted at index 0, luckInfo2 first, so the result starts with
     * luckInfo1, then luckInfo2, then the real items. They carry only a luck type and a count, and
     * they are never stored in packages.
     */
    public List<PackageInfoBean> getPackagesWithLuck(){
        List<PackageInfoBean> list = new ArrayList<>(packages);
        //手气礼物数量计算
        if(luckInfo2 !=null && luckInfo2.getLuckTimes() > 0) {
            PackageInfoBean info = new PackageInfoBean();
            info.setLuckType(2);
            info.setGoodsNum(luckInfo2.getLuckTimes());
            list.add(0,info);
        }

        if(luckInfo1 !=null && luckInfo1.getLuckTimes() > 0) {
            PackageInfoBean info = new PackageInfoBean();
            info.setLuckType(1);
            info.setGoodsNum(luckInfo1.getLuckTimes());
            list.add(0,info);
        }
        return list;
    }

    //更新道具包
    public void updatePackage(int goodsId,int num){
        Logger.debug("MyPackageManager","updatePackage:"+goodsId+","+num);
        PackageInfoBean info = findPackage(goodsId);
        if(info !=null){
            info.setGoodsNum(num);
            if(info.getGoodsNum() <=0){
                //数量归零 移除包
                packages.remove(info);
            }
            EventBus.getDefault().post(new PackageChangedEvent());
        }
    }
}
