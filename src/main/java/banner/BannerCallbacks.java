package banner;

import android.view.View;

import notice.banner.BannerMessage;

/**
 * What a banner shown over the screen answers to the code that queues and shows it.
 */
public interface BannerCallbacks {

    /**
     * A top banner for gift and pairing broadcasts.
     */
    interface TopBanner {
        /** Whether the banner is to be shown at all. */
        boolean shouldShow();

        /** How long it stays, in milliseconds. */
        long getPlayTime();

        /** Binds the message; false when it cannot be shown. */
        boolean display(BannerMessage message);

        /** Removes the banner, at once or after its exit animation. */
        void dismiss(boolean immediately);

        void onItemChanged(View view, Boolean changed);
    }

    /**
     * A banner for level and noble upgrades.
     */
    interface Banner2 {
        boolean display(BannerMessage message);

        /** Whether it goes away by itself after getPlayTime. */
        boolean shouldAutoDismiss();

        /**
         * How long it stays in milliseconds; applies only when shouldAutoDismiss is true.
         */
        long getPlayTime();

        void dismiss(boolean force);

        void onBannerShow(View view, Boolean isSpeed);
    }
}
