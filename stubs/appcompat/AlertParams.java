package appcompat;

import android.view.View;

/**
 * Stands in for androidx.appcompat.app.AlertController.AlertParams, as {@link base.DialogParams}; the custom view
 * is named {@code view} here.
 */
public class AlertParams extends compat.DialogParams {
    public View view;
}
