/*
 * Renders a line of text with a chosen font, size, color and style into a pixel bit array for an
 * LED area, and records one MixPage per page on that area. getBytes draws the text into a bitmap
 * whose width is a whole number of area widths, then walks it page by page and color plane by
 * color plane, packing eight pixels per byte with 0 meaning lit. The setters change the style
 * before getBytes runs, and getBytes stores the page count that getNofPages returns.
 */
package com.obvarix.app.lingxinled.subview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.app.obvarix.tianwanframe.util.DebugLog;
import com.obvarix.app.lingxinled.app.Application;
import com.obvarix.app.lingxinled.codec.HexUtil;
import com.obvarix.app.lingxinled.bean.enums.Color;
import com.obvarix.app.lingxinled.bean.enums.Font;
import com.obvarix.app.lingxinled.bean.enums.FontSize;
import com.obvarix.app.lingxinled.bean.enums.ScreenColorMode;
import com.obvarix.app.lingxinled.bean.sub.MixPage;
import com.obvarix.app.lingxinled.bean.zone.MixModel;

import java.util.Arrays;

public class LEDText
{
	/**
	 * Page count written by getBytes; it is 0 until then unless setNofPages is called.
	 */
	private int nofPages;
	private final Color DEFAULT_FONT_COLOR = Color.RED;
	private final Font DEFAULT_FONT = Font.SIM_SONG;
	private String content;
	private FontSize fontSize;
	private Font textFont;
	private Color color;
	private boolean isBold;
	private boolean isItalic;
	private boolean isUnderline;
	
	public LEDText(String content)
	{
		super();
		this.content = content;
		this.isBold = false;
		this.isItalic = false;
		this.isUnderline = false;
		textFont = DEFAULT_FONT;
		fontSize = FontSize.SIZE_16;
		color = DEFAULT_FONT_COLOR;
	}

	/**
	 * Sums each character's width rounded up, so the total can exceed the drawn width; widths 7.2
	 * and 7.9 give 8 + 8 = 16. Null or empty text gives 0.
	 */
	public static int getTextWidth(Paint textPaint, String str)
	{
		int iRet = 0;
		if (str != null && str.length() > 0)
		{
			int len = str.length();
			float[] widths = new float[len];
			textPaint.getTextWidths(str, widths);
			for (int j = 0; j < len; j++)
			{
				iRet += (int) Math.ceil(widths[j]);
			}
		}
		return iRet;
	}

