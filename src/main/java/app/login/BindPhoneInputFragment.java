/*
 * Base class for phone-entry screens: it receives view clicks as a Consumer, reports page start
 * and end to Umeng analytics on resume and pause, and exposes the host activity and the entered
 * phone as public fields.
 */
package app.login;

import android.view.View;

import com.brarito.guigui.login.activity.BasePhoneLoginActivity;
import com.umeng.analytics.MobclickAgent;

import app.fragment.BaseFragment;
import androidx.viewbinding.ViewBinding;
import io.reactivex.functions.Consumer;

public abstract class BindPhoneInputFragment<T extends ViewBinding> extends BaseFragment<T> implements Consumer<View>
{
    @Override
    public void onPause()
    {
        super.onPause();
        MobclickAgent.onPageEnd("BindPhoneInputFragment");
    }

    @Override
    public void onResume()
    {
        super.onResume();
        MobclickAgent.onPageStart("BindPhoneInputFragment");
    }

    public BasePhoneLoginActivity loginActivity;

    public String phone;
}
