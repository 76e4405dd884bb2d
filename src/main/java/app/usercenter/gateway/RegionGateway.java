/*
 * Loads provinces and their cities from the city.plist asset on an io thread and gives each one an
 * upper-cased first pinyin letter as its index. Both levels are sorted with
 * ProvinceItemBean.PinyinComparator and the list is returned on the main thread. Failures,
 * including parse and cast errors, reach the callback as an ApiException with code -9.
 */
package app.usercenter.gateway;

import android.text.TextUtils;

import com.brarito.guigui.base.application.App;
import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.userCenter.bean.CityItemBean;
import com.brarito.guigui.userCenter.bean.ProvinceItemBean;

import app.gift2.ProvinceContracts;
import com.dd.plist.NSArray;
import com.dd.plist.NSDictionary;
import com.dd.plist.PropertyListParser;
import com.dd.plist.NSString;
import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.ApiCallback;

/**
 * 地区选择
 */
public class RegionGateway implements ProvinceContracts.ProvinceModel {

    @Override
    public void requestProvinces(ApiCallback<List<ProvinceItemBean>> callback) {
        Observable.create(new ObservableOnSubscribe<List<ProvinceItemBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ProvinceItemBean>> emitter) throws Exception {
                // The pinyin library is set up with the city dictionary on every request, before
                // any conversion below.
                Pinyin.init(Pinyin.newConfig().with(CnCityDict.getInstance(App.appContext))); //初始化拼音库
                List<ProvinceItemBean> mCityList = new ArrayList<>();
                // The plist root must be an array of dictionaries, each holding a state string and
                // a cities array; any other shape throws a ClassCastException, which goes to
                // onFailure.
                NSArray pa = (NSArray) PropertyListParser.parse(App.appContext.getAssets().open("city.plist"));
                for (int i = 0; i < pa.count(); i++) {
                    NSDictionary pd = (NSDictionary) pa.objectAtIndex(i);
                    ProvinceItemBean item = new ProvinceItemBean();
                    item.name = ((NSString) pd.get("state")).getContent();
                    String pinyin = Pinyin.toPinyin(item.name, "-");
                    // The index is the first letter of the first pinyin syllable, upper-cased. An
                    // empty name would throw here, because substring(0, 1) needs at least one
                    // character.
                    item.index = pinyin.split("-")[0].substring(0, 1).toUpperCase();
                    NSArray cities = (NSArray) pd.objectForKey("cities");
                    item.cityList = new ArrayList<>();
                    for (int j = 0; j < cities.count(); j++) {
                        String city = ((NSString) cities.objectAtIndex(j)).toString();
                        // Empty city strings are skipped, so the same index step below never
                        // receives an empty name.
                        if (TextUtils.isEmpty(city)) {
                            continue;
                        }
                        CityItemBean cityItem = new CityItemBean();
                        cityItem.name = city;
                        String cityPinyin = Pinyin.toPinyin(cityItem.name, "-");
                        cityItem.index = cityPinyin.split("-")[0].substring(0, 1).toUpperCase();
                        item.cityList.add(cityItem);
                    }
                    // Cities are sorted within each province before the province is added; the
                    // outer sort then orders the provinces themselves.
                    Collections.sort(item.cityList, new ProvinceItemBean.PinyinComparator());
                    mCityList.add(item);
                }
                Collections.sort(mCityList, new ProvinceItemBean.PinyinComparator());
                // The whole list is built before it is emitted, so the callback gets one complete,
                // sorted result.
                emitter.onNext(mCityList);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<ProvinceItemBean>>() {
                    @Override
                    public void accept(List<ProvinceItemBean> provinceItemBeans) throws Exception {
                        callback.onSuccess(provinceItemBeans);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onFailure(new ApiException(-9, throwable.getMessage()));
                    }
                });
    }

}
