/*
 * Hosts a FriendListFragment in fl_container, configured from two optional extras: the goods being
 * sent and a flag for relation mode. With no extras, the fragment gets null goods and relation
 * mode off.
 */
package com.brarito.guigui.friend.activity;

import android.os.Bundle;

import app.fragment.BaseFragment;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.shop.bean.SendGoodInfoNew;

import androidx.annotation.Nullable;

import app.binding.RelationWallBinding;

import friend.apply.FriendListFragment;

public class RelationWallActivity extends BaseActivity<RelationWallBinding> {

    /**
     * Extras key for a Parcelable SendGoodInfoNew; may be absent, leaving goodsInfo null.
     */
    public static final String KEY_GOODS_INFO = "DATA_GOODS_INFO";
    /**
     * Extras key for the relation-mode flag; false when missing.
     */
    public static final String KEY_TYPE_RELATION = "TYPE_RELATION";

    private BaseFragment relationFragment;

    private SendGoodInfoNew goodsInfo;
    private boolean isRelation;

    @Override
    public RelationWallBinding createBinding() {
        return RelationWallBinding.inflate(this.getLayoutInflater());
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        if (lifecycleHelper.getExtras() != null) {
            goodsInfo = lifecycleHelper.getExtras().getParcelable(KEY_GOODS_INFO);
            isRelation = lifecycleHelper.getExtras().getBoolean(KEY_TYPE_RELATION, false);
        }
        // Built from whatever the extras gave, so it may receive null goods and false.
        relationFragment = FriendListFragment.newInstance(goodsInfo, isRelation);
        // Replaces the fragment restored after recreation, which has lost its goods and mode.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, relationFragment).commit();
    }

    @Override
    public boolean supportsRoomFloating() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null-checked because the fragment is assigned only in initContent.
        if (relationFragment != null) {
            relationFragment.onDestroy();
        }

    }
}
