/*
 * Click handler that shows the owner's current hex frame in the image view, then advances the
 * index it shares with the owner.
 */
package test;

import android.graphics.Bitmap;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

class FrameClickListener implements OnClickListener {
	final ImageView imageView;
	final TextTypeRevertTest owner;

	FrameClickListener(TextTypeRevertTest owner, ImageView imageView) {
		this.owner = owner;
		this.imageView = imageView;
	}

	@Override
	public void onClick(View v) {
		String hex = owner.frames[owner.frameIndex];
		hex = hex.replace("\n", "");

		Bitmap bitmap = owner.createBitmapFromHex(hex);

		imageView.setImageBitmap(bitmap);
		owner.frameIndex++;
		// Wraps to zero after the last frame, so with a single frame every click redraws that same
		// frame.
		if (owner.frameIndex == owner.frames.length) {
			owner.frameIndex = 0;
		}
	}
}
