/*
 * Shows a dress-up mall page as a vertical list of category tabs beside a two-column goods grid,
 * and opens a preview dialog for a tapped item. initViews shows the shared loading dialog, creates
 * a DressUpPresenterImpl that is given this fragment as its MallView, asks it for data, and then
 * wires both adapters. showDressUpMall dismisses the loading dialog, drops expired goods and empty
 * categories, and hands what remains to the tab adapter. The tab adapter's selection callback
 * fills the grid, and the grid's click callback opens the preview.
 */
package app.shop.goods;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.DressUpMallViewBinding;
import app.dialog4.MallPreviewDialog;
import app.fragment.BaseFragment;
import app.presenter2.DressUpPresenterImpl;
import app.shop.adapter.ShopCategoryTabAdapter;
import app.shop.adapter.ShopGoodsAdapter;
import app.shop.mvp.MallContract;
import app.ui.dialog2.LoadingDialog;

import com.brarito.guigui.R;
import com.brarito.guigui.shop.bean.DressUpMallBean;
import com.brarito.guigui.shop.bean.ShopGoodsClassificationInfoBeanListBean;
import com.brarito.guigui.shop.bean.ShopGoodsInfoListBean;
import com.brarito.guigui.userCenter.bean.GoodsNumInfoBean;

import java.util.ArrayList;
import java.util.List;

public class DressUpClassFragment extends BaseFragment<DressUpMallViewBinding> implements MallContract.MallView {

    private MallContract.MallPresenter presenter;
    private final int pageType =2;

    public static DressUpClassFragment newInstance() {
        return new DressUpClassFragment();
    }

    private ShopCategoryTabAdapter classAdapter;
    private ShopGoodsAdapter goodsAdapter;
    private MallPreviewDialog goodsDialog;
    @Override
    public void showLoading(int total) {
        LoadingDialog.getInstance(getContext()).dismiss();
        binding.failedView1.showEmpty();
        binding.llContents.setVisibility(View.GONE);
    }

    @Override
    public DressUpMallViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return DressUpMallViewBinding.inflate(inflater);
    }

    @Override
    public void showDressUpMall(DressUpMallBean dressUpMall) {
        LoadingDialog.getInstance(getContext()).dismiss();
        // Only a null mall takes this branch; a mall with an empty category list goes down the
        // content path and passes an empty list to the tab adapter.
        if (dressUpMall == null) {
            binding.failedView1.showEmpty();
            binding.failedView.setEmptyText(getString(R.string.no_data));
            binding.failedView.setEmptyImage(R.mipmap.icon_app_empty);
            binding.llContents.setVisibility(View.GONE);
            return;
        }
        binding.failedView1.hideEmpty();
        binding.llContents.setVisibility(View.VISIBLE);
        // The category beans are edited in place, so the caller's DressUpMallBean holds the
        // filtered goods lists afterwards.
        List<ShopGoodsClassificationInfoBeanListBean> beans = dressUpMall.getShopGoodsClassificationInfoBeanList();
        List<ShopGoodsClassificationInfoBeanListBean> mallBeanList = new ArrayList<>();
        for (int a = 0; a < beans.size(); a++) {
            List<ShopGoodsInfoListBean> shopGoodsInfoList = beans.get(a).getShopGoodsInfoList();
            // A category that arrives with no goods skips filtering and is then dropped by the
            // size check below.
            if (shopGoodsInfoList.size() != 0) {
                // keep only goods whose sale has not ended yet
                List<ShopGoodsInfoListBean> tempList1 = new ArrayList<>();
                for (int x = 0; x < shopGoodsInfoList.size(); x++) {
                    // An item whose end time equals the current time gives 0 and is dropped; one
                    // ending 1 ms from now gives 1 and is kept.
                    if (shopGoodsInfoList.get(x).getGoodsEndTime() - System.currentTimeMillis() > 0) {
                        tempList1.add(shopGoodsInfoList.get(x));
                    }
                }
                // Example: three goods with one expired become a new two-item list; if all three
                // expired, the original list is cleared and the check below removes the category.
                if (tempList1.size() > 0) {
                    beans.get(a).setShopGoodsInfoList(tempList1);
                } else {
                    beans.get(a).getShopGoodsInfoList().clear();
                }
            }

            if (beans.get(a).getShopGoodsInfoList().size() > 0) {
                mallBeanList.add(beans.get(a));
            }
        }
        classAdapter.setCategories(mallBeanList);
    }


    @Override
    public void showError(int errorCode) {

    }

    @Override
    public void showGoodsNums(List<GoodsNumInfoBean> goodsNums) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initViews() {
        // The loading dialog stays up until showDressUpMall or showLoading dismisses it; the
        // presenter is given this fragment as its view before the data request goes out.
        LoadingDialog.getInstance(getContext()).show();
        presenter = new DressUpPresenterImpl(this);
        presenter.onDressUpSelected(1);

        classAdapter = new ShopCategoryTabAdapter(getContext());
        binding.rlSort.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.rlSort.setAdapter(classAdapter);

        goodsAdapter = new ShopGoodsAdapter(getContext());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        binding.rlGoods.setLayoutManager(gridLayoutManager);
        binding.rlGoods.setAdapter(goodsAdapter);

        classAdapter.setOnCategorySelectedListener(new ShopCategoryTabAdapter.OnGoodsListSelectedListener() {
            @Override
            public void onGoodsListSelected(List<ShopGoodsInfoListBean> beans) {
                // An empty category hides the grid and shows the category-level empty view; the
                // grid adapter is not updated, so its earlier items stay behind the hidden grid.
                if (beans.size() == 0) {
                    binding.failedView.showEmpty();
                    binding.failedView.setEmptyText(getString(R.string.no_data));
                    binding.failedView.setEmptyImage(R.mipmap.icon_app_empty);
                    binding.rlGoods.setVisibility(View.GONE);
                } else {
                    binding.failedView.hideEmpty();
                    binding.rlGoods.setVisibility(View.VISIBLE);
                    goodsAdapter.setGoods(beans);
                }
            }
        });

        goodsAdapter.setOnGoodsClickListener(new ShopGoodsAdapter.OnGoodsClickListener() {
            @Override
            public void onGoodsClick(ShopGoodsInfoListBean shopGoodsInfoList) {
                // Each tap builds a new preview dialog bound to the tapped item, and the field
                // keeps only the latest one.
                goodsDialog = new MallPreviewDialog(getContext());
                goodsDialog.bindGoods(shopGoodsInfoList);
                goodsDialog.show();
            }
        });
    }
}
