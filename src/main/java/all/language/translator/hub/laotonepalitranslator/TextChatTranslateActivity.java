/*
 * Runs a text chat screen where each non-blank typed message is added to a VoiceChatAdapter list
 * and, when the device is online, passed to a TextChatTranslateTask launched in the activity's
 * lifecycle scope on the IoScheduler. onCreate must run first. It builds the binding, seeds a
 * LanguageConfig from the static LanguageCodes fields and registers this activity as click
 * listener for the swap and send buttons. onClick and onOptionsItemSelected then work through that
 * binding and adapter. The clear-chat menu path hides the two dim overlays, and showProgress makes
 * them visible.
 */
package all.language.translator.hub.laotonepalitranslator;

import androidx.appcompat.app.ActionBar;
import support.NetworkUtils;
import support.ViewBindingUtils;

import databinding.DialogBinding;
import databinding.TextChatTranslateBinding;

import app.translator.DialogClickListener;
import app.translator.LanguageConfig;
import chat.TranslationController;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import app.callbacks.BackPressedCallback;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.VoiceChatAdapter;

import app.tasks.ClearChatDialogHandler;
import app.tasks.TextChatTranslateTask;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import model.ChatMessage;

import text.StringMatcher;

import state.LanguageCodes;

import coroutines.CoroutineBuilders;
import coroutines.DispatcherProvider;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;

import scheduling.DefaultScheduler;
import scheduling.IoScheduler;

import recycler.DividerDecoration;

import com.google.android.material.snackbar.Snackbar;

/**
 * Serves as its own View.OnClickListener; onClick tells the swap button and the send button apart
 * by the same view ids that onCreate looks up.
 */
