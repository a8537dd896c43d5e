/*
 * Packs a bitmap into one-bit-per-pixel colour planes, one plane for each colour the mode
 * provides. The planes are stored back to back, and each is height rows of whole bytes. Planes not
 * chosen by the colour's bit mask are filled with 0xFF instead of being sampled.
 */
package com.obvarix.app.lingxinled.codec;

import android.graphics.Bitmap;

import com.obvarix.app.lingxinled.bean.enums.Color;
import com.obvarix.app.lingxinled.bean.enums.ScreenColorMode;

import java.util.Arrays;

public class BitmapEncoder {
    public static byte[] encode (Bitmap sourceBitmap, ScreenColorMode mode, Color color) {
        byte numberOfColor = mode.getValue();
        boolean[] planeSelected = new boolean[numberOfColor];
        for (int i = 0; i < numberOfColor; i++) {
            // Plane i is chosen when bit i of the colour value is set. For example, value 2 with
            // two planes chooses only plane 1.
            planeSelected[i] = ((1 << i) & color.getValue()) == (1 << i);
        }
        int width =  sourceBitmap.getWidth();
        int height = sourceBitmap.getHeight();
        int lengthPerColorPlane;
        int lengthOfReturn;
        // Rows are rounded up to whole bytes. Width 10 gives 2 bytes per row, so 16 rows and two
        // planes give 64 bytes.
        if (width % 8 == 0) {
            lengthPerColorPlane = width / 8;
        } else {
            lengthPerColorPlane = width / 8 + 1;
        }
        lengthOfReturn = lengthPerColorPlane * height * numberOfColor;
        byte[] result = new byte[lengthOfReturn];
        int pixel;
        byte value;
        for (int colorPlane = 0; colorPlane < numberOfColor; colorPlane++) {
            if (planeSelected[colorPlane]) {
                for (int row = 0; row < height; row++) {
                    for (int colorByte = 0; colorByte < lengthPerColorPlane; colorByte++) {
                        value = 0;
                        for (int bit = 0; bit < 8; bit++) {
                            int columnPosition = colorByte * 8 + bit;
                            if (columnPosition >= width) {
                                // Padding columns past the right edge read as opaque white, so
                                // they encode as 1 bits.
                                pixel = 0xffffffff;
                            } else {
                                pixel = sourceBitmap.getPixel(columnPosition, row);
                            }
                            // red pixels become 0 bits, everything else 1
                            value |= (0xFFFF0000 == pixel ? 0 : 1) << bit;
                        }
                        // Bit 0 of each byte holds its leftmost pixel. The index is the plane
                        // offset, then the row offset, then the byte within the row.
                        result[lengthPerColorPlane * height * colorPlane + row * lengthPerColorPlane + colorByte] = value;
                    }
                }
            } else {
                Arrays.fill(result, lengthPerColorPlane * height * colorPlane, lengthPerColorPlane * height * (colorPlane + 1), (byte)0xFF);
            }
        }
        return result;
    }
}
