/*
 * An immutable description of one offered widget: a title given both as a string and as a resource
 * id, a preview icon, and the provider class it belongs to.
 */
package model;

/** A home-screen widget the Widget screen offers: its size, name, preview and provider. */
public class WidgetItem {
    private final String title;
    private final int titleRes;
    private final int iconRes;
    /**
     * A raw Class, so nothing here checks what kind of class is passed.
     */
    private final Class receiverClass;

    public WidgetItem(String title, int titleRes, int iconRes, Class receiverClass) {
        this.title = title;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.receiverClass = receiverClass;
    }

    public String getTitle() {
        return title;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public Class getReceiverClass() {
        return receiverClass;
    }
}
