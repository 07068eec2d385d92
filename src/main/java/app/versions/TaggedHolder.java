/*
 * A tag-dispatched holder. Constructors set kind and usually a payload of one type, and most
 * methods cast payload to the one type they need, so an instance serves only the methods that
 * match its payload. Payloads include a consent-source EnumMap, a manifest metadata Bundle, a
 * ContentProviderClient, a ContentInfo, an EditText helper, a value HashMap, a FragmentManager, a
 * preferences store and a measurement session component. The session methods share state through
 * the host's preferences: checkForegroundSession and updateSessionTime set a new-session flag on
 * expiry, and startSession clears it after logging the start. Calling a method on a holder with
 * another payload type throws ClassCastException.
 */
package app.versions;

import accessibility.ViewCommand;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.widget.EditText;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.LaunchedFragmentInfo;
import androidx.work.impl.WorkDatabase;

import backends.CreationContextFactory;

import com.google.android.material.behavior.SwipeDismissBehavior.OnDismissListener;

import com.google.android.gms.common.util.Clock;

import com.google.android.material.behavior.SwipeDismissBehavior;

import components.ComponentProvider;

import core.EditTextHelper;
import core.FragmentStore;
import core.UriTriple;
import util.ObjectHolder;

import kotlin.coroutines.Continuation;

import datastore.preferences.FlagUpdateContinuation;

import emoji.EmojiEditableFactory;
import emoji.EmojiTextWatcher;

import factory.HelperFactory;

import kotlinx.coroutines.flow.Flow;

import functions.Transform;

import helper.ContextHelper;
import helper.ContextHolder;

import inject.Provider;

import inputcontent.InputContentInfoApi25;

import instances.InstanceHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;

import measurement.ConsentSource;
import measurement.ConsentType;
import measurement.EventLogger;
import measurement.MeasurementHost;
import measurement.MeasurementLogger;
import measurement.MeasurementPrefs;
import measurement.SessionComponent;

import pager.PageListener;

import provider.ContentQueryWrapper;

import runtime.TransportFactoryImpl;

import sessions.SessionEvent;
import sessions.SessionEventTransformer;

import store.DataStore;
import store.SingleProcessStore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import tasks.TaskContinuation;

import time.MonotonicClock;
import time.WallClock;

import transport.Encoding;
import transport.Event;
import transport.Priority;
import transport.TransportFactory;

import values.ValueStore;

import view.ContentInfoWrapper;
import view.ViewUtils;

