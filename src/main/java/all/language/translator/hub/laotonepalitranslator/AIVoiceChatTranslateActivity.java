/*
 * Runs a voice chat screen: a floating mic button launches the platform speech recogniser through
 * speechLauncher, and messages live in one list that AiChatAdapter draws in a RecyclerView.
 * Appends and removals are followed by adapter notifications for the same index. Mic taps are
 * capped at five per day, counted under "ClickCount" and reset in onCreate when the stored
 * "LastResetDate" differs from today. onTranslateRequested marks a message and hands a URL-encoded
 * query built from its text to AIVoiceChatTranslateJob. onCreate must run first, since binding,
 * adapter and sharedPreferences are only set there, and their uses throw through
 * Preconditions.throwUninitialized while they are null.
 */
package all.language.translator.hub.laotonepalitranslator;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.activity.result.contract.ActivityResultContracts;
import app.callbacks.BackPressedCallback;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import async.CoroutineLauncher;

import chat.AiChatAdapter;
import chat.ChatActionListener;
import chat.ChatViewHolder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import callbacks.ResultCallback;

import androidx.appcompat.app.AppCompatActivity;

import com.google.ai.client.generativeai.GenerativeModel;

import bindings.ActivityBinding;
import databinding.DialogBinding;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.google.android.material.snackbar.Snackbar;

import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import runtime.ValueHolder;
import lang.Preconditions;

import state.LanguageCodes;
import state.TranslationState;

import layout.ContentBinding;

import app.translator.DialogClickListener;

import model.TranslatedMessage;

import recycler.DividerDecoration;
import recycler.RecyclerAdapter;

import androidx.appcompat.app.ActionBar;
import support.NetworkUtils;
import support.ViewLookup;

import runnable.PositionTask;

import translation.LanguagePair;

import app.tasks.AIVoiceChatTranslateJob;
import app.tasks.ClearAiChatDialogListener;

public final class AIVoiceChatTranslateActivity extends AppCompatActivity implements View.OnClickListener, ChatActionListener {

    public static final int DEFAULT_STATE = 0;

    /**
     * Opened in onCreate as the private "AI_Voice_Gemini_ClickPrefs" file. It holds "ClickCount",
     * the taps used today, and "LastResetDate", the yyyyMMdd number of the day that count belongs
     * to.
     */
    public SharedPreferences sharedPreferences;

    /**
     * Set in onCreate only after every required view was found. Each access checks it for null and
     * fails through Preconditions.throwUninitialized, so calling the UI methods before onCreate
     * throws instead of drawing.
     */
    public ActivityBinding binding;

    /**
     * Created in onCreate over the messages list itself, so list positions are adapter positions.
     * After changing the list, the code notifies the adapter with the same index.
     */
    public AiChatAdapter adapter;

    /**
     * Built in onCreate from TranslationState.modelName and TranslationState.apiKey as they stand
     * at that moment.
     */
    public GenerativeModel generativeModel;

    /**
     * Snapshot of LanguageCodes.sourceCode and targetCode taken in onCreate. Later changes to
     * those values do not reach it until the activity is created again.
     */
    public LanguagePair languagePair;

    public String pendingText;

    /**
     * The view that started the last speech request, saved by startSpeechInput before the
     * recogniser is launched.
     */
    public View micView;

    /**
     * Raw list of TranslatedMessage rows in display order, shared with the adapter. As
     * RecyclerView requires, changes to it belong on the UI thread together with a matching
     * notification.
     */
    public final ArrayList messages = new ArrayList();

    /**
     * Registered in onCreate with this activity as lifecycle owner, so the dispatcher drops it
     * when the activity is destroyed.
     */
    public final BackPressedCallback backCallback = new BackPressedCallback(this, 2);

