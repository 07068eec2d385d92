/*
 * Shows one saved translation pair, with source and target texts, their language names, and cards
 * to speak, copy or share either text. onCreate inflates the layout and checks that every required
 * child view exists before building the bindings. It then fills the views from values held in
 * LanguageCodes and creates two text-to-speech engines on TextHistoryActionsHelper. All card
 * clicks reach onClick, which branches on the pressed card and reads views back through the
 * helper's binding. The helper must be set up in onCreate before any click arrives, and its
 * release is called from both onStop and onDestroy.
 */
package all.language.translator.hub.laotonepalitranslator

import androidx.appcompat.app.ActionBar as SupportActionBar
import support.ViewBindingUtils

import helpers.TextHistoryActionsHelper

import databinding.TextHistoryBinding

import app.translator.SourceTtsInitListener as TtsInitListener

import content.TextHistoryContentBinding

import state.LanguageCodes

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.text.method.ScrollingMovementMethod
import android.view.MenuItem
import android.view.View
import android.widget.Button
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

import androidx.appcompat.app.AppCompatActivity

import java.util.Locale

import com.google.android.material.snackbar.Snackbar

/**
 * Acts as the single click listener for all five action cards, so onClick tells them apart by
 * comparing the clicked view with the bound ones.
 */
class TextHistoryActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Assigned only after every required view was found in onCreate; being lateinit, reading it
     * before that throws.
     */
    lateinit var binding: TextHistoryBinding
    /**
     * Holds the two speech engines plus references back to this activity and binding; assigned in
     * onCreate and used by onClick, onStop and onDestroy.
     */
    lateinit var textHistoryActionsHelper: TextHistoryActionsHelper

    /**
     * Built at construction time, so it already exists when onCreate registers it with the
     * back-press dispatcher.
     */
    val backPressedCallback = BackPressedCallback(this, 12)

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Inflates the root layout, then looks up views by resource ID; any missing view ends in a
     * NullPointerException naming that ID's resource, so the screen never runs with a partial
     * layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is inflated without a parent and not attached; setContentView attaches it
        // later.
        val inflatedView = layoutInflater.inflate(2131427368, null, false)
        // The content container is looked up first; when it is absent, the last throw in this
        // method reports its ID.
        val contentView = ViewBindingUtils.findChildViewById(inflatedView, 2131230885)
        if (contentView != null) {
            // ID of the child view being looked up; reported if that view is missing
            var missingChildId = 2131230794
            // Each check sets missingChildId before its lookup, so return@childViews leaves the
            // block holding the ID that failed; for example, if the first FrameLayout is found but
            // the second is not, the block exits with 2131230795 and the throw after the block
            // reports it. Views only checked for presence are discarded; only five cards and four
            // text views are kept.
            run childViews@{
                if (ViewBindingUtils.findChildViewById(contentView, 2131230794) as FrameLayout? == null) return@childViews
                missingChildId = 2131230795
                if (ViewBindingUtils.findChildViewById(contentView, 2131230795) as FrameLayout? == null) return@childViews
                missingChildId = 2131230827
                if (ViewBindingUtils.findChildViewById(contentView, 2131230827) as Guideline? == null) return@childViews
                missingChildId = 2131230833
                if (ViewBindingUtils.findChildViewById(contentView, 2131230833) as LinearLayout? == null) return@childViews
                missingChildId = 2131230834
                if (ViewBindingUtils.findChildViewById(contentView, 2131230834) as LinearLayout? == null) return@childViews
                missingChildId = 2131230840
                val targetCopyCard = ViewBindingUtils.findChildViewById(contentView, 2131230840) as CardView?
                    ?: return@childViews
                missingChildId = 2131230841
                val sourceCopyCard = ViewBindingUtils.findChildViewById(contentView, 2131230841) as CardView?
                    ?: return@childViews
                missingChildId = 2131230843
                val shareCard = ViewBindingUtils.findChildViewById(contentView, 2131230843) as CardView?
                    ?: return@childViews
                missingChildId = 2131230845
                val sourceSpeakCard = ViewBindingUtils.findChildViewById(contentView, 2131230845) as CardView?
                    ?: return@childViews
                missingChildId = 2131230846
                val targetSpeakCard = ViewBindingUtils.findChildViewById(contentView, 2131230846) as CardView?
                    ?: return@childViews
                missingChildId = 2131230872
                if (ViewBindingUtils.findChildViewById(contentView, 2131230872) as ConstraintLayout? == null) return@childViews
                missingChildId = 2131230989
                if (ViewBindingUtils.findChildViewById(contentView, 2131230989) as Guideline? == null) return@childViews
                missingChildId = 2131230990
                if (ViewBindingUtils.findChildViewById(contentView, 2131230990) as ConstraintLayout? == null) return@childViews
                missingChildId = 2131231185
                if (ViewBindingUtils.findChildViewById(contentView, 2131231185) as ProgressBar? == null) return@childViews
                missingChildId = 2131231246
                if (ViewBindingUtils.findChildViewById(contentView, 2131231246) as CardView? == null) return@childViews
                missingChildId = 2131231247
                val sourceLabel = ViewBindingUtils.findChildViewById(contentView, 2131231247) as TextView?
                    ?: return@childViews
                missingChildId = 2131231248
                val sourceText = ViewBindingUtils.findChildViewById(contentView, 2131231248) as TextView?
                    ?: return@childViews
                missingChildId = 2131231281
                if (ViewBindingUtils.findChildViewById(contentView, 2131231281) as ImageView? == null) return@childViews
                missingChildId = 2131231282
                if (ViewBindingUtils.findChildViewById(contentView, 2131231282) as ConstraintLayout? == null) return@childViews
                missingChildId = 2131231300
                if (ViewBindingUtils.findChildViewById(contentView, 2131231300) as CardView? == null) return@childViews
                missingChildId = 2131231301
                val targetLabel = ViewBindingUtils.findChildViewById(contentView, 2131231301) as TextView?
                    ?: return@childViews
                missingChildId = 2131231302
                val targetText = ViewBindingUtils.findChildViewById(contentView, 2131231302) as TextView?
                    ?: return@childViews
                missingChildId = 2131231337
                if (ViewBindingUtils.findChildViewById(contentView, 2131231337) as ConstraintLayout? == null) return@childViews
                missingChildId = 2131231350
                if (ViewBindingUtils.findChildViewById(contentView, 2131231350) as Button? == null) return@childViews
                missingChildId = 2131231371
                if (ViewBindingUtils.findChildViewById(contentView, 2131231371) as ConstraintLayout? == null) return@childViews
                missingChildId = 2131231372
                if (ViewBindingUtils.findChildViewById(contentView, 2131231372) as ConstraintLayout? == null) return@childViews
                // Argument order is the two copy cards, the share card, the two speak cards, then
                // label and text for each side; onClick reads these back as the content binding's
                // fields.
                val contentBinding = TextHistoryContentBinding(
                    targetCopyCard,
                    sourceCopyCard,
                    shareCard,
                    sourceSpeakCard,
                    targetSpeakCard,
                    sourceLabel,
                    sourceText,
                    targetLabel,
                    targetText
                )
                // The toolbar is searched in the root view, not in the content container.
                val toolbar = ViewBindingUtils.findChildViewById(inflatedView, 2131231335) as Toolbar?
                if (toolbar != null) {
                    // Assumes the inflated root is a CoordinatorLayout; any other root type makes
                    // this cast throw.
                    val rootLayout = inflatedView as CoordinatorLayout
                    binding = TextHistoryBinding(rootLayout, contentBinding, toolbar, 11)
                    setContentView(rootLayout)
                    // Joins both language names with an arrow and appends a string resource, so
                    // names "A" and "B" give "A ---> B " followed by that string.
                    val toolbarTitle =
                        LanguageCodes.sourceLanguageName + " ---> " + LanguageCodes.targetLanguageName + " " + getString(
                            2131820653
                        )
                    (binding.toolbar as Toolbar).title = toolbarTitle
                    // The toolbar becomes the action bar after its title is set; enabling
                    // home-as-up makes the home item arrive in onOptionsItemSelected.
                    setSupportActionBar(binding.toolbar as Toolbar)
                    supportActionBar
                        ?.let { actionBar: SupportActionBar ->
                            actionBar.setDisplayHomeAsUpEnabled(true)
                            actionBar.show()
                        }
                    // The helper gets the activity and binding before the engines are created,
                    // since the lines below read helper.activity.
                    val actionsHelper = TextHistoryActionsHelper(0)
                    actionsHelper.activity = this
                    actionsHelper.binding = binding
                    textHistoryActionsHelper = actionsHelper
                    (binding.content as TextHistoryContentBinding).sourceText.text =
                        LanguageCodes.historySourceText
                    (binding.content as TextHistoryContentBinding).targetText.text =
                        LanguageCodes.historyTargetText
                    (binding.content as TextHistoryContentBinding).sourceLabel.text =
                        LanguageCodes.sourceLanguageName
                    (binding.content as TextHistoryContentBinding).targetLabel.text =
                        LanguageCodes.targetLanguageName
                    (binding.content as TextHistoryContentBinding).sourceText.movementMethod =
                        ScrollingMovementMethod()
                    (binding.content as TextHistoryContentBinding).targetText.movementMethod =
                        ScrollingMovementMethod()
                    (binding.content as TextHistoryContentBinding).sourceSpeakView.setOnClickListener(this)
                    (binding.content as TextHistoryContentBinding).targetSpeakView.setOnClickListener(this)
                    (binding.content as TextHistoryContentBinding).sourceCopyCard.setOnClickListener(this)
                    (binding.content as TextHistoryContentBinding).targetCopyCard.setOnClickListener(this)
                    (binding.content as TextHistoryContentBinding).shareCard.setOnClickListener(this)
                    // One text-to-speech engine per language of the history entry
                    val helper = textHistoryActionsHelper
                    // Engine locales come from the stored speak languages, not from the language
                    // names shown in the labels.
                    val sourceSpeakLanguage = LanguageCodes.historySourceSpeakLanguage
                    val targetSpeakLanguage = LanguageCodes.historyTargetSpeakLanguage
                    val sourceLocale: Locale = LanguageCodes.localeFor(sourceSpeakLanguage)
                    val targetLocale: Locale = LanguageCodes.localeFor(targetSpeakLanguage)
                    // Each engine gets its own listener carrying the helper and the locale that
                    // engine should use.
                    val sourceInitListener = TtsInitListener(helper, sourceLocale, 0)
                    val helperActivity = helper.activity as TextHistoryActivity
                    // TextToSpeech initializes asynchronously and reports through its listener, so
                    // an engine may not be ready when the first speak click arrives.
                    helper.ttsSource = TextToSpeech(helperActivity, sourceInitListener)
                    val targetInitListener = TtsInitListener(helper, targetLocale, 1)
                    helper.ttsTarget = TextToSpeech(helperActivity, targetInitListener)
                    // Passing this as lifecycle owner ties the callback to the activity, so the
                    // dispatcher drops it once the activity is destroyed.
                    onBackPressedDispatcher.addCallback(
                        this,
                        backPressedCallback
                    )
                    // Returning here skips the throws below; reaching any of them means a lookup
                    // failed.
                    return
                }
                // Reached only when every content view exists but the toolbar does not.
                throw NullPointerException(
                    "Missing required view with ID: " + inflatedView.resources.getResourceName(2131231335)
                )
            }
            // Reached when the labelled block exits early; missingChildId then holds the first ID
            // not found.
            throw NullPointerException(
                "Missing required view with ID: " + contentView.resources.getResourceName(missingChildId)
            )
        }
        // Reached only when the content container itself is missing.
        throw NullPointerException(
            "Missing required view with ID: " + inflatedView.resources.getResourceName(2131230885)
        )
    }

    /**
     * The helper is released before the superclass finishes destroying the activity.
     */
    override fun onDestroy() {
        textHistoryActionsHelper.release()
        super.onDestroy()
    }

    /**
     * Release is also called on every stop, so a stop followed by destroy reaches release twice.
     */
    override fun onStop() {
        super.onStop()
        textHistoryActionsHelper.release()
    }

    /**
     * Only the home item is handled here; every other item is passed to onContextItemSelected.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // FLAG_ACTIVITY_CLEAR_TOP means that if the list screen is already in the task, the
            // activities above it, this one included, are finished rather than a new copy being
            // stacked.
            val intent = Intent(this@TextHistoryActivity, TextHistoryListActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            return true
        }
        return onContextItemSelected(item)
    }

    /**
     * A null view is ignored, and a view matching none of the five cards falls through every
     * branch and does nothing.
     */
    override fun onClick(view: View?) {
        if (view == null) {
            return
        }
        val content = binding.content as TextHistoryContentBinding
        if (view == content.sourceSpeakView) {
            // The text is read from the view at click time and paired with the stored speak
            // language and the clicked view.
            TextHistoryActionsHelper.speak(
                textHistoryActionsHelper,
                content.sourceText.text.toString(),
                LanguageCodes.historySourceSpeakLanguage,
                view
            )
        } else if (view == content.targetSpeakView) {
            TextHistoryActionsHelper.speak(
                textHistoryActionsHelper,
                content.targetText.text.toString(),
                LanguageCodes.historyTargetSpeakLanguage,
                view
            )
        } else if (view == content.sourceCopyCard) {
            // Reads through the helper's binding, which is the same object this activity holds
            // because onCreate assigned it to both.
            val helper = textHistoryActionsHelper
            val text = ((helper.binding as TextHistoryBinding).content as TextHistoryContentBinding)
                .sourceText.text.toString()
            val context: Context = helper.activity as TextHistoryActivity
            // Empty text shows the no_text message instead of putting an empty clip on the
            // clipboard.
            if (text.length > 0) {
                // The "clipboard" string is the system clipboard service name; the clip is plain
                // text labelled "key".
                val clipboard = context.getSystemService("clipboard") as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("key", text))
                Snackbar.make(view, context.getString(R.string.text_copied), Snackbar.LENGTH_SHORT).show()
            } else {
                Snackbar.make(view, context.getString(R.string.no_text), Snackbar.LENGTH_SHORT).show()
            }
        } else if (view == content.targetCopyCard) {
            // Same steps as the source copy branch, applied to the target text.
            val helper = textHistoryActionsHelper
            val text = ((helper.binding as TextHistoryBinding).content as TextHistoryContentBinding)
                .targetText.text.toString()
            val context: Context = helper.activity as TextHistoryActivity
            if (text.length > 0) {
                val clipboard = context.getSystemService("clipboard") as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("key", text))
                Snackbar.make(view, context.getString(R.string.text_copied), Snackbar.LENGTH_SHORT).show()
            } else {
                Snackbar.make(view, context.getString(R.string.no_text), Snackbar.LENGTH_SHORT).show()
            }
        } else if (view == content.shareCard) {
            // Shares both sides as one plain-text message built from the texts shown on screen.
            val helper = textHistoryActionsHelper
            val helperBinding = helper.binding as TextHistoryBinding
            val sourceText = (helperBinding.content as TextHistoryContentBinding).sourceText.text
            val targetText = (helperBinding.content as TextHistoryContentBinding).targetText.text
            // Both texts are joined with a blank line between them, for example "abc" and "xyz"
            // become "abc\n\nxyz"; with both texts empty nothing is shared.
            val shareText = "$sourceText\n\n$targetText"
            val context: Context = helper.activity as TextHistoryActivity
            // Because of the OR, one empty side still shares, so "abc" and "" become "abc\n\n".
            if (sourceText.length > 0 || targetText.length > 0) {
                // The action string is the standard send action; subject and chooser title both
                // come from string resources.
                val intent = Intent("android.intent.action.SEND")
                intent.type = "text/plain"
                intent.putExtra("android.intent.extra.SUBJECT", context.getString(2131820906))
                intent.putExtra("android.intent.extra.TEXT", shareText)
                // The chooser lets the user pick the receiving app; the helper's activity is this
                // same activity, so it starts the chooser.
                context.startActivity(Intent.createChooser(intent, context.getString(2131820577)))
            } else {
                Snackbar.make(view, context.getString(R.string.no_text), Snackbar.LENGTH_SHORT).show()
            }
        }
    }
}
