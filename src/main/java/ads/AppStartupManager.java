/*
 * Persists single values in a private preferences file named "my_prefs", keyed by string, through
 * one lazily created shared instance. init must run before put or get, because it sets the
 * preferences, editor and Gson fields that both use. put picks the storage type from the value's
 * runtime class and get reads back with the class the caller names, so both calls for one key must
 * use the same class.
 */
package ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

public final class AppStartupManager {
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public Gson gson;
    public static AppStartupManager instance;
    public synchronized static AppStartupManager getInstance() {
        if (instance == null) {
            instance = new AppStartupManager();
        }
        return instance;
    }
    public final void init(Context context) {
        preferences=context.getSharedPreferences("my_prefs",
                Context.MODE_PRIVATE);
        editor=preferences.edit();
        gson=new Gson();
    }
    /**
     * Null values are ignored. Doubles are stored as their raw long bits and any unlisted type as
     * Gson JSON, and commit writes synchronously before returning.
     */
    public final <T> void put(T value,String key) {
        if(value!=null){
            if(value instanceof Integer)
                editor.putInt(key,(Integer)value);
            else if(value instanceof Boolean)
                editor.putBoolean(key,(Boolean)value);
            else if(value instanceof Float)
                editor.putFloat(key,(Float)value);
            else if(value instanceof String)
                editor.putString(key,(String) value);
            else if(value instanceof Long)
                editor.putLong(key,(Long) value);
            else if(value instanceof Double)
                editor.putLong(key,Double.doubleToRawLongBits((Double) value));
            else
                editor.putString(key, gson.toJson(value));
            editor.commit();
        }
    }
    /**
     * Missing keys yield 0, false, "", 0L or 0.0, and for JSON types a missing or empty string
     * yields null. Example: put(1.5, "k") followed by get(Double.class, "k") turns the stored bits
     * back into 1.5.
     */
    public final Object get(Class<?> classOfT, String key) {
        if(classOfT==Integer.class)
            return preferences.getInt(key,0);
        if(classOfT==Boolean.class)
            return preferences.getBoolean(key,false);
        if(classOfT==Float.class)
            return preferences.getFloat(key,0);
        if(classOfT==String.class)
            return preferences.getString(key,"");
        if(classOfT==Long.class)
            return preferences.getLong(key,0L);
        if(classOfT==Double.class)
            return Double.longBitsToDouble(preferences.getLong(key,Double.doubleToLongBits(0D)));
        if(TextUtils.isEmpty(preferences.getString(key,""))){
            return null;
        }
        return gson.fromJson(preferences.getString(key,""), classOfT);
    }
}
