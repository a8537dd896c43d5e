/*
 * Iterator that returns the same RequestPacket on every next call, so each pass sends the next
 * frame. hasNext holds before the first frame and while sentSize is below totalSize.
 */
package com.obvarix.app.lingxinled.net;

import java.util.Iterator;

class PacketIterator implements Iterator {
    final RequestPacket packet;

    PacketIterator(RequestPacket packet) {
        this.packet = packet;
    }

    public RequestPacket getPacket() {
        return packet;
    }

    @Override
    public boolean hasNext() {
        return packet.pipe == null || packet.sentSize < packet.totalSize;
    }

    @Override
    public Object next() {
        return this.getPacket();
    }

    @Override
    public void remove() {

    }
}
