/*
 * Function adapter that takes an Intent, checks it is non-null, starts it through the stored
 * ActivityResultLauncher and returns Unit; both switch branches do the same.
 */
package app.translator;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import runtime.Preconditions;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

public final class LaunchIntentAction implements Function1<Object, Object> {
   public final int kind;
   public final ActivityResultLauncher launcher;

   public LaunchIntentAction(ActivityResultLauncher adapter, int kind) {
      this.kind = kind;
      this.launcher = adapter;
   }

   @Override
   public Object invoke(Object p1) {
      switch (this.kind) {
         case 0:
            // A non-Intent argument fails this cast with ClassCastException before the null check
            // runs.
            final Intent intent = (Intent) p1;
            Preconditions.checkParameterNotNull("intent", intent);
            this.launcher.launch(intent);
            // Unit is the result expected by the Function1 contract.
            return Unit.INSTANCE;
         default:
            final Intent intent2 = (Intent) p1;
            Preconditions.checkParameterNotNull("intent", intent2);
            this.launcher.launch(intent2);
            return Unit.INSTANCE;
      }
   }
}
