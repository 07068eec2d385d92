/*
 * Runs a camera translation screen: a camera capture fills the input, which is translated into an
 * output field that can be spoken, copied, shared or cleared. One click handler picks the action
 * by which view was tapped. Translating, network checks and the text-to-speech engines are left to
 * a shared controller that is built in onCreate with the layout binding and the language pair. The
 * pair starts from the values in LanguageCodes and is swapped in place. The speech engines are
 * released when the screen stops or is destroyed, and a speak tap or swap builds a new one.
 */
package all.language.translator.hub.laotonepalitranslator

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
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import ui.ActivityCameraTranslateBinding as ActivityBinding
import imaging.ImageSourceBuilder
import imagesource.ImageSource
import kotlin.jvm.internal.Ref
import state.LanguageCodes
import support.ConnectivityCheck
import app.tasks.CameraTranslateCallback as SubmitCallback
import app.translator.EditorActionHandler
import app.translator.LanguageConfig
import app.translator.LaunchIntentAction as PerformCaptureAction
import app.translator.TranslateTextWatcher
import app.translator.TranslatorController as TranslationController
import app.translator.TtsSpeakListener
import app.translator.TtsVisibilityListener

class CameraTranslateActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Inflated layout whose content views are compared by identity in onClick and handed to the
     * controller.
     */
    lateinit var binding: ActivityBinding
    lateinit var secondaryBinding: ActivityBinding
    /**
     * Language pair built from LanguageCodes in onCreate and passed to the controller at
     * construction.
     */
    lateinit var languageConfig: LanguageConfig
    /**
     * Controller for translating, network checks and the two speech engine slots; it is assigned
     * only in onCreate, after the click listeners are set.
     */
    lateinit var cameraActionsHelper: TranslationController

    /**
     * Registered with the back dispatcher at the end of onCreate, tied to this activity's
     * lifecycle.
     */
    private val backPressedCallback = CameraBackCallback(this)

    /**
     * Registered as a property initializer because AndroidX requires registerForActivityResult
     * before the activity is started; the capture result is delivered to ImageResultCallback.
     */
    private val resultLauncher = registerForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
        ImageResultCallback(this)
    )

    /**
     * Clicks arrive on the main thread only after onCreate has returned, so the lateinit
     * controller is already set when any branch reads it.
     */
    override fun onClick(v: View?) {

        if (v == null) return

        val content = binding.content

        when (v) {

            // camera
            content.cameraCard -> {

                // The input is emptied before the camera opens.
                content.inputText.setText("")

                // Capture limits: a 720 by 1080 frame and at most 1024 * 1024 = 1,048,576 bytes;
                // start hands the launch to an action wrapping resultLauncher.
                ImageSourceBuilder(context = this@CameraTranslateActivity)
                    .setSource(source = ImageSource.CAMERA)
                    .setWidth(width = 720)
                    .setHeight(height = 1080)
                    .setMaxBytes(maxBytes = 1024 * 1024L)
                    .start(PerformCaptureAction(resultLauncher, 0))

            }

            // delete
            content.clearCard -> {
                content.inputText.setText("")
                content.outputText.setText("")
            }

            // speak
            content.speakCard -> {
                val getLastPerformTranslate = content.outputText.text.toString()
                val targetCode = languageConfig.targetSpeakCode
                // isBlank rejects whitespace-only output as well, while copy and share below test
                // only isNotEmpty and would accept it.
                if (getLastPerformTranslate.isBlank()) {
                    Snackbar.make(
                        v,
                        getString(R.string.please_translate_one_word),
                        Snackbar.LENGTH_SHORT
                    ).show()
                    return
                }

                // A speak tap shuts the previous engine down first, speaking or idle, so two
                // engines never read the same output over each other and none is left bound.
                cameraActionsHelper.tts?.shutdown()
                // Nothing is spoken here; the engine binds asynchronously and the listener
                // receives the controller, the target speak code and the text for when
                // initialization finishes.
                cameraActionsHelper.tts = TextToSpeech(
                    this@CameraTranslateActivity,
                    TtsSpeakListener(0, cameraActionsHelper, targetCode, getLastPerformTranslate)
                )
            }

            content.copyCard -> {
                val getLastPerformTranslate = content.outputText.text.toString()
                if (getLastPerformTranslate.isNotEmpty()) {

                    val clipboardManager =
                        getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    // "key" is only the clip's label; the copied content is the translation.
                    val clipData = ClipData.newPlainText("key", getLastPerformTranslate)

                    clipboardManager.setPrimaryClip(clipData)

                    Snackbar.make(
                        v, getString(R.string.text_copied),
                        Snackbar.LENGTH_SHORT
                    )
                        .show()
                } else {
                    Snackbar.make(
                        v,
                        getString(R.string.nothing_to_copy),
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }

            // share
            content.shareCard -> {
                val getLastPerformTranslate = content.outputText.text.toString()
                if (getLastPerformTranslate.isNotEmpty()) {
                    // Plain-text send with the app name as subject; wrapping it in a chooser shows
                    // the app picker every time.
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(
                        Intent.EXTRA_SUBJECT,
                        this@CameraTranslateActivity.getString(R.string.app_name)
                    )
                    intent.putExtra(Intent.EXTRA_TEXT, getLastPerformTranslate)

                    startActivity(
                        Intent.createChooser(
                            intent,
                            this@CameraTranslateActivity.getString(
                                R.string.share_to_app
                            )
                        )
                    )
                } else {
                    // An empty output reuses the same nothing-to-copy message as the copy branch.
                    Snackbar.make(
                        v,
                        getString(R.string.nothing_to_copy),
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }

            // swap
            content.swapButton -> {

                val rotateAnimation = AnimationUtils.loadAnimation(
                    this@CameraTranslateActivity, R.anim.rotate_infinite
                )
                content.swapButton.startAnimation(rotateAnimation)

                val config = cameraActionsHelper.languageConfig

                // swap changes the config object in place, so the next lines read the already
                // swapped names, e.g. a source of A and target of B now show B then A.
                LanguageConfig.swap(config)

                content.sourceLanguageText.text = config.sourceLanguage
                content.targetLanguageText.text = config.targetLanguage

                // The locale comes from the post-swap target code, which was the source code
                // before the tap.
                val locale = LanguageCodes.toLocale(config.targetSpeakCode)

                // A fresh engine is built for the new target locale after every swap; the old
                // one is shut down.
                (cameraActionsHelper.ttsOther as TextToSpeech?)?.shutdown()
                cameraActionsHelper.ttsOther = TextToSpeech(
                    this@CameraTranslateActivity,
                    TtsVisibilityListener(cameraActionsHelper, locale, 0)
                )

                // Trimmed first, so input of only spaces counts as empty and gets the
                // please-translate message.
                val sourceText = content.inputText.text.toString().trim()

                if (sourceText.isNotEmpty()) {

                    // Retranslation runs only when the controller's network check passes;
                    // otherwise a snackbar is shown and the output keeps its old text.
                    if (
                        cameraActionsHelper.networkCheck()
                    ) {

                        cameraActionsHelper.onTranslate(sourceText)
                    } else {
                        Snackbar.make(
                            v,
                            getString(R.string.translation_in_process),
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Snackbar.make(
                        v,
                        getString(R.string.please_translate_one_word),
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }

            // translate
            content.translateButton -> {
                val softInputService =
                    v.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                // The keyboard is hidden before the controller handles the tap, so it does not
                // cover the output.
                softInputService.hideSoftInputFromWindow(v.windowToken, 0)

                cameraActionsHelper.onTranslateClick(v)
            }
        }

    }

    //    inflate menu
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.history_items, menu)
        // Returning true makes the inflated history menu visible.
        return true
    }

    //    menu items click received
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId

        if (itemId == R.id.action_history) {
            val intent = Intent(
                this@CameraTranslateActivity,
                TextHistoryListActivity::class.java
            )
            // CLEAR_TOP reuses an existing history screen in the task and closes the activities
            // above it.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)

        } else {

            if (itemId == android.R.id.home) {
                val intent = Intent(
                    this@CameraTranslateActivity,
                    MainActivity::class.java
                )
                // Up goes to the main screen with the same clearing flag; both branches still
                // return the superclass result.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)

            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be inflated before setContentView and before any content view is read
        // below.
        binding = ActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.title = getString(R.string.camera_translation)

        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            show()
        }

        secondaryBinding = ActivityBinding(this)

        // Built from the shared LanguageCodes values, so the screen opens with whatever pair they
        // hold at creation.
        languageConfig = LanguageConfig(
            LanguageCodes.sourceLanguage,
            LanguageCodes.targetLanguage,
            LanguageCodes.sourceCode,
            LanguageCodes.targetCode,
            LanguageCodes.sourceSpeakCode,
            LanguageCodes.targetSpeakCode)

        val content = binding.content

        content.apply {
            cameraCard.setOnClickListener(this@CameraTranslateActivity)
            speakCard.setOnClickListener(this@CameraTranslateActivity)
            copyCard.setOnClickListener(this@CameraTranslateActivity)
            clearCard.setOnClickListener(this@CameraTranslateActivity)
            shareCard.setOnClickListener(this@CameraTranslateActivity)
            translateButton.setOnClickListener(this@CameraTranslateActivity)
            swapButton.setOnClickListener(this@CameraTranslateActivity)

            // Both fields are reset before the text watcher is attached further down, so this
            // reset does not trigger it.
            inputText.setText("")

            outputText.setText("")

            // Lets a long translation scroll inside the output view.
            outputText.movementMethod = ScrollingMovementMethod()
            sourceLanguageText.text =
                languageConfig.sourceLanguage
            targetLanguageText.text =
                languageConfig.targetLanguage
        }

        // The controller receives the same binding and config object the activity uses, plus a
        // connectivity check and two submit callbacks.
        cameraActionsHelper = TranslationController(
            this@CameraTranslateActivity,
            binding,
            languageConfig,
            ConnectivityCheck(this),
            SubmitCallback(this, 0),
            SubmitCallback(this, 1)
        )

        val locale = LanguageCodes.toLocale(languageConfig.targetSpeakCode)

        // target language speaker
        cameraActionsHelper.ttsOther = TextToSpeech(this, TtsVisibilityListener(cameraActionsHelper, locale, 0))

        // This holder is shared with the text watcher, which keeps its pending translation job there.
        val ignoreNextEdit = runtime.JobRef()

        // The watcher shares the job holder and controller with the field so edits can schedule
        // translations.
        content.inputText.addTextChangedListener(
            TranslateTextWatcher(ignoreNextEdit, cameraActionsHelper, 0)
        )

        // The keyboard's editor action on the input is routed to the controller too.
        content.inputText.setOnEditorActionListener(
            EditorActionHandler(0, cameraActionsHelper)
        )

        // setup back press callback
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

    }

    override fun onStop() {
        super.onStop()
        // Engines are released whenever the screen leaves view; a later speak tap or swap creates
        // new ones.
        cameraActionsHelper.releaseTts()
    }

    override fun onDestroy() {
        // Released before super.onDestroy, while the activity is still valid as the engines'
        // context.
        cameraActionsHelper.releaseTts()
        super.onDestroy()
    }

}
