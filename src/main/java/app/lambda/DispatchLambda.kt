/*
 * Acts as one zero-argument function object whose invoke switches on id and casts origin to the
 * type that branch expects, so each id must be paired with a receiver of the matching type or the
 * call throws ClassCastException. Branches build a database helper, list peer certificates, wrap
 * or claim data store files, fetch or create a saved-state view model, assemble coroutine
 * contexts, read responses and build serial descriptors. Any id outside 0 to 14 falls to the value
 * factory. Apart from origin, only branch 4 touches shared state: the lock and active-file set on
 * FileDataStore.
 */
package app.lambda

import android.database.sqlite.SQLiteOpenHelper

import androidx.lifecycle.ViewModelProvider

import kotlinx.coroutines.CoroutineName as ContextName
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob as SupervisingJob
import kotlinx.coroutines.CoroutineDispatcher as TaskDispatcher

import client.ResponseReader
import client.ResponseSource

import datastore.BuilderLambda
import datastore.DataStoreSource
import datastore.FileDataStore

import descriptors.DescriptorBuilders

import engine.HttpEngine

import extras.ExtrasBundle
import extras.ValueFactory

import files.FileProducer

import items.Item

import modelinit.EmptyExtras
import modelinit.HasDefaultViewModelProviderFactory
import modelinit.ModelInitializer
import modelinit.SavedStateHandlesVM
import modelinit.ViewModel
import modelinit.ViewModelStoreOwner

import network.SecureConnection

import polymorphic.BaseClassSerializer

import preferences.DataStoreWrapper

import requests.RequestData

import scheduling.SharedScheduler

import serial.ClassBoundDescriptor
import serial.Descriptor
import serial.DescriptorImpl
import serial.PolymorphicDescriptorKind
import serial.StructureDescriptorKind

import serializers.DescriptorHashing
import serializers.ObjectTypeSerializer

import state.StateValue

import streams.ValueStream

import support.SilentHandler

import java.io.File
import java.security.cert.X509Certificate

import kotlin.jvm.internal.Lambda

/**
 * Runs one of several small factory bodies selected by [id]; [origin] is the captured receiver.
 */
class DispatchLambda(val id: Int, val origin: Any?) : Lambda<Any?>(0), () -> Any? {

