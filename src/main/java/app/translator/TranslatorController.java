/*
 * Coordinates the camera, image, text and voice translator screens: onTranslateClick trims the
 * input field, stops on empty text or no network with a snackbar, and otherwise passes the trimmed
 * text to onTranslate. speak and releaseTts manage the TextToSpeech engines kept in tts, ttsOther
 * and afterProcess, processImageUri runs ML Kit text recognition on a picked image behind a
 * progress dialog, and startVoiceInput launches the speech recognizer through the launcher that
 * the voice constructor registers. The mode set by the constructor decides how the Object-typed
 * fields are cast, so each method relies on the fields its mode fills.
 */
package app.translator;

import helpers.ProgressDialogFactory;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import all.language.translator.hub.laotonepalitranslator.CameraTranslateActivity;
import all.language.translator.hub.laotonepalitranslator.ImageTranslateActivity;
import all.language.translator.hub.laotonepalitranslator.TextTranslateActivity;
import all.language.translator.hub.laotonepalitranslator.VoiceTranslateActivity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.snackbar.Snackbar;

import ui.ActivityBinding;
import ui.ContentBinding;
import app.callbacks.CallbackAdapter;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import state.LanguageCodes;
import app.listeners.DialogTaskListener;
import app.tasks.CameraTranslateCallback;
import kotlin.jvm.functions.Function1;
import app.tasks.TranslateInputHandler;
import kotlin.jvm.functions.Function0;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import kotlin.Unit;
import kotlin.text.StringsKt;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.Executor;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

/** Shared controller for all translator activities (camera/image/text/voice). */
public final class TranslatorController {
    // Modes:
    // 0 = camera
    // 1 = image
    // 2 = text
    // 3 = voice (registers the speech result launcher); any other mode acts like voice
    // 6 = set by the no-arg constructor
    public final int mode;

    /** Fields whose type depends on mode are typed Object; every use casts them. */
    public AppCompatActivity activity;
    /**
     * binding.content supplies inputText and the speak cards, and binding.root anchors the
     * voice-error snackbar.
     */
    public ActivityBinding binding;
    /**
     * startVoiceInput reads sourceSpeakCode from this object on each launch, so a swap of this
     * same object changes the recognizer language.
     */
    public LanguageConfig languageConfig;
    /**
     * Called on every translate click with non-empty input; false stops the click with a snackbar
     * before onTranslate runs.
     */
    public Function0<Boolean> networkCheck;
    /**
     * Receives only trimmed, non-empty input; camera, text and voice modes cast it to their
     * concrete handler types before invoking it.
     */
    public Function1<? super String, ?> onTranslate;
    // camera/image: second callback, voice: result launcher, text: target TTS
    public Object afterProcess;
    /**
     * Only speak replaces this engine, shutting the previous one down first; releaseTts stops it
     * if it is speaking and then shuts it down.
     */
    public TextToSpeech tts;
    // text: source TTS, other modes: target TTS
    public Object ttsOther;

    // No-arg constructor: mode 6, everything else null
    public TranslatorController() {
        // Methods that read activity, binding or the callbacks need a mode-specific constructor.
        // releaseTts still works here because mode 6 falls to its default branch, which skips null
        // engines.
        mode = 6;
        binding = null;
        languageConfig = null;
        activity = null;
        onTranslate = null;
        afterProcess = null;
        tts = null;
        networkCheck = null;
        ttsOther = null;
    }

    // Camera (mode=0)
    public TranslatorController(CameraTranslateActivity activity, ActivityBinding binding,
                                LanguageConfig languageConfig, Function0 networkCheck,
                                CameraTranslateCallback onTranslate, CameraTranslateCallback afterProcess) {
        this.mode = 0;
        // W4.h_2.e is called on binding and languageConfig before they are stored; activity,
        // networkCheck and the callbacks get no such call.
        W4.h_2.e("binding", binding);
        W4.h_2.e("languageConfig", languageConfig);
        this.activity = activity;
        this.binding = binding;
        this.languageConfig = languageConfig;
        this.networkCheck = networkCheck;
        this.onTranslate = onTranslate;
        // processImageUri casts this second camera callback to Function1<String, ?> and calls it
        // with error messages.
        this.afterProcess = afterProcess;
    }

