/*
 * Runs a translation screen where the user dictates or types text, translates it, and then speaks,
 * copies, shares or swaps the language pair. onCreate binds the layout by hand, builds a
 * LanguageConfig from LanguageCodes, and hands both to a TranslationController, which owns the
 * text-to-speech engines and the translation callbacks. Every control uses this activity as its
 * click listener, and onClick sends each view to one action on the controller. The binding and
 * config must exist before the controller is built, and the controller must exist before any
 * click, stop or destroy.
 */
package all.language.translator.hub.laotonepalitranslator

import support.ConnectivityCheck

import ui.ActivityBinding

import app.translator.EditorActionHandler
import app.translator.LanguageConfig
import app.translator.TranslateTextWatcher
import app.translator.TranslatorController as TranslationController
import app.translator.TtsSpeakListener
import app.translator.TtsVisibilityListener

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.text.method.ScrollingMovementMethod
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.callbacks.BackPressedCallback
import androidx.viewbinding.ViewBindings

import app.tasks.TranslateInputHandler

import com.google.android.material.snackbar.Snackbar

import ui.ContentBinding

import state.LanguageCodes

import kotlin.jvm.internal.Ref

/**
 * It is the one OnClickListener for seven controls, and onClick tells them apart by view
 * reference, not by id.
 */
class VoiceTranslateActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Set once in onCreate before setContentView and passed to the controller. onClick reads views
     * both through this field and through helper.binding.
     */
    lateinit var binding: ActivityBinding
    lateinit var adp: ActivityBinding
    /**
     * Built in onCreate from the LanguageCodes values at that moment and passed to the controller.
     * The speak branch reads targetSpeakCode from this field.
     */
    lateinit var languageConfig: LanguageConfig
    /**
     * Assigned near the end of onCreate, after the click listeners are registered. Clicks only
     * arrive after onCreate returns, so it is set by then, but onStop and onDestroy also
     * dereference it.
     */
    lateinit var voiceActionsHelper: TranslationController

    /**
     * Registered with onBackPressedDispatcher at the end of onCreate, with this activity as
     * lifecycle owner.
     */
    @JvmField
    val backCallback = BackPressedCallback(this, 16)

    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * A null view does nothing. Each branch returns after its action, so one click triggers at
     * most one action, and a view that matches no control falls through silently.
     */
    override fun onClick(view: View?) {
        if (view != null) {
            val content = binding.content
            // Input is cleared before voice input starts. If startVoiceInput throws, the stack
            // trace is printed, a snackbar is shown, and the input stays empty.
            if (view == content.startVoiceCard) {
                binding.content.inputText.setText("")
                try {
                    voiceActionsHelper.startVoiceInput()
                    return
                } catch (e: Exception) {
                    e.printStackTrace()
                    val message = getString(2131820639)
                    Snackbar.make(binding.root, message, -1).show()
                }
            } else {
                val isClear = view == content.clearCard
                val outputText = content.outputText
                // Clearing goes through setText, so the TextWatcher added in onCreate is notified
                // of the empty input. onClick itself starts no translation.
                if (isClear) {
                    content.inputText.setText("")
                    outputText.setText("")
                    return
                }
                if (view == content.speakCard) {
                    val helper = voiceActionsHelper
                    val text = outputText.text.toString()
                    val targetSpeakCode = languageConfig.targetSpeakCode
                    val context: Context = helper.activity
                    // isBlank rejects both empty and whitespace-only output, for example "   ",
                    // before any engine is touched.
                    if (text.isBlank()) {
                        Snackbar.make(view, context.getString(2131820630), -1).show()
                        return
                    }
                    // Stop any utterance still in progress before starting a new engine
                    val currentTts = helper.tts
                    // The previous engine is shut down, speaking or idle, before it is replaced.
                    if (currentTts != null) {
                        currentTts.shutdown()
                    }
                    // A new engine is built on every press, and the actual speaking is left to the
                    // TtsSpeakListener init callback with the target speak code and text. Pressing
                    // twice quickly shuts down the first engine, which can cut its utterance
                    // short.
                    helper.tts = TextToSpeech(context, TtsSpeakListener(4, helper, targetSpeakCode, text))
                    return
                }
                if (view == content.copyCard) {
                    val helper = voiceActionsHelper
                    val translatedText = helper.binding.content.outputText.text.toString()
                    val context: Context = helper.activity
                    // Unlike speak, this tests length, so whitespace-only output such as "  " is
                    // still copied. Empty output gets the same message as the share branch.
                    if (translatedText.length > 0) {
                        val clipboard = context.getSystemService("clipboard") as ClipboardManager
                        // "key" is only the clip label. The clipboard receives the translated text
                        // as plain text.
                        clipboard.setPrimaryClip(ClipData.newPlainText("key", translatedText))
                        Snackbar.make(view, context.getString(2131820920), -1).show()
                        return
                    }
                    Snackbar.make(view, context.getString(2131820773), -1).show()
                    return
                }
                if (view == content.shareCard) {
                    val helper = voiceActionsHelper
                    val translatedText = helper.binding.content.outputText.text.toString()
                    val context: Context = helper.activity
                    if (translatedText.length > 0) {
                        // The ACTION_SEND intent carries a subject string and the translation, and
                        // is wrapped in a chooser so the user picks the target app.
                        val intent = Intent("android.intent.action.SEND")
                        intent.setType("text/plain")
                        intent.putExtra("android.intent.extra.SUBJECT", context.getString(2131820906))
                        intent.putExtra("android.intent.extra.TEXT", translatedText)
                        context.startActivity(Intent.createChooser(intent, context.getString(2131820577)))
                        return
                    }
                    Snackbar.make(view, context.getString(2131820773), -1).show()
                    return
                }
                // Swapping runs in this order: start the animation, swap the config, rewrite both
                // language labels, rebuild ttsOther for the new target speak code, then
                // retranslate the current input.
                if (view == content.swapButton) {
                    val helper = voiceActionsHelper
                    val context: Context = helper.activity
                    val animation = AnimationUtils.loadAnimation(context, R.anim.nav_rotate_around_center_point)
                    val helperBinding = helper.binding
                    helperBinding.content.swapButton.startAnimation(animation)
                    val config = helper.languageConfig
                    LanguageConfig.swap(config)
                    val helperContent = helperBinding.content
                    // Labels are read from config after swap, so they show the new pair. For
                    // example, a source of A and a target of B become A in the target label and B
                    // in the source label.
                    helperContent.sourceLanguageText.setText(config.sourceLanguage)
                    helperContent.targetLanguageText.setText(config.targetLanguage)
                    val locale = LanguageCodes.localeFor(config.targetSpeakCode)
                    // A fresh engine is built for the new target speak code on every swap. The
                    // previous ttsOther is shut down first.
                    (helper.ttsOther as TextToSpeech?)?.shutdown()
                    helper.ttsOther = TextToSpeech(context, TtsVisibilityListener(helper, locale, 2))
                    // The input is trimmed first, so "  hi " is sent as "hi", while "   " becomes
                    // empty and shows the nothing-to-translate message instead.
                    val inputText = helperContent.inputText.text.toString().trim()
                    if (inputText.length > 0) {
                        // Translation runs only when networkCheck returns true. Otherwise a
                        // snackbar is shown and the labels stay swapped without a new translation.
                        if (helper.networkCheck.invoke()) {
                            helper.onTranslate.invoke(inputText)
                            return
                        }
                        Snackbar.make(view, context.getString(2131820598), -1).show()
                        return
                    }
                    Snackbar.make(view, context.getString(2131820630), -1).show()
                    return
                }
                if (view == content.translateButton) {
                    val inputMethodManager =
                        view.context.getSystemService("input_method") as InputMethodManager
                    // The keyboard is hidden using the button's window token before the controller
                    // handles the translate action.
                    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
                    voiceActionsHelper.onTranslateClick(view)
                    return
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated with no parent and attachToRoot false. Its root must be a
        // CoordinatorLayout, because the cast below throws if it is not.
        val rootView = layoutInflater.inflate(2131427372, null, false)
        // The included content layout is looked up first. If it is absent, the
        // NullPointerException names its resource.
        val contentView = ViewBindings.findChildViewById<View>(rootView, 2131230889)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(2131230889)
            )
        // Every required view of the included content layout must be present; missingId names the first absent one
        var missingId = 2131230794
        // The labelled run block returns null at the first lookup that fails. Views that are only
        // checked, not kept, still fail the bind if absent, and only twelve of them are passed to
        // ContentBinding.
        val content = run bind@{
            if (ViewBindings.findChildViewById<FrameLayout>(contentView, 2131230794) == null) return@bind null
            missingId = 2131230795
            if (ViewBindings.findChildViewById<FrameLayout>(contentView, 2131230795) == null) return@bind null
            missingId = 2131230827
            if (ViewBindings.findChildViewById<Guideline>(contentView, 2131230827) == null) return@bind null
            missingId = 2131230833
            if (ViewBindings.findChildViewById<LinearLayout>(contentView, 2131230833) == null) return@bind null
            missingId = 2131230834
            if (ViewBindings.findChildViewById<LinearLayout>(contentView, 2131230834) == null) return@bind null
            missingId = 2131230839
            val clearCard = ViewBindings.findChildViewById<CardView>(contentView, 2131230839) ?: return@bind null
            missingId = 2131230840
            val copyCard = ViewBindings.findChildViewById<CardView>(contentView, 2131230840) ?: return@bind null
            missingId = 2131230843
            val shareCard = ViewBindings.findChildViewById<CardView>(contentView, 2131230843) ?: return@bind null
            missingId = 2131230845
            val startVoiceCard =
                ViewBindings.findChildViewById<CardView>(contentView, 2131230845) ?: return@bind null
            missingId = 2131230846
            val speakCard = ViewBindings.findChildViewById<CardView>(contentView, 2131230846) ?: return@bind null
            missingId = 2131230872
            if (ViewBindings.findChildViewById<ConstraintLayout>(contentView, 2131230872) == null) return@bind null
            missingId = 2131230989
            if (ViewBindings.findChildViewById<Guideline>(contentView, 2131230989) == null) return@bind null
            missingId = 2131230990
            if (ViewBindings.findChildViewById<ConstraintLayout>(contentView, 2131230990) == null) return@bind null
            missingId = 2131231185
            val progressBar =
                ViewBindings.findChildViewById<ProgressBar>(contentView, 2131231185) ?: return@bind null
            missingId = 2131231246
            if (ViewBindings.findChildViewById<CardView>(contentView, 2131231246) == null) return@bind null
            missingId = 2131231247
            val sourceLanguageText =
                ViewBindings.findChildViewById<TextView>(contentView, 2131231247) ?: return@bind null
            missingId = 2131231248
            val inputText = ViewBindings.findChildViewById<EditText>(contentView, 2131231248) ?: return@bind null
            missingId = 2131231281
            val swapButton = ViewBindings.findChildViewById<ImageView>(contentView, 2131231281) ?: return@bind null
            missingId = 2131231282
            if (ViewBindings.findChildViewById<ConstraintLayout>(contentView, 2131231282) == null) return@bind null
            missingId = 2131231300
            if (ViewBindings.findChildViewById<CardView>(contentView, 2131231300) == null) return@bind null
            missingId = 2131231301
            val targetLanguageText =
                ViewBindings.findChildViewById<TextView>(contentView, 2131231301) ?: return@bind null
            missingId = 2131231302
            val outputText = ViewBindings.findChildViewById<TextView>(contentView, 2131231302) ?: return@bind null
            missingId = 2131231337
            if (ViewBindings.findChildViewById<ConstraintLayout>(contentView, 2131231337) == null) return@bind null
            missingId = 2131231350
            val translateButton =
                ViewBindings.findChildViewById<Button>(contentView, 2131231350) ?: return@bind null
            missingId = 2131231371
            if (ViewBindings.findChildViewById<ConstraintLayout>(contentView, 2131231371) == null) return@bind null
            missingId = 2131231372
            if (ViewBindings.findChildViewById<ConstraintLayout>(contentView, 2131231372) == null) return@bind null
            ContentBinding(
                clearCard, copyCard, shareCard, startVoiceCard, speakCard, progressBar,
                sourceLanguageText, inputText, swapButton, targetLanguageText, outputText, translateButton
            )
        }
        // missingId still holds the id set just before the failing lookup, so the exception names
        // that view's resource.
        if (content == null) {
            throw NullPointerException(
                "Missing required view with ID: " + contentView.resources.getResourceName(missingId)
            )
        }
        val toolbar = ViewBindings.findChildViewById<Toolbar>(rootView, 2131231335)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(2131231335)
            )
        // The binding is assigned before setContentView, so everything after this point can use
        // binding.
        val coordinatorLayout = rootView as CoordinatorLayout
        binding = ActivityBinding(coordinatorLayout, content, toolbar, 27)
        setContentView(coordinatorLayout)
        // The title is set on the toolbar before it becomes the support action bar.
        binding.toolbar.setTitle(getString(2131820947))
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        // supportActionBar can be null, for example when the theme supplies no action bar. In that
        // case the up button is not enabled.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.show()
        }

        // adp is built separately from binding and is not passed to the controller. The
        // controller only ever sees binding.
        adp = ActivityBinding(this)
        // The config is a snapshot of the current LanguageCodes values. Later swaps change the
        // config, not LanguageCodes.
        languageConfig = LanguageConfig(
            LanguageCodes.sourceLanguage, LanguageCodes.targetLanguage, LanguageCodes.sourceCode,
            LanguageCodes.targetCode, LanguageCodes.sourceSpeakCode, LanguageCodes.targetSpeakCode
        )
        // All seven controls route to onClick, which chooses the action by comparing view
        // references.
        binding.content.startVoiceCard.setOnClickListener(this)
        binding.content.speakCard.setOnClickListener(this)
        binding.content.copyCard.setOnClickListener(this)
        binding.content.clearCard.setOnClickListener(this)
        binding.content.shareCard.setOnClickListener(this)
        binding.content.swapButton.setOnClickListener(this)
        binding.content.translateButton.setOnClickListener(this)
        // Both fields are cleared before the TextWatcher is attached below, so this clearing does
        // not reach the watcher.
        binding.content.inputText.setText("")
        binding.content.outputText.setText("")
        // ScrollingMovementMethod lets a long translation scroll inside the output TextView.
        binding.content.outputText.setMovementMethod(ScrollingMovementMethod())
        binding.content.sourceLanguageText.setText(languageConfig.sourceLanguage)
        binding.content.targetLanguageText.setText(languageConfig.targetLanguage)

        val config = languageConfig
        // The controller receives this activity, the binding, the config, a connectivity check and
        // a TranslateInputHandler. The swap branch later uses its networkCheck and onTranslate.
        val helper = TranslationController(
            this, binding, config, ConnectivityCheck(7, this), TranslateInputHandler(this, 3)
        )
        voiceActionsHelper = helper
        val locale = LanguageCodes.localeFor(config.targetSpeakCode)
        // An initial ttsOther engine is built for the target speak locale, and each swap replaces
        // it.
        helper.ttsOther = TextToSpeech(this, TtsVisibilityListener(helper, locale, 2))

        val inputHelper = voiceActionsHelper
        // A new JobRef is created on each onCreate and is handed only to the TextWatcher.
        val pendingInput = runtime.JobRef()
        val helperBinding = inputHelper.binding
        helperBinding.content.inputText.addTextChangedListener(TranslateTextWatcher(pendingInput, inputHelper, 3))
        // Editor actions on the input, such as the keyboard's action key, are handled by
        // EditorActionHandler with the same controller.
        helperBinding.content.inputText.setOnEditorActionListener(EditorActionHandler(3, inputHelper))
        // The back callback is added last, once the controller it may rely on exists.
        onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning true makes the inflated menu visible.
        menuInflater.inflate(2131558401, menu)
        return true
    }

    override fun onDestroy() {
        // The engines are released before super.onDestroy. Since onStop also releases them, a
        // normal finish calls releaseTts twice.
        voiceActionsHelper.releaseTts()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        // The history item opens TextHistoryListActivity, and the up arrow opens MainActivity,
        // both with the same intent flags.
        if (itemId == 2131230783) {
            val intent = Intent(this, TextHistoryListActivity::class.java)
            intent.setFlags(67108864)
            startActivity(intent)
        } else if (itemId == android.R.id.home) {
            val intent = Intent(this, MainActivity::class.java)
            intent.setFlags(67108864)
            startActivity(intent)
        }
        // super is called for every item, including the two handled above, and its result is
        // returned as is.
        return super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        super.onStop()
        // The engines are released whenever the screen stops. Speak builds a fresh engine on each
        // press, and a swap rebuilds ttsOther.
        voiceActionsHelper.releaseTts()
    }
}