public class TaggedHolder implements
    HelperFactory,
    ContentQueryWrapper,
    ContentInfoWrapper,
    TaskContinuation,
    ViewCommand,
    ActivityResultCallback,
    DataStore,
    ValueStore,
    Provider,
    PageListener
{
    public static volatile TaggedHolder instance = null;
    /**
     * Set once by the constructor and read only by toString: 6 prints the consent map, 10 prints
     * the ContentInfo, and any other value falls back to Object.toString.
     */
    public final int kind;
    /**
     * Mutable because putValue may replace a null map with a new one.
     */
    public Object payload;

    public TaggedHolder(int kind, Object payload)
    {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Leaves payload null; getValue and putValue treat that as an empty map, and close and
     * queryProvider treat it as no client.
     */
    public TaggedHolder(int kind, boolean marker)
    {
        this.kind = kind;
    }

    /**
     * Copies entries into a fresh ConsentType EnumMap, so later setConsent calls change only this
     * holder's map and not the caller's.
     */
    public TaggedHolder(EnumMap map)
    {
        this.kind = 6;
        EnumMap copy = new EnumMap<>(ConsentType.class);
        this.payload = copy;
        copy.putAll(map);
    }

    public TaggedHolder(Context context)
    {
        try
        {
            this.kind = 3;
            // A missing bundle becomes Bundle.EMPTY, so
            // getFirebaseSessionsEnabled never reads null.
            Bundle metaData = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            this.payload = (metaData == null) ? Bundle.EMPTY : metaData;
        }
        catch(Throwable throwable)
        {
            // Passes the checked lookup failure on unchanged
            throw sneakyThrow(throwable);
        }
    }

    public TaggedHolder(WorkDatabase workDatabase)
    {
        this.kind = 11;
        this.payload = workDatabase;
    }

    /**
     * Kind 6 starts with an empty consent map; every other kind starts with an empty HashSet,
     * which is what getUnmodifiableSet expects.
     */
    public TaggedHolder(int kind)
    {
        this.kind = kind;

        switch(kind)
        {
            case 6:
                this.payload = new EnumMap<>(ConsentType.class);
                return;
            default:
                this.payload = new HashSet<>();
                return;
        }
    }

    /**
     * Attaches an emoji text watcher to the EditText and installs the shared editable factory,
     * keeping the EditText and watcher together in an EditTextHelper as payload.
     */
    public TaggedHolder(EditText editText)
    {
        this.kind = 23;

        EditTextHelper helper = new EditTextHelper();
        helper.editText = editText;

        EmojiTextWatcher watcher = new EmojiTextWatcher(editText);
        helper.textWatcher = watcher;
        editText.addTextChangedListener(watcher);

        // Lazily create the shared editable factory
        if(EmojiEditableFactory.instance == null)
        {
            Object lock = EmojiEditableFactory.lock;

            synchronized(lock)
            {
                // Checked again under the lock so two threads racing here still create only one
                // factory.
                if(EmojiEditableFactory.instance == null)
                {
                    EmojiEditableFactory editableFactory = new EmojiEditableFactory();

                    try
                    {
                        // Looked up without initializing the class; if the lookup fails, the
                        // factory is still published below.
                        EmojiEditableFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout$ChangeWatcher", false,
                            EmojiEditableFactory.class.getClassLoader());
                    }
                    catch(Throwable e)
                    {
                        // The watcher class is optional
                    }

                    EmojiEditableFactory.instance = editableFactory;
                }
            }
        }

        // Runs on every construction, so each wrapped EditText gets the same shared factory.
        editText.setEditableFactory(EmojiEditableFactory.instance);
        this.payload = helper;
    }

    public TaggedHolder(Uri uri, ClipDescription description, Uri linkUri)
    {
        this.kind = 12;

        // API 25 and above use the InputContentInfoApi25 wrapper; older releases keep the three
        // values in a UriTriple.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1)
        {
            this.payload = new InputContentInfoApi25(uri, description, linkUri);
        }
        else
        {
            this.payload = new UriTriple(uri, description, linkUri, 13);
        }
    }

    public TaggedHolder(Context context, Uri uri)
    {
        this.kind = 5;
        // The unstable client can be null when no provider matches the URI, which is why close and
        // queryProvider check for null.
        this.payload = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    public TaggedHolder(ContentInfo info)
    {
        this.kind = 10;
        // Rejects null here so the ContentInfo accessors never meet a null payload.
        Objects.requireNonNull(info);
        this.payload = info;
    }

    @Override
    public Object createHelper()
    {
        // Expects an ObjectHolder whose value is a ContextHolder; each call builds a fresh
        // ContextHelper.
        ObjectHolder holder = (ObjectHolder)payload;
        Context context = ((ContextHolder)holder.value).context;

        return new ContextHelper(context);
    }

    @Override
    public ClipData getClip2()
    {
        return ((ContentInfo)payload).getClip();
    }

    @Override
    public boolean dismissView(View view)
    {
        boolean handled = ((SwipeDismissBehavior)payload).canSwipeDismissView(view);

        // When the behavior refuses the view, it is left untouched and the listener is not called.
        if(!handled)
        {
            return false;
        }

        WeakHashMap views = ViewUtils.viewMap;
        int direction = view.getLayoutDirection();
        boolean rtl = (direction == View.LAYOUT_DIRECTION_RTL);

        SwipeDismissBehavior component = (SwipeDismissBehavior)payload;
        int swipeDirection = com.google.android.material.behavior.SwipeDismissAccess.swipeDirection(component);

        // Slide the view out, mirrored for right-to-left layouts
        boolean mirror = (swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END && rtl)
            || (swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START && !rtl);

        // For a 200px-wide view swiping start-to-end in a left-to-right layout, mirror is false
        // and the view moves +200; the same swipe in right-to-left moves -200.
        int offset = mirror ? -view.getWidth() : view.getWidth();
        view.offsetLeftAndRight(offset);
        // Hides the view at once, with no animation, before the listener is told.
        view.setAlpha(0.0f);

        OnDismissListener listener = ((SwipeDismissBehavior)payload).getListener();

        if(listener != null)
        {
            listener.onDismiss(view);
        }

        return true;
    }

    @Override
    public Object get()
    {
        // Each call builds a new factory with fresh wall and monotonic clocks around the held
        // Context.
        Context context = (Context)((InstanceHolder)payload).instance;

        WallClock wallClock = new WallClock();
        MonotonicClock monotonicClock = new MonotonicClock();

        return new CreationContextFactory(context, wallClock, monotonicClock);
    }

    @Override
    public Object getValue(String key)
    {
        HashMap values = (HashMap)payload;

        // A null map reads as absent for every key rather than throwing.
        if(values != null)
        {
            return values.get(key);
        }
        else
        {
            return null;
        }
    }

    @Override
    public ContentInfo getContentInfo()
    {
        return (ContentInfo)payload;
    }

    @Override
    public int getFlags2()
    {
        return ((ContentInfo)payload).getFlags();
    }

    @Override
    public Object collect(Transform flow, Continuation continuation)
    {
        // Binds flow into a preferences-update callback and returns whatever the store's collect
        // returns for it and continuation.
        FlagUpdateContinuation flagUpdateContinuation =
            (prefs, cont) -> datastore.preferences.FlagUpdateContinuationKt.flagUpdateContinuation(prefs, flow, cont);

        return ((SingleProcessStore)payload).collect(flagUpdateContinuation, continuation);
    }

    @Override
    public void onLevelChanged(int level) {}

    @Override
    public void onActivityResult(Object object)
    {
        ActivityResult result = (ActivityResult)object;

        FragmentManager manager = (FragmentManager)payload;
        // Removes the pending launch record from the manager; with none, the result has no target
        // and is dropped with a warning.
        LaunchedFragmentInfo request = androidx.fragment.app.FragmentAccess.pollLaunchedFragment(manager);

        if(request == null)
        {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
            return;
        }

        FragmentStore register = new FragmentStore(manager);
        String who = request.mWho;

        // A fragment that is no longer registered under its who id yields null, and the result is
        // dropped.
        Fragment fragment = register.findFragmentByWho(who);

        if(fragment == null)
        {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + who);
            return;
        }

        int requestCode = request.mRequestCode;
        int resultCode = result.getResultCode();

        // Passes the request code saved at launch, so the fragment can match the result to its
        // request.
        fragment.onActivityResult(requestCode, resultCode, result.getData());
    }

    /**
     * Both pager callbacks, like onLevelChanged, do nothing.
     */
    @Override
    public void onScrollStateChanged(int newState) {}

    @Override
    public void onProgress(int newState, float progress) {}

    @Override
    public Object collectList(Task flow)
    {
        ArrayList list = new ArrayList();
        // Copies the held list so the completed Task's list is separate from payload.
        list.addAll((List)payload);

        return Tasks.forResult(list);
    }

    @Override
    public void close()
    {
        ContentProviderClient client = (ContentProviderClient)payload;

        // Null when no provider matched at construction; release frees the acquired client.
        if(client != null)
        {
            client.release();
        }
    }

    @Override
    public int getSource2()
    {
        return ((ContentInfo)payload).getSource();
    }

    @Override
    public void putValue(String key, Object value)
    {
        HashMap values = (HashMap)payload;

        // Creates the map on the first write, so a holder built without a payload can still store
        // values.
        if(values == null)
        {
            values = new HashMap();
            payload = values;
        }

        values.put(key, value);
    }

    @Override
    public Flow getSettings()
    {
        return ((SingleProcessStore)payload).data;
    }

    public Set getUnmodifiableSet()
    {
        // Locks the set only while wrapping it; the returned view stays live, so later changes to
        // the set show through it.
        synchronized((HashSet)payload)
        {
            return Collections.unmodifiableSet((HashSet)payload);
        }
    }

    @Override
    public Cursor queryProvider(Uri uri, String[] projection, String[] args)
    {
        ContentProviderClient client = (ContentProviderClient)payload;

        // Returns null both when no client was acquired and when the remote call throws
        // RemoteException.
        if(client == null)
        {
            return null;
        }

        Cursor cursor = null;

        try
        {
            // The selection binds args[0] to the provider's query column; no sort order or
            // cancellation signal is passed.
            cursor = client.query(uri, projection, "query = ?", args, null, null);
        }
        catch(RemoteException e)
        {
            Log.w("FontsProvider", "Unable to query the content provider", e);
        }

        return cursor;
    }

    public Boolean getFirebaseSessionsEnabled()
    {
        Bundle bundle = (Bundle)payload;

        // Returns null rather than false when the key is absent, so "unset" and "false" stay
        // distinct to the caller.
        if(bundle.containsKey("firebase_sessions_enabled"))
        {
            return bundle.getBoolean("firebase_sessions_enabled");
        }
        else
        {
            return null;
        }
    }

    public void publishSessionEvent(SessionEvent event)
    {
        // Takes the transport factory from the component provider on each call, then sends the
        // event through a JSON transport under the given name at default priority, with this
        // holder passed to the transformer.
        Object obj = ((ComponentProvider)payload).get();
        TransportFactory transportFactory = (TransportFactory)obj;

        Encoding json = new Encoding("json");
        SessionEventTransformer transformer = new SessionEventTransformer(0, this);

        TransportFactoryImpl factoryImpl = (TransportFactoryImpl)transportFactory;
        Priority def = Priority.DEFAULT;

        factoryImpl.getTransport("FIREBASE_APPQUALITY_SESSION", json, transformer).send(
            new Event(event, def));
    }

    public void flush()
    {
        ((FragmentActivity)payload).onStateNotSaved();
    }

    @Override
    public String toString()
    {
        switch(kind)
        {
            case 6:
                // Prints "1" and then one code per ConsentType in declaration order, with UNSET
                // filling missing entries; with two types and only the second set, the output is
                // "1", UNSET's code, then that source's code.
                StringBuilder sb = new StringBuilder("1");
                ConsentType[] values = ConsentType.values();

                for(ConsentType key : values)
                {
                    ConsentSource value = (ConsentSource)((EnumMap)payload).get(key);

                    if(value == null)
                    {
                        value = ConsentSource.UNSET;
                    }

                    sb.append(value.code);
                }

                return sb.toString();
            case 10:

                return "ContentInfoCompat{" + ((ContentInfo)payload) + "}";
            default:

                return super.toString();
        }
    }

    public void startSession(long sessionTime)
    {
        SessionComponent service = (SessionComponent)payload;
        // Must run on the worker thread; nothing is recorded or logged when the host is disabled.
        service.checkOnWorkerThread();
        MeasurementHost app = (MeasurementHost)service.host;

        if(app.isEnabled())
        {
            MeasurementPrefs prefs = app.prefs;
            MeasurementHost.ensureInitialized(prefs);
            prefs.lastSessionTime.set(sessionTime);
            // Throws NullPointerException if the clock is unset; the logged time itself comes from
            // SystemClock.elapsedRealtime.
            app.clock.getClass();

            long realtime = SystemClock.elapsedRealtime();
            MeasurementLogger logger = app.logger;
            MeasurementHost.ensureLoggerInitialized(logger);

            Long realtimeObj = realtime;
            logger.debug.logValue("Session started, time", realtimeObj);

            // The session id is the start time in whole seconds, truncated: 5999 ms gives 5.
            long sessionIdSeconds = sessionTime / 1000L;
            Long sessionIdSecondsObj = sessionIdSeconds;

            EventLogger measurement = app.eventLogger;
            MeasurementHost.ensureComponentInitialized(measurement);
            measurement.setUserProperty(sessionTime, sessionIdSecondsObj, "auto", "_sid");

            MeasurementHost.ensureInitialized(prefs);
            prefs.sessionIdPref.set(sessionIdSeconds);

            // Cleared after the _sid property is set, so updateSessionTime starts no second
            // session for this id unless a timeout sets the flag again.
            prefs.startNewSession.set(false);

            Bundle bundle = new Bundle();
            bundle.putLong("_sid", sessionIdSeconds);

            MeasurementHost.ensureComponentInitialized(measurement);
            // Logs the start event _s with the id, then an _ssr event only when the stored
            // referrer is non-empty.
            measurement.logEvent(sessionTime, bundle, "auto", "_s");

            Bundle referrerBundle;
            String referrer = prefs.referrer.get();

            if(!TextUtils.isEmpty(referrer))
            {
                referrerBundle = new Bundle();
                referrerBundle.putString("_ffr", referrer);

                MeasurementHost.ensureComponentInitialized(measurement);
                measurement.logEvent(sessionTime, referrerBundle, "auto", "_ssr");
            }
        }
    }

    public void setConsentFromCode(ConsentType consentType, int status)
    {
        ConsentSource value;

        switch(status)
        {
            case -30:
                value = ConsentSource.TCF;
                break;
            case -20:
                value = ConsentSource.API;
                break;
            case -10:
                value = ConsentSource.MANIFEST;
                break;
            case 0:
                value = ConsentSource.API;
                break;
            case 30:
                value = ConsentSource.INITIALIZATION;
                break;
            default:
                value = ConsentSource.UNSET;
        }

        ((EnumMap)payload).put(consentType, value);
    }

    public void checkForegroundSession()
    {
        SessionComponent service = (SessionComponent)payload;
        service.checkOnWorkerThread();
        MeasurementHost app = (MeasurementHost)service.host;

        MeasurementPrefs prefs = app.prefs;
        MeasurementHost.ensureInitialized(prefs);

        Clock clock = app.clock;
        clock.getClass();

        long now = System.currentTimeMillis();
        // An expired session only sets the new-session flag. It is started here only when the
        // process is in the foreground. Otherwise the flag waits for
        // updateSessionTime.
        boolean expired = prefs.isSessionExpired(now);

        if(expired)
        {
            MeasurementPrefs prefs2 = app.prefs;
            MeasurementHost.ensureInitialized(prefs2);
            prefs2.startNewSession.set(true);

            ActivityManager.RunningAppProcessInfo processInfo =
                new ActivityManager.RunningAppProcessInfo();
            // Fills processInfo with this process's importance; only IMPORTANCE_FOREGROUND starts
            // the session here.
            ActivityManager.getMyMemoryState(processInfo);

            if(processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
            {
                MeasurementLogger logger = app.logger;
                MeasurementHost.ensureLoggerInitialized(logger);

                logger.debug.log("Detected application was in foreground");
                clock.getClass();

                // startSession clears the flag that was just set above.
                startSession(System.currentTimeMillis());
            }
        }
    }

    public void setConsent(ConsentType consentType, ConsentSource status)
    {
        ((EnumMap)payload).put(consentType, status);
    }

    public boolean isLoggable()
    {
        // True only when no log tag is set and the logger's tag allows debug level.
        MeasurementHost app = (MeasurementHost)payload;
        boolean emptyTag = TextUtils.isEmpty(app.logTag);

        if(emptyTag)
        {
            MeasurementLogger logger = app.logger;
            MeasurementHost.ensureLoggerInitialized(logger);
            String tag = logger.getLogTag();

            return Log.isLoggable(tag, Log.DEBUG);
        }

        return false;
    }

    public void updateSessionTime(long time)
    {
        SessionComponent service = (SessionComponent)payload;
        service.checkOnWorkerThread();
        // Unlike checkForegroundSession, this also requires initialization and resets the tracker
        // on timeout.
        service.checkInitialized();

        MeasurementHost app = (MeasurementHost)service.host;

        MeasurementPrefs prefs = app.prefs;
        MeasurementHost.ensureInitialized(prefs);

        boolean timeout = prefs.isSessionExpired(time);
        MeasurementPrefs prefs2 = null;

        if(timeout)
        {
            prefs2 = app.prefs;
            MeasurementHost.ensureInitialized(prefs2);
            prefs2.startNewSession.set(true);

            app.getTracker().reset();
        }

        MeasurementPrefs prefs3 = app.prefs;
        MeasurementHost.ensureInitialized(prefs3);
        // Stored before the flag is read, so a session flagged by this timeout or an earlier one
        // starts at this time.
        prefs3.lastSessionTime.set(time);

        // The flag may have been set by checkForegroundSession while the process was not in the
        // foreground; this call then starts that session.
        if(prefs3.startNewSession.get())
        {
            startSession(time);
        }
    }

    /**
     * The cast to T is erased, so the original throwable is rethrown unchanged with no throws
     * clause; the return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T)thrown;
    }
}
