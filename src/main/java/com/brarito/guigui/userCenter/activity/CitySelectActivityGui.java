/*
 * Shows a city picker and returns the chosen city name to the caller under CITY_NAME_EXTRA with
 * RESULT_OK. A grid of hot cities is filled at once from a fixed list. The full list arrives
 * later, when the presenter calls showProvinces. The cities of every province are flattened,
 * sorted with PinyinComparator and passed to showCities, which builds an indexed, sticky-header
 * list with a side bar for jumping between groups. A tap on either a hot city or a list row sets
 * the result and finishes the activity.
 */
package com.brarito.guigui.userCenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.userCenter.bean.CityItemBean;
import com.brarito.guigui.userCenter.bean.ProvinceItemBean;
import com.gjiazhe.wavesidebar.WaveSideBar;

import app.gift2.ProvinceContracts;

import app.binding.CitySelectBinding;
import app.binding.CityItemBinding;

import app.holder.HolderTypes;

import app.relation.IndexedAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.functions.Consumer;

import presenter.ProvincePresenter;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import app.util2.ClickDebounce;

import app.ui.dialog2.LoadingDialog;

public class CitySelectActivityGui extends BaseActivity<CitySelectBinding> implements ProvinceContracts.ProvinceView {

    public static final String CITY_NAME_EXTRA = "DATA_CITY_NAME";
    private IndexedAdapter<CityItemBean> adapter;
    private List<CityItemBean> cities;
    private LinearLayoutManager layoutManager;

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        // The hot-city grid is set up first so it shows before the province request returns.
        initCityList();

        ProvincePresenter provincePresenter = new ProvincePresenter(this);
        provincePresenter.onProvinceRequest();

    }

    @Override
    public CitySelectBinding createBinding() {
        return CitySelectBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showProvinces(List<ProvinceItemBean> provinces) {

        // Cities from all provinces go into one list, and sorting them puts each index group in
        // one contiguous run, which the side-bar search in showCities relies on.
        List<CityItemBean> citys = new ArrayList<>();
        for (ProvinceItemBean province : provinces) {
            citys.addAll(province.cityList);
        }

        Collections.sort(citys, new ProvinceItemBean.PinyinComparator());
        showCities(citys);

    }

    @Override
    public void showProvinceError(int errorCode, String errorMsg) {
        // A failed request only dismisses the loading dialog; the hot-city grid stays usable and
        // no error is shown.
        LoadingDialog.getInstance(this).dismiss();
    }

    private void initCityList() {
        binding.hotCityView.setHolderFactory(new HolderTypes.HolderFactory() {
            @Override
            public HolderTypes.BaseHolder createHolder(int viewType, ViewGroup parent) {
                return new CityGroupHolder(parent).createHolder();
            }
        });

        // These names are fixed in code and do not come from the presenter.
        List<String> cityList = new ArrayList<>();
        cityList.add("北京");
        cityList.add("三亚市");
        cityList.add("毕节市");
        cityList.add("资阳市");
        cityList.add("广安市");
        cityList.add("蚌埠市");
        binding.hotCityView.setNewData(cityList);
    }


    public class CityGroupHolder extends HolderTypes.BaseHolder.HolderCreator {

        public CityGroupHolder(ViewGroup root) {
            super(root);
        }

        @Override
        public HolderTypes.BaseHolder createHolder() {
            return new CityNameHolder(CityItemBinding.inflate(inflater, parent, false));
        }

        public class CityNameHolder extends HolderTypes.BaseHolder<String, CityItemBinding> {

            public CityNameHolder(CityItemBinding binding) {
                super(binding);
            }

            @Override
            public void bindItem2(final String cityName, int position) {
                binding.labelText.setText(cityName);
                // The hot-city click returns only the plain name string, the same extra that the
                // full list sets from cityItemBean.name.
                ClickDebounce.throttleClick(itemView, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        Intent result = new Intent();
                        result.putExtra(CitySelectActivityGui.CITY_NAME_EXTRA, cityName);
                        CitySelectActivityGui.this.setResult(RESULT_OK, result);
                        finish();
                    }
                });
            }
        }
    }

    public void showCities(List<CityItemBean> cities) {
        this.cities = cities;
        // The adapter, header decoration, layout manager and side-bar listener are set up only on
        // the first call; later calls swap the items and refresh, so decorations are not added
        // twice.
        if (adapter == null) {
            adapter = new IndexedAdapter<>(cities, new IndexedAdapter.ItemClickListener<CityItemBean>() {
                @Override
                public void onItemClick(CityItemBean cityItemBean) {
                    Intent result = new Intent();
                    result.putExtra(CitySelectActivityGui.CITY_NAME_EXTRA, cityItemBean.name);
                    CitySelectActivityGui.this.setResult(RESULT_OK, result);
                    finish();
                }
            });
            binding.recyclerView.addItemDecoration(new StickyRecyclerHeadersDecoration(adapter));
            layoutManager = new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false);
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
                @Override
                public void onSelectIndexItem(String index) {
                    // The listener reads the cities field at the time of the touch, so it follows
                    // lists replaced by later showCities calls. It scrolls to the first city whose
                    // index equals the letter; if there is no match, nothing moves.
                    List<CityItemBean> current = CitySelectActivityGui.this.cities;
                    for (int i = 0; i < current.size(); i++) {
                        if (current.get(i).index.equals(index)) {
                            layoutManager.scrollToPositionWithOffset(i, 0);
                            break;
                        }
                    }

                }
            });
            binding.recyclerView.setAdapter(adapter);
        } else {
            // Replacing the items and calling notifyDataSetChanged keeps the same adapter, so the
            // sticky-header decoration built on it stays valid.
            adapter.setItems(cities);
            adapter.notifyDataSetChanged();
        }
    }

}