    /**
     * Each call re-runs the selected body, so allocating branches return a new object every time,
     * and branch 4 registers its path again, so a second call for the same file fails.
     */
    override fun invoke(): Any? {
        when (id) {
            0 -> {
                val holder = origin as DatabaseHelperHolder
                val name = holder.name
                val context = holder.context
                val helper: SQLiteOpenHelper
                // The no-backup directory is used only when a name exists and the flag is set, so
                // "app.db" becomes the absolute path of noBackupFilesDir/app.db; otherwise the
                // bare name, possibly null, is passed as is.
                if (name != null && holder.useNoBackupDirectory) {
                    val absolutePath = File(context.noBackupFilesDir, name).absolutePath
                    helper = DatabaseOpenHelper(context, absolutePath, DatabaseReference(), holder.callback, holder.allowDataLoss)
                } else {
                    helper = DatabaseOpenHelper(context, name, DatabaseReference(), holder.callback, holder.allowDataLoss)
                }
                // Set after construction on whichever helper was built, so both paths honour the
                // holder's flag.
                helper.setWriteAheadLoggingEnabled(holder.writeAheadLoggingEnabled)
                return helper
            }
            1 -> {
                // A connection with no handshake throws NullPointerException here, and a
                // certificate that is not X509 throws ClassCastException inside the map.
                return (origin as SecureConnection).handshake!!.certificates().map { (it as X509Certificate) }
            }
            2 -> {
                return DataStoreWrapper((origin as DataStoreSource<*>))
            }
            3 -> {
                // One null slot per stream; an empty stream array yields an empty result.
                return arrayOfNulls<StateValue>((origin as Array<ValueStream>).size)
            }
            4 -> {
                // The producer runs before the lock is taken; only the check and the insertion are
                // synchronized, so of two stores racing on one path the second to enter fails.
                return (origin as FileDataStore<*>).produceFile.invoke().also {
                    val path = it.absolutePath
                    synchronized(FileDataStore.lock) {
                        // Paths are compared as absolute strings; a repeat throws
                        // IllegalStateException with the message below.
                        check(path !in FileDataStore.activeFiles) {
                            "There are multiple DataStores active for the same file: $it. You should either maintain your " +
                                    "DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming" +
                                    " that the scope is cancelled)."
                        }
                        FileDataStore.activeFiles.add(path)
                    }
                }
            }
            5 -> {
                // Returns the saved-state view model from the owner's store, creating and storing it when absent.
                val owner = origin as ViewModelStoreOwner
                val initializer = ModelInitializer(SavedStateHandlesVM::class.java)
                val initializers = arrayListOf(initializer)
                val initializerArray = initializers.toTypedArray().copyOf()
                val store = owner.viewModelStore
                // Owners without a default factory contribute empty extras.
                val defaultExtras: ExtrasBundle = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else EmptyExtras.INSTANCE
                val models = store.map
                // A missing entry and an entry of another type both lead to creation below.
                var viewModel = models["androidx.lifecycle.internal.SavedStateHandlesVM"]
                if (!SavedStateHandlesVM::class.java.isInstance(viewModel)) {
                    val extras = LinkedHashMap<Any?, Any?>()
                    extras.putAll(defaultExtras.map)
                    extras[ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY] = "androidx.lifecycle.internal.SavedStateHandlesVM"
                    var created: SavedStateHandlesVM? = null
                    try {
                        // Only a candidate registered for SavedStateHandlesVM yields a model; with none, created
                        // stays null and the call throws.
                        for (candidate in initializerArray) {
                            if (candidate.modelClass == SavedStateHandlesVM::class.java) {
                                created = SavedStateHandlesVM()
                            }
                        }
                        if (created == null) {
                            throw IllegalArgumentException("No initializer set for given class " + SavedStateHandlesVM::class.java.name)
                        }
                    } catch (e: AbstractMethodError) {
                        // An AbstractMethodError raised during creation surfaces as
                        // UnsupportedOperationException with this message.
                        throw UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.")
                    }
                    (models.put("androidx.lifecycle.internal.SavedStateHandlesVM", created) as ViewModel?)?.clear()
                    viewModel = created
                }
                return viewModel as SavedStateHandlesVM
            }
            6 -> {
                return ((origin as FileProducer).invoke() as File).also {
                    // The text after the last dot, or empty when there is no dot, must match, so
                    // "settings.preferences_pb" passes while "settings" or "settings.pb" throws
                    // IllegalStateException.
                    check(it.name.substringAfterLast('.', "") == "preferences_pb") { "File extension for file: $it does not match required extension for Preferences file: preferences_pb" }
                }
            }
            7 -> {
                // Context plus keys elements by type, so each later element replaces an earlier
                // one with the same key; the engine's dispatcher value must be a dispatcher or the
                // cast throws.
                return SupervisingJob(null).plus(SilentHandler(CoroutineExceptionHandler.Key)).plus((origin as HttpEngine).dispatcher.value as TaskDispatcher).plus(
                    ContextName("ktor-okhttp-context"))
            }
            8 -> {
                // Both reads are kept for their side effects; the result comes from the shared scheduler.
                val io = Dispatchers.IO
                (origin as HttpEngine).config
                // The limit is fixed at 4 on every call and does not depend on the config read
                // above.
                return SharedScheduler.shared.limitedTo(4)
            }
            9 -> {
                // A source that is not also a reader throws ClassCastException before any read.
                return ((origin as ResponseSource) as ResponseReader).read()
            }
            10 -> {
                return (origin as RequestData).content
            }
            11 -> {
                // Builds an open polymorphic descriptor with no element descriptors, filled by
                // builder body 10 over the same serializer, then binds it to that serializer's
                // base class.
                return ClassBoundDescriptor(DescriptorBuilders.build("kotlinx.serialization.Polymorphic", PolymorphicDescriptorKind.OPEN, emptyArray<Descriptor>(), BuilderLambda(10, origin as BaseClassSerializer)), (origin as BaseClassSerializer).baseClass)
            }
            12 -> {
                // Only the first element is resolved; an empty list throws
                // IndexOutOfBoundsException.
                return ((origin as ArrayList<*>)[0] as Item).resolve()
            }
            13 -> {
                // The hash combines the descriptor with its own type parameters.
                return DescriptorHashing.hash((origin as DescriptorImpl), (origin as DescriptorImpl).typeParameters)
            }
            14 -> {
                // An object-kind descriptor named for Unit with no elements, filled by builder
                // body 14.
                return DescriptorBuilders.build("kotlin.Unit", StructureDescriptorKind.OBJECT, emptyArray<Descriptor>(), BuilderLambda(14, origin as ObjectTypeSerializer))
            }
            else -> return (origin as ValueFactory).create()
        }
    }
}
