/*
 * Fixed description of one tab for the tab layout library, which reads the title and the two icon
 * ints through the CustomTabEntity overrides.
 */
package com.cq.mgs.entity.homepage;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * One bottom tab: its title and the icons shown when it is selected and when it is not.
 */
public final class TabEntity implements CustomTabEntity {
    private final String title;
    private final int selectedIcon;
    private final int unSelectedIcon;

    /**
     * All fields are final, so changing a tab means building a new TabEntity.
     */
    public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
