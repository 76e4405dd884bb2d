/*
 * Callback that receives a PersonalLabelItemBean when a label is clicked.
 */
package app.personal.label;

import com.brarito.guigui.common.bean.PersonalLabelItemBean;

public interface PersonalLabelListener {
    void onLabelClick(PersonalLabelItemBean item);
}
