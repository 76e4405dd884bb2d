/*
 * Holds typed references to the edit-profile screen: the toolbar, the avatar with its checking,
 * error and progress views, and rows with value TextViews for nickname, gender, birthday, city,
 * description and personality notify. It also holds a progress bar and a list. inflate turns
 * fragment_edit_user_info into views and calls bind. bind checks 22 child IDs one after another
 * and, only when all are present, passes them to the private constructor. A missing child ends
 * binding with a NullPointerException that names its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.base.custom.BaseToolBar;
import com.brarito.guigui.common.views.OvalImageView;
import com.brarito.guigui.userCenter.view.PicCheckingView;

public final class FragmentEditUserInfoBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the given view to LinearLayout, so the layout's top element
     * must be one.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView birthday;

    @NonNull
    public final RelativeLayout birthdayRow;

    @NonNull
    public final TextView city;

    @NonNull
    public final RelativeLayout cityRow;

    @NonNull
    public final RelativeLayout descRow;

    @NonNull
    public final TextView gender;

    @NonNull
    public final RelativeLayout genderRow;

    @NonNull
    public final RelativeLayout nickNameRow;

    @NonNull
    public final TextView nickName;

    @NonNull
    public final TextView nobleDesc;

    @NonNull
    public final OvalImageView pic;

    @NonNull
    public final PicCheckingView picChecking;

    @NonNull
    public final FrameLayout picError;

    @NonNull
    public final TextView picProgress;

    @NonNull
    public final TextView perfectionCopywriting;

    @NonNull
    public final TextView personalityNotify;

    @NonNull
    public final RelativeLayout personalityNotifyRow;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final BaseToolBar toolbar;

    @NonNull
    public final TextView textCompleteIng;

    @NonNull
    public final RelativeLayout userPicRow;

    /**
     * Parameters follow the field order. Many share a type, such as eleven TextViews and seven
     * RelativeLayouts, so a swapped argument would still compile and silently bind the wrong view.
     */
    private FragmentEditUserInfoBinding(@NonNull LinearLayout root, @NonNull TextView birthday,
            @NonNull RelativeLayout birthdayRow, @NonNull TextView city,
            @NonNull RelativeLayout cityRow, @NonNull RelativeLayout descRow,
            @NonNull TextView gender, @NonNull RelativeLayout genderRow,
            @NonNull RelativeLayout nickNameRow, @NonNull TextView nickName,
            @NonNull TextView nobleDesc, @NonNull OvalImageView pic,
            @NonNull PicCheckingView picChecking, @NonNull FrameLayout picError,
            @NonNull TextView picProgress, @NonNull TextView perfectionCopywriting,
            @NonNull TextView personalityNotify, @NonNull RelativeLayout personalityNotifyRow,
            @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
            @NonNull BaseToolBar toolbar, @NonNull TextView textCompleteIng,
            @NonNull RelativeLayout userPicRow) {
        this.root = root;
        this.birthday = birthday;
        this.birthdayRow = birthdayRow;
        this.city = city;
        this.cityRow = cityRow;
        this.descRow = descRow;
        this.gender = gender;
        this.genderRow = genderRow;
        this.nickNameRow = nickNameRow;
        this.nickName = nickName;
        this.nobleDesc = nobleDesc;
        this.pic = pic;
        this.picChecking = picChecking;
        this.picError = picError;
        this.picProgress = picProgress;
        this.perfectionCopywriting = perfectionCopywriting;
        this.personalityNotify = personalityNotify;
        this.personalityNotifyRow = personalityNotifyRow;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.textCompleteIng = textCompleteIng;
        this.userPicRow = userPicRow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentEditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root keeps no container layout params and is not added anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends its layout params to the inflated root. When attachToParent is
        // true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_edit_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditUserInfoBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by name.
        int id;
        // Lookups run in alphabetical order of resource ID, not in constructor order. When several
        // children are missing, only the first in this order is named. For example, a layout
        // lacking both rl_city and tv_gender reports rl_city.
        missingId: {
            id = R.id.fl_pic_error;
            // Each lookup also checks the type: a view with this ID that is not a FrameLayout
            // throws ClassCastException at the assignment instead of taking the missing-ID path.
            FrameLayout picError = rootView.findViewById(id);
            if (picError == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            OvalImageView pic = rootView.findViewById(id);
            if (pic == null) {
                break missingId;
            }

            id = R.id.iv_pic_checking;
            PicCheckingView picChecking = rootView.findViewById(id);
            if (picChecking == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            // This ID is also used in DialogWonderfulActivitiesBinding, but there it must resolve
            // to an EasyRecyclerAndHolderView; here a plain RecyclerView is enough.
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rl_birthday;
            RelativeLayout birthdayRow = rootView.findViewById(id);
            if (birthdayRow == null) {
                break missingId;
            }

            id = R.id.rl_city;
            RelativeLayout cityRow = rootView.findViewById(id);
            if (cityRow == null) {
                break missingId;
            }

            id = R.id.rl_desc;
            RelativeLayout descRow = rootView.findViewById(id);
            if (descRow == null) {
                break missingId;
            }

            id = R.id.rl_gender;
            RelativeLayout genderRow = rootView.findViewById(id);
            if (genderRow == null) {
                break missingId;
            }

            id = R.id.rl_nick_name;
            RelativeLayout nickNameRow = rootView.findViewById(id);
            if (nickNameRow == null) {
                break missingId;
            }

            id = R.id.rl_personality_notify;
            RelativeLayout personalityNotifyRow = rootView.findViewById(id);
            if (personalityNotifyRow == null) {
                break missingId;
            }

            id = R.id.rl_user_pic;
            RelativeLayout userPicRow = rootView.findViewById(id);
            if (userPicRow == null) {
                break missingId;
            }

            id = R.id.toolbar;
            BaseToolBar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_birthday;
            TextView birthday = rootView.findViewById(id);
            if (birthday == null) {
                break missingId;
            }

            id = R.id.tv_city;
            TextView city = rootView.findViewById(id);
            if (city == null) {
                break missingId;
            }

            id = R.id.tv_gender;
            TextView gender = rootView.findViewById(id);
            if (gender == null) {
                break missingId;
            }

            id = R.id.tv_nick_name;
            TextView nickName = rootView.findViewById(id);
            if (nickName == null) {
                break missingId;
            }

            id = R.id.tv_noble_desc;
            TextView nobleDesc = rootView.findViewById(id);
            if (nobleDesc == null) {
                break missingId;
            }

            id = R.id.tv_perfection_copywriting;
            TextView perfectionCopywriting = rootView.findViewById(id);
            if (perfectionCopywriting == null) {
                break missingId;
            }

            id = R.id.tv_personality_notify;
            TextView personalityNotify = rootView.findViewById(id);
            if (personalityNotify == null) {
                break missingId;
            }

            id = R.id.tv_pic_progress;
            TextView picProgress = rootView.findViewById(id);
            if (picProgress == null) {
                break missingId;
            }

            // Last lookup, so reaching the return below means all 22 children were found.
            id = R.id.tv_text_complete_ing;
            TextView textCompleteIng = rootView.findViewById(id);
            if (textCompleteIng == null) {
                break missingId;
            }

            // Arguments must line up with the constructor's parameter order, not with the lookup
            // order above. Most neighbours share a type, so the compiler will not catch a swap.
            return new FragmentEditUserInfoBinding((LinearLayout) rootView, birthday, birthdayRow,
                    city, cityRow, descRow, gender, genderRow, nickNameRow, nickName, nobleDesc, pic,
                    picChecking, picError, picProgress, perfectionCopywriting, personalityNotify,
                    personalityNotifyRow, progressBar, recyclerView, toolbar, textCompleteIng,
                    userPicRow);
        }
        // id holds the ID of the lookup that broke out. For example, if every lookup up to
        // rl_personality_notify succeeds and rl_user_pic fails, the message names rl_user_pic.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
