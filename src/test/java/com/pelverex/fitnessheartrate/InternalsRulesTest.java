/*
 * Plain unit tests without Robolectric. One runs a FrameWriter on its own writer thread with its
 * channel replaced by a counting stub; the other computes SunTimes for a fixed midday.
 */
package com.pelverex.fitnessheartrate;

import org.junit.Test;

import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.Connection;
import unnamed.FrameWriter;
import unnamed.ProtocolException;
import unnamed.SunTimes;

import static org.junit.Assert.*;

/** Rules of internal parts that the app does not reach: the socket's frame writer and the twilight times. */
public class InternalsRulesTest {
    @Test
    public void closedWriterStillWritesEveryQueuedFrame() throws Exception {
        final AtomicInteger written = new AtomicInteger();
        FrameWriter writer = new FrameWriter(new Connection() {
            // Rethrows any protocol failure so that it surfaces instead of being swallowed.
            @Override public void fail(ProtocolException e) { throw e; }
        }, "test", 1);
        writer.channel = new WritableByteChannel() {
            @Override public int write(ByteBuffer buffer) {
                written.incrementAndGet();
                // Consumes the whole buffer in one call, so each write call counts one frame.
                int n = buffer.remaining();
                buffer.position(buffer.limit());
                return n;
            }
            @Override public boolean isOpen() { return true; }
            @Override public void close() {}
        };
        for (byte i = 0; i < 4; i++)
            writer.sendFrame((byte) 1, false, new byte[] {i});
        // Closed is set before the thread starts, yet all four queued frames must still be
        // written, which shows as exactly 4 write calls.
        writer.closed = true;
        writer.writerThread.start();
        writer.writerThread.join(2000);
        assertEquals(4, written.get());
    }

    @Test
    public void sunriseComesBeforeSunset() {
        // 2024-06-21 12:00 UTC at 52.5 N, 13.4 E: midday.
        long noon = 1718971200000L;
        SunTimes times = new SunTimes();
        times.compute(noon, 52.5, 13.4);
        assertTrue(times.sunrise < noon && noon < times.sunset);
        assertEquals(0, times.state);
    }
}
