/*
 * Loads the province list when the views are set up and shows it as an indexed, letter-grouped
 * list. A tapped province is forwarded to the host city-selection activity. A loading dialog is
 * shown before the presenter request and dismissed in both the success and the error callback. The
 * side bar scrolls the list to the first province whose index matches the chosen letter.
 */
package app.bill;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.fragment.BaseFragment;

import com.brarito.guigui.userCenter.activity.CitySelectActivity;
import com.brarito.guigui.userCenter.bean.ProvinceItemBean;
import com.gjiazhe.wavesidebar.WaveSideBar;

import app.relation.IndexedAdapter;

import app.binding.ProvinceSelectBinding;

import app.gift2.ProvinceContracts;
import app.ui.dialog2.LoadingDialog;

import presenter.ProvincePresenter;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.List;

public class ProvincePickFragment extends BaseFragment<ProvinceSelectBinding> implements ProvinceContracts.ProvinceView {
    private CitySelectActivity activity;
    private List<ProvinceItemBean> provinces;
    private IndexedAdapter<ProvinceItemBean> adapter;
    private LinearLayoutManager layoutManager;
    public ProvinceContracts.ProvincePresenter presenter;

    /**
     * The no-argument constructor lets the system recreate the fragment; initViews then takes the
     * host as the activity.
     */
    public ProvincePickFragment() {
    }

    public ProvincePickFragment(CitySelectActivity activity) {
        this.activity = activity;
    }

    public static ProvincePickFragment newInstance(CitySelectActivity activity) {
        return new ProvincePickFragment(activity);
    }

    @Override
    public ProvinceSelectBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return ProvinceSelectBinding.inflate(inflater, parent, false);
    }

    @Override
    public void initViews() {
        if (activity == null) {
            // Covers the recreated case where the constructor did not receive the activity; the
            // host must be this activity type.
            activity = (CitySelectActivity) getActivity();
        }
        LoadingDialog.getInstance(getContext()).show();
        presenter = new ProvincePresenter(this);
        // The presenter answers with showProvinces or showProvinceError, and both dismiss the
        // dialog shown just above.
        presenter.onProvinceRequest();
    }

    @Override
    public void showProvinces(List<ProvinceItemBean> cityItemBeans) {
        LoadingDialog.getInstance(getContext()).dismiss();
        provinces = cityItemBeans;
        // A new adapter, decoration, layout manager and side-bar listener are set up each time a
        // list arrives.
        adapter = new IndexedAdapter<>(provinces, new IndexedAdapter.ItemClickListener<ProvinceItemBean>() {
            @Override
            public void onItemClick(ProvinceItemBean cityItemBean) {
                // Selection is delegated to the host activity; this fragment keeps no record of
                // the choice.
                activity.onProvinceSelected(cityItemBean);
            }
        });
        binding.recyclerView.addItemDecoration(new StickyRecyclerHeadersDecoration(adapter));
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // A linear search for the first matching index; a letter with no province leaves
                // the scroll position unchanged.
                for (int i = 0; i < provinces.size(); i++) {
                    if (provinces.get(i).index.equals(index)) {
                        layoutManager.scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void showProvinceError(int errorCode, String errorMsg) {
        // Only the dialog is dismissed; the error code and message are not shown and the list
        // stays empty.
        LoadingDialog.getInstance(getContext()).dismiss();
    }
}
