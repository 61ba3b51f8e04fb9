/*
 * Builds the JSON bodies of analytics events. buildEventJson wraps optional device, app, SDK and
 * data sections in an EventBody, adds the event name, a UTC timestamp, a session ID and the
 * consent fields, and serializes it with Moshi. buildAppOpenEvent collects device facts from
 * system services, Build and resources, adds app and SDK info, and passes them through
 * buildEventJson. Each builder instance fixes one session ID, so every event it builds carries the
 * same ID. Several helpers return null, an empty string or a built string when a system value is
 * missing.
 */
package com.evdeno.tradecore.core.internal.event

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Point
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.WindowManager
import android.webkit.WebSettings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.evdeno.tradecore.core.R
import com.evdeno.tradecore.core.TradecoreSDK
import com.evdeno.tradecore.core.events.EventType
import com.evdeno.tradecore.core.internal.ManagersDI
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

internal class EventBodyBuilder(private val context: Context) {
    /**
     * Created once per builder and sent as sid in every event this instance builds.
     */
    private val sessionId = UUID.randomUUID().toString()
    private val moshi = Moshi.Builder().build()

    internal fun buildEventJson(
        eventType: EventType,
        device: EventBody.Device? = null,
        app: EventBody.App? = null,
        sdk: EventBody.Sdk? = null,
        data: EventBody.Data? = null
    ) : String {
        val event = eventType.eventName

        // A new formatter is made on each call because SimpleDateFormat holds mutable state and
        // calls may come from several coroutines at once. The 'Z' is a literal, so it is only
        // correct because the next line sets the time zone to UTC.
        val format = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        val ts = format.format(Date())

        val gdpr = ManagersDI.userConsentManager.getGdprApplies()
        val consent = ManagersDI.userConsentManager.getTcString()
        val adv = ManagersDI.advertisingIdManager.getAdvertisingIdIfConsented()
        // This is 1 only when an advertising ID is returned and it flags limited tracking. Without
        // consent the ID is null, which gives 0.
        val lmt = if (adv?.limitAdTracking == true) 1 else 0

        val eventBody = EventBody(
            evt = event,
            ts = ts,
            sid = sessionId,
            gdpr = gdpr,
            consent = consent,
            lmt = lmt,
            app = app,
            sdk = sdk,
            dev = device,
            data = data
        )

        // The Moshi instance is built without serializeNulls, so null fields are left out of the
        // output. This includes any section the caller did not pass.
        val adapter: JsonAdapter<EventBody> = moshi.adapter(EventBody::class.java)

        return adapter.toJson(eventBody)
    }

