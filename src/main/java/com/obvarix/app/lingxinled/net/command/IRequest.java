/*
 * Base for requests; subclasses only report their payload length.
 */
package com.obvarix.app.lingxinled.net.command;

public abstract class IRequest {
    //求得你将要发送的请求数据长度  不包含数据头与数据尾对应的20个字节与4 共24个字节
    public abstract int getReqSize();
}
