/*
 * Shows an indexed, letter-grouped city list and acts on the city the user taps. Depending on a
 * boolean extra in the host activity's intent, it either returns the city name as the activity
 * result or uploads it through the presenter. The upload outcome arrives in
 * showProfileUploadSuccess or showProfileUploadError. On success the session user's city is
 * updated and the activity finishes. The list itself arrives from outside through showCities,
 * which builds the adapter, sticky headers and side-bar index on its first call.
 */
package app.bill;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.fragment.BaseFragment;

import com.brarito.guigui.userCenter.bean.CityItemBean;
import com.gjiazhe.wavesidebar.WaveSideBar;

import app.relation.IndexedAdapter;

import app.binding.ProvinceSelectBinding;

import app.account.SessionManager;
import app.gift2.NicknameEditContracts;
import app.ui.dialog2.LoadingDialog;
import app.util2.AppUtils;

import presenter.UserInfoPresenter;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.List;

public class CityPickFragment extends BaseFragment<ProvinceSelectBinding> implements NicknameEditContracts.NicknameEditView {
    public NicknameEditContracts.NicknameEditPresenter presenter;

    private List<CityItemBean> cityList;
    private IndexedAdapter<CityItemBean> adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Name of the last tapped city, kept so the upload success callback can copy it into the
     * session user.
     */
    private String cityName;

    public static CityPickFragment newInstance() {
        return new CityPickFragment();
    }

    @Override
    public ProvinceSelectBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return ProvinceSelectBinding.inflate(inflater, parent, false);
    }

    @Override
    public void initViews() {
        presenter = new UserInfoPresenter(this);
    }

    /**
     * The first call builds the adapter, header decoration, layout manager and side-bar listener.
     * Later calls only swap the adapter's items, so the decoration and listener are never added
     * twice.
     */
    public void showCities(List<CityItemBean> cityItemBeans) {
        cityList = cityItemBeans;
        if (adapter == null) {
            adapter = new IndexedAdapter<>(cityList, new IndexedAdapter.ItemClickListener<CityItemBean>() {
                @Override
                public void onItemClick(CityItemBean cityItemBean) {
                    cityName = cityItemBean.name;
                    // The loading dialog stays up until an upload callback dismisses it.
                    LoadingDialog.getInstance(getContext()).show();
                    // Reads the flag from the host activity's intent extras, so that intent must
                    // carry an extras bundle.
                    boolean isCurrentSave = getActivity().getIntent().getExtras().getBoolean("UCropEntity_DATA_CURRENT_SAVE");
                    // hand the picked city back to the caller instead of saving it
                    if (isCurrentSave) {
                        Intent intent = new Intent();
                        intent.putExtra("DATA_CITY_NAME", cityName);
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    } else {
                        presenter.onCityUpload(cityItemBean.name);
                    }
                }
            });
            binding.recyclerView.addItemDecoration(new StickyRecyclerHeadersDecoration(adapter));
            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
                @Override
                public void onSelectIndexItem(String index) {
                    // Scrolls to the first city whose index equals the tapped letter, placing it
                    // at the top. A letter with no city leaves the list where it is.
                    for (int i = 0; i < cityList.size(); i++) {
                        if (cityList.get(i).index.equals(index)) {
                            layoutManager.scrollToPositionWithOffset(i, 0);
                            return;
                        }
                    }
                }
            });
            binding.recyclerView.setAdapter(adapter);
        } else {
            adapter.setItems(cityList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showProfileUploadSuccess() {
        LoadingDialog.getInstance(getContext()).dismiss();
        // Uses the name stored at click time because this callback carries no city.
        SessionManager.getInstance().getUser().city = cityName;
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void showProfileUploadError(int errCode) {
        LoadingDialog.getInstance(getContext()).dismiss();
        // The dialog is dismissed and an error toast shown, but the fragment stays open so another
        // city can be picked.
        AppUtils.showRequestErrorToast(errCode);
    }
}
