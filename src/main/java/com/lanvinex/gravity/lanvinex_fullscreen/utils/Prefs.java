/*
 * Wraps one EncryptedSharedPreferences file, created in the constructor from the given name,
 * master key and key and value schemes. write, remove and clear all commit with apply, which
 * queues the change to disk without waiting.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import com.google.gson.Gson;

import java.io.IOException;
import java.security.GeneralSecurityException;

/**
 * The app's encrypted preferences. Values are written as Gson JSON, so readers parse them back
 * with Gson; a null value is stored as "null".
 */
public class Prefs {
    private final SharedPreferences prefs;

    public Prefs(String name, Context context, MasterKey masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme keyScheme,
            EncryptedSharedPreferences.PrefValueEncryptionScheme valueScheme) {
        try {
            prefs = EncryptedSharedPreferences.create(context, name, masterKey, keyScheme, valueScheme);
        } catch (GeneralSecurityException | IOException e) {
            // Creation failures surface as an unchecked IllegalStateException carrying the cause.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Reads go straight to the raw preferences. A string read back is JSON, e.g. write(key, "abc")
     * stores "\"abc\"", so it needs Gson to be parsed back.
     */
    public SharedPreferences getPrefs() {
        return prefs;
    }

    public void write(String key, Object value) {
        prefs.edit().putString(key, new Gson().toJson(value)).apply();
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public void clear() {
        prefs.edit().clear().apply();
    }
}
