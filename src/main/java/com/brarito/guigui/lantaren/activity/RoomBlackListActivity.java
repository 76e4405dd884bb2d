/*
 * Shows the room blacklist and the mute blacklist as two tabs of a ViewPager linked to the
 * toolbar's tab layout. createTabs builds one page per title and keeps the pages in the pages list
 * in tab order, so the ViewPager's position indexes straight into that list. On every page
 * selection, and once for the first page at start-up, a page that implements ToolBarBinder is
 * handed the toolbar to refresh.
 */
package com.brarito.guigui.lantaren.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import app.binding.BlackListBinding2;
import app.blacklist.MuteBlackListView;
import app.blacklist.BlacklistView;
import ui.adapter.PagerTabAdapter;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.base.custom.BaseToolBar;
import com.brarito.guigui.base.recyclerView.EasyRecyclerAndHolderView;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class RoomBlackListActivity extends BaseActivity<BlackListBinding2> {

    /**
     * Tab titles in display order. createTabs builds pages only for indexes 0 and 1, so a title at
     * any other index gets neither a page nor a tab.
     */
    private String[] titles = {"房间黑名单", "禁言黑名单"};

    private List<EasyRecyclerAndHolderView> pages;

    /**
     * A page implementing this is handed the shared toolbar whenever it becomes the current page.
     */
    public interface ToolBarBinder {
        void refresh(BaseToolBar baseToolBar);
    }

    private List<EasyRecyclerAndHolderView> createTabs(PagerTabAdapter adapter) {
        List<EasyRecyclerAndHolderView> recyclerPages = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            switch (i) {
                case 0:
                    BlacklistView page = new BlacklistView(this);
                    adapter.addPageWithTitle(page, titles[i]);
                    recyclerPages.add(page);
                    break;
                case 1:
                    MuteBlackListView mutePage = new MuteBlackListView(this);
                    adapter.addPageWithTitle(mutePage, titles[i]);
                    recyclerPages.add(mutePage);
                    break;
            }
        }

        return recyclerPages;
    }


    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        PagerTabAdapter adapter = new PagerTabAdapter(this);
        pages = createTabs(adapter);
        binding.toolBar.getTabLayout().setupWithViewPager(binding.viewPager);
        adapter.bindTo(binding.viewPager);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                EasyRecyclerAndHolderView page = pages.get(position);
                if (page instanceof ToolBarBinder) {
                    ((ToolBarBinder) page).refresh(binding.toolBar);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The listener reacts only to page changes, so the first page gets its toolbar refresh
        // here.
        EasyRecyclerAndHolderView page = pages.get(0);
        if (page instanceof ToolBarBinder) {
            ((ToolBarBinder) page).refresh(binding.toolBar);
        }
    }

    @Override
    public void initToolbar(BaseToolBar toolBar) {
        toolBar.setMenuEnableColor(R.color.sel_enable_ffffff_666666);
        // The menu starts disabled, and the selector color supplies its enabled and disabled
        // looks.
        toolBar.setMenuEnable(false);
    }

    @Override
    public boolean supportsRoomFloating() {
        return false;
    }

    @Override
    public BlackListBinding2 createBinding() {
        return BlackListBinding2.inflate(getLayoutInflater());
    }
}
