/*
 * Builds and caches the face resource groups taken from StaticResourceManager. Null entries and
 * entries whose showType is 1 are stripped from each group in place, and the remaining entries are
 * indexed by code. getFaceList does this work once, on the first call that finds source data.
 * getFaceResource reads only the map, so it returns null for every code until getFaceList or
 * reload has succeeded.
 */
package app.gift;

import com.brarito.guigui.common.bean.FacetemBean;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.chat2.StaticResourceManager;

/**
 * 表情资源管理器
 * 负责管理和提供表情资源数据，供其他业务模块使用
 */
public class FaceResourceManager {

    /**
     * Created lazily in getInstance with a plain null check and no locking.
     */
    private static FaceResourceManager instance;
    private List<FacetemBean> faceList; // 表情列表缓存
    private Map<Integer, FacetemBean.FaceResourceInfo> faceMap = new HashMap<>();

    /**
     * 私有构造函数，确保单例模式
     */
    private FaceResourceManager() {
        // 私有构造，确保单例
    }

    /**
     * 获取单例实例
     * @return FaceResourceManager实例
     */
    public static FaceResourceManager getInstance() {
        if (instance == null) {
            instance = new FaceResourceManager();
        }
        return instance;
    }

    /**
     * 获取表情列表
     * 优先从缓存获取，缓存未命中时从StaticResourceManager获取
     * 同时构建表情映射表，便于快速查找
     * @return 表情列表，如果无可用数据返回null
     */
    public List<FacetemBean> getFaceList() {
        // 缓存未命中，重新获取
        if (faceList == null) {
            List<FacetemBean> facetems = StaticResourceManager.getInstance().getFacetems();
            // 原始数据不可用
            if (facetems == null) {
                // Nothing is cached on this path, so the next call asks the source again.
                return null;
            }

            // 过滤无效的表情数据
            for (FacetemBean facetem : facetems) {
                if (facetem.getFaceResourceInfoList() != null) {
                    // 使用迭代器安全删除元素，避免并发修改异常
                    Iterator<FacetemBean.FaceResourceInfo> sericalListIterator = facetem.getFaceResourceInfoList().iterator();
                    while (sericalListIterator.hasNext()) {
                        FacetemBean.FaceResourceInfo serialInfo = sericalListIterator.next();
                        // 移除空的序列表情
                        if (serialInfo == null) {
                            // Removing through the iterator avoids
                            // ConcurrentModificationException. The lists edited here belong to the
                            // objects getFacetems returned.
                            sericalListIterator.remove();
                        }
                        // 过滤特定类型的特殊序列表情
                        if (serialInfo != null) {
                            if (serialInfo.showType == 1) {
                                // Entries with showType 1 never reach faceList or faceMap.
                                sericalListIterator.remove();
                            }
                        }
                    }
                }

            }

            // 更新当前列表
            this.faceList = facetems;

            // 构建表情映射表，便于快速查找
            for (FacetemBean indebt : facetems) {
                if(indebt.getFaceResourceInfoList() != null){
                    for (FacetemBean.FaceResourceInfo face : indebt.getFaceResourceInfoList()) {
                        // A later entry with the same code overwrites an earlier one, so the map
                        // keeps the last entry seen for each code.
                        faceMap.put(face.code, face);
                    }
                }
            }
        }

        return faceList;
    }

    /**
     * 根据表情代码获取具体的表情信息
     * @param code 表情代码
     * @return 对应的表情资源信息，未找到返回null
     */
    public FacetemBean.FaceResourceInfo getFaceResource(int code) {
        return faceMap.get(code);
    }

    /**
     * 确保表情数据已加载
     */
    public void reload() {
        // Loads only when nothing is cached yet; a list that is already built is not refreshed.
        getFaceList();
    }
}
