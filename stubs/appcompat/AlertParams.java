package appcompat;

/** Stands in for androidx.appcompat.app.AlertController.AlertParams, as {@link base.DialogParams}. */
public class AlertParams extends compat.DialogParams {
}
