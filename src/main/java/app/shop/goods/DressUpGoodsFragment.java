/*
 * Shows a dress-up props page with a vertical category list and a two-column goods grid, and opens
 * a props preview dialog for a tapped item. initViews shows the shared loading dialog, creates a
 * DressUpPresenterImpl that is given this fragment as its view, requests data with 7, and then
 * sets up both adapters. When the mall arrives, showDressUpMall removes goods whose end time has
 * passed and categories left empty, then feeds the category adapter. That adapter's selection
 * callback drives the goods grid, and a tap on a goods cell opens the preview dialog. An empty
 * mall uses secondFailedView, while an empty category uses failedView.
 */
package app.shop.goods;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.DressPropsMallBinding;
import app.dialog4.MallPropsPreviewDialog;
import app.fragment.BaseFragment;
import app.presenter2.DressUpPresenterImpl;
import app.shop.adapter.ShopCategoryTabListAdapter;
import app.shop.adapter.ShopGoodsGridAdapter;
import app.shop.mvp.MallContract;
import app.ui.dialog2.LoadingDialog;

import com.brarito.guigui.R;
import com.brarito.guigui.shop.bean.DressUpMallBean;
import com.brarito.guigui.shop.bean.ShopGoodsClassificationInfoBeanListBean;
import com.brarito.guigui.shop.bean.ShopGoodsInfoListBean;
import com.brarito.guigui.userCenter.bean.GoodsNumInfoBean;

import java.util.ArrayList;
import java.util.List;

public class DressUpGoodsFragment extends BaseFragment<DressPropsMallBinding>  implements MallContract.MallView {

    private MallContract.MallPresenter presenter;
    private final int pageType =2;

    public static DressUpGoodsFragment newInstance() {
        return new DressUpGoodsFragment();
    }

    private ShopCategoryTabListAdapter classAdapter;
    private ShopGoodsGridAdapter goodsAdapter;
    private MallPropsPreviewDialog goodsDialog;
    @Override
    public void showLoading(int total) {
        // Dismisses the loading dialog and switches to the page-level empty view with the content
        // hidden; the total argument is ignored.
        LoadingDialog.getInstance(getContext()).dismiss();
        binding.secondFailedView.showEmpty();
        binding.contentLayout.setVisibility(View.GONE);
    }

    @Override
    public DressPropsMallBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return DressPropsMallBinding.inflate(inflater);
    }

    @Override
    public void showDressUpMall(DressUpMallBean dressUpMall) {
        LoadingDialog.getInstance(getContext()).dismiss();
        // The empty state here covers both a null mall and a mall with no categories. A mall whose
        // categories all get filtered out still shows the content layout, with an empty category
        // list.
        if (dressUpMall == null || dressUpMall.getShopGoodsClassificationInfoBeanList().size() == 0) {
            binding.secondFailedView.showEmpty();
            binding.secondFailedView.setEmptyText(getString(R.string.no_data));
            binding.secondFailedView.setEmptyImage(R.mipmap.icon_app_empty);
            binding.contentLayout.setVisibility(View.GONE);
            return;
        }

        binding.secondFailedView.hideEmpty();
        binding.contentLayout.setVisibility(View.VISIBLE);

        // The filtering below rewrites goods lists on the mall's own category objects rather than
        // on copies.
        List<ShopGoodsClassificationInfoBeanListBean> beans = dressUpMall.getShopGoodsClassificationInfoBeanList();
        List<ShopGoodsClassificationInfoBeanListBean> mallBeanList = new ArrayList<>();
        for (int a = 0; a < beans.size(); a++) {
            List<ShopGoodsInfoListBean> shopGoodsInfoList = beans.get(a).getShopGoodsInfoList();
            // Categories with no goods from the start are not filtered and fall out at the later
            // size check.
            if (shopGoodsInfoList.size() != 0) {
                // keep only goods whose sale has not ended yet
                List<ShopGoodsInfoListBean> tempList1 = new ArrayList<>();
                for (int x = 0; x < shopGoodsInfoList.size(); x++) {
                    // The end time is compared in milliseconds with the clock: an end time 500 ms
                    // ahead gives 500 and the item stays, while one 500 ms behind gives -500 and
                    // the item is dropped.
                    if (shopGoodsInfoList.get(x).getGoodsEndTime() - System.currentTimeMillis() > 0) {
                        tempList1.add(shopGoodsInfoList.get(x));
                    }
                }
                // Some goods are live, so the list is swapped for the filtered one. None are live,
                // so the existing list is emptied, which leaves size 0 for the check below.
                if (tempList1.size() > 0) {
                    beans.get(a).setShopGoodsInfoList(tempList1);
                } else {
                    beans.get(a).getShopGoodsInfoList().clear();
                }
            }

            // Only categories left with at least one item are kept, in their original order.
            if (beans.get(a).getShopGoodsInfoList().size() > 0) {
                mallBeanList.add(beans.get(a));
            }
        }
        // The category adapter reports selections back through the listener registered in
        // initViews.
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
        // The data request is issued before the adapters are created, and only showDressUpMall and
        // showLoading take this dialog down.
        LoadingDialog.getInstance(getContext()).show();
        presenter = new DressUpPresenterImpl(this);
        presenter.onDressUpSelected(7);

        classAdapter = new ShopCategoryTabListAdapter(getContext());
        binding.sortList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.sortList.setAdapter(classAdapter);

        goodsAdapter = new ShopGoodsGridAdapter(getContext());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        binding.goodsList.setLayoutManager(gridLayoutManager);
        binding.goodsList.setAdapter(goodsAdapter);

        classAdapter.setOnCategorySelectedListener(new ShopCategoryTabListAdapter.OnGoodsListSelectedListener() {
            @Override
            public void onGoodsListSelected(List<ShopGoodsInfoListBean> beans) {
                // A category with no goods hides the grid and shows the category-level empty view.
                // setGoods is skipped, so the grid adapter keeps its previous contents.
                if (beans.size() == 0) {
                    binding.failedView.showEmpty();
                    binding.failedView.setEmptyText(getString(R.string.no_data));
                    binding.failedView.setEmptyImage(R.mipmap.icon_app_empty);
                    binding.goodsList.setVisibility(View.GONE);
                } else {
                    binding.failedView.hideEmpty();
                    binding.goodsList.setVisibility(View.VISIBLE);
                    goodsAdapter.setGoods(beans);
                }
            }
        });

        goodsAdapter.setOnGoodsClickListener(new ShopGoodsGridAdapter.OnGoodsClickListener() {
            @Override
            public void onGoodsClick(ShopGoodsInfoListBean shopGoodsInfoList) {
                // A new props preview dialog is created on every tap and bound to that item,
                // replacing the reference held in goodsDialog.
                goodsDialog = new MallPropsPreviewDialog(getContext());
                goodsDialog.bindGoods(shopGoodsInfoList);
                goodsDialog.show();
            }
        });
    }
}
