/*
 * Builds WebSocket frames and queues them for a writer thread that drains them into a channel.
 * sendFrame encodes the payload, lets only one close frame through after closing, and queues the
 * buffer. The writer loops until closed or interrupted, then writes the frames still waiting; an
 * IO error goes to the owner's fail method.
 */
package unnamed;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;
import java.util.Random;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class FrameWriter {
    public Connection owner;
    public final Random random = new Random();

    public BlockingQueue<ByteBuffer> queue;

    public WritableByteChannel channel;

    public volatile boolean closed = false;
    public boolean closeSent = false;

    public final Thread writerThread = Connection.threadFactory.newThread(new Runnable(){
        @Override
        public void run(){
            try {
                while(!closed && !Thread.interrupted()){
                    ByteBuffer buffer = queue.take();
                    channel.write(buffer);
                }
                // The count is read once, so frames added during this flush stay in the queue.
                for(int i=0, queued=queue.size(); i<queued; i++){
                    ByteBuffer buffer = queue.take();
                    channel.write(buffer);
                }
            } catch (IOException e) {
                owner.fail(new ProtocolException("IO Exception", e));
            } catch (InterruptedException e) {}
        }
    });

    public FrameWriter(Connection owner, String debugName, int id){
        writerThread.setName(debugName + "Writer-" + id);
        this.owner = owner;
        queue = new LinkedBlockingQueue<ByteBuffer>();
    }

    public final ByteBuffer buildFrame(byte opcode, boolean mask, byte[] data){
        int length = 2;
        if(mask) length += 4;

        // Extended payload length field
        if(data.length >= 126)
            if(data.length <= 65535) length += 2;
            else length += 8;

        // Example: a 200-byte masked payload gives 2 header + 4 key + 2 extended length + 200 =
        // 208 bytes.
        length += data.length;

        ByteBuffer buffer = ByteBuffer.allocate(length);

        buffer.put((byte)(opcode | 128)); // Final frame

        if(data.length < 126){
            buffer.put((byte)((mask?0x80:0x00) | data.length));
        } else if(data.length <= 0xffff){
            buffer.put((byte)((mask?0x80:0x00) | 126));
            buffer.putShort((short)data.length);
        } else {
            buffer.put((byte)((mask?0x80:0x00) | 127));
            // The 8-byte length is written as four zero bytes, then the int length, since a Java
            // array length always fits in an int.
            buffer.putInt(0);
            buffer.putInt(data.length);
        }

        if(mask){
            byte[] maskingKey = new byte[4];
            random.nextBytes(maskingKey);
            buffer.put(maskingKey);
            // Each payload byte is XORed with key byte i % 4, so payload byte 5 uses key byte 1.
            for(int i=0; i<data.length; i++){
                buffer.put((byte)(data[i] ^ maskingKey[i % 4]));
            }
        } else {
            buffer.put(data);
        }

        ((Buffer) buffer).flip();

        return buffer;
    }

    public synchronized void sendFrame(byte opcode, boolean mask, byte[] data){

        ByteBuffer buffer = buildFrame(opcode, mask, data);

        // The frame is built before this check; after closing, only one frame with opcode 0x8
        // passes, and any later frame throws.
        if(this.closed && (this.closeSent || opcode != 0x8)) throw new ProtocolException("Shouldn't be sending");
        if(opcode == 0x8) this.closeSent = true;

        queue.add(buffer);
    }
}
