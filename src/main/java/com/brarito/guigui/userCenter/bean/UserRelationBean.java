/*
 * Groups contract data: per-level maximum contract counts, per-level contract shop goods, and the
 * user's full contract list. Values get in only through the setters, with no validation, and any
 * getter returns null until its setter has run. The two config holders are non-static inner
 * classes, so building one needs an enclosing UserRelationBean instance.
 */
package com.brarito.guigui.userCenter.bean;

import com.brarito.guigui.bussinessModel.api.bean.UserContractInfoBean;
import com.brarito.guigui.shop.bean.ShopGoodsInfoListBean;

import java.util.HashMap;
import java.util.List;

public class UserRelationBean {

    private ContractMaxNumConfigBean contractMaxNumConfigBean; // 契约最高个数配置
    private ContractShopGoodsConfigBean contractShopGoodsConfigBean; // 契约商品配置
    private List<UserContractInfoBean> userContractInfoList; // 用户所有的契约列表

    public ContractMaxNumConfigBean getContractMaxNumConfigBean() {
        return contractMaxNumConfigBean;
    }

    public ContractShopGoodsConfigBean getContractShopGoodsConfigBean() {
        return contractShopGoodsConfigBean;
    }

    public List<UserContractInfoBean> getUserContractInfoList() {
        return userContractInfoList;
    }

    public void setContractMaxNumConfigBean(ContractMaxNumConfigBean contractMaxNumConfigBean) {
        this.contractMaxNumConfigBean = contractMaxNumConfigBean;
    }

    public void setContractShopGoodsConfigBean(ContractShopGoodsConfigBean contractShopGoodsConfigBean) {
        this.contractShopGoodsConfigBean = contractShopGoodsConfigBean;
    }

    public void setUserContractInfoList(List<UserContractInfoBean> userContractInfoList) {
        this.userContractInfoList = userContractInfoList;
    }

    /**
     * Non-static inner class: creating it outside an instance method needs an outer instance, as
     * outer.new ContractMaxNumConfigBean().
     */
    public class ContractMaxNumConfigBean {
        /**
         * Keys are strings, so an int level must be turned into a String before lookup; a missing
         * key gives null, not 0.
         */
        private HashMap<String, Integer> maxNumMap; // 最高数量 key等级

        public HashMap<String, Integer> getMaxNumMap() {
            return maxNumMap;
        }

        public void setMaxNumMap(HashMap<String, Integer> maxNumMap) {
            this.maxNumMap = maxNumMap;
        }
    }

    public class ContractShopGoodsConfigBean {
        /**
         * Keyed by level string like maxNumMap; a missing level gives null rather than an empty
         * list.
         */
        private HashMap<String, List<ShopGoodsInfoListBean>> shopGoodsMap; // 契约商品 key 等级  value商品列表

        public HashMap<String, List<ShopGoodsInfoListBean>> getShopGoodsMap() {
            return shopGoodsMap;
        }

        public void setShopGoodsMap(HashMap<String, List<ShopGoodsInfoListBean>> shopGoodsMap) {
            this.shopGoodsMap = shopGoodsMap;
        }
    }

}
