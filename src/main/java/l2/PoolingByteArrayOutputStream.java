package l2;

import com.android.volley.toolbox.ByteArrayPool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Byte stream whose buffers are taken from the pool and handed back to it whenever they are
 * replaced or the stream is closed.
 */
public final class PoolingByteArrayOutputStream extends ByteArrayOutputStream {
    public final ByteArrayPool pool;

    @Override
    public final synchronized void write(int b) {
        // Growing before super.write means the superclass never grows buf itself, so every buffer
        // comes from the pool.
        expand(1);
        super.write(b);
    }

    @Override
    public final synchronized void write(byte[] b, int off, int len) {
        expand(len);
        super.write(b, off, len);
    }

    public PoolingByteArrayOutputStream(ByteArrayPool pool, int initialSize) {
        this.pool = pool;
        // At least 256 bytes are requested, even for a smaller initialSize.
        this.buf = pool.getBuf(Math.max(initialSize, 256));
    }

    @Override
    public final void close() throws IOException {
        // The buffer goes back to the pool here, and buf is cleared so this stream stops using it.
        pool.returnBuf(buf);
        buf = null;
        super.close();
    }

    /**
     * Not synchronized itself; callers within write already hold the lock.
     */
    public final void expand(int minCapacity) {
        if (count + minCapacity <= buf.length) {
            return;
        }
        // The new buffer is twice the needed size. For example, count 300 plus 100 more bytes
        // requests 800. The old buffer goes back to the pool after its bytes are copied.
        byte[] newBuf = pool.getBuf((count + minCapacity) * 2);
        System.arraycopy(buf, 0, newBuf, 0, count);
        pool.returnBuf(buf);
        buf = newBuf;
    }

    @Override
    public final void finalize() {
        // Ensure the buf gets returned to the pool
        pool.returnBuf(buf);
    }
}
