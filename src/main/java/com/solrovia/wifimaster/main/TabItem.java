package com.solrovia.wifimaster.main;

/**
 * One tab of the main screen: its icon drawable and its title string.
 */
public class TabItem {
    public int icon;
    public int title;

    public TabItem(int icon, int title) {
        this.icon = icon;
        this.title = title;
    }
}
