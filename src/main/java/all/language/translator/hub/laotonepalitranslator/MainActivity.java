/*
 * Builds the home screen from a card layout, sends taps on its twelve cards either to other
 * activities or to a rating flow, and sets up rating prompts and in-app update checks. onCreate
 * inflates the layout, checks that every required view exists, stores the result in binding and
 * makes this activity the click listener of each card, so onClick only has to compare the tapped
 * view's ID against those cards. onCreate also copies the model name and key from SettingsStore
 * into static fields of TranslationState, configures two rating builders and their launch and day
 * thresholds, and creates the InAppUpdateHelper that onResume queries and onDestroy unregisters.
 * binding and inAppUpdate stay null until onCreate assigns them, and every method that reads them
 * throws if they are still null.
 */
package all.language.translator.hub.laotonepalitranslator;

import com.google.android.play.core.appupdate.AppUpdateManager;

import L1.u_2;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.appupdate.AppUpdateInfo;

import T3.f_2;

import U3.a_2;

import app.callbacks.InAppReviewCompleteListener;

import state.TranslationState;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import app.callbacks.BackPressedCallback;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.tasks.ExitDialogListener;
import app.tasks.InAppUpdateListener;
import storage.SettingsHolder;
import app.tasks.UpdateCheckListener;

import bindings.ActivityMainBinding;
import bindings.CardPairBinding;
import bindings.ExitDialogBinding;
import bindings.InAppUpdateHelper;
import bindings.TextHistoryBinding;

import androidx.appcompat.app.AppCompatActivity;

import layouts.TwoCardsBinding;

import listeners.TaskListener;

import screens.ContentMainBinding;

import storage.SettingsStore;

/**
 * A single instance serves as the click listener for every card on the screen, so taps from all of
 * them arrive at the same onClick, which tells them apart only by comparing view IDs.
 */
