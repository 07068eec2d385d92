/*
 * Shows the entries of the shared phrase list one at a time, each as a card inside the slider
 * ViewFlipper. onCreate inflates the layout and checks every required view, then sets up the
 * toolbar. If the list has entries, it shows the entry at currentIndex, and then wires the
 * previous and next buttons and the back callback. showCurrentItem builds a fresh card for the
 * current entry and replaces the slider's only child with it. When a network is present, it also
 * starts a lifecycle-bound job that receives the card's views and the phrase. The static
 * encodeQuery helper lower-cases and URL-encodes a string, and up navigation starts MainActivity.
 */
package all.language.translator.hub.laotonepalitranslator;


import androidx.appcompat.app.ActionBar;
import support.NetworkUtils;
import common.ViewBindingUtils;

import bindings.ActivityBinding;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import app.callbacks.BackPressedCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import tasks.AlphabetClickListener;
import app.tasks.LoadLetterDetailsJob;

import views.ContentBinding;

import model.Phrase;

import state.TranslationState;

import coroutines.CoroutineLauncher;

import com.google.android.material.snackbar.Snackbar;

import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public final class LearnAlphabetActivity extends AppCompatActivity {
    /**
     * Assigned once in onCreate. showCurrentItem reads the slider and the root view through it, so
     * it must not run before onCreate has set this field.
     */
    public ActivityBinding binding;
    /**
     * Index into phrases of the entry on screen, starting at 0 by field default. showCurrentItem
     * treats any value outside 0 to size minus 1 as nothing to show.
     */
    public int currentIndex;
    /**
     * This is the same list object as TranslationState.phrases, not a copy, so whatever that list
     * holds when onCreate runs decides whether a first card is shown.
     */
    public final ArrayList phrases = TranslationState.phrases;
    /**
     * Added to the back dispatcher in onCreate with this activity as its lifecycle owner.
     */
    public final BackPressedCallback backCallback = new BackPressedCallback(this, 5);

    // Lower-cases the first character and URL-encodes the result as UTF-8.
    public static final String encodeQuery(LearnAlphabetActivity activity, String s) {
        try {
            // An empty s makes charAt(0) throw StringIndexOutOfBoundsException, which the catch
            // passes on unchanged. For example, "Big Cat" becomes "big Cat" and then "big+Cat",
            // since URLEncoder turns spaces into plus signs.
            char lowerFirst = Character.toLowerCase(s.charAt(0));
            String rest = s.substring(1);
            String text = lowerFirst + rest;
            // The Charset overload of URLEncoder.encode is called only on API 33 and up. Older
            // devices take the charset-name overload, whose checked UnsupportedEncodingException
            // the catch passes on.
            if (Build.VERSION.SDK_INT >= 33) {
                Charset charset = StandardCharsets.UTF_8;
                return URLEncoder.encode(text, charset);
            }
            return URLEncoder.encode(text, "UTF-8");
        } catch (Throwable throwable) {
            // The original throwable itself is thrown again, so callers see the same exception
            // type without a throws clause here.
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Builds one card for phrases[currentIndex], fills it and makes it the slider's only child.
     * When a network is present, it hands the card's views to a background job.
     */
    public final void showCurrentItem() {
        // Bounds guard: with three phrases, an index of 3 or -1 returns at once and leaves the
        // current card in place.
        if (this.currentIndex < 0 || phrases.size() <= this.currentIndex) {
            return;
        }
        Phrase phrase = (Phrase) phrases.get(this.currentIndex);
        // The slider is passed only for layout parameters; attach is false, so the card joins the
        // slider only after every view check below has passed.
        View inflate = getLayoutInflater().inflate(2131427377, ((ContentBinding) binding.content).slider, false);
        // Before each lookup, id is set to the view about to be checked. A failed check then
        // leaves id naming the missing view for the exception at the end.
        int id = 2131230849;
        if (((ConstraintLayout) ViewBindingUtils.findChildViewById(inflate, 2131230849)) != null) {
            id = R.id.alphabet;
            TextView alphabetText = (TextView) ViewBindingUtils.findChildViewById(inflate, R.id.alphabet);
            if (alphabetText != null) {
                id = R.id.button1;
                if (((LinearLayout) ViewBindingUtils.findChildViewById(inflate, R.id.button1)) != null) {
                    id = R.id.button2;
                    if (((LinearLayout) ViewBindingUtils.findChildViewById(inflate, R.id.button2)) != null) {
                        id = R.id.constraintLayout;
                        if (((ConstraintLayout) ViewBindingUtils.findChildViewById(inflate, R.id.constraintLayout)) != null) {
                            id = R.id.loader;
                            ProgressBar progressBar = (ProgressBar) ViewBindingUtils.findChildViewById(inflate, R.id.loader);
                            if (progressBar != null) {
                                id = R.id.lao;
                                TextView laoLabel = (TextView) ViewBindingUtils.findChildViewById(inflate, R.id.lao);
                                if (laoLabel != null) {
                                    id = R.id.nepali;
                                    TextView nepaliLabel = (TextView) ViewBindingUtils.findChildViewById(inflate, R.id.nepali);
                                    if (nepaliLabel != null) {
                                        id = R.id.secondaryLanguageLabel;
                                        if (((TextView) ViewBindingUtils.findChildViewById(inflate, R.id.secondaryLanguageLabel)) != null) {
                                            id = R.id.secondaryLanguageText;
                                            TextView secondaryText = (TextView) ViewBindingUtils.findChildViewById(inflate, R.id.secondaryLanguageText);
                                            if (secondaryText != null) {
                                                id = R.id.tertiaryLanguageText;
                                                TextView tertiaryText = (TextView) ViewBindingUtils.findChildViewById(inflate, R.id.tertiaryLanguageText);
                                                if (tertiaryText != null) {
                                                    id = 2131231356;
                                                    if (((ConstraintLayout) ViewBindingUtils.findChildViewById(inflate, 2131231356)) != null) {
                                                        id = R.id.title;
                                                        TextView titleText = (TextView) ViewBindingUtils.findChildViewById(inflate, R.id.title);
                                                        if (titleText != null) {
                                                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                            // A new binding of this card's views is made for
                                                            // each entry and given to LoadLetterDetailsJob with
                                                            // the phrase, so the job works on this card only.
                                                            ActivityBinding itemBinding = new ActivityBinding(constraintLayout, alphabetText, progressBar, laoLabel, nepaliLabel, secondaryText, tertiaryText, titleText);
                                                            String label = TranslationState.label;
                                                            laoLabel.setText("Lao");
                                                            nepaliLabel.setText("Nepali");
                                                            alphabetText.setText(phrase.letter);
                                                            // The title joins letter and word; letter "B" and
                                                            // word "Ball" give "B for Ball".
                                                            titleText.setText(phrase.letter + " for " + phrase.word);
                                                            // The detail texts start blank and get a scrolling
                                                            // movement method, so text longer than the view can
                                                            // be scrolled in place.
                                                            secondaryText.setText("");
                                                            tertiaryText.setText("");
                                                            secondaryText.setMovementMethod(new ScrollingMovementMethod());
                                                            tertiaryText.setMovementMethod(new ScrollingMovementMethod());
                                                            // The job is launched in the activity's lifecycle
                                                            // scope, which is cancelled when the activity is
                                                            // destroyed. Without a network, no job starts, the
                                                            // detail texts stay blank and a Snackbar on the root
                                                            // shows a string resource.
                                                            if (NetworkUtils.isNetworkAvailable(this)) {
                                                                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new LoadLetterDetailsJob(itemBinding, this, phrase, null), 3);
                                                            } else {
                                                                String string = getString(2131820598);
                                                                Snackbar.make((CoordinatorLayout) binding.root, string, -1).show();
                                                            }
                                                            ((ContentBinding) binding.content).slider.removeAllViews();
                                                            ((ContentBinding) binding.content).slider.addView(constraintLayout);
                                                            // The slider now holds only the new card, because
                                                            // removeAllViews ran before addView. The previous
                                                            // card and its views are dropped.
                                                            return;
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
        }
        // Reached only when a required view is missing; id names it through the card's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }


    /**
     * Verifies the layout, sets the toolbar as an action bar with up enabled, shows the first card
     * and attaches the button listeners. Mode 0 goes to the previous button and mode 1 to the next
     * button.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent; setContentView attaches it once all checks pass.
        View inflate = getLayoutInflater().inflate(2131427360, null, false);
        int id = 2131230878;
        View content = ViewBindingUtils.findChildViewById(inflate, 2131230878);
        // A missing toolbar sets id and breaks out of this block to the last throw, which names it
        // through the root's resources. A view missing inside content throws earlier, with
        // contentId and content's own resources.
        lookup:
        {
            if (content != null) {
                int contentId = R.id.adContainer;
                if (((FrameLayout) ViewBindingUtils.findChildViewById(content, R.id.adContainer)) != null) {
                    contentId = R.id.adViewContainer;
                    if (((FrameLayout) ViewBindingUtils.findChildViewById(content, R.id.adViewContainer)) != null) {
                        contentId = 2131230872;
                        if (((ConstraintLayout) ViewBindingUtils.findChildViewById(content, 2131230872)) != null) {
                            contentId = R.id.loadAlert;
                            if (((ConstraintLayout) ViewBindingUtils.findChildViewById(content, R.id.loadAlert)) != null) {
                                contentId = R.id.nextButton;
                                Button nextButton = (Button) ViewBindingUtils.findChildViewById(content, R.id.nextButton);
                                if (nextButton != null) {
                                    contentId = R.id.previousButton;
                                    Button previousButton = (Button) ViewBindingUtils.findChildViewById(content, R.id.previousButton);
                                    if (previousButton != null) {
                                        contentId = R.id.slider;
                                        ViewFlipper viewFlipper = (ViewFlipper) ViewBindingUtils.findChildViewById(content, R.id.slider);
                                        if (viewFlipper != null) {
                                            ConstraintLayout contentRoot = (ConstraintLayout) content;
                                            ContentBinding contentBinding = new ContentBinding(nextButton, previousButton, viewFlipper);
                                            Toolbar toolbar = (Toolbar) ViewBindingUtils.findChildViewById(inflate, R.id.toolbar);
                                            if (toolbar != null) {
                                                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) inflate;
                                                binding = new ActivityBinding(coordinatorLayout, contentBinding, toolbar, 23);
                                                setContentView(coordinatorLayout);
                                                String string = getString(2131820664);
                                                ((Toolbar) binding.toolbar).setTitle(string);
                                                setSupportActionBar((Toolbar) binding.toolbar);
                                                ActionBar supportActionBar = getSupportActionBar();
                                                if (supportActionBar != null) {
                                                    supportActionBar.setDisplayHomeAsUpEnabled(true);
                                                    supportActionBar.show();
                                                }
                                                // A card is shown only when phrases has entries.
                                                // With an empty list the slider stays empty, but the
                                                // buttons still get listeners.
                                                if (!phrases.isEmpty()) {
                                                    showCurrentItem();
                                                }
                                                ((ContentBinding) binding.content).previousButton.setOnClickListener(new AlphabetClickListener(this, 0));
                                                ((ContentBinding) binding.content).nextButton.setOnClickListener(new AlphabetClickListener(this, 1));
                                                // Tying the callback to this activity's lifecycle
                                                // lets the dispatcher drop it when the activity is
                                                // destroyed.
                                                getOnBackPressedDispatcher().addCallback(this, this.backCallback);
                                                return;
                                            }
                                            id = R.id.toolbar;
                                            break lookup;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(content.getResources().getResourceName(contentId)));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the item whose id is 16908332 is handled here; every other item goes to the
        // superclass.
        if (menuItem.getItemId() != 16908332) {
            return super.onOptionsItemSelected(menuItem);
        }
        // For that item, MainActivity is started with flag value 67108864, and returning true
        // marks the event consumed.
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(67108864);
        startActivity(intent);
        return true;
    }

    /**
     * Because T is erased, the cast is never checked at runtime and the throwable leaves
     * unchanged, even when checked. The RuntimeException return type lets callers write throw
     * rethrowUnchecked(...) so the compiler sees the branch end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
