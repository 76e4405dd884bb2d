/*
 * Room slice that only inflates its layout binding into the parent and wires no views or
 * listeners.
 */
package app.lantaren.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brarito.guigui.lantaren.activity.RoomActivity;

import app.base.BaseFragment;
import app.binding.BlessingBagBinding;

public class RoomBlankFragment extends BaseFragment<RoomActivity, BlessingBagBinding> {
    @Override
    public BlessingBagBinding inflateBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return BlessingBagBinding.inflate(inflater, parent, false);
    }
    @Override
    public void setupView() {

    }
}
