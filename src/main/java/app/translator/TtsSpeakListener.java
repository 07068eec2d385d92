/*
 * Text-to-speech init listener that, once the engine reports success, sets the language from the
 * stored tag and speaks the stored text under a fresh utterance id, logging instead when init
 * fails or the language is unavailable. Kind 2 reads the engine from a TextHistoryActionsHelper;
 * every other kind reads it from a TranslatorController. The owner's tts field must already hold
 * the engine when onInit runs, since it is read three times and a null at any read throws. The
 * kind is passed on to the progress listener it installs, except that kinds above 3 pass 4.
 */
package app.translator;

import helpers.TextHistoryActionsHelper;

import state.LanguageCodes;
import runtime.Preconditions;

import android.speech.tts.TextToSpeech;
import android.util.Log;

import java.util.UUID;

public final class TtsSpeakListener implements TextToSpeech.OnInitListener {
   public final int kind;
   /**
    * A TranslatorController for every kind except 2, which expects a TextHistoryActionsHelper; a
    * mismatch fails with ClassCastException inside onInit.
    */
   public final Object owner;
   /**
    * Turned into a Locale by LanguageCodes.toLocale on each successful init.
    */
   public final String languageTag;
   /**
    * Spoken as given; there is no trimming or empty check before speak.
    */
   public final String textToSpeak;

   public TtsSpeakListener(int kind, Object obj, String languageTag, String textToSpeak) {
      this.kind = kind;
      this.owner = obj;
      this.languageTag = languageTag;
      this.textToSpeak = textToSpeak;
   }

