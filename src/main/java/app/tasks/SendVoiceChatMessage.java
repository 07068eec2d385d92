/*
 * Puts the newest translation into the voice chat list once it is ready, then scrolls the list to
 * its end. It reads the shared static TranslationState.text. A non-empty value becomes the new
 * message, while an empty one is replaced by the string resource 2131820663, so the chat never
 * gets a blank bubble. Both branches call removeLastMessage before addMessage, so the entry being
 * replaced must be the list's last item when this runs. create and invoke make and run a fresh
 * copy of the block for the given continuation.
 */
package app.tasks;

import all.language.translator.hub.laotonepalitranslator.VoiceChatTranslateActivity;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.VoiceChatAdapter;
import model.ChatMessage;
import state.LanguageCodes;
import views.VoiceChatLayoutBinding;
import bindings.ActivityBinding;
import checks.Preconditions;
import continuations.ContinuationHandle;
import kotlin.Unit;
import core.Results;
import functions.TwoArgFunction;
import lambdas.SuspendBlock;
import scopes.TaskScope;

public final class SendVoiceChatMessage extends SuspendBlock implements TwoArgFunction {

    public final VoiceChatTranslateActivity activity;

    public SendVoiceChatMessage(VoiceChatTranslateActivity voiceChatTranslateActivity, ContinuationHandle continuation) {
        super(2, continuation);
        this.activity = voiceChatTranslateActivity;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        return new SendVoiceChatMessage(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SendVoiceChatMessage sendVoiceChatMessage = (SendVoiceChatMessage) create((TaskScope) obj, (ContinuationHandle) obj2);
        Unit result = Unit.INSTANCE;
        sendVoiceChatMessage.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Results.throwOnFailure(obj);
        // Length 0 takes the else branch. A null text would throw a NullPointerException here, so
        // TranslationState.text must be set before this block runs.
        if (state.TranslationState.text.length() > 0) {
            VoiceChatAdapter voiceChatAdapter = this.activity.adapter;
            Preconditions.checkNotNull(voiceChatAdapter);
            // The last entry is removed before the translation is added, so the new message takes
            // the end of the list.
            voiceChatAdapter.removeLastMessage();
            // Both boolean flags are false, the same values the fallback branch uses for its
            // message.
            ChatMessage chatMessage = new ChatMessage(state.TranslationState.text, false, false);
            VoiceChatAdapter voiceChatAdapter2 = this.activity.adapter;
            Preconditions.checkNotNull(voiceChatAdapter2);
            voiceChatAdapter2.addMessage(chatMessage);
            ActivityBinding activityBinding = this.activity.binding;
            if (activityBinding == null) {
                Preconditions.throwUninitialized("binding");
                throw null;
            }
            // The RecyclerView sits inside the binding's content, and the cast assumes content is
            // a VoiceChatLayoutBinding.
            RecyclerView recyclerView = (RecyclerView) ((VoiceChatLayoutBinding) activityBinding.content).messageList;
            VoiceChatAdapter voiceChatAdapter3 = this.activity.adapter;
            Preconditions.checkNotNull(voiceChatAdapter3);
            // The count is read after addMessage, so the new row is included. With 5 items this
            // scrolls to index 4, the newest message.
            recyclerView.scrollToPosition(voiceChatAdapter3.getItemCount() - 1);
        } else {
            VoiceChatAdapter voiceChatAdapter4 = this.activity.adapter;
            Preconditions.checkNotNull(voiceChatAdapter4);
            voiceChatAdapter4.removeLastMessage();
            // This fallback text is shown when the translation came back empty; the same resource
            // id is used by the other empty-result tasks.
            String string = this.activity.getResources().getString(2131820663);
            Preconditions.checkExpressionNotNull("getString(...)", string);
            ChatMessage chatMessage2 = new ChatMessage(string, false, false);
            VoiceChatAdapter voiceChatAdapter5 = this.activity.adapter;
            Preconditions.checkNotNull(voiceChatAdapter5);
            voiceChatAdapter5.addMessage(chatMessage2);
            ActivityBinding activityBinding2 = this.activity.binding;
            if (activityBinding2 == null) {
                Preconditions.throwUninitialized("binding");
                throw null;
            }
            RecyclerView recyclerView2 = (RecyclerView) ((VoiceChatLayoutBinding) activityBinding2.content).messageList;
            VoiceChatAdapter voiceChatAdapter6 = this.activity.adapter;
            Preconditions.checkNotNull(voiceChatAdapter6);
            // This is the same scroll as the non-empty branch, reading the count after the
            // fallback message was added.
            recyclerView2.scrollToPosition(voiceChatAdapter6.getItemCount() - 1);
        }
        return Unit.INSTANCE;
    }
}
