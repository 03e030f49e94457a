/*
 * Holds one of many unrelated roles in a single object: the int b names the role, and c and d
 * carry its two values, typed only by the casts in each method. Each constructor picks a kind and
 * fills the slots, and each interface method assumes the slots its own role stores. Calling a
 * method on an instance built for another role fails at the cast or on a null slot. Roles include
 * SQL argument binding, ViewModel lookup, operation state tracking, pager inset dispatch, action
 * bar access, Gson reading, VAST and reward callbacks, billing logging and Messenger sending,
 * while several kinds only throw through internal.
 */
package android.support.v4.media;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.toolbox.Volley;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzfb;
import com.google.android.gms.internal.play_billing.zzff;
import com.google.android.gms.internal.play_billing.zzfm;
import com.google.android.gms.internal.play_billing.zzfy;
import com.google.android.gms.internal.play_billing.zzfz;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.veltara.clock.timer.theme.ActivityBackgroundSelect;
import com.veltara.clock.timer.theme.ActivityClockFaceSettings;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;

import app.ads.rewarded.RewardedAdManager;
import login.AuthClient;
import auth.AuthResponse;
import auth.ResponseType;
import authflow.AuthCompletionListener;
import androidx.work.Operation;
import androidx.sqlite.db.SupportSQLiteProgram;
import http.ResponseCallback;
import androidx.room.RoomDatabase;
import core.VastError;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import logging.AppLogger;
import json.JsonValue;
import json.ReadableMessage;
import json.SerializationException;
import vast.VastMediationHandler;
import model.NamedEntry;
import query.SqlQuery;
import response.VastResponseListener;
import signal.CancelListener;
import tracking.VastErrorTracker;

