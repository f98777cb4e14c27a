/*
 * Gathers device identifiers and network details into a Gson JsonObject: SIM ICCIDs, IMEIs, the
 * kind of connection, an IPv4 address, the API level, ANDROID_ID and the model. Each collector
 * catches its own exceptions and returns an empty list, an empty string or null, so a missing
 * permission or an older API gives blank fields rather than an error. Network state is read
 * through checkNetworkStatus, which getIpAdress calls again for each comparison, so every call
 * re-reads the current connection.
 */
package uz.fido_biznes.mobile.client.savdogar.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.util.Log

import androidx.core.app.ActivityCompat

import com.google.gson.JsonObject

import java.math.BigInteger
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.net.UnknownHostException
import java.nio.ByteOrder
import java.util.ArrayList

class GetDeviceInfo(var context: Context) {

    /**
     * Properties are added in order; if one step throws, those already added stay and the catch
     * adds device_code, device_name and device_type, replacing any same-key values. The lists are
     * stored through toString(), so two items become text like "[a, b]".
     */
    fun getDeviceInfoJson():JsonObject{
        val infoJson = JsonObject()
        try {
            infoJson.addProperty("sim_iccd", getSimICCDs().toString())
            infoJson.addProperty("network_state", checkNetworkStatus(context))
            infoJson.addProperty("ip_address", getIpAdress())
            infoJson.addProperty("imei_data", getIMEIs().toString())
            // The only numeric property; all the others are strings.
            infoJson.addProperty("android_api", Build.VERSION.SDK_INT)
            infoJson.addProperty("device_code", getUUID())
            infoJson.addProperty("device_name", getDeviceName())
            infoJson.addProperty("device_type", "A")
        }catch (e:Exception){
            infoJson.addProperty("device_code", getUUID())
            infoJson.addProperty("device_name", getDeviceName())
            infoJson.addProperty("device_type", "A")

            Log.e("INFO_ERROR: ", "InfoJson")

        }

        return infoJson
    }

    private fun getDeviceName(): String? {
        return Build.MODEL
    }

    /**
     * The ANDROID_ID secure setting, sent as device_code.
     */
    private fun getUUID(): String? {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    }

    /**
     * The lint check is suppressed because READ_PHONE_STATE is checked at runtime just below.
     */
    @SuppressLint("MissingPermission")
    private fun getSimICCDs(): ArrayList<String?> {
        val simIccdList = ArrayList<String?>()
        try{
            // The brace-less if makes the version check run only when the permission is granted;
            // otherwise the list stays empty. SubscriptionManager exists from API 22
            // (LOLLIPOP_MR1) up.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                val subscriptionManager: SubscriptionManager =
                    context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
                Logger.writeLog("theree")

                // Can be null, for instance with no active SIM, in which case the list is returned
                // empty.
                val subscriptionInfoList = subscriptionManager.activeSubscriptionInfoList
                if (subscriptionInfoList != null) {
                    for (subInfo: SubscriptionInfo in subscriptionInfoList) {
                        if (subInfo != null) {
                            val SImSerialNUMBER = subInfo.iccId
                            simIccdList.add(SImSerialNUMBER)
                            Logger.writeLog("SImSerialNUMBER: $SImSerialNUMBER")
                        }
                    }
                }

            }
        }catch (e:java.lang.Exception){
            Log.e("INFO_ERROR: ", "SimICCD")

        }

        return simIccdList
    }


    private fun getIpAdress():String?{
        // Starts as "", so an unrecognised state (checkNetworkStatus returns "" below API 23) or
        // any exception returns "", while the Wi-Fi path can return null.
        var ipAdress: String? = ""
        try {
            Logger.writeLog("Network status: ${checkNetworkStatus(context)}")
            if (checkNetworkStatus(context).equals("wifi",true))
                ipAdress = wifiIpAddress(context)
            else if (checkNetworkStatus(context).equals("mobileData",true))
                ipAdress = getLocalIpAddress()
            else if (checkNetworkStatus(context).equals("noNetwork",true))
                ipAdress = ""
        }catch (e:Exception){
            Log.e("INFO_ERROR: ","IP_Adress")
        }

        return ipAdress

    }

    @SuppressLint("MissingPermission")
    private fun getIMEIs(): ArrayList<String> {
        val imeiList = ArrayList<String>()
        try {

            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                val telephonyManager: TelephonyManager =
                    context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // Below API 23 nothing is added. From API 26 getImei is read per slot and null or
                // empty values are skipped. Between those levels deviceId is added once per slot,
                // so two slots give the same value twice.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val simCount = telephonyManager.phoneCount
                    for (i in 0 until simCount) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            if (telephonyManager.getImei(i) != null && telephonyManager.getImei(i).isNotEmpty()) {
                                imeiList.add(telephonyManager.getImei(i))
                            }
                        } else {
                            imeiList.add(telephonyManager.deviceId)
                        }
                    }
                }
            }
        } catch (e:Exception){
            Log.e("INFO_ERROR: ","IMEIs")
        }

        return imeiList
    }

    //getLocal Ip Address
    private fun getLocalIpAddress(): String {
        try {
            val en = NetworkInterface
                .getNetworkInterfaces()
            while (en.hasMoreElements()) {
                val intf = en.nextElement()
                val enumIpAddr = intf
                    .getInetAddresses()
                while (enumIpAddr.hasMoreElements()) {
                    val inetAddress = enumIpAddr.nextElement()
                    // Returns the first non-loopback IPv4 address in interface enumeration order,
                    // which is not tied to the cellular interface; IPv6 addresses are skipped, and
                    // "" comes back if none is found or a SocketException occurs.
                    if (!inetAddress.isLoopbackAddress && inetAddress is Inet4Address) {
                        return inetAddress.getHostAddress()
                    }
                }
            }
        } catch (ex: SocketException) {
            ex.printStackTrace()
        }
        return ""
    }

    //get Wifi Ip Address
    private fun wifiIpAddress(context: Context): String? {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        var ipAddress = wifiManager.connectionInfo.ipAddress

        // Convert little-endian to big-endian if needed
        if (ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN) {
            ipAddress = Integer.reverseBytes(ipAddress)
        }

        // toByteArray gives the minimal two's-complement bytes: 0xC0A80105 is a negative Int and
        // yields exactly C0 A8 01 05. An address of 0 yields a single byte, so getByAddress throws
        // and null is returned.
        val ipByteArray = BigInteger.valueOf(ipAddress.toLong()).toByteArray()
        var ipAddressString: String?=null
        try {
            ipAddressString = InetAddress.getByAddress(ipByteArray).hostAddress
        } catch(e: UnknownHostException){
            Log.e("INFO_ERROR", "Unable to get host address.")
            ipAddressString = null
        }
        return ipAddressString
    }

    /**
     * Below API 23 the block is skipped and "" is returned. Wi-Fi is tested before cellular, so a
     * network with both transports reports "wifi". No active network gives null capabilities and
     * "noNetwork", and an exception also ends in "".
     */
    private fun checkNetworkStatus(context: Context): String {
        try{
            val cm: ConnectivityManager = (context.getSystemService(Context.CONNECTIVITY_SERVICE)) as ConnectivityManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val network = cm.activeNetwork
                val capabilities: NetworkCapabilities? = cm.getNetworkCapabilities(network)
                if (capabilities != null) {
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        return "wifi"
                    } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        return "mobileData"
                    }
                }
                return "noNetwork"
            }
        }catch (e:Exception){
            Log.e("INFO_ERROR", "NetworkStatus")
        }
        return ""
    }

}
