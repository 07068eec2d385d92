/*
 * Text watcher that restarts a translation job each time the edited text changes, acting only
 * after the change is applied. It cancels the job stored in the JobRef, then, if trimming the text
 * leaves at least one character, launches a new job in the lifecycle scope of the controller's
 * activity and stores it back in the same JobRef, so each edit supersedes the previous job. Kind
 * picks the activity type and job class: 0 camera, 1 image, 2 text, any other value voice. The
 * controller's activity must be of the matching type, or the cast throws ClassCastException.
 */
package app.translator;

import all.language.translator.hub.laotonepalitranslator.CameraTranslateActivity;
import all.language.translator.hub.laotonepalitranslator.ImageTranslateActivity;
import all.language.translator.hub.laotonepalitranslator.TextTranslateActivity;
import all.language.translator.hub.laotonepalitranslator.VoiceTranslateActivity;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.LifecycleOwnerKt;

import text.StringMatcher;
import coroutines.CoroutineLauncher;

import runtime.JobRef;

import kotlinx.coroutines.Job;

public final class TranslateTextWatcher implements TextWatcher {
   public final int kind;
   /**
    * Holds the most recent job so the next edit can cancel it; a null job means there is nothing
    * to cancel.
    */
   public final JobRef jobHolder;
   public final Object activity;

   public TranslateTextWatcher(JobRef jobHolder, Object activity, int kind) {
      this.kind = kind;
      this.jobHolder = jobHolder;
      this.activity = activity;
   }

   /** Cancels the pending translation and starts a new one when the text is not blank. */
   public void afterTextChanged(Editable editable) {
      switch (this.kind) {
         case 0:
            {
               JobRef holder = this.jobHolder;
               Job previous = (Job) holder.job;
               if (previous != null) {
                  // Cancelling before the length check means that emptying the field still stops a
                  // job already started.
                  previous.cancel(null);
               }

               // String.valueOf never returns null, so trim always receives a string even when the
               // Editable is null.
               String trimmed = StringMatcher.trim(String.valueOf(editable)).toString();
               if (trimmed.length() > 0) {
                  TranslatorController controller = (TranslatorController) this.activity;
                  // Launching in the activity's lifecycleScope ties the job to that activity, and
                  // the returned Job is kept so the following edit can cancel it.
                  holder.job = CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope((CameraTranslateActivity) controller.activity), null, null, new CameraTranslateJob(controller, null), 3);
               }
               return;
            }
         case 1:
            {
               JobRef holder = this.jobHolder;
               Job previous = (Job) holder.job;
               if (previous != null) {
                  previous.cancel(null);
               }

               String trimmed = StringMatcher.trim(String.valueOf(editable)).toString();
               if (trimmed.length() > 0) {
                  TranslatorController controller = (TranslatorController) this.activity;
                  holder.job = CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope((ImageTranslateActivity) controller.activity), null, null, new ImageTranslateJob(controller, null), 3);
               }
               return;
            }
         case 2:
            {
               JobRef holder = this.jobHolder;
               Job previous = (Job) holder.job;
               if (previous != null) {
                  previous.cancel(null);
               }

               String trimmed = StringMatcher.trim(String.valueOf(editable)).toString();
               if (trimmed.length() > 0) {
                  TranslatorController controller = (TranslatorController) this.activity;
                  holder.job = CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope((TextTranslateActivity) controller.activity), null, null, new TextTranslateJob(controller, null), 3);
               }
               return;
            }
         default:
            {
               JobRef holder = this.jobHolder;
               Job previous = (Job) holder.job;
               if (previous != null) {
                  previous.cancel(null);
               }

               String trimmed = StringMatcher.trim(String.valueOf(editable)).toString();
               if (trimmed.length() > 0) {
                  TranslatorController controller = (TranslatorController) this.activity;
                  holder.job = CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope((VoiceTranslateActivity) controller.activity), null, null, new VoiceTranslateJob(controller, null), 3);
               }
            }
      }
   }

   /**
    * Nothing is needed before or during a change; all work waits for afterTextChanged so it sees
    * the final text.
    */
   public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
      switch (this.kind) {
         case 0:
            return;
         case 1:
            return;
         case 2:
            return;
         default:

      }
   }

   /**
    * Left empty for every kind, for the same reason as beforeTextChanged.
    */
   public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
      switch (this.kind) {
         case 0:
            return;
         case 1:
            return;
         case 2:
            return;
         default:

      }
   }
}