public final class p_2 implements ActionBarDrawerToggle.Delegate, SqlQuery, CancelListener, OnApplyWindowInsetsListener,
        OnUserEarnedRewardListener, ReadableMessage, JsonValue, ResponseCallback {
    public static p_2 e;
    // What c and d hold depends on the kind stored in b.
    public int b;
    public Object c;
    public Object d;

    /**
     * Kinds 16 and 27 throw after b is set; kind 18 leaves both slots null; kind 29 puts an empty
     * list in d; every other kind gets LiveData in c and a future in d, then reports IN_PROGRESS.
     */
    public p_2(int kind) {
        b = kind;
        if (kind == 16) {
            throw internal("The media session's paired callbacks");
        }
        if (kind == 18) {
            return;
        }
        if (kind == 27) {
            throw internal("The startup checks");
        }
        if (kind == 29) {
            d = new ArrayList<>();
            return;
        }
        // Both slots must be set before m runs, since m casts c and d; IN_PROGRESS posts a value
        // and leaves the future pending.
        c = new MutableLiveData();
        d = SettableFuture.create();
        m(Operation.IN_PROGRESS);
    }

    @Override
    public final void b() {
        // Kind 8 throws; any other kind reports a cancel by handing the AuthClient in c and an
        // EMPTY response, with every other field null or 0, to the listener in d.
        switch (b) {
            case 8:
                throw internal("Transition's protected cancel");
            default: {
                Log.i("Spotify Auth Client", "Spotify auth response: User cancelled");
                ResponseType type = ResponseType.EMPTY;
                AuthResponse response = new AuthResponse(type, null, null, null, null, 0);
                ((AuthCompletionListener) d).onComplete((AuthClient) c, response);
                return;
            }
        }
    }

    // Binds each argument at its 1-based index.
    @Override
    public final void d(final SupportSQLiteProgram program) {
        // d holds the argument array, and a null array binds nothing. Float widens to double,
        // Integer, Short and Byte widen to long, and Boolean binds as 1 or 0; any other type
        // throws. Example: {"a", null, true} binds a string at 1, NULL at 2 and long 1 at 3.
        final Object[] args = (Object[]) this.d;
        if (args == null) {
            return;
        }
        final int length = args.length;
        for (int i = 0; i < length; ++i) {
            final Object o = args[i];
            final int n = i + 1;
            if (o == null) {
                program.bindNull(n);
            }
            else if (o instanceof byte[]) {
                program.bindBlob(n, (byte[]) o);
            }
            else if (o instanceof Float) {
                program.bindDouble(n, ((Float) o).floatValue());
            }
            else if (o instanceof Double) {
                program.bindDouble(n, (Double) o);
            }
            else if (o instanceof Long) {
                program.bindLong(n, (Long) o);
            }
            else if (o instanceof Integer) {
                program.bindLong(n, (Integer) o);
            }
            else if (o instanceof Short) {
                program.bindLong(n, ((Short) o).shortValue());
            }
            else if (o instanceof Byte) {
                program.bindLong(n, ((Byte) o).byteValue());
            }
            else if (o instanceof String) {
                program.bindString(n, (String) o);
            }
            else {
                if (!(o instanceof Boolean)) {
                    throw new IllegalArgumentException("Cannot bind " + o + " at index " + n
                            + " Supported types: null, byte[], float, double, long, int, short, byte, string");
                }
                long value;
                if (((Boolean) o).booleanValue()) {
                    value = 1L;
                }
                else {
                    value = 0L;
                }
                program.bindLong(n, value);
            }
        }
    }

    /**
     * Needs a kind-5 instance, with the factory in c and the store in d. The key joins a fixed
     * prefix with the canonical name, so for class Foo in package p it is the prefix followed by
     * p.Foo; local and anonymous classes have no canonical name and are refused.
     */
    public final ViewModel f(Class modelClass) {
        String canonicalName = modelClass.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName);
        // An existing instance of the requested class is reused; otherwise the factory in c makes
        // one, which replaces (and clears) any other value stored under the key.
        return new ViewModelProvider((ViewModelStore) d, (ViewModelProvider.Factory) this.c).get(key, modelClass);
    }

    public final void h(Object result) {
        throw internal("The load result and the media session callback it is posted to");
    }

    // Publishes the new state and completes the future once the state is final.
    public final void m(Operation.State state) {
        // Only the last of several states posted before the main thread runs is delivered.
        ((MutableLiveData) this.c).postValue(state);
        // SUCCESS completes the future and FAILURE fails it with its throwable. Any other state
        // leaves the future pending.
        if (state instanceof Operation.State.SUCCESS) {
            ((SettableFuture) d).set((Operation.State.SUCCESS) state);
        } else if (state instanceof Operation.State.FAILURE) {
            Operation.State.FAILURE failure = (Operation.State.FAILURE) state;
            ((SettableFuture) d).setException(failure.getThrowable());
        }
    }

    // Shrinks the insets to what every page of the pager leaves over.
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // The pager's own handling runs first; insets it has consumed go back untouched and the
        // rect keeps its earlier values.
        WindowInsetsCompat applied = ViewCompat.onApplyWindowInsets(view, insets);
        if (applied.isConsumed()) {
            return applied;
        }
        // The rect in c is reused across calls and reset here from the applied insets, so nothing
        // from an earlier call carries over.
        Rect rect = (Rect) this.c;
        rect.left = applied.getSystemWindowInsetLeft();
        rect.top = applied.getSystemWindowInsetTop();
        rect.right = applied.getSystemWindowInsetRight();
        rect.bottom = applied.getSystemWindowInsetBottom();
        int childCount = ((ViewPager) d).getChildCount();
        // Every page gets the full applied insets, not what an earlier page left, and each side
        // keeps the smallest value seen. Example: top 48 with pages returning 0 and 48 gives top
        // 0; with no pages the applied values stay.
        for (int i = 0; i < childCount; i++) {
            WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(((ViewPager) d).getChildAt(i), applied);
            rect.left = Math.min(childInsets.getSystemWindowInsetLeft(), rect.left);
            rect.top = Math.min(childInsets.getSystemWindowInsetTop(), rect.top);
            rect.right = Math.min(childInsets.getSystemWindowInsetRight(), rect.right);
            rect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), rect.bottom);
        }
        int left = rect.left;
        int top = rect.top;
        int right = rect.right;
        int bottom = rect.bottom;
        // The result copies every other part of applied and replaces only the system window
        // insets.
        WindowInsetsCompat.Builder builder = new WindowInsetsCompat.Builder(applied);
        Insets edgeInsets = Insets.of(left, top, right, bottom);
        builder.setSystemWindowInsets(edgeInsets);
        return builder.build();
    }

    @Override
    public final void onFailure(Throwable error) {
        // Records error code 11 against the handler's context and logs the throwable before the
        // listener in c, if any, gets a VastError carrying the throwable's message.
        VastErrorTracker.track(((VastMediationHandler) d).context, 11);
        int defaultFlags = VastMediationHandler.DEFAULT_FLAGS;
        AppLogger.error("a", "Parse VAST failed: ", error);
        if ((VastResponseListener) this.c != null) {
            VastError vastError = new VastError("Parse VAST response failed " + error.getMessage());
            ((VastResponseListener) this.c).callback.onError(vastError);
        }
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        // Kind 20 has the manager in d load another ad and then applies the settings screen's
        // current clock face style; any other kind opens the image picker of the background screen
        // in c.
        switch (b) {
            case 20: {
                ((RewardedAdManager) d).loadAd();
                ActivityClockFaceSettings settings = (ActivityClockFaceSettings) this.c;
                settings.applyClockFaceStyle(settings.getApplicationContext(), ((ActivityClockFaceSettings) this.c).clockFaceStyle);
                return;
            }
            default:
                ((ActivityBackgroundSelect) this.c).openImagePicker();
                return;
        }
    }

    /**
     * Kind 3 keeps colors in c and their positions in d as parallel arrays; two colors sit at 0
     * and 1.
     */
    public p_2(int startColor, int endColor) {
        b = 3;
        c = new int[]{startColor, endColor};
        d = new float[]{0.0F, 1.0F};
    }

    /**
     * Three colors sit at 0, 0.5 and 1.
     */
    public p_2(int startColor, int centerColor, int endColor) {
        b = 3;
        c = new int[]{startColor, centerColor, endColor};
        d = new float[]{0.0F, 0.5F, 1.0F};
    }

    public p_2(Activity activity) {
        b = 1;
        this.c = activity;
    }

    /**
     * Kind 19 stores the preferences file named SPOTIFY in d and a Volley request queue in c; any
     * other kind keeps the context in d and leaves c null for g to fill.
     */
    public p_2(Context context, int kind) {
        b = kind;
        if (kind != 19) {
            d = context;
            c = null;
            return;
        }
        d = context.getSharedPreferences("SPOTIFY", 0);
        c = Volley.newRequestQueue(context);
    }

    /**
     * Kind 11 for n and o: the context goes in d and the zzfm in c, which may be null.
     */
    public p_2(Context context, zzfm zzfm) {
        b = 11;
        d = context;
        this.c = zzfm;
    }

    public p_2(Context context, Object handler, p_2 holder) {
        b = 13;
        this.c = context;
        throw internal("The dialog's negative-button listener");
    }

    /**
     * Kind 0: c wraps the binder in a Messenger for l, and d keeps the bundle.
     */
    public p_2(IBinder binder, Bundle bundle) {
        b = 0;
        c = new Messenger(binder);
        d = bundle;
    }

    /**
     * Kind 5 for f: d takes the owner's store and c its factory.
     */
    public p_2(ViewModelStoreOwner owner) {
        b = 5;
        ViewModelStore viewModelStore = owner.getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            defaultViewModelProviderFactory = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory();
        } else {
            // Owners without their own default get the plain factory, which calls a no-argument
            // constructor.
            defaultViewModelProviderFactory = new ViewModelProvider.NewInstanceFactory();
        }
        c = defaultViewModelProviderFactory;
        d = viewModelStore;
    }

    public p_2(ViewPager pager) {
        b = 9;
        d = pager;
        c = new Rect();
    }

    /**
     * Kind 23 for the indexed getters: d keeps the Gson and c the element as an array; Gson throws
     * IllegalStateException here when the element is not an array.
     */
    public p_2(Gson gson, JsonElement element) {
        b = 23;
        d = gson;
        c = element.getAsJsonArray();
    }

    public p_2(Object first, Object second, int kind) {
        b = kind;
        c = first;
        d = second;
    }

    /**
     * Stores first in d and second in c, the reverse of the three-argument form.
     */
    public p_2(Object first, Object second, int kind, int flag) {
        b = kind;
        c = second;
        d = first;
    }

    /**
     * Kind 7 with the string in c and d null; t returns the string.
     */
    public p_2(String s) {
        this(s, null, 7);
    }

    public p_2(String s, NamedEntry entry) {
        this(s, entry, 14);
    }

    /**
     * Kind 3 from two parallel lists; the size comes from list, so list2 needs at least as many
     * entries, and a null entry in either fails on unboxing.
     */
    public p_2(ArrayList list, ArrayList list2) {
        b = 3;
        int size = list.size();
        c = new int[size];
        d = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) c)[i] = (Integer) list.get(i);
            ((float[]) d)[i] = (Float) list2.get(i);
        }
    }

    /**
     * Kind 6: c is a set compared by identity, so two equal but distinct objects are both kept; d
     * keeps the database.
     */
    public p_2(RoomDatabase helper) {
        b = 6;
        c = Collections.newSetFromMap(new IdentityHashMap<>());
        d = helper;
    }

    @Override
    public final boolean isNavigationVisible() {
        // True only with an action bar whose display options have bit 4 set; without an action bar
        // it is false.
        ActionBar actionBar = ((Activity) c).getActionBar();
        return actionBar != null && (actionBar.getDisplayOptions() & 4) != 0;
    }

    public final void c() {
        throw internal("The call dispatcher and its holder task");
    }

    @Override
    public final Context getActionBarThemedContext() {
        ActionBar actionBar = ((Activity) c).getActionBar();
        if (actionBar != null) {
            return actionBar.getThemedContext();
        }
        return (Activity) c;
    }

    /**
     * Builds the volley directory path under the cache dir of the context in d on the first call
     * and keeps it in c; the File is only a path, so nothing is created on disk here.
     */
    public final File g() {
        if ((File) c == null) {
            c = new File(((Context) d).getCacheDir(), "volley");
        }
        return (File) c;
    }

    @Override
    public final Object getAs(Class clazz) throws SerializationException {
        try {
            // Kind 24: c is the Gson and d the element; any runtime failure from Gson comes back
            // as SerializationException.
            return ((Gson) this.c).fromJson((JsonElement) d, clazz);
        } catch (RuntimeException ex) {
            throw new SerializationException(ex);
        }
    }

    @Override
    public final int getIntAt(int index) {
        try {
            // Any runtime failure, such as an index past the end or a non-numeric element, gives
            // 0. Example: for [5, "x"], index 0 gives 5, index 1 gives 0 and index 9 gives 0.
            return ((JsonArray) c).get(index).getAsInt();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    @Override
    public final JsonValue getObjectAt(int index) {
        try {
            // Wraps the element as kind 24 with the Gson first, so the three-argument constructor
            // puts the Gson in c and the element in d, as getAs and toJson expect; a bad index
            // gives null.
            return new p_2((Gson) d, ((JsonArray) c).get(index), 24);
        } catch (RuntimeException ex) {
            return null;
        }
    }

    @Override
    public final String getStringAt(int index) {
        try {
            // A bad index or an element Gson cannot read as a string gives null.
            return ((JsonArray) c).get(index).getAsString();
        } catch (RuntimeException ex) {
            return null;
        }
    }

    @Override
    public final Drawable getThemeUpIndicator() {
        // Reads homeAsUpIndicator through the action bar style of the themed context, then
        // recycles the array; the drawable is null when the theme leaves the attribute unset.
        TypedArray array = getActionBarThemedContext()
                .obtainStyledAttributes(null, new int[]{android.R.attr.homeAsUpIndicator},
                android.R.attr.actionBarStyle, 0);
        Drawable drawable = array.getDrawable(0);
        array.recycle();
        return drawable;
    }

    @Override
    public final void setActionBarDescription(int descriptionRes) {
        // Both setters change nothing when the activity has no action bar.
        ActionBar actionBar = ((Activity) c).getActionBar();
        if (actionBar != null) {
            actionBar.setHomeActionContentDescription(descriptionRes);
        }
    }

    @Override
    public final void setActionBarUpIndicator(Drawable indicator, int descriptionRes) {
        ActionBar actionBar = ((Activity) c).getActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(indicator);
            actionBar.setHomeActionContentDescription(descriptionRes);
        }
    }

    /**
     * Sends through the Messenger in c with arg1 fixed at 1; a dead remote end surfaces to the
     * caller as RemoteException.
     */
    public final void l(int what, Bundle bundle, Messenger replyTo) throws RemoteException {
        Message message = Message.obtain();
        message.what = what;
        message.arg1 = 1;
        message.setData(bundle);
        message.replyTo = replyTo;
        ((Messenger) c).send(message);
    }

    public final void n(zzfb event) {
        // Any throwable while building or sending the record, the transport step included, is
        // caught and only logged under the BillingLogger tag, so callers never see a failure.
        try {
            zzfy builder = zzfz.zzv();
            zzfm zzfm = (zzfm) this.c;
            if (zzfm != null) {
                builder.zzk(zzfm);
            }
            builder.zzi(event);
            throw internal("The billing log transport");
        } catch (Throwable t) {
            zzb.zzj("BillingLogger", "Unable to log.");
        }
    }

    /**
     * Same path as n, but the event goes in through zzj instead of zzi.
     */
    public final void o(zzff event) {
        try {
            zzfy builder = zzfz.zzv();
            zzfm zzfm = (zzfm) this.c;
            if (zzfm != null) {
                builder.zzk(zzfm);
            }
            builder.zzj(event);
            throw internal("The billing log transport");
        } catch (Throwable t) {
            zzb.zzj("BillingLogger", "Unable to log.");
        }
    }

    /**
     * Hands the response text and the listener in c to the handler in d; onFailure is the matching
     * path for failed requests.
     */
    @Override
    public final void onSuccess(String response) {
        ((VastMediationHandler) d).parseVast(response, (VastResponseListener) c);
    }

    @Override
    public final String t() {
        return (String) c;
    }

    @Override
    public final String toJson() {
        return ((Gson) c).toJson((JsonElement) d);
    }

    /**
     * For a role whose objects are package-private or unknown library members: the library keeps
     * its own copy of the role, and this one cannot reach them.
     */
    private static UnsupportedOperationException internal(String what) {
        return new UnsupportedOperationException(what + " are internal to their library");
    }
}
