/*
 * Init listener that decides whether the speak card is shown for the target language. On a
 * successful init it sets the stored Locale on the controller's ttsOther engine, then shows the
 * card when the language is usable and hides it otherwise; a failed init also hides the card. All
 * three switch branches run the same steps, and the target must be a TranslatorController whose
 * ttsOther field is already set when onInit runs.
 */
package app.translator;

import runtime.Preconditions;

import ui.ActivityBinding;
import ui.ContentBinding;

import android.speech.tts.TextToSpeech;

import androidx.cardview.widget.CardView;

import java.util.Locale;

public final class TtsVisibilityListener implements TextToSpeech.OnInitListener {
   public final int kind;
   public final Object target;
   /**
    * Applied to ttsOther on each successful init, so the check also leaves that engine set to this
    * language.
    */
   public final Locale locale;

   public TtsVisibilityListener(Object obj, Locale locale, int kind) {
      this.kind = kind;
      this.target = obj;
      this.locale = locale;
   }

   @Override
   public void onInit(int status) {
      switch (this.kind) {
         case 0:
            {
               TranslatorController controller = (TranslatorController) this.target;
               // 0 is TextToSpeech.SUCCESS; any other status goes straight to hiding the card.
               if (status == 0) {
                  TextToSpeech ttsTarget = (TextToSpeech) controller.ttsOther;
                  if (ttsTarget == null) {
                     // throw null makes sure a NullPointerException follows even if this helper
                     // call returns.
                     Preconditions.throwUninitializedProperty("ttsTarget");
                     throw null;
                  }
                  int languageResult = ttsTarget.setLanguage(this.locale);
                  ActivityBinding binding = (ActivityBinding) controller.binding;
                  // -1 and -2 are LANG_MISSING_DATA and LANG_NOT_SUPPORTED, and visibility 0 is
                  // VISIBLE while 8 is GONE; for example a result of 1, country available, shows
                  // the card, while -2 removes it from the layout.
                  if (languageResult != -2 && languageResult != -1) {
                     ((CardView) ((ContentBinding) binding.content).ttsCard).setVisibility(0);
                  } else {
                     ((CardView) ((ContentBinding) binding.content).ttsCard).setVisibility(8);
                  }
               } else {
                  ((CardView) ((ContentBinding) ((ActivityBinding) controller.binding).content).ttsCard).setVisibility(8);
               }
               return;
            }
         case 1:
            {
               TranslatorController controller = (TranslatorController) this.target;
               if (status == 0) {
                  TextToSpeech ttsTarget = (TextToSpeech) controller.ttsOther;
                  if (ttsTarget == null) {
                     Preconditions.throwUninitializedProperty("ttsTarget");
                     throw null;
                  }
                  int languageResult = ttsTarget.setLanguage(this.locale);
                  ActivityBinding binding = (ActivityBinding) controller.binding;
                  if (languageResult != -2 && languageResult != -1) {
                     ((CardView) ((ContentBinding) binding.content).ttsCard).setVisibility(0);
                  } else {
                     ((CardView) ((ContentBinding) binding.content).ttsCard).setVisibility(8);
                  }
               } else {
                  ((CardView) ((ContentBinding) ((ActivityBinding) controller.binding).content).ttsCard).setVisibility(8);
               }
               return;
            }
         // Any kind other than 0 or 1 runs these same steps.
         default:
            {
               TranslatorController controller = (TranslatorController) this.target;
               if (status == 0) {
                  TextToSpeech ttsTarget = (TextToSpeech) controller.ttsOther;
                  if (ttsTarget == null) {
                     Preconditions.throwUninitializedProperty("ttsTarget");
                     throw null;
                  }
                  int languageResult = ttsTarget.setLanguage(this.locale);
                  ActivityBinding binding = (ActivityBinding) controller.binding;
                  if (languageResult != -2 && languageResult != -1) {
                     ((CardView) ((ContentBinding) binding.content).ttsCard).setVisibility(0);
                  } else {
                     ((CardView) ((ContentBinding) binding.content).ttsCard).setVisibility(8);
                  }
               } else {
                  ((CardView) ((ContentBinding) ((ActivityBinding) controller.binding).content).ttsCard).setVisibility(8);
               }
               return;
            }
      }
   }
}
