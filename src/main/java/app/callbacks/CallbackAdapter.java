/*
 * One object serves three callback interfaces, and target is cast to whatever the callback being
 * invoked needs. onActivityResult treats it as a TranslatorController and writes the top speech
 * match into its input field. onSuccess treats it as a Kotlin Function1 and passes the value on.
 * onComplete treats it as a DialogInterface and dismisses it whether the task succeeded or not.
 * kind is never read, so the caller must pair target with the callback it registers, or the cast
 * throws ClassCastException.
 */
package app.callbacks;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.speech.RecognizerIntent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.translator.TranslatorController;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Listener adapter, the kind picks the role: 6 puts the first speech-recognition result into the
 * voice controller's input, 5 hands a task's success value to a function, 8 dismisses a dialog
 * when its task completes.
 */
public final class CallbackAdapter implements ActivityResultCallback<ActivityResult>, OnSuccessListener<Object>,
        OnCompleteListener<Object> {
    public final int kind;
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        // A cancelled recognizer or a result without data leaves the input text untouched.
        if (result.getResultCode() != Activity.RESULT_OK || data == null) {
            return;
        }
        ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
        // RecognizerIntent orders EXTRA_RESULTS by descending confidence, so index 0 is the most
        // likely phrase.
        if (matches != null && !matches.isEmpty()) {
            ((TranslatorController) target).binding.content.inputText.setText(matches.get(0));
        }
    }

    @Override
    public void onSuccess(Object value) {
        ((Function1<Object, ?>) target).invoke(value);
    }

    @Override
    public void onComplete(Task<Object> task) {
        ((DialogInterface) target).dismiss();
    }
}
