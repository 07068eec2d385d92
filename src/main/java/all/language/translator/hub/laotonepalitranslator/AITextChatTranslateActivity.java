/*
 * Runs a chat screen where the user types text, sends it for AI translation, and can ask for an
 * existing message to be translated again, with a daily send limit. onCreate binds the views,
 * builds the GenerativeModel from TranslationState, sets up the adapter over the messages list,
 * and resets the stored click count when the stored date is not today. onClick uses up one stored
 * click, appends the user's message and launches AiTranslateTask, while onTranslateRequested
 * launches TextChatTranslateJob for an entry already in the list. showLoading, hideLoading,
 * addMessage and updateMessage change the list here, and each change is followed by an adapter
 * notification or a posted PositionTask for the same index.
 */
package all.language.translator.hub.laotonepalitranslator;


import runnable.PositionTask;

import androidx.appcompat.app.ActionBar;
import support.NetworkUtils;
import support.ViewBindingUtils;

import databinding.DialogBinding;
import bindings.ActivityBinding;

import views.AiChatContentBinding;
import app.translator.DialogClickListener;

import runtime.ValueHolder;
import runtime.Preconditions;

import com.google.ai.client.generativeai.GenerativeModel;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import app.callbacks.BackPressedCallback;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chat.AiChatAdapter;
import chat.ChatViewHolder;
import chat.ChatActionListener;

import app.tasks.AiClearChatDialogHandler;
import app.tasks.AiTranslateTask;
import app.tasks.TextChatTranslateJob;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import model.TranslatedMessage;

import text.StringMatcher;

import state.TranslationState;

import coroutines.CoroutineLauncher;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import recycler.ListAdapterBase;
import recycler.DividerDecoration;

import com.google.android.material.snackbar.Snackbar;

public final class AITextChatTranslateActivity extends AppCompatActivity implements View.OnClickListener, ChatActionListener {

