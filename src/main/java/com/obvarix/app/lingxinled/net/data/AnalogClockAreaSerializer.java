/*
 * Writes an analog clock area to a Kryo output as a flat byte record. The header and clock
 * settings go out field by field in a fixed order, then each block attribute goes through the
 * serializer Kryo has registered for BlockAttribute, and then the optional text type set follows.
 * write and read only forward to the named helpers.
 */
package com.obvarix.app.lingxinled.net.data;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.Serializer;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;

final class AnalogClockAreaSerializer extends Serializer<AnalogClockArea> {

    @Override
    public void write(Kryo kryo, Output output, AnalogClockArea object) {
        writeAnalogClockArea(kryo, output, object);
    }

    @Override
    public AnalogClockArea read(Kryo kryo, Input input, Class<AnalogClockArea> type) {
        return readAnalogClockArea(kryo, input, type);
    }

    /**
     * The field order here is the wire layout, so moving a line changes the record the receiver
     * has to parse.
     */
    public void writeAnalogClockArea(Kryo kryo, Output output, AnalogClockArea object) {
        output.write(object.isBackground);
        output.write(object.dataSize);
        output.write(object.areaType);
        output.write(object.startX);
        output.write(object.startY);
        output.write(object.endXX);
        output.write(object.endYY);
        output.write(object.ajustMinute);
        output.write(object.hourColor);
        output.write(object.minuteColor);
        output.write(object.secColor);
        output.write(object.hourWidth);
        output.write(object.minuteWidth);
        output.write(object.secWidth);
        output.write(object.plateAnalog);
        output.write(object.nofBlocks);
        for(BlockAttribute blockAtt : object.blockAttributes)
            kryo.writeObject(output,blockAtt);
        // When textTypeSet is null nothing is written for it, so the record ends after the last
        // block attribute.
        if(object.textTypeSet != null){
            kryo.writeObject(output,object.textTypeSet);
        }
    }

    public AnalogClockArea readAnalogClockArea(Kryo kryo, Input input, Class<AnalogClockArea> type) {
        return null;
    }

}