public final class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Holds the view tree that onCreate builds and is null until then; onCreate, onClick and
     * showConfirmDialog each check it before use, call W4.h_2.j with the name "binding" when it is
     * null, and then throw a NullPointerException.
     */
    public ActivityMainBinding binding;
    /**
     * Assigned and started near the end of onCreate; onResume asks its manager for update info and
     * onDestroy unregisters its listener, and both methods throw if onCreate never assigned this
     * field.
     */
    public InAppUpdateHelper inAppUpdate;
    /**
     * Fetched in the field initializer, so the store is obtained when the activity object is
     * constructed, before onCreate runs; onCreate later reads the model name and the key from it.
     */
    public final SettingsStore settings = SettingsHolder.settings.getValue();
    /**
     * Built at construction but only registered in onCreate, where it is added to the back-pressed
     * dispatcher with this activity as lifecycle owner; the dispatcher then uses it only while the
     * activity is at least started and removes it when the activity is destroyed.
     */
    public final BackPressedCallback backPressedCallback = new BackPressedCallback(this, 7);
    public static final int DEFAULT_MODE;
    public static final int INITIAL_STATE = 0;

    static {
        DEFAULT_MODE = 0;
    }

    // Shows a non-cancelable confirmation dialog and hides both content frames.
    public static final void showConfirmDialog(MainActivity mainActivity) {
        // The second argument is a theme resource for the dialog, and the title and both button
        // labels below also come from string resources, so changing the dialog's text means
        // editing resources rather than this method.
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(mainActivity, 2131886080);
        String title = mainActivity.getString(2131820642);
        dialogBuilder.setTitle(title);
        // The dialog body comes from ExitDialogBinding.inflate with this activity's layout
        // inflater; its root is cast to RelativeLayout, so that layout's root must have that type
        // or the cast fails before any dialog exists.
        ExitDialogBinding exitDialogBinding = ExitDialogBinding.inflate(mainActivity.getLayoutInflater());
        dialogBuilder.setView((RelativeLayout) exitDialogBinding.root);
        // With cancel turned off, a back press or a touch outside the dialog does not dismiss it;
        // only the two buttons set below can close it.
        dialogBuilder.setCancelable(false);
        ActivityMainBinding activityMainBinding = mainActivity.binding;
        // Both content frames are hidden before the buttons are attached and the dialog is shown,
        // and nothing in this method makes them visible again. If binding is null at the first
        // check, nothing is hidden and the method throws; if it were null only at the second
        // check, the first frame would already be hidden when the method throws.
        if (activityMainBinding != null) {
            ((FrameLayout) ((ContentMainBinding) activityMainBinding.content).firstFrame).setVisibility(8);
            ActivityMainBinding activityMainBinding2 = mainActivity.binding;
            if (activityMainBinding2 != null) {
                ((FrameLayout) ((ContentMainBinding) activityMainBinding2.content).secondFrame).setVisibility(8);
                // Both buttons get an ExitDialogListener bound to the same activity; the only
                // difference between them is the second argument, 0 for the negative button and 1
                // for the positive one.
                dialogBuilder.setNegativeButton(mainActivity.getString(2131820641), new ExitDialogListener(mainActivity, 0));
                dialogBuilder.setPositiveButton(mainActivity.getString(2131820643), new ExitDialogListener(mainActivity, 1));
                // create() builds the dialog from everything configured above, so any new option
                // has to be set on the builder before this call to take effect.
                dialogBuilder.create().show();
                return;
            }
            // Reached only when binding is still null, as happens before onCreate has assigned it;
            // W4.h_2.j is called with the field name and then throw null raises a
            // NullPointerException.
            W4.h_2.j("binding");
            throw null;
        }
        W4.h_2.j("binding");
        throw null;
    }

    @Override
    public void onClick(View view) {
        // A null view gives a null ID, and because every test below begins with num == null, a
        // null view matches no card; control then ends at the final return with no activity
        // started and no rating flow run.
        Integer num = view != null ? Integer.valueOf(view.getId()) : null;
        ActivityMainBinding activityMainBinding = this.binding;
        // binding is read again before each comparison and checked each time, so a click arriving
        // before onCreate has assigned it makes the method call W4.h_2.j and throw instead of
        // quietly ignoring the click.
        if (activityMainBinding == null) {
            W4.h_2.j("binding");
            throw null;
        }
        // Cards are tested one after another, each mismatch moving one level deeper, and the first
        // matching card wins. The rate card is tested first: when its ID matches, this condition
        // is false, every nested test is skipped, and control falls straight through to the rating
        // flow at the end of the method.
        if (num == null || num.intValue() != ((CardView) ((TextHistoryBinding) ((ContentMainBinding) activityMainBinding.content).moreCards).rateCard).getId()) {
            ActivityMainBinding activityMainBinding2 = this.binding;
            if (activityMainBinding2 == null) {
                W4.h_2.j("binding");
                throw null;
            }
            // Trace for a tap on the privacy card: num holds that card's ID, the rate-card test
            // above sees a different ID and enters this block, this test sees equal IDs so its
            // condition is false, and the method opens PrivacyPolicyActivity and returns.
            if (num == null || num.intValue() != ((CardView) ((TextHistoryBinding) ((ContentMainBinding) activityMainBinding2.content).moreCards).privacyCard).getId()) {
                ActivityMainBinding activityMainBinding3 = this.binding;
                if (activityMainBinding3 == null) {
                    W4.h_2.j("binding");
                    throw null;
                }
                // The four cards from translateCards are tested in the order listener, voiceCard,
                // manager, cameraCard, and they open TextTranslateActivity,
                // VoiceTranslateActivity, ImageTranslateActivity and CameraTranslateActivity
                // respectively; each field is cast to CardView here, so in this binding they must
                // hold card views.
                if (num == null || num.intValue() != ((CardView) ((InAppUpdateHelper) ((ContentMainBinding) activityMainBinding3.content).translateCards).listener).getId()) {
                    ActivityMainBinding activityMainBinding4 = this.binding;
                    if (activityMainBinding4 == null) {
                        W4.h_2.j("binding");
                        throw null;
                    }
                    if (num == null || num.intValue() != ((CardView) ((InAppUpdateHelper) ((ContentMainBinding) activityMainBinding4.content).translateCards).voiceCard).getId()) {
                        ActivityMainBinding activityMainBinding5 = this.binding;
                        if (activityMainBinding5 == null) {
                            W4.h_2.j("binding");
                            throw null;
                        }
                        if (num == null || num.intValue() != ((CardView) ((InAppUpdateHelper) ((ContentMainBinding) activityMainBinding5.content).translateCards).manager).getId()) {
                            ActivityMainBinding activityMainBinding6 = this.binding;
                            if (activityMainBinding6 == null) {
                                W4.h_2.j("binding");
                                throw null;
                            }
                            if (num == null || num.intValue() != ((CardView) ((InAppUpdateHelper) ((ContentMainBinding) activityMainBinding6.content).translateCards).cameraCard).getId()) {
                                ActivityMainBinding activityMainBinding7 = this.binding;
                                if (activityMainBinding7 == null) {
                                    W4.h_2.j("binding");
                                    throw null;
                                }
                                // The two chat cards come next: a match on textChatCard opens
                                // TextChatTranslateActivity and a match on voiceChatCard opens
                                // VoiceChatTranslateActivity.
                                if (num == null || num.intValue() != ((CardView) ((CardPairBinding) ((ContentMainBinding) activityMainBinding7.content).chatCards).textChatCard).getId()) {
                                    ActivityMainBinding activityMainBinding8 = this.binding;
                                    if (activityMainBinding8 == null) {
                                        W4.h_2.j("binding");
                                        throw null;
                                    }
                                    if (num == null || num.intValue() != ((CardView) ((CardPairBinding) ((ContentMainBinding) activityMainBinding8.content).chatCards).voiceChatCard).getId()) {
                                        ActivityMainBinding activityMainBinding9 = this.binding;
                                        if (activityMainBinding9 == null) {
                                            W4.h_2.j("binding");
                                            throw null;
                                        }
                                        // The first card of aiCards opens
                                        // AITextChatTranslateActivity and its second card opens
                                        // AIVoiceChatTranslateActivity.
                                        if (num == null || num.intValue() != ((TwoCardsBinding) ((ContentMainBinding) activityMainBinding9.content).aiCards).firstCard.getId()) {
                                            ActivityMainBinding activityMainBinding10 = this.binding;
                                            if (activityMainBinding10 == null) {
                                                W4.h_2.j("binding");
                                                throw null;
                                            }
                                            if (num == null || num.intValue() != ((TwoCardsBinding) ((ContentMainBinding) activityMainBinding10.content).aiCards).secondCard.getId()) {
                                                ActivityMainBinding activityMainBinding11 = this.binding;
                                                if (activityMainBinding11 == null) {
                                                    W4.h_2.j("binding");
                                                    throw null;
                                                }
                                                // learnCards are tested last: their first card opens
                                                // LearnAlphabetActivity and their second card opens
                                                // LearnSentenceActivity.
                                                if (num == null || num.intValue() != ((TwoCardsBinding) ((ContentMainBinding) activityMainBinding11.content).learnCards).firstCard.getId()) {
                                                    ActivityMainBinding activityMainBinding12 = this.binding;
                                                    if (activityMainBinding12 == null) {
                                                        W4.h_2.j("binding");
                                                        throw null;
                                                    }
                                                    if (num == null || num.intValue() != ((TwoCardsBinding) ((ContentMainBinding) activityMainBinding12.content).learnCards).secondCard.getId()) {
                                                        // No card matched, or the view was null, so the
                                                        // click is ignored. A new card needs both a test in
                                                        // this chain and a listener registered in onCreate,
                                                        // otherwise its taps end here.
                                                        return;
                                                    }
                                                    openActivity(LearnSentenceActivity.class);
                                                    return;
                                                }
                                                openActivity(LearnAlphabetActivity.class);
                                                return;
                                            }
                                            openActivity(AIVoiceChatTranslateActivity.class);
                                            return;
                                        }
                                        openActivity(AITextChatTranslateActivity.class);
                                        return;
                                    }
                                    openActivity(VoiceChatTranslateActivity.class);
                                    return;
                                }
                                openActivity(TextChatTranslateActivity.class);
                                return;
                            }
                            openActivity(CameraTranslateActivity.class);
                            return;
                        }
                        openActivity(ImageTranslateActivity.class);
                        return;
                    }
                    openActivity(VoiceTranslateActivity.class);
                    return;
                }
                openActivity(TextTranslateActivity.class);
                return;
            }
            openActivity(PrivacyPolicyActivity.class);
            return;
        }
        // Only a tap on the rate card reaches this point. A new R3.b_2 is built for this activity
        // on every such tap, c() is called on it, a content object made from a string resource is
        // placed in its config, and e() is called last.
        R3.b_2 reviewFlowBuilder = new R3.b_2(this);
        reviewFlowBuilder.c();
        String string = getString(2131820629);
        W4.h_2.d("getString(...)", string);
        a_2 reviewPromptContent = new a_2(string);
        f_2 ratingDialogConfig = reviewFlowBuilder.c;
        // The content object goes into field B of the builder's config object c after c() has run
        // and before e() is called, so e() runs with it in place; onCreate sets the same field on
        // its second builder from the same string resource.
        ratingDialogConfig.B = reviewPromptContent;
        reviewFlowBuilder.e();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent and without attaching, so its root only becomes
        // the visible content when setContentView is called further down.
        View inflate = getLayoutInflater().inflate(2131427362, null, false);
        // Every view below is looked up through u_2.a on a parent that was already found; a null
        // result for any required ID skips to its matching throw further down, whose message
        // carries that ID's resource name.
        View childViewOrNull = u_2.a(inflate, 2131230881);
        if (childViewOrNull != null) {
            // These two frames, found directly in the content view, are the only frames kept in a
            // binding; every other frame ID below is only checked for presence.
            FrameLayout frameLayout = (FrameLayout) u_2.a(childViewOrNull, 2131230794);
            if (frameLayout != null) {
                FrameLayout frameLayout2 = (FrameLayout) u_2.a(childViewOrNull, 2131230795);
                if (frameLayout2 != null) {
                    View childViewOrNull2 = u_2.a(childViewOrNull, 2131230799);
                    if (childViewOrNull2 != null) {
                        // These two frames are only tested for presence and then dropped; the same
                        // pair of IDs is tested again in the next group because each lookup is
                        // scoped to its own parent view.
                        if (((FrameLayout) u_2.a(childViewOrNull2, 2131230955)) != null) {
                            if (((FrameLayout) u_2.a(childViewOrNull2, 2131230961)) != null) {
                                CardView cardView = (CardView) u_2.a(childViewOrNull2, 2131231351);
                                if (cardView != null) {
                                    CardView cardView2 = (CardView) u_2.a(childViewOrNull2, 2131231385);
                                    if (cardView2 != null) {
                                        // The group's parent is cast to ConstraintLayout, so the
                                        // layout has to use that type here or a ClassCastException
                                        // is thrown; its two cards are then paired into a
                                        // TwoCardsBinding.
                                        ConstraintLayout constraintLayout = (ConstraintLayout) childViewOrNull2;
                                        TwoCardsBinding twoCardsBinding = new TwoCardsBinding(cardView, cardView2);
                                        View childViewOrNull3 = u_2.a(childViewOrNull, 2131230857);
                                        if (childViewOrNull3 != null) {
                                            if (((FrameLayout) u_2.a(childViewOrNull3, 2131230955)) != null) {
                                                if (((FrameLayout) u_2.a(childViewOrNull3, 2131230961)) != null) {
                                                    CardView cardView3 = (CardView) u_2.a(childViewOrNull3, 2131231352);
                                                    if (cardView3 != null) {
                                                        CardView cardView4 = (CardView) u_2.a(childViewOrNull3, 2131231386);
                                                        if (cardView4 != null) {
                                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) childViewOrNull3;
                                                            // The chat group's two cards go into a
                                                            // CardPairBinding whose constructor also takes the
                                                            // value 13 between them; onClick reads this pair
                                                            // back through textChatCard and voiceChatCard.
                                                            CardPairBinding cardPairBinding = new CardPairBinding(cardView3, 13, cardView4);
                                                            View childViewOrNull4 = u_2.a(childViewOrNull, 2131231034);
                                                            if (childViewOrNull4 != null) {
                                                                if (((FrameLayout) u_2.a(childViewOrNull4, 2131230955)) != null) {
                                                                    if (((FrameLayout) u_2.a(childViewOrNull4, 2131230961)) != null) {
                                                                        CardView cardView5 = (CardView) u_2.a(childViewOrNull4, 2131231033);
                                                                        if (cardView5 != null) {
                                                                            CardView cardView6 = (CardView) u_2.a(childViewOrNull4, 2131231035);
                                                                            if (cardView6 != null) {
                                                                                ConstraintLayout constraintLayout3 = (ConstraintLayout) childViewOrNull4;
                                                                                TwoCardsBinding twoCardsBinding2 = new TwoCardsBinding(cardView5, cardView6);
                                                                                View childViewOrNull5 = u_2.a(childViewOrNull, 2131231140);
                                                                                if (childViewOrNull5 != null) {
                                                                                    // This group is the largest: it needs four cards and
                                                                                    // four frames, and as in the groups above the frames
                                                                                    // are only checked for presence while the four cards
                                                                                    // are kept.
                                                                                    CardView cardView7 = (CardView) u_2.a(childViewOrNull5, 2131230837);
                                                                                    if (cardView7 != null) {
                                                                                        if (((FrameLayout) u_2.a(childViewOrNull5, 2131230954)) != null) {
                                                                                            if (((FrameLayout) u_2.a(childViewOrNull5, 2131230956)) != null) {
                                                                                                if (((FrameLayout) u_2.a(childViewOrNull5, 2131230957)) != null) {
                                                                                                    if (((FrameLayout) u_2.a(childViewOrNull5, 2131230958)) != null) {
                                                                                                        CardView cardView8 = (CardView) u_2.a(childViewOrNull5, 2131231009);
                                                                                                        if (cardView8 != null) {
                                                                                                            CardView cardView9 = (CardView) u_2.a(childViewOrNull5, 2131231317);
                                                                                                            if (cardView9 != null) {
                                                                                                                CardView cardView10 = (CardView) u_2.a(childViewOrNull5, 2131231384);
                                                                                                                if (cardView10 != null) {
                                                                                                                    ConstraintLayout constraintLayout4 = (ConstraintLayout) childViewOrNull5;
                                                                                                                    // InAppUpdateHelper serves here as a holder for the
                                                                                                                    // four translate cards through its five-argument
                                                                                                                    // constructor with 15 as the last value; onClick
                                                                                                                    // casts this instance's listener, voiceCard, manager
                                                                                                                    // and cameraCard fields back to CardView, while the
                                                                                                                    // instance built near the end of onCreate uses the
                                                                                                                    // one-argument constructor and holds update objects
                                                                                                                    // in the same fields.
                                                                                                                    InAppUpdateHelper fourCardsBinding = new InAppUpdateHelper(cardView7, cardView8, cardView9, cardView10, 15);
                                                                                                                    View childViewOrNull6 = u_2.a(childViewOrNull, 2131231159);
                                                                                                                    if (childViewOrNull6 != null) {
                                                                                                                        if (((FrameLayout) u_2.a(childViewOrNull6, 2131230959)) != null) {
                                                                                                                            if (((FrameLayout) u_2.a(childViewOrNull6, 2131230960)) != null) {
                                                                                                                                CardView cardView11 = (CardView) u_2.a(childViewOrNull6, 2131231183);
                                                                                                                                if (cardView11 != null) {
                                                                                                                                    CardView cardView12 = (CardView) u_2.a(childViewOrNull6, 2131231189);
                                                                                                                                    if (cardView12 != null) {
                                                                                                                                        ConstraintLayout constraintLayout5 = (ConstraintLayout) childViewOrNull6;
                                                                                                                                        // The two remaining cards are stored in a
                                                                                                                                        // TextHistoryBinding, which onClick reads back
                                                                                                                                        // through rateCard and privacyCard.
                                                                                                                                        TextHistoryBinding textHistoryBinding = new TextHistoryBinding(cardView11, 12, cardView12);
                                                                                                                                        ConstraintLayout constraintLayout6 = (ConstraintLayout) childViewOrNull;
                                                                                                                                        // Assembles the content binding from both kept
                                                                                                                                        // frames and the five card groups in a fixed
                                                                                                                                        // constructor order, with 4 as the last argument;
                                                                                                                                        // onClick and showConfirmDialog read these groups
                                                                                                                                        // back through fields such as translateCards,
                                                                                                                                        // chatCards, moreCards and firstFrame.
                                                                                                                                        ContentMainBinding contentMainBinding = new ContentMainBinding(frameLayout, frameLayout2, twoCardsBinding, cardPairBinding, twoCardsBinding2, fourCardsBinding, textHistoryBinding, 4);
                                                                                                                                        // The toolbar is searched on the inflated root
                                                                                                                                        // rather than inside the content view, and after it
                                                                                                                                        // is found the root itself is cast to
                                                                                                                                        // CoordinatorLayout.
                                                                                                                                        Toolbar toolbar = (Toolbar) u_2.a(inflate, 2131231335);
                                                                                                                                        if (toolbar != null) {
                                                                                                                                            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) inflate;
                                                                                                                                            // binding is assigned before setContentView and
                                                                                                                                            // before anything below reads it, so on this path
                                                                                                                                            // the null checks that follow always succeed.
                                                                                                                                            this.binding = new ActivityMainBinding(coordinatorLayout, contentMainBinding, toolbar);
                                                                                                                                            // setContentView must run before setSupportActionBar installs
                                                                                                                                            // the toolbar as the action bar, so the toolbar is
                                                                                                                                            // attached when the menu is inflated.
                                                                                                                                            setContentView(coordinatorLayout);
                                                                                                                                            ActivityMainBinding activityMainBinding = this.binding;
                                                                                                                                            if (activityMainBinding != null) {
                                                                                                                                                Toolbar toolbar2 = (Toolbar) activityMainBinding.toolbar;
                                                                                                                                                // The title comes from a string resource and is put
                                                                                                                                                // on the toolbar before that toolbar becomes the
                                                                                                                                                // support action bar.
                                                                                                                                                toolbar2.setTitle(getString(2131820577));
                                                                                                                                                ActivityMainBinding activityMainBinding2 = this.binding;
                                                                                                                                                if (activityMainBinding2 != null) {
                                                                                                                                                    setSupportActionBar((Toolbar) activityMainBinding2.toolbar);
                                                                                                                                                    ActivityMainBinding activityMainBinding3 = this.binding;
                                                                                                                                                    if (activityMainBinding3 != null) {
                                                                                                                                                        ContentMainBinding contentMainBinding2 = (ContentMainBinding) activityMainBinding3.content;
                                                                                                                                                        // Twelve cards in five groups get this activity as
                                                                                                                                                        // their click listener: four translate cards, the
                                                                                                                                                        // rate and privacy cards, two chat cards, two AI
                                                                                                                                                        // cards and two learning cards; these are exactly
                                                                                                                                                        // the IDs onClick compares against.
                                                                                                                                                        InAppUpdateHelper fourCardsBinding2 = (InAppUpdateHelper) contentMainBinding2.translateCards;
                                                                                                                                                        ((CardView) fourCardsBinding2.listener).setOnClickListener(this);
                                                                                                                                                        ((CardView) fourCardsBinding2.voiceCard).setOnClickListener(this);
                                                                                                                                                        ((CardView) fourCardsBinding2.manager).setOnClickListener(this);
                                                                                                                                                        ((CardView) fourCardsBinding2.cameraCard).setOnClickListener(this);
                                                                                                                                                        TextHistoryBinding textHistoryBinding2 = (TextHistoryBinding) contentMainBinding2.moreCards;
                                                                                                                                                        ((CardView) textHistoryBinding2.rateCard).setOnClickListener(this);
                                                                                                                                                        ((CardView) textHistoryBinding2.privacyCard).setOnClickListener(this);
                                                                                                                                                        CardPairBinding cardPairBinding2 = (CardPairBinding) contentMainBinding2.chatCards;
                                                                                                                                                        ((CardView) cardPairBinding2.textChatCard).setOnClickListener(this);
                                                                                                                                                        ((CardView) cardPairBinding2.voiceChatCard).setOnClickListener(this);
                                                                                                                                                        TwoCardsBinding twoCardsBinding3 = (TwoCardsBinding) contentMainBinding2.aiCards;
                                                                                                                                                        twoCardsBinding3.firstCard.setOnClickListener(this);
                                                                                                                                                        twoCardsBinding3.secondCard.setOnClickListener(this);
                                                                                                                                                        TwoCardsBinding twoCardsBinding4 = (TwoCardsBinding) contentMainBinding2.learnCards;
                                                                                                                                                        twoCardsBinding4.firstCard.setOnClickListener(this);
                                                                                                                                                        twoCardsBinding4.secondCard.setOnClickListener(this);
                                                                                                                                                        SettingsStore settingsStore = this.settings;
                                                                                                                                                        // The model name and the key are copied into static
                                                                                                                                                        // fields of TranslationState at create time, so a
                                                                                                                                                        // later change to the stored settings does not reach
                                                                                                                                                        // these fields through this code until onCreate runs
                                                                                                                                                        // again.
                                                                                                                                                        TranslationState.modelName = settingsStore.getString("gemini_model");
                                                                                                                                                        TranslationState.apiKey = settingsStore.getString("ai_key");
                                                                                                                                                        // Registering with this activity as lifecycle owner
                                                                                                                                                        // ties the callback to the activity's lifecycle
                                                                                                                                                        // instead of leaving it attached after the activity
                                                                                                                                                        // is destroyed.
                                                                                                                                                        getOnBackPressedDispatcher().addCallback(this, this.backPressedCallback);
                                                                                                                                                        // Rating prompt backed by the in-app review client on the main looper
                                                                                                                                                        R3.b_2 reviewFlowBuilder = new R3.b_2(this);
                                                                                                                                                        f_2 ratingDialogConfig = reviewFlowBuilder.c;
                                                                                                                                                        // b(2) is applied to the first builder before its
                                                                                                                                                        // other fields are filled in; the second builder
                                                                                                                                                        // below uses b(3) at the matching point.
                                                                                                                                                        reviewFlowBuilder.b(2);
                                                                                                                                                        Context applicationContext = getApplicationContext();
                                                                                                                                                        // Falls back to the activity itself as the context
                                                                                                                                                        // when the application context comes back null, so
                                                                                                                                                        // the holder below never receives a null context.
                                                                                                                                                        if (applicationContext == null) {
                                                                                                                                                            applicationContext = this;
                                                                                                                                                        }
                                                                                                                                                        // An empty ActivityMainBinding is reused as a plain
                                                                                                                                                        // holder here: its toolbar field gets a Handler on
                                                                                                                                                        // the main looper and its content field gets the
                                                                                                                                                        // context, and the holder becomes the builder's b
                                                                                                                                                        // field. On this object those fields hold a Handler
                                                                                                                                                        // and a Context, not views.
                                                                                                                                                        ActivityMainBinding reviewConfig = new ActivityMainBinding();
                                                                                                                                                        reviewConfig.toolbar = new Handler(Looper.getMainLooper());
                                                                                                                                                        reviewConfig.content = applicationContext;
                                                                                                                                                        reviewFlowBuilder.b = reviewConfig;
                                                                                                                                                        // Config fields E and F are both set before d() is
                                                                                                                                                        // called on this builder; the string fetched and
                                                                                                                                                        // logged at info level between them does not touch
                                                                                                                                                        // the config.
                                                                                                                                                        ratingDialogConfig.E = true;
                                                                                                                                                        String string = getString(2131820887);
                                                                                                                                                        W4.h_2.d("getString(...)", string);
                                                                                                                                                        Log.i("awesome_app_rating", string);
                                                                                                                                                        ratingDialogConfig.F = new InAppReviewCompleteListener();
                                                                                                                                                        // d() is called once on the first builder, after all
                                                                                                                                                        // of its configuration; nothing on this builder is
                                                                                                                                                        // changed afterwards.
                                                                                                                                                        reviewFlowBuilder.d();
                                                                                                                                                        // Launch and day thresholds for showing the rating prompt again
                                                                                                                                                        R3.b_2 reviewFlowBuilder2 = new R3.b_2(this);
                                                                                                                                                        // Each threshold is logged with the same number that
                                                                                                                                                        // is then stored: this string resource is formatted
                                                                                                                                                        // with 5, logged at verbose level, and 5 is written
                                                                                                                                                        // under minimum_launch_times.
                                                                                                                                                        String string2 = getString(2131820849, Integer.valueOf(5));
                                                                                                                                                        W4.h_2.d("getString(...)", string2);
                                                                                                                                                        Log.v("awesome_app_rating", string2);
                                                                                                                                                        // Mode 0 is private access to the preferences file.
                                                                                                                                                        // Each threshold uses its own editor and apply(),
                                                                                                                                                        // which updates the in-memory values at once and
                                                                                                                                                        // writes to disk in the background, so the three
                                                                                                                                                        // values are not committed as one unit.
                                                                                                                                                        SharedPreferences.Editor edit = getSharedPreferences("awesome_app_rate", 0).edit();
                                                                                                                                                        edit.putInt("minimum_launch_times", 5);
                                                                                                                                                        edit.apply();
                                                                                                                                                        // b(3) is applied to the second builder between the
                                                                                                                                                        // first and second threshold writes; the three
                                                                                                                                                        // preference values are written directly to the
                                                                                                                                                        // file, not through this builder.
                                                                                                                                                        reviewFlowBuilder2.b(3);
                                                                                                                                                        String string3 = getString(2131820850, Integer.valueOf(5));
                                                                                                                                                        W4.h_2.d("getString(...)", string3);
                                                                                                                                                        Log.v("awesome_app_rating", string3);
                                                                                                                                                        SharedPreferences.Editor edit2 = getSharedPreferences("awesome_app_rate", 0).edit();
                                                                                                                                                        edit2.putInt("minimum_launch_times_to_show_again", 5);
                                                                                                                                                        edit2.apply();
                                                                                                                                                        // After these writes the file holds
                                                                                                                                                        // minimum_launch_times 5,
                                                                                                                                                        // minimum_launch_times_to_show_again 5 and
                                                                                                                                                        // minimum_days_to_show_again 4; the same keys are
                                                                                                                                                        // written on every create, so any value left from an
                                                                                                                                                        // earlier run is overwritten.
                                                                                                                                                        String string4 = getString(2131820848, Integer.valueOf(4));
                                                                                                                                                        W4.h_2.d("getString(...)", string4);
                                                                                                                                                        Log.v("awesome_app_rating", string4);
                                                                                                                                                        SharedPreferences.Editor edit3 = getSharedPreferences("awesome_app_rate", 0).edit();
                                                                                                                                                        edit3.putInt("minimum_days_to_show_again", 4);
                                                                                                                                                        edit3.apply();
                                                                                                                                                        // c() runs on the second builder before its B field
                                                                                                                                                        // is set, the same order onClick uses; here the
                                                                                                                                                        // prompt text is read through
                                                                                                                                                        // getResources().getString, with the same resource
                                                                                                                                                        // ID that onClick passes to getString.
                                                                                                                                                        reviewFlowBuilder2.c();
                                                                                                                                                        String string5 = getResources().getString(2131820629);
                                                                                                                                                        W4.h_2.d("getString(...)", string5);
                                                                                                                                                        reviewFlowBuilder2.c.B = new a_2(string5);
                                                                                                                                                        // d() completes the second builder; the two builders
                                                                                                                                                        // are separate objects, each given its own settings
                                                                                                                                                        // before its d() call.
                                                                                                                                                        reviewFlowBuilder2.d();
                                                                                                                                                        // The one-argument constructor creates the update
                                                                                                                                                        // helper, which is stored in inAppUpdate before
                                                                                                                                                        // start() is called, so onResume and onDestroy can
                                                                                                                                                        // reach it; if start() throws, the field is already
                                                                                                                                                        // set.
                                                                                                                                                        InAppUpdateHelper inAppUpdateHelper = new InAppUpdateHelper(this);
                                                                                                                                                        this.inAppUpdate = inAppUpdateHelper;
                                                                                                                                                        inAppUpdateHelper.start();
                                                                                                                                                        return;
                                                                                                                                                    }
                                                                                                                                                    W4.h_2.j("binding");
                                                                                                                                                    throw null;
                                                                                                                                                }
                                                                                                                                                W4.h_2.j("binding");
                                                                                                                                                throw null;
                                                                                                                                            }
                                                                                                                                            W4.h_2.j("binding");
                                                                                                                                            throw null;
                                                                                                                                        }
                                                                                                                                        // Reached when the toolbar is missing. Each throw
                                                                                                                                        // below names the ID whose lookup returned null,
                                                                                                                                        // resolving it through getResourceName on the view
                                                                                                                                        // it was searched in; the message is "Missing
                                                                                                                                        // required view with ID: " followed by that resource
                                                                                                                                        // name.
                                                                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131231335)));
                                                                                                                                    }
                                                                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(childViewOrNull6.getResources().getResourceName(2131231189)));
                                                                                                                                }
                                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(childViewOrNull6.getResources().getResourceName(2131231183)));
                                                                                                                            }
                                                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(childViewOrNull6.getResources().getResourceName(2131230960)));
                                                                                                                        }
                                                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(childViewOrNull6.getResources().getResourceName(2131230959)));
                                                                                                                    }
                                                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(childViewOrNull.getResources().getResourceName(2131231159)));
                                                                                                                }
                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(childViewOrNull5.getResources().getResourceName(2131231384)));
                                                                                                            }
                                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(childViewOrNull5.getResources().getResourceName(2131231317)));
                                                                                                        }
                                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(childViewOrNull5.getResources().getResourceName(2131231009)));
                                                                                                    }
                                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(childViewOrNull5.getResources().getResourceName(2131230958)));
                                                                                                }
                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(childViewOrNull5.getResources().getResourceName(2131230957)));
                                                                                            }
                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(childViewOrNull5.getResources().getResourceName(2131230956)));
                                                                                        }
                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(childViewOrNull5.getResources().getResourceName(2131230954)));
                                                                                    }
                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(childViewOrNull5.getResources().getResourceName(2131230837)));
                                                                                }
                                                                                throw new NullPointerException("Missing required view with ID: ".concat(childViewOrNull.getResources().getResourceName(2131231140)));
                                                                            }
                                                                            throw new NullPointerException("Missing required view with ID: ".concat(childViewOrNull4.getResources().getResourceName(2131231035)));
                                                                        }
                                                                        throw new NullPointerException("Missing required view with ID: ".concat(childViewOrNull4.getResources().getResourceName(2131231033)));
                                                                    }
                                                                    throw new NullPointerException("Missing required view with ID: ".concat(childViewOrNull4.getResources().getResourceName(2131230961)));
                                                                }
                                                                throw new NullPointerException("Missing required view with ID: ".concat(childViewOrNull4.getResources().getResourceName(2131230955)));
                                                            }
                                                            throw new NullPointerException("Missing required view with ID: ".concat(childViewOrNull.getResources().getResourceName(2131231034)));
                                                        }
                                                        throw new NullPointerException("Missing required view with ID: ".concat(childViewOrNull3.getResources().getResourceName(2131231386)));
                                                    }
                                                    throw new NullPointerException("Missing required view with ID: ".concat(childViewOrNull3.getResources().getResourceName(2131231352)));
                                                }
                                                throw new NullPointerException("Missing required view with ID: ".concat(childViewOrNull3.getResources().getResourceName(2131230961)));
                                            }
                                            throw new NullPointerException("Missing required view with ID: ".concat(childViewOrNull3.getResources().getResourceName(2131230955)));
                                        }
                                        throw new NullPointerException("Missing required view with ID: ".concat(childViewOrNull.getResources().getResourceName(2131230857)));
                                    }
                                    throw new NullPointerException("Missing required view with ID: ".concat(childViewOrNull2.getResources().getResourceName(2131231385)));
                                }
                                throw new NullPointerException("Missing required view with ID: ".concat(childViewOrNull2.getResources().getResourceName(2131231351)));
                            }
                            throw new NullPointerException("Missing required view with ID: ".concat(childViewOrNull2.getResources().getResourceName(2131230961)));
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(childViewOrNull2.getResources().getResourceName(2131230955)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(childViewOrNull.getResources().getResourceName(2131230799)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(childViewOrNull.getResources().getResourceName(2131230795)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(childViewOrNull.getResources().getResourceName(2131230794)));
        }
        // Reached when the top-level content view itself is missing, before any inner group has
        // been searched.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131230881)));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu resource into the menu passed in; onOptionsItemSelected reacts to one
        // item ID from it.
        getMenuInflater().inflate(2131558401, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        // onDestroy needs onCreate to have assigned inAppUpdate; otherwise W4.h_2.j is called and
        // a NullPointerException is thrown before super.onDestroy runs.
        InAppUpdateHelper inAppUpdateHelper = this.inAppUpdate;
        if (inAppUpdateHelper == null) {
            W4.h_2.j("inAppUpdate");
            throw null;
        }
        // On this helper the manager field is read as an AppUpdateManager and the listener field
        // as an InAppUpdateListener, unlike the four-card instance in onCreate where the same
        // fields hold cards; a null manager skips unregistering.
        AppUpdateManager appUpdateManager = (AppUpdateManager) inAppUpdateHelper.manager;
        if (appUpdateManager != null) {
            InAppUpdateListener inAppUpdateListener = (InAppUpdateListener) inAppUpdateHelper.listener;
            // Unregistering happens while holding the manager's monitor, so it cannot interleave
            // with any other block synchronized on the same manager object.
            synchronized (appUpdateManager) {
                appUpdateManager.unregisterListener(inAppUpdateListener);
            }
        }
        // super.onDestroy runs last, after the update listener has been removed.
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // W4.h_2.e is called with the parameter name and the item before the item is used.
        W4.h_2.e("item", menuItem);
        if (menuItem.getItemId() == 2131230783) {
            Intent intent = new Intent(this, (Class<?>) TextHistoryListActivity.class);
            // The same clear-top flag as openActivity: if TextHistoryListActivity is already in
            // the task, the activities above that instance are closed and it comes to the top.
            intent.setFlags(67108864);
            startActivity(intent);
        }
        // For every item, including the history item after its activity has been started, the
        // method returns whatever onContextItemSelected returns for that item.
        return onContextItemSelected(menuItem);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // As in onDestroy, onCreate must have assigned inAppUpdate; a null field leads to W4.h_2.j
        // and a thrown NullPointerException after super.onResume has already run.
        InAppUpdateHelper inAppUpdateHelper = this.inAppUpdate;
        if (inAppUpdateHelper == null) {
            W4.h_2.j("inAppUpdate");
            throw null;
        }
        AppUpdateManager appUpdateManager = (AppUpdateManager) inAppUpdateHelper.manager;
        if (appUpdateManager != null) {
            // Update info is requested on every resume, so returning to the activity repeats the
            // check; a null manager or a null task skips it.
            Task<AppUpdateInfo> appUpdateInfo = appUpdateManager.getAppUpdateInfo();
            if (appUpdateInfo != null) {
                // The success listener runs on the main thread and wraps an UpdateCheckListener,
                // built with the helper and 0, inside a TaskListener with 9. Only a success
                // listener is added here, so a failed request leads to no callback from this call.
                appUpdateInfo.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new TaskListener(9, new UpdateCheckListener(inAppUpdateHelper, 0)));
            }
        }
    }

    /**
     * Shared launcher for the card taps: cls becomes the intent's target component, so it has to
     * be an activity declared for this app or startActivity throws.
     */
    public final void openActivity(Class cls) {
        Intent intent = new Intent(this, (Class<?>) cls);
        // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP: when an instance of the target activity is
        // already in the task, the activities above it are closed and that instance comes to the
        // top.
        intent.setFlags(67108864);
        startActivity(intent);
    }
}
