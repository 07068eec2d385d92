/*
 * Coroutine body that refreshes the last row of a text chat once a translation step ends. It swaps
 * the adapter's final message for either the shared translated text or a placeholder string, then
 * scrolls the list to the end. create copies the captured activity into a fresh instance bound to
 * a new continuation, and invoke builds that instance and runs invokeSuspend at once with Unit.
 * All the state it reads is shared: state.TranslationState.text and the activity's adapter and
 * binding fields.
 */
package app.tasks;

import all.language.translator.hub.laotonepalitranslator.R;
import all.language.translator.hub.laotonepalitranslator.TextChatTranslateActivity;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.VoiceChatAdapter;
import databinding.TextChatTranslateBinding;
import app.checks.Checks;
import app.continuations.Resumption;
import kotlin.Unit;
import app.core.Results;
import app.coroutines.Scope;
import kotlin.jvm.functions.Function2;
import app.lambdas.CoroutineBody;
import model.ChatMessage;
import chat.TranslationController;

public final class AddChatMessageCoroutine extends CoroutineBody implements Function2<Object, Object, Object> {
    public final TextChatTranslateActivity activity;

    public AddChatMessageCoroutine(TextChatTranslateActivity textChatTranslateActivity, Resumption continuation) {
        super(2, continuation);
        this.activity = textChatTranslateActivity;
    }

    /**
     * Each launch gets its own instance; only the activity is carried over, and the first argument
     * is ignored.
     */
    @Override
    public final Resumption create(Object obj, Resumption continuation) {
        return new AddChatMessageCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AddChatMessageCoroutine) create((Scope) obj, (Resumption) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Results.throwOnFailure(obj);
        // Non-empty shared text means a translation is ready; text of length 0 falls to the
        // placeholder branch below.
        if (state.TranslationState.text.length() > 0) {
            TextChatTranslateActivity textChatTranslateActivity = this.activity;
            VoiceChatAdapter voiceChatAdapter = textChatTranslateActivity.adapter;
            Checks.checkNotNull(voiceChatAdapter);
            // The last message is removed before the new one is added, so the new ChatMessage
            // takes the final slot.
            voiceChatAdapter.removeLastMessage();
            String str = state.TranslationState.text;
            VoiceChatAdapter voiceChatAdapter2 = textChatTranslateActivity.adapter;
            Checks.checkNotNull(voiceChatAdapter2);
            // Both flags on the new ChatMessage are false, the same as in the placeholder branch.
            voiceChatAdapter2.addMessage(new ChatMessage(str, false, false));
            TextChatTranslateBinding binding = textChatTranslateActivity.binding;
            // The binding is checked only after the adapter change, so a null binding fails after
            // the message has already been swapped.
            if (binding != null) {
                RecyclerView recyclerView = (RecyclerView) ((TranslationController) binding.content).recyclerView;
                VoiceChatAdapter voiceChatAdapter3 = textChatTranslateActivity.adapter;
                Checks.checkNotNull(voiceChatAdapter3);
                // The scroll index is count minus one: with 6 messages after the add, the list
                // scrolls to position 5, the newest row.
                recyclerView.scrollToPosition(voiceChatAdapter3.getItemCount() - 1);
            } else {
                Checks.throwUninitialized("binding");
                throw null;
            }
        } else {
            // Same steps as the branch above, but the text is the tap_to_translating resource
            // string.
            TextChatTranslateActivity textChatTranslateActivity2 = this.activity;
            VoiceChatAdapter voiceChatAdapter4 = textChatTranslateActivity2.adapter;
            Checks.checkNotNull(voiceChatAdapter4);
            voiceChatAdapter4.removeLastMessage();
            String string = textChatTranslateActivity2.getResources().getString(R.string.tap_to_translating);
            Checks.checkExpression("getString(...)", string);
            VoiceChatAdapter voiceChatAdapter5 = textChatTranslateActivity2.adapter;
            Checks.checkNotNull(voiceChatAdapter5);
            voiceChatAdapter5.addMessage(new ChatMessage(string, false, false));
            TextChatTranslateBinding binding2 = textChatTranslateActivity2.binding;
            if (binding2 != null) {
                RecyclerView recyclerView2 = (RecyclerView) ((TranslationController) binding2.content).recyclerView;
                VoiceChatAdapter voiceChatAdapter6 = textChatTranslateActivity2.adapter;
                Checks.checkNotNull(voiceChatAdapter6);
                recyclerView2.scrollToPosition(voiceChatAdapter6.getItemCount() - 1);
            } else {
                Checks.throwUninitialized("binding");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
