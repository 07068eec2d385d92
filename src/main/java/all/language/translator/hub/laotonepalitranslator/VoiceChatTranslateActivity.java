/*
 * Runs the voice-chat translation screen: a source and a target language label, a swap button, a
 * mic button that starts speech recognition, and a message list backed by VoiceChatAdapter.
 * onCreate resolves the views by hand, builds a LanguageConfig from the static values in
 * LanguageCodes and wires the click listeners, the list and the back callback. onClick either
 * swaps the languages and refreshes both labels, or sends a speech-recognition intent through the
 * launcher registered in the constructor, whose result goes to a ResultCallback. The options menu
 * mirrors the history screen, with a clear-history dialog and up navigation to MainActivity. The
 * binding and languageConfig fields are set only in onCreate, so every method that reads them
 * depends on onCreate having finished.
 */
package all.language.translator.hub.laotonepalitranslator;

import callbacks.ResultCallback;

import support.ViewBindingUtils;

import bindings.ActivityBinding;
import databinding.DialogBinding;

import app.translator.DialogClickListener;
import app.translator.LanguageConfig;

import app.tasks.ClearHistoryDialogListener;

import app.adapters.VoiceChatAdapter;

import state.LanguageCodes;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import androidx.appcompat.app.AppCompatActivity;

import views.VoiceChatLayoutBinding;

import recycler.DividerDecoration;

import checks.Preconditions;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.activity.result.contract.ActivityResultContracts;
import app.callbacks.BackPressedCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

/**
 * One instance is the click listener for both the swap and the mic button; onClick tells them
 * apart by view ID.
 */