    // Image (mode=1)
    public TranslatorController(ImageTranslateActivity activity, ActivityBinding binding,
                                LanguageConfig languageConfig, Function0 networkCheck,
                                Function1<String, Unit> onTranslate, Function1<String, Unit> afterProcess) {
        this.mode = 1;
        W4.h_2.e("binding", binding);
        W4.h_2.e("languageConfig", languageConfig);
        this.activity = activity;
        this.binding = binding;
        this.languageConfig = languageConfig;
        this.networkCheck = networkCheck;
        this.onTranslate = onTranslate;
        // In image mode, processImageUri sends error text here when the uri is null or reading the
        // image fails.
        this.afterProcess = afterProcess;
    }

    // Text (mode=2)
    public TranslatorController(TextTranslateActivity activity, ActivityBinding binding,
                                LanguageConfig languageConfig, Function0 networkCheck,
                                TranslateInputHandler onTranslate) {
        this.mode = 2;
        W4.h_2.e("binding", binding);
        W4.h_2.e("languageConfig", languageConfig);
        this.activity = activity;
        this.binding = binding;
        this.languageConfig = languageConfig;
        this.networkCheck = networkCheck;
        // afterProcess is not set here, and text mode's releaseTts skips it while it is null; any
        // engine stored there later is the one releaseTts then stops.
        this.onTranslate = onTranslate;
    }

    // Voice (mode=3)
    public TranslatorController(VoiceTranslateActivity activity, ActivityBinding binding,
                                LanguageConfig languageConfig, Function0 networkCheck,
                                TranslateInputHandler inputHandler) {
        this.mode = 3;
        W4.h_2.e("binding", binding);
        W4.h_2.e("languageConfig", languageConfig);
        this.activity = activity;
        this.binding = binding;
        this.languageConfig = languageConfig;
        this.networkCheck = networkCheck;
        this.onTranslate = inputHandler;

        // Registers the launcher for the speech recognizer result.
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        // registerForActivityResult runs in the constructor, and the activity result API requires
        // registration before the activity reaches STARTED, so a voice controller must be built
        // early in the activity's lifecycle.
        CallbackAdapter callback = new CallbackAdapter(6, this);
        // The CallbackAdapter built with 6 and this receives the recognizer's ActivityResult, and
        // the returned launcher is kept in afterProcess for startVoiceInput.
        this.afterProcess = activity.registerForActivityResult(contract, callback);
    }

    /** Speaks text in the given language through a new engine, for any mode. */
    public static void speak(TranslatorController controller, String text, String language, View view) {
        // Blank text (empty or whitespace only, per StringsKt.isBlank) shows the snackbar and
        // returns before the current engine is touched, so an engine that is speaking keeps
        // speaking.
        W4.h_2.e("text", text);
        boolean blank = StringsKt.isBlank(text);
        // ctx is the controller's activity, so speak needs a controller built with one; the no-arg
        // controller has none.
        Context ctx = controller.activity;
        if (blank) {
            Snackbar.make(view, ctx.getString(2131820630), Snackbar.LENGTH_SHORT).show();
            return;
        }
        TextToSpeech current = (TextToSpeech) controller.tts;
        // The previous engine, speaking or idle, is shut down before being replaced.
        if (current != null) {
            TextToSpeech speaking = (TextToSpeech) controller.tts;
            if (speaking == null) {
                W4.h_2.j("tts");
                throw null;
            }
            speaking.shutdown();
        }
        // The text is spoken from TtsSpeakListener once the new engine finishes initialising,
        // since TextToSpeech cannot speak before onInit.
        controller.tts = new TextToSpeech(ctx, new TtsSpeakListener(3, controller, language, text));
    }

