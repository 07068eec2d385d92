/*
 * Puts the string resource 2131820663 at the end of the voice chat list in place of its last
 * entry, then scrolls to the bottom. These are the steps of the empty branch in
 * SendVoiceChatMessage, but here nothing in TranslationState is checked, so the caller decides
 * when to run this. create and invoke make and run a fresh copy for the given continuation.
 */
package app.tasks;

import all.language.translator.hub.laotonepalitranslator.VoiceChatTranslateActivity;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.VoiceChatAdapter;
import model.ChatMessage;
import views.VoiceChatLayoutBinding;
import bindings.ActivityBinding;
import checks.Preconditions;
import continuations.ContinuationHandle;
import kotlin.Unit;
import core.Results;
import functions.TwoArgFunction;
import lambdas.SuspendBlock;
import scopes.TaskScope;

public final class ShowVoiceChatEmptyMessage extends SuspendBlock implements TwoArgFunction {

    public final VoiceChatTranslateActivity activity;

    public ShowVoiceChatEmptyMessage(VoiceChatTranslateActivity voiceChatTranslateActivity, ContinuationHandle continuation) {
        super(2, continuation);
        this.activity = voiceChatTranslateActivity;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        return new ShowVoiceChatEmptyMessage(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowVoiceChatEmptyMessage showVoiceChatEmptyMessage = (ShowVoiceChatEmptyMessage) create((TaskScope) obj, (ContinuationHandle) obj2);
        Unit result = Unit.INSTANCE;
        showVoiceChatEmptyMessage.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Results.throwOnFailure(obj);
        VoiceChatAdapter voiceChatAdapter = this.activity.adapter;
        Preconditions.checkNotNull(voiceChatAdapter);
        // The last entry is removed first, so this block must run while the entry to be replaced
        // is still the list's last item.
        voiceChatAdapter.removeLastMessage();
        String string = this.activity.getResources().getString(2131820663);
        // The string is checked for null before it is wrapped in a ChatMessage, with both flags
        // set to false.
        Preconditions.checkExpressionNotNull("getString(...)", string);
        ChatMessage chatMessage = new ChatMessage(string, false, false);
        VoiceChatAdapter voiceChatAdapter2 = this.activity.adapter;
        Preconditions.checkNotNull(voiceChatAdapter2);
        // The fallback message is added only after the removal, so it ends up as the final row.
        voiceChatAdapter2.addMessage(chatMessage);
        ActivityBinding activityBinding = this.activity.binding;
        if (activityBinding == null) {
            Preconditions.throwUninitialized("binding");
            throw null;
        }
        // The cast assumes the binding's content is a VoiceChatLayoutBinding that holds the
        // RecyclerView messageList.
        RecyclerView recyclerView = (RecyclerView) ((VoiceChatLayoutBinding) activityBinding.content).messageList;
        VoiceChatAdapter voiceChatAdapter3 = this.activity.adapter;
        Preconditions.checkNotNull(voiceChatAdapter3);
        // The count is read after addMessage, so with 3 items the list scrolls to index 2, the new
        // fallback row.
        recyclerView.scrollToPosition(voiceChatAdapter3.getItemCount() - 1);
        return Unit.INSTANCE;
    }
}