public final class VoiceChatTranslateActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int DEFAULT_STATE = 0;
    /**
     * Holds the root, the voice-chat content binding and the toolbar. It is assigned once in
     * onCreate and every later read is null-checked.
     */
    public ActivityBinding binding;
    /**
     * Created in onCreate with an empty list and attached to the message list; nothing in this
     * class adds items to it directly.
     */
    public VoiceChatAdapter adapter;
    public String lastText;
    /**
     * Holds the current language pair: display names, codes and speech codes. Swapping updates it
     * in place, and speech recognition reads its source speech code.
     */
    public LanguageConfig languageConfig;
    /**
     * Registered at construction because activity-result launchers must be registered before the
     * activity reaches the started state. Registering later, for example from onClick, would fail.
     */
    public final ActivityResultLauncher launcher;
    public final BackPressedCallback backCallback;

    public VoiceChatTranslateActivity() {
        super();
        ActivityResultContracts.StartActivityForResult startActivityContract = new ActivityResultContracts.StartActivityForResult();
        ResultCallback callback = new ResultCallback(12, this);
        // Results from the speech recognizer come back to this ResultCallback, not to this class.
        this.launcher = registerForActivityResult(startActivityContract, callback);
        this.backCallback = new BackPressedCallback(this, 15);
    }

    /**
     * Handles the swap button and the mic button. Any other view ID falls through both checks and
     * does nothing.
     */
    @Override
    public void onClick(View v) {
        Preconditions.checkNotNull(v);
        // Swap button: it plays the rotate animation on the button itself, then swaps the shared
        // config and rewrites both labels.
        if (v.getId() == 2131231281) {
            Animation animationLoad = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_swap);
            ActivityBinding binding = this.binding;
            if (binding == null) {
                Preconditions.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ImageView) ((VoiceChatLayoutBinding) binding.content).swapButton).startAnimation(animationLoad);
            LanguageConfig languageConfig1 = this.languageConfig;
            if (languageConfig1 == null) {
                Preconditions.throwUninitializedPropertyAccessException("languageConfig");
                throw null;
            }
            // Swaps the pair inside languageConfig. The labels do not change until they are
            // rewritten just below.
            LanguageConfig.swap(languageConfig1);
            ActivityBinding binding2 = this.binding;
            if (binding2 == null) {
                Preconditions.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Both labels are read back from the config after the swap, so they always match the
            // state it now holds rather than a value cached before the swap.
            TextView sourceText = (TextView) ((VoiceChatLayoutBinding) binding2.content).sourceLanguageText;
            LanguageConfig languageConfig2 = this.languageConfig;
            if (languageConfig2 == null) {
                Preconditions.throwUninitializedPropertyAccessException("languageConfig");
                throw null;
            }
            sourceText.setText(languageConfig2.sourceLanguage);
            ActivityBinding binding3 = this.binding;
            if (binding3 == null) {
                Preconditions.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView targetText = (TextView) ((VoiceChatLayoutBinding) binding3.content).targetLanguageText;
            LanguageConfig languageConfig3 = this.languageConfig;
            if (languageConfig3 == null) {
                Preconditions.throwUninitializedPropertyAccessException("languageConfig");
                throw null;
            }
            targetText.setText(languageConfig3.targetLanguage);
            return;
        }
        // Mic button. If launching recognition throws, for example because no recognizer can
        // handle the intent, the error is logged and shown, and the screen stays usable.
        if (v.getId() == 2131231231) {
            try {
                startSpeechRecognition();
                return;
            } catch (Exception e) {
                e.printStackTrace();
                // A short Snackbar with a fixed string tells the user that recognition could not
                // start.
                Snackbar.make(v, getString(2131820912), -1).show();
                return;
            }
        }
    }

    /**
     * Same pattern as the history screen: each required view is found before anything else is set
     * up, and the first missing one is reported as a NullPointerException that names its resource.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View view3 = getLayoutInflater().inflate(2131427371, null, false);
        // Initialised to the content container's ID so the root-level message names the container
        // when that first lookup fails.
        int missingId = 2131230888;
        View contentRoot = ViewBindingUtils.findChild(view3, 2131230888);
        // Looks up the layout's views; the first one missing is reported below.
        bind: {
            if (contentRoot != null) {
                int missingChildId = 2131230794;
                FrameLayout frameLayout = (FrameLayout) ViewBindingUtils.findChild(contentRoot, 2131230794);
                if (frameLayout != null) {
                    missingChildId = 2131230795;
                    FrameLayout frameLayout2 = (FrameLayout) ViewBindingUtils.findChild(contentRoot, 2131230795);
                    if (frameLayout2 != null) {
                        missingChildId = 2131230872;
                        // Several lookups here, including two ConstraintLayouts and two CardViews,
                        // only check that the view exists; none of those views are stored in the
                        // binding.
                        if ((ConstraintLayout) ViewBindingUtils.findChild(contentRoot, 2131230872) != null) {
                            missingChildId = 2131230990;
                            if ((ConstraintLayout) ViewBindingUtils.findChild(contentRoot, 2131230990) != null) {
                                missingChildId = 2131231193;
                                RecyclerView recyclerView = (RecyclerView) ViewBindingUtils.findChild(contentRoot, 2131231193);
                                if (recyclerView != null) {
                                    missingChildId = 2131231231;
                                    FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindingUtils.findChild(contentRoot, 2131231231);
                                    if (floatingActionButton != null) {
                                        missingChildId = 2131231246;
                                        if ((CardView) ViewBindingUtils.findChild(contentRoot, 2131231246) != null) {
                                            missingChildId = 2131231247;
                                            TextView textView = (TextView) ViewBindingUtils.findChild(contentRoot, 2131231247);
                                            if (textView != null) {
                                                missingChildId = 2131231281;
                                                ImageView imageView = (ImageView) ViewBindingUtils.findChild(contentRoot, 2131231281);
                                                if (imageView != null) {
                                                    missingChildId = 2131231282;
                                                    if ((ConstraintLayout) ViewBindingUtils.findChild(contentRoot, 2131231282) != null) {
                                                        missingChildId = 2131231300;
                                                        if ((CardView) ViewBindingUtils.findChild(contentRoot, 2131231300) != null) {
                                                            missingChildId = 2131231301;
                                                            TextView textView2 = (TextView) ViewBindingUtils.findChild(contentRoot, 2131231301);
                                                            if (textView2 != null) {
                                                                ConstraintLayout contentLayout = (ConstraintLayout) contentRoot;
                                                                // The binding keeps the two frames, the message
                                                                // list, the mic button, the source label, the swap
                                                                // button and the target label, in that order.
                                                                VoiceChatLayoutBinding voiceChatLayoutBinding = new VoiceChatLayoutBinding(frameLayout, frameLayout2, recyclerView, floatingActionButton,
                                                                        textView, imageView, textView2);
                                                                // Switched before the toolbar lookup so that a
                                                                // missing toolbar is reported against the root
                                                                // view's resources.
                                                                missingId = 2131231335;
                                                                Toolbar toolbar = (Toolbar) ViewBindingUtils.findChild(view3, 2131231335);
                                                                if (toolbar != null) {
                                                                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view3;
                                                                    // Assigned before setContentView so that every null
                                                                    // check afterwards passes.
                                                                    this.binding = new ActivityBinding(coordinatorLayout, voiceChatLayoutBinding, toolbar, 26);
                                                                    setContentView(coordinatorLayout);
                                                                    ActivityBinding binding2 = this.binding;
                                                                    if (binding2 == null) {
                                                                        Preconditions.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    String title = getString(2131820931);
                                                                    ((Toolbar) binding2.toolbar).setTitle(title);
                                                                    ActivityBinding binding3 = this.binding;
                                                                    if (binding3 == null) {
                                                                        Preconditions.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    // After this call the toolbar acts as the action
                                                                    // bar, and its up button is routed to
                                                                    // onOptionsItemSelected as android.R.id.home.
                                                                    setSupportActionBar((Toolbar) binding3.toolbar);
                                                                    androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
                                                                    if (supportActionBar != null) {
                                                                        supportActionBar.setDisplayHomeAsUpEnabled(true);
                                                                        supportActionBar.show();
                                                                    }
                                                                    // The pair is copied from the static fields in
                                                                    // LanguageCodes when the screen is created. Later
                                                                    // changes to those fields are not picked up until
                                                                    // the activity is recreated.
                                                                    String sourceLanguage = LanguageCodes.sourceLanguage;
                                                                    String targetLanguage = LanguageCodes.targetLanguage;
                                                                    String sourceCode = LanguageCodes.sourceCode;
                                                                    String targetCode = LanguageCodes.targetCode;
                                                                    String sourceSpeakCode = LanguageCodes.sourceSpeakCode;
                                                                    String targetSpeakCode = LanguageCodes.targetSpeakCode;
                                                                    this.languageConfig = new LanguageConfig(sourceLanguage, targetLanguage, sourceCode, targetCode, sourceSpeakCode, targetSpeakCode);
                                                                    ActivityBinding binding4 = this.binding;
                                                                    if (binding4 == null) {
                                                                        Preconditions.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    ((TextView) ((VoiceChatLayoutBinding) binding4.content).sourceLanguageText).setText(sourceLanguage);
                                                                    ActivityBinding binding5 = this.binding;
                                                                    if (binding5 == null) {
                                                                        Preconditions.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    TextView targetText = (TextView) ((VoiceChatLayoutBinding) binding5.content).targetLanguageText;
                                                                    LanguageConfig languageConfig3 = this.languageConfig;
                                                                    if (languageConfig3 == null) {
                                                                        Preconditions.throwUninitializedPropertyAccessException("languageConfig");
                                                                        throw null;
                                                                    }
                                                                    targetText.setText(languageConfig3.targetLanguage);
                                                                    ActivityBinding binding6 = this.binding;
                                                                    if (binding6 == null) {
                                                                        Preconditions.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    ((ImageView) ((VoiceChatLayoutBinding) binding6.content).swapButton)
                                                                            .setOnClickListener(this);
                                                                    ActivityBinding binding7 = this.binding;
                                                                    if (binding7 == null) {
                                                                        Preconditions.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    ((FloatingActionButton) ((VoiceChatLayoutBinding) binding7.content).micButton)
                                                                            .setOnClickListener(this);
                                                                    ActivityBinding binding8 = this.binding;
                                                                    if (binding8 == null) {
                                                                        Preconditions.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    ((RecyclerView) ((VoiceChatLayoutBinding) binding8.content).messageList)
                                                                            .setLayoutManager(new LinearLayoutManager(this));
                                                                    ArrayList arrayList = new ArrayList<>();
                                                                    // The adapter is stored in the field and attached to
                                                                    // the list in a single chain, so both refer to the
                                                                    // same instance.
                                                                    VoiceChatAdapter voiceChatAdapter = this.adapter = new VoiceChatAdapter(this, arrayList);
                                                                    ActivityBinding binding9 = this.binding;
                                                                    if (binding9 == null) {
                                                                        Preconditions.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    ((RecyclerView) ((VoiceChatLayoutBinding) binding9.content).messageList).setAdapter(voiceChatAdapter);
                                                                    // The divider keeps whatever drawable it starts with
                                                                    // unless getDrawable returns a non-null replacement.
                                                                    DividerDecoration dividerDecoration = new DividerDecoration(this);
                                                                    Drawable drawable2 = getDrawable(2131165471);
                                                                    if (drawable2 != null) {
                                                                        dividerDecoration.drawable = drawable2;
                                                                    }
                                                                    ActivityBinding binding10 = this.binding;
                                                                    if (binding10 == null) {
                                                                        Preconditions.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    ((RecyclerView) ((VoiceChatLayoutBinding) binding10.content).messageList).addItemDecoration(dividerDecoration);
                                                                    // Tied to this activity's lifecycle, so the callback
                                                                    // is removed automatically on destroy.
                                                                    getOnBackPressedDispatcher().addCallback(this, this.backCallback);
                                                                    return;
                                                                }
                                                                // Reached only when every content view exists but
                                                                // the toolbar does not. It skips the content-level
                                                                // message.
                                                                break bind;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // A missing child of the content container is reported here through the
                // container's resources, using the last ID assigned to missingChildId before the
                // failed lookup.
                String message = "Missing required view with ID: ".concat(contentRoot.getResources().getResourceName(missingChildId));
                throw new NullPointerException(message);
            }
        }
        // Covers a missing content container or a missing toolbar, whichever ID missingId held at
        // the moment the lookup failed.
        String message = "Missing required view with ID: ".concat(view3.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Uses the same menu resource as the history screen, so both screens show the same
        // options.
        getMenuInflater().inflate(2131558400, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Preconditions.checkNotNullParameter("item", item);
        int id = item.getItemId();
        // Clear-history item: it builds a non-cancelable confirmation dialog with
        // ClearHistoryDialogListener variant 0 on the positive button and variant 1 on the
        // negative.
        if (id == 2131230781) {
            DialogBinding dialogBinding = DialogBinding.inflate(getLayoutInflater());
            ClearHistoryDialogListener clearHistoryDialogListener = new ClearHistoryDialogListener(this, 0);
            ClearHistoryDialogListener clearHistoryDialogListener2 = new ClearHistoryDialogListener(this, 1);
            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme);
            String title = getString(2131820623);
            dialogBuilder.setTitle(title);
            dialogBuilder.setIcon(R.drawable.ic_dialog);
            dialogBuilder.setCancelable(false);
            dialogBuilder.setPositiveButton(getString(R.string.clear_history_yes), new DialogClickListener(clearHistoryDialogListener, 0));
            dialogBuilder.setNegativeButton(getString(R.string.clear_history_no), new DialogClickListener(clearHistoryDialogListener2, 1));
            dialogBuilder.setView((RelativeLayout) dialogBinding.root);
            ActivityBinding binding = this.binding;
            if (binding == null) {
                Preconditions.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((FrameLayout) ((VoiceChatLayoutBinding) binding.content).loadingFrame).setVisibility(8);
            ActivityBinding binding2 = this.binding;
            if (binding2 == null) {
                Preconditions.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((FrameLayout) ((VoiceChatLayoutBinding) binding2.content).emptyFrame).setVisibility(8);
            dialogBuilder.create().show();
            return true;
        }
        // Up navigation always starts MainActivity with a fixed flag value, instead of finishing
        // back through the stack.
        if (id == android.R.id.home) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(67108864);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a free-form recognition request in the current source language and launches it, while
     * the result goes to the callback registered in the constructor. Any exception, such as when
     * no activity can handle the intent, propagates up to onClick, which catches it.
     */
    public final void startSpeechRecognition() {
        Intent addCategory = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        addCategory.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
        LanguageConfig languageConfig1 = this.languageConfig;
        if (languageConfig1 == null) {
            Preconditions.throwUninitializedPropertyAccessException("languageConfig");
            throw null;
        }
        // The language extra is taken from the source speech code after conversion by
        // LanguageCodes.toSpeechTag, so after a swap the recognizer listens for the other
        // language.
        addCategory.putExtra("android.speech.extra.LANGUAGE", LanguageCodes.toSpeechTag(languageConfig1.sourceSpeakCode));
        addCategory.putExtra("android.speech.extra.PROMPT", getString(2131820911));
        // A launcher call only hands the request off; it does not wait for recognition to finish.
        this.launcher.launch(addCategory);
    }

    /**
     * Sets both frames to visibility 0, the opposite of the value 8 that the clear-history branch
     * applies to the same two frames.
     */
    public final void showFrames() {
        ActivityBinding binding = this.binding;
        if (binding == null) {
            Preconditions.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((FrameLayout) ((VoiceChatLayoutBinding) binding.content).loadingFrame).setVisibility(0);
        ActivityBinding binding2 = this.binding;
        if (binding2 == null) {
            Preconditions.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((FrameLayout) ((VoiceChatLayoutBinding) binding2.content).emptyFrame).setVisibility(0);
    }
}