    /**
     * Every branch runs the same steps on binding.content.inputText: trim, empty check, network
     * check, then onTranslate with the trimmed text. The branches differ only in the casts applied
     * to activity and onTranslate.
     */
    public void onTranslateClick(View view) {
        W4.h_2.e("view", view);

        switch (mode) {
            case 0: {
                // binding.content holds the ContentBinding with the input field
                ContentBinding content = (ContentBinding) ((ActivityBinding) binding).content;

                String text = ((EditText) content.inputText).getText().toString();
                int len = text.length();
                int last = len - 1;
                // started switches the scan from the front index to the back index. A character
                // for which W4.h_2.f(ch, 32) returns at most 0 is dropped from whichever end is
                // being scanned.
                boolean started = false;
                int first = 0;

                // trim leading and trailing whitespace
                while (first <= last) {
                    char ch = text.charAt(started ? last : first);
                    int cmp = W4.h_2.f(ch, 32);
                    if (!started) {
                        if (cmp <= 0) first++;
                        else started = true;
                    } else {
                        // The loop ends when a kept character is found at last, or when last drops
                        // below first. For example, an empty field gives len 0 and last -1, so the
                        // loop never runs and subSequence(0, 0) is empty.
                        if (cmp > 0) break;
                        last--;
                    }
                }

                // last + 1 is used because the end index of subSequence is exclusive.
                CharSequence cs = text.subSequence(first, last + 1);
                String input = cs.toString();
                Context ctx = (CameraTranslateActivity) activity;

                // Input that trims to nothing gets the same message id as blank text in speak, and
                // networkCheck is then not called.
                if (input.length() <= 0) {
                    Object msg = ctx.getString(2131820630);
                    Snackbar.make(view, (CharSequence) msg, Snackbar.LENGTH_SHORT).show();
                    return;
                }

                // The network check comes after the empty check, so the connectivity message shows
                // only for real input.
                boolean hasNet = networkCheck.invoke();
                if (!hasNet) {
                    Object msg = ctx.getString(2131820598);
                    Snackbar.make(view, (CharSequence) msg, Snackbar.LENGTH_SHORT).show();
                    return;
                }

                ((CameraTranslateCallback) onTranslate).invoke(input);
                return;
            }

            case 1: {
                ContentBinding content = (ContentBinding) ((ActivityBinding) binding).content;

                String text = ((EditText) content.inputText).getText().toString();
                int len = text.length();
                int last = len - 1;
                boolean started = false;
                int first = 0;

                while (first <= last) {
                    char ch = text.charAt(started ? last : first);
                    int cmp = W4.h_2.f(ch, 32);
                    if (!started) {
                        if (cmp <= 0) first++;
                        else started = true;
                    } else {
                        if (cmp > 0) break;
                        last--;
                    }
                }

                CharSequence cs = text.subSequence(first, last + 1);
                String input = cs.toString();
                Context ctx = (ImageTranslateActivity) activity;

                if (input.length() <= 0) {
                    Object msg = ctx.getString(2131820630);
                    Snackbar.make(view, (CharSequence) msg, Snackbar.LENGTH_SHORT).show();
                    return;
                }

                boolean hasNet = networkCheck.invoke();
                if (!hasNet) {
                    Object msg = ctx.getString(2131820598);
                    Snackbar.make(view, (CharSequence) msg, Snackbar.LENGTH_SHORT).show();
                    return;
                }

                // Image mode invokes onTranslate through the Function1 type, without a concrete
                // cast.
                onTranslate.invoke(input);
                return;
            }

            case 2: {
                // TextTranslate uses ContentBinding -> inputText
                ContentBinding content = binding.content;

                String text = ((EditText) content.inputText).getText().toString();
                int len = text.length();
                int last = len - 1;
                boolean started = false;
                int first = 0;

                while (first <= last) {
                    char ch = text.charAt(started ? last : first);
                    int cmp = W4.h_2.f(ch, 32);
                    if (!started) {
                        if (cmp <= 0) first++;
                        else started = true;
                    } else {
                        if (cmp > 0) break;
                        last--;
                    }
                }

                CharSequence cs = text.subSequence(first, last + 1);
                String input = cs.toString();
                Context ctx = (TextTranslateActivity) activity;

                if (input.length() <= 0) {
                    Object msg = ctx.getString(2131820630);
                    Snackbar.make(view, (CharSequence) msg, Snackbar.LENGTH_SHORT).show();
                    return;
                }

                boolean hasNet = networkCheck.invoke();
                if (!hasNet) {
                    Object msg = ctx.getString(2131820598);
                    Snackbar.make(view, (CharSequence) msg, Snackbar.LENGTH_SHORT).show();
                    return;
                }

                ((TranslateInputHandler) onTranslate).invoke(input);
                return;
            }

            // Mode 3 and any unlisted mode land here and cast activity to VoiceTranslateActivity,
            // so a non-null activity of another type throws ClassCastException.
            default: {
                // VoiceTranslate: same ContentBinding path as case 0
                ContentBinding content = (ContentBinding) ((ActivityBinding) binding).content;

                String text = ((EditText) content.inputText).getText().toString();
                int len = text.length();
                int last = len - 1;
                boolean started = false;
                int first = 0;

                while (first <= last) {
                    char ch = text.charAt(started ? last : first);
                    int cmp = W4.h_2.f(ch, 32);
                    if (!started) {
                        if (cmp <= 0) first++;
                        else started = true;
                    } else {
                        if (cmp > 0) break;
                        last--;
                    }
                }

                CharSequence cs = text.subSequence(first, last + 1);
                String input = cs.toString();
                Context ctx = (VoiceTranslateActivity) activity;

                if (input.length() <= 0) {
                    Object msg = ctx.getString(2131820630);
                    Snackbar.make(view, (CharSequence) msg, Snackbar.LENGTH_SHORT).show();
                    return;
                }

                boolean hasNet = networkCheck.invoke();
                if (!hasNet) {
                    Object msg = ctx.getString(2131820598);
                    Snackbar.make(view, (CharSequence) msg, Snackbar.LENGTH_SHORT).show();
                    return;
                }

                ((TranslateInputHandler) onTranslate).invoke(input);
                return;
            }
        }
    }

