/*
 * Inflates the image translation screen and builds its content from the camera screen's lookup,
 * with the pick-image card as the first card and no fourth card. It then copies views into the
 * names the image screen reads.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import all.language.translator.hub.laotonepalitranslator.R;

/** View binding of the image translation screen (layout activity_image_translate). */
public class ActivityImageTranslateBinding extends ActivityBinding {

    public ActivityImageTranslateBinding(CoordinatorLayout root, ContentBinding content, Toolbar toolbar) {
        super(root, content, toolbar, 22);
    }

    public static ActivityImageTranslateBinding inflate(LayoutInflater inflater) {
        CoordinatorLayout root = (CoordinatorLayout) inflater.inflate(R.layout.activity_image_translate, null, false);
        View c = root.findViewById(R.id.content_image_translate);
        ContentBinding content = ActivityCameraTranslateBinding.findContent(c, (CardView) c.findViewById(R.id.pick_image_card), null);
        // clearButton gets the real clear card while clearCard keeps the pick-image card. These
        // aliases must come after findContent, because the voice/camera constructor leaves the
        // text-screen names null.
        content.clearButton = (CardView) c.findViewById(R.id.clear_card);
        content.sourceLabel = content.sourceLanguageText;
        content.targetLabel = content.targetLanguageText;
        content.swapView = content.swapButton;
        content.submitButton = content.translateButton;
        return new ActivityImageTranslateBinding(root, content, (Toolbar) root.findViewById(R.id.toolbar));
    }
}
