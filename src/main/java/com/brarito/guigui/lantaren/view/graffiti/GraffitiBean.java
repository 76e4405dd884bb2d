/*
 * Holds one graffiti stroke: the chosen gift's ids, price and pack flag, plus the points where its
 * icon is placed. Points live in xyArr while drawing. castLocationArray flattens them into the
 * locationArray string, and castXyArr rebuilds the list from that string. clone copies a bean so
 * that each stroke can get its own point list.
 */
package com.brarito.guigui.lantaren.view.graffiti;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class GraffitiBean implements Cloneable {
    /**
     * Transient fields are skipped by Java serialization and by serializers that honour the
     * modifier, so only giftId, giftNum, isPack, goodsPrice and locationArray are serialized.
     */
    public transient int goodsId;
    public int giftId;
    public int giftNum;
    /**
     * 1 by default; 2 marks a package gift, which is what isPackage tests.
     */
    public int isPack = 1;
    public int goodsPrice;

    public String locationArray;

    public transient Bitmap bitmap;
    public transient int packageRemaintNum;//背包剩余数量
    public transient int packageTotalNum;//背包总数量

    public transient ArrayList<Point2> xyArr;

    public boolean isPackage() {
        return isPack == 2;
    }

    public void castLocationArray() {
        if (xyArr == null || xyArr.size() == 0) {
            return;
        }
        StringBuilder strBuilder = new StringBuilder();
        for (int i = 0; i < xyArr.size(); i++) {
            // The last point gets no trailing comma, so (10,20),(30,40) becomes "10_20,30_40"; a
            // null or empty list leaves locationArray unchanged.
            if (i + 1 == xyArr.size())
                strBuilder.append(xyArr.get(i).x).append("_").append(xyArr.get(i).y);
            else
                strBuilder.append(xyArr.get(i).x).append("_").append(xyArr.get(i).y).append(",");
        }
        locationArray = strBuilder.toString();
    }

    public void castXyArr() {
        if (TextUtils.isEmpty(locationArray))
            return;
        xyArr = new ArrayList<>();
        String[] entries = locationArray.split(",");
        for (String s : entries) {
            String[] split = s.split("_");
            // Entries without exactly one underscore, such as "7" or "1_2_3", are skipped;
            // non-numeric parts make Integer.parseInt throw NumberFormatException.
            if (split.length != 2)
                continue;
            Point2 point = new Point2(Integer.parseInt(split[0]), Integer.parseInt(split[1]));
            xyArr.add(point);
        }
    }

    @NonNull
    @Override
    public GraffitiBean clone() {
        try {
            // super.clone already copies every field shallowly. The list is then cloned so that
            // adding points to the copy leaves this bean's list alone, though both lists still
            // share the same Point2 objects.
            final GraffitiBean m = (GraffitiBean) super.clone();
            m.goodsId = this.goodsId;
            m.giftId = this.giftId;
            m.giftNum = this.giftNum;
            m.isPack = this.isPack;
            m.goodsPrice = this.goodsPrice;
            m.packageRemaintNum = this.packageRemaintNum;
            m.packageTotalNum = this.packageTotalNum;
            m.bitmap = this.bitmap;
            if (xyArr != null) {
                m.xyArr = (ArrayList<Point2>) this.xyArr.clone();
            }
            return m;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static class Point2 {
        public int x;
        public int y;

        public Point2(int x, int y) {
            this.x = x;
            this.y = y;
        }
    }
}
