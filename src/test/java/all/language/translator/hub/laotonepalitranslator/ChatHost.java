package all.language.translator.hub.laotonepalitranslator;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** What the chat tests share: the network, the speech recogniser's answer, waiting for coroutines. */
final class ChatHost {
    /**
     * Static helpers only; never instantiated.
     */
    private ChatHost() {
    }

    /** Robolectric's default network has no internet capability; this gives it one, or takes it away. */
    static void online(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A fresh capabilities object starts empty, so online(false) removes internet rather than
        // keeping what an earlier call added.
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (online) {
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        // Only the active network's capabilities are replaced.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** Runs the main looper until the condition holds (IO coroutines run on real threads). */
    static void await(BooleanSupplier condition) {
        // After 20 s the test fails instead of hanging on a condition that never comes true.
        long end = System.currentTimeMillis() + 20000;
        // The condition is checked before any idle, so one that already holds returns after a
        // single final idle.
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Runs whatever was posted in the same turn the condition became true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the activity's pending speech-recognition request as the system would; returns the request. */
    static Intent speak(Activity activity, String words) {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        // The recogniser answers with a list of candidates; a one-entry list makes words the only
        // match.
        Intent data = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(words)));
        shadow.receiveResult(request.intent, Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idle();
        return request.intent;
    }

    /** Taps a button of the dialog on screen; the dialog hands the tap on through the main looper. */
    static void answerDialog(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The bubble view at a position of a chat list, laid out. */
    static View bubble(RecyclerView list, int position) {
        // The list is measured and laid out at a fixed size so rows get bound. Only positions that
        // fit in 8000 px have a holder; for any other position the lookup finds none.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of a chat list's bubbles, as shown, joined by "|". */
    static String texts(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            android.widget.TextView text = bubble(list, i).findViewById(R.id.messageText);
            // The separator goes before every text but the first, e.g. "a", "b" gives "a|b".
            out.append(i == 0 ? "" : "|").append(text.getText());
        }
        return out.toString();
    }
}
