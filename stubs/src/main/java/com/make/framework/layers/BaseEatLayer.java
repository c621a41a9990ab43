// Framework replacement: the eat screen: takes over the food, bites it at each touch, shares and saves screenshots.
package com.make.framework.layers;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;

import com.make.framework.app.base.BaseApplication;
import com.make.framework.widget.MKDialogFactory;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public abstract class BaseEatLayer extends BaseLayer {
	protected Button share, startNew, preLayer, btnYes;
	private final Sprite eatSprite;
	private final Texture2D eatShape;
	private final Node foodParent;
	private final int foodZOrder;
	private Bitmap screenshot;

	/** Takes over the food container (bites and all); the bites are made of the shape. */
	public BaseEatLayer(Sprite eatSprite, Texture2D eatShape) {
		this.eatSprite = eatSprite;
		this.eatShape = eatShape;
		foodParent = eatSprite.getParent();
		foodZOrder = eatSprite.getZOrder();
		addChild(eatSprite, foodZOrder);
		setTouchPriority(Integer.MAX_VALUE - 1);
		share = addButton("btn_share.png", "onShareClick", 80, 440);
		addButton("btn_album.png", "onAlbumClick", 230, 440);
		addButton("btn_fav_add.png", "onFavoriteClick", 380, 440);
		startNew = addButton("btn_start_new.png", "startNewOne", 720, 440);
		preLayer = addButton("btn_back.png", "preLayer", 80, 40);
		Sprite tap = Sprite.make(Texture2D.make(BaseApplication.tapPath));
		tap.setPosition(700, 360);
		addChild(tap, 10);
		btnYes = Button.make(Sprite.make(Texture2D.make(MKDialogFactory.getInstance().btnPath)), null, null, null);
	}

	private Button addButton(String image, String selector, float x, float y) {
		Button button = makeButton(image, selector, x, y);
		button.setTouchPriority(Integer.MAX_VALUE);
		addChild(button, 10);
		return button;
	}

	/** Each touch ends in a bite out of the food at the touch point. */
	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		Sprite bite = Sprite.make(eatShape);
		bite.setPosition(event.getX() - eatSprite.getWorldX(), event.getY() - eatSprite.getWorldY());
		eatSprite.addChild(bite, Integer.MAX_VALUE);
		return true;
	}

	public abstract void onShareClick();

	public abstract void startNewOne();

	public abstract void completeOperate(int operateType, boolean isSuccess);

	/** Takes the screenshot that share, album and favourite use. */
	public void screenShot() {
		screenshot = Director.getInstance().makeScreenshot();
	}

	/** Saves the screenshot to the pictures collection. */
	public void onAlbumClick() {
		screenShot();
		Uri uri = saveToPictures();
		completeOperate(2, uri != null);
	}

	/** Saves the screenshot into the favourites, at half size to fit their pages. */
	public void onFavoriteClick() {
		screenShot();
		File dir = BaseFavoriteLayer.getFavoriteDir(context);
		boolean ok = dir.isDirectory() || dir.mkdirs();
		try (OutputStream out = new FileOutputStream(new File(dir, System.currentTimeMillis() + ".png"))) {
			Bitmap half = Bitmap.createScaledBitmap(screenshot, screenshot.getWidth() / 2, screenshot.getHeight() / 2, true);
			ok &= half.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			ok = false;
		}
		completeOperate(3, ok);
	}

	/** Offers the screenshot to the apps that send, with the subject and the text. */
	public void sharePicture(String subject, String text) {
		screenShot();
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("image/png");
		send.putExtra(Intent.EXTRA_SUBJECT, subject);
		send.putExtra(Intent.EXTRA_TEXT, text);
		send.putExtra(Intent.EXTRA_STREAM, saveToPictures());
		context.startActivity(Intent.createChooser(send, subject));
	}

	private Uri saveToPictures() {
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".png");
		values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
		Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		if (uri == null) {
			return null;
		}
		try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
			return out != null && screenshot.compress(Bitmap.CompressFormat.PNG, 100, out) ? uri : null;
		} catch (IOException e) {
			return null;
		}
	}

	/** Back to the decoration: this layer is taken off. */
	public void preLayer() {
		gameScene.removeTopLayer();
	}

	/** Gives the food back to the layer it came from. */
	@Override
	public void onRemoved() {
		foodParent.addChild(eatSprite, foodZOrder);
	}
}
