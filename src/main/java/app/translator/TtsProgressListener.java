/*
 * Utterance listener for text-to-speech: on completion it posts a no-op AlarmCheckTask(0) to the
 * main thread, on error it logs the utterance id under the TTS tag, and it ignores start events.
 * Every kind behaves the same, so kind only labels the instance.
 */
package app.translator;

import android.os.Handler;
import android.os.Looper;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

public final class TtsProgressListener extends UtteranceProgressListener {
   public final int kind;

   public TtsProgressListener(int kind) {
      super();
      this.kind = kind;
   }

   @Override
   public void onDone(String utteranceId) {
      switch (this.kind) {
         case 0:
            (new Handler(Looper.getMainLooper())).post(new AlarmCheckTask(0));
            return;
         case 1:
            (new Handler(Looper.getMainLooper())).post(new AlarmCheckTask(0));
            return;
         case 2:
            (new Handler(Looper.getMainLooper())).post(new AlarmCheckTask(0));
            return;
         case 3:
            (new Handler(Looper.getMainLooper())).post(new AlarmCheckTask(0));
            return;
         default:
            (new Handler(Looper.getMainLooper())).post(new AlarmCheckTask(0));
      }
   }

   @Override
   public void onError(String utteranceId) {
      switch (this.kind) {
         case 0:
            // Errors are only logged; no retry or callback follows.
            Log.e("TTS", "Speech error (basic): " + utteranceId);
            return;
         case 1:
            Log.e("TTS", "Speech error (basic): " + utteranceId);
            return;
         case 2:
            Log.e("TTS", "Speech error (basic): " + utteranceId);
            return;
         case 3:
            Log.e("TTS", "Speech error (basic): " + utteranceId);
            return;
         default:
            Log.e("TTS", "Speech error (basic): " + utteranceId);
      }
   }

   @Override
   public void onStart(String utteranceId) {
      switch (this.kind) {
         case 0:
            return;
         case 1:
            return;
         case 2:
            return;
         case 3:
            return;
         default:

      }
   }
}
