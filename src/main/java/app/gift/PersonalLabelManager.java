/*
 * Serves a static tree of personal labels taken from StaticResourceManager. On construction,
 * leaves (labels without children) are indexed by dataId. Strings of comma-separated dataIds are
 * resolved against that index, while lookups by labelType walk the whole tree depth-first and can
 * return inner group nodes. Many lookups catch every Throwable and return null or an empty list
 * instead of throwing.
 */
package app.gift;

import android.text.TextUtils;

import app.chat2.StaticResourceManager;

import com.brarito.guigui.common.bean.PersonalLabelItemBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PersonalLabelManager {
    private static PersonalLabelManager instance;

    public static final int LABEL_TYPE_1 = 1;
    public static final int LABEL_TYPE_2 = 2;
    public static final int LABEL_TYPE_5 = 5;
    public static final int LABEL_TYPE_6 = 6;
    public static final int LABEL_TYPE_3 = 3;
    public static final int LABEL_TYPE_10 = 10;
    public static final int LABEL_TYPE_9 = 9;
    public static final int LABEL_TYPE_4 = 4;

    /**
     * Kept after the first non-null load; a null result from StaticResourceManager is fetched
     * again on the next call.
     */
    private List<PersonalLabelItemBean> labelTree;

    /**
     * A LinkedHashMap, so iteration follows tree order; this order decides the order of
     * getLabelsFromIds results.
     */
    private Map<Integer, PersonalLabelItemBean> labelsById = new LinkedHashMap<>();

    /**
     * Group nodes cached on the first call of the matching getter; the public ones can also be
     * written from outside.
     */
    public PersonalLabelItemBean labelType1;
    public PersonalLabelItemBean labelType2;
    public PersonalLabelItemBean labelType5;
    public PersonalLabelItemBean labelType6;
    private PersonalLabelItemBean labelType3;
    private PersonalLabelItemBean labelType10;


    public PersonalLabelManager() {
        // The index is built only here, so a tree that is still null at construction leaves it
        // empty for the life of the instance.
        if (labelsById.size() == 0) {
            List<PersonalLabelItemBean> tree = loadLabelTree();
            indexLabels(tree);
        }
    }

    /**
     * A node with children is replaced by its descendants. A repeated dataId overwrites the
     * earlier value but keeps the earlier map position.
     */
    private void indexLabels(List<PersonalLabelItemBean> tree) {
        if (tree == null) return;
        for (PersonalLabelItemBean l : tree) {
            if (l.childrenList != null && l.childrenList.size() > 0) {
                indexLabels(l.childrenList);
            } else {
                labelsById.put(l.dataId, l);
            }
        }
    }


    public static PersonalLabelManager getInstance() {
        if (instance == null) {
            instance = new PersonalLabelManager();
        }
        return instance;
    }

    private List<PersonalLabelItemBean> loadLabelTree() {
        if (labelTree == null) {
            labelTree = StaticResourceManager.getInstance().getPersonalLabels();
        }
        return labelTree;
    }

    private synchronized PersonalLabelItemBean findLabelByType(int type) {
        List<PersonalLabelItemBean> l = loadLabelTree();
        return findLabelByTypeIn(l, type);
    }

    /**
     * Parents are checked before children and the first match wins, so a group with the type
     * shadows any descendant with the same type.
     */
    private PersonalLabelItemBean findLabelByTypeIn(List<PersonalLabelItemBean> list, int type) {
        for (PersonalLabelItemBean item : list) {
            if (item.labelType == type) {
                return item;
            } else {
                // childrenList is checked for null here, as in indexLabels.
                if (item.childrenList != null && item.childrenList.size() > 0) {
                    PersonalLabelItemBean found = findLabelByTypeIn(item.childrenList, type);
                    if (found != null) return found;
                }
            }
        }
        return null;
    }


    /**
     * Names come out in index order, not in the order of the id string.
     */
    public List<String> getNamesFromIds(String label_ids) {
        List<String> names = new ArrayList<>();
        try {
            List<PersonalLabelItemBean> list = getLabelsFromIds(label_ids);
            for (PersonalLabelItemBean item : list) {
                names.add(item.labelName);
            }
        } catch (Throwable err) {
        }
        return names;
    }

    public String joinNames(List<PersonalLabelItemBean> labels) {
        // The separator goes only between names: [A, B, C] gives "A、B、C", and null or empty gives
        // "".
        StringBuffer sb = new StringBuffer();

        if (labels != null && labels.size() > 0) {
            for (int i = 0; i < labels.size(); i++) {
                sb.append(labels.get(i).labelName);
                if (i < labels.size() - 1) {
                    sb.append("、");
                }
            }
        }

        return sb.toString();
    }

    /**
     * A null list throws inside the try and yields an empty list.
     */
    public List<String> getNamesFromLabels(List<PersonalLabelItemBean> labels) {
        List<String> names = new ArrayList<>();
        try {
            for (PersonalLabelItemBean item : labels) {
                names.add(item.labelName);
            }
        } catch (Throwable err) {
        }
        return names;
    }

    /**
     * The result follows the order of ids and holds only members of labels whose dataId matches a
     * known leaf; contains skips repeats. A null label_ids throws on split and yields an empty
     * list.
     */
    public List<PersonalLabelItemBean> filterLabelsByIds(List<PersonalLabelItemBean> labels, String label_ids) {
        List<PersonalLabelItemBean> list = new ArrayList<>();
        try {
            String[] ids = label_ids.split(",");
            for (String id : ids) {
                if (TextUtils.isEmpty(id)) continue;
                PersonalLabelItemBean label = getLabelByIdText(id);
                if (label == null) continue;
                for (PersonalLabelItemBean curr : labels) {
                    if (curr.dataId == label.dataId) {
                        if (!list.contains(curr)) {
                            list.add(curr);
                        }
                    }
                }
            }
        } catch (Throwable err) {
        }
        return list;
    }

    /**
     * An unknown id gives null from the map.
     */
    public PersonalLabelItemBean getLabelById(int dataId) {
        try {
            return labelsById.get(dataId);
        } catch (Throwable err) {
            return null;
        }
    }

    /**
     * Text such as "abc" or " 3" fails Integer.parseInt, and null is returned.
     */
    public PersonalLabelItemBean getLabelByIdText(String dataIdText) {
        try {
            return getLabelById(Integer.parseInt(dataIdText));
        } catch (Throwable err) {
            return null;
        }
    }

    /**
     * Order follows the index, not the string: with leaves indexed 3 then 7, "7,3" gives [3, 7].
     * An id repeated in the string adds its label once per repetition. A null string becomes
     * "null,", which fails to parse, so the list is empty.
     */
    public List<PersonalLabelItemBean> getLabelsFromIds(String label_ids) {
        List<PersonalLabelItemBean> list = new ArrayList<>();
        try {
            for (Map.Entry<Integer, PersonalLabelItemBean> entry : labelsById.entrySet()) {
                String[] ids = (label_ids + ",").split(",");
                for (String id : ids) {
                    if (TextUtils.isEmpty(id)) continue;
                    PersonalLabelItemBean label = getLabelByIdText(id);
                    if (label == null) continue;
                    if (label.dataId == entry.getKey()) {
                        list.add(label);
                    }
                }
            }
        } catch (Throwable err) {
        }
        return list;
    }

    /**
     * A label is added once for each matching entry in types, so a repeated type duplicates
     * results.
     */
    public List<PersonalLabelItemBean> getLabelsOfTypes(String label_ids, int... types) {
        List<PersonalLabelItemBean> list = new ArrayList<>();
        List<PersonalLabelItemBean> all = getLabelsFromIds(label_ids);
        for (PersonalLabelItemBean item : all) {
            for (int type : types) {
                if (item.labelType == type) {
                    list.add(item);
                }
            }
        }
        return list;
    }


    /**
     * Unlike getLabelsOfType10, this keeps the order of the id string, because it resolves each id
     * directly instead of walking the index.
     */
    public List<PersonalLabelItemBean> selectLabelsOfType10(String label_ids) {
        List<PersonalLabelItemBean> list = new ArrayList<>();
        String[] ids = (label_ids + ",").split(",");
        for (String id : ids) {
            if (TextUtils.isEmpty(id)) continue;
            PersonalLabelItemBean label = getLabelByIdText(id);
            if (label == null) continue;
            if (label.labelType == LABEL_TYPE_10) {
                list.add(label);
            }
        }
        return list;
    }


    /**
     * The two groups of the liked-personality page: the main characters (type 10) and the
     * pinned ones (type 9), as on the personality characteristics page.
     */
    public PersonalLabelItemBean getFirstLabelGroup() {
        return getLabelType10();
    }

    public PersonalLabelItemBean getSecondLabelGroup() {
        return getLabelType9();
    }

    public PersonalLabelItemBean getLabelType10() {
        if (labelType10 == null) {
            labelType10 = findLabelByType(LABEL_TYPE_10);
        }
        return labelType10;
    }

    public PersonalLabelItemBean getLabelType3() {
        if (labelType3 == null) {
            labelType3 = findLabelByType(LABEL_TYPE_3);
        }
        return labelType3;
    }

    public List<PersonalLabelItemBean> getLabelsOfType3(String label_ids) {
        return getLabelsOfTypes(label_ids, LABEL_TYPE_3);
    }

    /**
     * When nothing matches, get(0) throws IndexOutOfBoundsException, which is caught, and null is
     * returned; the other getFirstLabelOfType methods behave the same way.
     */
    public PersonalLabelItemBean getFirstLabelOfType2(String label_ids) {
        try {
            return getLabelsOfTypes(label_ids, LABEL_TYPE_2).get(0);
        } catch (Throwable err) {
            return null;
        }
    }

    public PersonalLabelItemBean getLabelType2() {
        if (labelType2 == null) {
            labelType2 = findLabelByType(LABEL_TYPE_2);
        }
        return labelType2;
    }


    public PersonalLabelItemBean getFirstLabelOfType6(String label_ids) {
        try {
            return getLabelsOfTypes(label_ids, LABEL_TYPE_6).get(0);
        } catch (Throwable err) {
            return null;
        }
    }

    public PersonalLabelItemBean getLabelType6() {
        if (labelType6 == null) {
            labelType6 = findLabelByType(LABEL_TYPE_6);
        }
        return labelType6;
    }

    /**
     * Not cached, so the tree is searched on every call; the same holds for type 4.
     */
    public PersonalLabelItemBean getLabelType9() {
        return findLabelByType(LABEL_TYPE_9);
    }

    public List<PersonalLabelItemBean> selectLabelsOfType9(String label_ids) {
        List<PersonalLabelItemBean> list = new ArrayList<>();
        String[] ids = (label_ids + ",").split(",");
        for (String id : ids) {
            if (TextUtils.isEmpty(id)) continue;
            PersonalLabelItemBean label = getLabelByIdText(id);
            if (label == null) continue;
            if (label.labelType == LABEL_TYPE_9) {
                list.add(label);
            }
        }
        return list;
    }

    public PersonalLabelItemBean getLabelType4() {
        return findLabelByType(LABEL_TYPE_4);
    }

    public List<PersonalLabelItemBean> getLabelsOfType10(String label_ids) {
        return getLabelsOfTypes(label_ids, LABEL_TYPE_10);
    }

    public List<PersonalLabelItemBean> getLabelsOfType2(String label_ids) {
        return getLabelsOfTypes(label_ids, LABEL_TYPE_2);
    }

    public PersonalLabelItemBean getFirstLabelOfType5(String label_ids) {
        try {
            return getLabelsOfTypes(label_ids, LABEL_TYPE_5).get(0);
        } catch (Throwable err) {
            return null;
        }
    }

    public PersonalLabelItemBean getLabelType5() {
        if (labelType5 == null) {
            labelType5 = findLabelByType(LABEL_TYPE_5);
        }
        return labelType5;
    }

    public PersonalLabelItemBean getFirstLabelOfType1(String label_ids) {
        try {
            return getLabelsOfTypes(label_ids, LABEL_TYPE_1).get(0);
        } catch (Throwable err) {
            return null;
        }
    }

    public PersonalLabelItemBean getLabelType1() {
        if (labelType1 == null) {
            labelType1 = findLabelByType(LABEL_TYPE_1);
        }
        return labelType1;
    }


}
