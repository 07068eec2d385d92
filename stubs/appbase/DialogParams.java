package appbase;

import android.view.View;

/** The alert parameters (appcompat's AlertController.AlertParams) that dialog.DialogBuilder applies. */
public class DialogParams {
    public CharSequence title;
    public int iconId;
    public boolean cancelable = true;
    public View view;
}
