/*
 * Callback adapter whose kind picks one of three jobs: kinds 0 and 1 dismiss a progress dialog and
 * show recognized text in the controller's result field, kind 2 removes a pending DelayedTask from
 * a dispatcher's handler, and other kinds unlock a SimpleMutex. The two Object fields change type
 * per kind, so constructor arguments must match the kind in use.
 */
package app.translator;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.region.TextSegment;
import app.region.TranslationPart;
import app.region.TranslationResult;

import ui.ActivityBinding;
import ui.ContentBinding;
import text.StringMatcher;
import dialogs.ProgressDialog;
import dispatch.HandlerDispatcher;
import tasks.DelayedTask;
import locks.LockWaiter;
import locks.SimpleMutex;
import runtime.Preconditions;

import android.widget.EditText;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class TranslationResultHandler implements Function1<Object, Object> {
   public final int kind;
   public final Object dialog;
   public final Object owner;

   public TranslationResultHandler(Object dialog, int kind, Object owner) {
      this.kind = kind;
      this.dialog = dialog;
      this.owner = owner;
   }

   /** Closes the dialog and puts the recognized lines, one per row, into the result field. */
   private Object showRecognizedText(Object value) {
      TranslationResult result = (TranslationResult) value;
      ((ProgressDialog) this.dialog).dismiss();
      Preconditions.checkNotNull(result);
      TranslatorController controller = (TranslatorController) this.owner;
      controller.getClass();
      StringBuilder builder = new StringBuilder();
      // Regions are walked in list order and each segment becomes one output line, with newlines
      // inside it replaced by spaces; for example segments "a\nb" and "c" build "a b\nc\n" before
      // trimming.
      for (Iterator iterator = Collections.unmodifiableList(result.regions).iterator(); iterator.hasNext();) {
         TranslationPart part = (TranslationPart) iterator.next();
         List segments;
         // The part's line list is read while holding the part's monitor.
         synchronized (part) {
            segments = part.lines;
         }
         for (TextSegment segment : (List<TextSegment>) segments) {
            String segmentText = (String) segment.owner;
            // A null segment text adds an empty line rather than the word null.
            if (segmentText == null) {
               segmentText = "";
            }
            builder.append(segmentText.replace("\n", " "));
            builder.append("\n");
         }
      }
      String recognized = StringMatcher.trim(builder.toString()).toString();
      ActivityBinding binding = (ActivityBinding) controller.binding;
      ((EditText) ((ContentBinding) binding.content).resultText).setText("");
      ((EditText) ((ContentBinding) binding.content).resultText).setText(recognized);
      return Unit.INSTANCE;
   }

   @Override
   public Object invoke(Object value) {
      switch (this.kind) {
          case 0:
              return showRecognizedText(value);
          case 1:
              return showRecognizedText(value);
          case 2:
              final Throwable it = (Throwable) value;
              ((HandlerDispatcher) this.dialog).handler.removeCallbacks((DelayedTask) this.owner);
              return Unit.INSTANCE;
          default:
              final Throwable it2 = (Throwable) value;
              ((LockWaiter) this.owner).getClass();
              ((SimpleMutex) this.dialog).unlock(null);
              return Unit.INSTANCE;
      }
   }
}