	/**
	 * 按区域绘制文本，并转换成各颜色位的点阵字节数组，同时为每页生成MixPage
	 * @param model - 属于哪个区域
	 * @param currentScreenColorMode - 屏幕当前的颜色模式
	 * @return 封装成字节数组的字体
	 */
	public byte[] getBytes(MixModel model, ScreenColorMode currentScreenColorMode)
	{
		Paint paint = new Paint();
		//设置字体
        Typeface typeFace =
        Typeface.createFromAsset(Application.getAppContext().getAssets(),
        		textFont.getFontFile());
		paint.setTypeface(typeFace);
		paint.setColor(0xFFFF0000);
		paint.setTextSize(fontSize.getValue());
		paint.setUnderlineText(isUnderline);
		paint.setFakeBoldText(isBold);
        paint.setTextSkewX(isItalic? -0.5f : 0);//负数表示右斜
        paint.setTextAlign(Paint.Align.LEFT);

		//A short class that describes the metrics of a font.
		Paint.FontMetrics fontMetrics = paint.getFontMetrics();

		//移除换行符
		String text = this.content.replace("\n", "");

		int contentWidth = getTextWidth(paint, text);
		int handledContentWidth;
		int startX = model.getStartX();
		int startY = model.getStartY();
		// Filler bits in front of each row so the area starts on a byte boundary; startX 13 gives
		// 13 % 8 = 5 filler bits.
		int linePatchPixels = startX % 8;
		int rectWidth = model.getEndXX() - startX + 1;
		int rectHeight = model.getEndYY() - startY + 1;

		int startPositionValue;
		// Text that fits is centred on one page: width 40 in a 64-wide area starts at (64 - 40) /
		// 2 = 12. Wider text is left-aligned and split, so width 150 gives 3 pages and a 192-pixel
		// bitmap.
		if(contentWidth <= rectWidth)
		{
			nofPages = 1;
			handledContentWidth = rectWidth;
			startPositionValue = (rectWidth - contentWidth) / 2;
		}
		else
		{
			//文本长度大于矩阵宽时，手动计算，实际宽度
			handledContentWidth = (contentWidth % rectWidth == 0 ?
					contentWidth / rectWidth : contentWidth / rectWidth + 1) * rectWidth;

			nofPages = (contentWidth - 1) / rectWidth + 1;
			startPositionValue = 0;
		}
		byte colorPlaneCount = currentScreenColorMode.getValue();
		//每个颜色位是否启用
		boolean rgb[] = new boolean[colorPlaneCount];
		int multiple_color_value = color.getValue();
		// Bit i of the color value enables plane i; a value of 1 on a two-plane screen enables
		// only plane 0.
		for (int i = 0; i < rgb.length; i++)
		{
			rgb[i] = ((multiple_color_value & (1 << i)) == (1 << i));
		}
		
		int singleColorLen;
		// Each row's bytes cover the filler bits plus the area width, rounded up: width 64 with 5
		// filler bits is 69 bits, so 9 bytes.
		if ((rectWidth + linePatchPixels) % 8 == 0) {
			singleColorLen = (rectWidth + linePatchPixels) / 8;
		} else {
			singleColorLen = (rectWidth + linePatchPixels) / 8 + 1;
		}
		//最终字节数组
		byte[] byteData = new byte[singleColorLen * rectHeight
				* nofPages * colorPlaneCount];

		Bitmap bitmap = Bitmap.createBitmap(handledContentWidth, rectHeight,
				Bitmap.Config.ARGB_4444);
		Canvas canvas = new Canvas(bitmap);

		// Centres the font box vertically and turns it into a baseline y; since top is negative,
		// subtracting it moves down from the box top.
		float baseLine = (rectHeight - fontMetrics.bottom + fontMetrics.top) / 2.0F;
		int textBaseLine = Math.round(baseLine - fontMetrics.top) + 1;//四舍五入后再加1

		canvas.drawText(text, startPositionValue, textBaseLine, paint);

		//把像素点转换成bit，同时拼接像素点的颜色转换
		for(int pageIndex=0;pageIndex<nofPages;pageIndex++)
		{
			int pageWidth = 0;
			//多颜色模式-开关量读取
			for (int rvIdx = 0; rvIdx < rgb.length; rvIdx++) {
				if (rgb[rvIdx]) {
					for (int i = 0; i < singleColorLen; i++) {
						for (int j = 0; j < rectHeight; j++) {
							byte pixelByte = 0;
							for (int k = 0; k < 8; k++) {
								// m is the column inside the page and realBlockBitIndex the bitmap
								// column; filler bits and columns past the area are 1, and a pixel
								// gives 0 only if it reads back as opaque pure red, the paint
								// color.
								int m = i * 8 + k - linePatchPixels;
								int realBlockBitIndex = pageIndex*rectWidth + m;
								//首字节不足8位的部分及超出区域宽度的部分补1，文字像素为0
								int pixelBit = (k < linePatchPixels && i == 0)? 1 : (m >= rectWidth? 1 :
										(-65536 == bitmap.getPixel(realBlockBitIndex, j)? 0 : 1));
									// On the last page pageWidth becomes the furthest lit column
									// plus the filler bits, plus one; any lit pixel on an earlier
									// page sets the full area width. A page with no lit pixel
									// keeps width 0.
									if(pixelBit == 0){
										if(pageIndex == nofPages-1){
											if((m+linePatchPixels+1) > pageWidth){pageWidth = (m+linePatchPixels+1);}
										}else{
											pageWidth = rectWidth;
										}
									}
								pixelBit <<= k;//对应第k位
								pixelByte |= pixelBit;
							}
							// Layout is page, then color plane, then row, then byte column; with
							// 9-byte rows, 16 rows and 2 planes, page 1, plane 0, row 2, byte 3
							// lands at 0 + 18 + 3 + 288 = 309.
							byteData[rvIdx * singleColorLen * rectHeight
									+ j * singleColorLen + i
									+ pageIndex*singleColorLen*rectHeight*colorPlaneCount
									] = pixelByte;
						}
					}
				} else {//该位颜色配置为0时，填充1
					// A disabled plane is filled with 0xFF, so every pixel of that plane is off
					// for this page.
					Arrays.fill(byteData, rvIdx*singleColorLen*rectHeight + pageIndex*singleColorLen*rectHeight*colorPlaneCount,
							rvIdx * singleColorLen * rectHeight + singleColorLen * rectHeight + pageIndex*singleColorLen*rectHeight*colorPlaneCount,
							(byte) 0xFF);
				}
			}//end color

			// Each call appends new pages to the model, so calling getBytes twice on one model
			// adds each page twice.
			MixPage page = new MixPage();
			page.setStayTime(model.getStayTime());
			page.setMoveSpeed(model.getMoveSpeed());
			page.setEffectType(model.getmEffectType());

			page.setHeight(rectHeight);
			page.setWidth(pageWidth);
			model.addMixPage(page);
		}//end page
		String imgStr = HexUtil.toHexString(byteData);
		while(imgStr.length() > 32){
			DebugLog.logDebug("img bytes: "+imgStr.substring(0, 32)+"\n");
			imgStr = imgStr.substring(32,imgStr.length());
		}
		DebugLog.logDebug("img bytes: "+imgStr+"\n");

		return byteData;
	}



	public Color getColor()
	{
		return color;
	}

	public String getContent()
	{
		return content;
	}

	public FontSize getFontSize()
	{
		return fontSize;
	}

	public int getNofPages()
	{
		return nofPages;
	}

	public Font getTextFont()
	{
		return textFont;
	}

	public boolean isBold()
	{
		return isBold;
	}

	public boolean isItalic()
	{
		return isItalic;
	}

	public boolean isUnderline()
	{
		return isUnderline;
	}

	public void setColor(Color color)
	{
		this.color = color;
	}

	public void setContent(String content)
	{
		this.content = content;
	}

	public void setFontSize(FontSize fontSize)
	{
		this.fontSize = fontSize;
	}

	public void setIsBold(boolean isBold)
	{
		this.isBold = isBold;
	}

	public void setIsItalic(boolean isItalic)
	{
		this.isItalic = isItalic;
	}

	public void setIsUnderline(boolean isUnderline)
	{
		this.isUnderline = isUnderline;
	}

	public void setNofPages(int nofPages)
	{
		this.nofPages = nofPages;
	}

	public void setTextFont(Font textFont)
	{
		this.textFont = textFont;
	}
}
