/*
 * Editor-action listener that, when the keyboard's done action fires, passes the controller's root
 * layout to onEditorDone and reports the event as consumed; any other action is left to the
 * TextView's default handling. The owner must be a TranslatorController whose binding is an
 * ActivityBinding. The kind field selects a switch branch, but every branch runs identical steps,
 * so kind only labels the instance.
 */
package app.translator;

import ui.ActivityBinding;
import runtime.Preconditions;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
   public final int kind;
   /**
    * Untyped here and cast to TranslatorController only when a done action arrives, so a wrong
    * type fails with ClassCastException at that moment, not at construction.
    */
   public final Object owner;

   public EditorActionHandler(int kind, Object obj) {
      this.kind = kind;
      this.owner = obj;
   }

   @Override
   public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      switch (this.kind) {
         case 0:
            {
               boolean handled;
               // 6 is the IME "done" action.
               if (actionId == 6) {
                  TranslatorController controller = (TranslatorController) this.owner;
                  // The root is read from the binding on each event, then null-checked before it
                  // is handed on.
                  CoordinatorLayout root = (CoordinatorLayout) ((ActivityBinding) controller.binding).root;
                  Preconditions.checkExpressionNotNull("getRoot(...)", root);
                  controller.onEditorDone(root);
                  handled = true;
               } else {
                  handled = false;
               }
               // Returning true stops the TextView from running its own handling of the done
               // action; false lets it proceed.
               return handled;
            }
         case 1:
            {
               boolean handled;
               if (actionId == 6) {
                  TranslatorController controller = (TranslatorController) this.owner;
                  CoordinatorLayout root = (CoordinatorLayout) ((ActivityBinding) controller.binding).root;
                  Preconditions.checkExpressionNotNull("getRoot(...)", root);
                  controller.onEditorDone(root);
                  handled = true;
               } else {
                  handled = false;
               }
               return handled;
            }
         case 2:
            {
               boolean handled;
               if (actionId == 6) {
                  TranslatorController controller = (TranslatorController) this.owner;
                  CoordinatorLayout root = (CoordinatorLayout) ((ActivityBinding) controller.binding).root;
                  Preconditions.checkExpressionNotNull("getRoot(...)", root);
                  controller.onEditorDone(root);
                  handled = true;
               } else {
                  handled = false;
               }
               return handled;
            }
         // Any kind other than 0, 1 or 2 lands here and behaves the same way.
         default:
            {
               boolean handled;
               if (actionId == 6) {
                  TranslatorController controller = (TranslatorController) this.owner;
                  CoordinatorLayout root = (CoordinatorLayout) ((ActivityBinding) controller.binding).root;
                  Preconditions.checkExpressionNotNull("getRoot(...)", root);
                  controller.onEditorDone(root);
                  handled = true;
               } else {
                  handled = false;
               }
               return handled;
            }
      }
   }
}
