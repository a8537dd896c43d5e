/*
 * Base for device replies: each subclass turns its error bytes into an int through getRetCode, and
 * the static helpers check a reply's framing. A reader calls checkFrameHead first, which consumes
 * the 20-byte header and returns the payload length, then reads the payload, then calls
 * checkFrameTail to consume and verify the 4-byte tail. Every failed check throws IOException,
 * which @SneakyThrows lets through without a throws clause.
 */
package com.obvarix.app.lingxinled.net.command;

import com.esotericsoftware.kryo.io.Input;
import com.obvarix.app.lingxinled.codec.ByteUtils;

import java.io.IOException;

import lombok.SneakyThrows;

public abstract class IAcknowledge {
    //抽象判断错误码
    public abstract int getRetCode();

    @SneakyThrows
    public static int checkFrameHead(Input in, Class<?> type, int sid){
        // Header layout as checked below: bytes 0-3 sync, byte 5 zero, bytes 6-7 command, 10-13
        // sequence number, 14-17 frame length, 18-19 message length; bytes 4, 8 and 9 are not
        // checked.
        byte[] headBuffer = new byte[20];

        // A single read that returns fewer than 20 bytes counts as a bad header; it is not
        // retried.
        int len = in.read(headBuffer);
        if (len < headBuffer.length) {
            throw new IOException(type.getSimpleName() + " msg header length incorrect: " + len);
        }

        if (headBuffer[0] != (byte) 0x55 ||
                headBuffer[1] != (byte) 0xAA ||
                headBuffer[2] != (byte) 0x00 ||
                headBuffer[3] != (byte) 0x00) {
            throw new IOException(type.getSimpleName() + " frame header error");
        }

        if(headBuffer[5] != (byte)0x00){
            throw new IOException(type.getSimpleName() + " frame header error");
        }

        // Only these six reply types get a command check; for any other class the check is
        // skipped.
        if(type.equals(ConfigQueryAck.class)){
            if(headBuffer[6] != (byte)0x00 || headBuffer[7] != (byte)0xA3){
                throw new IOException(type.getSimpleName() + " frame header error");
            }
        }else if(type.equals(CharLibraryUpdateAck.class)){
            if(headBuffer[6] != (byte)0x00 || headBuffer[7] != (byte)0xD0 ){
                throw new IOException(type.getSimpleName() + " frame header error");
            }
        }else if(type.equals(DisplayUpdateAck.class)){
            if(headBuffer[6] != (byte)0x00 || headBuffer[7] != (byte)0xDA ){
                throw new IOException(type.getSimpleName() + " frame header error");
            }
        }else if(type.equals(FirmwareUpdateAck.class)){
            if(headBuffer[6] != (byte)0x00 || headBuffer[7] != (byte)0xD5 ){
                throw new IOException(type.getSimpleName() + " frame header error");
            }
        }else if(type.equals(NetConfigAck.class)){
            if(headBuffer[6] != (byte)0x00 || headBuffer[7] != (byte)0xCA ){
                throw new IOException(type.getSimpleName() + " frame header error");
            }
        }else if(type.equals(ScreenConfigAck.class)){
            if(headBuffer[6] != (byte)0x00 || headBuffer[7] != (byte)0xC1 ){
                throw new IOException(type.getSimpleName() + " frame header error");
            }
        }

        int sn = ByteUtils.bytesToIntAt(headBuffer, 10, 4);
        // The sequence number must equal the caller's sid; CharLibraryUpdateAckSerializer passes
        // 0.
        if (sn != sid) {
            throw new IOException(type.getSimpleName() + " frame header error");
        }

        int frameLen = ByteUtils.bytesToIntAt(headBuffer, 14, 4);
        int msgLen = ByteUtils.bytesToIntAt(headBuffer, 18, 2);
        // Equal lengths mean the whole payload is in this frame; for example, frameLen 4 with
        // msgLen 4 passes and returns 4.
        if (frameLen != msgLen) {
            throw new IOException(type.getSimpleName() + " msg segmented, data length: " + frameLen);
        }
        return frameLen;
    }

    @SneakyThrows
    public static void checkFrameTail(Input in, Class<?> type){
        byte[] tailBuffer = new byte[4];

        int len = in.read(tailBuffer);
        if (len < tailBuffer.length) {
            throw new IOException(type.getSimpleName() + " msg tail length incorrect: " + len);
        }

        if (tailBuffer[0] != (byte) 0x00 ||
                tailBuffer[1] != (byte) 0x00 ||
                tailBuffer[2] != (byte) 0x0D ||
                tailBuffer[3] != (byte) 0x0A) {
            throw new IOException(type.getSimpleName() + " frame tail incorrect");
        }
    }


}
