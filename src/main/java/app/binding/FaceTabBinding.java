/*
 * Connects a face-tab layout to typed view references. inflate and inflateWithParent build the
 * view tree from one layout resource and pass its root to bind. bind finds the pager and the tab
 * bar by id and wraps them, together with the root, in a holder with final fields. The root is
 * also stored as faceLayout, and viewPager is set from facePager, so each pair is one object. A
 * missing child ends bind with a NullPointerException that names the absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.tabLayout.CustomTabLayout;

public final class FaceTabBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final ViewPager facePager;

    @androidx.annotation.NonNull
    public final LinearLayout faceLayout;

    @androidx.annotation.NonNull
    public final CustomTabLayout tabLayout;

    /** The names the screens use for these views; each is the same view as the field it is set from. */
    public final ViewPager viewPager;

    private FaceTabBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull ViewPager facePager,
            @androidx.annotation.NonNull LinearLayout faceLayout, @androidx.annotation.NonNull CustomTabLayout tabLayout) {
        this.rootView = rootView;
        this.facePager = facePager;
        this.faceLayout = faceLayout;
        this.tabLayout = tabLayout;
        this.viewPager = facePager;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static FaceTabBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With no parent and no attach, the root gets no layout params from a container, and the
        // null parent never reaches addView.
        return inflateWithParent(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FaceTabBinding inflateWithParent(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false lets parent supply layout params while
        // leaving the add to the step below; when attachToParent is true, parent must be non-null
        // or addView throws.
        View root = inflater.inflate(R.layout.include_room_face, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FaceTabBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each lookup sets id first so a missing view is reported by its resource name.
        int id;
        missingId: {
            id = R.id.face_view_pager;
            ViewPager facePager = rootView.findViewById(id);
            if (facePager == null) {
                break missingId;
            }

            // The root itself serves as the face layout; the cast throws ClassCastException if the
            // layout's top element is not a LinearLayout.
            LinearLayout faceLayout = (LinearLayout) rootView;

            id = R.id.tabLayout_face;
            CustomTabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            return new FaceTabBinding((LinearLayout) rootView, facePager, faceLayout, tabLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