    public static final int INITIAL_STATE = 0;
    /**
     * Root binding, built in onCreate. Every access below goes through
     * Preconditions.throwUninitialized when it is still null, so none of the view-touching methods
     * can work before onCreate has set it.
     */
    public ActivityBinding binding;
    /**
     * Built once in onCreate from the model name and key in TranslationState, so later changes to
     * those static fields do not reach this instance.
     */
    public GenerativeModel generativeModel;
    /**
     * Holds ClickCount, the sends counted today, and LastResetDate, an int of the form yyyyMMdd.
     */
    public SharedPreferences sharedPreferences;
    /**
     * Chat entries in display order, passed to AiChatAdapter in onCreate. Each add, remove or
     * replace in this class is followed by an adapter notification or a PositionTask for that
     * index, so that the view follows the list.
     */
    public final ArrayList<TranslatedMessage> messages = new ArrayList<>();
    public AiChatAdapter adapter;
    /**
     * Registered with the back-press dispatcher only at the end of onCreate, so it takes effect
     * only after every view was found.
     */
    public final BackPressedCallback backPressCallback = new BackPressedCallback(this, 1);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each required view is looked up and null-checked in turn. childId or missingId is set
        // before each lookup, so a missing view reaches one of the two throws below with its own
        // resource name.
        View inflate = getLayoutInflater().inflate(R.layout.activity_ai_chat, null, false);
        int missingId = R.id.contentLayout;
        inflate:
        {
            // If contentLayout itself is absent, control skips to the last throw with missingId
            // still naming contentLayout.
            View findChildViewById = ViewBindingUtils.findChildViewById(inflate, R.id.contentLayout);
            if (findChildViewById != null) {
                int childId = R.id.centerAds;
                FrameLayout frameLayout = (FrameLayout) ViewBindingUtils.findChildViewById(findChildViewById, R.id.centerAds);
                if (frameLayout != null) {
                    childId = R.id.centerAds2;
                    FrameLayout frameLayout2 = (FrameLayout) ViewBindingUtils.findChildViewById(findChildViewById, R.id.centerAds2);
                    if (frameLayout2 != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) findChildViewById;
                        childId = 2131230872;
                        if ((ConstraintLayout) ViewBindingUtils.findChildViewById(findChildViewById, 2131230872) != null) {
                            childId = R.id.remainingText;
                            TextView textView = (TextView) ViewBindingUtils.findChildViewById(findChildViewById, R.id.remainingText);
                            if (textView != null) {
                                childId = R.id.remainingTextBox;
                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindingUtils.findChildViewById(findChildViewById, R.id.remainingTextBox);
                                if (relativeLayout != null) {
                                    childId = R.id.rvChat;
                                    RecyclerView recyclerView = (RecyclerView) ViewBindingUtils.findChildViewById(findChildViewById, R.id.rvChat);
                                    if (recyclerView != null) {
                                        childId = R.id.send;
                                        FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindingUtils.findChildViewById(findChildViewById, R.id.send);
                                        if (floatingActionButton != null) {
                                            childId = R.id.text_remaining;
                                            TextView textView2 = (TextView) ViewBindingUtils.findChildViewById(findChildViewById, R.id.text_remaining);
                                            if (textView2 != null) {
                                                childId = R.id.textRemaining;
                                                EditText editText = (EditText) ViewBindingUtils.findChildViewById(findChildViewById, R.id.textRemaining);
                                                if (editText != null) {
                                                    // The content binding is created only after all
                                                    // eight of its child views have been found.
                                                    AiChatContentBinding contentBinding = new AiChatContentBinding(frameLayout, frameLayout2, textView, relativeLayout, recyclerView, floatingActionButton, textView2, editText, 4);
                                                    // The toolbar sits in the root, not in
                                                    // contentLayout. A missing toolbar therefore leaves
                                                    // the labeled block through the break below and is
                                                    // reported through missingId rather than childId.
                                                    missingId = R.id.toolbar;
                                                    Toolbar toolbar = (Toolbar) ViewBindingUtils.findChildViewById(inflate, R.id.toolbar);
                                                    if (toolbar != null) {
                                                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) inflate;
                                                        this.binding = new ActivityBinding(coordinatorLayout, contentBinding, toolbar, 19);
                                                        setContentView(coordinatorLayout);
                                                        ActivityBinding activityBinding = this.binding;
                                                        if (activityBinding != null) {
                                                            toolbar.setTitle(getString(R.string.txt_gemini_ai));
                                                            ActivityBinding activityBinding2 = this.binding;
                                                            if (activityBinding2 != null) {
                                                                setSupportActionBar((Toolbar) activityBinding2.toolbar);
                                                                ActionBar appBar = getSupportActionBar();
                                                                if (appBar != null) {
                                                                    appBar.setDisplayHomeAsUpEnabled(true);
                                                                    appBar.show();
                                                                }
                                                                // Key and model name are read as they stand when the
                                                                // screen is created.
                                                                String apiKey = TranslationState.apiKey;
                                                                String modelName = TranslationState.modelName;
                                                                this.generativeModel = new GenerativeModel(modelName, apiKey);
                                                                this.sharedPreferences = getSharedPreferences("AI_Text_Gemini_ClickPrefs", 0);
                                                                ActivityBinding activityBinding3 = this.binding;
                                                                if (activityBinding3 != null) {
                                                                    ((FloatingActionButton) ((AiChatContentBinding) activityBinding3.content).sendButton).setOnClickListener(this);
                                                                    ActivityBinding activityBinding4 = this.binding;
                                                                    if (activityBinding4 != null) {
                                                                        ((RecyclerView) ((AiChatContentBinding) activityBinding4.content).chatList).setLayoutManager(new LinearLayoutManager(this));
                                                                        AiChatAdapter aiChatAdapter = new AiChatAdapter(this, this.messages, this);
                                                                        this.adapter = aiChatAdapter;
                                                                        ActivityBinding activityBinding5 = this.binding;
                                                                        if (activityBinding5 != null) {
                                                                            ((RecyclerView) ((AiChatContentBinding) activityBinding5.content).chatList).setAdapter(aiChatAdapter);
                                                                            DividerDecoration dividerDecoration = new DividerDecoration(this);
                                                                            // The divider drawable is replaced only if the
                                                                            // resource loads. Otherwise the decoration's
                                                                            // drawable field stays as it was constructed.
                                                                            Drawable drawable = getDrawable(2131165471);
                                                                            if (drawable != null) {
                                                                                dividerDecoration.drawable = drawable;
                                                                            }
                                                                            ActivityBinding activityBinding6 = this.binding;
                                                                            if (activityBinding6 != null) {
                                                                                ((RecyclerView) ((AiChatContentBinding) activityBinding6.content).chatList).addItemDecoration(dividerDecoration);
                                                                                // today starts at -1. If formatting or parsing
                                                                                // fails, it then equals the -1 default of
                                                                                // LastResetDate, so on a first run a failed date
                                                                                // skips the reset instead of storing -1.
                                                                                int today = -1;
                                                                                try {
                                                                                    Locale locale = Locale.getDefault();
                                                                                    // yyyyMMdd packs the date into an eight-digit int,
                                                                                    // so any change of day gives a different value to
                                                                                    // compare.
                                                                                    String format = new SimpleDateFormat("yyyyMMdd", locale).format(new Date());
                                                                                    Preconditions.checkNotNull(format);
                                                                                    today = Integer.parseInt(format);
                                                                                } catch (Exception ignored) {
                                                                                }
                                                                                SharedPreferences sharedPreferences = this.sharedPreferences;
                                                                                if (sharedPreferences == null) {
                                                                                    Preconditions.throwUninitialized("sharedPreferences");
                                                                                    throw null;
                                                                                }
                                                                                // A new day, or a first run, sets ClickCount to zero
                                                                                // and stores today. apply writes to disk in the
                                                                                // background, but the in-memory preferences already
                                                                                // return the new values to updateRemainingCount.
                                                                                if (today != sharedPreferences.getInt("LastResetDate", -1)) {
                                                                                    SharedPreferences sharedPreferences2 = this.sharedPreferences;
                                                                                    if (sharedPreferences2 == null) {
                                                                                        Preconditions.throwUninitialized("sharedPreferences");
                                                                                        throw null;
                                                                                    }
                                                                                    SharedPreferences.Editor edit = sharedPreferences2.edit();
                                                                                    edit.putInt("ClickCount", 0);
                                                                                    edit.putInt("LastResetDate", today);
                                                                                    edit.apply();
                                                                                    updateRemainingCount();
                                                                                }
                                                                                SharedPreferences sharedPreferences3 = this.sharedPreferences;
                                                                                if (sharedPreferences3 != null) {
                                                                                    // Worked example: ClickCount 3 gives remaining 2,
                                                                                    // and the label shows 2. ClickCount 5 gives 0, which
                                                                                    // hides the remaining box and shows the limit text.
                                                                                    int clickCount = sharedPreferences3.getInt("ClickCount", 0);
                                                                                    int remaining = 5 - clickCount;
                                                                                    if (remaining == 0) {
                                                                                        ActivityBinding activityBinding7 = this.binding;
                                                                                        if (activityBinding7 == null) {
                                                                                            Preconditions.throwUninitialized("binding");
                                                                                            throw null;
                                                                                        }
                                                                                        ((TextView) ((AiChatContentBinding) activityBinding7.content).remainingCountText).setText("0");
                                                                                        ActivityBinding activityBinding8 = this.binding;
                                                                                        if (activityBinding8 == null) {
                                                                                            Preconditions.throwUninitialized("binding");
                                                                                            throw null;
                                                                                        }
                                                                                        ((RelativeLayout) ((AiChatContentBinding) activityBinding8.content).remainingBox).setVisibility(8);
                                                                                        ActivityBinding activityBinding9 = this.binding;
                                                                                        if (activityBinding9 == null) {
                                                                                            Preconditions.throwUninitialized("binding");
                                                                                            throw null;
                                                                                        }
                                                                                        ((TextView) ((AiChatContentBinding) activityBinding9.content).limitReachedText).setVisibility(0);
                                                                                    } else {
                                                                                        ActivityBinding activityBinding10 = this.binding;
                                                                                        if (activityBinding10 == null) {
                                                                                            Preconditions.throwUninitialized("binding");
                                                                                            throw null;
                                                                                        }
                                                                                        ((TextView) ((AiChatContentBinding) activityBinding10.content).remainingCountText).setText(String.valueOf(remaining));
                                                                                    }
                                                                                    // Also covers counts above 5, where remaining is
                                                                                    // negative. For ClickCount 6, the else branch above
                                                                                    // first sets the label to -1, then this block sets
                                                                                    // it to 0, disables send and shows the limit text.
                                                                                    if (clickCount >= 5) {
                                                                                        ActivityBinding activityBinding11 = this.binding;
                                                                                        if (activityBinding11 == null) {
                                                                                            Preconditions.throwUninitialized("binding");
                                                                                            throw null;
                                                                                        }
                                                                                        ((FloatingActionButton) ((AiChatContentBinding) activityBinding11.content).sendButton).setEnabled(false);
                                                                                        ActivityBinding activityBinding12 = this.binding;
                                                                                        if (activityBinding12 == null) {
                                                                                            Preconditions.throwUninitialized("binding");
                                                                                            throw null;
                                                                                        }
                                                                                        ((RelativeLayout) ((AiChatContentBinding) activityBinding12.content).remainingBox).setVisibility(8);
                                                                                        ActivityBinding activityBinding13 = this.binding;
                                                                                        if (activityBinding13 == null) {
                                                                                            Preconditions.throwUninitialized("binding");
                                                                                            throw null;
                                                                                        }
                                                                                        ((TextView) ((AiChatContentBinding) activityBinding13.content).limitReachedText).setVisibility(0);
                                                                                        ActivityBinding activityBinding14 = this.binding;
                                                                                        if (activityBinding14 == null) {
                                                                                            Preconditions.throwUninitialized("binding");
                                                                                            throw null;
                                                                                        }
                                                                                        ((TextView) ((AiChatContentBinding) activityBinding14.content).remainingCountText).setText("0");
                                                                                    }
                                                                                    getOnBackPressedDispatcher().addCallback(this, this.backPressCallback);
                                                                                    return;
                                                                                }
                                                                                Preconditions.throwUninitialized("sharedPreferences");
                                                                                throw null;
                                                                            }
                                                                            Preconditions.throwUninitialized("binding");
                                                                            throw null;
                                                                        }
                                                                        Preconditions.throwUninitialized("binding");
                                                                        throw null;
                                                                    }
                                                                    Preconditions.throwUninitialized("binding");
                                                                    throw null;
                                                                }
                                                                Preconditions.throwUninitialized("binding");
                                                                throw null;
                                                            }
                                                            Preconditions.throwUninitialized("binding");
                                                            throw null;
                                                        }
                                                        Preconditions.throwUninitialized("binding");
                                                        throw null;
                                                    }
                                                    break inflate;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // A child of contentLayout is missing, and childId names the last one looked up.
                String resourceName2 = findChildViewById.getResources().getResourceName(childId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
            }
        }
        // Reached when contentLayout or the toolbar is missing.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_ai_chat, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Preconditions.checkParameterNotNull("item", menuItem);
        int itemId = menuItem.getItemId();
        // Clear chat asks for confirmation in a non-cancelable dialog. Back and outside taps do
        // not dismiss it, so it closes only through one of its two buttons, each tied to its own
        // AiClearChatDialogHandler.
        if (itemId == R.id.clear_chat) {
            DialogBinding dialogBinding = DialogBinding.inflate(getLayoutInflater());
            AiClearChatDialogHandler confirmHandler = new AiClearChatDialogHandler(this, 0);
            AiClearChatDialogHandler cancelHandler = new AiClearChatDialogHandler(this, 1);
            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(this, R.style.CommonDialogTheme);
            dialogBuilder.setTitle(getString(R.string.txt_clear_chat));
            dialogBuilder.setIcon(R.drawable.dialog_creation);
            dialogBuilder.setCancelable(false);
            dialogBuilder.setPositiveButton(getString(R.string.txt_agree), new DialogClickListener(confirmHandler, 0));
            dialogBuilder.setNegativeButton(getString(R.string.cancel), new DialogClickListener(cancelHandler, 1));
            dialogBuilder.setView((RelativeLayout) dialogBinding.root);
            // Both ad containers are hidden before the dialog shows. showOverlay is what sets them
            // visible again.
            ActivityBinding activityBinding = this.binding;
            if (activityBinding == null) {
                Preconditions.throwUninitialized("binding");
                throw null;
            }
            ((FrameLayout) ((AiChatContentBinding) activityBinding.content).adContainer).setVisibility(8);
            ActivityBinding activityBinding2 = this.binding;
            if (activityBinding2 == null) {
                Preconditions.throwUninitialized("binding");
                throw null;
            }
            ((FrameLayout) ((AiChatContentBinding) activityBinding2.content).secondAdContainer).setVisibility(8);
            dialogBuilder.create().show();
            return true;
        }
        // This id starts MainActivity with a flag set on the intent and reports the item as
        // handled.
        if (itemId == 16908332) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(67108864);
            startActivity(intent);
            return true;
        }
        // Items not matched here get the default handling.
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Removes the first entry whose loading flag is set, if there is one. The loop keeps its own
     * counter so that index equals the list index. When no entry is loading, index stays -1 and
     * nothing changes.
     */
    public static final void hideLoading(AITextChatTranslateActivity activity) {
        int index;
        ArrayList arrayList = activity.messages;
        Iterator it = arrayList.iterator();
        int position = 0;
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            } else {
                if (((TranslatedMessage) it.next()).loading) {
                    index = position;
                    break;
                }
                position++;
            }
        }
        if (index != -1) {
            ActivityBinding activityBinding = activity.binding;
            if (activityBinding == null) {
                Preconditions.throwUninitialized("binding");
                throw null;
            }
            // The holder is null when the row is off screen, and the instanceof test then skips
            // it. For a bound ChatViewHolder, all pending handler callbacks and messages are
            // dropped before the row is removed.
            RecyclerView.ViewHolder holder = ((RecyclerView) ((AiChatContentBinding) activityBinding.content).chatList).findViewHolderForAdapterPosition(index);
            if (holder instanceof ChatViewHolder) {
                ((ChatViewHolder) holder).handler.removeCallbacksAndMessages(null);
            }
            arrayList.remove(index);
            ListAdapterBase listAdapter = activity.adapter;
            if (listAdapter != null) {
                // Reports one item removed at index. For example, a loading entry at 4 in a list
                // of 5 gives a removal at 4 with count 1.
                listAdapter.observable.notifyRangeRemoved(index, 1);
            } else {
                Preconditions.throwUninitialized("adapter");
                throw null;
            }
        }
    }

    /**
     * Appends an empty placeholder marked loading. hideLoading removes the first
     * such entry.
     */
    public static final void showLoading(AITextChatTranslateActivity activity) {
        ArrayList arrayList = activity.messages;
        // The placeholder has empty text, is not marked as the user's, and is loading. A later
        // addMessage appends after it, so hideLoading has to search for it rather than take the
        // last index.
        arrayList.add(new TranslatedMessage("", false, true));
        ListAdapterBase listAdapter = activity.adapter;
        if (listAdapter == null) {
            Preconditions.throwUninitialized("adapter");
            throw null;
        }
        listAdapter.notifyInserted(arrayList.size() - 1);
        ActivityBinding activityBinding = activity.binding;
        if (activityBinding == null) {
            Preconditions.throwUninitialized("binding");
            throw null;
        }
        ((RecyclerView) ((AiChatContentBinding) activityBinding.content).chatList).scrollToPosition(arrayList.size() - 1);
    }

    @Override
    public final void onTranslateRequested(int position, boolean isUser) {
        TranslatedMessage updated;
        try {
            ArrayList arrayList = this.messages;
            // The entry is read before the network and range checks, so position must already be a
            // valid index. An invalid index throws, and the catch below rethrows it as is.
            TranslatedMessage translatedMessage = (TranslatedMessage) arrayList.get(position);
            if (NetworkUtils.isNetworkAvailable(this)) {
                if (position >= 0 && position < arrayList.size()) {
                    TranslatedMessage translatedMessage2 = (TranslatedMessage) arrayList.get(position);
                    // An entry that is already loading is left unchanged, but the job below is
                    // still launched for it.
                    if (!translatedMessage2.loading) {
                        if (isUser) {
                            String string = getResources().getString(R.string.ai_3);
                            Preconditions.checkExpressionNotNull("getString(...)", string);
                            updated = TranslatedMessage.copy(translatedMessage2, string, true);
                        } else {
                            String string2 = getResources().getString(R.string.ai_3);
                            Preconditions.checkExpressionNotNull("getString(...)", string2);
                            updated = TranslatedMessage.copy(translatedMessage2, string2, true);
                        }
                        // updateMessage does not leave a loading entry. If the stored message is
                        // loading, it is replaced again with a copy made with false.
                        updateMessage(position, updated);
                    }
                }
                // text comes from the entry read before the update, so the job works on the
                // original message, not the placeholder.
                String text = translatedMessage.text;
                ValueHolder valueHolder = new ValueHolder();
                StringBuilder sb = new StringBuilder();
                // Only the first character is lowercased. The text must not be empty, since
                // charAt(0) throws on an empty string. Worked example: "Hello World" becomes
                // "hello World", which encodes to "hello+World".
                char lowerCase = Character.toLowerCase(text.charAt(0));
                String substring = text.substring(1);
                Preconditions.checkExpressionNotNull("substring(...)", substring);
                sb.append(lowerCase);
                sb.append(substring);
                String lowered = sb.toString();
                // The holder first carries the lowered text, then is overwritten with its encoded
                // form, which is what the job receives.
                valueHolder.value = lowered;
                // API 33 and later use the Charset overload of URLEncoder.encode. Older releases
                // use the charset-name overload, which declares UnsupportedEncodingException, and
                // the outer catch rethrows that.
                String encode = Build.VERSION.SDK_INT >= 33 ? URLEncoder.encode(lowered, java.nio.charset.StandardCharsets.UTF_8) : URLEncoder.encode(lowered, "UTF-8");
                valueHolder.value = encode;
                // Launched in the activity's lifecycle scope, so the job is cancelled when the
                // activity is destroyed. The position, isUser and the unencoded original text are
                // passed along with the holder.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new TextChatTranslateJob(this, valueHolder, position, isUser, text, null), 3);
                return;
            }
            ActivityBinding activityBinding = this.binding;
            if (activityBinding != null) {
                Snackbar.make((CoordinatorLayout) activityBinding.root, getString(R.string.txt_no_internet), Snackbar.LENGTH_LONG).show();
            } else {
                Preconditions.throwUninitialized("binding");
                throw null;
            }
        } catch (Throwable th) {
            // Any Throwable, checked ones included, leaves unchanged through rethrow$ instead of
            // being wrapped.
            throw rethrow$(th);
        }
    }

    @Override
    public void onClick(View view) {
        // Only clicks on the send button are handled. A null view or any other id returns at once.
        if (view == null || view.getId() != R.id.send) {
            return;
        }
        // When offline, the click is not counted, and only a Snackbar is shown.
        if (NetworkUtils.isNetworkAvailable(this)) {
            SharedPreferences sharedPreferences = this.sharedPreferences;
            if (sharedPreferences == null) {
                Preconditions.throwUninitialized("sharedPreferences");
                throw null;
            }
            // The click is counted and stored before the limit and input checks, so a refused or
            // blank send still uses one. Worked example: stored 4 becomes 5 and the send goes
            // ahead, while stored 5 becomes 6 and is refused.
            int clickCount = sharedPreferences.getInt("ClickCount", 0) + 1;
            SharedPreferences sharedPreferences2 = this.sharedPreferences;
            if (sharedPreferences2 == null) {
                Preconditions.throwUninitialized("sharedPreferences");
                throw null;
            }
            SharedPreferences.Editor edit = sharedPreferences2.edit();
            edit.putInt("ClickCount", clickCount);
            edit.apply();
            // The sixth counted click of a day is the first one refused, so five sends get through
            // before send is disabled and the limit text replaces the remaining box.
            if (clickCount >= 6) {
                ActivityBinding activityBinding = this.binding;
                if (activityBinding == null) {
                    Preconditions.throwUninitialized("binding");
                    throw null;
                }
                ((FloatingActionButton) ((AiChatContentBinding) activityBinding.content).sendButton).setEnabled(false);
                ActivityBinding activityBinding2 = this.binding;
                if (activityBinding2 == null) {
                    Preconditions.throwUninitialized("binding");
                    throw null;
                }
                ((RelativeLayout) ((AiChatContentBinding) activityBinding2.content).remainingBox).setVisibility(8);
                ActivityBinding activityBinding3 = this.binding;
                if (activityBinding3 == null) {
                    Preconditions.throwUninitialized("binding");
                    throw null;
                }
                ((TextView) ((AiChatContentBinding) activityBinding3.content).limitReachedText).setVisibility(0);
                Snackbar.make(view, getString(R.string.txt_click_limit), Snackbar.LENGTH_SHORT).show();
            } else {
                ActivityBinding activityBinding4 = this.binding;
                if (activityBinding4 == null) {
                    Preconditions.throwUninitialized("binding");
                    throw null;
                }
                ((RelativeLayout) ((AiChatContentBinding) activityBinding4.content).remainingBox).setVisibility(0);
                ActivityBinding activityBinding5 = this.binding;
                if (activityBinding5 == null) {
                    Preconditions.throwUninitialized("binding");
                    throw null;
                }
                ((TextView) ((AiChatContentBinding) activityBinding5.content).limitReachedText).setVisibility(8);
                ActivityBinding activityBinding6 = this.binding;
                if (activityBinding6 == null) {
                    Preconditions.throwUninitialized("binding");
                    throw null;
                }
                // The input is read into a String before anything else, so clearing the field
                // below does not affect the text already passed on.
                String input = ((EditText) ((AiChatContentBinding) activityBinding6.content).inputText).getText().toString();
                if (!StringMatcher.isBlank(input)) {
                    // The user's message is appended before AiTranslateTask starts, so it comes
                    // before any entry the task adds later.
                    addMessage(input, true);
                    CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new AiTranslateTask(this, input, null), 3);
                    ActivityBinding activityBinding7 = this.binding;
                    if (activityBinding7 != null) {
                        ((EditText) ((AiChatContentBinding) activityBinding7.content).inputText).getText().clear();
                    } else {
                        Preconditions.throwUninitialized("binding");
                        throw null;
                    }
                } else {
                    // Blank input, as judged by StringMatcher.isBlank, is not sent, but the click
                    // has already been counted.
                    Snackbar.make(view, getString(R.string.can_t_translate_empty_text), Snackbar.LENGTH_SHORT).show();
                }
            }
            // Refreshes the label from the stored count on every online path. On the refused path
            // it shows 0.
            updateRemainingCount();
            return;
        }
        Snackbar.make(view, getString(R.string.txt_no_internet), Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Appends a non-loading entry, notifies the adapter of the insert at the new last index and
     * scrolls there. For example, with 2 entries the new one goes to index 2.
     */
    public final void addMessage(String text, boolean isUser) {
        ArrayList arrayList = this.messages;
        arrayList.add(new TranslatedMessage(text, isUser, false));
        ListAdapterBase listAdapter = this.adapter;
        if (listAdapter != null) {
            listAdapter.notifyInserted(arrayList.size() - 1);
        } else {
            Preconditions.throwUninitialized("adapter");
            throw null;
        }
        ActivityBinding activityBinding = this.binding;
        if (activityBinding == null) {
            Preconditions.throwUninitialized("binding");
            throw null;
        }
        ((RecyclerView) ((AiChatContentBinding) activityBinding.content).chatList).scrollToPosition(arrayList.size() - 1);
    }

    /**
     * Makes both ad containers visible again, reversing the hide done when the clear-chat dialog
     * opens.
     */
    public final void showOverlay() {
        ActivityBinding activityBinding = this.binding;
        if (activityBinding == null) {
            Preconditions.throwUninitialized("binding");
            throw null;
        }
        ((FrameLayout) ((AiChatContentBinding) activityBinding.content).adContainer).setVisibility(0);
        ActivityBinding activityBinding2 = this.binding;
        if (activityBinding2 != null) {
            ((FrameLayout) ((AiChatContentBinding) activityBinding2.content).secondAdContainer).setVisibility(0);
        } else {
            Preconditions.throwUninitialized("binding");
            throw null;
        }
    }

    /**
     * Shows 5 minus the stored count, floored at 0: a count of 2 shows 3, and a count of 5 or more
     * shows 0. It sets only the label text, while the box, the limit text and the send button are
     * set by its callers.
     */
    public final void updateRemainingCount() {
        SharedPreferences sharedPreferences = this.sharedPreferences;
        if (sharedPreferences == null) {
            Preconditions.throwUninitialized("sharedPreferences");
            throw null;
        }
        int clickCount = sharedPreferences.getInt("ClickCount", 0);
        int remaining = 5 - clickCount;
        if (clickCount >= 5) {
            ActivityBinding activityBinding = this.binding;
            if (activityBinding == null) {
                Preconditions.throwUninitialized("binding");
                throw null;
            }
            ((TextView) ((AiChatContentBinding) activityBinding.content).remainingCountText).setText("0");
            return;
        }
        ActivityBinding activityBinding = this.binding;
        if (activityBinding == null) {
            Preconditions.throwUninitialized("binding");
            throw null;
        }
        ((TextView) ((AiChatContentBinding) activityBinding.content).remainingCountText).setText(String.valueOf(remaining));
    }

    /**
     * Replaces the entry at position and posts a PositionTask for that position. A negative
     * position or one past the end is ignored without error.
     */
    public final void updateMessage(int position, TranslatedMessage message) {
        if (position >= 0) {
            ArrayList arrayList = this.messages;
            if (position < arrayList.size()) {
                arrayList.set(position, message);
                if (position >= 0 && position < arrayList.size()) {
                    TranslatedMessage current = (TranslatedMessage) arrayList.get(position);
                    if (current.loading) {
                        updateMessage(position, TranslatedMessage.copy(current, current.text, false));
                    }
                }
                // Goes through runOnUiThread, so callers on a background thread may use this
                // method. On the UI thread the task runs at once.
                runOnUiThread(new PositionTask(position, 1, this));
            }
        }
    }

    /**
     * Throws the given Throwable unchanged. The unchecked generic cast lets checked exceptions
     * pass without a throws clause, and the RuntimeException return type lets callers write throw
     * in front of the call.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
