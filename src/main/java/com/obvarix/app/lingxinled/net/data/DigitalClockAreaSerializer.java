/*
 * Writes a digital clock area: the header and coordinates, the minute adjustment and the attribute
 * count, then each block attribute and the text type set through their registered Kryo
 * serializers. read forwards to a helper.
 */
package com.obvarix.app.lingxinled.net.data;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.Serializer;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;

final class DigitalClockAreaSerializer extends Serializer<DigitalClockArea> {

    @Override
    public void write(Kryo kryo, Output output, DigitalClockArea object) {
        writeDigitalClockArea(kryo, output, object);
    }

    @Override
    public DigitalClockArea read(Kryo kryo, Input input, Class<DigitalClockArea> type) {
        return readDigitalClockArea(kryo, input, type);
    }

    public void writeDigitalClockArea(Kryo kryo, Output output, DigitalClockArea object) {
        output.write(object.isBackground);
        output.write(object.dataSize);
        output.write(object.areaType);
        output.write(object.startX);
        output.write(object.startY);
        output.write(object.endXX);
        output.write(object.endYY);
        output.write(object.ajustMinute);
        output.write(object.nofAreaAttributeBytes);
        // The count written above is taken as stored and is not checked against blockAttributes,
        // so the caller has to keep the two in step.
        for (BlockAttribute blockAtt : object.blockAttributes)
            kryo.writeObject(output, blockAtt);
        // There is no null check here, unlike the analog clock serializer, so textTypeSet has to
        // be set before writing because it is always passed to kryo.writeObject.
        kryo.writeObject(output, object.textTypeSet);
    }

    public DigitalClockArea readDigitalClockArea(Kryo kryo, Input input, Class<DigitalClockArea> type) {
        return null;
    }

}
