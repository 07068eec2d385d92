/*
 * Coroutine body that puts the tap_to_translating placeholder in place of a text chat's last
 * message and scrolls the list to it, whatever the shared translation text holds. It follows the
 * same create and invoke pattern as the other chat coroutines: create wraps the captured activity
 * with a new continuation, and invoke runs invokeSuspend at once.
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

public final class AddDefaultChatMessageCoroutine extends CoroutineBody implements Function2<Object, Object, Object> {
    public final TextChatTranslateActivity activity;

    public AddDefaultChatMessageCoroutine(TextChatTranslateActivity textChatTranslateActivity, Resumption continuation) {
        super(2, continuation);
        this.activity = textChatTranslateActivity;
    }

    @Override
    public final Resumption create(Object obj, Resumption continuation) {
        return new AddDefaultChatMessageCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AddDefaultChatMessageCoroutine) create((Scope) obj, (Resumption) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Results.throwOnFailure(obj);
        TextChatTranslateActivity textChatTranslateActivity = this.activity;
        VoiceChatAdapter voiceChatAdapter = textChatTranslateActivity.adapter;
        Checks.checkNotNull(voiceChatAdapter);
        // Removing first means the placeholder replaces the last row instead of stacking under it.
        voiceChatAdapter.removeLastMessage();
        String string = textChatTranslateActivity.getResources().getString(R.string.tap_to_translating);
        Checks.checkExpression("getString(...)", string);
        VoiceChatAdapter voiceChatAdapter2 = textChatTranslateActivity.adapter;
        Checks.checkNotNull(voiceChatAdapter2);
        voiceChatAdapter2.addMessage(new ChatMessage(string, false, false));
        TextChatTranslateBinding binding = textChatTranslateActivity.binding;
        // The binding is checked only after the adapter change, so a null binding fails after the
        // placeholder has already been added.
        if (binding != null) {
            RecyclerView recyclerView = (RecyclerView) ((TranslationController) binding.content).recyclerView;
            VoiceChatAdapter voiceChatAdapter3 = textChatTranslateActivity.adapter;
            Checks.checkNotNull(voiceChatAdapter3);
            // getItemCount() minus one: 3 rows give position 2, the placeholder just added.
            recyclerView.scrollToPosition(voiceChatAdapter3.getItemCount() - 1);
            return Unit.INSTANCE;
        }
        Checks.throwUninitialized("binding");
        throw null;
    }
}
