// Stand-in for the engine's sound device (com.wiyun.engine, not served by any registry): keeps
// whether background music plays; preloads and effects make no sound.
package com.wiyun.engine.sound;

public class AudioManager {
	private static boolean backgroundPlaying;

	public static void preloadBackgroundMusic(int resId, int format) {
	}

	public static void preloadEffect(int resId, int format) {
	}

	public static void playBackgroundMusic(int resId, int format, int loops) {
		backgroundPlaying = true;
	}

	public static void stopBackgroundMusic() {
		backgroundPlaying = false;
	}

	public static boolean isBackgroundPlaying() {
		return backgroundPlaying;
	}

	public static void playEffect(int resId, int format) {
	}
}
