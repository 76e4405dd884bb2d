/*
 * Binds a shop info model into the tab header's views by turning the model's goods grade into a
 * level description and a star count.
 */
package app.shop;

import com.brarito.guigui.R;
import com.brarito.guigui.shop.bean.ShopInfoBean;

import app.binding.ShopTabHeaderBinding;
import ui.adapter.BaseViewHolder2;

public class ShopLevelBinder extends BaseViewHolder2<ShopInfoBean, ShopTabHeaderBinding> {

    public ShopLevelBinder(ShopTabHeaderBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void bindItem(ShopInfoBean model, int position) {
        // Grades 1 to 4 get one more star than the grade, and grade 5 also gets five stars. For
        // example, grade 3 shows shop_level_3 and four stars. Any other grade, such as 0 or 6,
        // matches no case and leaves both views showing whatever they already held.
        int level = model.getGoodsGrade();
        switch (level) {
            case 1:
                source.tvLevelDesc.setText(R.string.shop_level_1);
                source.starsLevelView.setStartCount(2);
                break;
            case 2:
                source.tvLevelDesc.setText(R.string.shop_level_2);
                source.starsLevelView.setStartCount(3);
                break;
            case 3:
                source.tvLevelDesc.setText(R.string.shop_level_3);
                source.starsLevelView.setStartCount(4);
                break;
            case 4:
                source.tvLevelDesc.setText(R.string.shop_level_4);
                source.starsLevelView.setStartCount(5);
                break;
            case 5:
                source.tvLevelDesc.setText(R.string.shop_level_5);
                source.starsLevelView.setStartCount(5);
                break;
        }
    }
}