   @Override
   public void onInit(int status) {
      switch (this.kind) {
         case 0:
             // 0 is TextToSpeech.SUCCESS; any other status only logs Initialization Failed and
             // nothing is spoken.
             if (status == 0) {
                TranslatorController controller = (TranslatorController) this.owner;
                TextToSpeech ttsEngine = (TextToSpeech) controller.tts;
                if (ttsEngine == null) {
                   // If the helper returns rather than throws, throw null still raises a
                   // NullPointerException, so a null engine never reaches setLanguage.
                   Preconditions.throwUninitializedProperty("tts");
                   throw null;
                }
                var languageResult = ttsEngine.setLanguage(LanguageCodes.toLocale(this.languageTag));
                // -1 and -2 are LANG_MISSING_DATA and LANG_NOT_SUPPORTED; any other result,
                // including country- or variant-level matches, counts as usable. For example, a
                // tag whose voice data is absent makes setLanguage return -1, so only Language Not
                // Supported is logged.
                if (languageResult != -2 && languageResult != -1) {
                   // A random UUID gives each speak call its own utterance id, which the progress
                   // listener receives in its callbacks.
                   String utteranceId = UUID.randomUUID().toString();
                   Preconditions.checkExpressionNotNull("toString(...)", utteranceId);
                   // The field is read again here and null-checked again, so these steps do not
                   // rely on the earlier ttsEngine variable.
                   TextToSpeech ttsForListener = (TextToSpeech) controller.tts;
                   if (ttsForListener == null) {
                      Preconditions.throwUninitializedProperty("tts");
                      throw null;
                   }
                   // The progress listener is installed before speak so that the completion and
                   // error callbacks for this utterance are delivered to it.
                   ttsForListener.setOnUtteranceProgressListener(new TtsProgressListener(0));
                   TextToSpeech ttsForSpeech = (TextToSpeech) controller.tts;
                   if (ttsForSpeech == null) {
                      Preconditions.throwUninitializedProperty("tts");
                      throw null;
                   }
                   // Queue mode 0 is QUEUE_FLUSH, which drops any speech still queued on this
                   // engine and plays this text at once; no extra params are passed.
                   ttsForSpeech.speak(this.textToSpeak, 0, null, utteranceId);
                } else {
                   Log.e("TTS", "Language Not Supported");
                }
             } else {
                Log.e("TTS", "Initialization Failed!");
             }
             return;
         // Kind 1 repeats kind 0 and differs only in tagging its progress listener with 1.
         case 1:
             if (status == 0) {
                TranslatorController controller = (TranslatorController) this.owner;
                TextToSpeech ttsEngine = (TextToSpeech) controller.tts;
                if (ttsEngine == null) {
                   Preconditions.throwUninitializedProperty("tts");
                   throw null;
                }
                var languageResult = ttsEngine.setLanguage(LanguageCodes.toLocale(this.languageTag));
                if (languageResult != -2 && languageResult != -1) {
                   String utteranceId = UUID.randomUUID().toString();
                   Preconditions.checkExpressionNotNull("toString(...)", utteranceId);
                   TextToSpeech ttsForListener = (TextToSpeech) controller.tts;
                   if (ttsForListener == null) {
                      Preconditions.throwUninitializedProperty("tts");
                      throw null;
                   }
                   ttsForListener.setOnUtteranceProgressListener(new TtsProgressListener(1));
                   TextToSpeech ttsForSpeech = (TextToSpeech) controller.tts;
                   if (ttsForSpeech == null) {
                      Preconditions.throwUninitializedProperty("tts");
                      throw null;
                   }
                   ttsForSpeech.speak(this.textToSpeak, 0, null, utteranceId);
                } else {
                   Log.e("TTS", "Language Not Supported");
                }
             } else {
                Log.e("TTS", "Initialization Failed!");
             }
             return;
         // Same steps as kind 0, but the engine comes from the helper object's tts field.
         case 2:
             if (status == 0) {
                TextHistoryActionsHelper helper = (TextHistoryActionsHelper) this.owner;
                TextToSpeech ttsEngine = (TextToSpeech) helper.tts;
                if (ttsEngine == null) {
                   Preconditions.throwUninitializedProperty("tts");
                   throw null;
                }
                var languageResult = ttsEngine.setLanguage(LanguageCodes.toLocale(this.languageTag));
                if (languageResult != -2 && languageResult != -1) {
                   String utteranceId = UUID.randomUUID().toString();
                   Preconditions.checkExpressionNotNull("toString(...)", utteranceId);
                   TextToSpeech ttsForListener = (TextToSpeech) helper.tts;
                   if (ttsForListener == null) {
                      Preconditions.throwUninitializedProperty("tts");
                      throw null;
                   }
                   ttsForListener.setOnUtteranceProgressListener(new TtsProgressListener(2));
                   TextToSpeech ttsForSpeech = (TextToSpeech) helper.tts;
                   if (ttsForSpeech == null) {
                      Preconditions.throwUninitializedProperty("tts");
                      throw null;
                   }
                   ttsForSpeech.speak(this.textToSpeak, 0, null, utteranceId);
                } else {
                   Log.e("TTS", "Language Not Supported");
                }
             } else {
                Log.e("TTS", "Initialization Failed!");
             }
             return;
         // Kind 3 repeats kind 0 and tags its progress listener with 3.
         case 3:
             if (status == 0) {
                TranslatorController controller = (TranslatorController) this.owner;
                TextToSpeech ttsEngine = (TextToSpeech) controller.tts;
                if (ttsEngine == null) {
                   Preconditions.throwUninitializedProperty("tts");
                   throw null;
                }
                var languageResult = ttsEngine.setLanguage(LanguageCodes.toLocale(this.languageTag));
                if (languageResult != -2 && languageResult != -1) {
                   String utteranceId = UUID.randomUUID().toString();
                   Preconditions.checkExpressionNotNull("toString(...)", utteranceId);
                   TextToSpeech ttsForListener = (TextToSpeech) controller.tts;
                   if (ttsForListener == null) {
                      Preconditions.throwUninitializedProperty("tts");
                      throw null;
                   }
                   ttsForListener.setOnUtteranceProgressListener(new TtsProgressListener(3));
                   TextToSpeech ttsForSpeech = (TextToSpeech) controller.tts;
                   if (ttsForSpeech == null) {
                      Preconditions.throwUninitializedProperty("tts");
                      throw null;
                   }
                   ttsForSpeech.speak(this.textToSpeak, 0, null, utteranceId);
                } else {
                   Log.e("TTS", "Language Not Supported");
                }
             } else {
                Log.e("TTS", "Initialization Failed!");
             }
             return;
         // Any kind above 3 lands here and installs a progress listener with kind 4.
         default:
             if (status == 0) {
                TranslatorController controller = (TranslatorController) this.owner;
                TextToSpeech ttsEngine = (TextToSpeech) controller.tts;
                if (ttsEngine == null) {
                   Preconditions.throwUninitializedProperty("tts");
                   throw null;
                }
                var languageResult = ttsEngine.setLanguage(LanguageCodes.toLocale(this.languageTag));
                if (languageResult != -2 && languageResult != -1) {
                   String utteranceId = UUID.randomUUID().toString();
                   Preconditions.checkExpressionNotNull("toString(...)", utteranceId);
                   TextToSpeech ttsForListener = (TextToSpeech) controller.tts;
                   if (ttsForListener == null) {
                      Preconditions.throwUninitializedProperty("tts");
                      throw null;
                   }
                   ttsForListener.setOnUtteranceProgressListener(new TtsProgressListener(4));
                   TextToSpeech ttsForSpeech = (TextToSpeech) controller.tts;
                   if (ttsForSpeech == null) {
                      Preconditions.throwUninitializedProperty("tts");
                      throw null;
                   }
                   ttsForSpeech.speak(this.textToSpeak, 0, null, utteranceId);
                } else {
                   Log.e("TTS", "Language Not Supported");
                }
             } else {
                Log.e("TTS", "Initialization Failed!");
             }
             return;
      }
   }
}
