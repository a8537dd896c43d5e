/*
 * Activity that wires two buttons to one image view: one shows monochrome frames decoded from hex
 * strings, the other draws a clock face from drawable marks. The listeners read frames and
 * frameIndex directly and call back into the two bitmap builders, so frameIndex is state shared
 * with the frame listener. Both builders paint a width-by-height ARGB_4444 bitmap and return an
 * enlarged copy.
 */
package test;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.util.ByteUtil;
import com.obvarix.app.lingxinled.R;
import com.app.obvarix.tianwanframe.ui.BaseActivity;

public class TextTypeRevertTest extends BaseActivity {
	/**
	 * Each entry must supply at least height times bytes-per-row bytes, which is 128 bytes for 32
	 * by 32.
	 */
	final String[] frames = new String[] { "ffffffffffffffffffffffffffffffffffffffffffefffff7f01fdff3feef8ff3ffff9ffdffff7ffe7ffcfffe3ff8ffff7ffdffffbffbffffbffbffffbffbffff1ff1ffffbffbffffbffbffffbffbffff7ffdfffe3ff8fffe7ffcfffdffff7ff3ffff9ff3feef8ff7f01fdffffefffffffffffffffffffffffffffffffffffff" };
	final int bitsPerByte = 8;
	int frameIndex;

	/**
	 * Unlike height this is not final; the bytes per row and the clock radius are both derived
	 * from it.
	 */
	int width = 32;
	final int height = 32;

	@Override
	public int getLayoutId() {
		return R.layout.activity_main;
	}

	@Override
	public void initViews() {
	}

	@Override
	public void setupViews() {
		Toast.makeText(this, "textType", Toast.LENGTH_SHORT).show();

		Button button_frame = (Button) findViewById(R.id.button_frame);
		Button button_clock = (Button) findViewById(R.id.button_clock);
		TextView textView = (TextView) findViewById(R.id.textView);
		ImageView imageView = (ImageView) findViewById(R.id.imageView);

		// Reset before the listeners are attached, so the first frame click shows frames[0].
		frameIndex = 0;
		textView.setText("width=" + width);

		button_frame.setOnClickListener(new FrameClickListener(this, imageView));
		button_clock.setOnClickListener(new ClockClickListener(this, imageView));

	}

	/**
	 * Each bit maps to one pixel with the least significant bit leftmost: a clear bit paints red
	 * and a set bit paints green.
	 */
	Bitmap createBitmapFromHex(String hex) {
		byte[] pixels = ByteUtil.hexStringToBytes(hex);

		Paint pointPaint = new Paint();
		pointPaint.setColor(Color.RED);

		Paint transPaint = new Paint();
		transPaint.setColor(Color.GREEN);

		Bitmap bitmap = Bitmap.createBitmap(width, height, Config.ARGB_4444);

		Canvas bitmapCanvas = new Canvas(bitmap);

		// byte per line
		int bytePerLine;
		// Width 32 gives 4 bytes per row; width 30 would give 3 + 1 = 4, leaving two bits that
		// fall outside the bitmap.
		if (width % bitsPerByte == 0) {
			bytePerLine = width / bitsPerByte;
		} else {
			// round up to hold the remaining bits
			bytePerLine = width / bitsPerByte + 1;
		}

		for (int lIndex = 0; lIndex < height; lIndex++) {// for lines
			for (int bIndex = 0; bIndex < bytePerLine; bIndex++) {// for bytes
				// Rows are packed back to back, so row 2, byte 1 reads index 2*4+1 = 9; a shorter
				// input throws ArrayIndexOutOfBoundsException.
				byte pixel = pixels[lIndex * bytePerLine + bIndex];

				for (int pIndex = 0; pIndex < bitsPerByte; pIndex++) {
					// Bit pIndex lands in column bIndex*8+pIndex, so bit 0 of byte 1 is x = 8.
					if ((pixel & (1 << pIndex)) == 0) {
						bitmapCanvas.drawPoint(bIndex * bitsPerByte + pIndex,
								lIndex, pointPaint);
					} else {
						bitmapCanvas.drawPoint(bIndex * bitsPerByte + pIndex,
								lIndex, transPaint);
					}
				}
			}
		}
		Matrix m = new Matrix();
		bitmapCanvas.setMatrix(m);
		m.postScale(8, 8);
		// The copy applies m, so a 32 by 32 image comes back as 256 by 256, with filtering on.
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				bitmap.getHeight(), m, true);
	}

	/**
	 * Draws 60 marks around a circle, one every 6 degrees, using the hour drawable at multiples of
	 * 30 degrees and the minute drawable elsewhere.
	 */
	Bitmap createClockFace() {
		Bitmap hourBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.circle_1x1);
		// minute mark drawable
		Bitmap minuteBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.minute_mark);

		int hourMin = (int) Math.ceil(hourBitmap.getHeight() / 2);
		int minuteMin = (int) Math.ceil(minuteBitmap.getHeight() / 2);

		// Half the shorter side minus twice the hour mark's half height; for 32 by 32 and a 4
		// pixel mark that is 16 - 2*2 = 12.
		int radius = width > height ? height / 2 - hourMin * 2 : width / 2 - hourMin * 2;

		Paint bitmapPaint = new Paint();
		bitmapPaint.setColor(Color.RED);

		Bitmap bitmap = Bitmap.createBitmap(width, height, Config.ARGB_4444);

		Canvas cavas = new Canvas(bitmap);
		// Moving the origin to the centre makes each mark position an offset from the middle.
		cavas.translate(width / 2, height / 2);
		cavas.drawPoint(0, 0, bitmapPaint);

		int angleStep = 6;
		for (int angle = 0; angle < 360; angle += angleStep) {
			// The save and restore pair undoes each mark's translate, so every angle starts again
			// from the centre.
			cavas.save();
			double angleInRadians = (angle * Math.PI) / 180;
			// Angle 0 points right and angles grow clockwise because canvas y points down; 90
			// degrees at radius 12 gives (0, 12).
			int x = (int) Math.round(radius * Math.cos(angleInRadians));
			int y = (int) Math.round(radius * Math.sin(angleInRadians));

			if (angle % 90 == 0) {
				// Shifting by half the mark's height centres the mark on the circle point.
				cavas.translate(x - hourMin, y - hourMin);
				cavas.drawBitmap(hourBitmap, 0, 0, bitmapPaint);
			} else if (angle % 30 == 0) {
				cavas.translate(x - hourMin, y - hourMin);
				cavas.drawBitmap(hourBitmap, 0, 0, bitmapPaint);
			} else if (angle % 6 == 0) {
				cavas.translate(x - minuteMin, y - minuteMin);
				cavas.drawBitmap(minuteBitmap, 0, 0, bitmapPaint);
			}

			cavas.restore();
		}

		Matrix matrix = new Matrix();
		cavas.setMatrix(matrix);
		matrix.postScale(12, 12);
		// Scaled twelvefold, so a 32 by 32 face comes back as 384 by 384.
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				bitmap.getHeight(), matrix, true);
	}
}
