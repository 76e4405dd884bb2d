package tip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.binding.ChatTopTipBinding;

/**
 * The tip shown at the top of the screen for a private message that arrives while its chat is not
 * open. ChatTipManager adds it to the activity's window; tapping its content opens that chat.
 */
public class ChatTipView extends FrameLayout {

    /**
     * The parts of the tip the manager wires: clickTarget is the whole tip card.
     */
    public static class ContentView {
        public final View clickTarget;

        ContentView(ChatTopTipBinding binding) {
            this.clickTarget = binding.container;
        }
    }

    protected final ChatTopTipBinding binding;
    public final ContentView contentView;
    /**
     * Set by ChatTipBean; null until it is set.
     */
    protected String userId;

    public ChatTipView(@NonNull Context context) {
        super(context);
        // With attachToRoot true, the tip card becomes this FrameLayout's child, so the view added
        // to the window carries the layout.
        binding = ChatTopTipBinding.inflate(LayoutInflater.from(context), this, true);
        // Built after inflation, because it reads binding.container.
        contentView = new ContentView(binding);
    }

    /**
     * The user whose message the tip shows.
     */
    public String getUserId() {
        return userId;
    }

    /**
     * Removes the tip from the window it was added to; explicit when closed by the user or by a
     * newer tip rather than by its timer.
     */
    public void dismiss(boolean explicit) {
        // A tip that was already removed returns here, so dismiss may be called more than once.
        if (!isAttachedToWindow()) {
            return;
        }
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return;
        }
        try {
            // Removes synchronously, before this call returns.
            windowManager.removeViewImmediate(this);
        } catch (Exception ignored) {
            // already removed
        }
    }
}
