package ui;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * View binding of the content include of the text, voice, camera and image translation screens.
 * The four layouts share one shape; each screen reads the views under its own names, so every
 * constructor fills the names its screen and the shared listeners and tasks read; the image screen
 * (ui.ActivityImageTranslateBinding) sets its own names after the voice/camera constructor.
 */
public class ContentBinding {
    /**
     * Several fields name one view, and each constructor fills only its own screen's names. The
     * other screen's names stay null unless a screen sets them afterwards.
     */
    public CardView clearButton;
    public CardView copyButton;
    public CardView pasteButton;
    public CardView shareButton;
    public CardView speakInputButton;
    public CardView speakOutputButton;
    public CardView clearCard;
    public CardView copyCard;
    public CardView shareCard;
    public CardView startVoiceCard;
    public CardView cameraCard;
    public CardView speakCard;
    public CardView sourceSpeakCard;
    public CardView targetSpeakCard;
    public CardView ttsCard;
    public ProgressBar progressBar;
    public TextView sourceLabel;
    public TextView targetLabel;
    public TextView sourceLanguageText;
    public TextView targetLanguageText;
    public EditText inputText;
    public EditText resultText;
    public TextView outputText;
    public ImageView swapButton;
    public ImageView swapView;
    public Button hideKeyboardButton;
    public Button translateButton;
    public Button submitButton;

    /** Text screen. */
    public ContentBinding(CardView clearButton, CardView copyButton, CardView pasteButton, CardView shareButton,
                          CardView speakInputButton, CardView speakOutputButton, ProgressBar progressBar,
                          TextView sourceLabel, EditText inputText, ImageView swapButton, TextView targetLabel,
                          TextView outputText, Button hideKeyboardButton) {
        // Text screen: sourceSpeakCard and targetSpeakCard alias the two speak buttons. All
        // voice/camera names stay null.
        this.clearButton = clearButton;
        this.copyButton = copyButton;
        this.pasteButton = pasteButton;
        this.shareButton = shareButton;
        this.speakInputButton = speakInputButton;
        this.speakOutputButton = speakOutputButton;
        this.sourceSpeakCard = speakInputButton;
        this.targetSpeakCard = speakOutputButton;
        this.progressBar = progressBar;
        this.sourceLabel = sourceLabel;
        this.inputText = inputText;
        // resultText is the input field, not the output; the translation shows in outputText.
        this.resultText = inputText;
        this.swapButton = swapButton;
        this.targetLabel = targetLabel;
        this.outputText = outputText;
        this.hideKeyboardButton = hideKeyboardButton;
    }

    /** Voice and camera screens: the fourth card starts speech input or the camera. */
    public ContentBinding(CardView clearCard, CardView copyCard, CardView shareCard, CardView startVoiceCard,
                          CardView speakCard, ProgressBar progressBar, TextView sourceLanguageText,
                          EditText inputText, ImageView swapButton, TextView targetLanguageText,
                          TextView outputText, Button translateButton) {
        // Voice/camera screens: clearButton, sourceLabel, targetLabel, swapView and submitButton
        // stay null here. The image screen sets them afterwards.
        this.clearCard = clearCard;
        this.copyCard = copyCard;
        this.shareCard = shareCard;
        this.startVoiceCard = startVoiceCard;
        // cameraCard and startVoiceCard are the same fourth card, so the voice and camera screens
        // each read their own name.
        this.cameraCard = startVoiceCard;
        this.speakCard = speakCard;
        // ttsCard aliases speakCard.
        this.ttsCard = speakCard;
        this.progressBar = progressBar;
        this.sourceLanguageText = sourceLanguageText;
        this.inputText = inputText;
        this.resultText = inputText;
        this.swapButton = swapButton;
        this.targetLanguageText = targetLanguageText;
        this.outputText = outputText;
        this.translateButton = translateButton;
    }
}
