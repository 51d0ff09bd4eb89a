package app.io;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Buffers input from an {@link InputStream} for reading lines.
 *
 * <p>This class is used for buffered reading of lines. For purposes of this class, a line ends
 * with "\n" or "\r\n". Only the charset {@code StandardCharsets.UTF_8} is accepted.
 */
public final class LineReader implements Closeable {
  /**
   * Line ends are found by scanning for LF only; a CR is dropped only when it sits right before
   * that LF.
   */
  private static final byte CR = (byte) '\r';
  private static final byte LF = (byte) '\n';

  /*
   * Buffered data is stored in {@code buf}. As long as no exception occurs, 0 <= pos <= end
   * and the data in the range [pos, end) is buffered for reading. At end of input, if there is
   * an unterminated line, we set end == -1, otherwise end == pos. If the underlying
   * {@code InputStream} throws an {@code IOException}, end may remain as either pos or -1.
   */
  public byte[] buf;
  /**
   * Buffered bytes are [pos, end); end == -1 marks an unterminated line left when input ended.
   */
  public int pos;
  public int end;
  public final InputStream in;
  public final Charset charset;

  /**
   * Constructs a new {@code LineReader} with the specified charset.
   *
   * @param in the {@code InputStream} to read data from.
   * @param charset the charset used to decode data.
   * @throws NullPointerException if {@code charset} is null.
   * @throws IllegalArgumentException if the specified charset is not supported.
   */
  public LineReader(InputStream in, Charset charset) {
    // Throwing null raises a NullPointerException, which matches the documented contract for a
    // null charset.
    if (charset == null) throw null;
    if (!charset.equals(StandardCharsets.UTF_8)) {
      throw new IllegalArgumentException("Unsupported encoding");
    }

    this.in = in;
    this.charset = charset;
    // A line longer than 8192 bytes is collected across several fills in the loop below.
    buf = new byte[8192];
  }

  /**
   * Closes the reader by closing the underlying {@code InputStream} and
   * marking this reader as closed.
   *
   * @throws IOException for errors when closing the underlying {@code InputStream}.
   */
  public void close() throws IOException {
    // Locking on the stream makes close and readLine exclusive, so a line read never runs against
    // a nulled buffer.
    synchronized (in) {
      if (buf != null) {
        buf = null;
        in.close();
      }
    }
  }

  /**
   * Reads the next line. A line ends with {@code "\n"} or {@code "\r\n"},
   * this end of line marker is not included in the result.
   *
   * @return the next line from the input.
   * @throws IOException for underlying {@code InputStream} errors.
   * @throws EOFException for the end of source stream.
   */
  public String readLine() throws IOException {
    synchronized (in) {
      if (buf == null) {
        throw new IOException("LineReader is closed");
      }

      // Read more data if we are at the end of the buffered data.
      // Though it's an error to read after an exception, we will let {@code fill()}
      // throw again if that happens; thus we need to handle end == -1 as well as end == pos.
      if (pos >= end) {
        fill();
      }
      // Try to find LF in the buffered data and return the line if successful.
      for (int i = pos; i != end; ++i) {
        if (buf[i] == LF) {
          // The i != pos guard keeps buf[i - 1] inside the current data; a CR left at the end of
          // the previous fill is stripped by out.toString().
          int newEnd = (i != pos && buf[i - 1] == CR) ? i - 1 : i;
          String res = new String(buf, pos, newEnd - pos, charset.name());
          pos = i + 1;
          return res;
        }
      }

      // Let's anticipate up to 80 characters on top of those already read.
      ByteArrayOutputStream out = new ByteArrayOutputStream(end - pos + 80) {
        @Override
        public String toString() {
          // This strips a CR that was the last byte of a previous chunk when the LF arrived at the
          // start of the next fill.
          int length = (count > 0 && buf[count - 1] == CR) ? count - 1 : count;
          try {
            return new String(buf, 0, length, charset.name());
          } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e); // Since we control the charset this will never happen.
          }
        }
      };

      // Each fill overwrites buf from index 0, so the pending bytes are copied into out before
      // refilling.
      while (true) {
        out.write(buf, pos, end - pos);
        // Mark unterminated line in case fill throws EOFException or IOException.
        end = -1;
        fill();
        // Try to find LF in buffered data and return the line if successful.
        for (int i = pos; i != end; ++i) {
          if (buf[i] == LF) {
            // If LF is the first byte of the new fill, nothing more is appended and out already
            // holds the whole line.
            if (i != pos) {
              out.write(buf, pos, i - pos);
            }
            pos = i + 1;
            return out.toString();
          }
        }
      }
    }
  }

  /**
   * Reads new input data into the buffer. Call only when buffer is empty.
   */
  public void fill() throws IOException {
    int result = in.read(buf, 0, buf.length);
    // A read of 0 bytes is not end of input; it leaves pos == end == 0, and the loop fills again.
    if (result == -1) throw new EOFException();
    pos = 0;
    end = result;
  }
}
