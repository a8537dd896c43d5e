/*
 * Writes the top-level display record: controller model, screen width and height, color mode,
 * program count and reserved bytes, followed by every program through the serializer Kryo has
 * registered for ProgramData. Those programs in turn hold the areas written by the other
 * serializers in this package.
 */
package com.obvarix.app.lingxinled.net.data;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.Serializer;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;

final class DisplayDataSerializer extends Serializer<DisplayData> {

    @Override
    public void write(Kryo kryo, Output output, DisplayData object) {
        writeDisplayData(kryo, output, object);
    }

    @Override
    public DisplayData read(Kryo kryo, Input input, Class<DisplayData> type) {
        return readDisplayData(kryo, input, type);
    }

    public void writeDisplayData(Kryo kryo, Output output, DisplayData object) {
        output.write(object.ControllerModel);
        output.write(object.screenWidh);
        output.write(object.screenHeight);
        output.write(object.colorMode);
        // nofProgram is written as stored while the loop writes every entry of programDatas, so
        // the two must be kept equal.
        output.write(object.nofProgram);
        output.write(object.reserve);
        for (ProgramData progData : object.programDatas) {
            kryo.writeObject(output, progData);
        }
    }

    public DisplayData readDisplayData(Kryo kryo, Input input, Class<DisplayData> type) {
        return null;
    }

}