public final class TextChatTranslateActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int INITIAL_STATE = 0;
    /**
     * Set once in onCreate; every other method dereferences it without a null check, so none of
     * them may run before onCreate has completed.
     */
    public TextChatTranslateBinding binding;
    /**
     * Current language pair, built in onCreate and changed in place by LanguageConfig.swap, so the
     * labels are always re-read from this object after a swap.
     */
    public LanguageConfig languageConfig;
    /**
     * Starts with a new empty list each time onCreate runs; messages are added through addMessage
     * and the typing row through showTyping.
     */
    public VoiceChatAdapter adapter;

    /**
     * Registered at the end of onCreate with this activity as lifecycle owner, so the dispatcher
     * drops it when the activity is destroyed.
     */
    public final BackPressedCallback onBackPressedCallback = new BackPressedCallback(this, 10);

    /**
     * Inflates the layout without a parent, then checks each required child in turn. Before each
     * lookup missingContentId or missingRootId is set to the id being checked, so a null result
     * falls out of the nested ifs to a NullPointerException naming that view's resource.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(2131427366, null, false);
        int missingRootId = 2131230884;
        // If the content container itself is absent, the whole block is skipped and the final
        // throw reports this id, which missingRootId already holds.
        View contentView = ViewBindingUtils.findChildViewById(rootView, 2131230884);
        // Bind the views by hand; the first one that is missing is reported
        findViews:
        {
            if (contentView != null) {
                int missingContentId = 2131230794;
                FrameLayout dimOverlay = (FrameLayout) ViewBindingUtils.findChildViewById(contentView, 2131230794);
                if (dimOverlay != null) {
                    missingContentId = 2131230795;
                    FrameLayout dimOverlay2 = (FrameLayout) ViewBindingUtils.findChildViewById(contentView, 2131230795);
                    if (dimOverlay2 != null) {
                        missingContentId = 2131230872;
                        // Some views are only checked for presence and not kept; the layout must
                        // still contain them or onCreate throws.
                        if ((ConstraintLayout) ViewBindingUtils.findChildViewById(contentView, 2131230872) != null) {
                            missingContentId = 2131230976;
                            if ((ConstraintLayout) ViewBindingUtils.findChildViewById(contentView, 2131230976) != null) {
                                missingContentId = 2131230990;
                                if ((ConstraintLayout) ViewBindingUtils.findChildViewById(contentView, 2131230990) != null) {
                                    missingContentId = 2131231193;
                                    RecyclerView messageList = (RecyclerView) ViewBindingUtils.findChildViewById(contentView, 2131231193);
                                    if (messageList != null) {
                                        missingContentId = 2131231231;
                                        FloatingActionButton sendButton = (FloatingActionButton) ViewBindingUtils.findChildViewById(contentView, 2131231231);
                                        if (sendButton != null) {
                                            missingContentId = 2131231246;
                                            if ((CardView) ViewBindingUtils.findChildViewById(contentView, 2131231246) != null) {
                                                missingContentId = 2131231247;
                                                TextView firstLanguageText = (TextView) ViewBindingUtils.findChildViewById(contentView, 2131231247);
                                                if (firstLanguageText != null) {
                                                    missingContentId = 2131231281;
                                                    ImageView swapButton = (ImageView) ViewBindingUtils.findChildViewById(contentView, 2131231281);
                                                    if (swapButton != null) {
                                                        missingContentId = 2131231282;
                                                        if ((ConstraintLayout) ViewBindingUtils.findChildViewById(contentView, 2131231282) != null) {
                                                            missingContentId = 2131231300;
                                                            if ((CardView) ViewBindingUtils.findChildViewById(contentView, 2131231300) != null) {
                                                                missingContentId = 2131231301;
                                                                TextView secondLanguageText = (TextView) ViewBindingUtils.findChildViewById(contentView, 2131231301);
                                                                if (secondLanguageText != null) {
                                                                    missingContentId = 2131231360;
                                                                    EditText inputText = (EditText) ViewBindingUtils.findChildViewById(contentView, 2131231360);
                                                                    if (inputText != null) {
                                                                        ConstraintLayout contentLayout = (ConstraintLayout) contentView;
                                                                        // Later code reads the wrapped views through this
                                                                        // controller's fields: onSubmit and languageConfig
                                                                        // are used as the two language labels, resultHandler
                                                                        // as the swap icon, activity as the send button and
                                                                        // ttsOther as the input box.
                                                                        TranslationController content = new TranslationController(dimOverlay, dimOverlay2, messageList, sendButton,
                                                                                firstLanguageText, swapButton, secondLanguageText, inputText, 5);
                                                                        // From here on a missing view belongs to the root,
                                                                        // so missingRootId is switched to the toolbar id
                                                                        // before the lookup.
                                                                        missingRootId = 2131231335;
                                                                        Toolbar toolbar = (Toolbar) ViewBindingUtils.findChildViewById(rootView, 2131231335);
                                                                        if (toolbar != null) {
                                                                            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
                                                                            this.binding = new TextChatTranslateBinding(coordinatorLayout, content, toolbar);
                                                                            setContentView(coordinatorLayout);
                                                                            String title = getString(2131820929);
                                                                            ((Toolbar) this.binding.toolbar).setTitle(title);
                                                                            // The title is set before setSupportActionBar; the
                                                                            // up arrow enabled next reports its clicks to
                                                                            // onOptionsItemSelected as the home item.
                                                                            setSupportActionBar((Toolbar) this.binding.toolbar);
                                                                            ActionBar actionBar = getSupportActionBar();
                                                                            if (actionBar != null) {
                                                                                actionBar.setDisplayHomeAsUpEnabled(true);
                                                                                actionBar.show();
                                                                            }
                                                                            // Language names and codes are read once from the
                                                                            // static LanguageCodes fields at creation time.
                                                                            String sourceLanguage = LanguageCodes.sourceLanguage;
                                                                            String targetLanguage = LanguageCodes.targetLanguage;
                                                                            String sourceSpeakCode = LanguageCodes.sourceSpeakCode;
                                                                            String targetCode = LanguageCodes.targetCode;
                                                                            String sourceCode = LanguageCodes.sourceCode;
                                                                            String targetSpeakCode = LanguageCodes.targetSpeakCode;
                                                                            // Argument order is names, then plain codes, then
                                                                            // speak codes, which differs from the order of the
                                                                            // reads above; it has to match LanguageConfig's
                                                                            // constructor.
                                                                            this.languageConfig = new LanguageConfig(sourceLanguage, targetLanguage, sourceCode, targetCode, sourceSpeakCode, targetSpeakCode);
                                                                            ((TextView) ((TranslationController) this.binding.content).onSubmit).setText(sourceLanguage);
                                                                            ((TextView) ((TranslationController) this.binding.content).languageConfig).setText(this.languageConfig.targetLanguage);
                                                                            ((ImageView) ((TranslationController) this.binding.content).resultHandler).setOnClickListener(this);
                                                                            ((FloatingActionButton) ((TranslationController) this.binding.content).activity).setOnClickListener(this);
                                                                            ((RecyclerView) ((TranslationController) this.binding.content).messageList).setLayoutManager(new LinearLayoutManager(this));
                                                                            VoiceChatAdapter voiceChatAdapter = new VoiceChatAdapter(this, new ArrayList());
                                                                            this.adapter = voiceChatAdapter;
                                                                            ((RecyclerView) ((TranslationController) this.binding.content).messageList).setAdapter(voiceChatAdapter);
                                                                            DividerDecoration divider = new DividerDecoration(this);
                                                                            Drawable drawable = getDrawable(2131165471);
                                                                            // getDrawable may return null; the divider then
                                                                            // keeps whatever drawable DividerDecoration set up
                                                                            // itself.
                                                                            if (drawable != null) {
                                                                                divider.drawable = drawable;
                                                                            }
                                                                            ((RecyclerView) ((TranslationController) this.binding.content).messageList).addItemDecoration(divider);
                                                                            getOnBackPressedDispatcher().addCallback(this, this.onBackPressedCallback);
                                                                            // Normal exit; every other path out of this method
                                                                            // ends in a NullPointerException.
                                                                            return;
                                                                        }
                                                                        // A missing toolbar leaves the labeled block, so the
                                                                        // root-level exception reports the toolbar id.
                                                                        break findViews;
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
                }
                // The message resolves the numeric id to its resource name through the content
                // view's resources.
                throw new NullPointerException("Missing required view with ID: ".concat(contentView.getResources().getResourceName(missingContentId)));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingRootId)));
    }

    /**
     * Swap rotates the icon, swaps the pair and refreshes both labels. Send rejects blank input,
     * adds the raw text to the list, then sends a trimmed, normalized copy for translation when
     * online. The input box is cleared on every send path except the blank rejection.
     */
    @Override
    public void onClick(View view) {
        runtime.Preconditions.checkNotNull(view);
        if (view.getId() == 2131231281) {
            ((ImageView) ((TranslationController) this.binding.content).resultHandler).startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_swap));
            // swap changes this.languageConfig itself, so the labels must be set after it and from
            // the same object.
            LanguageConfig.swap(this.languageConfig);
            ((TextView) ((TranslationController) this.binding.content).onSubmit).setText(this.languageConfig.sourceLanguage);
            ((TextView) ((TranslationController) this.binding.content).languageConfig).setText(this.languageConfig.targetLanguage);
            return;
        }
        if (view.getId() == 2131231231) {
            EditText inputText = (EditText) ((TranslationController) this.binding.content).ttsOther;
            String message = inputText.getText().toString();
            EditText sameInputText = (EditText) ((TranslationController) this.binding.content).ttsOther;
            String messageToCheck = sameInputText.getText().toString();
            // Trim leading and trailing whitespace to see whether anything was typed
            int end = messageToCheck.length() - 1;
            boolean startFound = false;
            int start = 0;
            // Example: "  hi " (length 5) moves start to 2, sets startFound, then pulls end from 4
            // to 3, giving subSequence(2, 4) = "hi". An empty or all-blank string ends with start
            // past end and yields an empty result.
            while (start <= end) {
                // A character counts as blank when compareChars ranks it at or below 32. Once a
                // non-blank start is found, the same test is applied from the end.
                boolean isBlank = runtime.Preconditions.compareChars(messageToCheck.charAt(startFound ? end : start), 32) <= 0;
                if (startFound) {
                    if (!isBlank) {
                        break;
                    } else {
                        end--;
                    }
                } else if (!isBlank) {
                    startFound = true;
                } else {
                    start++;
                }
            }
            // Blank input shows a short Snackbar and returns before anything is added, so the
            // typed whitespace stays in the box.
            if (messageToCheck.subSequence(start, end + 1).toString().length() <= 0) {
                Snackbar.make(view, getString(R.string.can_t_translate_empty_text), Snackbar.LENGTH_SHORT).show();
                return;
            }
            // The list entry keeps the message exactly as typed; only the copy sent for
            // translation is trimmed.
            ChatMessage chatMessage = new ChatMessage(message, true, false);
            VoiceChatAdapter currentAdapter = this.adapter;
            runtime.Preconditions.checkNotNull(currentAdapter);
            currentAdapter.addMessage(chatMessage);
            RecyclerView recyclerView = (RecyclerView) ((TranslationController) this.binding.content).messageList;
            VoiceChatAdapter scrollAdapter = this.adapter;
            runtime.Preconditions.checkNotNull(scrollAdapter);
            // getItemCount is read after addMessage, so the scroll targets the newest entry, e.g.
            // position 2 when three items are held.
            recyclerView.scrollToPosition(scrollAdapter.getItemCount() - 1);
            if (!(message.length() > 0)) {
                Snackbar.make(view, getString(R.string.can_t_translate_empty_text), Snackbar.LENGTH_LONG).show();
            } else if (NetworkUtils.isConnected(this)) {
                VoiceChatAdapter typingAdapter = this.adapter;
                runtime.Preconditions.checkNotNull(typingAdapter);
                // The typing indicator is shown on the main thread before the launch.
                typingAdapter.showTyping();
                int trimEnd = message.length() - 1;
                int trimStart = 0;
                boolean trimStartFound = false;
                while (trimStart <= trimEnd) {
                    boolean isBlankChar = runtime.Preconditions.compareChars(message.charAt(!trimStartFound ? trimStart : trimEnd), 32) <= 0;
                    if (trimStartFound) {
                        if (!isBlankChar) {
                            break;
                        } else {
                            trimEnd--;
                        }
                    } else if (!isBlankChar) {
                        trimStartFound = true;
                    } else {
                        trimStart++;
                    }
                }
                // Trims again with the same rule and then applies StringMatcher.normalize; the
                // task is launched only if the normalized text is non-empty.
                String trimmedText = StringMatcher.normalize(message.subSequence(trimStart, trimEnd + 1).toString()).toString();
                if (trimmedText.length() != 0) {
                    DefaultScheduler defaultScheduler = DispatcherProvider.defaultScheduler;
                    // Runs TextChatTranslateTask in the activity's lifecycle scope on IoScheduler,
                    // so it is cancelled when the activity is destroyed; the task receives the
                    // trimmed text and this activity.
                    CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), IoScheduler.instance, null, new TextChatTranslateTask(trimmedText, this, null), 2);
                }
            } else {
                // Offline, the message stays in the list untranslated and a long Snackbar is
                // shown.
                Snackbar.make(view, getString(R.string.check_internet), Snackbar.LENGTH_LONG).show();
            }
            ((EditText) ((TranslationController) this.binding.content).ttsOther).setText("");
        }
    }

    /**
     * Returning true after inflating makes the menu appear; its items are handled in
     * onOptionsItemSelected.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(2131558400, menu);
        return true;
    }

    /**
     * One item builds and shows a confirmation dialog whose buttons run ClearChatDialogHandler
     * with 0 and 1. The home item returns to MainActivity, and anything else goes to the
     * superclass.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        runtime.Preconditions.checkParameterNotNull("item", menuItem);
        if (menuItem.getItemId() == 2131230781) {
            DialogBinding dialogBinding = DialogBinding.inflate(getLayoutInflater());
            ClearChatDialogHandler positiveHandler = new ClearChatDialogHandler(this, 0);
            ClearChatDialogHandler negativeHandler = new ClearChatDialogHandler(this, 1);
            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme);
            String title = getString(2131820623);
            dialogBuilder.setTitle(title);
            dialogBuilder.setIcon(R.drawable.ic_dialog);
            // Not cancelable, so back presses and outside taps do not dismiss it; it closes only
            // through one of its two buttons.
            dialogBuilder.setCancelable(false);
            dialogBuilder.setPositiveButton(getString(2131820627), new DialogClickListener(positiveHandler, 0));
            dialogBuilder.setNegativeButton(getString(2131820626), new DialogClickListener(negativeHandler, 1));
            dialogBuilder.setView((RelativeLayout) dialogBinding.root);
            ((FrameLayout) ((TranslationController) this.binding.content).dimOverlay).setVisibility(8);
            ((FrameLayout) ((TranslationController) this.binding.content).dimOverlay2).setVisibility(8);
            dialogBuilder.create().show();
            return true;
        }

        // android.R.id.home, the id of the up arrow enabled in onCreate.
        if (menuItem.getItemId() == 16908332) {
            Intent intent = new Intent(this, MainActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP: if a MainActivity already exists in the task, it is brought
            // forward and the activities above it, this one included, are finished.
            intent.setFlags(67108864);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Sets both dim overlays VISIBLE. It touches views, so it must be called on the main thread
     * and after onCreate has set binding.
     */
    public final void showProgress() {
        ((FrameLayout) ((TranslationController) this.binding.content).dimOverlay).setVisibility(0);
        ((FrameLayout) ((TranslationController) this.binding.content).dimOverlay2).setVisibility(0);
    }
}
