package app.tasks

import ui.ActivityBinding
import all.language.translator.hub.laotonepalitranslator.CameraTranslateActivity
import all.language.translator.hub.laotonepalitranslator.ImageTranslateActivity
import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.view.View
import app.translator.LanguageConfig
import state.TranslationState

/** Camera result step: shows the translation and saves it to history. */
class ShowCameraTranslateResult(activity: CameraTranslateActivity, sourceText: String) {
    /**
     * Each step does all its work in init, so constructing it performs the step, and that must
     * happen on the main thread.
     */
    init {
        showTranslation(activity, activity.binding, activity.secondaryBinding, activity.languageConfig, sourceText)
    }
}

/** Camera step after a failed translation. */
class ShowCameraTranslateEmpty(activity: CameraTranslateActivity) {
    init {
        showNoTranslation(activity, activity.binding)
    }
}

/** Image result step: shows the translation and saves it to history. */
class ShowImageTranslateResult(activity: ImageTranslateActivity, sourceText: String) {
    init {
        showTranslation(activity, activity.binding, activity.secondaryBinding, activity.languageConfig, sourceText)
    }
}

/** Image step after a failed translation. */
class ShowImageTranslateEmpty(activity: ImageTranslateActivity) {
    init {
        showNoTranslation(activity, activity.binding)
    }
}

/** As ShowVoiceTranslateResult: hides the progress, shows the result held in TranslationState and stores it. */
private fun showTranslation(context: Context, binding: ActivityBinding, adp: ActivityBinding, config: LanguageConfig, sourceText: String) {
    binding.content.progressBar.visibility = View.GONE
    val translated = TranslationState.text
    // Null or empty counts as no translation: the fallback text is shown and nothing is saved.
    if (translated.isNullOrEmpty()) {
        binding.content.outputText.text = context.getString(2131820663)
        return
    }
    binding.content.outputText.text = translated
    // Opened for each insert and closed right after; the translation is stored trimmed but shown
    // untrimmed.
    adp.openDatabase()
    adp.insertTranslation(sourceText, translated.trim(), config.sourceLanguage, config.targetLanguage, config.sourceCode, config.targetCode)
    (adp.inner as SQLiteOpenHelper).close()
}

private fun showNoTranslation(context: Context, binding: ActivityBinding) {
    binding.content.progressBar.visibility = View.GONE
    binding.content.outputText.text = context.getString(2131820663)
}