    /**
     * Runs ML Kit text recognition on the image at uri. A null uri, or an IOException while
     * reading the image, reports a message through afterProcess. Otherwise a progress dialog stays
     * up while listeners on the main-thread executor handle the task.
     */
    public void processImageUri(Uri uri) {
        // Generic erasure means only the Function1 type is checked at runtime, so afterProcess
        // must hold a one-argument callback, as the camera and image constructors provide.
        Function1<String, ?> onError = (Function1<String, ?>) afterProcess;
        AppCompatActivity act = activity;

        // A null uri skips the progress dialog entirely and only reports the error message.
        if (uri == null) {
            String msg = act.getString(2131820657);
            W4.h_2.d("getString(...)", msg);
            onError.invoke(msg);
            return;
        }

        String msg1 = act.getString(2131820895);
        W4.h_2.d("getString(...)", msg1);
        // The dialog is shown before recognition starts. The catch block below dismisses it, and
        // the completion listener is also given the dialog.
        AlertDialog dlg = ProgressDialogFactory.create(act, msg1);
        dlg.show();

        try {
            // fromFilePath reads the image and may throw IOException, which is the only exception
            // caught here.
            InputImage image = InputImage.fromFilePath((Context) act, uri);
            Task task = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS).process(image);
            TranslationResultHandler callback = new TranslationResultHandler(dlg, 1, this);
            CallbackAdapter adapter = new CallbackAdapter(5, callback);

            task.getClass();
            // MAIN_THREAD makes both listeners run on the main thread, where the dialog and views
            // may be touched.
            Executor exec = TaskExecutors.MAIN_THREAD;
            // On success, the recognition result goes to the CallbackAdapter that wraps
            // TranslationResultHandler. The DialogTaskListener is a completion listener, which
            // Tasks call on both success and failure.
            task.addOnSuccessListener(exec, adapter);
            task.addOnCompleteListener(exec, new DialogTaskListener(dlg, 4, this));
        } catch (IOException e) {
            e.printStackTrace();
            // On a read failure the dialog is closed here before the error callback runs, since no
            // task listener exists yet to close it.
            dlg.dismiss();
            String msg2 = act.getString(2131820659);
            W4.h_2.d("getString(...)", msg2);
            onError.invoke(msg2);
        }
    }

    /**
     * Releases the engines this mode keeps: tts and ttsOther in every branch, plus afterProcess in
     * text mode. Each null field is skipped, so a call before any engine exists does nothing.
     * Fields are not cleared afterwards, so a second call reaches the same shut-down engines
     * again.
     */
    public void releaseTts() {
        switch (mode) {
            case 0: {
                Object tts = this.tts;
                if (tts != null) {
                    if (tts == null) { W4.h_2.j("tts"); throw null; }
                    // The main engine is stopped while speaking, and shut down either way.
                    if (((TextToSpeech) tts).isSpeaking()) {
                        Object t1 = this.tts;
                        if (t1 == null) { W4.h_2.j("tts"); throw null; }
                        ((TextToSpeech) t1).stop();
                    }
                    Object t2 = this.tts;
                    if (t2 == null) { W4.h_2.j("tts"); throw null; }
                    ((TextToSpeech) t2).shutdown();
                }
                // ttsOther is stopped unconditionally, whereas tts is stopped only while
                // isSpeaking; both are then shut down.
                Object ts = ttsOther;
                if (ts != null) {
                    if (ts == null) { W4.h_2.j("ttsTarget"); throw null; }
                    ((TextToSpeech) ts).stop();
                    Object ts2 = ttsOther;
                    if (ts2 == null) { W4.h_2.j("ttsTarget"); throw null; }
                    ((TextToSpeech) ts2).shutdown();
                }
                break;
            }
            case 1: {
                Object tts = this.tts;
                if (tts != null) {
                    if (tts == null) { W4.h_2.j("tts"); throw null; }
                    if (((TextToSpeech) tts).isSpeaking()) {
                        Object t1 = this.tts;
                        if (t1 == null) { W4.h_2.j("tts"); throw null; }
                        ((TextToSpeech) t1).stop();
                    }
                    Object t2 = this.tts;
                    if (t2 == null) { W4.h_2.j("tts"); throw null; }
                    ((TextToSpeech) t2).shutdown();
                }
                Object ts = ttsOther;
                if (ts != null) {
                    if (ts == null) { W4.h_2.j("ttsTarget"); throw null; }
                    ((TextToSpeech) ts).stop();
                    Object ts2 = ttsOther;
                    if (ts2 == null) { W4.h_2.j("ttsTarget"); throw null; }
                    ((TextToSpeech) ts2).shutdown();
                }
                break;
            }
            // Text mode is the only branch that also releases afterProcess, cast to TextToSpeech;
            // the other constructors store a callback or a launcher there, which this cast would
            // not accept.
            case 2: {
                Object tts = this.tts;
                if (tts != null) {
                    if (tts == null) { W4.h_2.j("tts"); throw null; }
                    if (((TextToSpeech) tts).isSpeaking()) {
                        Object t1 = this.tts;
                        if (t1 == null) { W4.h_2.j("tts"); throw null; }
                        ((TextToSpeech) t1).stop();
                    }
                    Object t2 = this.tts;
                    if (t2 == null) { W4.h_2.j("tts"); throw null; }
                    ((TextToSpeech) t2).shutdown();
                }
                Object ts = ttsOther;
                if (ts != null) {
                    if (ts == null) { W4.h_2.j("ttsSource"); throw null; }
                    ((TextToSpeech) ts).stop();
                    Object ts2 = ttsOther;
                    if (ts2 == null) { W4.h_2.j("ttsSource"); throw null; }
                    ((TextToSpeech) ts2).shutdown();
                }
                Object target = afterProcess;
                if (target != null) {
                    if (target == null) { W4.h_2.j("ttsTarget"); throw null; }
                    ((TextToSpeech) target).stop();
                    Object target2 = afterProcess;
                    if (target2 == null) { W4.h_2.j("ttsTarget"); throw null; }
                    ((TextToSpeech) target2).shutdown();
                }
                break;
            }
            // Voice mode, mode 6 and any other mode release only tts and ttsOther, and leave
            // afterProcess (the voice launcher) alone.
            default: {
                Object tts = this.tts;
                if (tts != null) {
                    if (tts == null) { W4.h_2.j("tts"); throw null; }
                    if (((TextToSpeech) tts).isSpeaking()) {
                        Object t1 = this.tts;
                        if (t1 == null) { W4.h_2.j("tts"); throw null; }
                        ((TextToSpeech) t1).stop();
                    }
                    Object t2 = this.tts;
                    if (t2 == null) { W4.h_2.j("tts"); throw null; }
                    ((TextToSpeech) t2).shutdown();
                }
                Object ts = ttsOther;
                if (ts != null) {
                    if (ts == null) { W4.h_2.j("ttsTarget"); throw null; }
                    ((TextToSpeech) ts).stop();
                    Object ts2 = ttsOther;
                    if (ts2 == null) { W4.h_2.j("ttsTarget"); throw null; }
                    ((TextToSpeech) ts2).shutdown();
                }
                break;
            }
        }
    }

    /**
     * Builds a RECOGNIZE_SPEECH intent in free-form mode, set to the config's source speak code,
     * and launches it through the launcher stored by the voice constructor; the result arrives in
     * the CallbackAdapter registered there.
     */
    public void startVoiceInput() {
        Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");

        LanguageConfig cfg = (LanguageConfig) languageConfig;
        // toSpeechLanguage maps the source speak code, and a blank result falls back to the device
        // language; for example, a default locale of en_US gives "en".
        String speakCode = LanguageCodes.toSpeechLanguage(cfg.sourceSpeakCode);
        String lang = StringsKt.isBlank(speakCode)
                ? Locale.getDefault().getLanguage()
                : speakCode;
        intent.putExtra("android.speech.extra.LANGUAGE", lang);

        VoiceTranslateActivity act = (VoiceTranslateActivity) activity;
        Object prompt = act.getString(2131820911);
        intent.putExtra("android.speech.extra.PROMPT", (String) prompt);

        try {
            // The cast and the launch sit inside the try, so a wrong afterProcess type or a device
            // with no recognizer activity (ActivityNotFoundException) ends in the snackbar rather
            // than propagating.
            ActivityResultLauncher launcher = (ActivityResultLauncher) afterProcess;
            launcher.launch(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
            ActivityBinding b = (ActivityBinding) binding;
            Object msg = act.getString(2131820912);
            // The snackbar is anchored on binding.root cast to CoordinatorLayout, because no
            // clicked view is available here.
            Snackbar.make((CoordinatorLayout) b.root, (CharSequence) msg, Snackbar.LENGTH_SHORT).show();
        }
    }

    /** IME done on the input: the same as the translate button. */
    public void onEditorDone(View root) {
        // Goes through every check in onTranslateClick, with root used as the snackbar anchor.
        onTranslateClick(root);
    }

    /** Picks a picture with the photo picker where the device has one, else with a document chooser. */
    public void pickMedia(ActivityResultLauncher<PickVisualMediaRequest> mediaPicker,
                          ActivityResultLauncher<Intent> fallbackPicker) {
        if (ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable()) {
            mediaPicker.launch(new PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            fallbackPicker.launch(intent);
        }
    }

    /** Image mode: translates the text on IO, shows the result, then runs onComplete. */
    public static void performTranslation(TranslatorController controller, String textToTranslate,
                                          Function0<Unit> onComplete) {
        TranslateJobsKt.launchImageTranslation(controller, textToTranslate, onComplete);
    }
}
