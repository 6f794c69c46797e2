/*
 * Stores any Serializable value in one private SharedPreferences file as Base64 text of its Java
 * serialization. getObjectExt reverses this, so a value comes back as a new deserialized object of
 * the same class.
 */
package com.caltara.base.utils;

import android.content.Context;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Serializable objects kept in SharedPreferences, Base64 encoded; saving null removes the key.
 */
public class SPUtil {
    /**
     * Name of the single preference file used for every key.
     */
    private static final String NAME = "firefighting";

    public static void saveObjectExt(Context context, String key, Object value) {
        if (value == null) {
            // apply() writes to disk asynchronously, but reads made after it already see the
            // change.
            context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().remove(key).apply();
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit()
                    .putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).apply();
        } catch (Exception e) {
            // When serialization fails, for example with a non-Serializable value, the failure is
            // only logged and the key keeps its previous value.
            LogUtil.i("SPUtil cannot save " + key + ": " + e);
        }
    }

    public static Object getObjectExt(Context context, String key) {
        String value = context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, null);
        if (value == null) {
            return null;
        }
        try {
            // A corrupt or incompatible stored value is logged and returned as null, the same as a
            // missing key.
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)));
            return in.readObject();
        } catch (Exception e) {
            LogUtil.i("SPUtil cannot read " + key + ": " + e);
            return null;
        }
    }
}
