/*
 * Declares three methods that each take a Messenger; two also take a media id, one of those a
 * session token.
 */
package android.support.v4.media;

import android.os.Messenger;
import android.support.v4.media.session.MediaSessionCompat;

public interface n_2 {
    void e(Messenger messenger, String mediaId,
            MediaSessionCompat.Token token);

    void a(Messenger messenger, String mediaId);

    void d(Messenger messenger);
}
