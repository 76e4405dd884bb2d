/*
 * Wraps the open-lucky dialog layout, holding its two reward images, their two titles and a commit
 * image. inflate builds the view tree and hands it to bind, which checks the five children in a
 * fixed order. bind then either builds the binding or throws with the resource name of the first
 * missing id. Each view is exposed under two field names, and the second set holds the same
 * references again rather than separate views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

public final class LuckyOpenDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView weal1Image;

    @NonNull
    public final ImageView weal2Image;

    @NonNull
    public final ImageView luckyCommitImage;

    @NonNull
    public final TextView weal1Title;

    @NonNull
    public final TextView weal2Title;

    /** The names the screens use for these views; each is the same view as the field it is set from. */
    public final ImageView ivFirst;
    public final ImageView ivSecond;
    /**
     * Holds an ImageView despite its prefix; it is the same object as luckyCommitImage.
     */
    public final ImageView tvClose;
    public final TextView tvFirstName;
    public final TextView tvSecondName;

    private LuckyOpenDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView weal1Image, @NonNull ImageView weal2Image,
            @NonNull ImageView luckyCommitImage, @NonNull TextView weal1Title,
            @NonNull TextView weal2Title) {
        this.rootView = rootView;
        this.weal1Image = weal1Image;
        this.weal2Image = weal2Image;
        this.luckyCommitImage = luckyCommitImage;
        this.weal1Title = weal1Title;
        this.weal2Title = weal2Title;
        // The second set of names is assigned from the same parameters, so a listener or image set
        // through one name is seen through the other. Because bind null-checks every source first,
        // these fields are never null on a built instance, even without the annotation.
        this.ivFirst = weal1Image;
        this.ivSecond = weal2Image;
        this.tvClose = luckyCommitImage;
        this.tvFirstName = weal1Title;
        this.tvSecondName = weal2Title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LuckyOpenDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LuckyOpenDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent only for layout params and is attached separately,
        // so attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_openlucky, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LuckyOpenDialogBinding bind(@NonNull View rootView) {
        // Leaving the block reports the id of the first missing view.
        int id;
        // The lookup order is the first image, the second image, the commit image, then the two
        // titles. For example, with the commit image and a title both absent, the message names
        // iv_lucky_commit.
        missingId: {
            id = R.id.iv_img_weal1;
            ImageView weal1Image = (ImageView) rootView.findViewById(id);
            if (weal1Image == null) {
                break missingId;
            }

            id = R.id.iv_img_weal2;
            ImageView weal2Image = (ImageView) rootView.findViewById(id);
            if (weal2Image == null) {
                break missingId;
            }

            id = R.id.iv_lucky_commit;
            ImageView luckyCommitImage = (ImageView) rootView.findViewById(id);
            if (luckyCommitImage == null) {
                break missingId;
            }

            id = R.id.tv_weal_title1;
            TextView weal1Title = (TextView) rootView.findViewById(id);
            if (weal1Title == null) {
                break missingId;
            }

            id = R.id.tv_weal_title2;
            TextView weal2Title = (TextView) rootView.findViewById(id);
            if (weal2Title == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout, so a different root element in dialog_openlucky
            // fails here with ClassCastException.
            return new LuckyOpenDialogBinding((RelativeLayout) rootView, weal1Image, weal2Image,
                    luckyCommitImage, weal1Title, weal2Title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
