package compat;

/** Stands in for androidx.appcompat.app.AlertController.AlertParams, as {@link base.DialogParams}. */
public class DialogParams extends appbase.DialogParams {
}