    internal fun buildAppOpenEvent() : String {
        val event = EventType.APP_OPEN
        val app = getAppInfo()
        val ua = getUserAgent()

        // 5 = tablet, 4 = phone
        val devtype = if (context.resources.getBoolean(R.bool.tradecore_is_tablet)) 5 else 4
        val make = Build.MANUFACTURER
        val model = Build.MODEL
        val os = "Android"
        val osv = Build.VERSION.RELEASE
        val hwv = getDeviceName()
        // On API 30 and later the current window bounds are used, with 1 if the WindowManager is
        // missing. Earlier versions read the real display size; if the WindowManager is missing
        // there, the Point stays at 0 and h and w come out as 0.
        val h = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?)
                ?.currentWindowMetrics?.bounds?.height() ?: 1
        } else {
            val size = Point()
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?)
                ?.defaultDisplay?.getRealSize(size)
            size.y
        }
        val w = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?)
                ?.currentWindowMetrics?.bounds?.width() ?: 1
        } else {
            val size = Point()
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?)
                ?.defaultDisplay?.getRealSize(size)
            size.x
        }
        // This is the display density factor, for example 2.0 or 2.75, not pixels per inch. It is
        // sent as pxratio.
        val ppi = context.resources.displayMetrics.density

        val lang = Locale.getDefault().language

        val carrier = (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)
            ?.networkOperatorName
        // An empty operator name is turned into null, so the field is dropped from the JSON
        // instead of being sent empty.
        val carrierFinal = if (carrier?.isNotEmpty() == true) carrier else null

        val mccmnc = getMobileNetworkCode()

        // 3 = cellular connection, 2 = any other connection
        val connectionType = try {
            // The type is null when ACCESS_NETWORK_STATE is not granted, when there is no active
            // network, or when that network is not connected. Any exception during the check also
            // gives null.
            if (context.checkCallingOrSelfPermission(
                    Manifest.permission.ACCESS_NETWORK_STATE) ==
                PackageManager.PERMISSION_GRANTED) {

                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                @Suppress("DEPRECATION")
                connectivityManager?.activeNetworkInfo?.let { netInfo ->
                    val netType = netInfo.type
                    if (netInfo.isConnected) {
                        when (netType) {
                            ConnectivityManager.TYPE_WIFI,
                            ConnectivityManager.TYPE_ETHERNET -> 2
                            ConnectivityManager.TYPE_MOBILE,
                            ConnectivityManager.TYPE_MOBILE_DUN,
                            ConnectivityManager.TYPE_MOBILE_HIPRI,
                            ConnectivityManager.TYPE_MOBILE_MMS,
                            ConnectivityManager.TYPE_MOBILE_SUPL -> 3
                            else -> 2
                        }
                    } else null
                }
            } else null
        } catch (err: Exception) {
            null
        }


        // The advertising ID is looked up again here for ifa. buildEventJson makes its own lookup
        // for lmt, so the two fields come from separate calls.
        val adv = ManagersDI.advertisingIdManager.getAdvertisingIdIfConsented()

        val device = EventBody.Device(
            ua = ua,
            devicetype = devtype,
            make = make,
            model = model,
            os = os,
            osv = osv,
            hwv = hwv,
            h = h,
            w = w,
            pxratio = ppi,
            language = lang,
            carrier = carrierFinal,
            mccmnc = mccmnc,
            connectiontype = connectionType,
            ifa = adv?.id,
        )

        val sdk = EventBody.Sdk(
            name = "Tradecore",
            ver = TradecoreSDK.version,
            plt = "Android",
            stack = null,
            zone = null
        )

        return buildEventJson(
            eventType = event,
            device = device,
            app = app,
            sdk = sdk
        )
    }

    /**
     * Splits the operator code after its first three characters, so "310260" becomes "310-260". It
     * returns null when there is no TelephonyManager or when the code is empty or three characters
     * or fewer.
     */
    internal fun getMobileNetworkCode(): String? {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        if (tm != null) {
            val networkOperator = tm.networkOperator
            if (!TextUtils.isEmpty(networkOperator) && networkOperator.length > 3) {
                val mcc = networkOperator.substring(0, 3)
                val mnc = networkOperator.substring(3)

                return "$mcc-$mnc"
            }
        }
        return null
    }

    /**
     * If getDefaultUserAgent throws, the result is an empty string. An empty result or one
     * containing UNAVAILABLE switches to a built fallback, for example Mozilla/5.0 (Linux; U;
     * Android 13; Acme X1).
     */
    internal fun getUserAgent(): String {
        val ua = try {
            WebSettings.getDefaultUserAgent(this.context)
        } catch (err: Exception) {
            ""
        }

        return if (TextUtils.isEmpty(ua) || ua.contains("UNAVAILABLE")) {
            "Mozilla/5.0 (Linux; U; Android ${Build.VERSION.RELEASE}; ${getDeviceName()})"
        } else ua
    }

    internal fun getAppInfo(): EventBody.App {
        val pm = context.packageManager
        val pi = pm.getPackageInfo(context.packageName, 0)
        // longVersionCode is used on API 28 and later, and the older int versionCode before that.
        // Either way it is sent as a string.
        val bundleVersion = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            pi.longVersionCode.toString()
        } else @Suppress("DEPRECATION") pi.versionCode.toString()
        val bundleId = context.packageName
        val appName = context.applicationInfo.loadLabel(pm).toString()
        val appVersion = pm.getPackageInfo(
            context.packageName, 0).versionName ?: ""
        // The package name also fills both id and domain; a missing versionName above is sent as
        // an empty string.
        val storeUrl = "https://play.google.com/store/apps/details?id=" + context.packageName

        return EventBody.App(
            id = bundleId,
            name = appName,
            ver = appVersion,
            build = bundleVersion,
            storeUrl = storeUrl,
            domain = bundleId,
        )
    }

    /**
     * The check is case-sensitive and avoids repeating the manufacturer. With manufacturer "acme",
     * both model "acme X1" and model "X1" give "Acme X1".
     */
    internal fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        return if (model.startsWith(manufacturer)) {
            capitalize(model)
        } else {
            capitalize(manufacturer + " " + model)
        }
    }

    /**
     * Only the first character is upper-cased and the rest is left as is. An empty string, or one
     * that already starts upper-case, is returned unchanged.
     */
    private fun capitalize(s: String): String {
        if (s.isEmpty()) {
            return s
        }
        val first = s[0]
        return if (Character.isUpperCase(first)) {
            s
        } else {
            Character.toUpperCase(first) + s.substring(1)
        }
    }
}
