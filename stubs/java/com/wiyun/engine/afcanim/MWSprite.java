// Stand-in for the engine's animation sprite (com.wiyun.engine, not served by any registry):
// animation index of an animation file on a texture; see AFCSprite.
package com.wiyun.engine.afcanim;

import com.wiyun.engine.opengl.Texture2D;

public class MWSprite extends AFCSprite {
	private MWSprite(Texture2D texture) {
		super(texture);
	}

	public static MWSprite make(int animRes, int index, Texture2D texture) {
		return new MWSprite(texture);
	}
}
