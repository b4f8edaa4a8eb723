package androidx.camera.core

import persistence.EventStore

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.util.JsonReader

import androidx.arch.core.util.Function
import androidx.camera.core.impl.CameraCaptureResult
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition

import cloudbridge.CloudBridgeCallback
import cloudbridge.CloudBridgeSettings
import com.applovin.exoplayer2.ab_2
import com.applovin.exoplayer2.aj
import com.applovin.exoplayer2.an
import com.applovin.exoplayer2.ba_2
import com.applovin.exoplayer2.e.i.ac_2
import com.applovin.exoplayer2.e.l_2
import com.applovin.exoplayer2.g_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import crashshield.CrashShield
import errors.Throwables
import listener.FeatureListener
import monitor.FeatureMonitor

import report.BuildIdMapping
import report.CrashReport
import serialization.ReportJsonTransform
import synchronization.SynchronizationException
import taskutil.TaskConstants
import toggle.FeatureToggle

import java.io.IOException
import java.io.StringWriter
import java.nio.charset.Charset

import org.json.JSONException

import transport.Transformer

import sdk.ApiRequest
import sdk.HttpMethod
import sdk.LoggingBehavior
import sdk.Sdk
import version.LibraryVersion

// Shared implementation of many callback interfaces; the variant selects the behaviour.
class u_2(@JvmField val variant: Int) : Function<Any?, Any?>,
    Interpolator,
    g_2.a_2,
    com.applovin.exoplayer2.l.h_2<Any?>,
    l_2,
    com.applovin.exoplayer2.l.p_2.a_2<Any?>,
    com.facebook.internal.l_2.a_2,
    EventStore.Mapper<Any?, Any?>,
    LibraryVersion.Extractor,
    ReportJsonTransform.ObjectParser<Any?>,
    Transformer<Any?, Any?>,
    Continuation<Any?, Any?> {

    /**
     * Dispatches on variant: 0 and 1 forward the cast argument to ImageCapture, 21 wraps the
     * Throwable in a SynchronizationException and throws, 22 advances the Cursor and returns
     * whether a row was reached, and every other value treats the argument as a CrashReport to
     * serialize.
     */
    override fun apply(someResult: Any?): Any? = when (variant) {
        0 -> ImageCapture.u(someResult as CameraCaptureResult)
        1 -> ImageCapture.s(someResult as MutableList<*>)
        21 -> {
            val e = someResult as Throwable
            val encoding = EventStore.encoding
            // The incoming throwable becomes the cause, so the original stack trace stays attached
            // to the rethrown exception.
            throw SynchronizationException("Timed out while trying to open db.", e)
        }
        // The Boolean from moveToNext is boxed and returned as the result; it is false once the
        // cursor is past its last row.
        22 -> (someResult as Cursor).moveToNext() as Any
        else -> {
            val result = someResult as CrashReport
            val encoder = ReportJsonTransform.encoder
            // The report is written to an in-memory StringWriter first, and only afterwards
            // converted to bytes.
            val writer = StringWriter()
            try {
                encoder.encode(result, writer)
            } catch (ignored: IOException) {
            }
            // The JSON text is turned into UTF-8 bytes; for example, a report encoded as {"a":1}
            // yields those seven ASCII bytes.
            writer.toString()
                .toByteArray(Charset.forName("UTF-8"))
        }
    }

    /**
     * Any argument that is not the expected listener type fails with a ClassCastException at the
     * cast.
     */
    override fun accept(someResult: Any?) {
        (someResult as com.applovin.exoplayer2.d.g_2.a_2).hH()
    }

    /**
     * Every variant uses the same curve: the input fraction goes straight to Transition.b.
     */
    override fun getInterpolation(input: Float): Float =
        Transition.b(input)

    /**
     * Gives the app's target SDK level as decimal text, for example "33".
     */
    override fun extract(context: Context): String {
        val applicationInfo = context.applicationInfo
        // A null applicationInfo yields an empty string rather than a NullPointerException.
        return if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() else ""
    }

    /**
     * The task's result and state are ignored; every call returns the boxed integer 403.
     */
    override fun then(task: Task<Any?>): Any? {
        val marker = TaskConstants.marker
        return 403
    }

    /**
     * Variants 9, 10 and 11 each choose their own extractor factory, and any other variant falls
     * through to the e.j.a_2 factory.
     */
    override fun createExtractors(): Array<com.applovin.exoplayer2.e.h_2> {
        return when (variant) {
            9 -> {
                com.applovin.exoplayer2.e.f.d_2.a()
            }
            10 -> {
                com.applovin.exoplayer2.e.g.g_2.a()
            }
            11 -> {
                ac_2.a()
            }
            else -> {
                com.applovin.exoplayer2.e.j.a_2.a()
            }
        }
    }

    /**
     * The uri and map are handed to b0_2.a together with this instance, which lets that helper
     * reach this object's createExtractors.
     */
    override fun a(uri: Uri?, map: MutableMap<String, MutableList<String>>?): Array<com.applovin.exoplayer2.e.h_2> {
        return com.applovin.exoplayer2.e.b0_2.a(this, uri, map)
    }

    /**
     * Chooses the bundle decoder by variant: 4, 5, 6, 7 and 13 are mapped explicitly, and every
     * other value uses p_2.b.
     */
    override fun fromBundle(bundle: Bundle): g_2 = when (variant) {
        4 -> ab_2.e.a(bundle)
        5 -> aj.b(bundle)
        6 -> an.e.a(bundle)
        7 -> ba_2.c_2.a(bundle)
        13 -> com.applovin.exoplayer2.j.c_2.e.a(bundle)
        else -> com.applovin.exoplayer2.p_2.b(bundle)
    }

    /**
     * Variant 24 parses a record and 25 builds a BuildIdMapping by hand. Every other variant,
     * including ones meant for other methods, parses an entry.
     */
    override fun parse(reader: JsonReader): Any? = when (variant) {
        24 -> ReportJsonTransform.parseRecord(reader)
        25 -> {
            val encoder = ReportJsonTransform.encoder
            val builder = BuildIdMapping.Builder()
            reader.beginObject()
            // Keys may arrive in any order. Unknown keys are skipped, so extra fields in the JSON
            // do not break parsing.
            while (reader.hasNext()) {
                val name = reader.nextName()
                when (name) {
                    "libraryName" -> {
                        // A null string from the reader is turned into an NPE that names the
                        // field.
                        val libraryName = reader.nextString()
                            ?: throw NullPointerException("Null libraryName")
                        builder.libraryName = libraryName
                    }
                    "arch" -> {
                        val arch = reader.nextString()
                            ?: throw NullPointerException("Null arch")
                        builder.arch = arch
                    }
                    "buildId" -> {
                        val buildId = reader.nextString()
                            ?: throw NullPointerException("Null buildId")
                        builder.buildId = buildId
                    }
                    else -> reader.skipValue()
                }
            }
            // endObject must match the beginObject call above, otherwise the reader is left inside
            // the object.
            reader.endObject()

            // A key absent from the JSON leaves its builder field unset, and build() decides what
            // happens in that case.
            builder.build()
        }
        else -> ReportJsonTransform.parseEntry(reader)
    }

    override fun invoke(listener: Any?) {
        (listener as an.b).cD()
    }

    /**
     * Each variant ties the boolean to a different feature: 16 sets the SDK flag, 18 starts the
     * monitor, 19 fetches cloud bridge settings, and every other variant sets FeatureToggle.
     */
    override fun f(enabled: Boolean) {
        when (variant) {
            16 -> {
                // Only true changes state here; false just touches Sdk.INSTANCE and leaves
                // enabledFlag as it was.
                if (enabled) {
                    Sdk.enabledFlag = true
                } else {
                    val sdk = Sdk.INSTANCE
                }
            }
            18 -> {
                if (enabled) {
                    val monitor = FeatureMonitor.INSTANCE
                    // Skips the work while CrashShield marks FeatureMonitor as crashing, and any
                    // throwable from starting it is routed back to CrashShield instead of
                    // propagating.
                    if (!CrashShield.isCrashing(FeatureMonitor::class.java)) {
                        try {
                            FeatureMonitor.enabled = true
                            FeatureMonitor.INSTANCE.start()
                        } catch (th: Throwable) {
                            CrashShield.handleThrowable(FeatureMonitor::class.java, th)
                        }
                    }
                }
            }
            19 -> {
                if (enabled) {
                    val settings = CloudBridgeSettings.INSTANCE
                    val behavior = LoggingBehavior.APP_EVENTS

                    try {
                        val callback = CloudBridgeCallback()
                        // Builds a GET request for the path
                        // "/<applicationId>/cloudbridge_settings", with CloudBridgeCallback set to
                        // handle the response.
                        val request = ApiRequest(null,
                            "/" + Sdk.applicationId() + "/cloudbridge_settings",
                            null,
                            HttpMethod.GET,
                            callback,
                            32
                        )
                        val logger = com.facebook.internal.v_2.d
                        CloudBridgeSettings.tag as String
                        Sdk.checkBehavior(behavior)
                        request.execute()
                    } catch (e: JSONException) {
                        val logger = com.facebook.internal.v_2.d
                        CloudBridgeSettings.tag as String
                        Throwables.describe(e)
                        Sdk.checkBehavior(behavior)
                    }
                }
            }
            else -> {
                val featureListener = FeatureListener.INSTANCE
                if (enabled) {
                    val toggle = FeatureToggle.INSTANCE
                    if (!CrashShield.isCrashing(FeatureToggle::class.java)) {
                        try {
                            // Each branch writes the shared enabled holder under its own
                            // CrashShield guard, so a failure is reported rather than thrown to
                            // the caller.
                            FeatureToggle.enabled.set(true)
                        } catch (th: Throwable) {
                            CrashShield.handleThrowable(FeatureToggle::class.java, th)
                        }
                    }
                } else {
                    val toggle = FeatureToggle.INSTANCE
                    if (!CrashShield.isCrashing(FeatureToggle::class.java)) {
                        try {
                            FeatureToggle.enabled.set(false)
                        } catch (th: Throwable) {
                            CrashShield.handleThrowable(FeatureToggle::class.java, th)
                        }
                    }
                }
            }
        }
    }
}
