package appcompat;

/**
 * Stand-in for appcompat's AlertController.AlertParams under the name the code uses: title, icon,
 * cancelable flag and custom view that builders.ThemedDialogBuilder applies to the dialog it builds.
 */
public final class AlertParams {
    public CharSequence title;
    public int iconId;
    public boolean cancelable = true;
    public Object view;
}
