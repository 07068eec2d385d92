package ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import all.language.translator.hub.laotonepalitranslator.R;

/**
 * View binding of the camera translation screen (layout activity_camera_translate); built from an
 * activity it is the screen's adapter to the history table.
 */
public class ActivityCameraTranslateBinding extends ActivityBinding {

    /**
     * Kind 21 marks the camera screen.
     */
    public ActivityCameraTranslateBinding(CoordinatorLayout root, ContentBinding content, Toolbar toolbar) {
        super(root, content, toolbar, 21);
    }

    /**
     * Adapter form for the history table; it has no views.
     */
    public ActivityCameraTranslateBinding(Context context) {
        super(context);
    }

    /**
     * Inflates without a parent, so the caller sets root as the content view. A missing
     * content_camera_translate id gives null, and the next findViewById call throws.
     */
    public static ActivityCameraTranslateBinding inflate(LayoutInflater inflater) {
        CoordinatorLayout root = (CoordinatorLayout) inflater.inflate(R.layout.activity_camera_translate, null, false);
        View c = root.findViewById(R.id.content_camera_translate);
        // The clear card takes the first slot and the camera card the fourth.
        ContentBinding content = findContent(c, (CardView) c.findViewById(R.id.clear_card),
                (CardView) c.findViewById(R.id.camera_card));
        return new ActivityCameraTranslateBinding(root, content, (Toolbar) root.findViewById(R.id.toolbar));
    }

    /**
     * The camera and image screens' content: the same views by id, but for the first card and the
     * fourth (the camera card; the image screen has none).
     */
    static ContentBinding findContent(View c, CardView firstCard, CardView fourthCard) {
        // The order must match the voice/camera constructor: clear, copy, share, fourth, speak and
        // so on. That order is what puts the fourth card into both startVoiceCard and cameraCard.
        return new ContentBinding(
                firstCard,
                (CardView) c.findViewById(R.id.copy_target_card),
                (CardView) c.findViewById(R.id.share_card),
                fourthCard,
                (CardView) c.findViewById(R.id.speak_target_card),
                (ProgressBar) c.findViewById(R.id.progress_bar),
                (TextView) c.findViewById(R.id.source_label),
                (EditText) c.findViewById(R.id.source_text),
                (ImageView) c.findViewById(R.id.swap_image),
                (TextView) c.findViewById(R.id.target_label),
                (TextView) c.findViewById(R.id.target_text),
                (Button) c.findViewById(R.id.hide_keyboard));
    }
}
