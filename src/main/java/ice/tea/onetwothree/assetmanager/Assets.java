/*
 * Acts as a single shared loader around a libGDX AssetManager. Each screen has a load method that
 * queues its texture or atlas by path, an unload method that releases it, and a getter that
 * fetches it by the same path. Splash and loading-screen assets block until they are loaded.
 * Main-menu and game-screen atlases are only queued, so update or finishLoading must finish before
 * their getters run. The bitmap font is built outside the manager from its own texture.
 */
package ice.tea.onetwothree.assetmanager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Assets {
	private static Assets instance;
	
	// Assets Manager
	private static AssetManager assetManager; 
	private static Texture fontTexture;
	private static BitmapFont fontBitmap;
	
	/**
	 * Creates both the instance and the static AssetManager on the first call. The other methods
	 * assume getInstance has already run, so assetManager is set.
	 */
	public static Assets getInstance() {
		if (instance == null) {
			instance = new Assets();
			assetManager = new AssetManager();
		}
		return instance;
	}
	
	public void finishLoading() {
		assetManager.finishLoading();
	}
	
	/**
	 * Each call advances loading by a step and returns true once every queued asset is loaded, so
	 * a loading screen can call it once per frame.
	 */
	public boolean update() {
		return assetManager.update();
	}
	
	public void loadSplashScreenAssets() {
		// Splash screen assets are loaded synchronously
		assetManager.load("graphics/splash.png", Texture.class);
		finishLoading();
	}
	
	public void loadMainMenuScreenAssets() {
		assetManager.load("graphics/main-menu.pack", TextureAtlas.class);
	}
	
	/**
	 * finishLoading here also completes anything queued earlier, such as a main-menu or
	 * game-screen atlas.
	 */
	public void loadLoadingScreenAssets() {
		loadFontBitmap();
		assetManager.load("graphics/loading.pack", TextureAtlas.class);	
		assetManager.finishLoading();
	}

	public void loadGuideScreenAssets() {
	}
	
	public void loadGameScreenAssets() {
		assetManager.load("graphics/game-screen.pack", TextureAtlas.class);
	}

	public void loadAboutScreenAssets() {
	}
	
	public void unloadSplashScreenAssets() {
		assetManager.unload("graphics/splash.png");
	}
	
	public void unloadMainMenuScreenAssets() {
		assetManager.unload("graphics/main-menu.pack");
	}

	public void unloadLoadingScreenAssets() {
		assetManager.unload("graphics/loading.pack");
	}

	public void unloadGuideScreenAssets() {
	}
	
	public void unloadGameScreenAssets() {
		assetManager.unload("graphics/game-screen.pack");
	}

	public void unloadAboutScreenAssets() {
	}
	
	/**
	 * These textures are not tracked by the AssetManager, so unloading screens never frees them;
	 * a reload frees the previous font texture.
	 */
	private void loadFontBitmap() {
		if (fontTexture != null) {
			fontTexture.dispose();
		}
		fontTexture = new Texture(Gdx.files.internal("font/font.png"));
		fontBitmap = new BitmapFont(Gdx.files.internal("font/font.fnt"), new TextureRegion(fontTexture), false);
	}
	
	// Assets Getters
	public Texture getSplashScreenAssets() {
		return assetManager.get("graphics/splash.png", Texture.class);
	}
	
	public TextureAtlas getMainMenuScreenAssets() {
		return assetManager.get("graphics/main-menu.pack", TextureAtlas.class);
	}
	
	/**
	 * AssetManager.get throws if this path has not finished loading, so this must run only after
	 * finishLoading or after update returns true.
	 */
	public TextureAtlas getGameScreenAssets() {
		return assetManager.get("graphics/game-screen.pack", TextureAtlas.class);
	}
	
	public BitmapFont getCustomFont() {
		// Builds the font on first request when the loading-screen assets were never loaded.
		if (fontBitmap == null) {
			loadFontBitmap();
		}
		return fontBitmap;
	}
	
	public TextureAtlas getLoadingScreenAssets() {
		return assetManager.get("graphics/loading.pack", TextureAtlas.class);
	}
	
	

}