    /**
     * Registered in a field initialiser, which runs during construction, before the activity is
     * started, as the Activity Result API requires. Recogniser results arrive in a ResultCallback
     * built with this activity.
     */
    public final ActivityResultLauncher<Intent> speechLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback(7, this));

    /**
     * Removes the first row whose loading flag is set, the placeholder showLoading appends. It
     * scans by index, cancels pending work on that row's view holder handler, removes the row and
     * notifies the adapter for that one position. For example, with rows user, loading, reply, the
     * scan stops at 1, row 1 is removed and notifyRangeRemoved(1, 1) is sent. With no loading row
     * it returns before touching binding or adapter.
     */
    public static final void hideLoading(AIVoiceChatTranslateActivity activity) {
        ArrayList arrayList = activity.messages;
        Iterator it = arrayList.iterator();
        // index counts the rows already passed, so when the loop breaks it is the position of the
        // match.
        int index = 0;
        while (true) {
            if (!it.hasNext()) {
                // No loading row: -1 marks "not found" for the early return below.
                index = -1;
                break;
            } else if (((TranslatedMessage) it.next()).loading) {
                break;
            } else {
                index++;
            }
        }
        if (index == -1) {
            return;
        }
        ActivityBinding activityBinding = activity.binding;
        if (activityBinding == null) {
            Preconditions.throwUninitialized("binding");
            throw null;
        }
        // The holder is null when the row is not laid out, for instance when it has scrolled away.
        // The instanceof test below is false for null, so only a laid-out ChatViewHolder has its
        // handler cleared.
        RecyclerView.ViewHolder holder = ((RecyclerView) ((ContentBinding) activityBinding.content).recyclerView).findViewHolderForAdapterPosition(index);
        // Passing null to removeCallbacksAndMessages clears every pending callback and message on
        // that handler, so nothing queued for this row runs after it is gone.
        if (holder instanceof ChatViewHolder) {
            ((ChatViewHolder) holder).handler.removeCallbacksAndMessages(null);
        }
        // remove(int) removes by position, not by object. It happens before the notification, so
        // the adapter sees the shorter list.
        arrayList.remove(index);
        RecyclerAdapter recyclerAdapter = activity.adapter;
        if (recyclerAdapter != null) {
            recyclerAdapter.observable.notifyRangeRemoved(index, 1);
        } else {
            Preconditions.throwUninitialized("adapter");
            throw null;
        }
    }

    /**
     * Appends a placeholder with empty text, not from the user, with isLoading set.
     * hideLoading looks for that flag.
     */
    public static final void showLoading(AIVoiceChatTranslateActivity activity) {
        ArrayList arrayList = activity.messages;
        arrayList.add(new TranslatedMessage("", false, true));
        RecyclerAdapter recyclerAdapter = activity.adapter;
        if (recyclerAdapter == null) {
            Preconditions.throwUninitialized("adapter");
            throw null;
        }
        // The new row is the last one. With three rows after the add, position 2 is notified and
        // scrolled to, so the placeholder is in view.
        recyclerAdapter.notifyInserted(arrayList.size() - 1);
        ActivityBinding activityBinding = activity.binding;
        if (activityBinding != null) {
            ((RecyclerView) ((ContentBinding) activityBinding.content).recyclerView).scrollToPosition(arrayList.size() - 1);
        } else {
            Preconditions.throwUninitialized("binding");
            throw null;
        }
    }

    /**
     * Makes topFrame and bottomFrame visible (0). onOptionsItemSelected hides both (8) before
     * showing the clear-history dialog.
     */
    public final void showContainers() {
        ActivityBinding activityBinding = this.binding;
        if (activityBinding == null) {
            Preconditions.throwUninitialized("binding");
            throw null;
        }
        ((FrameLayout) ((ContentBinding) activityBinding.content).topFrame).setVisibility(0);
        ActivityBinding activityBinding2 = this.binding;
        if (activityBinding2 == null) {
            Preconditions.throwUninitialized("binding");
            throw null;
        }
        ((FrameLayout) ((ContentBinding) activityBinding2.content).bottomFrame).setVisibility(0);
    }

    // Shows how many of the five daily voice requests are left.
    public final void refreshClickCounter() {
        SharedPreferences sharedPreferences = this.sharedPreferences;
        if (sharedPreferences == null) {
            Preconditions.throwUninitialized("sharedPreferences");
            throw null;
        }
        int clickCount = sharedPreferences.getInt("ClickCount", 0);
        // remaining goes negative once more than five taps are stored, such as -2 for seven, so
        // the branch below shows "0" for any count of five or more. A count of 3 shows "2".
        int remaining = 5 - clickCount;
        if (clickCount >= 5) {
            ActivityBinding activityBinding = this.binding;
            if (activityBinding == null) {
                Preconditions.throwUninitialized("binding");
                throw null;
            }
            ((TextView) ((ContentBinding) activityBinding.content).remainingText).setText("0");
            return;
        }
        ActivityBinding activityBinding = this.binding;
        if (activityBinding == null) {
            Preconditions.throwUninitialized("binding");
            throw null;
        }
        ((TextView) ((ContentBinding) activityBinding.content).remainingText).setText(String.valueOf(remaining));
    }

    /**
     * Stores translatedMessage at position and then has a PositionTask run on the UI thread for
     * it. Positions outside the list are ignored without error. A message stored with loading set
     * is replaced at once, by a recursive call, with a copy of the same text made with false. That
     * path queues PositionTask twice, once from each call.
     */
    public final void updateMessage(int position, TranslatedMessage translatedMessage) {
        if (position < 0) {
            return;
        }
        ArrayList arrayList = this.messages;
        if (position < arrayList.size()) {
            arrayList.set(position, translatedMessage);
            if (position >= 0 && position < arrayList.size()) {
                TranslatedMessage translatedMessage2 = (TranslatedMessage) arrayList.get(position);
                if (translatedMessage2.loading) {
                    updateMessage(position, TranslatedMessage.copy(translatedMessage2, translatedMessage2.text, false));
                }
            }
            // runOnUiThread runs the task at once when already on the UI thread and posts it
            // otherwise.
            runOnUiThread(new PositionTask(position, 2, this));
        }
    }

    @Override
    public void onClick(View view) {
        // Only the view whose id onCreate looks up as the FloatingActionButton is handled. A null
        // view or any other view is ignored.
        if (view != null && view.getId() == 2131231231) {
            // Offline taps return here, before the counter is read, so they do not use up a daily
            // tap.
            if (!NetworkUtils.isNetworkAvailable(this)) {
                Snackbar.make(view, getString(R.string.check_internet), Snackbar.LENGTH_LONG).show();
                return;
            }
            SharedPreferences sharedPreferences = this.sharedPreferences;
            if (sharedPreferences == null) {
                Preconditions.throwUninitialized("sharedPreferences");
                throw null;
            }
            // The tap is counted and saved before the cap check, so even a refused sixth tap
            // raises the stored count.
            int clickCount = sharedPreferences.getInt("ClickCount", 0) + 1;
            SharedPreferences sharedPreferences2 = this.sharedPreferences;
            if (sharedPreferences2 == null) {
                Preconditions.throwUninitialized("sharedPreferences");
                throw null;
            }
            SharedPreferences.Editor editor = sharedPreferences2.edit();
            editor.putInt("ClickCount", clickCount);
            // apply() updates the in-memory preferences at once and writes to disk later, so
            // refreshClickCounter at the end already reads the new value.
            editor.apply();
            // Taps one to five pass. A stored count of 4 becomes 5, which is allowed, and the
            // counter then shows 0. The next tap makes 6 and takes the else branch.
            if (clickCount <= 5) {
                ActivityBinding activityBinding2 = this.binding;
                if (activityBinding2 == null) {
                    Preconditions.throwUninitialized("binding");
                    throw null;
                }
                ((RecyclerView) ((ContentBinding) activityBinding2.content).recyclerView).setVisibility(0);
                ActivityBinding activityBinding3 = this.binding;
                if (activityBinding3 == null) {
                    Preconditions.throwUninitialized("binding");
                    throw null;
                }
                ((FloatingActionButton) ((ContentBinding) activityBinding3.content).micButton).setVisibility(0);
                ActivityBinding activityBinding4 = this.binding;
                if (activityBinding4 == null) {
                    Preconditions.throwUninitialized("binding");
                    throw null;
                }
                ((TextView) ((ContentBinding) activityBinding4.content).remainingText).setVisibility(0);
                ActivityBinding activityBinding5 = this.binding;
                if (activityBinding5 == null) {
                    Preconditions.throwUninitialized("binding");
                    throw null;
                }
                ((TextView) ((ContentBinding) activityBinding5.content).limitText).setVisibility(8);
                // An exception from launching the recognizer is printed and shown as a notice. The
                // tap counted above is not given back.
                try {
                    startSpeechInput(view);
                } catch (Exception e) {
                    e.printStackTrace();
                    Snackbar.make(view, getString(R.string.speech_not_supported), Snackbar.LENGTH_LONG).show();
                }
            } else {
                // Over the cap: the mic is disabled and removed, the counter is hidden, the limit
                // text is shown and a notice appears.
                ActivityBinding activityBinding6 = this.binding;
                if (activityBinding6 == null) {
                    Preconditions.throwUninitialized("binding");
                    throw null;
                }
                ((FloatingActionButton) ((ContentBinding) activityBinding6.content).micButton).setEnabled(false);
                ActivityBinding activityBinding7 = this.binding;
                if (activityBinding7 == null) {
                    Preconditions.throwUninitialized("binding");
                    throw null;
                }
                ((FloatingActionButton) ((ContentBinding) activityBinding7.content).micButton).setVisibility(8);
                ActivityBinding activityBinding8 = this.binding;
                if (activityBinding8 == null) {
                    Preconditions.throwUninitialized("binding");
                    throw null;
                }
                ((TextView) ((ContentBinding) activityBinding8.content).remainingText).setVisibility(8);
                ActivityBinding activityBinding9 = this.binding;
                if (activityBinding9 == null) {
                    Preconditions.throwUninitialized("binding");
                    throw null;
                }
                ((TextView) ((ContentBinding) activityBinding9.content).limitText).setVisibility(0);
                Snackbar.make(view, getString(R.string.txt_click_limit), Snackbar.LENGTH_LONG).show();
            }
            // Runs after both branches so the counter text matches the count saved above.
            refreshClickCounter();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout is inflated without a parent so it can become the whole content view. Each
        // required view is then looked up in a fixed order before the binding is built.
        View rootView = getLayoutInflater().inflate(2131427357, null, false);
        // missingId names the root-level view the final error reports. It starts as the content
        // container and later becomes the toolbar.
        int missingId = 2131230875;
        View contentView = ViewLookup.find(rootView, 2131230875);
        // Leaving this block means a view of the root layout is missing.
        missingRootView:
        {
            if (contentView != null) {
                // missingChildId is moved to each id just before its lookup. When a lookup returns
                // null, the throw after the nested checks names exactly that view. For example, if
                // the RecyclerView lookup fails, missingChildId holds that list's id when the
                // exception is built.
                int missingChildId = 2131230794;
                FrameLayout frameLayout = (FrameLayout) ViewLookup.find(contentView, 2131230794);
                if (frameLayout != null) {
                    missingChildId = 2131230795;
                    FrameLayout frameLayout2 = (FrameLayout) ViewLookup.find(contentView, 2131230795);
                    if (frameLayout2 != null) {
                        missingChildId = 2131230872;
                        // This ConstraintLayout is only checked to exist; it is not passed into
                        // ContentBinding.
                        if (((ConstraintLayout) ViewLookup.find(contentView, 2131230872)) != null) {
                            missingChildId = 2131230896;
                            TextView textView = (TextView) ViewLookup.find(contentView, 2131230896);
                            if (textView != null) {
                                missingChildId = 2131231193;
                                RecyclerView recyclerView = (RecyclerView) ViewLookup.find(contentView, 2131231193);
                                if (recyclerView != null) {
                                    missingChildId = 2131231231;
                                    FloatingActionButton floatingActionButton = (FloatingActionButton) ViewLookup.find(contentView, 2131231231);
                                    if (floatingActionButton != null) {
                                        missingChildId = 2131231359;
                                        TextView textView2 = (TextView) ViewLookup.find(contentView, 2131231359);
                                        if (textView2 != null) {
                                            ConstraintLayout constraintLayout = (ConstraintLayout) contentView;
                                            // ContentBinding receives the two frames, both texts,
                                            // the list and the mic button. Later code reaches them
                                            // as topFrame, bottomFrame, remainingText, limitText,
                                            // recyclerView and micButton.
                                            ContentBinding content = new ContentBinding(frameLayout, frameLayout2, textView, recyclerView, floatingActionButton, textView2, 3);
                                            missingId = 2131231335;
                                            Toolbar toolbar = (Toolbar) ViewLookup.find(rootView, 2131231335);
                                            if (toolbar != null) {
                                                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
                                                // binding is assigned before setContentView and
                                                // before any other use, so the null checks that
                                                // follow pass.
                                                this.binding = new ActivityBinding(coordinatorLayout, content, toolbar, 20);
                                                setContentView(coordinatorLayout);
                                                ActivityBinding activityBinding = this.binding;
                                                if (activityBinding == null) {
                                                    Preconditions.throwUninitialized("binding");
                                                    throw null;
                                                }
                                                ((Toolbar) activityBinding.toolbar).setTitle(getString(2131820927));
                                                ActivityBinding activityBinding2 = this.binding;
                                                if (activityBinding2 == null) {
                                                    Preconditions.throwUninitialized("binding");
                                                    throw null;
                                                }
                                                // The toolbar must be installed with
                                                // setSupportActionBar before getSupportActionBar
                                                // returns a bar for it. The null check covers a
                                                // setup that yields none.
                                                setSupportActionBar((Toolbar) activityBinding2.toolbar);
                                                ActionBar appBar = getSupportActionBar();
                                                if (appBar != null) {
                                                    // Shows the up arrow in the toolbar.
                                                    appBar.setDisplayHomeAsUpEnabled(true);
                                                    appBar.show();
                                                }
                                                String sourceCode = LanguageCodes.sourceCode;
                                                String targetCode = LanguageCodes.targetCode;
                                                this.languagePair = new LanguagePair(sourceCode, targetCode);
                                                // The model is built from the settings MainActivity copied, as in the text AI chat.
                                                this.generativeModel = new GenerativeModel(TranslationState.modelName, TranslationState.apiKey);
                                                // Mode 0 keeps the preferences private to the app.
                                                // The file outlives this screen, so counts survive
                                                // reopening it.
                                                this.sharedPreferences = getSharedPreferences("AI_Voice_Gemini_ClickPrefs", 0);
                                                ActivityBinding activityBinding3 = this.binding;
                                                if (activityBinding3 == null) {
                                                    Preconditions.throwUninitialized("binding");
                                                    throw null;
                                                }
                                                ((FloatingActionButton) ((ContentBinding) activityBinding3.content).micButton).setOnClickListener(this);
                                                ActivityBinding activityBinding4 = this.binding;
                                                if (activityBinding4 == null) {
                                                    Preconditions.throwUninitialized("binding");
                                                    throw null;
                                                }
                                                ((RecyclerView) ((ContentBinding) activityBinding4.content).recyclerView).setLayoutManager(new LinearLayoutManager(this));
                                                ArrayList arrayList = this.messages;
                                                // The adapter gets the same list object and this
                                                // activity as its ChatActionListener, the interface
                                                // onTranslateRequested implements.
                                                AiChatAdapter chatAdapter = new AiChatAdapter(this, arrayList, this);
                                                this.adapter = chatAdapter;
                                                ActivityBinding activityBinding5 = this.binding;
                                                if (activityBinding5 == null) {
                                                    Preconditions.throwUninitialized("binding");
                                                    throw null;
                                                }
                                                RecyclerView recyclerView2 = (RecyclerView) ((ContentBinding) activityBinding5.content).recyclerView;
                                                recyclerView2.setAdapter(chatAdapter);
                                                DividerDecoration divider = new DividerDecoration(this);
                                                // The drawable replaces the decoration's divider
                                                // only when it loads; otherwise the decoration keeps
                                                // whatever it was built with.
                                                Drawable drawable = getDrawable(2131165471);
                                                if (drawable != null) {
                                                    divider.divider = drawable;
                                                }
                                                ActivityBinding activityBinding6 = this.binding;
                                                if (activityBinding6 == null) {
                                                    Preconditions.throwUninitialized("binding");
                                                    throw null;
                                                }
                                                ((RecyclerView) ((ContentBinding) activityBinding6.content).recyclerView).addItemDecoration(divider);
                                                // today becomes the date as an eight-digit yyyyMMdd
                                                // int, so each calendar day gives a different
                                                // number. If formatting or parsing fails, it stays
                                                // -1.
                                                int today = -1;
                                                try {
                                                    Locale locale = Locale.getDefault();
                                                    String str = new SimpleDateFormat("yyyyMMdd", locale).format(new Date());
                                                    Preconditions.checkNotNull(str);
                                                    today = Integer.parseInt(str);
                                                } catch (Exception unused) {
                                                }
                                                SharedPreferences sharedPreferences = this.sharedPreferences;
                                                if (sharedPreferences == null) {
                                                    Preconditions.throwUninitialized("sharedPreferences");
                                                    throw null;
                                                }
                                                // The click counter starts over on each new day.
                                                if (today != sharedPreferences.getInt("LastResetDate", -1)) {
                                                    SharedPreferences sharedPreferences2 = this.sharedPreferences;
                                                    if (sharedPreferences2 == null) {
                                                        Preconditions.throwUninitialized("sharedPreferences");
                                                        throw null;
                                                    }
                                                    SharedPreferences.Editor editor = sharedPreferences2.edit();
                                                    editor.putInt("ClickCount", 0);
                                                    editor.putInt("LastResetDate", today);
                                                    editor.apply();
                                                    refreshClickCounter();
                                                }
                                                SharedPreferences sharedPreferences3 = this.sharedPreferences;
                                                if (sharedPreferences3 == null) {
                                                    Preconditions.throwUninitialized("sharedPreferences");
                                                    throw null;
                                                }
                                                // Read after any reset, so the count is 0 on a new
                                                // day.
                                                int clickCount = sharedPreferences3.getInt("ClickCount", 0);
                                                int remaining = 5 - clickCount;
                                                // A count of exactly five hides the mic here. A
                                                // count above five gives a negative remaining and
                                                // takes the else branch, whose text the next block
                                                // overwrites with "0". For example, count 6 gives
                                                // remaining -1, first shown as "-1" and then as "0".
                                                if (remaining == 0) {
                                                    ActivityBinding activityBinding7 = this.binding;
                                                    if (activityBinding7 == null) {
                                                        Preconditions.throwUninitialized("binding");
                                                        throw null;
                                                    }
                                                    ((TextView) ((ContentBinding) activityBinding7.content).remainingText).setText("0");
                                                    ActivityBinding activityBinding8 = this.binding;
                                                    if (activityBinding8 == null) {
                                                        Preconditions.throwUninitialized("binding");
                                                        throw null;
                                                    }
                                                    ((FloatingActionButton) ((ContentBinding) activityBinding8.content).micButton).setVisibility(8);
                                                    ActivityBinding activityBinding9 = this.binding;
                                                    if (activityBinding9 == null) {
                                                        Preconditions.throwUninitialized("binding");
                                                        throw null;
                                                    }
                                                    ((TextView) ((ContentBinding) activityBinding9.content).remainingText).setVisibility(8);
                                                    ActivityBinding activityBinding10 = this.binding;
                                                    if (activityBinding10 == null) {
                                                        Preconditions.throwUninitialized("binding");
                                                        throw null;
                                                    }
                                                    ((TextView) ((ContentBinding) activityBinding10.content).limitText).setVisibility(0);
                                                } else {
                                                    ActivityBinding activityBinding11 = this.binding;
                                                    if (activityBinding11 == null) {
                                                        Preconditions.throwUninitialized("binding");
                                                        throw null;
                                                    }
                                                    ((TextView) ((ContentBinding) activityBinding11.content).remainingText).setText(String.valueOf(remaining));
                                                }
                                                // Covers five and above and also disables the mic,
                                                // so a count of five goes through both blocks.
                                                if (clickCount >= 5) {
                                                    ActivityBinding activityBinding12 = this.binding;
                                                    if (activityBinding12 == null) {
                                                        Preconditions.throwUninitialized("binding");
                                                        throw null;
                                                    }
                                                    ((FloatingActionButton) ((ContentBinding) activityBinding12.content).micButton).setEnabled(false);
                                                    ActivityBinding activityBinding13 = this.binding;
                                                    if (activityBinding13 == null) {
                                                        Preconditions.throwUninitialized("binding");
                                                        throw null;
                                                    }
                                                    ((FloatingActionButton) ((ContentBinding) activityBinding13.content).micButton).setVisibility(8);
                                                    ActivityBinding activityBinding14 = this.binding;
                                                    if (activityBinding14 == null) {
                                                        Preconditions.throwUninitialized("binding");
                                                        throw null;
                                                    }
                                                    ((TextView) ((ContentBinding) activityBinding14.content).remainingText).setVisibility(8);
                                                    ActivityBinding activityBinding15 = this.binding;
                                                    if (activityBinding15 == null) {
                                                        Preconditions.throwUninitialized("binding");
                                                        throw null;
                                                    }
                                                    ((TextView) ((ContentBinding) activityBinding15.content).limitText).setVisibility(0);
                                                    ActivityBinding activityBinding16 = this.binding;
                                                    if (activityBinding16 == null) {
                                                        Preconditions.throwUninitialized("binding");
                                                        throw null;
                                                    }
                                                    ((TextView) ((ContentBinding) activityBinding16.content).remainingText).setText("0");
                                                }
                                                // The callback is tied to this activity's lifecycle,
                                                // so it is removed when the activity is destroyed.
                                                getOnBackPressedDispatcher().addCallback(this, this.backCallback);
                                                return;
                                            }
                                            break missingRootView;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(contentView.getResources().getResourceName(missingChildId)));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu show.
        getMenuInflater().inflate(2131558400, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Fails at once on a null item, before any id is read.
        Preconditions.checkParameter("item", menuItem);
        // Clear-history item. The dialog built here cannot be cancelled, so it closes only through
        // its two buttons, each wrapping a ClearAiChatDialogListener for this activity with codes
        // 0 and 1.
        if (menuItem.getItemId() == 2131230781) {
            DialogBinding dialogBinding = DialogBinding.inflate(getLayoutInflater());
            ClearAiChatDialogListener positiveAction = new ClearAiChatDialogListener(this, 0);
            ClearAiChatDialogListener negativeAction = new ClearAiChatDialogListener(this, 1);
            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme);
            String string = getString(2131820623);
            dialogBuilder.setTitle(string);
            dialogBuilder.setIcon(R.drawable.ic_dialog);
            dialogBuilder.setPositiveButton(getString(R.string.clear_history_yes), new DialogClickListener(positiveAction, 0));
            dialogBuilder.setNegativeButton(getString(R.string.clear_history_no), new DialogClickListener(negativeAction, 1));
            dialogBuilder.setView((RelativeLayout) dialogBinding.root);
            dialogBuilder.setCancelable(false);
            ActivityBinding activityBinding = this.binding;
            if (activityBinding == null) {
                Preconditions.throwUninitialized("binding");
                throw null;
            }
            ((FrameLayout) ((ContentBinding) activityBinding.content).topFrame).setVisibility(8);
            ActivityBinding activityBinding2 = this.binding;
            if (activityBinding2 == null) {
                Preconditions.throwUninitialized("binding");
                throw null;
            }
            ((FrameLayout) ((ContentBinding) activityBinding2.content).bottomFrame).setVisibility(8);
            dialogBuilder.create().show();
            return true;
        }
        // Items other than this one and the clear item go to the default handling.
        if (menuItem.getItemId() != 16908332) {
            return super.onOptionsItemSelected(menuItem);
        }
        // This item opens MainActivity with the flag set on the intent below, instead of only
        // finishing this screen.
        Intent intent = new Intent(this, (Class<?>) MainActivity.class);
        intent.setFlags(67108864);
        startActivity(intent);
        return true;
    }

    /**
     * Appends a finished row, with isUser telling which side it belongs to. It then notifies the
     * adapter for its new last position and scrolls to it. With four rows after the add, position
     * 3 is notified and shown.
     */
    public final void addMessage(String text, boolean isUser) {
        ArrayList arrayList = this.messages;
        arrayList.add(new TranslatedMessage(text, isUser, false));
        RecyclerAdapter recyclerAdapter = this.adapter;
        if (recyclerAdapter == null) {
            Preconditions.throwUninitialized("adapter");
            throw null;
        }
        recyclerAdapter.notifyInserted(arrayList.size() - 1);
        ActivityBinding activityBinding = this.binding;
        if (activityBinding != null) {
            ((RecyclerView) ((ContentBinding) activityBinding.content).recyclerView).scrollToPosition(arrayList.size() - 1);
        } else {
            Preconditions.throwUninitialized("binding");
            throw null;
        }
    }

    /**
     * Saves the calling view, then builds a recogniser request for free-form speech. The language
     * comes from LanguageCodes.resolve applied to TranslationState.defaultCode, and a prompt
     * string is added. launch throws when no activity can handle the request; onClick catches that
     * and shows the speech-not-supported notice.
     */
    public final void startSpeechInput(View view) {
        this.micView = view;
        Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
        String defaultCode = TranslationState.defaultCode;
        // The recognition language is resolved from the recogniser's default, English, as the
        // chat with the model is held in English.
        intent.putExtra("android.speech.extra.LANGUAGE", LanguageCodes.resolve(defaultCode));
        intent.putExtra("android.speech.extra.PROMPT", getString(2131820911));
        this.speechLauncher.launch(intent);
    }

    /**
     * Marks the row at position, builds a query from its text and starts AIVoiceChatTranslateJob
     * with the holder, position, isUser and the text. Any throwable, including one from an
     * out-of-range position or empty text, leaves unchanged through sneakyThrow.
     */
    @Override
    public final void onTranslateRequested(int position, boolean isUser) {
        try {
            // The row is read before the network check and before the marking below. The text used
            // further down is therefore the row's own text, not the placeholder string put in its
            // place.
            TranslatedMessage translatedMessage = (TranslatedMessage) this.messages.get(position);
            if (!NetworkUtils.isNetworkAvailable(this)) {
                ActivityBinding activityBinding = this.binding;
                if (activityBinding != null) {
                    // Offline requests end here with a notice on the root view, and the row is
                    // left untouched.
                    Snackbar.make((CoordinatorLayout) activityBinding.root, getString(R.string.check_internet), Snackbar.LENGTH_LONG).show();
                    return;
                } else {
                    Preconditions.throwUninitialized("binding");
                    throw null;
                }
            }
            if (position >= 0) {
                ArrayList arrayList = this.messages;
                if (position < arrayList.size()) {
                    TranslatedMessage translatedMessage2 = (TranslatedMessage) arrayList.get(position);
                    // Only a row that is not already loading is replaced. The replacement copies
                    // the row with a resource string as its text and true as the flag argument;
                    // updateMessage then stores it again with false.
                    if (!translatedMessage2.loading) {
                        String string = getResources().getString(2131820786);
                        Preconditions.checkValue("getString(...)", string);
                        updateMessage(position, TranslatedMessage.copy(translatedMessage2, string, true));
                    }
                }
            }
            String text = translatedMessage.text;
            ValueHolder queryHolder = new ValueHolder();
            // The first character is lowercased and the rest kept, so "Hello there" becomes "hello
            // there". Empty text makes charAt(0) throw, and the catch below rethrows it.
            char lowerCase = Character.toLowerCase(text.charAt(0));
            String strSubstring = text.substring(1);
            Preconditions.checkValue("substring(...)", strSubstring);
            String query = lowerCase + strSubstring;
            queryHolder.value = query;
            String encodedQuery;
            // The Charset overload of URLEncoder.encode exists only from API 33. Older devices use
            // the name-based form, which declares the checked UnsupportedEncodingException that
            // the catch below rethrows. Both forms encode "hello there" as "hello+there".
            if (Build.VERSION.SDK_INT >= 33) {
                Charset charset = StandardCharsets.UTF_8;
                encodedQuery = URLEncoder.encode(query, charset);
            } else {
                encodedQuery = URLEncoder.encode(query, "UTF-8");
            }
            // The holder first held the lowercased text and now holds its encoded form, which is
            // what the job receives. The raw text is passed separately.
            queryHolder.value = encodedQuery;
            // The job is launched from this activity's lifecycle scope, so it is never started
            // while offline.
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new AIVoiceChatTranslateJob(this, queryHolder, position, isUser, text, null), 3);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked and erased, so the original throwable is
        // thrown as it is, with no ClassCastException. The method never returns; its
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
