/*
 * Encodes a screen-configuration request: enableBits first, then optional fields chosen by bits,
 * eight from the first flag byte and three from the second, always in bit order; decoding returns
 * null.
 */
package com.obvarix.app.lingxinled.net.command;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.Serializer;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;

final class ScreenConfigReqSerializer extends Serializer<ScreenConfigReq>{


	@Override
	public ScreenConfigReq read (Kryo kryo, Input input, Class<ScreenConfigReq> type) {
		return null;
	}
	@Override
	public void write (Kryo kryo, Output output, ScreenConfigReq object) {
		// enableBits needs at least two bytes, because the second byte is tested below even when
		// none of its fields are wanted.
		output.write(object.enableBits);
		if((object.enableBits[0]&0x01)==0x01)
			output.write(object.resolutionNColor);//分辨率及灰度
		if((object.enableBits[0]&0x02)==0x02)
			output.write(object.OEDAPolarity);	//行驱，信号极性
		if((object.enableBits[0]&0x04)==0x04)
			output.write(object.traverseType);	//轮播模式
		if((object.enableBits[0]&0x08)==0x08)
			output.write(object.traverseSet);	//轮播设置
		if((object.enableBits[0]&0x10)==0x10)
			output.write(object.time);		//时间设置,校时
		if((object.enableBits[0]&0x20)==0x20)
			output.write(object.onOff);		//开关机
		if((object.enableBits[0]&0x40)==0x40)
			output.write(object.onOffSchedule);//开关机时间计划
		if((object.enableBits[0]&0x80)==0x80)
			output.write(object.brightness);	//亮度设置
		// Example: enableBits of {0x81, 0x02} writes resolutionNColor, brightness, then language,
		// in that order.
		if((object.enableBits[1]&0x01)==0x01)
			output.write(object.timeAuth);	//时效管理
		if((object.enableBits[1]&0x02)==0x02)
			output.write(object.language);	//语言管理
		if((object.enableBits[1]&0x04)==0x04)
			output.write(object.test);	//屏幕测试
		
	}
}
