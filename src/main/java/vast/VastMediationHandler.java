/*
 * Holds an Android Context and uses it for three independent jobs: building SQLite open helpers
 * whose database lives in the no-backup directory, opening a URI in an activity that can view it,
 * and parsing a VAST XML string. create() validates its configuration before delegating to the
 * framework helper factory. parseVast() turns any parsing exception into a tracked error, a log
 * entry and an onError call on the listener.
 */
package vast;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.exoplayer2.audio.m_2;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import core.VastError;

import java.io.StringReader;
import java.util.ArrayList;

import logging.AppLogger;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import response.VastResponseListener;

import session.VastContext;

import tracking.VastErrorTracker;

import util.XmlUtils;

public final class VastMediationHandler implements SupportSQLiteOpenHelper.Factory {
    public static final int DEFAULT_FLAGS = 0;
    public final Context context;

    public VastMediationHandler(Context context) {
        this.context = context;
    }

    public VastMediationHandler(Context context, VastContext vastContext) {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        this.context = context;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configRequest) {
        // Checks run in a fixed order: callback, then context, then name. A configuration missing
        // several of them reports only the first, and an empty or null name is rejected like a
        // missing one.
        String str = (String) configRequest.name;
        SupportSQLiteOpenHelper.Callback vastCallback = (SupportSQLiteOpenHelper.Callback) configRequest.callback;
        if (vastCallback != null) {
            Context context2 = this.context;
            if (context2 != null) {
                if (TextUtils.isEmpty(str)) {
                    throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
                }
                // The helper always keeps its database in the no-backup directory.
                return new FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(context2)
                        .name(str).callback(vastCallback).noBackupDirectory(true).build());
            }
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        throw new IllegalArgumentException("Must set a callback to create the configuration.");
    }

    public void openUri(Uri uri) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(uri);
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which startActivity needs when the context
        // is not an activity.
        intent.addFlags(268435456);
        Context context2 = this.context;
        // Starting only when some activity resolves the intent avoids ActivityNotFoundException;
        // otherwise the call does nothing.
        if (!context2.getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
            context2.startActivity(intent);
        }
    }

    public void parseVast(String str, VastResponseListener vastResponseListener) {
        try {
            XmlPullParser newPullParser = XmlPullParserFactory.newInstance().newPullParser();
            newPullParser.setInput(new StringReader(str));
            // Moves the parser off the start-of-document event before XmlUtils.parse reads it.
            newPullParser.next();
            m_2.x(XmlUtils.parse(newPullParser, AppLogger.class));
        } catch (Exception e) {
            // Every exception in the try block ends here, including one thrown after parsing. 1 is
            // passed to VastErrorTracker.track and the failure is logged. The listener, if
            // present, gets a VastError whose text has the exception message appended with no
            // separator.
            VastErrorTracker.track(this.context, 1);
            AppLogger.log("a", "Parse VAST failed: ", e);
            if (vastResponseListener != null) {
                VastError vastError = new VastError("Parse VAST response failed" + e.getMessage());
                vastResponseListener.callback.onError(vastError);
            }
            return;
        }
    }
}
