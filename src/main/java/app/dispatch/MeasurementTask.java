/*
 * Runs one of many unrelated actions as a Runnable, chosen by the kind number, with two untyped
 * operands, payload and target, that each action casts to the types it expects. The constructors
 * only fill these three final fields, and run() switches on kind. Kinds 12 and 15 hand off to the
 * private methods cacheClientInfo and initializeMeasurement. The actions cover completing task
 * continuations, activity recreation helpers, reference cleanup, serial and queued runnables, ML
 * model release and latency reporting, and many steps of a measurement runtime: identity, consent,
 * session id, trigger URIs, service calls and full startup. Any kind without its own case,
 * including negative values, takes the default branch, which treats payload as a TaskImpl and
 * target as a ContinuationRunner.
 */
package app.dispatch;

import app.translate.MeasurementReceiver;

import proto.MessageBuilder;

import work.WorkLogger;

import common.LinkedState;

import tracking.DelayedWorkTracker;
import tracking.HealthMonitor;

import caches.ModelCache;
import caches.OptionCache;

import concurrent.BackgroundExecutor;
import concurrent.BaseComponent;
import concurrent.CleanableReference;
import concurrent.SerialExecutor;
import concurrent.StateHolder;

import futures.FutureResults;
import futures.WorkSpecIds;

import logging.EventLogger;
import logging.EventType;
import logging.KeySetView;
import logging.LatencyStats;
import logging.LogTask;
import logging.MetricEntry;
import logging.MetricEntryBuilder;
import logging.MetricKey;
import logging.ModelType;
import logging.RandomAccessWrappedList;
import logging.ListMultimap;
import logging.WrappedList;

import constraints.ConstraintTracking;

import measurement.AnalyticsFrontend;
import measurement.AppIdentity;
import measurement.AppMetadata;
import measurement.ComponentHost;
import measurement.ConditionalProperty;
import measurement.ConsentSettings;
import measurement.ConsentStatus;
import measurement.ConsentType;
import measurement.DelayedRunnable;
import measurement.DelayedTask;
import measurement.DmaConsent;
import measurement.Flag;
import measurement.Flags;
import measurement.InitParams;
import measurement.InstallReferrerConnection;
import measurement.JobFinisher;
import measurement.LocalStore;
import measurement.LongPreference;
import measurement.MeasurementConfig;
import measurement.MeasurementLog;
import measurement.MeasurementPrefs;
import measurement.MeasurementRuntime;
import measurement.MeasurementService;
import measurement.MeasurementUtils;
import measurement.MeasurementWorker;
import measurement.ResourceIds;
import measurement.SafeAppId;
import measurement.ScreenInfo;
import measurement.ServiceBinder;
import measurement.ServiceCallTask;
import measurement.ServiceClient;
import measurement.ServiceConnectionHandler;
import measurement.ServiceManager;
import measurement.ServiceTask;
import measurement.SessionManager;
import measurement.StartupComponent;
import measurement.TcfPreferenceListener;
import measurement.TriggerUri;
import measurement.UploadScheduler;

import util.EventInterceptor;
import util.ObjectHolder;
import util.ToStringHelper;
import util.TriggerUriCallback;
import util.ValueHolder;
import util.WorkSpec;

import tasks.ContinuationRunner;
import tasks.TaskImpl;
import tasks.TaskSource;

import binder.BaseProxy;
import compat.ActivityRecreator;
import compat.RecreationCallbacks;
import connection.ConnectionStatus;
import content.ReceiverCompat;
import errors.MlKitTaskException;
import events.LogEvent;
import androidx.core.content.res.ResourcesCompat.FontCallback;
import foreground.ForegroundDispatcher;
import androidx.core.util.Consumer;
import logs.LogChannel;
import models.ModelLoader;
import runnables.TaskWrapper;
import threads.ThreadChecks;
import com.google.android.gms.common.wrappers.InstantApps;
import com.google.android.gms.common.wrappers.Wrappers;
import com.google.android.gms.tasks.RuntimeExecutionException;

import android.app.Application;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.gms.internal.measurement.PhenotypeFlag;
import com.google.android.gms.internal.measurement.U_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Job;

import java.lang.ref.ReferenceQueue;
import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.RandomAccess;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import checks.Preconditions;

/**
 * Instances carry no state beyond the three final fields, so the same task object can be posted or
 * run again unchanged, as kinds 13 and 25 do. A kind paired with operands of the wrong types fails
 * with ClassCastException when run() casts them.
 */
public final class MeasurementTask implements Runnable {
    // Selects which action run() performs.
    public final int kind;
    /**
     * First operand. Its type depends on kind: for example a TaskImpl in the default branch, a
     * ModelLoader for kind 7, an EventLogger for kind 9 and an InitParams for kind 15.
     */
    public final Object payload;
    /**
     * Second operand. For example a ContinuationRunner in the default branch, the Runnable to
     * execute for kinds 8 and 28, and the MeasurementRuntime for kind 15.
     */
    public final Object target;

    // region Constructors

    public MeasurementTask(Object payload, int kind, Object target) { this.kind = kind; this.payload = payload; this.target = target; }

    /**
     * Builds the kind 9 task. loaderHolder must hold a ModelLoader in its value, which is
     * read to choose the model type.
     */
    public MeasurementTask(EventLogger logger, ObjectHolder loaderHolder) {
        // The logger becomes payload and the holder becomes target. run() reads the holder's value
        // once for each aggregated key, so the holder must be filled before any key exists.
        this.kind = 9;
        this.payload = logger;
        this.target = loaderHolder;
    }

    /**
     * Here target comes first and payload second, the reverse of the
     * three-argument constructor.
     */
    public MeasurementTask(Object target, Object payload, int kind, boolean byService) { this.kind = kind; this.target = target; this.payload = payload; }

    /**
     * Only the referrer service and the first connection are kept: the service as payload and the
     * connection as target. Kind 14 reads the connection's packageName and its owner's runtime.
     */
    public MeasurementTask(InstallReferrerConnection connection, com.google.android.gms.internal.measurement.IGetInstallReferrerService referrerService, InstallReferrerConnection callbackConnection) {
        this.kind = 14;
        this.payload = referrerService;
        this.target = connection;
    }

    // endregion

    // region Action Dispatch

