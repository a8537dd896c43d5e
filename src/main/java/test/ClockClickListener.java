/*
 * Click handler that asks the owning activity to build a clock face bitmap and shows that bitmap
 * in the image view it was given.
 */
package test;

import android.graphics.Bitmap;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

class ClockClickListener implements OnClickListener {
	final ImageView imageView;
	final TextTypeRevertTest owner;

	ClockClickListener(TextTypeRevertTest owner, ImageView imageView) {
		this.owner = owner;
		this.imageView = imageView;
	}

	@Override
	public void onClick(View v) {
		Bitmap bitmap = owner.createClockFace();

		imageView.setImageBitmap(bitmap);
	}
}
