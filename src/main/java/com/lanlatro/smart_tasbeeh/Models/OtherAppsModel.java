package com.lanlatro.smart_tasbeeh.Models;

/**
 * One app of the other-apps list as the server names it; icon is the address Picasso loads.
 */
public class OtherAppsModel {
    private String title, subtitle, button, packageName, icon;

    public OtherAppsModel(String title, String subtitle, String button, String packageName, String icon) {
        this.title = title;
        this.subtitle = subtitle;
        this.button = button;
        this.packageName = packageName;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getButton() {
        return button;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getIcon() {
        return icon;
    }
}