    @Override
    public void run() {
        // Each case casts payload and target to its own types and ends with return or throw, so no
        // case falls through into the next.
        switch (kind) {
            // This is a continuation step. When the source task was canceled, the result task is
            // canceled without calling the continuation. Otherwise the continuation's return value
            // becomes the result, and any Exception it throws fails the result task instead of
            // leaving run(). Errors are not caught and propagate to the executor.
            default: {
                if (((TaskImpl) this.payload).canceled) {
                    ((ContinuationRunner) this.target).resultTask.cancel();
                } else {
                    Object obj;
                    try {
                        // The continuation receives the finished source task itself, so it can
                        // read either the result or the failure from it.
                        obj = ((ContinuationRunner) this.target).continuation.then((TaskImpl) this.payload);
                    } catch (RuntimeExecutionException e) {
                        // A RuntimeExecutionException wrapping an Exception fails the result task with
                        // that cause. With any other cause, the wrapper itself is the failure.
                        if (e.getCause() instanceof Exception) {
                            ((ContinuationRunner) this.target).resultTask.setException((Exception) e.getCause());
                            return;
                        }
                        ((ContinuationRunner) this.target).resultTask.setException(e);
                        return;
                    } catch (Exception e) {
                        ((ContinuationRunner) this.target).resultTask.setException(e);
                        return;
                    }
                    ((ContinuationRunner) this.target).resultTask.setResult(obj);
                }
                return;
            }
            // This only stores target as the callbacks' recreating token. It does no other work.
            case 1:
                ((RecreationCallbacks) this.payload).recreatingToken = this.target;
                return;
            // Detaches the callbacks from the Application, so they get no further activity
            // lifecycle events after this runs.
            case 2:
                ((Application) this.payload).unregisterActivityLifecycleCallbacks((RecreationCallbacks) this.target);
                return;
            // Calls the reflected stop method on payload, with target as the first argument and
            // Boolean.FALSE as the second. The variant that also takes a reason string is used
            // when ActivityRecreator found it; otherwise the older method without a reason is
            // used.
            case 3:
                try {
                    Method performStopWithReason = ActivityRecreator.performStopWithReason;
                    if (performStopWithReason != null) {
                        performStopWithReason.invoke(this.payload, this.target, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        ActivityRecreator.performStop.invoke(this.payload, this.target, Boolean.FALSE);
                    }
                    return;
                } catch (RuntimeException e) {
                    // Only a plain RuntimeException, not a subclass, whose message starts with
                    // "Unable to stop" is rethrown. Other RuntimeExceptions are swallowed without
                    // a log. An exception thrown inside the reflected method arrives wrapped in an
                    // InvocationTargetException, so it reaches the Throwable branch below and is
                    // logged, not rethrown.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                    return;
                } catch (Throwable th) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th);
                    return;
                }
            // The log line reads workSpec.id before the spec is handed to the tracker's scheduler,
            // so the message appears even if schedule throws.
            case 4: {
                WorkSpec workSpec = (WorkSpec) this.payload;
                WorkLogger.get().debug(DelayedWorkTracker.TAG, "Scheduling work " + workSpec.id);
                ((DelayedWorkTracker) this.target).scheduler.schedule(workSpec);
                return;
            }
            // This is a cleanup loop. remove() blocks until a reference is enqueued, and the loop
            // continues while the target set is non-empty. That condition is checked only between
            // dequeues, so after the set empties the loop still waits for one more reference
            // before it exits.
            case 5: {
                ReferenceQueue referenceQueue = (ReferenceQueue) this.payload;
                while (!((Set) this.target).isEmpty()) {
                    try {
                        CleanableReference reference = (CleanableReference) referenceQueue.remove();
                        // A reference is cleared only if removing it from its owners collection
                        // succeeds, so a reference already dropped from that collection is not
                        // cleared a second time.
                        if (reference.owners.remove(reference)) {
                            reference.clear();
                        }
                    } catch (InterruptedException e) {
                    }
                }
                return;
            }
            // Settles the TaskSource's task from the callable. An MlKitTaskException passes
            // through unchanged, any other Exception is wrapped in an MlKitTaskException with a
            // generic internal-error message, and a normal return, including null, becomes the
            // result.
            case 6: {
                Callable callable = (Callable) this.payload;
                TaskImpl task = ((TaskSource) this.target).task;
                Object call;
                try {
                    call = callable.call();
                } catch (MlKitTaskException e) {
                    task.setException(e);
                    return;
                } catch (Exception e) {
                    task.setException(new MlKitTaskException("Internal error has occurred when executing ML Kit tasks", e));
                    return;
                }
                task.setResult(call);
                return;
            }
            // Releases one reference to the loader. checkState throws if the count drops below
            // zero. Only the release that reaches zero frees the engine and clears the loaded
            // flag. For example, a count of 2 becomes 1 and the engine stays loaded. Both static
            // caches are cleared and the task is completed with null on every call, not only the
            // last one.
            case 7: {
                ModelLoader loader = (ModelLoader) this.payload;
                TaskSource taskSource = (TaskSource) this.target;
                int remaining = ((AtomicInteger) loader.refCount).decrementAndGet();
                Preconditions.checkState(remaining >= 0);
                if (remaining == 0) {
                    synchronized (loader) {
                        // released is a static field of ModelLoader, so it is set for the class as
                        // a whole, not for this loader alone. It is set under this loader's lock
                        // before the engine is released.
                        ModelLoader.released = true;
                        loader.engine.release();
                    }
                    // The loaded flag is cleared after the lock is released. Code that checks
                    // loaded can therefore still see true briefly after the engine has been freed.
                    loader.loaded.set(false);
                }
                ModelCache.entries.clear();
                OptionCache.entries.clear();
                taskSource.task.setResult(null);
                return;
            }
            // Runs target while recording the current thread in the holder's runningThread slot.
            // checkState requires that the slot held no thread before, so two overlapping runs on
            // one holder fail at this line.
            case 8: {
                StateHolder queue = (StateHolder) this.payload;
                AtomicReference atomicReference = (AtomicReference) queue.runningThread;
                Thread currentThread = Thread.currentThread();
                Preconditions.checkState(((Thread) atomicReference.getAndSet(currentThread)) == null);
                // Whether target returns or throws, the slot is cleared before drainQueue runs, so
                // drainQueue sees no running thread. On a throw, failures from that cleanup are
                // attached as suppressed exceptions, and the original throwable is rethrown.
                try {
                    ((Runnable) this.target).run();
                } catch (Throwable th) {
                    try {
                        ((AtomicReference) queue.runningThread).set(null);
                        queue.drainQueue();
                    } catch (Throwable suppressed) {
                        th.addSuppressed(suppressed);
                    }
                    throw th;
                }
                ((AtomicReference) queue.runningThread).set(null);
                queue.drainQueue();
                return;
            }
            // Flushes the pending aggregated text-detection latencies. For each key in the
            // multimap, its samples are copied into a sorted list and summarized as a mean and
            // percentiles. The summary is wrapped with the sample count, the model type and the
            // key into a log event, which is sent on the background executor. With no entry for
            // this event type, nothing happens.
            case 9: {
                EventLogger logger = (EventLogger) this.payload;
                HashMap pendingMetrics = logger.pendingMetrics;
                EventType eventType = EventType.AGGREGATED_ON_DEVICE_TEXT_DETECTION;
                ListMultimap multimap = (ListMultimap) pendingMetrics.get(eventType);
                if (multimap != null) {
                    KeySetView keys = multimap.keySetView;
                    // The key set view is created on first use and cached on the multimap, so
                    // later passes reuse it.
                    if (keys == null) {
                        keys = new KeySetView(multimap, multimap.backingMap);
                        multimap.keySetView = keys;
                    }
                    Iterator it = keys.iterator();
                    while (it.hasNext()) {
                        Object key = it.next();
                        Collection collection = (Collection) multimap.backingMap.get(key);
                        if (collection == null) {
                            collection = new ArrayList(3);
                        }
                        List list = (List) collection;
                        // The wrapped view is copied into a new ArrayList, so the sort below
                        // reorders the copy and not the multimap's own list. Whether the source
                        // list implements RandomAccess only decides which wrapper type is used.
                        ArrayList latencies = new ArrayList(list instanceof RandomAccess ? new RandomAccessWrappedList(multimap, key, list, null) : new WrappedList(multimap, key, list, null));
                        Collections.sort(latencies);
                        MessageBuilder statsBuilder = new MessageBuilder(1);
                        long total = 0;
                        for (Long latency : (ArrayList<Long>) latencies) {
                            total = latency + total;
                        }
                        // The mean uses integer division of the sum. For example, latencies 10, 20
                        // and 40 give 70 / 3 = 23. Masking with Long.MAX_VALUE clears the sign bit
                        // of this and every other statistic.
                        statsBuilder.primary = (total / ((long) latencies.size())) & Long.MAX_VALUE;
                        // The percentiles are filled from 100 down to 0 into maxValue, secondary
                        // (75th), median, percentile25 and minValue, all taken from the same
                        // sorted list.
                        statsBuilder.maxValue = EventLogger.percentile(latencies, 100.0d) & Long.MAX_VALUE;
                        statsBuilder.secondary = EventLogger.percentile(latencies, 75.0d) & Long.MAX_VALUE;
                        statsBuilder.median = EventLogger.percentile(latencies, 50.0d) & Long.MAX_VALUE;
                        statsBuilder.percentile25 = EventLogger.percentile(latencies, 25.0d) & Long.MAX_VALUE;
                        statsBuilder.minValue = EventLogger.percentile(latencies, 0.0d) & Long.MAX_VALUE;
                        LatencyStats latencyStats = new LatencyStats(statsBuilder);
                        int size = latencies.size();
                        ObjectHolder holder = (ObjectHolder) this.target;
                        MetricKey metricKey = (MetricKey) key;
                        MessageBuilder eventBuilder = new MessageBuilder(2);
                        // The model type comes from the loader's options: thick when
                        // useThickModel() is true, otherwise thin. It is read again for every key.
                        eventBuilder.primary = ((ModelLoader) holder.value).options.useThickModel() ? ModelType.TYPE_THICK : ModelType.TYPE_THIN;
                        MetricEntryBuilder entryBuilder = new MetricEntryBuilder();
                        // The count is the number of samples for this key, masked to a
                        // non-negative int.
                        entryBuilder.count = size & Integer.MAX_VALUE;
                        entryBuilder.key = metricKey;
                        entryBuilder.stats = latencyStats;
                        eventBuilder.secondary = new MetricEntry(entryBuilder);
                        LogEvent logEvent = new LogEvent(eventBuilder, 0);
                        String label = logger.getLabel();
                        // Each key's event is posted separately to the background executor, so the
                        // events for one flush can be logged in any order.
                        LogTask logTask = new LogTask(logger, logEvent, eventType, label, 0);
                        BackgroundExecutor.INSTANCE.execute(logTask);
                    }
                    // The whole event-type entry is removed only after every key has been posted,
                    // so the same samples are not reported again.
                    pendingMetrics.remove(eventType);
                    return;
                }
                return;
            }
            case 10: {
                // The font callback is taken from the LinkedState's owner. When the owner is null,
                // the typeface is dropped and nothing is reported.
                FontCallback fontCallback = (FontCallback) ((LinkedState) this.payload).owner;
                if (fontCallback != null) {
                    fontCallback.onFontRetrieved((Typeface) this.target);
                    return;
                }
                return;
            }
            // Passes target, which may be any object including null, to the Consumer.
            case 11:
                ((Consumer) this.payload).accept(this.target);
                return;
            // Registers a running WorkSpec for constraint tracking; see cacheClientInfo.
            case 12:
                cacheClientInfo();
                return;
            // checkAccess runs first. If called on the main thread, this same task is posted to
            // the host's worker and run() returns, so the rest runs only off the main thread.
            case 13: {
                ComponentHost host = (ComponentHost) this.payload;
                host.checkAccess();
                if (ThreadChecks.isMainThread()) {
                    host.getWorker().post(this);
                    return;
                }
                DelayedRunnable delayedRunnable = (DelayedRunnable) this.target;
                // scheduledTime is cleared before execute(), so execute() runs only when the
                // runnable still had a non-zero time. A zero time makes this case a no-op, and
                // running the task a second time cannot execute it twice.
                boolean wasScheduled = delayedRunnable.scheduledTime != 0;
                delayedRunnable.scheduledTime = 0;
                if (wasScheduled) delayedRunnable.execute();
                return;
            }
            // Sends the package name in a Bundle to the install referrer service as a binder
            // transaction with code 1, then reads back a Bundle that may be null. A null response
            // is logged as an error. Any exception from the call is logged with its message
            // instead of propagating.
            case 14: {
                InstallReferrerConnection connection = (InstallReferrerConnection) this.target;
                MeasurementRuntime referrerRuntime = connection.owner.runtime;
                MeasurementWorker worker = referrerRuntime.worker;
                MeasurementRuntime.requireInitialized(worker);
                worker.checkOnWorkerThread();
                Bundle bundle = new Bundle();
                bundle.putString("package_name", connection.packageName);
                com.google.android.gms.internal.measurement.IGetInstallReferrerService referrerService = (com.google.android.gms.internal.measurement.IGetInstallReferrerService) this.payload;
                try {
                    BaseProxy proxy = (com.google.android.gms.internal.measurement.InstallReferrerServiceProxy) referrerService;
                    Parcel request = proxy.obtainData();
                    com.google.android.gms.internal.measurement.ParcelCodec.writeNullable(request, bundle);
                    Parcel reply = proxy.transact(request, 1);
                    Bundle response = (Bundle) com.google.android.gms.internal.measurement.ParcelCodec.readNullable(reply, Bundle.CREATOR);
                    // The reply parcel is recycled only after the response Bundle has been read
                    // from it.
                    reply.recycle();
                    if (response == null) {
                        MeasurementLog log = referrerRuntime.log;
                        MeasurementRuntime.requireInitialized(log);
                        log.errors.log("Install Referrer Service returned a null response");
                    }
                } catch (Exception e) {
                    MeasurementLog log = referrerRuntime.log;
                    MeasurementRuntime.requireInitialized(log);
                    log.errors.logValue("Exception occurred while retrieving the Install Referrer", e.getMessage());
                }
                // The worker-thread check is repeated after the call. The case then always ends by
                // throwing IllegalStateException, whether or not the call succeeded.
                MeasurementWorker workerAfterCall = referrerRuntime.worker;
                MeasurementRuntime.requireInitialized(workerAfterCall);
                workerAfterCall.checkOnWorkerThread();
                // The client side never consumes referrer responses.
                throw new IllegalStateException("Unexpected call on client side");
            }
            // Runs the full runtime start; see initializeMeasurement.
            case 15:
                initializeMeasurement();
                return;
            // Applies a conditional property through the service manager. A null value removes the
            // property and a non-null value sets it. In both branches the appId must be non-null,
            // or checkNotNull throws, and nothing happens when the manager has no metadata for
            // that app.
            case 16: {
                ServiceBinder binder = (ServiceBinder) this.target;
                binder.manager.ensureInitialized();
                ConditionalProperty property = (ConditionalProperty) this.payload;
                Object value = property.valueHolder.getValue();
                ServiceManager manager = binder.manager;
                if (value == null) {
                    String appId = property.appId;
                    Preconditions.checkNotNull(appId);
                    AppMetadata metadata = manager.getAppMetadata(appId);
                    if (metadata != null) {
                        manager.removeConditionalProperty(property, metadata);
                    }
                } else {
                    String appId = property.appId;
                    Preconditions.checkNotNull(appId);
                    AppMetadata metadata = manager.getAppMetadata(appId);
                    if (metadata != null) {
                        manager.setConditionalProperty(property, metadata);
                    }
                }
                return;
            }
            case 17: {
                // Replaces the identity's identifier with target. onIdentifierChanged is called
                // only when a previous non-null identifier differs from the new one. For example,
                // "a" to "b" notifies, while null to "b" or "a" to "a" does not.
                MeasurementRuntime frontendRuntime = (MeasurementRuntime) ((AnalyticsFrontend) this.payload).runtime;
                AppIdentity identity = frontendRuntime.getIdentity();
                String previous = identity.identifier;
                String next = (String) this.target;
                boolean unchanged = previous == null || previous.equals(next);
                identity.identifier = next;
                if (!unchanged) {
                    frontendRuntime.getIdentity().onIdentifierChanged();
                    return;
                }
                return;
            }
            // Runs only on API level 30 (R) and above; on older releases the case does nothing. A
            // trigger URI is queued when its source has no stored timestamp, or when the stored
            // one is older. For example, with 100 stored for source 1, a URI stamped 150 is queued
            // and one stamped 100 is not. registerNextTriggerUri is called even when nothing was
            // queued.
            case 18: {
                AnalyticsFrontend frontend = (AnalyticsFrontend) this.payload;
                frontend.checkOnWorkerThread();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    MeasurementPrefs prefs = ((MeasurementRuntime) frontend.runtime).prefs;
                    MeasurementRuntime.requireNotNull(prefs);
                    SparseArray timestamps = prefs.getTriggerTimestamps();
                    for (TriggerUri triggerUri : (List<TriggerUri>) this.target) {
                        int source = triggerUri.source;
                        if (!timestamps.contains(source) || ((Long) timestamps.get(source)).longValue() < triggerUri.timestamp) {
                            frontend.pendingTriggerUris().add(triggerUri);
                        }
                    }
                    frontend.registerNextTriggerUri();
                    return;
                }
                return;
            }
            // Answers a session id request. An id is returned only when analytics storage consent
            // is granted, the session is not expired at the current wall-clock time, and the
            // stored id is not 0. In every other case the receiver gets a null Bundle.
            case 19: {
                BaseComponent frontend = (AnalyticsFrontend) this.target;
                SessionManager sessionManager = ((MeasurementRuntime) frontend.runtime).sessionManager;
                MeasurementRuntime.requireActive(sessionManager);
                MeasurementRuntime sessionRuntime = (MeasurementRuntime) sessionManager.runtime;
                MeasurementPrefs prefs = sessionRuntime.prefs;
                MeasurementRuntime.requireNotNull(prefs);
                Long sessionId;
                if (!prefs.getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                    MeasurementLog log = sessionRuntime.log;
                    MeasurementRuntime.requireInitialized(log);
                    log.notices.log("Analytics storage consent denied; will not get session id");
                    sessionId = null;
                } else {
                    MeasurementPrefs sessionPrefs = sessionRuntime.prefs;
                    MeasurementRuntime.requireNotNull(sessionPrefs);
                    if (!sessionPrefs.isSessionExpired(System.currentTimeMillis())) {
                        LongPreference sessionIdPref = sessionPrefs.sessionIdPref;
                        if (sessionIdPref.get() != 0L) {
                            sessionId = sessionIdPref.get();
                        } else {
                            sessionId = null;
                        }
                    } else {
                        sessionId = null;
                    }
                }
                MeasurementRuntime frontendRuntime = (MeasurementRuntime) frontend.runtime;
                com.google.android.gms.internal.measurement.IBundleReceiver resultReceiver = (com.google.android.gms.internal.measurement.IBundleReceiver) this.payload;
                if (sessionId != null) {
                    MeasurementUtils utils = frontendRuntime.utils;
                    MeasurementRuntime.requireNotNull(utils);
                    utils.returnLong(resultReceiver, sessionId);
                    return;
                }
                // A RemoteException while sending the null answer is logged, not thrown, so the
                // caller's receiver may never hear back.
                try {
                    resultReceiver.send(null);
                    return;
                } catch (RemoteException e) {
                    MeasurementLog log = frontendRuntime.log;
                    MeasurementRuntime.requireInitialized(log);
                    log.errors.logValue("getSessionId failed with exception", e);
                    return;
                }
            }
            // Passes the Boolean payload unchanged, including null, with the second argument fixed
            // to true.
            case 20:
                ((AnalyticsFrontend) this.target).setMeasurementEnabled((Boolean) this.payload, true);
                return;
            // Stores a proposed DMA consent only when ConsentSettings.canOverride(proposed source,
            // stored source) allows it; otherwise it logs the proposed source and keeps the stored
            // value.
            case 21: {
                BaseComponent frontend = (AnalyticsFrontend) this.target;
                MeasurementRuntime frontendRuntime = (MeasurementRuntime) frontend.runtime;
                MeasurementPrefs prefs = frontendRuntime.prefs;
                MeasurementRuntime.requireNotNull(prefs);
                prefs.checkOnWorkerThread();
                prefs.checkOnWorkerThread();
                // With no stored string, parse receives null, and its result still supplies the
                // stored source used in the comparison.
                DmaConsent stored = DmaConsent.parse(prefs.getPreferences().getString("dma_consent_settings", null));
                DmaConsent proposed = (DmaConsent) this.payload;
                int storedSource = stored.source;
                int proposedSource = proposed.source;
                boolean canOverride = ConsentSettings.canOverride(proposedSource, storedSource);
                MeasurementLog log = frontendRuntime.log;
                if (!canOverride) {
                    MeasurementRuntime.requireInitialized(log);
                    Integer source = proposedSource;
                    log.info.logValue("Lower precedence consent source ignored, proposed source", source);
                    return;
                }
                SharedPreferences.Editor edit = prefs.getPreferences().edit();
                edit.putString("dma_consent_settings", proposed.serialized);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so reads later in the process already see the new consent.
                edit.apply();
                MeasurementRuntime.requireInitialized(log);
                log.debug.logValue("Setting DMA consent(FE)", proposed);
                MeasurementRuntime runtime = (MeasurementRuntime) frontend.runtime;
                // When the service is not up to date, a ServiceCallTask of kind 4 with fresh app
                // metadata is queued, and only if the client can send to the service. When it is
                // up to date, a ServiceTask of kind 1 is queued instead.
                if (!runtime.getServiceClient().isServiceUpToDate()) {
                    ServiceClient client = runtime.getServiceClient();
                    client.checkOnWorkerThread();
                    client.checkInitialized();
                    if (client.canSendToService()) {
                        AppMetadata metadata = client.buildAppMetadata(false);
                        client.runOrEnqueue(new ServiceCallTask(client, metadata, 4));
                        return;
                    }
                    return;
                }
                ServiceClient client = runtime.getServiceClient();
                client.checkOnWorkerThread();
                client.checkInitialized();
                client.runOrEnqueue(new ServiceTask(client, 1));
                return;
            }
            // Installs the event interceptor on the frontend. Setting the same interceptor again,
            // or any interceptor when none is set, passes. Replacing a different one fails
            // verifyState, and that includes passing null while one is set.
            case 22: {
                AnalyticsFrontend frontend = ((AppMeasurementDynamiteService) this.target).c.frontend;
                MeasurementRuntime.requireActive(frontend);
                EventInterceptor interceptor = (EventInterceptor) this.payload;
                frontend.checkOnWorkerThread();
                frontend.checkInitialized();
                EventInterceptor current = frontend.eventInterceptor;
                if (interceptor != current) {
                    Preconditions.verifyState("EventInterceptor already set.", current == null);
                }
                frontend.eventInterceptor = interceptor;
                return;
            }
            // Forwards the current screen to the bound service. With no service bound, the screen
            // is dropped and an error is logged. A null ScreenInfo sends screen id 0 with a null
            // name and class, together with the app's package name.
            case 23: {
                ServiceClient client = (ServiceClient) this.target;
                MeasurementService service = client.service;
                MeasurementRuntime clientRuntime = (MeasurementRuntime) client.runtime;
                if (service == null) {
                    MeasurementLog log = clientRuntime.log;
                    MeasurementRuntime.requireInitialized(log);
                    log.errors.log("Failed to send current screen to service");
                    return;
                }
                try {
                    ScreenInfo screen = (ScreenInfo) this.payload;
                    if (screen == null) {
                        service.setCurrentScreen(0L, null, null, clientRuntime.context.getPackageName());
                    } else {
                        service.setCurrentScreen(screen.screenId, screen.screenName, screen.screenClass, clientRuntime.context.getPackageName());
                    }
                    // The service call is recorded only after setCurrentScreen returns. A
                    // RemoteException skips the record and is logged.
                    client.recordServiceCall();
                    return;
                } catch (RemoteException e) {
                    MeasurementLog log = ((MeasurementRuntime) client.runtime).log;
                    MeasurementRuntime.requireInitialized(log);
                    log.errors.logValue("Failed to send current screen to the service", e);
                    return;
                }
            }
            // Hands the disconnected component name and the client to the static ServiceClient
            // handler.
            case 24:
                ServiceClient.onServiceDisconnected(((ServiceConnectionHandler) this.target).client, (ComponentName) this.payload);
                return;
            // The service reference is dropped first in both branches. With the retry flag on and
            // error code 7777, a reconnect is scheduled after the flag's delay in milliseconds. It
            // runs as TaskWrapper kind 3 around this same task. Any other failure goes straight to
            // onConnectionFailed.
            case 25: {
                ServiceClient client = ((ServiceConnectionHandler) this.target).client;
                client.service = null;
                if (((MeasurementRuntime) client.runtime).config.isEnabled(null, Flags.retryServiceConnection) && ((ConnectionStatus) this.payload).errorCode == 7777) {
                    // The single-thread scheduled pool is created on the first retry and then kept
                    // on the client, so later retries reuse the same thread.
                    if (client.reconnectExecutor == null) {
                        client.reconnectExecutor = Executors.newScheduledThreadPool(1);
                    }
                    client.reconnectExecutor.schedule(new TaskWrapper(3, this), ((Long) Flags.serviceReconnectDelay.get(null)).longValue(), TimeUnit.MILLISECONDS);
                    return;
                }
                client.onConnectionFailed();
                return;
            }
            // Logs and then finishes the job with the JobParameters in target, through the
            // finisher kept in the payload holder's value.
            case 26:
                Log.v("FA", "[sgtm] AppMeasurementJobService processed last Scion upload request.");
                ((JobFinisher) ((ObjectHolder) this.payload).value).finishJob((JobParameters) this.target);
                return;
            // Adds target to the manager's pending list, creating the list on first use, and then
            // asks the manager to run pending tasks. This must happen on the worker thread, or the
            // check throws.
            case 27: {
                ServiceManager manager = (ServiceManager) this.payload;
                manager.ensureInitialized();
                manager.getWorker().checkOnWorkerThread();
                if (manager.pendingTasks == null) {
                    manager.pendingTasks = new ArrayList<>();
                }
                manager.pendingTasks.add((Runnable) this.target);
                manager.runPendingTasks();
                return;
            }
            // Runs the task and then, in finally, schedules the next one under the executor's
            // lock. A throwing task therefore does not stall the queue, and its exception still
            // propagates to the caller.
            case 28:
                try {
                    ((Runnable) this.target).run();
                    return;
                } finally {
                    synchronized (((SerialExecutor) this.payload).lock) {
                        ((SerialExecutor) this.payload).scheduleNext();
                    }
                }
            // Handles the result of one trigger URI registration. The future's outcome is read
            // with FutureResults.getDone. An ExecutionException reports its cause to onFailure,
            // and a RuntimeException or Error reports itself. None of them reaches the success
            // path.
            case 0: {
                TriggerUriCallback callback = (TriggerUriCallback) this.target;
                TriggerFuture future = (TriggerFuture) this.payload;
                try {
                    FutureResults.getDone(future);
                } catch (ExecutionException e) {
                    callback.onFailure(e.getCause());
                    return;
                } catch (RuntimeException e) {
                    callback.onFailure(e);
                    return;
                } catch (Error e) {
                    callback.onFailure(e);
                    return;
                }
                AnalyticsFrontend frontend = (AnalyticsFrontend) callback.frontend;
                frontend.checkOnWorkerThread();
                // On success the pending state is cleared, the registering flag is reset and the
                // retry count goes back to 1. registerNextTriggerUri then starts the next URI, so
                // registrations are chained one at a time.
                callback.clearPending();
                frontend.registeringTriggerUri = false;
                frontend.triggerRetryCount = 1;
                MeasurementLog log = ((MeasurementRuntime) frontend.runtime).log;
                MeasurementRuntime.requireInitialized(log);
                log.verbose.logValue("Successfully registered trigger URI", ((TriggerUri) callback.triggerUri).uri);
                frontend.registerNextTriggerUri();
                return;
            }
        }
    }

    // endregion

    // region Domain Methods

    private final void cacheClientInfo() {
        // Looks up the running WorkSpec for the id in payload. Only a spec that has constraints is
        // tracked; a missing or unconstrained spec changes nothing. Under the dispatcher's lock,
        // the spec and its constraint-listening Job are stored under the same generational id, so
        // the two maps stay in step for any reader that takes the lock.
        WorkSpec workSpec = ((ForegroundDispatcher) this.target).workManager.processor.getRunningWorkSpec((String) this.payload);
        if (workSpec != null && workSpec.hasConstraints()) {
            synchronized (((ForegroundDispatcher) this.target).lock) {
                ((ForegroundDispatcher) this.target).workSpecs.put(WorkSpecIds.generationalId(workSpec), workSpec);
                ForegroundDispatcher dispatcher = (ForegroundDispatcher) this.target;
                Job job = ConstraintTracking.listen(dispatcher.constraintsTracker, workSpec, (CoroutineDispatcher) dispatcher.taskExecutor.dispatcher, dispatcher);
                ((ForegroundDispatcher) this.target).trackedJobs.put(WorkSpecIds.generationalId(workSpec), job);
            }
        }
    }

    /**
     * Builds and starts the runtime's components on the worker thread, in a fixed order. Startup,
     * identity, local store, service client and upload scheduler are created and registered.
     * Utils, prefs, identity and upload scheduler are initialized once each, and a repeat throws
     * "Can't initialize twice". The method then handles the receiver, default and DMA consent,
     * TCF, first open, app-id changes, collection start and trigger fetching.
     */
    private final void initializeMeasurement() {
        MeasurementRuntime runtime = (MeasurementRuntime) this.target;
        MeasurementWorker worker = runtime.worker;
        MeasurementRuntime.requireInitialized(worker);
        worker.checkOnWorkerThread();
        MeasurementConfig config = runtime.config;
        StartupComponent startupComponent = new StartupComponent(runtime);
        startupComponent.registerStandalone();
        runtime.startupComponent = startupComponent;
        InitParams params = (InitParams) this.payload;
        U_2 initialization = params.initialization;
        // Without initialization data, the identity gets 0 as its initialization id.
        long initializationId = initialization == null ? 0L : initialization.p;
        AppIdentity identity = new AppIdentity(runtime, params.sourceId, initializationId);
        identity.registerComponent();
        runtime.identity = identity;
        LocalStore localStore = new LocalStore(runtime);
        localStore.registerComponent();
        runtime.localStore = localStore;
        ServiceClient serviceClient = new ServiceClient(runtime);
        serviceClient.registerComponent();
        runtime.serviceClient = serviceClient;
        MeasurementUtils utils = runtime.utils;
        // A non-zero random id is wanted. A zero draw is retried once. If the second draw is also
        // zero, the warning is logged and that second draw is what gets stored.
        if (utils.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        utils.checkOnWorkerThread();
        SecureRandom secureRandom = new SecureRandom();
        long nextLong = secureRandom.nextLong();
        if (nextLong == 0) {
            nextLong = secureRandom.nextLong();
            if (nextLong == 0) {
                MeasurementLog utilsLog = ((MeasurementRuntime) utils.runtime).log;
                MeasurementRuntime.requireInitialized(utilsLog);
                utilsLog.warnings.log("Utils falling back to Random for random id");
            }
        }
        utils.randomId.set(nextLong);
        MeasurementRuntime utilsRuntime = (MeasurementRuntime) utils.runtime;
        // Each component bumps initializedComponents as it finishes. The total is compared with
        // expectedComponents once all four initializations are done.
        utilsRuntime.initializedComponents.incrementAndGet();
        utils.initialized = true;
        MeasurementPrefs prefs = runtime.prefs;
        if (prefs.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        SharedPreferences sharedPreferences = ((MeasurementRuntime) prefs.runtime).context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
        prefs.preferences = sharedPreferences;
        // has_been_opened is read before it is written as true, so hasBeenOpened is false only on
        // the first run with this prefs file.
        boolean hasBeenOpened = sharedPreferences.getBoolean("has_been_opened", false);
        prefs.hasBeenOpened = hasBeenOpened;
        if (!hasBeenOpened) {
            SharedPreferences.Editor edit = prefs.preferences.edit();
            edit.putBoolean("has_been_opened", true);
            edit.apply();
        }
        // The flag's interval is clamped to at least 0. For example, -5 becomes 0 and 3600 stays
        // 3600.
        prefs.healthMonitor = new HealthMonitor(prefs, Math.max(0L, ((Long) Flags.healthMonitorInterval.get(null)).longValue()));
        ((MeasurementRuntime) prefs.runtime).initializedComponents.incrementAndGet();
        prefs.initialized = true;
        AppIdentity appIdentity = runtime.identity;
        if (appIdentity.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        MeasurementRuntime identityRuntime = (MeasurementRuntime) appIdentity.runtime;
        MeasurementLog identityLog = identityRuntime.log;
        MeasurementRuntime.requireInitialized(identityLog);
        identityLog.debug.logPair(appIdentity.bundledSdkVersion, appIdentity.dynamiteVersion, "sdkVersion bundled with app, dynamiteVersion");
        Context context = identityRuntime.context;
        String packageName = context.getPackageName();
        PackageManager packageManager = context.getPackageManager();
        MeasurementLog log = identityRuntime.log;
        String versionName = "Unknown";
        String installerPackageName = "unknown";
        int versionCode;
        String appName;
        // Without a PackageManager, versionName and appName fall back to "Unknown", versionCode to
        // Integer.MIN_VALUE, and the installer keeps "unknown".
        if (packageManager == null) {
            MeasurementRuntime.requireInitialized(log);
            SafeAppId safeAppId = MeasurementLog.safeAppId(packageName);
            log.errors.logValue("PackageManager is null, app identity information might be inaccurate. appId", safeAppId);
            versionCode = Integer.MIN_VALUE;
            appName = "Unknown";
            versionName = "Unknown";
        } else {
            try {
                installerPackageName = packageManager.getInstallerPackageName(packageName);
            } catch (IllegalArgumentException e) {
                MeasurementRuntime.requireInitialized(log);
                SafeAppId safeAppId = MeasurementLog.safeAppId(packageName);
                log.errors.logValue("Error retrieving app installer package name. appId", safeAppId);
            }
            // If the installer lookup threw, the value stays "unknown". A null installer becomes
            // "manual_install", the store package named here becomes the empty string, and any
            // other installer name is kept.
            if (installerPackageName == null) {
                installerPackageName = "manual_install";
            } else if ("com.android.vending".equals(installerPackageName)) {
                installerPackageName = "";
            }
            appName = "Unknown";
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                if (packageInfo != null) {
                    // The application label is used only when it is non-empty; otherwise appName
                    // is "Unknown". A null PackageInfo sets the same fallbacks as a missing
                    // PackageManager.
                    CharSequence applicationLabel = packageManager.getApplicationLabel(packageInfo.applicationInfo);
                    if (!TextUtils.isEmpty(applicationLabel)) {
                        appName = applicationLabel.toString();
                    } else {
                        appName = "Unknown";
                    }
                    versionName = packageInfo.versionName;
                    versionCode = packageInfo.versionCode;
                } else {
                    versionCode = Integer.MIN_VALUE;
                    appName = "Unknown";
                    versionName = "Unknown";
                }
            } catch (PackageManager.NameNotFoundException e) {
                MeasurementRuntime.requireInitialized(log);
                SafeAppId safeAppId = MeasurementLog.safeAppId(packageName);
                log.errors.logPair(safeAppId, appName, "Error retrieving package info. appId, appName");
                versionCode = Integer.MIN_VALUE;
            }
        }
        appIdentity.packageName = packageName;
        appIdentity.installerPackageName = installerPackageName;
        appIdentity.versionName = versionName;
        appIdentity.versionCode = versionCode;
        appIdentity.appName = appName;
        appIdentity.storeVersion = 0L;
        Flag ignoreAdmobAppId = Flags.ignoreAdmobAppId;
        MeasurementConfig identityConfig = identityRuntime.config;
        // The configured app id is used only when the ignore flag is off, the runtime has a
        // non-empty configured id, and its origin equals "am".
        boolean useConfiguredAppId = !identityConfig.isEnabled(null, ignoreAdmobAppId)
                && !TextUtils.isEmpty(identityRuntime.getConfiguredAppId())
                && "am".equals(identityConfig.isEnabled(null, ignoreAdmobAppId) ? null : identityRuntime.origin);
        // The state switch only logs. States 0, 1, 3, 4, 6, 7 and 8 each have their own message.
        // Any other value, such as 2 or 5, logs "disabled" and an internal error, and
        // initialization still continues.
        int state = identityRuntime.getMeasurementState();
        String resourcePackage = identityRuntime.resourcePackageName;
        switch (state) {
            case 0:
                MeasurementRuntime.requireInitialized(log);
                log.debug.log("App measurement collection enabled");
                break;
            case 1:
                MeasurementRuntime.requireInitialized(log);
                log.info.log("App measurement deactivated via the manifest");
                break;
            case 3:
                MeasurementRuntime.requireInitialized(log);
                log.info.log("App measurement disabled by setAnalyticsCollectionEnabled(false)");
                break;
            case 4:
                MeasurementRuntime.requireInitialized(log);
                log.info.log("App measurement disabled via the manifest");
                break;
            default:
                if (state == 6) {
                    MeasurementRuntime.requireInitialized(log);
                    log.notices.log("App measurement deactivated via resources. This method is being deprecated. Please refer to https://firebase.google.com/support/guides/disable-analytics");
                    break;
                } else if (state == 7) {
                    MeasurementRuntime.requireInitialized(log);
                    log.info.log("App measurement disabled via the global data collection setting");
                    break;
                } else if (state != 8) {
                    MeasurementRuntime.requireInitialized(log);
                    log.info.log("App measurement disabled");
                    MeasurementRuntime.requireInitialized(log);
                    log.internalErrors.log("Invalid scion state in identity");
                    break;
                } else {
                    MeasurementRuntime.requireInitialized(log);
                    log.info.log("App measurement disabled due to denied storage consent");
                    break;
                }
        }
        // Both ids start out empty, so a lookup that fails below leaves "" rather than a value
        // from an earlier run.
        appIdentity.googleAppId = "";
        appIdentity.admobAppId = "";
        if (useConfiguredAppId) {
            appIdentity.admobAppId = identityRuntime.getConfiguredAppId();
        }
        try {
            // A missing google app id becomes "". When the ignore flag is off and a google app id
            // exists, admobAppId is replaced by the admob_app_id string resource, even over a
            // configured id set above. A missing resource gives null, not "".
            String googleAppId = ResourceIds.getGoogleAppId(context, resourcePackage);
            appIdentity.googleAppId = !TextUtils.isEmpty(googleAppId) ? googleAppId : "";
            if (!identityConfig.isEnabled(null, ignoreAdmobAppId) && !TextUtils.isEmpty(googleAppId)) {
                Resources resources = context.getResources();
                int identifier = resources.getIdentifier("admob_app_id", "string",
                        TextUtils.isEmpty(resourcePackage) ? ResourceIds.getDefaultPackageName(context) : resourcePackage);
                String admobAppId;
                if (identifier != 0) {
                    try {
                        admobAppId = resources.getString(identifier);
                    } catch (Resources.NotFoundException e) {
                        admobAppId = null;
                    }
                } else {
                    admobAppId = null;
                }
                appIdentity.admobAppId = admobAppId;
            }
            if (state == 0) {
                MeasurementRuntime.requireInitialized(log);
                // The enabled log names the google app id, or the admob id when the google id is
                // empty.
                log.debug.logPair(appIdentity.packageName, TextUtils.isEmpty(appIdentity.googleAppId) ? appIdentity.admobAppId : appIdentity.googleAppId, "App measurement enabled for app package, google app id");
            }
        } catch (IllegalStateException e) {
            MeasurementRuntime.requireInitialized(log);
            SafeAppId safeAppId = MeasurementLog.safeAppId(packageName);
            log.errors.logPair(safeAppId, e, "Fetching Google App Id failed with exception. appId");
        }
        appIdentity.safelistedEvents = null;
        Preconditions.checkNotEmpty("analytics.safelisted_events");
        BaseBundle metadata = identityConfig.getMetadata();
        MeasurementRuntime configRuntime = (MeasurementRuntime) identityConfig.runtime;
        Integer resourceId = null;
        // A null metadata bundle is logged as an error. A bundle without the key means no resource
        // id, so no list is loaded.
        if (metadata == null) {
            MeasurementLog configLog = configRuntime.log;
            MeasurementRuntime.requireInitialized(configLog);
            configLog.errors.log("Failed to load metadata: Metadata bundle is null");
        } else if (metadata.containsKey("analytics.safelisted_events")) {
            resourceId = metadata.getInt("analytics.safelisted_events");
        }
        List list = null;
        if (resourceId != null) {
            try {
                // A missing resource is logged and leaves the list null.
                String[] stringArray = configRuntime.context.getResources().getStringArray(resourceId);
                if (stringArray != null) {
                    list = Arrays.asList(stringArray);
                }
            } catch (Resources.NotFoundException e) {
                MeasurementLog configLog = configRuntime.log;
                MeasurementRuntime.requireInitialized(configLog);
                configLog.errors.logValue("Failed to load string array from metadata: resource not found", e);
            }
        }
        // The safelist is kept only when it is non-empty and every entry is a valid event name.
        boolean useSafelist = true;
        // With no list at all, useSafelist stays true, so safelistedEvents is set to null, which
        // is the same outcome as rejecting a list.
        if (list != null) {
            if (list.isEmpty()) {
                MeasurementRuntime.requireInitialized(log);
                log.notices.log("Safelisted event list is empty. Ignoring");
                useSafelist = false;
            } else {
                // The loop stops at the first invalid name. For example, a list with one bad entry
                // among valid ones is rejected as a whole; the bad entry is not simply dropped.
                for (Object event : list) {
                    MeasurementUtils eventUtils = identityRuntime.utils;
                    MeasurementRuntime.requireNotNull(eventUtils);
                    if (!eventUtils.isValidName("safelisted event", (String) event)) {
                        useSafelist = false;
                        break;
                    }
                }
            }
        }
        if (useSafelist) {
            appIdentity.safelistedEvents = list;
        }
        // Instant app status is 1 or 0. Without a PackageManager it is 0 and is not checked.
        if (packageManager != null) {
            appIdentity.instantAppFlag = InstantApps.isInstantApp(context) ? 1 : 0;
        } else {
            appIdentity.instantAppFlag = 0;
        }
        ((MeasurementRuntime) appIdentity.runtime).initializedComponents.incrementAndGet();
        appIdentity.initialized = true;
        UploadScheduler uploadScheduler = new UploadScheduler(runtime);
        uploadScheduler.registerComponent();
        runtime.uploadScheduler = uploadScheduler;
        if (uploadScheduler.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // The job scheduler system service is looked up once here and kept on the scheduler for
        // later scheduling.
        uploadScheduler.jobScheduler = (JobScheduler) ((MeasurementRuntime) uploadScheduler.runtime).context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        ((MeasurementRuntime) uploadScheduler.runtime).initializedComponents.incrementAndGet();
        uploadScheduler.initialized = true;
        MeasurementLog runtimeLog = runtime.log;
        MeasurementRuntime.requireInitialized(runtimeLog);
        config.getSdkVersion();
        Long version = 119002L;
        LogChannel infoLog = runtimeLog.info;
        infoLog.logValue("App measurement initialized, version", version);
        MeasurementRuntime.requireInitialized(runtimeLog);
        infoLog.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
        String debugPackageName = identity.getAppPackageName();
        // The debug-mode hint is logged only when no app id override is set. Which message appears
        // depends on whether isDebugApp matches the package with the configured debug package
        // name.
        if (TextUtils.isEmpty(runtime.appIdOverride)) {
            if (utils.isDebugApp(debugPackageName, config.debugPackageName)) {
                MeasurementRuntime.requireInitialized(runtimeLog);
                infoLog.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
            } else {
                MeasurementRuntime.requireInitialized(runtimeLog);
                infoLog.log("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "
                        .concat(String.valueOf(debugPackageName)));
            }
        }
        MeasurementRuntime.requireInitialized(runtimeLog);
        LogChannel verboseLog = runtimeLog.verbose;
        verboseLog.log("Debug-level message logging enabled");
        int expectedComponents = runtime.expectedComponents;
        AtomicInteger initializedComponents = runtime.initializedComponents;
        int initializedNow = initializedComponents.get();
        LogChannel errorLog = runtimeLog.errors;
        // A mismatch between expected and initialized components is only logged.
        // runtime.initialized is set to true either way.
        if (expectedComponents != initializedNow) {
            MeasurementRuntime.requireInitialized(runtimeLog);
            errorLog.logPair(runtime.expectedComponents, initializedComponents.get(), "Not all components initialized");
        }
        runtime.initialized = true;
        MeasurementWorker runtimeWorker = runtime.worker;
        MeasurementRuntime.requireInitialized(runtimeWorker);
        runtimeWorker.checkOnWorkerThread();
        Flag batchUploadsEnabled = Flags.batchUploadsEnabled;
        boolean scheduleBatches;
        // Batches are scheduled only when the batch flag is on and the upload scheduler's
        // scheduling state equals 2.
        if (config.isEnabled(null, batchUploadsEnabled)) {
            MeasurementRuntime.requireAvailable(runtime.uploadScheduler);
            scheduleBatches = runtime.uploadScheduler.getSchedulingState() == 2;
        } else {
            scheduleBatches = false;
        }
        PhenotypeFlag.read();
        // The app receiver is registered when batches are to be scheduled, or when trigger URIs
        // are enabled and the trigger API version is 1.
        boolean registerReceiver = scheduleBatches;
        if (config.isEnabled(null, Flags.triggerUrisEnabled)) {
            utils.checkOnWorkerThread();
            if (utils.getTriggerApiVersion() == 1L) {
                registerReceiver = true;
            }
        }
        if (registerReceiver) {
            utils.checkOnWorkerThread();
            IntentFilter intentFilter = new IntentFilter();
            // The triggers action is always in the filter. The batches action is added only with
            // the batch flag on, even if the receiver was registered only for triggers.
            intentFilter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
            if (utilsRuntime.config.isEnabled(null, batchUploadsEnabled)) {
                intentFilter.addAction("com.google.android.gms.measurement.BATCHES_AVAILABLE");
            }
            MeasurementReceiver receiver = new MeasurementReceiver(utilsRuntime);
            int sdkInt = Build.VERSION.SDK_INT;
            Context receiverContext = utilsRuntime.context;
            // API 33 and up, and API 26 and up, go through the ReceiverCompat helpers. Older
            // releases use the four-argument registerReceiver with no permission and a null
            // handler, so events arrive on the main thread.
            if (sdkInt >= 33) {
                ReceiverCompat.registerForApi33(receiverContext, receiver, intentFilter);
            } else if (sdkInt >= 26) {
                ReceiverCompat.registerForApi26(receiverContext, receiver, intentFilter);
            } else {
                receiverContext.registerReceiver(receiver, intentFilter, null, null);
            }
            MeasurementLog receiverLog = utilsRuntime.log;
            MeasurementRuntime.requireInitialized(receiverLog);
            receiverLog.verbose.log("Registered app receiver");
            // The upload is scheduled with the flag's delay only in the batch case, not when the
            // receiver was registered for triggers alone.
            if (scheduleBatches) {
                MeasurementRuntime.requireAvailable(runtime.uploadScheduler);
                runtime.uploadScheduler.scheduleUpload((Long) Flags.batchUploadDelay.get(null));
            }
        }
        ConsentSettings storedConsent = prefs.getConsent();
        ConsentStatus adStorage = config.getDefaultConsent("google_analytics_default_allow_ad_storage", false);
        ConsentStatus analyticsStorage = config.getDefaultConsent("google_analytics_default_allow_analytics_storage", false);
        ConsentStatus uninitialized = ConsentStatus.UNINITIALIZED;
        ConsentType analyticsType = ConsentType.ANALYTICS_STORAGE;
        U_2 initializationBundle = params.initialization;
        AnalyticsFrontend frontend = runtime.frontend;
        ConsentSettings defaultConsent;
        // Manifest defaults for ad and analytics storage win at source -10 when either one is set
        // and -10 may override the stored consent_source, which is read as 100 when absent.
        if ((adStorage != uninitialized || analyticsStorage != uninitialized) && ConsentSettings.canOverride(-10, prefs.getPreferences().getInt("consent_source", 100))) {
            EnumMap map = new EnumMap<>(ConsentType.class);
            map.put(ConsentType.AD_STORAGE, adStorage);
            map.put(analyticsType, analyticsStorage);
            defaultConsent = new ConsentSettings(map, -10);
        } else {
            defaultConsent = null;
            boolean consentReset = false;
            // Otherwise, with a google app id and a stored source of 0, 10, 30 or 40, consent is
            // reset to an empty setting at source -10, and no default is chosen.
            if (!TextUtils.isEmpty(runtime.getIdentity().getGoogleAppId())) {
                int source = storedConsent.source;
                if (source == 0 || source == 30 || source == 10 || source == 30 || source == 30 || source == 40) {
                    MeasurementRuntime.requireActive(frontend);
                    frontend.setConsent(new ConsentSettings(-10), false);
                    consentReset = true;
                }
            }
            // Failing that, with no google app id, the ignore flag off and initialization data,
            // the bundle's consent at source 30 is used, but only if one of its statuses is set.
            if (!consentReset && !config.isEnabled(null, Flags.ignoreAdmobAppId) && TextUtils.isEmpty(runtime.getIdentity().getGoogleAppId()) && initializationBundle != null) {
                Bundle consentBundle = initializationBundle.v;
                if (consentBundle != null && ConsentSettings.canOverride(30, prefs.getPreferences().getInt("consent_source", 100))) {
                    ConsentSettings bundleConsent = ConsentSettings.fromBundle(30, consentBundle);
                    for (Object status : bundleConsent.statuses.values()) {
                        if ((ConsentStatus) status != uninitialized) {
                            defaultConsent = bundleConsent;
                            break;
                        }
                    }
                }
            }
        }
        // A chosen default is saved through setConsent and replaces storedConsent, so applyConsent
        // always receives the effective setting.
        if (defaultConsent != null) {
            MeasurementRuntime.requireActive(frontend);
            frontend.setConsent(defaultConsent, true);
            storedConsent = defaultConsent;
        }
        MeasurementRuntime.requireActive(frontend);
        frontend.applyConsent(storedConsent);
        prefs.checkOnWorkerThread();
        int dmaSource = DmaConsent.parse(prefs.getPreferences().getString("dma_consent_settings", null)).source;
        // The ad personalization default from the manifest is only logged here; it is not applied.
        ConsentStatus adPersonalization = config.getDefaultConsent("google_analytics_default_allow_ad_personalization_signals", true);
        LogChannel debugLog = runtimeLog.debug;
        if (adPersonalization != uninitialized) {
            MeasurementRuntime.requireInitialized(runtimeLog);
            debugLog.logValue("Default ad personalization consent from Manifest", adPersonalization);
        }
        ConsentStatus adUserData = config.getDefaultConsent("google_analytics_default_allow_ad_user_data", true);
        MeasurementRuntime frontendRuntime = (MeasurementRuntime) frontend.runtime;
        // DMA consent follows three branches. First, the manifest ad_user_data default at source
        // -10 if it may override. Otherwise, with a google app id and a DMA source of 0 or 30, an
        // empty -10 DmaConsent is saved. Otherwise, without a google app id, the bundle's DMA
        // consent and personalization value are used.
        if (adUserData != uninitialized && ConsentSettings.canOverride(-10, dmaSource)) {
            MeasurementRuntime.requireActive(frontend);
            EnumMap enumMap = new EnumMap<>(ConsentType.class);
            enumMap.put(ConsentType.AD_USER_DATA, adUserData);
            frontend.setDmaConsent(new DmaConsent(enumMap, -10, null, null), true);
        } else if (!TextUtils.isEmpty(runtime.getIdentity().getGoogleAppId()) && (dmaSource == 0 || dmaSource == 30)) {
            MeasurementRuntime.requireActive(frontend);
            frontend.setDmaConsent(new DmaConsent((Boolean) null, -10, (Boolean) null, (String) null), true);
        } else {
            if (TextUtils.isEmpty(runtime.getIdentity().getGoogleAppId()) && initializationBundle != null) {
                Bundle dmaBundle = initializationBundle.v;
                // The bundle's DMA consent is saved only when source 30 may override the stored
                // source and at least one of its statuses is set.
                if (dmaBundle != null && ConsentSettings.canOverride(30, dmaSource)) {
                    DmaConsent bundleDma = DmaConsent.fromBundle(30, dmaBundle);
                    boolean hasStatus = false;
                    for (Object status : bundleDma.statuses.values()) {
                        if ((ConsentStatus) status != uninitialized) {
                            hasStatus = true;
                            break;
                        }
                    }
                    if (hasStatus) {
                        MeasurementRuntime.requireActive(frontend);
                        frontend.setDmaConsent(bundleDma, true);
                    }
                }
            }
            if (TextUtils.isEmpty(runtime.getIdentity().getGoogleAppId()) && initializationBundle != null) {
                Bundle personalizationBundle = initializationBundle.v;
                // allow_personalized_ads is written from the bundle only when no value is stored
                // yet and the bundle yields a non-null Boolean. The origin and the current
                // timestamp are passed through.
                if (personalizationBundle != null && prefs.adPersonalizationPref.get() == null) {
                    Boolean allowPersonalizedAds = DmaConsent.adPersonalizationFromBundle(personalizationBundle);
                    if (allowPersonalizedAds != null) {
                        MeasurementRuntime.requireActive(frontend);
                        String value = allowPersonalizedAds.toString();
                        long currentTimeMillis = System.currentTimeMillis();
                        frontend.setUserProperty(initializationBundle.t, "allow_personalized_ads", value, false, currentTimeMillis);
                    }
                }
            }
        }
        Boolean tcfEnabled = config.getManifestBoolean("google_analytics_tcf_data_enabled");
        // A missing manifest value counts as enabled, so only an explicit false skips the TCF
        // client.
        if (tcfEnabled == null || tcfEnabled.booleanValue()) {
            MeasurementRuntime.requireInitialized(runtimeLog);
            verboseLog.log("TCF client enabled.");
            MeasurementRuntime.requireActive(frontend);
            frontend.checkOnWorkerThread();
            MeasurementLog frontendLog = frontendRuntime.log;
            MeasurementRuntime.requireInitialized(frontendLog);
            frontendLog.verbose.log("Register tcfPrefChangeListener.");
            // The listener and its delayed task are created once and kept on the frontend. The
            // field keeps the listener reachable, because SharedPreferences holds registered
            // listeners only weakly.
            if (frontend.tcfListener == null) {
                frontend.tcfTask = new DelayedTask(frontend, frontendRuntime, 2);
                frontend.tcfListener = new TcfPreferenceListener(frontend);
            }
            MeasurementPrefs frontendPrefs = frontendRuntime.prefs;
            MeasurementRuntime.requireNotNull(frontendPrefs);
            frontendPrefs.getDefaultPreferences().registerOnSharedPreferenceChangeListener(frontend.tcfListener);
            MeasurementRuntime.requireActive(frontend);
            frontend.applyTcfData();
        }
        LongPreference firstOpenPref = prefs.firstOpenPref;
        long storedFirstOpen = firstOpenPref.get();
        long firstOpenTime = runtime.firstOpenTime;
        // The first-open time is persisted only when none is stored yet, so later starts keep the
        // original value.
        if (storedFirstOpen == 0L) {
            MeasurementRuntime.requireInitialized(runtimeLog);
            debugLog.logValue("Persisting first open", firstOpenTime);
            firstOpenPref.set(firstOpenTime);
        }
        MeasurementRuntime.requireActive(frontend);
        LinkedState consentState = frontend.consentState;
        // Consent diagnostics are cleared only when the consent state is both active and stale.
        if (consentState.isActive() && consentState.isStale()) {
            MeasurementPrefs statePrefs = ((MeasurementRuntime) consentState.owner).prefs;
            MeasurementRuntime.requireNotNull(statePrefs);
            statePrefs.consentDiagnosticsPref.set(null);
        }
        // When upload is not possible and the runtime is enabled, missing permissions and
        // components are logged as errors. The receiver and service checks are skipped for instant
        // apps and inside the service process. When the runtime is disabled, nothing is logged.
        if (!runtime.isUploadAllowed()) {
            if (runtime.isEnabled()) {
                if (!utils.hasPermission("android.permission.INTERNET")) {
                    MeasurementRuntime.requireInitialized(runtimeLog);
                    errorLog.log("App is missing INTERNET permission");
                }
                if (!utils.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                    MeasurementRuntime.requireInitialized(runtimeLog);
                    errorLog.log("App is missing ACCESS_NETWORK_STATE permission");
                }
                Context appContext = runtime.context;
                if (!Wrappers.packageManager(appContext).isCallerInstantApp() && !config.isRunningInServiceProcess()) {
                    if (!MeasurementUtils.isReceiverRegistered(appContext)) {
                        MeasurementRuntime.requireInitialized(runtimeLog);
                        errorLog.log("AppMeasurementReceiver not registered/enabled");
                    }
                    if (!MeasurementUtils.isServiceRegistered(appContext)) {
                        MeasurementRuntime.requireInitialized(runtimeLog);
                        errorLog.log("AppMeasurementService not registered/enabled");
                    }
                }
                MeasurementRuntime.requireInitialized(runtimeLog);
                errorLog.log("Uploading is not possible. App measurement disabled");
            }
        } else {
            boolean noGoogleAppId = TextUtils.isEmpty(runtime.getIdentity().getGoogleAppId());
            StateHolder appInstanceIdPref = prefs.appInstanceIdPref;
            // App-id bookkeeping runs when there is a google app id, or when the ignore flag is
            // off and an admob id is present.
            if (!noGoogleAppId || !config.isEnabled(null, Flags.ignoreAdmobAppId) && !TextUtils.isEmpty(runtime.getIdentity().getAdmobAppId())) {
                Flag ignoreAdmob = Flags.ignoreAdmobAppId;
                boolean appIdChanged;
                // With the ignore flag on, a change means both the current and the stored google
                // ids are non-empty and differ. For example, "x" stored and "y" current counts as
                // a change, while an empty stored id does not. With the flag off, utils compares
                // both id pairs.
                if (config.isEnabled(null, ignoreAdmob)) {
                    String currentAppId = runtime.getIdentity().getGoogleAppId();
                    prefs.checkOnWorkerThread();
                    String storedAppId = prefs.getPreferences().getString("gmp_app_id", null);
                    boolean currentEmpty = TextUtils.isEmpty(currentAppId);
                    boolean storedEmpty = TextUtils.isEmpty(storedAppId);
                    if (!currentEmpty && !storedEmpty) {
                        Preconditions.checkNotNull(currentAppId);
                        appIdChanged = !currentAppId.equals(storedAppId);
                    } else {
                        appIdChanged = false;
                    }
                } else {
                    String currentAppId = runtime.getIdentity().getGoogleAppId();
                    prefs.checkOnWorkerThread();
                    String storedAppId = prefs.getPreferences().getString("gmp_app_id", null);
                    String currentAdmobAppId = runtime.getIdentity().getAdmobAppId();
                    prefs.checkOnWorkerThread();
                    appIdChanged = utils.hasAppIdChanged(currentAppId, storedAppId, currentAdmobAppId, prefs.getPreferences().getString("admob_app_id", null));
                }
                if (appIdChanged) {
                    MeasurementRuntime.requireInitialized(runtimeLog);
                    infoLog.log("Rechecking which service to use due to a GMP App Id change");
                    prefs.checkOnWorkerThread();
                    prefs.checkOnWorkerThread();
                    Boolean measurementEnabled;
                    // measurement_enabled is read before the clear and written back only if it was
                    // present. The clear therefore wipes every other preference but keeps the
                    // user's enabled choice.
                    if (prefs.getPreferences().contains("measurement_enabled")) {
                        measurementEnabled = prefs.getPreferences().getBoolean("measurement_enabled", true);
                    } else {
                        measurementEnabled = null;
                    }
                    SharedPreferences.Editor clearEditor = prefs.getPreferences().edit();
                    clearEditor.clear();
                    clearEditor.apply();
                    if (measurementEnabled != null) {
                        prefs.checkOnWorkerThread();
                        SharedPreferences.Editor enabledEditor = prefs.getPreferences().edit();
                        enabledEditor.putBoolean("measurement_enabled", measurementEnabled);
                        enabledEditor.apply();
                    }
                    // After an app id change, the local data is reset, the service is reset and
                    // reconnected, the first-open time is rewritten with this runtime's value, and
                    // the app instance id is dropped.
                    runtime.getLocalStore().reset();
                    runtime.serviceClient.resetService();
                    runtime.serviceClient.reconnect();
                    firstOpenPref.set(firstOpenTime);
                    appInstanceIdPref.set(null);
                }
                // The current ids are stored for the next start's comparison. With the ignore flag
                // on, the admob id is stored as null.
                String googleAppId = runtime.getIdentity().getGoogleAppId();
                prefs.checkOnWorkerThread();
                SharedPreferences.Editor appIdEditor = prefs.getPreferences().edit();
                appIdEditor.putString("gmp_app_id", googleAppId);
                appIdEditor.apply();
                if (config.isEnabled(null, ignoreAdmob)) {
                    prefs.checkOnWorkerThread();
                    SharedPreferences.Editor admobEditor = prefs.getPreferences().edit();
                    admobEditor.putString("admob_app_id", null);
                    admobEditor.apply();
                } else {
                    String admobAppId = runtime.getIdentity().getAdmobAppId();
                    prefs.checkOnWorkerThread();
                    SharedPreferences.Editor admobEditor = prefs.getPreferences().edit();
                    admobEditor.putString("admob_app_id", admobAppId);
                    admobEditor.apply();
                }
            }
            // The stored app instance id is dropped without analytics storage consent, before it
            // is copied into the frontend.
            if (!prefs.getConsent().isGranted(analyticsType)) {
                appInstanceIdPref.set(null);
            }
            MeasurementRuntime.requireActive(frontend);
            String appInstanceId = appInstanceIdPref.get();
            frontend.appInstanceIdRef.set(appInstanceId);
            // Probes for the remote config class. Only when it is absent and the rollouts
            // preference is non-empty is a warning logged and the preference cleared.
            try {
                utilsRuntime.context.getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
            } catch (ClassNotFoundException e) {
                StateHolder rolloutsPref = prefs.rolloutsPref;
                if (!TextUtils.isEmpty(rolloutsPref.get())) {
                    MeasurementRuntime.requireInitialized(runtimeLog);
                    runtimeLog.warnings.log("Remote config removed with active feature rollouts");
                    rolloutsPref.set(null);
                }
            }
            if (!TextUtils.isEmpty(runtime.getIdentity().getGoogleAppId()) || !config.isEnabled(null, Flags.ignoreAdmobAppId) && !TextUtils.isEmpty(runtime.getIdentity().getAdmobAppId())) {
                boolean enabled = runtime.isEnabled();
                SharedPreferences storedPreferences = prefs.preferences;
                // The deferred-collection flag is written only when its key is absent, or prefs
                // are null, and config does not defer collection. It is set to the opposite of
                // enabled.
                if ((storedPreferences == null ? true : !storedPreferences.contains("deferred_analytics_collection")) && !config.isCollectionDeferredByConfig()) {
                    prefs.setDeferredCollection(!enabled);
                }
                if (enabled) {
                    MeasurementRuntime.requireActive(frontend);
                    frontend.startCollection();
                }
                SessionManager sessionManager = runtime.sessionManager;
                MeasurementRuntime.requireActive(sessionManager);
                // The session tracker starts, the app instance id is requested into a fresh
                // reference, and the stored DMA snapshot is sent to the service.
                sessionManager.sessionTracker.start();
                runtime.getServiceClient().requestAppInstanceId(new AtomicReference<>());
                runtime.getServiceClient().sendDmaSnapshot(prefs.dmaSnapshotPref.snapshot());
            }
        }
        PhenotypeFlag.read();
        if (config.isEnabled(null, Flags.triggerUrisEnabled)) {
            utils.checkOnWorkerThread();
            if (utils.getTriggerApiVersion() == 1L) {
                // The delay is the flag's seconds times 1000, plus 0 to 4999 ms of jitter, minus
                // time since boot, and never less than 500 ms. For example, flag 60, jitter 1000
                // and 20000 ms since boot give 41000. At 90000 ms since boot it is 500.
                long bootDelay = ((Integer) Flags.triggerFetchBootDelaySeconds.get(null)).intValue() * 1000L + new Random().nextInt(5000);
                long delay = Math.max(500L, bootDelay - SystemClock.elapsedRealtime());
                if (delay > 500L) {
                    MeasurementRuntime.requireInitialized(runtimeLog);
                    debugLog.logValue("Waiting to fetch trigger URIs until some time after boot. Delay in millis", delay);
                }
                MeasurementRuntime.requireActive(frontend);
                frontend.checkOnWorkerThread();
                // The trigger fetch task is created once and reused, so each start only
                // reschedules it.
                if (frontend.triggerUriTask == null) {
                    frontend.triggerUriTask = new DelayedTask(frontend, frontendRuntime, 0);
                }
                frontend.triggerUriTask.schedule(delay);
            }
        }
        // The marker is set last, so it is true only after every earlier step has completed
        // without throwing.
        prefs.initializedMarker.set(true);
    }

    // endregion

    @Override
    public String toString() {
        // Kind 0 prints the simple class name with its TriggerUriCallback target. Every other kind
        // uses Object.toString.
        switch (kind) {
            case 0: {
                ToStringHelper helper = new ToStringHelper(MeasurementTask.class.getSimpleName());
                ValueHolder holder = new ValueHolder();
                ((ValueHolder) helper.tail).next = holder;
                helper.tail = holder;
                holder.value = (TriggerUriCallback) this.target;
                return helper.toString();
            }
            default:
                return super.toString();
        }
    }
}
