package l2;

import com.android.volley.toolbox.ByteArrayPool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Byte stream whose buffers are taken from pool a_2 and handed back to it whenever they are
 * replaced or the stream is closed.
 */
public final class i_2 extends ByteArrayOutputStream {
    public final ByteArrayPool b;

    @Override
    public final synchronized void write(int b) {
        d(1);
        super.write(b);
    }

    @Override
    public final synchronized void write(byte[] b, int off, int len) {
        d(len);
        super.write(b, off, len);
    }

    public i_2(ByteArrayPool pool, int initialSize) {
        this.b = pool;
        // At least 256 bytes are requested, even for a smaller initialSize.
        this.buf = pool.getBuf(Math.max(initialSize, 256));
    }

    @Override
    public final void close() throws IOException {
        b.returnBuf(buf);
        buf = null;
        super.close();
    }

    public final void d(int minCapacity) {
        if (count + minCapacity <= buf.length) {
            return;
        }
        // The new buffer is twice the needed size. For example, count 300 plus 100 more bytes
        // requests 800. The old buffer goes back to the pool after its bytes are copied.
        byte[] newBuf = b.getBuf((count + minCapacity) * 2);
        System.arraycopy(buf, 0, newBuf, 0, count);
        b.returnBuf(buf);
        buf = newBuf;
    }

    @Override
    public final void finalize() {
        // Ensure the buf gets returned to the pool
        b.returnBuf(buf);
    }
}
