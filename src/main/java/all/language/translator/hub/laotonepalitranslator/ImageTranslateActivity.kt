/*
 * Screen for translating text taken from a picked image: the chosen image URI goes to a
 * TranslatorController, and the resulting text is shown with clear, speak, copy, share, submit and
 * language-swap actions. onCreate builds a LanguageConfig from the current LanguageCodes values,
 * routes every card and button to the single onClick, then builds the controller before the
 * TextToSpeech engine, text watcher and editor handler, since each of them takes it. Both picker
 * launchers hand their URI to the controller. The speech engine is released in onStop and
 * onDestroy and rebuilt on each swap.
 */
package all.language.translator.hub.laotonepalitranslator

import support.ConnectivityCheck
import state.LanguageCodes
import app.translator.EditorActionHandler
import app.translator.LanguageConfig
import app.translator.TranslateTextWatcher
import app.translator.TranslatorController as TranslationController
import app.translator.TtsVisibilityListener as TtsInitListener
import ui.ActivityImageTranslateBinding
import ui.ActivityBinding
import android.content.ClipData
import android.content.ClipboardManager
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
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import com.google.android.material.snackbar.Snackbar

/**
 * One OnClickListener serves all bound views, and onClick tells them apart by comparing the
 * clicked view against each binding field.
 */
class ImageTranslateActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Inflated in onCreate, so touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityImageTranslateBinding

    lateinit var secondaryBinding: ActivityBinding

    /**
     * A copy of the global LanguageCodes values taken once in onCreate; later changes to
     * LanguageCodes do not reach it.
     */
    lateinit var languageConfig: LanguageConfig
    lateinit var imageActionsHelper: TranslationController

    // Image picking
    val mediaPicker = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        imageActionsHelper.processImageUri(uri)
    }

    /**
     * Intent-based alternative to mediaPicker; result.data?.data is null when the picker returns
     * no intent, and that null is passed on to processImageUri unchanged.
     */
    val fallbackPicker: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        imageActionsHelper.processImageUri(result.data?.data)
    }

    /**
     * Enabled from construction, so every back press is intercepted; it finishes this screen and
     * starts MainActivity without flags, unlike the home menu item, which uses
     * FLAG_ACTIVITY_CLEAR_TOP.
     */
    val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val intent = Intent(this@ImageTranslateActivity, MainActivity::class.java)
            finish()
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImageTranslateBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // apply sets the toolbar title before the toolbar is installed as the action bar.
        setSupportActionBar(binding.toolbar.apply {
            title = getString(R.string.image)
        })
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        secondaryBinding = ActivityBinding(this)

        // Argument order is display names, then translation codes, then speech codes.
        languageConfig = LanguageConfig(
            LanguageCodes.sourceLanguage,
            LanguageCodes.targetLanguage,
            LanguageCodes.sourceCode,
            LanguageCodes.targetCode,
            LanguageCodes.sourceSpeakCode,
            LanguageCodes.targetSpeakCode
        )

        val clearCard: CardView = binding.content.clearCard
        clearCard.setOnClickListener(this)

        val speakCard: CardView = binding.content.speakCard
        speakCard.setOnClickListener(this)

        val copyCard: CardView = binding.content.copyCard
        copyCard.setOnClickListener(this)

        val resetButton: CardView = binding.content.clearButton
        resetButton.setOnClickListener(this)

        val shareCard: CardView = binding.content.shareCard
        shareCard.setOnClickListener(this)

        val submitButton: Button = binding.content.submitButton
        submitButton.setOnClickListener(this)

        val ivSwap: ImageView = binding.content.swapView
        ivSwap.setOnClickListener(this)

        // Fields are emptied before the TranslateTextWatcher is attached below, so these setText
        // calls do not reach it.
        binding.content.inputText.setText("")
        binding.content.outputText.setText("")
        // Lets a long translation scroll inside the TextView instead of being cut off.
        binding.content.outputText.movementMethod = ScrollingMovementMethod()

        binding.content.sourceLabel.text = languageConfig.sourceLanguage
        binding.content.targetLabel.text = languageConfig.targetLanguage

        imageActionsHelper = TranslationController(
            this,
            binding,
            languageConfig,
            ConnectivityCheck(5, this),
            { inputText ->
                try {
                    // Translation callback: runs performTranslation on the given text with an
                    // empty completion lambda, and any exception it throws is caught and dropped
                    // here, so nothing reaches the user.
                    TranslationController.performTranslation(
                        imageActionsHelper,
                        inputText,
                        {
                        }
                    )
                } catch (e: Exception) {
                }
            },
            {
                // The second callback returns true on every call.
                true
            }
        )

        // The speech locale comes from the target speak code, so the engine follows the current
        // target language.
        val targetSpanLocale = LanguageCodes.getLocaleFromLanguageCode(languageConfig.targetSpeakCode)
        val textListener = TtsInitListener(imageActionsHelper, targetSpanLocale, 1)
        // TextToSpeech initialises asynchronously and reports to textListener once ready.
        imageActionsHelper.ttsOther = TextToSpeech(this, textListener)

        // Initializing key listeners
        val v = imageActionsHelper
        // Watches typed input through the controller, with a fresh JobRef passed in.
        val callback = TranslateTextWatcher(runtime.JobRef(), v, 1)
        v.binding.content.inputText.addTextChangedListener(callback)
        v.binding.content.inputText.setOnEditorActionListener(EditorActionHandler(1, v))

        // Handle back press
        onBackPressedDispatcher.addCallback(this, backPressCallback)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_image_viewer, menu)
        return true
    }

    /**
     * Both handled items use FLAG_ACTIVITY_CLEAR_TOP, which clears the activities above the target
     * if it is already in the task; the result of super is returned in every case, not true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_history -> {
                startActivity(Intent(this, TextHistoryListActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                })
            }

            android.R.id.home -> {
                startActivity(Intent(this, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                })
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs on every stop, and again via onDestroy, so releaseTts can be called twice in a row.
     */
    override fun onStop() {
        super.onStop()
        imageActionsHelper.releaseTts()
    }

    override fun onDestroy() {
        // Released before super.onDestroy, while the controller still holds its engine.
        imageActionsHelper.releaseTts()
        super.onDestroy()
    }

    override fun onClick(v: View?) {
        // A null view has nothing to match, so it is ignored.
        if (v == null) return
        val binding = binding
        when (v) {
            // This card clears the input and then opens the image picker through the controller
            // with both launchers; the chosen image returns through their callbacks.
            binding.content.clearCard -> {
                val etInput = binding.content.inputText
                etInput.setText("")
                imageActionsHelper.pickMedia(mediaPicker, fallbackPicker)
            }

            // Empties both the input and the output, without picking or translating.
            binding.content.clearButton -> {
                val etInput = binding.content.inputText
                val tvOutput = binding.content.outputText
                etInput.setText("")
                tvOutput.text = ""
            }

            binding.content.speakCard -> {
                val translated = binding.content.outputText.text.toString()
                // Speaks the displayed translation using the activity's own languageConfig target
                // speech code.
                TranslationController.speak(imageActionsHelper, translated, languageConfig.targetSpeakCode, v)
            }

            binding.content.copyCard -> {
                val text = binding.content.outputText.text.toString()
                // Copies only non-empty output; an empty output shows the error snackbar instead.
                if (text.isNotEmpty()) {
                    val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("key", text)
                    clipboard.setPrimaryClip(clip)
                    Snackbar.make(v, getString(R.string.text_copied), Snackbar.LENGTH_SHORT)
                        .show()
                } else {
                    Snackbar.make(v, getString(R.string.error_nothing_translated), Snackbar.LENGTH_SHORT)
                        .show()
                }
            }

            binding.content.shareCard -> {
                val text = binding.content.outputText.text.toString()
                if (text.isNotEmpty()) {
                    // Plain-text ACTION_SEND with a subject, sent through a chooser so the user
                    // picks the target app.
                    val intent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_SUBJECT, getString(R.string.translated_text))
                        putExtra(Intent.EXTRA_TEXT, text)
                    }
                    startActivity(Intent.createChooser(intent, getString(R.string.chat_share)))
                } else {
                    Snackbar.make(v, getString(R.string.error_nothing_translated), Snackbar.LENGTH_SHORT)
                        .show()
                }
            }

            binding.content.submitButton -> {
                // The keyboard is hidden first so it does not cover the result area.
                val imm = v.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)

                imageActionsHelper.onTranslateClick(v)
            }

            binding.content.swapView -> {
                // The rotation animation is only visual feedback; the swap itself happens below.
                val anim = AnimationUtils.loadAnimation(imageActionsHelper.activity, R.anim.nav_rotate_around_center_point)
                binding.content.swapView.startAnimation(anim)

                // Swaps the controller's languageConfig, and both labels are then reset from it.
                LanguageConfig.swap(imageActionsHelper.languageConfig)
                imageActionsHelper.binding.content.sourceLabel.text = imageActionsHelper.languageConfig.sourceLanguage
                imageActionsHelper.binding.content.targetLabel.text = imageActionsHelper.languageConfig.targetLanguage

                val editor = LanguageCodes.getLocaleFromLanguageCode(imageActionsHelper.languageConfig.targetSpeakCode)
                val targetSpanLocale = editor
                val textListener = TtsInitListener(imageActionsHelper, targetSpanLocale, 1)
                // A new TextToSpeech replaces ttsOther, whose old engine is shut down, so it
                // follows the new target language.
                (imageActionsHelper.ttsOther as TextToSpeech?)?.shutdown()
                imageActionsHelper.ttsOther = TextToSpeech(imageActionsHelper.activity, textListener)

                // Trimmed first, so "  hello " becomes "hello" (length 5) and is translated again
                // in the new direction, while "   " becomes empty and shows no_search_data.
                val inputText = imageActionsHelper.binding.content.inputText.text.toString().trim()
                if (inputText.length > 0) {
                    // A translation runs only when the controller's networkCheck returns true;
                    // otherwise a no_internet snackbar appears.
                    if (imageActionsHelper.networkCheck.invoke()) {
                        imageActionsHelper.onTranslate.invoke(inputText)
                    } else {
                        Snackbar.make(v, getString(R.string.no_internet), Snackbar.LENGTH_SHORT)
                            .show()
                    }
                } else {
                    Snackbar.make(v, getString(R.string.no_search_data), Snackbar.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
