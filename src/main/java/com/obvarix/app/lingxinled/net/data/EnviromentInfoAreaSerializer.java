/*
 * Writes an environment info area: the common header and coordinates, the reserved field,
 * accuracy, alarm setting, threshold, adjustment and color, then the block count. After that, each
 * block attribute and the text type set go out through their registered Kryo serializers. read
 * forwards to a helper.
 */
package com.obvarix.app.lingxinled.net.data;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.Serializer;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;

final class EnviromentInfoAreaSerializer extends Serializer<EnviromentInfoArea> {

    @Override
    public void write(Kryo kryo, Output output, EnviromentInfoArea object) {
        writeEnviromentInfoArea(kryo, output, object);
    }

    @Override
    public EnviromentInfoArea read(Kryo kryo, Input input, Class<EnviromentInfoArea> type) {
        return readEnviromentInfoArea(kryo, input, type);
    }

    public void writeEnviromentInfoArea(Kryo kryo, Output output, EnviromentInfoArea object) {
        output.write(object.isBackground);
        output.write(object.dataSize);
        output.write(object.areaType);
        output.write(object.startX);
        output.write(object.startY);
        output.write(object.endXX);
        output.write(object.endYY);
        output.write(object.reserve);
        output.write(object.accuracy);
        output.write(object.alarmSetting);
        output.write(object.alarmThreshold);
        output.write(object.alarmAjust);
        output.write(object.alarmColor);
        // nofBlocks is written as stored and the loop emits every element of blockAttributes, so
        // the two must agree; textTypeSet must be non-null because it is written with no check.
        output.write(object.nofBlocks);
        for (BlockAttribute blockAtt : object.blockAttributes)
            kryo.writeObject(output, blockAtt);
        kryo.writeObject(output, object.textTypeSet);
    }

    public EnviromentInfoArea readEnviromentInfoArea(Kryo kryo, Input input, Class<EnviromentInfoArea> type) {
        return null;
    }

}
