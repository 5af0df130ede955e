/*
 * Loads an image once at construction and draws it centered in whatever rectangle draw receives.
 * On each axis separately, an image smaller than the area is placed in the middle at full size,
 * and a larger one has its central part cut out to fit the area exactly.
 */
package app.image.text;

import app.image.ImagePainter;

import app.util.image.ImageLoader;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.image.ImageObserver;
import java.io.File;

import unnamed.JFrmPrj;

/**
 * 画像を読み込み、描画領域の中央に描画します。
 */
public class CenteredImagePainter implements ImagePainter {
	/**
	 * 描画する画像
	 */
	Image image;
	/**
	 * 幅
	 */
	int width;
	/**
	 * 高さ
	 */
	int height;
	int drawX;
	int drawY;
	int destWidth;
	int destHeight;
	int srcX;
	int srcY;
	int srcWidth;
	int srcHeight;

	/**
	 * パスを<code>null</code>として生成します。
	 */
	public CenteredImagePainter() {
		this((String) null);
	}

	/**
	 * 指定された<code>File</code>の画像を読み込みます。
	 */
	public CenteredImagePainter(File file) {
		this(file.getAbsolutePath());
	}

	/**
	 * 指定されたパスの画像を読み込みます。
	 */
	public CenteredImagePainter(String path) {
		// A throwaway AWT Label serves as the observer for loading and for reading the size; if
		// loading yields null the size stays 0 and draw does nothing.
		image = null;
		Label dummy = new Label();
		image = ImageLoader.loadImage(dummy, path);
		if (image != null) {
			width = image.getWidth(dummy);
			height = image.getHeight(dummy);
		}
		if (initCount != 0)
			JFrmPrj.counter++;
	}

	/**
	 * 画像を指定領域の中央に描画します。領域より大きい場合は画像の中央部分を切り出します。
	 */
	public void draw(Graphics g, int x, int y, int width, int height,
			ImageObserver observer) {
		if (image == null)
			return;
		// Example: a 200-pixel image in a 120-pixel area uses source columns 40 to 160 drawn at x;
		// an 80-pixel image in that area is drawn whole at x+20.
		if (this.width <= width) {
			srcX = 0;
			srcWidth = this.width;
			drawX = x + ((width - this.width) / 2);
			destWidth = this.width;
		} else {
			srcX = (this.width - width) / 2;
			srcWidth = width;
			drawX = x;
			destWidth = width;
		}
		if (this.height <= height) {
			srcY = 0;
			srcHeight = this.height;
			drawY = y + ((height - this.height) / 2);
			destHeight = this.height;
		} else {
			srcY = (this.height - height) / 2;
			srcHeight = height;
			drawY = y;
			destHeight = height;
		} // コンポーネントサイズ内に収めて表示
		g.drawImage(image, drawX, drawY, drawX + destWidth, drawY
				+ destHeight, srcX, srcY, srcX + srcWidth, srcY + srcHeight,
				observer);
	}

	public static int initCount = 0;

}
