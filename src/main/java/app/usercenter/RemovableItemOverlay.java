/*
 * Holds one mask view that sits in at most one FrameLayout at a time and removes itself when
 * tapped or long-pressed. attachTo moves the mask to a new layout. The remove button removes the
 * mask and also notifies RemoveListener, and it acts only when a listener is set.
 */
package app.usercenter;

import android.animation.AnimatorSet;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brarito.guigui.R;
import com.brarito.guigui.userCenter.widget.ItemMaskLayout;

public class RemovableItemOverlay{
    private ItemMaskLayout maskLayout;
    private FrameLayout parentLayout;
    private AnimatorSet animatorSet;
    private RemoveListener removeListener;
    
    public RemovableItemOverlay(Context context) {
        maskLayout = new ItemMaskLayout(context);
        TextView removeBtn = maskLayout.findViewById(R.id.tvRemove);      
        maskLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeFromParent();
            }
        });
        maskLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                removeFromParent();
                return true;
            }
        });
        removeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener, the button does nothing and the mask stays in place.
                if (removeListener != null) {
                    removeFromParent();
                    removeListener.remove();
                }
            }
        });
    }
    
    private int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dp * density + 0.5f);
    }
    
    public void removeFromParent() {
        if (parentLayout != null) {
            parentLayout.removeView(maskLayout);
        }
    }
    
    public void setRemoveListener(RemoveListener listener) {
        this.removeListener = listener;
    }

    public synchronized void attachTo(FrameLayout frameLayout) {
        // A view can have only one parent, so the mask is taken out of its previous layout before
        // being added again. This also covers attaching twice to the same layout.
        if (parentLayout != null) {
            parentLayout.removeView(maskLayout);
        }
        parentLayout = frameLayout;
        parentLayout.addView(maskLayout);
    }

    public interface RemoveListener{
        void remove();
    }
}
