/*
 * Keeps the app's settings as four static objects and writes them to the default shared
 * preferences as JSON, one entry per object, keyed by its runtime class name. ensureInitialized
 * must run first. It builds the AES ciphers from a key returned by the native library and replaces
 * the four objects with fresh instances. save holds the shared lock for its whole sequence. The
 * email and password are encrypted in place only while the JSON is written, then decrypted back
 * before save returns.
 */
package com.pelverex.fitnessheartrate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;

import androidx.annotation.Keep;

import java.lang.reflect.Field;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import unnamed.AdSettings;
import unnamed.AppVersion;
import unnamed.FieldCollector;
import unnamed.GsonBuilder;
import unnamed.Stored;

import wrapper.Native_WrapperJNI;

public class Settings
{
    @SerializedName(value = "Application", alternate = {"Tuner", "BabyMonitor"})
    @Stored
    @Keep
    public static Application Application;

    @Stored
    @Keep
    public static AdSettings Ad;

    @Stored
    @Keep
    public static General General;

    @Stored
    @Keep
    public static Report Report;
    /**
     * save holds this for the whole encrypt, write and decrypt sequence. decryptCredentials takes
     * no lock of its own.
     */
    public static final Object lock;
    public static Cipher encryptCipher;
    public static Cipher decryptCipher;
    /**
     * Set once by ensureInitialized. Later calls return at once, so the settings objects are
     * replaced with fresh instances only on the first call.
     */
    public static boolean initialized;

    static
    {
        lock = new Object();
    }

    public static void save(final Context context) {
        synchronized (Settings.lock) {
            ensureInitialized();
            final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
            final GsonBuilder builder = new GsonBuilder();
            // The builder's excluder is bound to the app version code before the Gson instance is
            // built.
            builder.excluder = builder.excluder.withVersion(AppVersion.versionCode);
            final Gson gson = builder.create();
            final Application application = Application;
            // Only the email decides whether encryption happens. When it is set, the password is
            // encrypted too, and a null password makes encrypt return null because its exception
            // is caught.
            if (application.Email != null) {
                application.Email = encrypt(application.Email);
                application.Password = encrypt(application.Password);
            }
            // Each collected static value is stored under its class name, so two fields holding
            // objects of the same class would share one key.
            for (final Map.Entry<Field, Object> entry : FieldCollector.collectStatic(Settings.class).entrySet()) {
                final Object value = entry.getValue();
                prefs.edit().putString(value.getClass().getName(), gson.toJson(value)).apply();
            }
            // Restores plaintext in memory so the settings stay usable after saving; only the JSON
            // written above holds the encrypted form.
            decryptCredentials();
        }
    }

    /**
     * Reverses the in-place encryption; any value that fails to decode or decrypt becomes null.
     */
    public static void decryptCredentials() {
        final Application application = Application;
        if (application.Email != null) {
            application.Email = decrypt(application.Email);
            application.Password = decrypt(application.Password);
        }
    }

    @SuppressLint({ "GetInstance" })
    public static void ensureInitialized() {
        if (Settings.initialized) {
            return;
        }
        // Any failure here is swallowed and leaves the ciphers null. encrypt and decrypt then
        // catch the resulting exception and return null.
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Native_WrapperJNI.Native_A41(), "AES");
            (Settings.encryptCipher = Cipher.getInstance("AES/ECB/PKCS5Padding")).init(Cipher.ENCRYPT_MODE, secretKeySpec);
            (Settings.decryptCipher = Cipher.getInstance("AES/ECB/PKCS5Padding")).init(Cipher.DECRYPT_MODE, secretKeySpec);
        }
        catch (Exception ex) {}
        // These assignments run even when cipher setup failed, so initialization always completes
        // and discards any objects assigned to these fields before it.
        Settings.General = new General();
        Settings.Report = new Report();
        Settings.Ad = new AdSettings();
        Settings.Application = new Application();
        Settings.initialized = true;
    }

    public static String decrypt(final String encrypted) {
        try {
            // Base64 decodes, decrypts, then builds a String with the platform default charset.
            // Any exception, including one from a null input, yields null.
            return new String(Settings.decryptCipher.doFinal(Base64.decode(encrypted.getBytes(), Base64.DEFAULT)));
        }
        catch (Exception ex) {
            return null;
        }
    }

    public static String encrypt(final String plain) {
        try {
            // Encrypts the default-charset bytes and returns Base64 with DEFAULT flags, which
            // inserts line breaks in longer output; decrypt accepts that form.
            return Base64.encodeToString(Settings.encryptCipher.doFinal(plain.getBytes()), Base64.DEFAULT);
        }
        catch (Exception ex) {
            return null;
        }
    }
}
