/*
 * A translation screen: onCreate inflates the layout, checks that every required child view is
 * present and builds the bindings, copies the current language choice from LanguageCodes into a
 * LanguageConfig, and creates a TranslationController that holds the binding, config and
 * connectivity and submit handlers. It then creates two TextToSpeech engines, one for the source
 * and one for the target language, and attaches a text watcher and an editor action listener to
 * the input field. Button clicks all go through onClick, which reads and changes state through the
 * controller. onCreate must finish before any click, because the lateinit fields are only set
 * there; releaseTts is called from both onStop and onDestroy.
 */
package all.language.translator.hub.laotonepalitranslator

import support.ConnectivityCheck

import L1.u_2

import ui.ActivityBinding
import ui.ContentBinding

import app.translator.EditorActionHandler
import app.translator.TranslateTextWatcher
import app.translator.TranslatorController as TranslationController
import app.translator.LanguageConfig
import app.translator.TargetTtsInitListener

import runtime.JobRef

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.text.method.ScrollingMovementMethod
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.callbacks.BackPressedCallback

import app.tasks.TranslateInputHandler


import state.LanguageCodes

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.snackbar.Snackbar

/**
 * Serves as the click listener for its own buttons, so a single onClick handles every action on
 * the screen.
 */
class TextTranslateActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Assigned in onCreate once the layout is inflated; onClick reads the input and output fields
     * and the buttons through it.
     */
    lateinit var binding: ActivityBinding
    lateinit var adp: ActivityBinding
    /**
     * Created in onCreate after binding and languageConfig, because its constructor takes both.
     * onClick reaches the speech engines, connectivity check, translate callback and activity
     * through it.
     */
    lateinit var textActionsHelper: TranslationController
    /**
     * Built once in onCreate from the LanguageCodes values at that moment. The speak buttons read
     * the speak codes from this field, while the swap button changes the controller's
     * languageConfig.
     */
    lateinit var languageConfig: LanguageConfig
    /**
     * Built when the activity is constructed but only takes effect once onCreate registers it with
     * the back-press dispatcher.
     */
    val backPressedCallback = BackPressedCallback(this, 14)

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Finds the clicked view by comparing it to each bound view in turn; a null view or a view
     * matching no branch does nothing.
     */
    override fun onClick(view: View?) {
        if (view == null) return

        val content = binding.content
        val inputText = content.inputText
        val outputText = content.outputText

        when (view) {
            content.speakInputButton -> {
                val text = inputText.text.toString()
                // Speaks the input text using the source speak code; the target speak code is used
                // for the output button further down.
                TranslationController.speak(
                    textActionsHelper,
                    text,
                    languageConfig.sourceSpeakCode,
                    view
                )
            }

            content.pasteButton -> {
                val context = textActionsHelper.activity
                // Any exception thrown while reading the clipboard shows the same "nothing to
                // paste" message as an empty clipboard, so the user sees no difference between the
                // two.
                try {
                    val clipboard = context.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    val clipData = clipboard.primaryClip
                    if (clipData != null && clipData.itemCount > 0) {
                        // The clip text is null for non-text items, which paste as empty text.
                        val pastedText = clipData.getItemAt(0).text?.toString().orEmpty()
                        textActionsHelper.binding.content.inputText.setText(pastedText)
                        if (pastedText.trim().isNotEmpty()) {
                            // The network check runs only after the field is filled, so offline
                            // the pasted text stays in the input and only the translation is
                            // skipped.
                            if (textActionsHelper.networkCheck.invoke()) {
                                // The field is set to the raw clipboard text, but only the trimmed
                                // copy is submitted; a clip of only spaces gets the empty-input
                                // message instead.
                                val trimmed = pastedText.trim().toString()
                                textActionsHelper.onTranslate.invoke(trimmed)
                            } else {
                                Snackbar.make(view, context.getString(R.string.check_internet), Snackbar.LENGTH_SHORT)
                                    .show()
                            }
                        } else {
                            Snackbar.make(view, context.getString(R.string.can_t_translate_empty_text), Snackbar.LENGTH_SHORT)
                                .show()
                        }
                    } else {
                        Snackbar.make(view, context.getString(R.string.nothing_to_paste), Snackbar.LENGTH_SHORT)
                            .show()
                    }
                } catch (e: Exception) {
                    Snackbar.make(view, context.getString(R.string.nothing_to_paste), Snackbar.LENGTH_SHORT)
                        .show()
                }
            }

            // Clears both fields at once, so no output is left for a source text that is no longer
            // there.
            content.clearButton -> {
                inputText.setText("")
                outputText.setText("")
            }

            content.speakOutputButton -> {
                val text = outputText.text.toString()
                TranslationController.speak(
                    textActionsHelper,
                    text,
                    languageConfig.targetSpeakCode,
                    view
                )
            }

            // Copies the output exactly as displayed; only a fully empty output gets the "no text"
            // message, so output made only of spaces is still copied.
            content.copyButton -> {
                val text = textActionsHelper.binding.content.outputText.text.toString()
                val context = textActionsHelper.activity
                if (text.isNotEmpty()) {
                    val clipboard = context.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("key", text))
                    Snackbar.make(view, context.getString(R.string.text_copied), Snackbar.LENGTH_SHORT).show()
                } else {
                    Snackbar.make(view, context.getString(R.string.no_text), Snackbar.LENGTH_SHORT)
                        .show()
                }
            }

            // Shares the output through the system chooser; the subject and chooser title are
            // string resources, and empty output only shows a message.
            content.shareButton -> {
                val text = textActionsHelper.binding.content.outputText.text.toString()
                val context = textActionsHelper.activity
                if (text.isNotEmpty()) {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    shareIntent.putExtra(
                        android.content.Intent.EXTRA_SUBJECT,
                        context.getString(2131820906)
                    )
                    shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, text)
                    context.startActivity(
                        Intent.createChooser(
                            shareIntent,
                            context.getString(2131820577)
                        )
                    )
                } else {
                    Snackbar.make(view, context.getString(R.string.no_text), Snackbar.LENGTH_SHORT)
                        .show()
                }
            }

            // The steps run in this order: start the rotation, swap the config, refresh the
            // labels, rebuild both speech engines, then translate again. For example, with source
            // A and target B the labels read B and A after the swap, and the source-side engine is
            // rebuilt with B's speak code.
            content.swapButton -> {
                val context = textActionsHelper.activity
                val anim: Animation = AnimationUtils.loadAnimation(context, R.anim.nav_rotate_around_center_point)
                val bindingLocal = textActionsHelper.binding
                bindingLocal.content.swapButton.startAnimation(anim)

                val config = textActionsHelper.languageConfig
                LanguageConfig.swap(config)

                val contentLocal = bindingLocal.content
                contentLocal.sourceLabel.text = config.sourceLanguage
                contentLocal.targetLabel.text = config.targetLanguage

                // The locales are read after the swap, so each engine gets the language of its new
                // side.
                val locale1 = LanguageCodes.toLocale(config.sourceSpeakCode)
                val locale2 = LanguageCodes.toLocale(config.targetSpeakCode)

                // Speech engines are re-created for the swapped languages; the old ones are shut
                // down first.
                (textActionsHelper.ttsOther as TextToSpeech?)?.shutdown()
                (textActionsHelper.afterProcess as TextToSpeech?)?.shutdown()
                // As in onCreate, the source-side engine gets 0 and the target-side engine gets 1
                // as the listener's last argument; keep that pairing when changing this code.
                textActionsHelper.ttsOther =
                    TextToSpeech(context, TargetTtsInitListener(textActionsHelper, locale1, 0))
                textActionsHelper.afterProcess =
                    TextToSpeech(context, TargetTtsInitListener(textActionsHelper, locale2, 1))

                // The current input is submitted again so that the output matches the new
                // direction. With empty input the swap has still happened, and only the
                // translation is replaced by the empty-text message.
                val bindingLocalInput = contentLocal.inputText
                val text = bindingLocalInput.text.toString()
                val trimmed = text.trim().toString()
                if (trimmed.isNotEmpty()) {
                    if (textActionsHelper.networkCheck.invoke()) {
                        textActionsHelper.onTranslate.invoke(trimmed)
                    } else {
                        Snackbar.make(view, context.getString(R.string.check_internet), Snackbar.LENGTH_SHORT)
                            .show()
                    }
                } else {
                    Snackbar.make(view, context.getString(R.string.can_t_translate_empty_text), Snackbar.LENGTH_SHORT)
                        .show()
                }
            }

            // Hides the soft keyboard through the clicked view's window token, then passes the
            // click to the controller's own translate handler.
            content.hideKeyboardButton -> {
                val inputMethodManager =
                    view.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
                textActionsHelper.onTranslateClick(view)
            }
        }
    }

    /**
     * Builds the bindings by hand. Each lookup that returns null throws a NullPointerException
     * naming the missing resource, so a layout missing any listed ID fails at startup instead of
     * at the first click.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        val root = layoutInflater.inflate(2131427370, null, false)

        // The content container is looked up in the inflated root, and all the lookups that follow
        // search inside this container.
        val inflatedView: View = u_2.a(root, 2131230887)
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(2131230887)}"
            )

        // Every required view of the content layout must be present
        u_2.a(inflatedView, 2131230794) as FrameLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ${inflatedView.resources.getResourceName(2131230794)}"
            )

        u_2.a(inflatedView, 2131230795) as FrameLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ${inflatedView.resources.getResourceName(2131230795)}"
            )

        u_2.a(inflatedView, 2131230827) as Guideline?
            ?: throw NullPointerException(
                "Missing required view with ID: ${inflatedView.resources.getResourceName(2131230827)}"
            )

        u_2.a(inflatedView, 2131230833) as LinearLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ${inflatedView.resources.getResourceName(2131230833)}"
            )

        u_2.a(inflatedView, 2131230834) as LinearLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ${inflatedView.resources.getResourceName(2131230834)}"
            )

        val clearButton = u_2.a(inflatedView, 2131230839) as CardView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${inflatedView.resources.getResourceName(2131230839)}"
            )

        val copyButton = u_2.a(inflatedView, 2131230840) as CardView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${inflatedView.resources.getResourceName(2131230840)}"
            )

        val pasteButton = u_2.a(inflatedView, 2131230842) as CardView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${inflatedView.resources.getResourceName(2131230842)}"
            )

        val shareButton = u_2.a(inflatedView, 2131230843) as CardView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${inflatedView.resources.getResourceName(2131230843)}"
            )

        val speakInputButton = u_2.a(inflatedView, 2131230845) as CardView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${inflatedView.resources.getResourceName(2131230845)}"
            )

        val speakOutputButton = u_2.a(inflatedView, 2131230846) as CardView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${inflatedView.resources.getResourceName(2131230846)}"
            )

        u_2.a(inflatedView, 2131230872) as ConstraintLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ${inflatedView.resources.getResourceName(2131230872)}"
            )

        u_2.a(inflatedView, 2131230989) as Guideline?
            ?: throw NullPointerException(
                "Missing required view with ID: ${inflatedView.resources.getResourceName(2131230989)}"
            )

        u_2.a(inflatedView, 2131230990) as ConstraintLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ${inflatedView.resources.getResourceName(2131230990)}"
            )

        val inputProgress = u_2.a(inflatedView, 2131231185) as ProgressBar?
            ?: throw NullPointerException(
                "Missing required view with ID: ${inflatedView.resources.getResourceName(2131231185)}"
            )

        u_2.a(inflatedView, 2131231246) as CardView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${inflatedView.resources.getResourceName(2131231246)}"
            )

        val sourceLabel = u_2.a(inflatedView, 2131231247) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${inflatedView.resources.getResourceName(2131231247)}"
            )

        val inputText = u_2.a(inflatedView, 2131231248) as EditText?
            ?: throw NullPointerException(
                "Missing required view with ID: ${inflatedView.resources.getResourceName(2131231248)}"
            )

        val swapButton = u_2.a(inflatedView, 2131231281) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${inflatedView.resources.getResourceName(2131231281)}"
            )

        u_2.a(inflatedView, 2131231282) as ConstraintLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ${inflatedView.resources.getResourceName(2131231282)}"
            )

        u_2.a(inflatedView, 2131231300) as CardView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${inflatedView.resources.getResourceName(2131231300)}"
            )

        val targetLabel = u_2.a(inflatedView, 2131231301) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${inflatedView.resources.getResourceName(2131231301)}"
            )

        val outputText = u_2.a(inflatedView, 2131231302) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${inflatedView.resources.getResourceName(2131231302)}"
            )

        u_2.a(inflatedView, 2131231337) as ConstraintLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ${inflatedView.resources.getResourceName(2131231337)}"
            )

        val hideKeyboardButton = u_2.a(inflatedView, 2131231350) as Button?
            ?: throw NullPointerException(
                "Missing required view with ID: ${inflatedView.resources.getResourceName(2131231350)}"
            )

        u_2.a(inflatedView, 2131231371) as ConstraintLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ${inflatedView.resources.getResourceName(2131231371)}"
            )

        u_2.a(inflatedView, 2131231372) as ConstraintLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ${inflatedView.resources.getResourceName(2131231372)}"
            )

        // The cast throws ClassCastException if the content container is not a ConstraintLayout.
        val contentLayout = inflatedView as ConstraintLayout

        // Arguments are passed by position, so their order must match the ContentBinding
        // constructor; swapping two views of the same type would still compile but wire the wrong
        // buttons.
        val contentBinding = ContentBinding(
            clearButton,
            copyButton,
            pasteButton,
            shareButton,
            speakInputButton,
            speakOutputButton,
            inputProgress,
            sourceLabel,
            inputText,
            swapButton,
            targetLabel,
            outputText,
            hideKeyboardButton
        )

        // The toolbar is looked up in the outer root, not in the content container.
        val toolbar = u_2.a(root, 2131231335) as Toolbar?
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(2131231335)}"
            )

        // The cast requires the inflated root to be a CoordinatorLayout.
        val coordinatorLayout = root as CoordinatorLayout
        binding = ActivityBinding(coordinatorLayout, contentBinding, toolbar, 25)

        // The content view is set before setSupportActionBar, which needs the toolbar to already
        // be part of the activity's layout.
        setContentView(coordinatorLayout)

        binding.toolbar.setTitle(getString(2131820930))

        setSupportActionBar(binding.toolbar)
        // Turns on the up arrow, whose android.R.id.home selection is handled in
        // onOptionsItemSelected.
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            show()
        }

        adp = ActivityBinding(this)
        // Copies the current language names, translation codes and speak codes; later changes to
        // LanguageCodes do not reach this instance.
        languageConfig = LanguageConfig(
            LanguageCodes.sourceLanguage,
            LanguageCodes.targetLanguage,
            LanguageCodes.sourceCode,
            LanguageCodes.targetCode,
            LanguageCodes.sourceSpeakCode,
            LanguageCodes.targetSpeakCode
        )

        // All eight buttons share this activity as their listener, so onClick's when branches must
        // cover every one of them.
        binding.content.speakInputButton.setOnClickListener(this)
        binding.content.pasteButton.setOnClickListener(this)
        binding.content.clearButton.setOnClickListener(this)
        binding.content.speakOutputButton.setOnClickListener(this)
        binding.content.copyButton.setOnClickListener(this)
        binding.content.shareButton.setOnClickListener(this)
        binding.content.swapButton.setOnClickListener(this)
        binding.content.hideKeyboardButton.setOnClickListener(this)

        // Both fields start empty, and the output scrolls inside its own view when it is longer
        // than the visible area.
        binding.content.inputText.setText("")
        binding.content.outputText.setText("")
        binding.content.outputText.movementMethod = ScrollingMovementMethod()

        binding.content.sourceLabel.text = languageConfig.sourceLanguage
        binding.content.targetLabel.text = languageConfig.targetLanguage

        // languageConfig is passed to the controller as the same object, along with the
        // connectivity check and submit handler.
        val config = languageConfig
        val inputValidator = ConnectivityCheck(6, this)
        val onSubmit = TranslateInputHandler(this, 2)

        textActionsHelper = TranslationController(
            this,
            binding,
            config,
            inputValidator,
            onSubmit
        )

        // The engines are created after the controller because each init listener holds a
        // reference to it.
        val sourceLocale = LanguageCodes.toLocale(config.sourceSpeakCode)
        val targetLocale = LanguageCodes.toLocale(config.targetSpeakCode)

        textActionsHelper.ttsOther =
            TextToSpeech(
                this,
                TargetTtsInitListener(
                    textActionsHelper,
                    sourceLocale, 0
                )
            )
        textActionsHelper.afterProcess =
            TextToSpeech(
                this,
                TargetTtsInitListener(
                    textActionsHelper,
                    targetLocale, 1
                )
            )

        val activity = textActionsHelper
        // A new JobRef is made for each activity instance and given only to this watcher, so its
        // state is not shared with other screens.
        val debounceState = JobRef()

        val contentLocal = activity.binding.content
        val inputTextView = contentLocal.inputText
        val watcher = TranslateTextWatcher(debounceState, activity, 2)
        // Typing in the input is observed by the watcher, which also holds the controller.
        inputTextView.addTextChangedListener(watcher)

        val imeListener = EditorActionHandler(2, activity)
        // Editor actions from the soft keyboard are handled separately from the hide-keyboard
        // button.
        contentLocal.inputText.setOnEditorActionListener(imeListener)

        // Registering with this activity as lifecycle owner ties the callback to the activity's
        // lifecycle, and the dispatcher removes it when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    /**
     * Inflates the menu resource into the toolbar; returning true makes the menu show.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(2131558401, menu)
        return true
    }

    /**
     * The speech engines are released before the superclass teardown runs.
     */
    override fun onDestroy() {
        textActionsHelper.releaseTts()
        super.onDestroy()
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP finishes any activities above the target if it is already in the
     * task. The superclass result is returned for every item, including the two handled here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            2131230783 -> {
                val intent = Intent(this, TextHistoryListActivity::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
            }

            // The up arrow starts MainActivity explicitly instead of calling finish, so the screen
            // opened depends on this intent and not on the back stack.
            android.R.id.home -> {
                val intent = Intent(this, MainActivity::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Releases the speech engines each time the activity stops, in addition to the release in
     * onDestroy.
     */
    override fun onStop() {
        super.onStop()
        textActionsHelper.releaseTts()
    }
}
